/*
 * OkHttp interceptor that reads a saved "token" string from SPUtils and adds it as a "token"
 * request header before continuing the chain.
 */
package com.obvarix.fourping

import com.blankj.utilcode.util.SPUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * ================================================
 * token拦截器
 * ================================================
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newBuilder = chain.request().newBuilder()
        //获取出来并添加到request中
        SPUtils.getInstance().getString("token", null)?.let {
            newBuilder.addHeader("token", it)
        }
        return chain.proceed(newBuilder.build())
    }
}
