/*
 * Splash screen that either asks for privacy consent or sends the user to login or the main
 * screen. When App reports it is not initialized, onCreate shows the consent dialog after 800 ms
 * and the resume/pause handling is skipped; accepting it records consent, initializes the app and
 * jumps after 1000 ms. Otherwise each onResume schedules jump after 800 ms and onPause cancels it,
 * so leaving early does not navigate. jump waits a further 300 ms before choosing a target. All
 * delays share one Handler, and each new schedule clears pending callbacks first.
 */
package com.galderel.family.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.gyf.immersionbar.ImmersionBar
import com.mellalia.basiclibrary.ui.BaseActivity
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.AccountUtil
import com.galderel.family.ApiUrl
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.ui.push.PushUtil
import com.galderel.family.ui.services.SuperJobService
import com.galderel.family.util.InitUtil

/**
 * 引导页
 */
class SplashActivity : BaseActivity() {

    private var mHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        //透明状态栏
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .init()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        mHandler = Handler(Looper.myLooper()!!)

        logger.d("onCreate")

        // On a first run only the consent dialog is scheduled; navigation waits until the user
        // accepts it.
        if (App.get().isNotInit()) {

            mHandler?.postDelayed({
                showProtected()
            }, 800)
        }
    }

    override fun onResume() {
        super.onResume()

        logger.d("onResume")

        if (App.get().isNotInit()) return

        // Clearing first keeps repeated resumes from queuing more than one jump.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.postDelayed({
            jump()
        }, 800)
    }

    override fun onPause() {
        super.onPause()

        logger.d("onPause")

        if (App.get().isNotInit()) return

        mHandler?.removeCallbacksAndMessages(null)
    }


    override fun onDestroy() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    private fun jump() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.postDelayed({
            if (!AccountUtil.isLogin()) {

                // When signed out, push and the background job service are stopped before the
                // phone login screen opens.
                PushUtil.finish(App.get())

                SuperJobService.stop(this)

                startActivity(Intent(this, LoginUsePhoneActivity::class.java))
                overridePendingTransition(0, 0)

                finish() //结束当前页面
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish() //结束当前页面
            }
        }, 300)
    }


    private fun showProtected() {
        ProtectedViewDialog()
            .create(this)
            .setView(click = {
                if (it == 0) {
                    // Index 0 from the dialog opens the user agreement, and any other index opens
                    // the privacy policy; both go to WebActivity as a bundle stored under
                    // key_bundle.
                    val intent = Intent(this, WebActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("KEY_BASE_ID", ApiUrl.getUserReadHtml())
                    bundle.putString("KEY_BASE_TITLE", "用户协议")
                    intent.putExtra("key_bundle", bundle)

                    startActivity(intent)
                } else {
                    val intent = Intent(this, WebActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("KEY_BASE_ID", ApiUrl.getPageAgreement())
                    bundle.putString("KEY_BASE_TITLE", "隐私政策")
                    intent.putExtra("key_bundle", bundle)

                    startActivity(intent)
                }
            }, okClick = {
                if (!isFinishing) {
                    // The isFinishing check stops initialization from running while the activity
                    // is already closing.
                    InitUtil.setShowProtectedCompleted()

                    start()
                }
            }, cancelClick = {
                try {
                    System.exit(0)
                } catch (e: Exception) {
                    LogUtil.e("Utils", "错误：", e)
                }

                finish()
            })
            .show()
    }

    private fun start() {
        App.get().initApp(false)

        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.postDelayed({
            jump()
        }, 1000)
    }
}
