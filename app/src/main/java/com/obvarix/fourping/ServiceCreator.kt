/*
 * Builds one shared Retrofit instance over an OkHttp client with 10-second timeouts and Gson JSON
 * conversion, then hands out typed API service implementations from it.
 */
package com.obvarix.fourping

import gaode.API
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceCreator {

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS) //设置请求超时
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    /**
     * Built on first use of the object; Retrofit rejects a base URL whose path lacks a trailing
     * slash.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(API.baseAPI)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * All returned services share this client, timeouts and base URL.
     */
    fun <T> create(apiService: Class<T>): T = retrofit.create(apiService)
}
