/*
 * Maps a file extension to a MIME type for preview. Keys include the leading dot and are lower
 * case, and the lookup lowercases its input, so ".PDF" gives "application/pdf".
 */
package com.obvarix.fourping

/**
 * MIME types of the files the app can preview, keyed by extension with its dot (".pdf").
 */
object FileMimeMap {
    /**
     * Read-only and built once; an extension without its dot, such as "pdf", or an extension not
     * listed returns null.
     */
    private val mimeMap = mapOf(
        ".txt" to "text/plain",
        ".htm" to "text/html",
        ".html" to "text/html",
        ".xml" to "text/xml",
        ".pdf" to "application/pdf",
        ".doc" to "application/msword",
        ".docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        ".xls" to "application/vnd.ms-excel",
        ".xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        ".ppt" to "application/vnd.ms-powerpoint",
        ".pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        ".wps" to "application/vnd.ms-works",
        ".zip" to "application/zip",
        ".rar" to "application/x-rar-compressed",
        ".apk" to "application/vnd.android.package-archive",
        ".jpg" to "image/jpeg",
        ".jpeg" to "image/jpeg",
        ".png" to "image/png",
        ".gif" to "image/gif",
        ".bmp" to "image/bmp",
        ".webp" to "image/webp",
        ".mp3" to "audio/mpeg",
        ".wav" to "audio/x-wav",
        ".amr" to "audio/amr",
        ".mp4" to "video/mp4",
        ".3gp" to "video/3gpp",
        ".avi" to "video/x-msvideo"
    )

    /** null when the type is not supported */
    fun getFileMime(suffix: String): String? = mimeMap[suffix.lowercase()]
}
