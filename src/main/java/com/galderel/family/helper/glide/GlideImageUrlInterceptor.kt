/*
 * Rewrites outgoing OkHttp requests whose URL starts with GlideHelper.Url_KEY_START. The text
 * after the prefix is sent as both arguments to getObsUrl, and the returned entry becomes the
 * request URL; other requests pass through untouched.
 */
package com.galderel.family.helper.glide

import com.galderel.family.api._api
import com.galderel.family.net.client._executeCall
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class GlideImageUrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val url = request.url().toString()
        if (url.startsWith(GlideHelper.Url_KEY_START)) {
            val key = url.substring(GlideHelper.Url_KEY_START.length)
            val result = _api().getObsUrl(key, key)._executeCall()
            val urlOfObs = result.entry
            // A null or empty entry fails the request with an IOException instead of proceeding to
            // the pseudo-URL.
            if (urlOfObs.isNullOrEmpty()){
                throw IOException("20201")
            }
            builder.url(urlOfObs)
        }
        return chain.proceed(builder.build())
    }
}
