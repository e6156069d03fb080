/*
 * Rewrites requests addressed to the host "a" so they go to ApiUrl.baseUrl, and passes all other
 * URLs through unchanged.
 */
package com.galderel.family.net.interceptor

import com.galderel.family.ApiUrl
import okhttp3.Interceptor
import okhttp3.Response

class UrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val urlString = request.url().toString()
        if (urlString.startsWith("http://a/")) {
            val path = urlString.substring(9)
            requestBuilder.url(ApiUrl.baseUrl + path)
        }
        return chain.proceed(requestBuilder.build())
    }
}
