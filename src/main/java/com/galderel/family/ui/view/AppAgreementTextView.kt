/*
 * Shows a fixed line of text holding two bracketed document titles, each made tappable and
 * recoloured. Tapping a title opens WebActivity with a bundle naming a page address taken from
 * ApiUrl and a heading. The three-argument constructor sets up the spans, the link movement method
 * and the text, and the other two constructors delegate to it, so every instance gets the same
 * text.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galderel.family.ApiUrl
import com.galderel.family.R
import com.galderel.family.ui.WebActivity

class AppAgreementTextView: AppCompatTextView{
    constructor(context: Context):this(context,null)
    constructor(context: Context,attributeSet: AttributeSet?):this(context,attributeSet,0)
    constructor(context: Context,attributeSet: AttributeSet? ,def:Int):super(context,attributeSet,def){
        // Builds the extras WebActivity reads: a bundle stored under key_bundle, with the page
        // address under KEY_BASE_ID and the heading under KEY_BASE_TITLE. The activity is started
        // from the context passed to the constructor.
        val userProtocolSpan = object :  ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                //传参
                val bundle = Bundle()
                bundle.putString("KEY_BASE_ID", ApiUrl.getUserReadHtml() )
                bundle.putString("KEY_BASE_TITLE", "用户协议")
                intent.putExtra("key_bundle", bundle)
                context.startActivity(intent)
            }

            // Keeps the default link paint but drops the underline, so the title shows only the
            // colour that setClickAndColor applies.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicySpan =object : ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                //传参
                val bundle = Bundle()
                bundle.putString("KEY_BASE_ID", ApiUrl.getPageAgreement() )
                bundle.putString("KEY_BASE_TITLE", "隐私政策")
                intent.putExtra("key_bundle", bundle)
                context.startActivity(intent)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // Without LinkMovementMethod the TextView does not route touches to ClickableSpans, so the
        // titles would not respond to taps.
        movementMethod = LinkMovementMethod.getInstance()

        val spanString = SpannableString( "《用户协议》和《隐私政策》" )
        val userProtocolIndex = spanString.indexOf("《用户协议》")
        val privacyPolicyIndex = spanString.indexOf("《隐私政策》")
        //设置样式
        setClickAndColor(spanString,userProtocolSpan,userProtocolIndex,userProtocolIndex+6)
        setClickAndColor(spanString,privacyPolicySpan,privacyPolicyIndex,privacyPolicyIndex+6)
        text = spanString


    }

    private var defaultAgreementClickListener: OnClickListener? = null

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        this.defaultAgreementClickListener = l
    }



    private fun setClickAndColor(spanString: SpannableString, clickSpan: ClickableSpan,start:Int, end:Int){
        spanString.setSpan(clickSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_privacy_text)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}
