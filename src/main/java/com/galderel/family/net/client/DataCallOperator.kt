/*
 * Runs a Retrofit call synchronously and always returns a RespResult. That is the parsed body when
 * there is one; otherwise it is a fresh RespResult whose realMessage holds an error text from
 * ExceptionHandle.
 */
package com.galderel.family.net.client

import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.net.ExceptionHandle

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.HttpException

/**
 * <pre>
 * desc   :retrofit执行call功能类
 * </pre>
 *
 */
object DataCallOperator {
    @JvmStatic
    fun <T> execute(call: Call<RespResult<T>>): RespResult<T> {
        return try {
            val response = call.execute()
            val body = response.body()
            // Retrofit leaves body null for non-2xx responses, so those are turned into an
            // HttpException.
            if (null != body) {
                body
            } else {
                //没有body时按http异常处理
                getError<T>(HttpException(response))
            }
        } catch (e: Exception) {
            //返回错误
            getError(e)
        }
    }

    @JvmStatic
    private fun <T> getError(e: Exception): RespResult<T> {
        // status stays false and responseCode stays "-1", so isSuccessful() is false for every
        // error result built here.
        val resp = RespResult<T>()
        try {
            resp.realMessage = ExceptionHandle.handleException(e)
        } catch (ex: Exception) {
            LogUtil.d("DataCallOperator", "body error: ${ex.message}")
            resp.realMessage = "请求错误"
        }
        return resp
    }

}
