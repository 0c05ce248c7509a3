package com.obvarix.fourping

/**
 * Login success fields and error fields share this one type.
 */
data class UserInfoTwo(
    val access_token: String,
    val account: String,
    val avatar: String,
    val client_id: String,
    val dept_id: String,
    val detail: Detail,
    val expires_in: Int,
    val jti: String,
    val license: String,
    val nick_name: String,
    val oauth_id: String,
    val post_id: String,
    val real_name: String,
    val refresh_token: String,
    val role_id: String,
    val role_name: String,
    val scope: String,
    val tenant_id: String,
    val token_type: String,
    val user_id: String,
    val user_name: String,
    val error: String,
    val error_description: String,
)
