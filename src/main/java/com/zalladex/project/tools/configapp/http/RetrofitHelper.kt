/*
 * Builds one shared Retrofit client for ApiService. It runs on an OkHttp client with logging,
 * header, cookie and cache interceptors, a 50 MiB disk cache and 15-second timeouts. The Retrofit
 * base URL is fixed when it is first built, so later host changes go through
 * DynamicUrlInterceptor, which rewrites each outgoing request. Callers update Constant.BASE_URL
 * and then call refreshDynamicBaseUrl, so requests made after that go to the new host.
 * isUrlAvailable stands apart and checks a URL with its own plain client.
 */
package com.zalladex.project.tools.configapp.http

import android.util.Log
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.http.api.ApiService
import com.zalladex.project.tools.configapp.http.constant.Constant
import com.zalladex.project.tools.configapp.http.interceptor.CacheInterceptor
import com.zalladex.project.tools.configapp.http.interceptor.HeaderInterceptor
import com.zalladex.project.tools.configapp.http.interceptor.SaveCookieInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {
    private var retrofit: Retrofit? = null

    /**
     * Created from Constant.BASE_URL as it stands when the object is first loaded. The same
     * instance is added to the client, so setDynamicBaseUrl on it changes all later requests.
     */
    private val dynamicUrlInterceptor = DynamicUrlInterceptor(Constant.BASE_URL + "/")

    internal fun getRetrofit(): Retrofit{
        // Built on the first call and reused after that; later changes to Constant.BASE_URL reach
        // only the interceptor, not this base URL.
        if (retrofit == null) {
            Log.e("RetrofitHelper", "baseUrl " + Constant.BASE_URL + "/")
            retrofit = Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/")
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        return retrofit!!
    }

    /**
     * Created on first access, which also builds the Retrofit and OkHttp client if that has not
     * happened yet.
     */
    val service by lazy {
        getRetrofit().create(ApiService::class.java)
    }

    fun refreshDynamicBaseUrl(){
        Log.e("RetrofitHelper", "refreshDynamicBaseUrl " + Constant.BASE_URL + "/")
        dynamicUrlInterceptor.setDynamicBaseUrl(Constant.BASE_URL + "/")
    }

    /**
     * Rewrites scheme, host and port of every request to the current base URL.
     */
    class DynamicUrlInterceptor(url: String): Interceptor {
        private var dynamicBaseUrl: HttpUrl? = null

        init {
            dynamicBaseUrl = url.toHttpUrlOrNull()
        }

        fun setDynamicBaseUrl(url: String){
            dynamicBaseUrl = url.toHttpUrlOrNull()
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val url = request.url.newBuilder()
                .scheme(dynamicBaseUrl!!.scheme)
                .host(dynamicBaseUrl!!.host)
                .port(dynamicBaseUrl!!.port)
                .build()
            val newRequest = request.newBuilder().url(url).build()
            return chain.proceed(newRequest)
        }
    }

    /**
     * Sends a HEAD request and is true only for a 2xx reply. Any exception gives false. It uses a
     * fresh default client, so the interceptors, cache and timeouts below do not apply, and
     * execute() runs synchronously on the calling thread. The response is closed once read.
     */
    suspend fun isUrlAvailable(url: String): Boolean {
        return try {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .head()
                .build()

            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            Log.e("RetrofitHelper", e.toString())
            return false
        }
    }

    private fun getOkHttpClient(): OkHttpClient {
        val okHttpBuilder = OkHttpClient().newBuilder()

        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // ConfigApp.context must be set before the first getRetrofit call; responses are cached
        // under cacheDir/cache up to 50 MiB.
        val file = File(ConfigApp.context.cacheDir, "cache")
        val cacheSize = 50L * 1024L * 1024L // 50 MiB

        val cache = Cache(file, cacheSize)

        // Application interceptors run in the order added, so the logging interceptor logs each
        // request as it was before the URL rewrite at the end of the chain.
        okHttpBuilder.addInterceptor(logInterceptor)
        okHttpBuilder.addInterceptor(HeaderInterceptor())
        okHttpBuilder.addInterceptor(SaveCookieInterceptor())
        okHttpBuilder.addInterceptor(CacheInterceptor())

        okHttpBuilder.addInterceptor(dynamicUrlInterceptor)

        okHttpBuilder.cache(cache)
        okHttpBuilder.connectTimeout(15, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(15, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(15, TimeUnit.SECONDS)
        okHttpBuilder.retryOnConnectionFailure(true)

        return okHttpBuilder.build()
    }

}
