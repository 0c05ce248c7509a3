package com.obvarix.fourping

/**
 * The "detail" object of a sign-in reply (UserInfoTwo, Token): the kind of sign-in it came from.
 */
data class Detail(
    val type: String
)
