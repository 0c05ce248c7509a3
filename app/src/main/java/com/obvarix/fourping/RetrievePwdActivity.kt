/*
 * Lets the user enter a phone number to retrieve a password. The entry is checked on the button
 * tap: an empty field and a malformed number each show a centred toast and stop there. A valid
 * number opens VerificationCodeActivity.
 */
package com.obvarix.fourping

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.regex.Pattern
import me.hgj.jetpackmvvm.ext.util.getScreenWidth

class RetrievePwdActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before setContentView so the layout draws beneath the status bar.
        BarUtils.transparentStatusBar(this)
        setContentView(R.layout.activity_retrieve_pwd)
        var imv = findViewById<ImageView>(R.id.ivleft)
        imv.setOnClickListener {
            this.finish()
        }
        // Posted so it runs after the view is attached, keeping the header image at a 750:500
        // aspect ratio.
        findViewById<ImageView>(R.id.head).post {
            val layoutParams = findViewById<ImageView>(R.id.head).layoutParams
            // For example, a width of 1080 gives 1080 * 500 / 750 = 720 px. The multiplication
            // happens first, so the integer division loses little precision.
            layoutParams.height = this.getScreenWidth() * 500 / 750
            findViewById<ImageView>(R.id.head).layoutParams = layoutParams
        }

        val login = findViewById<Button>(R.id.login)
        val edittextphone = findViewById<EditText>(R.id.account_login_psw)
        val ivShowPassword = findViewById<ImageView>(R.id.ivShowPassword)

        // Tapping this icon clears the phone number field.
        ivShowPassword.setOnClickListener {
            edittextphone.setText("")
        }


        login.setOnClickListener {
            when {
                // Only a truly empty field lands here. Whitespace-only input falls through to the
                // regex, which rejects it.
                edittextphone.text.isNullOrEmpty() -> {
                    // Shifts the toast 230 px up from the vertical centre.
                    ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230)
                        .show("请输入手机号")
                    return@setOnClickListener
                }
                //手机号码
                !regexPhone(edittextphone.text.toString()) -> {
                    ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, -230)
                        .show("手机号格式不正确")
                    return@setOnClickListener
                }
                else -> {
                    //成功跳转
                    startActivity(Intent(this, VerificationCodeActivity::class.java))
                }


            }
        }

    }

    /**
     * 使用正则表达式校验手机号
     *
     * @param phone 手机号
     * @return 格式是否正确
     */
    fun regexPhone(phone: String): Boolean {
        val mainRegex =
            "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,1,2,3,5-9])|(177))\\d{8}\$"
        val p = Pattern.compile(mainRegex)
        val m = p.matcher(phone)
        return m.matches()
    }

}
