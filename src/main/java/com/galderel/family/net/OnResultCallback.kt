/*
 * Callback contract for tagged requests; SimpleTagCallback passes the response on success and the
 * throwable on failure, with the other left null.
 */
package com.galderel.family.net

import retrofit2.Call
import retrofit2.Response

/**
 * 可以执行多个请求任务，并根据需要区分每个请求
 */
interface OnResultCallback<T> {
    fun onResult(
        requestTag: String?, // 请求标识
        success: Boolean, // true成功，false失败
        call: Call<T>?, // 请求句柄
        response: Response<T>?, // 服务器响应数据
        e: Throwable? // 异常
    )
}
