/*
 * Web view helpers: a client that keeps navigation inside the view, and a pair of popup callbacks
 * that share one BooleanRef so the page's file chooser gets one answer, not two.
 * PhotoSelectCallback clears the flag before closing the popup, then answers with the photo taken
 * or the files picked. PhotoDismissCallback, which runs when the popup closes, therefore answers
 * null only when no button was pressed.
 */
package gaode

import android.Manifest
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.blankj.utilcode.util.PermissionUtils
import com.github.zhangping.fastjetpack.callback.CommonCallback
import com.github.zhangping.fastjetpack.callback.SimpleXPopupCallback
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.core.BasePopupView
import com.obvarix.fourping.R
import kotlin.jvm.internal.Ref

/** Keeps every page load inside the web view. */
open class ActivityWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false lets the web view load the request itself.
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The older String overload loads the url into the same view and returns true to mark the
        // load as handled.
        view?.loadUrl(url!!)
        return true
    }
}

/**
 * Buttons of the photo popup: take a photo, pick one or several from the album. The chosen files
 * answer the page's file chooser; once a button is used the dismiss callback no longer answers.
 */
class PhotoSelectCallback(
    private val needCallbackOnDismiss: Ref.BooleanRef,
    private val activity: NewBoxActivity1,
    private val filePathCallback: ValueCallback<Array<Uri>>
) : CommonCallback<BasePopupView> {
    override fun onClickView(v: View?, t: BasePopupView?) {
        // Cleared first, because dismissPopup below triggers the dismiss callback, which would
        // otherwise answer null ahead of the chosen files.
        needCallbackOnDismiss.element = false
        with(activity) {
            dismissPopup()
            when (v?.id) {
                R.id.btnTakePhoto -> {
                    PermissionUtils.permission(Manifest.permission.CAMERA)
                        .callback { isAllGranted, _, _, _ ->
                            if (isAllGranted) {
                                launchTakePhoto { filePath ->
                                    filePathCallback.onReceiveValue(arrayOf(filePath))
                                }
                            } else {
                                // When camera permission is refused, the chooser is answered with
                                // null.
                                filePathCallback.onReceiveValue(null)
                            }
                        }.request()
                }
                // The single-pick launch still hands back a list, so both album buttons pass the
                // result on as an array.
                R.id.btnAlbum -> launchPhotoFromAlbum(false) { filePath ->
                    filePathCallback.onReceiveValue(filePath.toTypedArray())
                }
                R.id.btnAlbumM -> launchPhotoFromAlbum(true) { filePathArray ->
                    filePathCallback.onReceiveValue(filePathArray.toTypedArray())
                }
            }
        }
    }
}

/** Answers the page's file chooser with null when the photo popup closes unused. */
class PhotoDismissCallback(
    private val needCallbackOnDismiss: Ref.BooleanRef,
    private val filePathCallback: ValueCallback<Array<Uri>>
) : SimpleXPopupCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        if (needCallbackOnDismiss.element) {
            filePathCallback.onReceiveValue(null)
        }
    }
}
