// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): only the members this app calls.
package me.hgj.jetpackmvvm.ext.download

interface OnDownLoadListener {
    fun onDownLoadPrepare(key: String)
    fun onUpdate(key: String, progress: Int)
    fun onDownLoadSuccess(key: String, path: String)
    fun onDownLoadError(key: String, errorMsg: String)
}
