/*
 * Sets up the new-password screen: the back arrow closes it, the header is sized from the screen
 * width, an eye toggle flips the password field's input type, and the button returns to sign-in.
 */
package com.obvarix.fourping

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.obvarix.fourping.databinding.ActivitySettingPwdBinding
import me.hgj.jetpackmvvm.ext.util.getScreenWidth

/**
 * Last step of retrieving a password: the new password field, then back to sign-in.
 */
class SettingPwdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        val binding = ActivitySettingPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivleft.setOnClickListener {
            finish()
        }
        // On a 1080 px wide screen the header becomes 1080 * 500 / 750 = 720 px; multiplying
        // before dividing keeps the integer result exact here.
        binding.head.post {
            val layoutParams = binding.head.layoutParams
            // Same 750:500 header ratio as RetrievePwdActivity.
            layoutParams.height = this.getScreenWidth() * 500 / 750
            binding.head.layoutParams = layoutParams
        }

        // Shows or hides the password.
        binding.ivShowPassword.setOnClickListener {
            // The view's selected state is the only record of whether the password is currently
            // shown.
            it.isSelected = !it.isSelected
            binding.accountLoginPsw.inputType = if (it.isSelected) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            binding.accountLoginPsw.setSelection(binding.accountLoginPsw.length())
        }

        // Back to sign-in.
        binding.login.setOnClickListener {
            // CLEAR_TOP drops any activities stacked above an existing LoginActivity, and finish()
            // closes this screen as well.
            startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }
}
