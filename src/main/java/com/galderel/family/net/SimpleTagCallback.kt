/*
 * Adapts Retrofit's Callback to OnResultCallback, so that one instance can serve several calls and
 * tell them apart by the r_tag header of each request.
 */
package com.galderel.family.net

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 可以执行多个请求任务，并根据需要区分每个请求
 */
class SimpleTagCallback<T> // 请求结果回调
    (private val onResultCallback: OnResultCallback<T>) : Callback<T> {

    private var requestTag: String? = null

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Locking on this keeps each tag write together with its dispatch, so another call's
        // completion cannot replace requestTag first; a request without the header gives a null
        // tag.
        synchronized(this) {
            requestTag = call.request().header("r_tag")
            onResultCallback.onResult(requestTag, true, call, response, null)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        synchronized(this) {
            requestTag = call.request().header("r_tag")
            onResultCallback.onResult(requestTag, false, call, null, t)
        }
    }

    companion object {
        // 构造新的回调
        @JvmStatic
        fun <T> newCallback(onResultCallback: OnResultCallback<T>): SimpleTagCallback<T> {
            return SimpleTagCallback(onResultCallback)
        }
    }
}
