/*
 * Holds the login form state that the login layout binds to two-way. On creation it prefills the
 * username and remember flag from SPUtils, and restores the password only when that flag is true.
 * The version text is replaced by the installed app's version name. login() builds the account
 * request fields through createRequestBody and logs loginLiveData.
 */
package com.obvarix.fourping

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.github.zhangping.fastjetpack.app.base.BaseAppViewModel
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.state.ResultState

class LoginViewModel : BaseAppViewModel() {
    val username = ObservableField<String?>()
    val password = ObservableField<String?>()
    val rememberPwdImg = ObservableBoolean(false)
    /**
     * The default text is always overwritten in init.
     */
    val version = ObservableField<String?>("Version 1.0.0")
    val loginLiveData = MutableLiveData<ResultState<UserInfo>>()

    init {
        username.set(SPUtils.getInstance().getString("username", ""))
        rememberPwdImg.set(SPUtils.getInstance().getBoolean("rememberPwd", false))
        // Matches the activity, which clears the stored password to an empty string whenever
        // remember is off.
        if (rememberPwdImg.get()){
            password.set(SPUtils.getInstance().getString("password", ""))
        }
        version.set("Version " + AppUtils.getAppVersionName())
    }
    fun login() {
        createRequestBody {
            put("username", username.get())
            put("password", password.get())
            put("tenantId", "000000")
            put("grant_type","password")
            put("scope","all")
            put("type","account")
        }
        Log.d("JetpackMvvm", "login11: "+loginLiveData.toJson())

    }
}
