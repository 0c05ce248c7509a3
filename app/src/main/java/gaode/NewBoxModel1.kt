/*
 * Holds a ViewModel that downloads a single file in viewModelScope and posts each result state to
 * downloadData. An observer attached to downloadData sees progress, success or failure.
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
 * 如果一个事件（如按钮点击）可以触发一个独立的网络请求，则在Activity引用NewBoxModel1()实例调用downloadFile()方法即可
 */
class NewBoxModel1 : BaseAppViewModel() {

    var downloadData: MutableLiveData<DownloadResultState> = MutableLiveData()

    fun downloadFile(
        url: String,
        path: String,
        tag: String,
        fileName: String
    ) {
        // Cancelled together with the ViewModel; the states of every download started here go into
        // the same downloadData.
        viewModelScope.launch {
            DownLoadManager.downLoad(
                tag,
                url,
                path,
                fileName,
                false,
                downloadData.downLoadExt()
            )
        }
    }

}
