/*
 * A blank view whose height is always exactly the status bar height, while its width is measured
 * normally. Placed at the top of a layout, it keeps content clear of a transparent status bar.
 */
package com.obvarix.fourping

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.BarUtils

/*自定义View 动态获取状态栏高度*/
class StatusBarView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    //使用by lazy保证该属性只在使用到的时候才会初始化
    private val statusBarHeight: Int by lazy {
        //在这里获取状态栏高度
        BarUtils.getStatusBarHeight()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //设置当前StatusBarView 的宽高，其中宽度使用系统默认的测量宽度，高度使用我们上面的到的状态栏高度
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                statusBarHeight,
                MeasureSpec.EXACTLY
            )
        )
    }

}
