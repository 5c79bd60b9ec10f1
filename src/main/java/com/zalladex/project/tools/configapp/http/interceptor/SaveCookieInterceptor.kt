package com.zalladex.project.tools.configapp.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the cookies a server sets and sends them back to the same host with later requests.
 */
class SaveCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        val saved = cookies[host]
        val response = chain.proceed(
            if (saved.isNullOrEmpty()) request
            else request.newBuilder().header("Cookie", saved.joinToString("; ")).build()
        )
        val received = response.headers("Set-Cookie").map { it.substringBefore(';') }
        if (received.isNotEmpty()) cookies[host] = received
        return response
    }

    companion object {
        private val cookies = HashMap<String, List<String>>()
    }
}
