/*
 * Hosts the app's web portal in an AgentWeb WebView and exposes a JavaScript bridge named
 * "android". Through it the page reads location, compass angle, login data and cached key/value
 * pairs, previews files, opens native screens, starts Rong calls and launches AMap navigation.
 * initView requests permissions, builds the WebView, and starts the sensor helper and a 15-second
 * background location client; the latest fix is kept in currentLocation for requestLocation. File
 * previews go through the view model's download, whose states createObserver reports back to the
 * page through onPreviewFileResult before opening the file in a system viewer. The WebView client
 * sends off-site links to the system browser, and the chrome client turns file inputs into a photo
 * popup or a document picker.
 */
package com.obvarix.fourping

import MiriTro.MiriTroActivity
import KeyFloodControl.KeyFloodControlActivity
import PrideZo.PrideZoActivity
import Transport.TtransportActivity
import VideoMonitor.VideoActivity
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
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
import com.github.zhangping.fastjetpack.callback.CommonCallback
import com.github.zhangping.fastjetpack.callback.SimpleXPopupCallback
import com.github.zhangping.fastjetpack.js.jsinterface.H5Response
import com.github.zhangping.fastjetpack.js.jsinterface.model.Location
import com.github.zhangping.fastjetpack.ui.popup.PhotoSelectPopup
import com.github.zhangping.fastjetpack.utils.SensorEventHelper
import com.google.gson.GsonBuilder
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.obvarix.fourping.databinding.ActivityMainBinding
import gaode.API
import gaode.PipeNetworkPatrolActivity
import gaode.Sapi
import io.rong.callkit.RongCallKit
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import java.io.File
import java.io.Serializable
import me.hgj.jetpackmvvm.ext.download.DownloadResultState
import me.hgj.jetpackmvvm.ext.util.toJson
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainActivity : BaseAppActivity<MainViewModel, ActivityMainBinding>() {

    private val TAG = "MainActivity"
    private lateinit var agentWeb: AgentWeb
    /**
     * Set to true only by the page through needBackConfirm(), and cleared by startLoginPage or
     * after the confirm dialog is accepted; while true, onKeyDown shows a confirm dialog instead
     * of handling back directly.
     */
    private var needBackConfirm = false
    private lateinit var photoSelectPopup: PhotoSelectPopup
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Time of the last progress title update, used to show at most one update per second; it
     * starts at 0, so the first progress event always shows.
     */
    private var lastDownloadTime: Long = 0

    //定位初始化
    private val locationClient: AMapLocationClient by lazy { AMapLocationClient(applicationContext) }
    /**
     * Last successful fix from the location listener; null until the first fix arrives, in which
     * case requestLocation returns its success response with no data.
     */
    private var currentLocation: Location? = null

    private var userinfodata: gaode.UserInfo.DataBean? = null
    private var createUser:String?=null
    /**
     * userno, username and userphone are filled by the first successful user lookup in loginrong,
     * so later calls skip that request.
     */
    private var userno:String?=null
    private var username:String?=null
    private var userphone:String?=null
    private var rongstate:String?=null
    /**
     * Written asynchronously by the token callback in loginrong and used by setrongvideo and
     * setrongphone when Rong is not connected, so those calls see the token only after a loginrong
     * response has arrived.
     */
    var rongyuntoken: String? = null


    override fun layoutId() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, R.color.C3B7B7.getColorById(), true)
        super.onCreate(savedInstanceState)

    }
    /**
     * Both are rebuilt on every loginrong call.
     */
    private var retrofit:Retrofit?=null
    private var sapi:Sapi?=null
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The request is asynchronous and its callback only shows a toast on denial; setup below
        // continues either way, and requestLocation checks the permission again when asked.
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
            .callback { isAllGranted, _, _, _ ->
                if (!isAllGranted) {
                    ToastUtils.showShort("您拒绝了程序运行的必要权限，程序可能无法正常工作")
                    return@callback
                }
            }.request()
        // The WebView fills R.id.web, and registering MainAndroidInterface under "android" lets
        // page scripts call its annotated methods; the two custom clients keep foreign links out
        // of the page and handle file inputs.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<LinearLayout>(R.id.web)!!,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(R.color.blue1.getColorById())
            .addJavascriptInterface("android", MainAndroidInterface())
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .createAgentWeb().ready().go("https://portal.example:8083/login")
        // Applied after go(), so later loads always fetch from the network instead of the WebView
        // cache.
        agentWeb.webCreator.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE // 设置 缓存模式

        photoSelectPopup = PhotoSelectPopup(this)

        // Registered here and unregistered in onDestroy; requestLocationAngle reads its angle.
        sensorHelper = SensorEventHelper(this)
        sensorHelper!!.registerSensorListener()

        startLocationService()
    }

    private var sensorHelper: SensorEventHelper? = null

    @SuppressLint("all")
    private fun startLocationService() {
        //接收定位
        locationClient.setLocationOption(AMapLocationClientOption().apply { interval = 15000L })
        // Only successful fixes replace currentLocation; null or failed results leave the previous
        // fix in place, so the page may receive an older position.
        locationClient.setLocationListener {
            if (it != null && it.errorCode == AMapLocation.LOCATION_SUCCESS) {
                val province = it.province
                val city = it.city
                val district = it.district
                val aoiName = it.aoiName
                val poiName = it.poiName
                val street = it.street
                val latitude = it.latitude
                val longitude = it.longitude
                currentLocation = Location(province,city,district,aoiName,poiName,street,latitude,longitude)
                LogUtils.json(currentLocation)
            }
        }
        // Attaches the notification from buildNotification under id 2001 so updates continue in
        // the background; startLocation runs after the option and listener are set so the first
        // fix is delivered.
        locationClient.enableBackgroundLocation(2001, buildNotification())
        locationClient.startLocation()
    }

    private var pressBackTime = 0L

    /**
     * Reached only when onKeyDown passes the back key to the base class. Two presses within 2000
     * ms exit: a press at 10000 stores the time, one at 11500 (difference 1500) exits, while one
     * at 12500 (difference 2500) just restarts the window and shows the toast again.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - pressBackTime < 2000) {
            AppUtils.exitApp()
        }
        else {
            pressBackTime = System.currentTimeMillis()
            ToastUtils.showShort("再按一次返回键退出")
        }
    }

    override fun createObserver() {
        //文件下载状态
        mViewModel.downloadData.observe(this) {
            // Turns view model download states into loading dialog updates and onPreviewFileResult
            // callbacks to the page.
            when(it) {
                is DownloadResultState.Pending -> showLoading("开始下载")
                is DownloadResultState.Progress -> {
                    val currTime = System.currentTimeMillis()
                    // Progress events at 400 ms and 1100 ms after the last update: the first is
                    // skipped, the second updates the title and resets the time.
                    if (currTime - lastDownloadTime < 1000)return@observe
                    changeLoadingTitle("下载中${it.progress}%")
                    lastDownloadTime = currTime
                }
                is DownloadResultState.Success -> {
                    // The page is told about success before the file is opened; when a loading
                    // dialog is up, it is retitled and the file opens after a 1000 ms delayed
                    // dismissal.
                    agentWeb.jsAccessEntrace.quickCallJs("onPreviewFileResult", H5Response<Any>().toJson())
                    if (isShowLoading()) {
                        changeLoadingTitle("正在打开")
                        dismissLoading(1000) { openFileBySystem(it.filePath) }
                    }
                    else {
                        openFileBySystem(it.filePath)
                    }
                }
                is DownloadResultState.Error -> {
                    dismissLoading()
                    ToastUtils.showShort("下载失败：${it.errorMsg}")
                    // Error code 203 tells the page the download failed, after the dialog is
                    // closed and a toast shows the message.
                    agentWeb.jsAccessEntrace.quickCallJs("onPreviewFileResult", H5Response<Any>(203,"download file fail").toJson())
                }
            }
        }
    }

    inner class MainAndroidInterface {
        //此处java当参数和返回值类型 需要和js中方法调用一致
        @JavascriptInterface
        fun requestLocation(): String {
            // Returns JSON with code 201 when the location permission is missing and 202 when the
            // client has not started; otherwise data carries currentLocation, which may still be
            // null.
            var h5r = H5Response<Any>()
            if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                h5r.code = 201
                h5r.msg = "no permission or requesting permission"
            }
            else if (!locationClient.isStarted) {
                h5r.code = 202
                h5r.msg = "location service start fail"
            }
            else {
                h5r.data = currentLocation
            }
            LogUtils.json(h5r.toJson())
            return h5r.toJson()
        }
        @JavascriptInterface
        fun requestLocationAngle(): Float {
            // 0 when the sensor helper has not been created.
            return sensorHelper?.angle ?: 0f
        }
        @JavascriptInterface
        fun getLoginInfo(): String {
            Log.e("获取到的用户信息",SPUtils.getInstance().getString("loginData"))
            // Returns the raw string saved under "loginData", or an empty string when nothing is
            // stored.
            return SPUtils.getInstance().getString("loginData")
        }
        @JavascriptInterface
        fun startLoginPage() {
            // Cleared first so the back confirm dialog does not survive this screen; CLEAR_TOP
            // plus finish leaves the login screen in place of this activity.
            needBackConfirm = false
            startActivity(
                Intent(this@MainActivity, XiangYangLoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }
        @JavascriptInterface
        fun needBackConfirm() {
            needBackConfirm = true
        }
        @JavascriptInterface
        fun previewFile(id: String, fileName: String) {
            // checkPreviewFileParams has already reported code 201 or 202 to the page when it
            // returns false.
            if (!checkPreviewFileParams(fileName)) return
            val basePath = getBasePath()
            // Names whose canonical path leaves the download folder, such as "../a.pdf", are
            // rejected with code 201 before any download starts.
            if (!isInBaseFolder(basePath, fileName)) {
                agentWeb.jsAccessEntrace.quickCallJs("onPreviewFileResult", H5Response<Any>(201, "invalid fileName").toJson())
                return
            }
            // The id serves both as the key in the download URL and as the download tag.
            mViewModel.downloadFile(
                Constant.getUrlDownloadFile(id),
                path = basePath,
                tag = id,
                fileName = fileName
            )
        }
        @JavascriptInterface
        fun previewFile(url: String) {
            if (!checkPreviewFileParams(url)) return
            // The last path segment becomes both tag and file name, for example ".../docs/a.pdf"
            // gives "a.pdf".
            val fileName = url.split("/").last()
            mViewModel.downloadFile(url, getBasePath(), fileName, fileName)
        }

        @JavascriptInterface
        fun putData(key: String, value: String): Boolean {
            // Always reports true to the page.
            CacheDiskStaticUtils.put(key, value)
            return true
        }

        @JavascriptInterface
        fun getData(key: String): String {
            // Missing keys give an empty string.
            return CacheDiskStaticUtils.getString(key, "")
        }

        @JavascriptInterface
        fun removeData(key: String?): Boolean {
            // A null or empty key clears the whole disk cache; any other key removes just that
            // entry.
            return if (key.isNullOrEmpty()) CacheDiskStaticUtils.clear() else CacheDiskStaticUtils.remove(key)
        }
        @JavascriptInterface
        fun gokeyfloodcontrol(){
            Log.e("调用了该方法","1221212121")

            //跳转页面
            startActivity(Intent().setClass(this@MainActivity,KeyFloodControlActivity::class.java))
            // Finishing removes this screen from the back stack, unlike goriverpatrol and
            // gopipenetworkpatrol, which leave it below the new screen.
            finish()
        }

       //跳转河道巡查
       @JavascriptInterface
       fun goriverpatrol(){
           Log.e("调用了该方法","河道巡查界面")

           //跳转页面
           startActivity(Intent().setClass(this@MainActivity,PrideZoActivity::class.java))
       }
@JavascriptInterface
fun gopipenetworkpatrol(){
    Log.e("调用了该方法","1221212121")
    //跳转页面
    startActivity(Intent().setClass(this@MainActivity,PipeNetworkPatrolActivity::class.java))
}
        //视频监控
        @JavascriptInterface
        fun govideomonitoring(haikangtoken:String,haikangcode:String){
            Log.e("调用了该方法","1221212121")
            var intent=Intent()
            intent.putExtra("haikangtoken",haikangtoken)
            intent.putExtra("haikangcode",haikangcode)
            // haikangcode is sent under both "haikangcode" and "indexcode".
            intent.putExtra("indexcode",haikangcode)
            intent.setClass(this@MainActivity, VideoActivity::class.java)
            Log.e("haikangcode",haikangcode)
            //跳转页面
            startActivity(intent)
        }
        //行业物资运输取保存物资运输工单id,运输查看的界面
        @JavascriptInterface
        fun gomaterialtransport(transportid:String){
            Log.e("调用了该方法","物资运输界面"+transportid)

            var intent=Intent()
            // The transport order id goes as an extra, and this activity finishes after the
            // transport screen starts.
            intent.putExtra("transportid",transportid)
            intent.setClass(this@MainActivity, TtransportActivity::class.java)
            //跳转页面
            startActivity(intent)
            finish()
        }
        //防汛排涝处置
        @JavascriptInterface
        fun gofloodcontrolresponse(projectnameqian:String,state:String){
            Log.e("调用了该方法","防汛排涝界面")
            Log.d("取值","前端传递的项目名称："+projectnameqian+"前端传递的state"+state)


            //设置本地缓存取值,用于前端传参到原生页面取用
            SPUtils.getInstance().put("projectnameqian",projectnameqian,)

            // Both values reach the next screen through SPUtils rather than intent extras; note
            // that state is stored under the key "idqian".
            SPUtils.getInstance().put("idqian",state)

            var intent=Intent()

            intent.setClass(this@MainActivity, MiriTroActivity::class.java)
            //跳转页面
            startActivity(intent)

        }

        //取用融云token的方法  bearer userior userinfo
        @JavascriptInterface
        fun loginrong(){
            //设置融云token
            retrofit=Retrofit.Builder()
                .baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            // The user lookup below uses execute(), so it blocks the calling bridge thread, while
            // the token request is queued asynchronously. Both send the stored access_token with a
            // "bearer " prefix.
            sapi=retrofit!!.create(Sapi::class.java)
            //用户id

            var params=HashMap<String,String>()
            createUser=SPUtils.getInstance().getString("createUser")
            // The lookup runs only while userno is unknown; it uses the stored "createUser" id and
            // caches account, name and phone from the response body.
            if (userno == null) sapi!!.getuserinfo(hashMapOf("userId" to createUser.toString()), "bearer " + SPUtils.getInstance().getString("access_token"))
                .execute().body()?.data?.let { userno = it.account; username = it.name; userphone = it.phone }
            // If any of the three values is still null, the method returns without requesting a
            // token and without telling the page.
            params["userNo"]=userno ?: return
            params["userName"]=username ?: return
            params["phone"]=userphone ?: return

            val getrongyuntoken = sapi!!.getusertoken(
                "bearer " + SPUtils.getInstance().getString("access_token"),
                buildJsonBody(params)
            )
            getrongyuntoken.enqueue(object : Callback<Ronjson> {
                override fun onResponse(call: Call<Ronjson>, response: Response<Ronjson>) {
                    Log.d("loginrong", "code: ${response.code()}")
                    // The token becomes null when the response has no body or no data, which
                    // leaves the call methods without a usable token.
                    rongyuntoken = response.body()?.data?.token
                }

                override fun onFailure(call: Call<Ronjson>, t: Throwable) {
                    Log.e("loginrong", t.toString())
                }
            })
        }

        /**
         * Serializes with HTML escaping turned off, so characters such as <, > and & stay literal,
         * and sends the result as a UTF-8 JSON body.
         */
        fun buildJsonBody(`object`: Serializable): RequestBody {
            val gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()

            Log.d("jsonshujuX", gson.toJson(`object`))

            return RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                gson.toJson(`object`)
            )
        }
        @JavascriptInterface
        fun setrongvideo(rongyuntoken:String,targetId:String) {
            Log.d("setrongvideo", rongyuntoken+"融云视频电话呼叫方")
            Log.d("setrongvideo",targetId+"融云视频电话被呼方")
            val rongyunstate = RongIM.getInstance().currentConnectionStatus
            if (rongyunstate.value==0){
                run {
                    RongCallKit.startSingleCall(
                        this@MainActivity,
                        targetId,
                        RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO
                    )
                }
            }else{
                RongIMClient.connect(this@MainActivity.rongyuntoken, object : RongIMClient.ConnectCallback{
                    override fun onSuccess(s: String) {
                        run {
                            RongCallKit.startSingleCall(
                                this@MainActivity,
                               targetId,
                                RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO
                            )
                        }
                    }
                    override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                        ToastUtils.showShort("连接融云 IM 服务失败，code = $errorCode")
                    }

                    override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus?) {

                    }
                })
            }
        }
        //融云语音电话
        @JavascriptInterface
        fun setrongphone(rongyuntoken:String,targetId:String) {
            Log.d("setrongphone", rongyuntoken+"融云语音电话呼叫方")
            Log.d("setrongphone",targetId+"融云语音电话被呼方")

            // Same flow as setrongvideo but starts an audio call; the token argument is again only
            // logged.
            val rongyunstate = RongIM.getInstance().currentConnectionStatus
            if (rongyunstate.value==0){

                run {
                    RongCallKit.startSingleCall(
                        this@MainActivity,
                        targetId,
                        RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO
                    )
                }

            }else{
                RongIMClient.connect(this@MainActivity.rongyuntoken, object : RongIMClient.ConnectCallback{
                    override fun onSuccess(s: String) {

                        run {
                                RongCallKit.startSingleCall(
                                    this@MainActivity,
                                    targetId,
                                    RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO
                                )
                        }
                    }
                    override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                        ToastUtils.showShort("连接融云 IM 服务失败，code = $errorCode")
                    }

                    override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus?) {

                    }
                })
            }
        }
        //开启导航页面的设置,可根据坐标
        @JavascriptInterface
        fun mapnavigation(address_start:String,latitude_start:String,longitude_start:String,
                          address_end:String,latitude_end:String,longitude_end:String){
            // Marks the privacy notice as shown and agreed, which the AMap SDK checks before its
            // map and navigation components run.
            MapsInitializer.updatePrivacyShow(this@MainActivity,true,true)
            MapsInitializer.updatePrivacyAgree(this@MainActivity,true)

            Log.d("收到的数据","${latitude_start}/${longitude_start}/${latitude_end}/${longitude_end}")
            //起点
            val start = Poi(address_start, LatLng(latitude_start.toDouble(), longitude_start.toDouble()), "")
            //终点
            val end = Poi(address_end, LatLng(latitude_end.toDouble(), longitude_end.toDouble()), "")

            // 起终点均有经纬度的导航
            val mAmapNaviParam = AmapNaviParams(
                start, null, end,
                AmapNaviType.DRIVER, AmapPageType.ROUTE)
            AmapNaviPage.getInstance().showRouteActivity(
                applicationContext, mAmapNaviParam, null
            )
        }



    }

    /**
     * Canonical paths resolve ".." and links before comparing. The separator is added so that a
     * sibling like "/a/files2" does not pass as inside "/a/files": with base "/a/files",
     * "sub/x.pdf" passes, while "../x.pdf" resolves to "/a/x.pdf" and fails.
     */
    private fun isInBaseFolder(basePath: String, fileName: String): Boolean {
        val base = File(basePath).canonicalFile
        val target = File(base, fileName).canonicalFile
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        return target.path.startsWith(prefix)
    }

    /**
     * A name needs a dot, and the text after its last dot must map to a MIME type, for example
     * "a.pdf" is looked up as ".pdf"; each failure is reported to the page before false is
     * returned.
     */
    private fun checkPreviewFileParams(fileNameOrUrl: String): Boolean {
        val h5r = H5Response<Any>()
        if (!fileNameOrUrl.contains(".")) {
            h5r.code = 201
            h5r.msg = "invalid fileName"
            agentWeb.jsAccessEntrace.quickCallJs("onPreviewFileResult", h5r.toJson())
            return false
        }
        val suffix = fileNameOrUrl.split(".").last()
        val mime = FileMimeMap.getFileMime(".$suffix")
        if (mime == null) {
            h5r.code = 202
            h5r.msg = "unsupported file type"
            agentWeb.jsAccessEntrace.quickCallJs("onPreviewFileResult", h5r.toJson())
            return false
        }
        return true
    }

    /*用系统应用打开文件*/
    private fun openFileBySystem(filePath: String){
        val type = filePath.split(".").last()
        val file = File(filePath)
        val mime = FileMimeMap.getFileMime(".$type")
        val intent = Intent()
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "com.obvarix.fourping.fileprovider", file)
            .apply {
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
        else {
            Uri.fromFile(file)
        }

        intent.action = Intent.ACTION_VIEW
        // Required because the viewer may start outside this task, and a missing viewer only shows
        // a toast.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(uri, mime)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("没有可以打开该文件的应用")
        }
    }

    /**
     * The request-based overload intercepts only main-frame navigations and returns true when
     * openIfForeign has handed the link off. The legacy overload loads same-site URLs itself and
     * always returns true.
     */
    private val webViewClient = object: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return request != null && request.isForMainFrame && openIfForeign(view, request.url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!openIfForeign(view, Uri.parse(url))) view?.loadUrl(url!!)
            return true
        }
    }

    /* 其他站点的链接交给系统浏览器打开，不在带有 android 接口的页面中加载 */
    private fun openIfForeign(view: WebView?, uri: Uri): Boolean {
        // With no current page URL, the link stays in the WebView. Non-http(s) schemes also stay,
        // as do links with the same scheme, case-insensitive host and port as the current page.
        val page = Uri.parse(view?.url ?: return false)
        if (uri.scheme !in listOf("http", "https") || uri.scheme == page.scheme && uri.host.equals(page.host, true) && uri.port == page.port) return false
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            LogUtils.e(e)
        }
        // True even when no browser exists, so a foreign link is never loaded in the page that has
        // the bridge.
        return true
    }
    private val webChromeClient = object: com.just.agentweb.WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams
        ): Boolean {
            val acceptType = fileChooserParams.acceptTypes
            if (acceptType[0] == "image/*") {
                // Stays true until a button is pressed, so closing the popup without a choice
                // answers the callback with null exactly once.
                var needCallbackOnDismiss = true
                photoSelectPopup.setOnClickCallback(object: CommonCallback<BasePopupView> {//显示选择图片的界面
                    override fun onClickView(v: View?, t: BasePopupView?) {
                        needCallbackOnDismiss = false
                        dismissPopup()
                        when(v?.id) {
                            R.id.btnTakePhoto -> {
                                PermissionUtils.permission(Manifest.permission.CAMERA)
                                    .callback { isAllGranted, _, _, _ ->
                                        if (isAllGranted) {
                                            // The taken photo is returned as a one-element array;
                                            // a denied camera permission answers null instead.
                                            this@MainActivity.launchTakePhoto { filePath ->
                                                filePathCallback.onReceiveValue(arrayOf(filePath))
                                            }
                                        }
                                        else {
                                            filePathCallback.onReceiveValue(null)
                                        }
                                    }.request()
                            }
                            // btnAlbum picks a single image and btnAlbumM allows several; both
                            // pass the chosen URIs on as an array.
                            R.id.btnAlbum -> launchPhotoFromAlbum(false) { filePath ->
                                filePathCallback.onReceiveValue(filePath.toTypedArray())
                            }
                            R.id.btnAlbumM ->{
                                return launchPhotoFromAlbum(true) { filePathArray->
                                    filePathCallback.onReceiveValue(filePathArray.toTypedArray())
                                }
                            }
                        }
                    }
                })
                showCustomPopup(photoSelectPopup, object : SimpleXPopupCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        if (needCallbackOnDismiss) {
                            filePathCallback.onReceiveValue(null)
                        }
                    }
                })
                return true
            }
            if (acceptType[0] == "file/*") {
                // The callback is kept for onActivityResult, which must use the same request code
                // 1001.
                this@MainActivity.filePathCallback = filePathCallback
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    startActivityForResult(this, 1001)
                }
                return true
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }


    }
    /**
     * While a confirm is pending, back is consumed and a dialog shown; accepting clears the flag
     * and lets the WebView go back, or else falls through to base handling and the double-press
     * exit. Otherwise the WebView gets the key first.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && needBackConfirm) {
            XPopup.Builder(this)
                .asConfirm("", "确定要退出当前页面吗？") {
                    needBackConfirm = false
                    if (!agentWeb.handleKeyEvent(keyCode, event)) {
                        super.onKeyDown(keyCode, event)
                    }
                }.show()
            return true
        }
        if (agentWeb.handleKeyEvent(keyCode, event))return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * From Android O, a channel whose id is the package name is created before the builder uses
     * it; creating an existing channel again does not duplicate it. Tapping the notification opens
     * MainActivity.
     */
    private fun buildNotification(): Notification {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = packageName
            val channel = NotificationChannel(channelId, "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)       //设置提示灯
            channel.lightColor = Color.BLUE  //设置提示灯颜色
            channel.setShowBadge(true)       //显示logo
            nm.createNotificationChannel(channel)
            builder = Notification.Builder(applicationContext, channelId) //与channelId对应
        } else {
            builder = Notification.Builder(applicationContext)
        }
        builder.setSmallIcon(R.mipmap.ic_launcher2)
            .setContentTitle(AppUtils.getAppName())
            .setContentText("正在后台运行")
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
            .setWhen(System.currentTimeMillis())
        return builder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates and releases the sensor listener that initView registered.
        locationClient.onDestroy()
        sensorHelper?.unRegisterSensorListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            // A successful pick answers with a single URI; cancel answers null, so the page's file
            // input is reset.
            filePathCallback?.onReceiveValue(if (resultCode == Activity.RESULT_OK) arrayOf(data!!.data!!) else null)
        }
    }

}
