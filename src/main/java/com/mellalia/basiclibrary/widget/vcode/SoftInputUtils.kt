/*
 * Gives the vcode package a keyboard call that forwards unchanged to KeyboardUtil.
 */
package com.mellalia.basiclibrary.widget.vcode

import android.app.Activity
import android.view.View
import com.mellalia.basiclibrary.util.KeyboardUtil

object SoftInputUtils {

    /** Focuses view and opens the soft keyboard for it. */
    fun showSoftInput(activity: Activity, view: View) = KeyboardUtil.showKeyBord(activity, view)
}
