// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.js.jsinterface.model

data class Location(
    val province: String?,
    val city: String?,
    val district: String?,
    val aoiName: String?,
    val poiName: String?,
    val street: String?,
    val latitude: Double,
    val longitude: Double
)
