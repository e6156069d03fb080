/*
 * Shows a loading dialog, built with DialogHelper from common_progress_dialog, with optional tip
 * text. The first showLoading stores the text and builds the dialog, and the view callback applies
 * the text to the tip view. Later calls only update the text. hideLoading dismisses the dialog and
 * drops both the helper and the view, so the next showLoading builds a new dialog.
 */
package com.mellalia.basiclibrary.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.mellalia.basiclibrary.R
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper

/**
 * @Description Loading加载
 */
class ProgressLoading(val context: Context) {

    private var mText: String? = null

    private var mDialogHelper: DialogHelper? = null
    private var mTipTv: TextView? = null

    /**
     * Null or empty text hides the tip view. Before the view exists, only mText is stored.
     */
    fun setText(text: String? = null) {
        mText = text
        mTipTv?.setText(text)
        if (mText.isNullOrEmpty()) {
            mTipTv?.visibility = View.GONE
        } else {
            mTipTv?.visibility = View.VISIBLE
        }
    }

    fun showLoading(text: String? = null) {
        if (mDialogHelper == null) {
            mText = text
            mDialogHelper = DialogHelper(context)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setDialogStyle(windowDimAmount = 0.3F)
                    .setView(R.layout.common_progress_dialog) { view, dialog ->
                        mTipTv = view.findViewById(R.id.tv_tip)
                        setText(mText)
                    }
        } else {
            setText(text)
        }
        mDialogHelper?.show()
    }

    fun hideLoading() {
        mTipTv = null
        mDialogHelper?.dismiss()
        mDialogHelper = null
    }

    fun isShowing(): Boolean {
        // Returns false when no helper exists, that is before the first showLoading or after
        // hideLoading.
        return mDialogHelper?.isShowing() ?: false
    }
}
