/*
 * Error tip dialog that inflates a fixed layout on construction, lets setContent fill in the
 * message and the OK action, and on show wraps the view in a new DialogHelper.
 */
package com.mellalia.basiclibrary.ui.dialog.dialogview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mellalia.basiclibrary.R

class ErrorTipDialog(var context: Context) {

    var dialogHelper: DialogHelper? = null

    var view: View? = null
    var contentTv: TextView? = null
    var okBt: View? = null

    init {
        initView()
    }

    private fun initView(): ErrorTipDialog {

        view =
            LayoutInflater.from(context).inflate(R.layout.dialog_view_error_tip_common, null, false)
        contentTv = view?.findViewById(R.id.tv_content)
        okBt = view?.findViewById(R.id.tv_ok)
        return this
    }

    /**
     * 设置内容
     */
    fun setContent(text: String, btClick: () -> Unit): ErrorTipDialog {
        contentTv?.apply {
            this.text = text
        }
        okBt?.apply {
            setOnClickListener {
                // Dismisses first, so btClick runs with the dialog already closing.
                dismiss()
                btClick.invoke()
            }
        }
        return this
    }

    fun show(): ErrorTipDialog {

        view?.let { view ->
            dialogHelper = DialogHelper(context)
            dialogHelper?.apply {
                // Empty configView because setContent already set the text and click listener.
                setView(view) { _, _ ->

                }.show()
            }
        }
        return this
    }

    fun dismiss() {
        // Does nothing before show, since dialogHelper is still null.
        dialogHelper?.apply {
            dismiss()
        }

    }
}
