// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): only the members this app calls.
package me.hgj.jetpackmvvm.ext.download

import androidx.lifecycle.MutableLiveData

/** Reports a download's steps into [liveData]. */
fun downLoadExt(liveData: MutableLiveData<DownloadResultState>): OnDownLoadListener =
    object : OnDownLoadListener {
        override fun onDownLoadPrepare(key: String) = liveData.postValue(DownloadResultState.Pending)
        override fun onUpdate(key: String, progress: Int) = liveData.postValue(DownloadResultState.Progress(progress))
        override fun onDownLoadSuccess(key: String, path: String) = liveData.postValue(DownloadResultState.Success(path))
        override fun onDownLoadError(key: String, errorMsg: String) = liveData.postValue(DownloadResultState.Error(errorMsg))
    }

@JvmName("downLoadExtOf")
fun MutableLiveData<DownloadResultState>.downLoadExt(): OnDownLoadListener = downLoadExt(this)
