/*
 * A frame layout that inflates a verification code input with a clear button. It forwards the
 * inner view's onInput and onComplete callbacks to the listener from setOnInputListener, and shows
 * the clear button only while the code is non-empty. code, clearCode, setVCode and getEditText
 * delegate to the inner VerificationCodeInputView.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.mellalia.basiclibrary.widget.vcode.VerificationCodeInputView
import com.galderel.family.R
import com.galderel.family.databinding.ViewVerifyCodeCommonBinding

class VerifyCodeView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaches the inflated children to this layout, which bind(this) needs in order to find
        // them.
        LayoutInflater.from(context)?.inflate(R.layout.view_verify_code_common, this, true)
        binding = ViewVerifyCodeCommonBinding.bind(this)
        binding.verifyCodeView.setOnInputListener(object : VerificationCodeInputView.OnInputListener{
            override fun onComplete(code: String?) {
                onInputListener?.onComplete(code)
            }

            override fun onInput(code: String?) {
                onInputListener?.onInput(code)
                binding.clearBt.visibility = if (code.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })
        binding.clearBt.setOnClickListener {
            clearCode()
        }
        // Sets the starting visibility from any code already present, since onInput has not run
        // yet.
        binding.clearBt.visibility = if (code.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private lateinit var binding: ViewVerifyCodeCommonBinding

    val code:String?
    get() {
        return binding.verifyCodeView.code
    }

    /**
     * The inner callbacks read this field each time they fire, so a listener set after
     * construction still receives input.
     */
    fun setOnInputListener(onInputListener: VerificationCodeInputView.OnInputListener?) {
        this.onInputListener = onInputListener
    }
    private var onInputListener: VerificationCodeInputView.OnInputListener? = null
    fun clearCode() {
        binding.verifyCodeView.clearCode()
    }

    fun setVCode(code: String) {
        binding.verifyCodeView.setVCode(code)
    }

    fun getEditText(): EditText {
        return binding.verifyCodeView.editText
    }

}
