/*
 * Rebuilds every request with an Accept header before passing it on; header() replaces any Accept
 * value already set.
 */
package com.zalladex.project.tools.configapp.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Asks for JSON answers. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
