// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): only the members this app calls.
package me.hgj.jetpackmvvm.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/** The running application, as utilcode finds it (no manifest entry needed). */
val appContext: Application
    get() = Utils.getApp()
