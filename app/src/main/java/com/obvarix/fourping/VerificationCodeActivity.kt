/*
 * Shows a screen with a back arrow that closes it, a header image whose height is set from the
 * screen width, and a button that opens SettingPwdActivity.
 */
package com.obvarix.fourping

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import me.hgj.jetpackmvvm.ext.util.getScreenWidth

class VerificationCodeActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        BarUtils.transparentStatusBar(this)
        val imv = findViewById<ImageView>(R.id.ivleft)
        imv.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.head).apply {
            post{
                val layoutParams = this@VerificationCodeActivity.findViewById<ImageView>(R.id.head).layoutParams
                // Integer maths keeps a 750:500 width-to-height ratio, multiplying before dividing
                // so less is lost: a 1080-pixel-wide screen gives 1080*500/750 = 720.
                layoutParams.height =  getScreenWidth(this@VerificationCodeActivity) *500/750
                // Assigning the params back makes the view request a new layout with the new
                // height.
                this@VerificationCodeActivity.findViewById<ImageView>(R.id.head).layoutParams = layoutParams;
            }
        }

        val login = findViewById<Button>(R.id.login)
        login.setOnClickListener {
            // This screen is not finished here, so pressing back on the next screen returns to it.
            startActivity(Intent(this,SettingPwdActivity::class.java))
        }
    }

}
