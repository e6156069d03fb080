/*
 * Dialog whose size, gravity, dim, animation and decor padding come from mutable properties read
 * in onCreate, which a Dialog runs once, so they have to be set before the first show. Content is
 * given as a View through setView and attached in the same onCreate, and dismissal and window
 * detachment are logged.
 */
package com.mellalia.basiclibrary.ui.dialog.dialogview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.StyleRes
import com.mellalia.basiclibrary.R
import com.mellalia.basiclibrary.util.LogUtil

open class BaseDialogNoBinding(
    context: Context,
    var windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT,//1
    var windowHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT,//2
    var windowGravity: Int = Gravity.CENTER,//3
    var windowDimAmount: Float = 0.6f,//4
    @StyleRes var windowAnimations: Int = R.style.dialogAnim,//5
    var useDefaultPadding: Boolean = false,//6 是否使用全局padding，默认false
    var paddingLeft: Int = 0, //左边距
    var paddingTop: Int = 0, //上边距
    var paddingRight: Int = 0,  //右边距
    var paddingBottom: Int = 0,  //下边距
    ) :
    Dialog(
        context, R.style.BaseDialog
    ) {

    private var view: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When useDefaultPadding is false, the decor view's own padding is replaced by the four
        // padding fields, which default to 0, so content can reach the window edges.
        if (!useDefaultPadding) {
            window?.decorView?.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }

        this.window?.apply {
            // Reassigning attributes is what applies the edited LayoutParams to the window.
            attributes =
                attributes?.apply {
                    this.width = windowWidth//1
                    this.height = windowHeight//2
                    this.dimAmount = windowDimAmount//4
                    this.gravity = windowGravity//3
                    this.windowAnimations = this@BaseDialogNoBinding.windowAnimations//5
                }
        }
        // Without an earlier setView no content view is set.
        this.view?.let { setContentView(it) }
    }

    fun setView(view: View) {
        this.view = view
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.d("Dialog", "onDetachedFromWindow")
    }

    override fun dismiss() {
        super.dismiss()
        LogUtil.d("Dialog", "dismiss")
    }

}
