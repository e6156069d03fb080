/*
 * A Retrofit CallAdapter that reports the given response type for body conversion and wraps each
 * Call in a new OnceCall that is not yet enqueued.
 */
package com.galderel.family.net.client

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class OnceCallAdapter<R : Any>(private val responseType: Type) :
    CallAdapter<R, OnceCall<R>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): OnceCall<R> {
        return OnceCall(call)
    }
}
