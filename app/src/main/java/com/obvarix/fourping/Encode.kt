package com.obvarix.fourping

import com.blankj.utilcode.util.EncryptUtils

/**
 * The password as the local login expects it: lower-case MD5 hex. A null password counts as "".
 */
fun encode(password: String?): String = EncryptUtils.encryptMD5ToString(password.orEmpty()).lowercase()
