/*
 * Hosts a web page in an AgentWeb view and exposes a native bridge named "android" that the page's
 * JavaScript calls to store key-value data, read login data, open native screens, start calls,
 * query location and compass angle, preview files and launch route navigation. During setup the
 * activity queues a user-info request over Retrofit, loads the page, registers a sensor helper and
 * starts a 15-second background location loop whose latest successful fix is kept in
 * currentLocation for requestLocation to return. File previews pass name and path checks, then go
 * to the view model's download; createObserver turns download states into loading-dialog updates,
 * an onPreviewFileResult call to the page and a system viewer intent. File-chooser requests from
 * the page are answered through a photo popup, through onActivityResult with request code 1001, or
 * by the default handling.
 */
package gaode

import MiriTro.MiriTroActivity

import KeyFloodControl.KeyFloodControlActivity

import PrideZo.PrideZoActivity

import Transport.TtransportActivity

import VideoMonitor.VideodetailActivity

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.content.FileProvider

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.zhangping.fastjetpack.app.base.BaseAppActivity
import com.github.zhangping.fastjetpack.js.jsinterface.H5Response
import com.github.zhangping.fastjetpack.js.jsinterface.model.Location
import com.github.zhangping.fastjetpack.ui.popup.PhotoSelectPopup
import com.github.zhangping.fastjetpack.utils.SensorEventHelper
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.obvarix.fourping.LoginActivity
import com.obvarix.fourping.MainActivity
import com.obvarix.fourping.MockAppServer
import com.obvarix.fourping.R
import com.obvarix.fourping.databinding.ActivityNewBox1Binding
import com.obvarix.fourping.Constant
import com.obvarix.fourping.FileMimeMap
import com.obvarix.fourping.getBasePath

import io.rong.callkit.RongCallKit

import java.io.File
import java.io.Serializable
import java.util.HashMap

import kotlin.jvm.internal.Ref

import me.hgj.jetpackmvvm.ext.download.DownloadResultState
import me.hgj.jetpackmvvm.ext.util.toJson

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory


class NewBoxActivity1 : BaseAppActivity<NewBoxModel1, ActivityNewBox1Binding>() {

    val TAG = "MainActivity"
    private lateinit var agentWeb: AgentWeb
    /**
     * Time of the previous back press; a second press less than 2000 ms after it exits the app.
     */
    private var pressBackTime: Long = 0
    private var lastDownloadTime: Long = 0// 记录上次下载时间
    private lateinit var photoSelectPopup: PhotoSelectPopup
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Created on first access, which is startLocationService during initView; requestLocation and
     * onDestroy use the same instance.
     */
    private val locationClient by lazy { AMapLocationClient(applicationContext) }
    /**
     * Null until the first successful fix; a failed fix leaves the previous value in place, so the
     * page can receive an older location.
     */
    private var currentLocation: Location? = null
    /**
     * These three fields are set only when initUserInfo's response has success true and code 200;
     * loginrong returns early while any of them is still null.
     */
    private var userno: String? = null
    private var username: String? = null
    private var userphone: String? = null
    private var rongstate: String? = null
    private var createUser: String? = null
    private var userinfodata: UserInfo.DataBean? = null
    private lateinit var retrofit: Retrofit
    private lateinit var sapi: Sapi
    private var sensorHelper: SensorEventHelper? = null
    /**
     * Set to true by the page through needBackConfirm() and reset to false by startLoginPage.
     */
    private var needBackConfirm = false

    override fun layoutId(): Int {
        return R.layout.activity_new_box1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(
            this, getColorById(R.color.blue1), true
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * initUserInfo runs first so the user request is queued before the page loads. agentWeb must
     * be assigned before any bridge method uses jsAccessEntrace. The bridge object is registered
     * as "android", and the page opens at API.basezhuAPI with the hash route "#/gwpc".
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initUserInfo()
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<LinearLayout>(R.id.web)!!, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(getColorById(R.color.blue1))
            .addJavascriptInterface("android", MainAndroidInterface())
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go("${API.basezhuAPI}#/gwpc")


        // Turns off the WebView's HTTP cache, so page resources are fetched from the network
        // rather than from cache.
        agentWeb.webCreator.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        photoSelectPopup = PhotoSelectPopup(this)
        // The listener registered here is unregistered in onDestroy; requestLocationAngle reads
        // its angle.
        sensorHelper = SensorEventHelper(this).also {
            it.registerSensorListener()
        }
        startLocationService()
    }

    /**
     * 开启高德定位后台定位服务，默认15s定位一次
     */
    private fun startLocationService() {
        locationClient.apply {
            setLocationOption(AMapLocationClientOption().apply {
                interval = 15 * 1000L
            })
            // Only a non-null fix whose errorCode is LOCATION_SUCCESS replaces currentLocation;
            // any other result is ignored.
            setLocationListener { location: AMapLocation? ->
                if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    currentLocation = Location(
                        location.province,
                        location.city,
                        location.district,
                        location.aoiName,
                        location.poiName,
                        location.street,
                        location.latitude,
                        location.longitude
                    )
                    LogUtils.json(currentLocation)
                }
            }
            // The client posts the notification from buildNotification under id 2001 so that
            // locating can continue while the app is in the background.
            enableBackgroundLocation(2001, buildNotification())
            startLocation()
        }
    }

    /**
     * Sends an asynchronous getuserinfo request for the stored "createUser" id, with a bearer
     * header built from the stored "access_token". The user fields are filled in later, in the
     * callback, and not when this method returns.
     */
    private fun initUserInfo() {
        retrofit = Retrofit.Builder()
            .baseUrl(API.baseAPI)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        sapi = retrofit.create(Sapi::class.java)
        val params: MutableMap<String, String> = HashMap()
        createUser = SPUtils.getInstance().getString("createUser")
        params["userId"] = createUser.toString()
        val userInfoCall = sapi.getuserinfo(
            params, "bearer " + SPUtils.getInstance().getString("access_token")
        )
        // On Android, Retrofit delivers these callbacks on the main thread, after initView has
        // already continued.
        userInfoCall.enqueue(object : retrofit2.Callback<UserInfo> {
            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                // A null body makes the safe call false, so nothing is stored; the log line below
                // still runs.
                if (response.body()?.success == true) {
                    if (response.body()!!.code == 200) {
                        userinfodata = response.body()!!.data
                        username = response.body()!!.data.name
                        userphone = response.body()!!.data.phone
                        userno = response.body()!!.data.account
                    }
                }
                Log.e("获取到的用户信息成功1", response.body()?.data.toString())
            }

            // A failure only logs the error; the user fields stay null, so loginrong will not send
            // a request.
            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                Log.e("获取到的用户信息失败", t.toString())
            }
        })
    }

    /**
     * Posts 201 for a name with no extension and 202 for a type FileMimeMap does not know. It
     * returns true only when neither applies.
     */
    private fun checkPreviewFileParams(fileNameOrUrl: String): Boolean {
        // The extension is the text after the last dot, so "report.final.pdf" is looked up as
        // ".pdf". Each failure posts its result to the page's onPreviewFileResult before returning
        // false.
        val result = H5Response<Any>()
        // 文件名或URL需要带有文件后缀
        if (!fileNameOrUrl.contains(".")) {
            result.code = 201
            result.msg = "invalid fileName"
            agentWeb.jsAccessEntrace.quickCallJs(
                "onPreviewFileResult", result.toJson()
            )
            return false
        }
        // 判断是否支持预览该文件类型
        if (FileMimeMap.getFileMime(".${fileNameOrUrl.split(".").last()}") == null) {
            result.code = 202
            result.msg = "unsupported file type"
            agentWeb.jsAccessEntrace.quickCallJs("onPreviewFileResult", result.toJson())
            return false
        }
        return true
    }

    private fun isWithinBasePath(name: String): Boolean {
        val base = File(getBasePath()).canonicalFile
        val target = File(base, name).canonicalFile
        // Both paths are canonical, so ".." segments and symlinks are resolved before comparing.
        // Adding the separator rejects a sibling such as "base2" next to "base", and also rejects
        // an empty name, which resolves to the base directory itself. Example: base "/data/files"
        // with name "../x.pdf" resolves to "/data/x.pdf" and fails.
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Every name must pass isWithinBasePath; a single failure posts one 201 result, whichever name
     * failed. With no names, all() is true.
     */
    private fun checkPreviewFileNames(vararg names: String): Boolean {
        if (names.all { isWithinBasePath(it) }) {
            return true
        }
        agentWeb.jsAccessEntrace.quickCallJs(
            "onPreviewFileResult", H5Response<Any>(201, "invalid fileName").toJson()
        )
        return false
    }

    inner class MainAndroidInterface {

        @JavascriptInterface
        fun putData(key: String, value: String): Boolean {
            // Stores the value in the blankj disk cache under the page's key and always reports
            // true.
            CacheDiskStaticUtils.put(key, value)
            return true
        }

        @JavascriptInterface
        fun getData(key: String): String {
            // A key that is missing from the cache comes back as an empty string.
            return CacheDiskStaticUtils.getString(key, "")
        }

        @JavascriptInterface
        fun removeData(key: String?): Boolean {
            // A null or empty key clears the whole cache; any other key removes only that entry
            // and returns the cache's own result.
            return if (key.isNullOrEmpty()) CacheDiskStaticUtils.clear() else CacheDiskStaticUtils.remove(
                key
            )
        }

        @JavascriptInterface
        fun loginrong() {
            // Builds a new Retrofit instance and Sapi, replacing the ones created by initUserInfo.
            retrofit = Retrofit.Builder().baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create()).build()
            sapi = retrofit.create(Sapi::class.java)
            val params = HashMap<String, String>()
            createUser = SPUtils.getInstance().getString("createUser")
            // This needs initUserInfo's response to have set userno, username and userphone. Those
            // fields are only set when success is true and code is 200; until then there is no
            // user to ask a token for.
            params["userNo"] = userno ?: return
            params["userName"] = username ?: return
            params["phone"] = userphone ?: return

            // The body is the JSON of the map, shaped like {"userNo":…,"userName":…,"phone":…},
            // sent with the same bearer header as initUserInfo.
            val tokenCall = sapi.getusertoken(
                "bearer " + SPUtils.getInstance().getString("access_token"),
                buildJsonBody(params)
            )
            // The response goes to LoginRongCallback, which is given this activity.
            tokenCall.enqueue(LoginRongCallback(this@NewBoxActivity1))
        }

        fun buildJsonBody(obj: Serializable): RequestBody {
            val gson = Gson()
            Log.d("jsonshujuX", gson.toJson(obj))
            return RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), gson.toJson(obj)
            )

        }

        /**
         * Requests a token for userId through MockAppServer; the phone argument goes only to
         * SetRongVideoCallback along with this activity.
         */
        @JavascriptInterface
        fun setrongvideo(userId: String, phone: String) {
            Log.d("setrongphone", phone + "")
            Log.d("setrongvideo", userId + "ASD")
            MockAppServer.getToken(
                "YOUR_RONG_APP_KEY",
                "YOUR_RONG_APP_SECRET",
                userId,
                SetRongVideoCallback(this@NewBoxActivity1, phone)
            )
        }

        @JavascriptInterface
        fun getrongstatus() {
            // Starts a single video call to a fixed target id; it takes no input from the page.
            RongCallKit.startSingleCall(
                this@NewBoxActivity1, "13000000000", RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO
            )
        }


        /**
         * Follows the same path as setrongvideo, but hands the result to SetRongPhoneCallback.
         */
        @JavascriptInterface
        fun setrongphone(userId: String, phone: String) {
            Log.d("setrongvideo", userId + "ASD")
            MockAppServer.getToken(
                "YOUR_RONG_APP_KEY",
                "YOUR_RONG_APP_SECRET",
                userId,
                SetRongPhoneCallback(this@NewBoxActivity1, phone)
            )
        }


        @JavascriptInterface
        fun getLoginInfo(): String {

            Log.e("获取到的用户信息", SPUtils.getInstance().getString("loginData"))
            // Returns the stored "loginData" string unchanged; the preference is read once for the
            // log and again for the return value.
            return SPUtils.getInstance().getString("loginData")
        }

        @JavascriptInterface
        fun startLoginPage() {
            // Reset so the login flow does not inherit the back-confirm request.
            needBackConfirm = false
            // needBackConfirm is reset just before this intent is built.
            val intent = Intent(this@NewBoxActivity1, LoginActivity::class.java)
            // Together with finish(), this leaves this screen off the back stack when the login
            // page opens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }

        @JavascriptInterface
        fun gopipenetworkpatrol() {
            Log.e("调用了该方法", "1221212121")
            val intent = Intent()
            // The Int extra "ActivityproblemNos" is set to 1. This activity is not finished, so
            // going back returns to the page.
            intent.setClass(this@NewBoxActivity1, PipeNetworkPatrolActivity::class.java)
            intent.putExtra("ActivityproblemNos", 1)
            startActivity(intent)
        }

        @JavascriptInterface
        fun govideomonitoring() {
            Log.e("调用了该方法", "1221212121")
            val intent = Intent()
            // This screen is not finished here, unlike the flood-control and transport routes.
            intent.setClass(this@NewBoxActivity1, VideodetailActivity::class.java)
            startActivity(intent)
        }

        @JavascriptInterface
        fun gokeyfloodcontrol() {
            Log.e("调用了该方法", "1221212121")
            val intent = Intent()
            intent.setClass(this@NewBoxActivity1, KeyFloodControlActivity::class.java)
            startActivity(intent)
            // Finished so that going back from flood control does not return here.
            finish()
        }

        @JavascriptInterface
        fun goriverpatrol() {
            Log.e("调用了该方法", "河道巡查界面")
            val intent = Intent()
            // This screen stays on the back stack under the river patrol screen.
            intent.setClass(this@NewBoxActivity1, PrideZoActivity::class.java)
            startActivity(intent)
        }

        @JavascriptInterface
        fun gomaterialtransport(currentWarehouseId: String) {
            Log.e("调用了该方法", "物资运输界面" + currentWarehouseId)
            val intent = Intent()
            intent.putExtra("transportid", currentWarehouseId)
            intent.setClass(this@NewBoxActivity1, TtransportActivity::class.java)
            startActivity(intent)
            // Finished so that going back from transport does not return here. The warehouse id
            // travels as "transportid".
            finish()
        }

        @JavascriptInterface
        fun gofloodcontrolresponse() {
            Log.e("调用了该方法", "防汛排涝界面")
            val intent = Intent()
            // This screen stays on the back stack under the flood response screen.
            intent.setClass(this@NewBoxActivity1, MiriTroActivity::class.java)
            startActivity(intent)
        }

        @JavascriptInterface
        fun requestLocation(): String {
            // The checks run in order: a missing fine-location permission gives 201, a stopped
            // client gives 202, and otherwise data is currentLocation. The call returns the JSON
            // at once, so with permission and a started client but no fix yet, data is null.
            val result = H5Response<Location>()
            // 检查定位权限
            if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                result.code = 201
                result.msg = "no permission or requesting permission"
            }
            // 检查定位服务是否启动
            else if (!locationClient.isStarted) {
                result.code = 202
                result.msg = "location service start fail"
            } else {
                result.data = currentLocation
            }
            LogUtils.json(result.toJson())
            return result.toJson()
        }

        @JavascriptInterface
        fun requestLocationAngle(): Float {
            // Returns 0f when there is no sensor helper.
            return sensorHelper?.angle ?: 0f
        }

        @JavascriptInterface
        fun needBackConfirm() {
            needBackConfirm = true
        }

        @JavascriptInterface
        fun previewFile(id: String, fileName: String) {
            // && short-circuits, so at most one check posts onPreviewFileResult. Both the download
            // id and the file name must stay inside the base path, because both are passed to
            // downloadFile with that path.
            if (checkPreviewFileParams(fileName) && checkPreviewFileNames(id, fileName)) {
                // Constant.getUrlDownloadFile builds the download URL from id, and the file is
                // saved under getBasePath().
                mViewModel.downloadFile(
                    Constant.getUrlDownloadFile(id), getBasePath(), id, fileName
                )
            }
        }

        /**
         * This one-argument overload takes a full URL; the page chooses between the two overloads
         * by how many arguments it passes.
         */
        @JavascriptInterface
        fun previewFile(url: String) {
            if (checkPreviewFileParams(url)) {
                val fileName = url.split("/").last()
                if (!checkPreviewFileNames(fileName)) {
                    return
                }
                mViewModel.downloadFile(url, getBasePath(), fileName, fileName)
            }
        }


        @JavascriptInterface
        fun mapnavigation(startName: String, startLat: String, startLon: String, endName: String, endLat: String, endLon: String) {
            // The AMap privacy-show and privacy-agree flags are set before any navigation object
            // is built.
            MapsInitializer.updatePrivacyShow(this@NewBoxActivity1, true, true);
            MapsInitializer.updatePrivacyAgree(this@NewBoxActivity1, true);
            Log.d("收到的数据", startLat + "/" + startLon + "/" + endName + "/" + endLat)
            val start = Poi(startName, LatLng(startLat.toDouble(), startLon.toDouble()), "");
            val end = Poi(endName, LatLng(endLat.toDouble(), endLon.toDouble()), "");
            // null means a route with no waypoints.
            val naviParams= AmapNaviParams(start, null, end, AmapNaviType.DRIVER,
                AmapPageType.ROUTE);
            // 调起高德地图导航组件，并进行路径规划【修改参数DRIVER以设置驾车路线/WALK以试乘步行路线/RIDE以试乘骑行路线】
            AmapNaviPage.getInstance().showRouteActivity(applicationContext,naviParams,null);

        }

    }

    /**
     * Registered with this activity as lifecycle owner, so download states reach the observer only
     * while the activity is active.
     */
    override fun createObserver() {
        mViewModel.downloadData.observe(this@NewBoxActivity1) {
            when (it) {
                is DownloadResultState.Pending -> {
                    showLoading("开始下载")
                }

                is DownloadResultState.Progress -> {
                    val currentTime = System.currentTimeMillis()
                    // Limits title updates to about one per second. With progress events at 0, 400
                    // and 1100 ms after the last update, only the 0 and 1100 ms events change the
                    // title. lastDownloadTime starts at 0, so the first event always updates.
                    if (currentTime - lastDownloadTime >= 1000) {
                        changeLoadingTitle("下载中${it.progress}%")
                        lastDownloadTime = currentTime
                    }
                }

                is DownloadResultState.Success -> {
                    // 下载成功，异步回调
                    agentWeb.jsAccessEntrace.quickCallJs(
                        "onPreviewFileResult", H5Response<Any>().toJson()
                    )
                    // 加载框显示中时，延迟关闭后再打开文件
                    if (isShowLoading) {
                        // By this point the page has already been sent a default H5Response
                        // through onPreviewFileResult, before the file is opened.
                        changeLoadingTitle("正在打开")
                        dismissLoading(1000) {
                            openFileBySystem(it.filePath)
                        }
                    } else {
                        openFileBySystem(it.filePath)
                    }
                }

                is DownloadResultState.Error -> {
                    // The loading dialog closes at once, and the page receives code 203 as well as
                    // the toast.
                    dismissLoading()
                    ToastUtils.showShort("下载失败：${it.errorMsg}")
                    agentWeb.jsAccessEntrace.quickCallJs(
                        "onPreviewFileResult", H5Response<Any>(203, "download file fail").toJson()
                    )
                }
            }
        }
    }

    fun openFileBySystem(filePath: String) {

        val fileType = filePath.split(".").last()
        val file = File(filePath)
        val fileMime = FileMimeMap.getFileMime(".$fileType")
        val intent = Intent()
        val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "com.obvarix.fourping.fileprovider", file).also {
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 必须动态获取 URI 权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        } else {
            Uri.fromFile(file)
        }
        intent.action = Intent.ACTION_VIEW
        // NEW_TASK lets the viewer open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(fileUri, fileMime)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Shown when no installed app can handle the URI with that MIME type.
            ToastUtils.showShort("没有可以打开该文件的应用")
        }
    }


    /**
     * Property initializers run while the activity is constructed, so this client and
     * webChromeClient exist before initView passes them to AgentWeb.
     */
    private val webViewClient = object : ActivityWebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The WebView comes from agentWeb rather than the view parameter, and zoom controls
            // are turned off again after every page load.
            val webView = agentWeb.webCreator.webView
            // 禁用缩放控制器
            webView.settings.builtInZoomControls = false

        }
    }

    private val webChromeClient = object : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams
        ): Boolean {
            when (fileChooserParams.acceptTypes[0]) {
                "image/*" -> {
                    // 选图回调与弹窗关闭回调共用，避免重复回传结果
                    val needCallbackOnDismiss = Ref.BooleanRef()
                    needCallbackOnDismiss.element = true
                    photoSelectPopup.setOnClickCallback(
                        PhotoSelectCallback(
                            needCallbackOnDismiss, this@NewBoxActivity1, filePathCallback
                        )
                    )
                    // Both the popup's click callback and its dismiss callback get the same flag
                    // and the same filePathCallback.
                    showCustomPopup(photoSelectPopup, PhotoDismissCallback(needCallbackOnDismiss, filePathCallback))
                }

                "file/*" -> {
                    // Kept so onActivityResult can answer it. Request code 1001 must match the
                    // branch there.
                    this@NewBoxActivity1.filePathCallback = filePathCallback
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .addCategory(Intent.CATEGORY_OPENABLE), 1001)
                }

                else -> {
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
            }
            return true
        }
    }

    /**
     * Example: a press at 0 ms shows the toast, and a press at 1500 ms exits; a press at 2500 ms
     * would instead show the toast again and restart the window. super is never called, so the
     * WebView's history is not stepped back.
     */
    override fun onBackPressed() {
        // 快速按两次返回键退出
        if (System.currentTimeMillis() - pressBackTime < 2 * 1000L) {
            AppUtils.exitApp()
        } else {
            pressBackTime = System.currentTimeMillis()
            ToastUtils.showShort("再按一次返回键退出")
        }
    }

    /**
     * Releases the location client and the sensor listener set up in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient.onDestroy()
        sensorHelper?.unRegisterSensorListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                // A cancelled pick still answers with null, so the page's pending file request is
                // completed either way.
                filePathCallback?.onReceiveValue(
                    if (resultCode == RESULT_OK) arrayOf(data!!.data!!) else null
                )
            }
        }
    }

    /**
     * Builds the notification used by enableBackgroundLocation. Tapping it opens MainActivity, not
     * this screen; request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
     * its extras.
     */
    private fun buildNotification(): Notification {
        // API 26+ needs a channel before posting. The channel id is packageName, and the builder
        // below must use the same id.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManger =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                packageName, "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableLights(true)
                // On API 26+, light colour, lights and badge are properties of the channel, so
                // they are set here rather than on the builder.
                lightColor = Color.BLUE
                setShowBadge(true)
            }
            notificationManger.createNotificationChannel(notificationChannel)
            Notification.Builder(applicationContext, packageName)
        } else Notification.Builder(applicationContext)
        // 使用builder 构建出 Notification 对象
        return builder.setSmallIcon(R.mipmap.ic_launcher2).setContentTitle(AppUtils.getAppName())
            .setContentText("正在后台运行").setContentIntent(
                PendingIntent.getActivity(
                    this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setWhen(System.currentTimeMillis()).build()
    }


}
