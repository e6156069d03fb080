/*
 * Builds the theme for the one-key login SDK page: CmOneLoginView as the content, styling for the
 * number, the button and the privacy text, and the login listeners. Positions are derived from the
 * app's visible height in dp. The button text and the 已阅读并同意 prefix of the privacy text are the
 * strings CmOneLoginView searches for later, so changing either breaks that lookup. The auth-login
 * listener routes through the same CmOneLoginView instance to show its agreement dialog.
 */
package com.galderel.family.ui.onelogin

import android.content.Context
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cmic.gen.sdk.view.GenAuthThemeConfig
import com.cmic.gen.sdk.view.GenLoginClickListener
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.ApiUrl
import com.galderel.family.R
import com.galderel.family.util._isFastClick
import org.json.JSONObject

object CmOneLoginViewConfig {
    fun initConfig(ctx: Context, onBackClickListener: View.OnClickListener?): GenAuthThemeConfig.Builder{
        // This is the height visible to the app, which can be smaller than the full screen height
        // logged beside it.
        val screenHeight = ScreenUtils.getAppScreenHeight()
        val screenHeightDp = SizeUtils.px2dp(screenHeight.toFloat())
        LogUtil.d("LoginView_YD", "屏幕高度：${ScreenUtils.getScreenHeight()}px,app视图可显示高度：${screenHeight}px,${screenHeightDp}dp")
        val screenWidthDp = SizeUtils.px2dp(ScreenUtils.getScreenWidth() + 0.5f)
        // SizeUtils.px2dp returns an Int, so the halving is integer division. For 800dp this gives
        // 800 / 2 - 25 - 6 = 369, which becomes the button offset, and the number field sits at
        // 369 - 120 + 24 = 273.
        val marginTop = screenHeightDp / 2 - 25f -6

        // Created once per builder and captured by the auth-login listener below, so the dialog is
        // shown by the same view the SDK displays.
        val customView = CmOneLoginView(ctx, onBackClickListener)
        return GenAuthThemeConfig.Builder()
            // 配置状态栏
            .setAuthContentView(customView)
            .setFitsSystemWindows(true)
            .setStatusBar(ContextCompat.getColor(ctx, R.color.white), true)
            .setNumberSize(28, true)
            .setNumberColor(ContextCompat.getColor(ctx, R.color.color_333333))
            //偏移y
            .setNumFieldOffsetY(marginTop.toInt() - 120 + 24)
            .setLogBtnImgPath("callenex_btn_bg")
            .setLogBtnText("一键登录", ContextCompat.getColor(ctx, R.color.white), 16, false)
            .setLogBtn(screenWidthDp, 50)
            .setLogBtnMargin(32, 32)
            .setLogBtnOffsetY(marginTop.toInt())

            .setPrivacyState(false)
            .setCheckTipText("请勾选服务协议框")
            .setCheckBoxImgPath("ic_check_circle_check", "ic_check_circle_uncheck", 0, 0)
            .setPrivacyState(false)
            .setPrivacyAlignment("已阅读并同意用户协议和隐私政策以及\$\$运营商条款\$\$(点击文字及附近区域接能选择同意/取消同意)",
            "用户协议", ApiUrl.userReadHtml, "隐私政策", ApiUrl.pageAgreement, null,
            null, null, null)
            .setPrivacyOffsetY_B(20)
            .setPrivacyMargin(32, 32)
            .setPrivacyText(12, ContextCompat.getColor(ctx, com.mellalia.basiclibrary.R.color.color_666666), ContextCompat.getColor(ctx, R.color.color_privacy_text), false, false)
            .setClauseLayoutResID(R.layout.title_layout,"clause_back")

            .setLogBtnClickListener(object : GenLoginClickListener{
                // Both click callbacks only log the context and the JSON payload.
                override fun onLoginClickStart(context: Context?, jsonObject: JSONObject?) {
                    Log.e("--------------","--------------------onLoginClickStart: $context------------$jsonObject")
                }

                override fun onLoginClickComplete(context: Context?, jsonObject: JSONObject?) {

                    Log.e("onLoginClickStart", "-------------ssssssssss11111111111-------------$jsonObject-----------------$context")
                }
            })
            .setGenAuthLoginListener { context, authLoginCallBack ->
                if (_isFastClick()) return@setGenAuthLoginListener
                // Repeated taps that _isFastClick() flags are dropped before this point.
                Log.e("onLoginClickStart", "-------------ssssssssss22222-----------")
                // The SDK callback is passed on unchanged; login continues only if the dialog's OK
                // button calls it with true.
                customView.showAgreementDialog(context, authLoginCallBack)
            }
    }
}
