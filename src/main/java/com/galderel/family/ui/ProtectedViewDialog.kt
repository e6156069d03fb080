/*
 * Builds a dialog that cannot be cancelled, with agreement text holding two clickable titles and
 * OK and cancel buttons. Call create, then setView, then show: setView force-unwraps context, and
 * show does nothing while dialogBuilder is null. The dialog field is set only when DialogHelper's
 * setView callback runs, so the buttons can dismiss it only after that. Tapping a title reports 0
 * or 1 to the caller.
 */
package com.galderel.family.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.galderel.family.R

class ProtectedViewDialog {
    var context: Context? = null
    var dialogBuilder: DialogHelper? = null
    var dialog: Dialog? = null
    fun create(context: Context) : ProtectedViewDialog{
        this.context = context
        dialogBuilder = DialogHelper(context)
        return this
    }
    fun setView(click: (Int) -> Unit,okClick: ()->Unit,cancelClick: () ->Unit) : ProtectedViewDialog{
        var view = LayoutInflater.from(context!!).inflate(R.layout.view_protected, null,false)
        val content =view.findViewById<TextView>(R.id.tv_content)
        val content1 = context!!.resources.getString(R.string.str_protected_content_1)
        val content2 = context!!.resources.getString(R.string.str_protected_content_2)
        val builder = SpannableStringBuilder("$content1《用户协议》和《隐私政策》${content2}")
        // The first span covers the six characters of 《用户协议》 right after content1. For example, if
        // content1 is 10 characters long, the span runs from 10 to 16.
        builder.setSpan(TextAgreementClick {
            click(0)
        }, content1.length, content1.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offset +6 is the single joining character, so the second title runs from +7 to +13. Any
        // change to the literal text must shift these offsets too.
        builder.setSpan(TextAgreementClick {
            click(1)
        }, content1.length + 7, content1.length + 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod makes taps reach the spans, and the transparent highlight hides the
        // tap flash.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.highlightColor = context!!.resources.getColor(com.mellalia.basiclibrary.R.color.transparent)
        content.text = builder
        view.findViewById<View>(R.id.tv_ok).setOnClickListener {
            okClick()
            dialog?.dismiss()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            cancelClick()
            dialog?.dismiss()
        }
        dialogBuilder?.setView(view){ v, dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            this.dialog = dialog
        }
        return this
    }

    class TextAgreementClick(val click : ()  -> Unit) : ClickableSpan() {
        /**
         * Keeps the default link styling from super, then overrides the colour with a fixed blue.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#007AFF")
            ds.isUnderlineText = false  // 去除超链接的下划线
        }
        override fun onClick(widget: View) {
            click()
        }
    }

    fun show(){
        dialogBuilder?.show()
    }
}
