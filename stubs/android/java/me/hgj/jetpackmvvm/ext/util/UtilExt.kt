// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): only the members this app calls.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import com.google.gson.Gson

fun Any?.toJson(): String = Gson().toJson(this)

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("screenWidth")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels
