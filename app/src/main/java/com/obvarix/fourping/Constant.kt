/*
 * Builds a download link by appending the file id to API.baseAPI.
 */
package com.obvarix.fourping

import gaode.API

object Constant {
    /** 附件下载地址 */
    fun getUrlDownloadFile(id: String): String = API.baseAPI + "api/blade-resource/file/download?id=" + id
}
