/*
 * Checks connectivity once per request and sends the request on either unchanged or rebuilt with
 * CacheControl.FORCE_CACHE.
 */
package com.zalladex.project.tools.configapp.http.interceptor

import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.utils.NetWorkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** With no network, answers come from the HTTP cache instead. */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Under FORCE_CACHE OkHttp does not call the server, and with no usable cached response it
        // answers with a 504.
        return chain.proceed(
            if (NetWorkUtil.isNetworkConnected(ConfigApp.context)) request
            else request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        )
    }
}
