package com.obvarix.fourping

import androidx.core.content.ContextCompat
import java.io.File
import me.hgj.jetpackmvvm.base.appContext

/** 颜色资源 id 转颜色值 */
fun Int.getColorById(): Int = ContextCompat.getColor(appContext, this)

/**
 * 附件下载目录: the app's external files dir "download", or its files dir when there is no
 * external storage. Both lie inside the FileProvider paths.
 */
fun getBasePath(): String = (appContext.getExternalFilesDir("download") ?: appContext.filesDir).absolutePath
