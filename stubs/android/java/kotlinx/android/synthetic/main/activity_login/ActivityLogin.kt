// Stand-in for the Kotlin Android Extensions synthetic view accessors of activity_login
// (kotlinx.android.synthetic.main.activity_login): only the members this app calls.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obvarix.fourping.R

/**
 * Each of these properties calls findViewById on every access, whereas the Kotlin Android
 * Extensions plugin caches each view per activity.
 */
val Activity.head: ImageView get() = findViewById(R.id.head)
val Activity.rememberPwd: ImageView get() = findViewById(R.id.rememberPwd)
val Activity.ivShowPassword: ImageView get() = findViewById(R.id.ivShowPassword)
val Activity.account_login_psw: EditText get() = findViewById(R.id.account_login_psw)
val Activity.losePassword: TextView get() = findViewById(R.id.losePassword)
val Activity.login: Button get() = findViewById(R.id.login)
