/*
 * Adds the same device, app, tenant and authorization headers to every outgoing request before
 * passing it on.
 */
package com.galderel.family.net.interceptor

import com.galderel.family.AccountUtil
import com.galderel.family.BasicDataHelper
import okhttp3.Interceptor
import okhttp3.Response

class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        //添加公共参数
        request.addHeader("sn", BasicDataHelper.getSn())
            .addHeader("packageName", BasicDataHelper.getAppPackageName())
            .addHeader("v", BasicDataHelper.getAppVersionName())
            .addHeader("tenantId", BasicDataHelper.getTenantId())
        val token = AccountUtil.getToken()
        // With no stored token an empty Authorization value is still sent, which
        // AuthTokenInterceptor's 401 path treats as a signed-out user.
        request.addHeader("Authorization", token ?: "")
        request.addHeader("Mobile-Channel", "1")
        return chain.proceed(request.build())
    }
}
