/*
 * Shows toasts through the application context held by BaseLib. On versions above Q it uses the
 * platform's standard toast. On Q and below it inflates view_common_toast, puts the message into
 * common_toast_tv and shows it centred on screen. The three entry points differ only in message
 * type (string resource id or plain string) and in duration.
 */
package com.mellalia.basiclibrary.ui.toast

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.mellalia.basiclibrary.BaseLib
import com.mellalia.basiclibrary.R

/**
 * Toast 的封装
 */
object ToastUtil {

    /**
     * 短时间显示Toast
     * @param msg 显示的内容 - 字符串资源 id
     */
    @JvmStatic
    fun showShort(msg: Int) {
        // SDK_INT > Q means API 30 and up, the level from which custom toast views are deprecated.
        // API 29 therefore still takes the custom-view branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Toast.makeText(BaseLib.application, msg, Toast.LENGTH_SHORT).show()
        } else {
            val view = View.inflate(BaseLib.application, R.layout.view_common_toast, null)
            // setText(Int) resolves the string resource, and an id that does not exist throws
            // Resources.NotFoundException.
            view.findViewById<TextView>(R.id.common_toast_tv).setText(msg)
            val toast = Toast(BaseLib.application)
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            // CENTER gravity with zero offsets puts the custom toast in the middle of the screen,
            // whereas the standard branch keeps the system's default position.
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * 短时间显示Toast
     * @param msg 显示的内容 - 字符串
     */
    @JvmStatic
    fun showShort(msg: String) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Toast.makeText(BaseLib.application, msg, Toast.LENGTH_SHORT).show()
        } else {
            val view = View.inflate(BaseLib.application, R.layout.view_common_toast, null)
            // Same as the resource-id overload, except that the string is shown exactly as given.
            view.findViewById<TextView>(R.id.common_toast_tv).setText(msg)
            val toast = Toast(BaseLib.application)
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * 长时间显示Toast
     * @param msg 显示的内容 - 字符串
     */
    @JvmStatic
    fun showLong(msg: String) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Identical to showShort(String) apart from using LENGTH_LONG in both branches.
            Toast.makeText(BaseLib.application, msg, Toast.LENGTH_LONG).show()
        } else {
            val view = View.inflate(BaseLib.application, R.layout.view_common_toast, null)
            view.findViewById<TextView>(R.id.common_toast_tv).setText(msg)
            val toast = Toast(BaseLib.application)
            toast.view = view
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

}
