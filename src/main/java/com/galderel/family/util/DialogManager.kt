/*
 * Builds every tip dialog on DialogHelper. Each show method inflates a layout, binds it, fills the
 * text, wires the buttons, and then passes the spoken text to setTts. Through
 * OnTtsTipDialogManager, the basic library asks for dialogs with showDialog, which maps onto
 * showTipDialog.
 */
package com.galderel.family.util

import android.content.Context
import android.text.Html
import android.view.View
import com.mellalia.basiclibrary.OnTtsTipDialogManager
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.databinding.DialogViewTipS1Binding
import com.galderel.family.databinding.DialogViewTipWithTtsBinding
import com.galderel.family.databinding.DialogViewTipWithTtsTitleBinding
import com.galderel.family.ui.view.TtsView

/**
 * The app's tip dialogs: a text shown, a text read aloud (played at once when auto-play is on) and
 * an OK and a cancel button, each of which closes the dialog before its click runs.
 */
object DialogManager : OnTtsTipDialogManager {

    /**
     * The single-button flag acts on the cancel button: when showSingleButton is true, cancel is
     * hidden whatever showCancelBt says, and OK follows showOkBt alone.
     */
    override fun showDialog(
        context: Context?, tipText: String?, ttsText: String?, okClick: (() -> Unit)?, cancelClick: (() -> Unit)?,
        showOkBt: Boolean, okText: String?, okLeftDrawableRes: Int,
        showCancelBt: Boolean, cancelText: String?, cancelLeftDrawableRes: Int,
        showSingleButton: Boolean, cancelable: Boolean
    ): DialogHelper? = showTipDialog(
        context, tipText, ttsText, okClick, cancelClick, showOkBt, okText, okLeftDrawableRes,
        showCancelBt && !showSingleButton, cancelText, cancelLeftDrawableRes, cancelable = cancelable
    )

    /**
     * Callers name the same things several ways: title is tipText, content ttsText, onConfirm and
     * onOkClick okClick, onCancel cancelClick, okBtStr okText. A button icon of 0 keeps the
     * layout's and -1 shows none; a gravity of -1 keeps the layout's; isHtml shows tipText as HTML.
     */
    fun showTipDialog(
        context: Context?, tipText: String? = null, ttsText: String? = null,
        okClick: (() -> Unit)? = null, cancelClick: (() -> Unit)? = null,
        showOk: Boolean = true, okText: String? = null, iconRes: Int = 0,
        showCancel: Boolean = true, cancelText: String? = null, cancelIconRes: Int = 0,
        gravity: Int = -1, isHtml: Boolean = false, cancelable: Boolean = true,
        title: String? = null, content: String? = null, onConfirm: (() -> Unit)? = null,
        okBtStr: String? = null, onOkClick: (() -> Unit)? = null, onCancel: (() -> Unit)? = null
    ): DialogHelper? {
        // Without a context no dialog is built, and the caller gets null instead of a
        // DialogHelper.
        context ?: return null
        val tip = tipText ?: title ?: ""
        return DialogHelper(context).setView(R.layout.dialog_view_tip_with_tts) { view, dialog ->
            DialogViewTipWithTtsBinding.bind(view).apply {
                contentTv.text = if (isHtml) Html.fromHtml(tip, Html.FROM_HTML_MODE_LEGACY) else tip
                if (gravity != -1) contentTv.gravity = gravity
                // When several aliases are given, the first non-null of okClick, onConfirm and
                // onOkClick is run, and the rest are ignored.
                setButton(okBt, showOk, okTv, okText ?: okBtStr, iconRes) {
                    dialog.dismiss()
                    (okClick ?: onConfirm ?: onOkClick)?.invoke()
                }
                setButton(cancelBt, showCancel, cancelTv, cancelText, cancelIconRes) {
                    dialog.dismiss()
                    (cancelClick ?: onCancel)?.invoke()
                }
                // The spoken text falls back to content and then to the shown tip, so a dialog
                // given no TTS text reads out what it shows.
                setTts(context, ttsView, ttsText ?: content ?: tip)
            }
        }.setCancelable(cancelable).show()
    }

    /**
     * A tip with the OK button alone.
     */
    fun showTipDialogS1(
        context: Context?, tipText: String?, ttsText: String?, showOk: Boolean, okText: String,
        okClick: (() -> Unit)?, cancelable: Boolean
    ): DialogHelper? {
        context ?: return null
        return DialogHelper(context).setView(R.layout.dialog_view_tip_s1) { view, dialog ->
            DialogViewTipS1Binding.bind(view).apply {
                contentTv.text = tipText
                setButton(okBt, showOk, okTv, okText, 0) {
                    dialog.dismiss()
                    okClick?.invoke()
                }
                // This layout has a cancel button as well; hiding it leaves OK alone.
                cancelBt.visibility = View.GONE
                setTts(context, ttsView, ttsText ?: "")
            }
        }.setCancelable(cancelable).show()
    }

    /**
     * Uses the titled layout, where both buttons keep the layout's own text and visibility.
     * setCancelable is never called here, so the dialog keeps DialogHelper's default.
     */
    fun showTipDialogWithTitle(
        context: Context?, title: String, tipText: String, ttsText: String,
        okClickCall: (() -> Unit)?, cancelClickCall: (() -> Unit)?
    ): DialogHelper? {
        context ?: return null
        return DialogHelper(context).setView(R.layout.dialog_view_tip_with_tts_title) { view, dialog ->
            DialogViewTipWithTtsTitleBinding.bind(view).apply {
                titleTv.text = title
                contentTv.text = tipText
                okBt.setOnClickListener {
                    dialog.dismiss()
                    okClickCall?.invoke()
                }
                cancelBt.setOnClickListener {
                    dialog.dismiss()
                    cancelClickCall?.invoke()
                }
                setTts(context, ttsView, ttsText)
            }
        }.show()
    }

    private fun setButton(button: View, show: Boolean, textView: android.widget.TextView, text: String?, iconRes: Int, click: () -> Unit) {
        button.visibility = if (show) View.VISIBLE else View.GONE
        text?.let { textView.text = it }
        // 0 leaves the layout's drawable untouched, while any negative value is coerced to 0,
        // which clears the left icon; for example, iconRes -1 passes 0 and the label shows no
        // icon.
        if (iconRes != 0) textView.setCompoundDrawablesWithIntrinsicBounds(iconRes.coerceAtLeast(0), 0, 0, 0)
        button.setOnClickListener { click() }
    }

    private fun setTts(context: Context, ttsView: TtsView, ttsText: String) {
        ttsView.setTtsText(ttsText)
        // Auto-play is read from App each time a dialog is built, so a changed setting applies to
        // the next dialog.
        if (App.get().isAutoPlayTts()) {
            // Playback is posted so that it starts after the dialog is shown; the caller context's
            // simple class name is passed along.
            ttsView.post { ttsView.playTtsToggle(context.javaClass.simpleName) }
        }
    }
}
