package com.obvarix.fourping

/**
 * The "detail" object held by Token: the kind of sign-in it came from.
 */
data class Detail1(
    val type: String
)
