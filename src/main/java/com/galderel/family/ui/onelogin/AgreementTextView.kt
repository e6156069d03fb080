/*
 * Turns a marker string or a custom name into agreement text whose links are clickable and
 * recolored, opening the user agreement and privacy policy pages in WebActivity. setText is the
 * single entry point. For the markers "default1" and "default2" it builds a fixed sentence; for
 * any other text it appends that text as a third link. Each link range is wrapped through
 * setClickAndColor. The third link forwards its clicks to the listener last passed to
 * setOnClickListener, so that listener must be set for the link to react.
 */
package com.galderel.family.ui.onelogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.galderel.family.ApiUrl
import com.galderel.family.R
import com.galderel.family.ui.WebActivity

class AgreementTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {


    /**
     * Turns on LinkMovementMethod from construction so the spans receive touch events; without it
     * the ClickableSpans would render but never fire.
     */
    init {
        //默认进入的时候设置允许超链接点击
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Text that already contains the agreement phrase is shown as given. Every generated sentence
     * contains that phrase, so passing the displayed text back through setText does not wrap it a
     * second time.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text?.contains("阅读并同意") == true) {
            super.setText(text, type)
            return
        }

        //用户协议点击 span
        val userSpan = object : ClickableSpan() {
            // Opens WebActivity with a bundle stored under "key_bundle" that holds the page
            // address ApiUrl.userReadHtml and a title; the privacy span below differs only in its
            // address and title.
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("KEY_BASE_ID", ApiUrl.userReadHtml)
                bundle.putString("KEY_BASE_TITLE", "用户协议")
                intent.putExtra("key_bundle", bundle)
                context.startActivity(intent)
            }

            // Keeps the drawing state set by super but drops the underline; the link color comes
            // from the ForegroundColorSpan added in setClickAndColor.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false//去掉下划线
            }
        }
        //隐私协议点击 span
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("KEY_BASE_ID", ApiUrl.pageAgreement)
                bundle.putString("KEY_BASE_TITLE", "隐私政策")
                intent.putExtra("key_bundle", bundle)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false//去掉下划线
            }
        }

        if (text?.contains("default1") == true) {
            //默认超链式
            val spanString = SpannableString("已阅读并同意《用户协议》和《隐私政策》")
            // The range ends are index + 6 because each bracketed title, such as 《用户协议》, is six
            // characters long and the end index is exclusive.
            var index = spanString.indexOf("《用户协议》")
            setClickAndColor(spanString, userSpan, index, index + 6)
            index = spanString.indexOf("《隐私政策》")
            setClickAndColor(spanString, agreementSpan, index, index + 6)

            super.setText(spanString, type)
        } else if (text?.contains("default2") == true) {
            //默认超链式
            val spanString = SpannableString("为了保障您的合法权益，请阅读并同意《用户协议》和《隐私政策》")
            var index = spanString.indexOf("《用户协议》")
            setClickAndColor(spanString, userSpan, index, index + 6)
            index = spanString.indexOf("《隐私政策》")
            setClickAndColor(spanString, agreementSpan, index, index + 6)

            super.setText(spanString, type)
        } else {
            // Null or empty text leaves the current content untouched, because super.setText is
            // never reached.
            if (!TextUtils.isEmpty(text)) {

                // Looks up the listener at click time, so a listener set after setText still takes
                // effect.
                val defaultAgreementSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (defaultAgreementClickListener != null) {
                            defaultAgreementClickListener?.onClick(widget)
                        }

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false//去掉下划线
                    }
                }

                //文字的超链式
                val spanString = SpannableString("已阅读并同意《用户协议》和《隐私政策》以及《$text》")
                //通过 SpannableString 设置点击外观部分和内容部分

                //设置 ForegroundColorSpan，改变部分字符串的内容颜色
                setClickAndColor(spanString, userSpan, 6, 12)
                // The fixed offsets match the literal prefix: 已阅读并同意 is indices 0–5, 《用户协议》 is
                // 6–11, 和 is 12, 《隐私政策》 is 13–18 and 以及 is 19–20, so the custom link runs from 《
                // at index 21 to the end.
                setClickAndColor(spanString, agreementSpan, 13, 19)
                setClickAndColor(spanString, defaultAgreementSpan, 21, spanString.length)

                //把我们设置的 SpannableString 传入 setText 显示到界面上
                super.setText(spanString, type)
            }
        }


    }

    /**
     * 文字超链式 点击 watcher
     */
    private var defaultAgreementClickListener: OnClickListener? = null
    /**
     * Besides the normal whole-view listener, the same listener is kept for the custom third link;
     * passing null clears both.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        defaultAgreementClickListener = listener
    }

    /**
     * Applies a click span and a color span over the same range [start, end), reading
     * R.color.color_privacy_text on each call; the exclusive flags stop text inserted at either
     * edge from inheriting the spans.
     */
    private fun setClickAndColor(
        spanString: SpannableString,
        clickSpan: ClickableSpan,
        start: Int,
        end: Int
    ) {
        spanString.setSpan(
            clickSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_privacy_text)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
