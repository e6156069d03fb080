/*
 * Plain Dialog showing a loading view whose text may be set before or after the view is inflated.
 * mText keeps the latest text so onCreate can apply it once the binding exists, while setText and
 * showLoading update the label directly when the binding is already there.
 */
package com.mellalia.basiclibrary.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.mellalia.basiclibrary.R
import com.mellalia.basiclibrary.databinding.ScDialogLoadingBinding

class LoadingDialog : Dialog {
    constructor(context: Context) : super(context, R.style.LoadingDialogStyle)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private var mViewBinding: ScDialogLoadingBinding? = null
    private var mText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the loading layout visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mViewBinding = ScDialogLoadingBinding.inflate(layoutInflater)
        setContentView(mViewBinding!!.root)
        mViewBinding!!.mLoadingTv.text = mText
    }

    fun setText(text: String): LoadingDialog {
        mText = text
        updateLoadingText()
        return this
    }

    fun showLoading(text: String) {
        mText = text
        updateLoadingText()
        show()
    }

    /**
     * Does nothing before onCreate because the binding is still null; mText keeps the value until
     * then.
     */
    private fun updateLoadingText() {
        mViewBinding?.mLoadingTv?.text = mText
    }
}
