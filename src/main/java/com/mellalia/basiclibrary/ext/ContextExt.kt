/*
 * Context extensions that convert between dp, sp and pixels using the display density or scaled
 * density. They also read the default display's width and height in pixels through WindowManager.
 */
package com.mellalia.basiclibrary.ext

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 在Kotlin中，当你声明一个文件级别的扩展函数时，这个函数会被放到一个名为原文件名+"Kt"的静态类中。
 */

fun Context.dp2px(dpValue: Float): Float {
    val scale = resources.displayMetrics.density
    // Adds 0.5 as if rounding but returns a Float without truncating, so 10dp at density 2.0 gives
    // 20.5, not 20.
    return dpValue * scale + 0.5f
}

fun Context.px2dp(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before toInt rounds to nearest for non-negative input: 31px at density 2.0 gives
    // 15.5 + 0.5 = 16.
    return (pxValue / scale + 0.5f).toInt()
}

///////////////////////////////////////////////////////////////////////////
// 单位转换
///////////////////////////////////////////////////////////////////////////

fun Context.sp2px(spValue: Float): Int {
    // scaledDensity includes the user's font scale, so sp results change with the system font size
    // setting.
    val fontScale = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5F).toInt()
}

fun Context.px2sp(pxValue: Float): Int {
    val fontScale = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5F).toInt()
}

///////////////////////////////////////////////////////////////////////////
// 屏幕宽高
///////////////////////////////////////////////////////////////////////////

fun Context.getScreenWidth(): Int {
    // Uses the default display's metrics; the cast throws if the service is not a WindowManager.
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
}

fun Context.getScreenHeight(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
}
