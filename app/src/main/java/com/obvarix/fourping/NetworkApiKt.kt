/*
 * Lazily builds the single ApiService bound to NetworkApi.BASE_URL.
 */
@file:JvmName("NetworkApiKt")

package com.obvarix.fourping

//使用by lazy保证我们的单例的创建，并传入ApiService Class对象
val apiService: ApiService by lazy {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, NetworkApi.BASE_URL)
}
