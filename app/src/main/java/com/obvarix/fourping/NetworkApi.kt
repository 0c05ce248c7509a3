/*
 * Configures the shared HTTP stack for NetworkApi. The base class calls the two overrides to
 * customise its OkHttp and Retrofit builders, and getApi then builds services from them. Every
 * request through this client shares one 10 MB disk cache, one persistent cookie jar, logging, the
 * token interceptor and 10-second timeouts.
 */
package com.obvarix.fourping

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        //服务器地址
        const val BASE_URL = "https://www.app-server.example/app"

        /**
         * Lazy, so the whole app uses one NetworkApi, which means one cookie jar and one cache
         * directory.
         */
        val INSTANCE: NetworkApi by lazy { NetworkApi() }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.run {
            // 1024 * 1024 * 10 = 10,485,760 bytes, stored under the app's cache dir in "appCache".
            cache(Cache(File(appContext.cacheDir, "appCache"), 1024 * 1024 * 10))//设置缓存
            cookieJar(cookieJar)//设置自动携带Cookie功能
            // Application interceptors run in the order they are added, so the logger runs before
            // TokenInterceptor on each call.
            addInterceptor(LogInterceptor())//日志拦截器
            addInterceptor(TokenInterceptor())
            connectTimeout(10, TimeUnit.SECONDS) //设置请求超时
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // Uses a default Gson with no custom adapters, so JSON keys must match the model property
        // names exactly.
        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().create()
            )
        )
        return builder
    }

    //使用by lazy 保证cookieJar 单例
    private val cookieJar: PersistentCookieJar by lazy {
        // Keeps cookies in memory and in SharedPreferences, so the session survives app restarts.
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }
}
