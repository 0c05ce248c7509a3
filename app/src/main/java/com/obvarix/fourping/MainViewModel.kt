/*
 * Starts file downloads in viewModelScope, so a running download's coroutine is cancelled when the
 * ViewModel is cleared. Progress and results are posted to downloadData through downLoadExt for
 * observers.
 */
package com.obvarix.fourping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.zhangping.fastjetpack.app.base.BaseAppViewModel
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.download.DownLoadManager
import me.hgj.jetpackmvvm.ext.download.DownloadResultState
import me.hgj.jetpackmvvm.ext.download.downLoadExt

class MainViewModel : BaseAppViewModel() {
    var downloadData = MutableLiveData<DownloadResultState>()
    /**
     * The tag, url, path and file name go straight to DownLoadManager.downLoad, with its boolean
     * flag always false.
     */
    fun downloadFile(url: String, path: String, tag: String, fileName: String) {
        viewModelScope.launch() {
            //自定义下载管理器
            DownLoadManager.downLoad(tag, url, path, fileName, false, downLoadExt(downloadData))
        }
    }
}
