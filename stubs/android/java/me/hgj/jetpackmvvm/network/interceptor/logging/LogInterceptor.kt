// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): only the members this app calls.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each request (method, url, body) and its response (code, time, body up to 1 MB). */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body()?.let { Buffer().also { buffer -> it.writeTo(buffer) }.readUtf8() }
        Log.d(TAG, "--> ${request.method()} ${request.url()}${if (body != null) "\n$body" else ""}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code()} ${request.url()} (${ms}ms)\n${response.peekBody(1024 * 1024).string()}")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
    }
}
