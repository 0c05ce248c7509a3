// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): only the members this app calls.
package me.hgj.jetpackmvvm.ext.download

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object DownLoadManager {

    private val client = OkHttpClient()

    /**
     * Downloads [url] to [savePath]/[saveName] with OkHttp, reporting to [listener] under [tag].
     * An existing file is reused unless [reDownload].
     */
    suspend fun downLoad(
        tag: String,
        url: String,
        savePath: String,
        saveName: String,
        reDownload: Boolean,
        listener: OnDownLoadListener
    ) = withContext(Dispatchers.IO) {
        val file = File(savePath, saveName)
        listener.onDownLoadPrepare(tag)
        if (file.exists() && !reDownload) {
            listener.onDownLoadSuccess(tag, file.path)
            return@withContext
        }
        try {
            // Every download starts from byte zero and writes into a .part file. The library's
            // DownLoadManager instead resumes a partial file by sending a Range header from the
            // length already saved.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    listener.onDownLoadError(tag, "HTTP ${response.code()}")
                    return@withContext
                }
                file.parentFile?.mkdirs()
                val total = body.contentLength()
                val part = File(savePath, "$saveName.part")
                var done = 0L
                var lastProgress = -1
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val progress = if (total > 0) (done * 100 / total).toInt() else 0
                            if (progress != lastProgress) {
                                listener.onUpdate(tag, progress)
                                lastProgress = progress
                            }
                        }
                    }
                }
                file.delete()
                if (!part.renameTo(file)) {
                    part.delete()
                    listener.onDownLoadError(tag, "cannot write ${file.path}")
                    return@withContext
                }
                listener.onDownLoadSuccess(tag, file.path)
            }
        } catch (e: Exception) {
            listener.onDownLoadError(tag, e.message ?: e.toString())
        }
    }
}
