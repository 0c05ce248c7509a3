/*
 * Carries a user's login data as a Serializable data class, with password and access_token
 * nullable and reassignable after construction.
 */
package com.obvarix.fourping

import java.io.Serializable

data class UserInfo(
    val userName: String,
    var password: String?,
    val userNo: String,
    val token: String,
    val isRestPassword: Int,
    val isLead: String,
    val highest: String?,
    var access_token: String?

) : Serializable {
    override fun toString(): String {
        // Prints all eight properties with their current values, password and access_token
        // included.
        return "UserInfo(userName='$userName', password=$password, userNo='$userNo', token='$token', isRestPassword=$isRestPassword, isLead='$isLead', highest=$highest, access_token=$access_token)"
    }
}
