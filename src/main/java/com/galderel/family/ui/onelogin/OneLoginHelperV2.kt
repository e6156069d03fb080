/*
 * Drives a one-tap login through SubSDK as a chain of callbacks. startLogin clears the cancel
 * flag; init runs only while mInitSuccess is false; the access-code step follows, and then the
 * token step, whose JSON is parsed into OneLoginEntry. Each SDK result is re-posted through
 * AppWorkManager.post and dropped if cancel is set, so the listener hears nothing after destroy.
 * onOpen reports whether the steps up to the access code worked, and onLoginSuccess or
 * onLoginFailed reports the token step.
 */
package com.galderel.family.ui.onelogin

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.mellalia.basiclibrary.BaseLib
import com.mellalia.basiclibrary.util.ALogger
import com.callenex.onelogin.sdk.client.SubSDK
import com.galderel.family.util.AppWorkManager

/**
 *   一键登录单独封装
 *
 */
class OneLoginHelperV2(var onLoginListener: OnLoginListener? = null) {

    /**
     * Set by a successful init and cleared when init or the access-code step fails, so the next
     * start repeats init after any such failure.
     */
    private var mInitSuccess = false//初始化是否执行成功
    /**
     * Checked inside each posted callback; startLogin sets it to false and destroy sets it to
     * true.
     */
    private var cancel = false//是否取消登录
    private val logger = ALogger("oneLogin")

    fun startLogin(context: Context) {
        logger.d("startLogin")
        cancel = false
        start(context)
    }

    /**
     * A second destroy returns early. The listener is cleared here, so a later startLogin reports
     * nothing unless onLoginListener is assigned again.
     */
    fun destroy(context: Context) {
        if (cancel) return
        onLoginListener = null
        cancel = true
        SubSDK.quitActivity(context)
        logger.d("destroy")
    }

    private fun start(context: Context) {
        if (!mInitSuccess) {
            SubSDK.isShowLog(BaseLib.isDebug)
            SubSDK.setTimeout(8)
            SubSDK.init(context, "YOUR_APP_ID", "YOUR_APP_KEY") { code, resultInfo ->
                AppWorkManager.post {
                    if (cancel) return@post
                    logger.d("init：$code , $resultInfo")
                    if (code) {
                        Log.e(
                            "-------------",
                            "start: ---------dfdfdfdfdfdfdfd-------"
                        )
                        mInitSuccess = true
                        getLoginAccessCode(context)
                    } else {
                        Log.e(
                            "-------------",
                            "start: ---------klklklklklklk-------"
                        )
                        mInitSuccess = false
                        onLoginListener?.onOpen(false)
                    }

                }

            }

        } else {
            Log.e(
                "-------------",
                "start: ---------hhhhhhhhhhhhhhhh-------"
            )
            // When init has already succeeded, control goes straight to the access-code step,
            // still posted through AppWorkManager like the callback path.
            AppWorkManager.post { getLoginAccessCode(context) }

        }
    }

    private fun getLoginAccessCode(context: Context) {
        SubSDK.getLoginAccessCode(context) { code, resultInfo ->
            logger.d("getLoginAccessCode：$code , $resultInfo")
            AppWorkManager.post {
                if (cancel) return@post
                if (code) {
                    Log.e(
                        "-------------",
                        "start: ---------nnnnnnnnnnnnn-------"
                    )
                    onLoginListener?.onOpen(true)
                    getLoginToken(context)
                } else {
                    // Clearing the flag forces a fresh init on the next startLogin.
                    mInitSuccess = false
                    Log.e(
                        "-------------",
                        "start: ---------mmmmmmmmmmmmmmm-------"
                    )
                    onLoginListener?.onOpen(false)

                }
            }
        }
    }

    private fun getLoginToken(context: Context) {
        logger.d("getLoginToken")
        var config =
            CmOneLoginViewConfig.initConfig(context) {
                onLoginListener?.onLoginFailed(true)

            }.build()
        SubSDK.getLoginToken(context, config) { code, resultInfo ->
            AppWorkManager.post {
                if (cancel) return@post
                logger.d("移动>getLoginToken: $code")
                // There are three outcomes: a success code with a non-blank body is parsed; a body
                // containing resultCode 200020 reports onLoginFailed(true); anything else reports
                // onLoginFailed(false).
                if (code && !resultInfo.isNullOrBlank()) {
                    Log.e(
                        "-------------",
                        "start: ---------ddddddd11111-------"

                    )
                    parseLoginToken(resultInfo, true)
                } else if (resultInfo.contains("\"resultCode\":\"200020\"")) {
                    Log.e(
                        "-------------",
                        "start: ---------ddddddd2222-------")
                    onLoginListener?.onLoginFailed(true)
                } else {
                    Log.e(
                        "-------------",
                        "start: ---------ddddddd3333-------"
                    )
                    onLoginListener?.onLoginFailed(false)

                }
            }
        }
    }

    private fun parseLoginToken(result: String, cm: Boolean) {
        val entry = GsonUtils.fromJson(result, OneLoginEntry::class.java)
        // A missing or empty token counts as a failed login.
        if (!cancel && !TextUtils.isEmpty(entry.token)) {
            // Success always reports type 0 and auth "0"; the token is the only value taken from
            // the response.
            onLoginListener?.onLoginSuccess(0, entry.token!!, "0")
        } else if (!cancel) {
            onLoginListener?.onLoginFailed(false)
        }

    }

    /**
     * onOpen(true) comes just before the token step starts. The flag passed to onLoginFailed is
     * true for the 200020 result and for the callback given to CmOneLoginViewConfig, and false
     * otherwise.
     */
    interface OnLoginListener {
        fun onLoginSuccess(type: Int, token: String, auth: String?)
        fun onLoginFailed(cancel: Boolean)
        fun onOpen(success: Boolean)
    }
}
