// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.app.base

import com.google.gson.Gson
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseAppViewModel : BaseViewModel() {

    /** A JSON request body of the fields [block] puts. */
    fun createRequestBody(block: MutableMap<String, Any?>.() -> Unit): RequestBody =
        RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(LinkedHashMap<String, Any?>().apply(block))
        )
}
