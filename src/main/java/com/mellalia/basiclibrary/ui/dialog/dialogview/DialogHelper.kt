/*
 * Chainable builder around a BaseDialogNoBinding: each setter returns this, style values are
 * copied onto the dialog's properties, and show displays it. Because the dialog reads its style
 * only when first created, setDialogStyle and setView must run before the first show. By default
 * the constructor applies 24 dp left and right padding.
 */
package com.mellalia.basiclibrary.ui.dialog.dialogview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import com.mellalia.basiclibrary.ext.dp2px

class DialogHelper(private var context: Context, defaultStyle: Boolean = true) {

    val dialog: Dialog = BaseDialogNoBinding(context)

    private var view: View? = null

    init {
        if (defaultStyle) {
            defaultStyle()
        }

    }

    fun defaultStyle(): DialogHelper {
        val padding = context.dp2px(24F).toInt()
        setDialogStyle(useDefaultPadding = false, paddingLeft = padding, paddingRight = padding)
        return this
    }

    /**
     * Sets equal left and right padding; for example 16 becomes dp2px(16f) pixels, while top and
     * bottom padding keep their values.
     */
    fun setPaddingLeftRightUseDp(paddingDp: Int): DialogHelper {
        val padding = context.dp2px(paddingDp.toFloat()).toInt()
        setDialogStyle(useDefaultPadding = false, paddingLeft = padding, paddingRight = padding)
        return this
    }

    /**
     * 配置弹窗样式
     */
    fun setDialogStyle(
        windowWidth: Int? = null,//1
        windowHeight: Int? = null,//2
        windowGravity: Int? = null,//3
        windowDimAmount: Float? = null,//4
        @StyleRes windowAnimations: Int? = null,//5
        useDefaultPadding: Boolean? = null,//6
        paddingLeft: Int? = null,
        paddingTop: Int? = null,
        paddingRight: Int? = null,
        paddingBottom: Int? = null
    ): DialogHelper {
        (dialog as BaseDialogNoBinding).apply {
            // Null arguments leave the current value untouched, so callers pass only what they
            // want to change.
            windowWidth?.let { this.windowWidth = it }//1
            windowHeight?.let { this.windowHeight = it }//2
            windowGravity?.let { this.windowGravity = it }//3
            windowDimAmount?.let { this.windowDimAmount = it }//4
            windowAnimations?.let { this.windowAnimations = it }//5
            useDefaultPadding?.let { this.useDefaultPadding = it }//6
            paddingLeft?.let { this.paddingLeft = it }
            paddingTop?.let { this.paddingTop = it }
            paddingRight?.let { this.paddingRight = it }
            paddingBottom?.let { this.paddingBottom = it }
        }
        return this
    }

    fun setCancelable(cancelable: Boolean): DialogHelper {
        dialog.setCancelable(cancelable)

        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): DialogHelper {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        return this
    }

    /**
     * configView runs at once, before show, so it can look up child views and attach listeners
     * that close the dialog.
     */
    fun setView(view: View, configView: (view: View, dialog: Dialog) -> Unit): DialogHelper {//configView匿名函数
        this.view = view
        (dialog as BaseDialogNoBinding).setView(view)
        configView.invoke(view, dialog)
        return this
    }

    fun setView(viewId: Int, configView: (view: View, dialog: Dialog) -> Unit): DialogHelper {//configView匿名函数
        // Inflated with no parent, so the layout params of the XML root are not applied by the
        // inflater.
        this.view = LayoutInflater.from(context).inflate(viewId, null, false)
        (dialog as BaseDialogNoBinding).setView(this.view!!)
        configView.invoke(view!!, dialog)
        return this
    }


    fun show(): DialogHelper {
        dialog.show()
        return this
    }

    fun dismiss() {
        // The guard makes dismiss a no-op when the dialog is not showing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

}
