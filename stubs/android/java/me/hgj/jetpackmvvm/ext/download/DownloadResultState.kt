// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): only the members this app calls.
package me.hgj.jetpackmvvm.ext.download

sealed class DownloadResultState {
    object Pending : DownloadResultState()
    data class Progress(val progress: Int) : DownloadResultState()
    data class Success(val filePath: String) : DownloadResultState()
    data class Error(val errorMsg: String) : DownloadResultState()
}
