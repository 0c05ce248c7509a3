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
            // Deferred with post so the header's layout params exist before they are changed.
            post{
                val layoutParams = this@VerificationCodeActivity.findViewById<ImageView>(R.id.head).layoutParams
                // Keeps a 750:500 aspect ratio; multiplying before dividing keeps integer
                // precision, e.g. width 1080 gives 720.
                layoutParams.height =  getScreenWidth(this@VerificationCodeActivity) *500/750
                // Assigning the params back makes the header lay out again at the new height.
                this@VerificationCodeActivity.findViewById<ImageView>(R.id.head).layoutParams = layoutParams;
            }
        }

        val login = findViewById<Button>(R.id.login)
        login.setOnClickListener {
            startActivity(Intent(this,SettingPwdActivity::class.java))
        }
    }

}
