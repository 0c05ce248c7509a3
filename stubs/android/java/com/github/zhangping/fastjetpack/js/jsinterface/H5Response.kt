// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.js.jsinterface

/** Reply handed to the H5 page as JSON; code 200 means success. */
class H5Response<T>(var code: Int = 200, var msg: String = "success") {
    var data: T? = null
}
