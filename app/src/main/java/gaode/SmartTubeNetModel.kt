/*
 * Starts file downloads inside this ViewModel's coroutine scope and exposes their result states
 * through downloadData, which the download call receives through downLoadExt().
 */
package gaode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.zhangping.fastjetpack.app.base.BaseAppViewModel
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.download.DownLoadManager
import me.hgj.jetpackmvvm.ext.download.DownloadResultState
import me.hgj.jetpackmvvm.ext.download.downLoadExt

/**
 * Description :   SmartTubeNetModel
 */
class SmartTubeNetModel : BaseAppViewModel(){

    var downloadData = MutableLiveData<DownloadResultState>()


    fun downloadFile(url: String, path: String, tag: String, fileName: String) {
        // Running in viewModelScope ties the download coroutine to this ViewModel, so it is
        // cancelled once the ViewModel is cleared.
        viewModelScope.launch {
            DownLoadManager.downLoad(tag, url, path, fileName, false, downloadData.downLoadExt())
        }
    }
}
