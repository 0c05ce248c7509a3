/*
 * Runs the login screen. Tapping submit checks that both fields are filled in, encrypts the
 * password and posts it with the user number as JSON through a Retrofit Sapi client. On a code of
 * 200 it saves the reply and token in the default SPUtils store and opens MainActivity.
 * Permissions are requested at creation, and two back presses in quick succession exit the app.
 */
package com.obvarix.fourping

import MiriTro.MiriTroActivity
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lxj.xpopup.impl.LoadingPopupView
import com.obvarix.fourping.databinding.ActivityXiangYangLoginBinding
import gaode.API
import gaode.Sapi
import java.io.Serializable
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import me.hgj.jetpackmvvm.ext.util.toJson
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class XiangYangLoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityXiangYangLoginBinding
    /**
     * Milliseconds of the last back press that did not exit; it starts at zero, so the first press
     * can never exit.
     */
    private var pressBackTime: Long = 0
    private var retrofit: Retrofit? = null
    /**
     * Null until the first submit tap; every tap builds a new Retrofit and Sapi.
     */
    private var sapi: Sapi? = null
    val permissionsGroup = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )
    private var loadingPopupView: LoadingPopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityXiangYangLoginBinding.inflate(layoutInflater)
        // From API 21 the status bar is transparent and the layout extends beneath it; API 19 and
        // 20 use the translucent-status flag instead; older versions keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
        setContentView(binding.root)
        // Runs on every creation; a denial only shows a warning toast, and the screen stays
        // usable.
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE).callback(PermissionUtils.SingleCallback { isAllGranted, granted, deniedForever, denied ->
            if (!isAllGranted) {
                ToastUtils.showShort("您拒绝了程序运行的必要权限，程序可能无法正常工作")
                return@SingleCallback
            }
        }).request()

        findViewById<TextView>(R.id.tvsubmit).setOnClickListener {
            if (findViewById<EditText>(R.id.login_account_ed).text.isNullOrEmpty()){
                ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230).show("请输入用户名")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.login_account_ed1).text.isNullOrEmpty()){
                ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230).show("请输入密码")
                return@setOnClickListener
            }
            retrofit = Retrofit.Builder().baseUrl(API.basexiangyangAPI)
                .addConverterFactory(GsonConverterFactory.create()).build()
            sapi = retrofit!!.create(Sapi::class.java)

            val input = findViewById<EditText>(R.id.login_account_ed1).text.toString()

            // Only surrounding spaces are trimmed, so a password typed with leading or trailing
            // spaces is sent without them.
            val output = SecretUtil.encrypt(input.trim())
            var data = HashMap<String, String>()


            data.put("password", output)
            data.put("userNo", findViewById<EditText>(R.id.login_account_ed).text.toString().trim())
            val loginCall =
                sapi!!.getloginfo(MiriTroActivity.buildJsonBody(data))

            // enqueue runs the request off the main thread, and on Android Retrofit delivers both
            // callbacks on the main thread, so toasts and startActivity can be called directly.
            loginCall.enqueue(object : Callback<Logininfo> {

                override fun onResponse(
                    call: retrofit2.Call<Logininfo>,
                    response: Response<Logininfo>
                ) {

                    Log.d("请求成功", response.body().toJson())

                    // Retrofit gives a null body for non-2xx replies, which makes this comparison
                    // false, so HTTP errors also show the wrong-account toast.
                    if (response.body()?.code==200 )
                        {
                            ToastUtils.showShort("登录成功")

                            // 使用默认的 SharedPreferences 文件存储数据
                            val spUtils = SPUtils.getInstance()
                            // 将 Bean 对象转换为 JSON 字符串并存储
                            spUtils.put("loginData", response.body().toJson())
                            // If data is null nothing here is stored, but MainActivity still
                            // opens; userNo is saved under both createUser and userName.
                            response.body()?.data?.let { spUtils.put("access_token", it.token); spUtils.put("createUser", it.userNo); spUtils.put("userName", it.userNo) }
                            Log.e("ddddd",response.body().toJson())

                        startActivity(Intent(this@XiangYangLoginActivity, MainActivity::class.java))


                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230).show("登录失败，账号或密码错误")
                    }

                }

                // Reached on transport errors or when the reply cannot be converted to Logininfo.
                override fun onFailure(call: retrofit2.Call<Logininfo>, t: Throwable) {
                    Log.d("请求错误", "" + t)
                    ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230).show("网络异常")

                }
            })




        }

    }


    /**
     * Serializes obj with Gson twice, once for the debug log and once for the UTF-8 JSON body.
     */
    fun buildJsonBody(obj: Serializable): RequestBody {
        val gson = Gson()
        Log.d("jsonshujuX", gson.toJson(obj))

        return RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            gson.toJson(obj)
        )
    }


    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Zero-pads data to whole blocks, encrypts it with AES in CBC mode and returns the result as
     * Base64; any of the listed exceptions reaches the caller.
     */
    fun aesEncrypt(data: String): String {
        val key = "YOUR_AES_KEY_16B"  // 密钥
        val iv = "361DB34E68A4A9B3"   // 偏移量

        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        val blockSize = cipher.blockSize

        val dataBytes = data.toByteArray()
        val plaintextLength = dataBytes.size
        // 补零到块长度的整数倍
        val plaintext = if (plaintextLength % blockSize != 0) {
            val paddingLength = blockSize - (plaintextLength % blockSize)
            val paddedPlaintext = ByteArray(plaintextLength + paddingLength)
            System.arraycopy(dataBytes, 0, paddedPlaintext, 0, plaintextLength)
            paddedPlaintext
        } else {
            dataBytes
        }
        // The strings are encoded with the default charset; AES needs a 16, 24 or 32-byte key and
        // a 16-byte IV, otherwise init throws.
        val keyBytes = key.toByteArray()
        val keySpec = SecretKeySpec(keyBytes, "AES")

        val ivBytes = iv.toByteArray()
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(ivBytes))

        val encryptedBytes = cipher.doFinal(plaintext)

        return EncodeUtils.base64Encode2String(encryptedBytes)
    }


    override fun onBackPressed() {
        // A press at 10000 ms stores the time and shows a toast; a second press at 11500 ms exits,
        // while one at 12500 ms restarts the two-second window.
        if (System.currentTimeMillis() - pressBackTime < 2000) {
            AppUtils.exitApp()
        } else {
            pressBackTime = System.currentTimeMillis()
            ToastUtils.showShort("再按一次返回键退出")
        }
    }

}
