/*
 * Holds either a response or an error from one request. Each factory sets only one of the two
 * fields, and isSuccess tells the two cases apart.
 */
package com.galderel.family.net.client

import kotlin.jvm.JvmStatic

class LiveDataResp<T> {

    var liveDataResponse: T? = null
        private set

    var liveDataError: Throwable? = null
        private set

    /**
     * onSuccess(null) also reads as not successful, because the response is null.
     */
    val isSuccess: Boolean
        get() = liveDataResponse != null && liveDataError == null

    companion object {
        @JvmStatic
        fun <T> onSuccess(body: T?): LiveDataResp<T> {
            val resp = LiveDataResp<T>()
            resp.liveDataResponse = body
            return resp
        }

        @JvmStatic
        fun <T> onError(e: Throwable): LiveDataResp<T> {
            val resp = LiveDataResp<T>()
            resp.liveDataError = e
            return resp
        }
    }
}
