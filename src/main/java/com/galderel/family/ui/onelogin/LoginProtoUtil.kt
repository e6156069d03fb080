/*
 * Turns a TextView into a consent line whose two bracketed titles are links. Each method builds a
 * SpannableString from a fixed Chinese literal, places ClickableSpans and ForegroundColorSpans at
 * hard-coded character offsets, and then installs LinkMovementMethod. Each click starts
 * WebActivity with a Bundle nested under "key_bundle", holding a page URL from ApiUrl under
 * KEY_BASE_ID and a title under KEY_BASE_TITLE. The two methods differ only in the prompt text,
 * the offsets and the highlight color resource.
 */
package com.galderel.family.ui.onelogin

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galderel.family.ApiUrl
import com.galderel.family.R
import com.galderel.family.ui.WebActivity

@Deprecated("不再使用")
object LoginProtoUtil {

    @JvmStatic
    fun setProtocol(
        activity: Activity,
        textView: TextView,
    ) {
        // A new span is created on every call and captures the given Activity, so that Activity
        // stays referenced for as long as the TextView keeps this text.
        val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(activity, WebActivity::class.java).apply {
                    putExtra("key_bundle", Bundle().apply {
                        putString("KEY_BASE_ID", ApiUrl.getUserReadHtml())
                        putString("KEY_BASE_TITLE", "用户协议")
                    })
                })
            }

            // Runs when the link text is drawn: after super applies the default link styling, this
            // forces the paint to #333333 and removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#333333")
                ds.isUnderlineText = false
            }
        }

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(activity, WebActivity::class.java).apply {
                    putExtra("key_bundle", Bundle().apply {
                        putString("KEY_BASE_ID", ApiUrl.getPageAgreement())
                        putString("KEY_BASE_TITLE", "隐私政策")
                    })
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#333333")
                ds.isUnderlineText = false
            }
        }

        // The offsets are end-exclusive indices into this exact literal. For example, 2..8 covers
        // 《用户协议》 and 9..15 covers 《隐私政策》, ending at the string length of 15. Any change to the
        // wording must move every offset, or setSpan can throw or mark the wrong characters.
        val stringBuilder = SpannableString("同意《用户协议》及《隐私政策》")
        stringBuilder.setSpan(userAgreementSpan, 3, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_333333)),
            2,
            8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(privacySpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_333333)),
            9,
            15,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = stringBuilder
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // taps on the titles would do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds the same two links as setProtocol, but with a three-line prompt and the
     * R.color.color_D83A0D highlight.
     */
    @JvmStatic
    fun setProtocol1(
        activity: Activity,
        textView: TextView,
    ) {
        val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(activity, WebActivity::class.java).apply {
                    putExtra("key_bundle", Bundle().apply {
                        putString("KEY_BASE_ID", ApiUrl.getUserReadHtml())
                        putString("KEY_BASE_TITLE", "用户协议")
                    })
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#333333")
                ds.isUnderlineText = false
            }
        }

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(activity, WebActivity::class.java).apply {
                    putExtra("key_bundle", Bundle().apply {
                        putString("KEY_BASE_ID", ApiUrl.getPageAgreement())
                        putString("KEY_BASE_TITLE", "隐私政策")
                    })
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#333333")
                ds.isUnderlineText = false
            }
        }

        // Each \n counts as one character. 《用户协议》 starts after the second break at index 24 and
        // runs to 30, 和 sits at 30, and 《隐私政策》 spans 31..37, which ends at the full length.
        val stringBuilder = SpannableString("为了更好地保障您的合法权益, \n请阅读并同意：\n《用户协议》和《隐私政策》")
        stringBuilder.setSpan(userAgreementSpan, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_D83A0D)),
            24,
            30,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(privacySpan, 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_D83A0D)),
            31,
            37,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = stringBuilder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
