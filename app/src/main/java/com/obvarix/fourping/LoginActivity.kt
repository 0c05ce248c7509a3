/*
 * Login screen that first opens a VPN session through SFMobileSecuritySDK, then signs in to the
 * app's own server with Retrofit. A login tap checks both fields, shows a loading dialog and
 * starts password auth. The SDK reports back through the listener methods this activity
 * implements. On success, onAuthSuccess sends the form's username and encoded password to
 * loginLocal, saves the returned user data in SPUtils and opens MainActivity; every failure closes
 * the dialog and shows a toast. Form state lives in LoginViewModel, bound to the layout, and the
 * remember-password choice is written to SPUtils on each login tap.
 */
package com.obvarix.fourping

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.zhangping.fastjetpack.app.base.BaseAppActivity
import com.obvarix.fourping.databinding.ActivityLoginBinding
import com.garsadex.sdk.SFMobileSecuritySDK
import com.garsadex.sdk.base.SFAuthResultListener
import com.garsadex.sdk.base.SFAuthType
import com.garsadex.sdk.base.SFBaseMessage
import com.garsadex.sdk.base.SFRegetRandCodeListener
import com.garsadex.sdk.base.SFRegetSmsListener
import com.garsadex.sdk.base.SFSmsMessage
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.XUI
import kotlinx.android.synthetic.main.activity_login.*
import me.hgj.jetpackmvvm.ext.util.getScreenHeight
import me.hgj.jetpackmvvm.ext.util.toJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : BaseAppActivity<LoginViewModel, ActivityLoginBinding>(), SFAuthResultListener,
    SFRegetSmsListener, SFRegetRandCodeListener {
    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        XUI.initTheme(this)
        // Registers this activity as the SDK's auth listener on every creation, so auth results
        // reach the current instance.
        val instance: SFMobileSecuritySDK = SFMobileSecuritySDK.getInstance()
        instance.setAuthResultListener(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Time of the last back press that showed the exit hint; it stays 0 until the first press.
     */
    private var pressBackTime: Long = 0
    override fun onBackPressed() {
        val nowTime = System.currentTimeMillis()
        // Two presses within 2000 ms exit the app: a press at 10000 ms stores that time, and a
        // press at 11500 ms gives 1500 < 2000 and exits. A press at 12500 ms instead gives 2500,
        // which only shows the hint again.
        if (nowTime - pressBackTime < 2000) {
            AppUtils.exitApp()
        } else {
            pressBackTime = System.currentTimeMillis()
            ToastUtils.showShort("再按一次返回键退出")
        }
    }

    val permissionsGroup = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )
    /**
     * Called by the SDK once VPN auth succeeds; the account login to the app server is sent only
     * from here.
     */
    override fun onAuthSuccess(message: SFBaseMessage) {
        //vpn认证成功，跳转到本地认证
        val loginService = ServiceCreator.create(ApiService::class.java)
        // Fixed tenant, grant type, scope and type values go with the username and the encode()
        // result of the password. The call is queued, so this method returns before any reply
        // arrives.
        loginService.loginLocal(mViewModel.username.get(), encode(mViewModel.password.get()), "0000", "password","all","account").enqueue(object :
            Callback<UserInfoTwo> {
            override fun onResponse(call: Call<UserInfoTwo>, response: Response<UserInfoTwo>) {
                Log.d("初始数据",  "" + response.body()?.toJson())
                Log.d("初始数据2",  "" + response.code().toString())
                Log.d("初始数据3",  "" + response.toString())
                // On 200, the whole body is saved as JSON along with the user id, name and access
                // token. The dialog then closes after 1000 ms and MainActivity replaces this
                // screen, so back does not return to login.
                when (response.code()) {
                    200 -> {
                        SPUtils.getInstance().put("loginData", response.body()?.toJson())
                        SPUtils.getInstance().put("createUser",response.body()?.user_id)
                        SPUtils.getInstance().put("userName",response.body()?.user_name)
                        SPUtils.getInstance().put("access_token",response.body()?.access_token)
                        this@LoginActivity.changeLoadingTitle("vpn连接成功")
                        this@LoginActivity.dismissLoading(1000) {
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            finish()
                        }
                    }
                }
                // Second switch on the same code: 200 was handled above and does nothing here, 400
                // means a wrong account or password, and any other code counts as a network error.
                // Each failure closes the dialog and shows a centered toast.
                when (response.code()) {
                    400 ->{
                        this@LoginActivity.dismissLoading()
                        ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230)
                            .show("登录失败，账号或密码错误")
                    }
                    200 -> {}
                    else -> {
                        this@LoginActivity.dismissLoading()
                        ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230).show("网络异常")
                    }
                }
            }

            override fun onFailure(call: Call<UserInfoTwo>, t: Throwable) {
                Log.d("33333", t.message.toString())
                // No reply at all: close the dialog and show the network error on the UI thread.
                runOnUiThread {
                    this@LoginActivity.dismissLoading()
                    ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230).show("网络异常")
                }
            }
        })
        // 认证成功
        Log.e("认证成功", "成功")
    }

    /**
     * VPN auth failed: close the loading dialog so the user can tap login again.
     */
    override fun onAuthFailed(type: SFAuthType, message: SFBaseMessage) {
        // 认证失败
        ToastUtils.showShort("认证失败")
        this@LoginActivity.dismissLoading()
        Log.e("认证失败", "成功")
    }

    /**
     * Progress only changes the dialog title.
     */
    override fun onAuthProgress(type: SFAuthType, message: SFBaseMessage) {
        // 认证过程中的通知
        this@LoginActivity.changeLoadingTitle("vpn连接中")
    }

    override fun onRegetSmsCode(success: Boolean, message: SFSmsMessage) {
        // 重新获取短信验证码结果回调
    }

    override fun onRegetRandCode(success: Boolean, bytes: ByteArray, i: Int) {
        // 认证重新获取图片验证码回调
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        getMDatabind().vm = mViewModel
        // Posted so it runs after the header view is attached and laid out. Its height becomes
        // half the screen height, e.g. a 2400 px screen gives 1200 px.
        head.post(Runnable {
            val layoutParams: ViewGroup.LayoutParams =
                head.getLayoutParams()
            layoutParams.height = 50 * this.getScreenHeight() / 100
            head.setLayoutParams(layoutParams)
        })
        // 引入RxPermissions
        RxPermissions(this)

        // 权限申请
        PermissionUtils.permission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
            .callback { isAllGranted, granted, deniedForever, denied ->
                if (!isAllGranted) {
                    // A denied permission only triggers this warning; login stays usable.
                    ToastUtils.showShort("您拒绝了程序运行的必要权限，程序可能无法正常工作")
                }
            }
            .request()


        // Flips the remember flag, which the layout binds to the checkbox image.
        rememberPwd.setOnClickListener {
            mViewModel.rememberPwdImg.set(!mViewModel.rememberPwdImg.get())
        }
        // The selected state decides whether the password is shown or masked. Changing inputType
        // moves the cursor, so afterwards the cursor is put back at the end of the text.
        ivShowPassword.setOnClickListener {
            ivShowPassword.setSelected(!ivShowPassword.isSelected)
            if (ivShowPassword.isSelected) {
                account_login_psw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                account_login_psw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            account_login_psw.setSelection(account_login_psw.length())
        }
        losePassword.setOnClickListener {
            startActivity(Intent(this@LoginActivity, RetrievePwdActivity::class.java))
        }
        login.setOnClickListener {
            // Empty fields return early, so no VPN auth starts and the remembered values stay
            // unchanged.
            if (mViewModel.username.get().isNullOrEmpty()){
                ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230).show("请输入用户名")
                return@setOnClickListener
            }
            if (mViewModel.password.get().isNullOrEmpty()){
                ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230).show("请输入密码")
                return@setOnClickListener
            }else{
                this@LoginActivity.showLoading("正在登录中")
                startVpnAuth()
            }

            // Runs right after auth starts, whatever its later result. With remember on, the
            // username and password are saved; with it off, both are cleared to empty strings,
            // which LoginViewModel's init reads back.
            if (mViewModel.rememberPwdImg.get()){
                SPUtils.getInstance().put("username", mViewModel.username.get())
                SPUtils.getInstance().put("password", mViewModel.password.get())
                SPUtils.getInstance().put("rememberPwd", true)
            }else{
                SPUtils.getInstance().put("username", "")
                SPUtils.getInstance().put("password", "")
                SPUtils.getInstance().put("rememberPwd", false)
            }
        }
    }
    /**
     * Starts SDK password auth with fixed server settings; the result arrives later through
     * onAuthProgress, onAuthSuccess or onAuthFailed.
     */
    private fun startVpnAuth(){
        this@LoginActivity.changeLoadingTitle("正在登录中")
        val instance = SFMobileSecuritySDK.getInstance()
        instance.startPasswordAuth("https://203.0.113.10:60002/", "vpn_user", "<VPN_PASSWORD>")
        // Set as soon as the call returns, before any SDK callback.
        this@LoginActivity.changeLoadingTitle("vpn连接中")
    }
}
