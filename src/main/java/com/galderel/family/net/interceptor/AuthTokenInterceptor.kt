/*
 * Reacts to the status of each response coming back through the OkHttp chain. A 402 signs the
 * account out as logged in on another device. A 401 retries with a stored token that has changed
 * since the request was sent, or refreshes the token and retries, or reports a token error when
 * the refresh call itself failed. The token is read from AccountUtil and compared with the
 * request's Authorization header. Responses that reach the end of intercept() trigger
 * TokenLoader.checkRefreshToken() for ordinary requests that carry a token.
 */
package com.galderel.family.net.interceptor

import com.blankj.utilcode.util.ThreadUtils
import com.mellalia.basiclibrary.util.ALogger
import com.galderel.family.AccountUtil
import com.galderel.family.helper.TokenLoader
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor : Interceptor {
    companion object {
        const val CODE_TOKEN_REFRESH = 401
        const val CODE_LOGIN_OTHER_DEVICE = 402
    }

    private val logger = ALogger(javaClass.simpleName)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // The request is sent first, and everything below reacts to the server's status code.
        val response = chain.proceed(requestBuilder.build())
        if (response.code() == CODE_LOGIN_OTHER_DEVICE) {
            //异地登陆
            logger.d("被挤下线-->${request.url()}")
            loginOutByOther()
            return response
        } else if (response.code() == CODE_TOKEN_REFRESH) {
            //token过期，需要刷新token重新请求
            logger.d("token已过期,需要刷新token重新请求")
            val token = AccountUtil.getToken()
            if (token.isNullOrEmpty()) {
                logger.d("user exit")
                return response
            }
            val header = request.header("Authorization")
            // A 401 from a refreshToken URL is not retried, which keeps a failing refresh from
            // starting another refresh; tokenError() runs and the 401 falls through to be
            // returned.
            if (request.url().toString().contains("refreshToken")) {
                logger.d("token error")
                tokenError()
            } else if (header != token) {
                //如果取出来的token和当前的token不一致，则说明已经获取到新的token了，直接使用新的token再次加载即可
                logger.d("请求的token与现在的token不一致了，重新获取token请求")
                // The failed response's body is closed before proceed() is called again, so its
                // connection is released.
                response.body()?.close()
                return chain.proceed(
                    request.newBuilder().header("Authorization", token).build()
                )
            } else {
                // The header equals the stored token, so this request carried the expired token:
                // refresh it using that header, then retry with the returned token on success.
                val result = TokenLoader.refreshToken(true, header)
                if (result.success) {
                    //刷新成功，重新发送请求
                    val newToken = result.token!!
                    response.body()?.close()
                    return chain.proceed(
                        request.newBuilder().header("Authorization", newToken).build()
                    )
                } else {
                    logger.d("refresh token failed")
                }
            }
        }
        logger.d("check in main:" + ThreadUtils.isMainThread())
        val header = request.header("Authorization")
        // This check is skipped for refreshToken URLs and for requests without a token.
        if (!header.isNullOrEmpty() && !request.url().toString().contains("refreshToken")) {
            TokenLoader.checkRefreshToken()
        }
        return response
    }

    private fun loginOutByOther() {
        AccountUtil.loginOutByOther()
    }

    private fun tokenError() {
        AccountUtil.tokenError()
    }
}
