/*
 * Hosts a web app in an AgentWeb view and bridges it to native features: location, compass
 * heading, photo and file picking, a key-value disk cache, login navigation, RongIM connection and
 * VoIP calls, and AMap route planning. initView builds the web view with the "android" JavaScript
 * interface and the custom clients, then starts the sensor helper and the location client, whose
 * latest fix is kept in currentLocation for the page to poll. File chooser requests go either to a
 * photo popup or to a system content picker, whose result comes back through onActivityResult
 * under request code 1001. Main-frame http(s) links outside the app's base origin are handed to
 * another app. onDestroy stops location updates and sensor listening.
 */
package gaode

import PrideZo.PrideZoActivity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.zhangping.fastjetpack.app.base.BaseAppActivity
import com.github.zhangping.fastjetpack.callback.CommonCallback
import com.github.zhangping.fastjetpack.callback.SimpleXPopupCallback
import com.github.zhangping.fastjetpack.js.jsinterface.H5Response
import com.github.zhangping.fastjetpack.js.jsinterface.model.Location
import com.github.zhangping.fastjetpack.ui.popup.PhotoSelectPopup
import com.github.zhangping.fastjetpack.utils.SensorEventHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.core.BasePopupView
import com.obvarix.fourping.LoginActivity
import com.obvarix.fourping.MockAppServer
import com.obvarix.fourping.R
import com.obvarix.fourping.databinding.ActivityNewBox2Binding

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

import me.hgj.jetpackmvvm.ext.util.toJson

/**
 * Activity whose screen is almost entirely the embedded page; native behaviour is reached through
 * the web clients and MainAndroidInterface below.
 */
class NewBoxActivity2 : BaseAppActivity<NewBoxModel2, ActivityNewBox2Binding>() {
    val TAG = "NewBoxActivity"
    private lateinit var agentWeb: AgentWeb
    /**
     * Set to true by the page through needBackConfirm() and cleared just before switching to the
     * login screen.
     */
    private var needBackConfirm = false
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private lateinit var photoSelectPopup: PhotoSelectPopup
    private var sensorHelper: SensorEventHelper? = null

    /**
     * Created on first access, which is in initView, and built from the application context rather
     * than from the activity.
     */
    private val locationClient: AMapLocationClient by lazy {
        AMapLocationClient(applicationContext)
    }
    /**
     * Latest successful fix, or null until the first one arrives; requestLocation returns it as
     * is.
     */
    private var currentLocation: Location? = null

    override fun layoutId(): Int {
        return R.layout.activity_new_box2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the status bar colour before super.onCreate runs the base activity's setup.
        BarUtils.setStatusBarColor(this, getColorById(R.color.blue), true)
        super.onCreate(savedInstanceState)
    }

    /**
     * Back presses go to the page's global goback function and super is not called, so back never
     * finishes the activity here; the page handles it, for example by calling startLoginPage.
     */
    override fun onBackPressed() {
        agentWeb.jsAccessEntrace.quickCallJs("goback")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<LinearLayout>(R.id.web)!!, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(getColorById(R.color.blue))
            .addJavascriptInterface("android", MainAndroidInterface())
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(API.basezhuAPI+'#'+"/hdxc")
        // Disables the HTTP cache, so every load fetches the page from the network.
        agentWeb.webCreator.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        photoSelectPopup = PhotoSelectPopup(this)
        sensorHelper = SensorEventHelper(this)
        // Registered here so requestLocationAngle returns a live value; it is unregistered in
        // onDestroy.
        sensorHelper?.registerSensorListener()
        // Only successful fixes replace currentLocation. Failed updates leave the previous fix in
        // place, so the page may receive an older position.
        locationClient.setLocationListener {
            if (it != null && it.errorCode == AMapLocation.LOCATION_SUCCESS) currentLocation = Location(it.province, it.city, it.district, it.aoiName, it.poiName, it.street, it.latitude, it.longitude)
        }
        // If starting fails, isStarted stays false and requestLocation answers with code 202.
        locationClient.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client and the sensor listener after the base class has torn down.
        locationClient.onDestroy()
        sensorHelper?.unRegisterSensorListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) filePathCallback?.onReceiveValue(if (resultCode == RESULT_OK) arrayOf(data!!.data!!) else null)
    }

    private val webViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url
            if (uri != null && request.isForMainFrame
                && (uri.scheme.equals("http", true) || uri.scheme.equals("https", true))
                && !isAppOrigin(uri)
            ) {
                try {
                    // If no app can handle the link, the exception is only logged and true is
                    // still returned, so the WebView does not load it either.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    LogUtils.e(e)
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun isAppOrigin(uri: Uri): Boolean {
        val base = Uri.parse(API.basezhuAPI)
        return uri.scheme.equals(base.scheme, true)
                && uri.host.equals(base.host, true)
                && uri.port == base.port
    }

    /**
     * Handles file inputs from the page; all other chrome events use AgentWeb's defaults.
     */
    private val webChromeClient = object : WebChromeClient() {

        // js启动文件选择
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams
        ): Boolean {

            if (fileChooserParams.acceptTypes[0] == "image/*") {
                // The WebView expects every chooser callback to be answered. This flag decides
                // whether dismissing the popup answers with null: true when the user closes it
                // without a usable choice, false while a camera or album path is going to deliver
                // the result.
                var needCallbackOnDismiss = true
                photoSelectPopup.setOnClickCallback(object : CommonCallback<String> {
                    override fun onFinish(type: String) {
                        // Cleared as soon as an option is tapped, so the popup closing while a
                        // permission dialog is pending does not send null ahead of the real
                        // result.
                        needCallbackOnDismiss = false
                        when (type) {
                            "camera" -> {
                                // The camera path needs the camera permission plus read and write
                                // storage permissions.
                                XXPermissions.with(this@NewBoxActivity2)
                                    .permission("android.permission.CAMERA")
                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(
                                            permissions: MutableList<String>,
                                            all: Boolean
                                        ) {
                                            // Continues only when every requested permission was
                                            // granted. openCamera passes its result to the WebView
                                            // callback, and the popup is dismissed with the flag
                                            // false, so dismissal sends nothing more.
                                            if (all) {
                                                openCamera {
                                                    filePathCallback.onReceiveValue(
                                                        it
                                                    )
                                                }
                                                photoSelectPopup.dismiss()
                                            }
                                        }

                                        override fun onDenied(
                                            permissions: MutableList<String>,
                                            never: Boolean
                                        ) {
                                            // Re-armed so that closing the popup after a denial
                                            // answers the chooser with null. When never is true
                                            // the permission is permanently denied, so the app's
                                            // permission settings page is opened as well.
                                            needCallbackOnDismiss = true
                                            ToastUtils.showShort(
                                                if (never) "为了您更好的使用该功能，请授予相关权限"
                                                else "请先授权摄像头权限"
                                            )
                                            if (never) XXPermissions.startPermissionActivity(this@NewBoxActivity2)
                                        }
                                    })
                            }

                            "album" -> {
                                // The album path requests media-location and storage permissions
                                // instead of the camera.
                                XXPermissions.with(this@NewBoxActivity2).permission(
                                    "android.permission.ACCESS_MEDIA_LOCATION",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                ).request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>?,
                                        all: Boolean
                                    ) {
                                        // Same pattern as the camera branch: openAlbum delivers
                                        // the chosen image, then the popup closes without a second
                                        // answer.
                                        if (all) {
                                            openAlbum {
                                                filePathCallback.onReceiveValue(
                                                    it
                                                )
                                            }
                                            photoSelectPopup.dismiss()
                                        }
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>?,
                                        never: Boolean
                                    ) {
                                        // Denial re-arms the null answer on dismiss and shows the
                                        // matching hint toast.
                                        needCallbackOnDismiss = true
                                        ToastUtils.showShort(
                                            if (never) "为了您更好的使用该功能，请授予相关权限"
                                            else "请先授权相关权限"
                                        )
                                        if (never) XXPermissions.startPermissionActivity(this@NewBoxActivity2)
                                    }

                                })
                            }
                        }
                    }

                })
                // The dismiss callback is where an unanswered chooser receives null. Returning
                // true tells the WebView that this client answers the callback later.
                showCustomPopup(photoSelectPopup, object : SimpleXPopupCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        if (needCallbackOnDismiss) filePathCallback.onReceiveValue(null)
                    }
                })
                return true
            }

            if (fileChooserParams.acceptTypes[0] == "file/*") {
                // Stored in the field because the answer comes back through onActivityResult.
                this@NewBoxActivity2.filePathCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"//设置类型，我这里是任意类型，任意后缀的可以这样写。
                // CATEGORY_OPENABLE limits results to URIs that can be opened as streams, which
                // the WebView needs in order to read the file.
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // 1001 must match the request code checked in onActivityResult.
                startActivityForResult(intent, 1001)
                return true
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }


    inner class MainAndroidInterface {
        @JavascriptInterface
        fun requestLocation(): String {
            // Returns JSON with code 201 when fine location is not granted, 202 when the client is
            // not started, and otherwise currentLocation as data, which is still null before the
            // first fix. This first copy is only logged.
            val response = H5Response<Location>().apply {
                when {
                    !PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        code = 201
                        msg = "no permission or requesting permission"
                    }

                    !locationClient.isStarted -> {
                        code = 202
                        msg = "location service start fail"
                    }

                    else -> data = currentLocation
                }
            }
            LogUtils.json(response.toJson())

            // Built again with the same checks and serialized into the string the page receives.
            return H5Response<Location>().apply {
                when {
                    !PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        code = 201
                        msg = "no permission or requesting permission"
                    }

                    !locationClient.isStarted -> {
                        code = 202
                        msg = "location service start fail"
                    }

                    else -> data = currentLocation
                }
            }.toJson()
        }

        @JavascriptInterface
        fun requestLocationAngle(): Float {
            // Heading from the sensor helper, or 0f when no helper exists.
            return sensorHelper?.angle ?: 0f
        }

        @JavascriptInterface
        fun getLoginInfo(): String {
            // Returns the value stored under "loginData" in the default SharedPreferences, or
            // SPUtils' empty default when the key is absent.
            return SPUtils.getInstance().getString("loginData")
        }

        @JavascriptInterface
        fun startLoginPage() {
            needBackConfirm = false
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in the
            // task, and finish() removes this one, so the login screen ends up on top.
            startActivity(Intent(this@NewBoxActivity2,LoginActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
            finish()
        }

        @JavascriptInterface
        fun needBackConfirm() {
            needBackConfirm = true
        }
        @JavascriptInterface
        fun goriverpatrol() {
            Log.e("调用了该方法","河道巡查界面")
            var intent:Intent=Intent();
            intent.setClass(this@NewBoxActivity2, PrideZoActivity::class.java);
            startActivity(intent)
        }

        @JavascriptInterface
        fun loginrong(phoneNumber:String) {
            // Fetches a RongIM token for the given phone number. On success, status value 0, which
            // getrongstatus reports as connected, only shows a toast; any other status starts a
            // connection on the main thread.
            MockAppServer.getToken(
                "YOUR_APP_KEY",
                "YOUR_APP_SECRET",
                phoneNumber,
                object : MockAppServer.GetTokenCallback {
                    override fun onGetTokenSuccess(token: String) {

                        Log.d(TAG, "onGetTokenSuccess()")
                        runOnUiThread {

                        }
                        // IM 连接状态
                        val connectionStatus = RongIM.getInstance().currentConnectionStatus
                        // Shows the raw connection status value to the user.
                        ToastUtils.showShort("状态码是${connectionStatus.value}");

                        if (connectionStatus.value==0) {
                            runOnUiThread {
                                Toast.makeText(
                                    this@NewBoxActivity2,
                                    "连接成功",
                                    Toast.LENGTH_SHORT
                                ).show()

                            }

                        } else {

                            //连接 IM
                            runOnUiThread {
                                // Connects with the fetched token; success shows the returned user
                                // id and failure shows the error code.
                                RongIMClient.connect(
                                    token,
                                    object : RongIMClient.ConnectCallback {
                                        override fun onSuccess(userId: String) {
                                            Toast.makeText(
                                                this@NewBoxActivity2,
                                                "连接融云 IM 服务成功，code = $userId",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }

                                        override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                                            Toast.makeText(
                                                this@NewBoxActivity2,
                                                "连接融云 IM 服务失败，code = $errorCode",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }

                                        override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {

                                        }
                                    }
                                )
                            }
                        }
                    }
                    override fun onGetTokenFailed(err: String) {
                        // Token failure is logged and shown as a toast on the main thread.
                        Log.d(TAG, "onGetTokenSuccess() token = $err")

                        runOnUiThread {
                            Toast.makeText(
                                this@NewBoxActivity2,
                                "获取 Token 失败，code = $err",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
        }

        @JavascriptInterface
        fun putData(key: String, value: String): Boolean {
            // Stores the string in the disk cache under key and always reports true.
            CacheDiskStaticUtils.put(key, value)
            return true
        }

        @JavascriptInterface
        fun getData(key: String): String {
            // A missing key yields an empty string rather than null.
            return CacheDiskStaticUtils.getString(key,"")
        }

        @JavascriptInterface
        fun removeData(key: String?): Boolean {
            // A null or empty key clears the whole disk cache and returns that result; any other
            // key removes just that entry.
            if (key.isNullOrEmpty()) return CacheDiskStaticUtils.clear()
            return CacheDiskStaticUtils.remove(key)
        }

        @JavascriptInterface
        fun setrongvideo(conversationId:String,userid:String){
            Log.d("setrongphone",userid+"")
            Log.d("setrongvideo",conversationId+"ASD")

            MockAppServer.getToken(
                "YOUR_APP_KEY",
                "YOUR_APP_SECRET",
                userid,
                object : MockAppServer.GetTokenCallback {
                override fun onGetTokenSuccess(token: String) {
                    Log.d(TAG, "onGetTokenSuccess()")
                    // 连接 IM
                    RongIMClient.connect(token, object : RongIMClient.ConnectCallback {
                        override fun onSuccess(userId: String) {
                            // The call starts only inside onSuccess, so a failed token request or
                            // failed connection never starts a call.
                            RongIM.getInstance().startVoIPCall(this@NewBoxActivity2,conversationId,userid)
                        }
                        override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {

                            Toast.makeText(
                                this@NewBoxActivity2,
                                "连接融云 IM 服务失败，code = $errorCode",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {

                        }
                    })
                }
                override fun onGetTokenFailed(err: String) {
                    Log.d(TAG, "onGetTokenSuccess() token = $err")

                    runOnUiThread {
                        Toast.makeText(
                            this@NewBoxActivity2,
                            "获取 Token 失败，code = $err",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })



        }

        @JavascriptInterface
        fun getrongstatus():String{
            // Maps the current RongIM status value to a code and a Chinese message. Values not
            // listed, such as 5, leave code and msg as H5Response initializes them. Each branch
            // reads the status again.
            val response = H5Response<Any>().apply {
                when {
                    RongIM.getInstance().currentConnectionStatus.value == 0 -> {
                        this.code = 0
                        this.msg  = "连接成功"
                    }

                    RongIM.getInstance().currentConnectionStatus.value == -1 -> {
                        this.code = -1
                        this.msg = "网络不可用"
                    }
                    RongIM.getInstance().currentConnectionStatus.value == 2 -> {
                        this.code = 2
                        this.msg = "未连接"
                    }

                    RongIM.getInstance().currentConnectionStatus.value == 1 -> {
                        this.code = 1
                        this.msg = "连接中"
                    }

                    RongIM.getInstance().currentConnectionStatus.value == 3 -> {
                        this.code = 3
                        this.msg = "该用户账户再其它设备登录，本机会被踢掉线"
                    }

                    RongIM.getInstance().currentConnectionStatus.value == 4 -> {
                        this.code = 4
                        this.msg = "token不正确"
                    }

                    RongIM.getInstance().currentConnectionStatus.value == 6 -> {
                        this.code = 6
                        this.msg = "用户账户被禁"
                    }

                }
            }
            return response.toJson()
        }

        @JavascriptInterface
        fun setrongphone(targetId:String,userid:String){
            Log.d("setrongvideo",targetId+"ASD")
            MockAppServer.getToken(
            "YOUR_APP_KEY",
            "YOUR_APP_SECRET",
            userid,
            object : MockAppServer.GetTokenCallback {
                override fun onGetTokenSuccess(token: String) {
                    // 连接 IM
                    RongIMClient.connect(token, object : RongIMClient.ConnectCallback {
                        override fun onSuccess(userId: String) {
                            RongIM.getInstance().startVoIPCall(this@NewBoxActivity2,targetId,userid)
                        }

                        override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {

                            Toast.makeText(
                                this@NewBoxActivity2,
                                "连接融云 IM 服务失败，code = $errorCode",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {

                        }
                    })
                }
                override fun onGetTokenFailed(err: String) {

                    runOnUiThread {
                        Toast.makeText(
                            this@NewBoxActivity2,
                            "获取 Token 失败，code = $err",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })



        }

        /**
         * Fetches a token for targetId and only reports the outcome as a toast; being private, the
         * page cannot call it.
         */
        private fun gettoken(targetId:String){
            MockAppServer.getToken(
            "YOUR_APP_KEY",
            "YOUR_APP_SECRET",
            targetId,
            object : MockAppServer.GetTokenCallback {
                override fun onGetTokenSuccess(token: String) {
                    Log.d(TAG, "onGetTokenSuccess()")

                    runOnUiThread {
                        Toast.makeText(
                            this@NewBoxActivity2,
                            "获取 Token 成功，code = $token",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                override fun onGetTokenFailed(err: String) {

                    runOnUiThread {
                        Toast.makeText(
                            this@NewBoxActivity2,
                            "获取 Token 失败，code = $err",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        }

       @JavascriptInterface
        fun mapnavigation(address:String,latitude1:String,longitude1:String,address2:String,latitude2:String,longitude2:String){
            // 设置隐私策略同意，实现自动跳转
            MapsInitializer.updatePrivacyShow(this@NewBoxActivity2, true, true)
            MapsInitializer.updatePrivacyAgree(this@NewBoxActivity2, true)
            Log.d("收到的数据",latitude1+"/"+longitude1+"/"+address2+"/"+latitude2)
            val startPOI = Poi(address, LatLng(latitude1.toDouble(),longitude1.toDouble()), "")
            val endPOI = Poi(address2, LatLng(latitude2.toDouble(),longitude2.toDouble()), "")
            // Route from start to end with no waypoint, driving mode, opening the route-planning
            // page rather than starting turn-by-turn guidance directly.
            val naviParams = AmapNaviParams(startPOI, null, endPOI, AmapNaviType.DRIVER, AmapPageType.ROUTE)
            // Uses the application context and passes no navigation callback, so nothing reports
            // back to the page when the route page closes.
            AmapNaviPage.getInstance().showRouteActivity(applicationContext, naviParams, null)



        }


    }
}
