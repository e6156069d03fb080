/*
 * Drives one-tap carrier login and falls back to LoginUsePassActivity when it does not complete.
 * On each resume it waits 500 ms and starts OneLoginHelperV2, with a 30 s timeout that opens the
 * password screen. App-wide lifecycle callbacks watch GenLoginAuthActivity: its creation sets
 * mOnLoginActivityOn, its resume cancels the timeout, and its destruction finishes this activity.
 * On success the listener sends the token to oneKeyLogin after 1 s, and checkLogin hands the
 * response to UserHelper. Other screens can request a login through OneLoginStartEvent; mLoginTag
 * then routes the outcome back to them as OneLoginStartResultEvent instead of the fallback.
 */
package com.galderel.family.ui

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api._api
import com.galderel.family.api.LoginRp
import com.galderel.family.api.OneLoginReq
import com.galderel.family.bean.LifeDestroyMsg
import com.galderel.family.bean.OneLoginStartEvent
import com.galderel.family.bean.OneLoginStartResultEvent
import com.galderel.family.databinding.ActivityAllLoginBinding
import com.galderel.family.helper.NotifyHelper
import com.galderel.family.helper.UserHelper
import com.galderel.family.net.client.RespResult
import com.galderel.family.ui.onelogin.MActivityLifecycleCallbacks
import com.galderel.family.ui.onelogin.OneLoginHelperV2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseBindingActivity<ActivityAllLoginBinding>() {

    private var mHandler: Handler? = null
    private var mOnLoginActivityOn: Boolean = false//是否打开了一键登录（调用起移联通页面）
    private var mLastFragment: Fragment? = null
    /**
     * True between onResume and onPause; the delayed start checks it so no login launches if the
     * screen left the foreground within the 500 ms.
     */
    private var mResume = false
    private var mLoginTag = ""//发起一键登录请求的页面 TAG，为空表示由本页面发起

    override fun bindingView() = ActivityAllLoginBinding.inflate(layoutInflater)

    private fun finishAll() {//仅在结果是手动禁止时，才执行 finish(调用起移联通页面)
        mOneLoginHelperV2.destroy(this)
        this.finish()
    }

    /**
     * Registered on the Application in onCreate and removed in onDestroy, so it sees every
     * activity of the app, but only GenLoginAuthActivity changes state here.
     */
    private val activityLifecycleCallbacks = object : MActivityLifecycleCallbacks() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            logger.d("onActivityCreated:${activity.javaClass.simpleName}")
            if (activity is GenLoginAuthActivity) {
                mOnLoginActivityOn = true
            }
        }

        override fun onActivityResumed(activity: Activity) {
            logger.d("onActivityResumed:${activity.javaClass.simpleName}")
            if (activity is GenLoginAuthActivity) {//停止超时任务
                mHandler?.removeCallbacks(timeoutTask)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            logger.d("onActivityDestroyed:${activity.javaClass.simpleName}")
            if (activity is GenLoginAuthActivity) {
                mOnLoginActivityOn = false
                // Once the authorization screen is destroyed, for whatever reason, this activity
                // finishes too.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        App.get().registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        NotifyHelper.clear()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the tag on each resume makes the next attempt this screen's own, so failures go
        // to the timeout fallback rather than to an event.
        mLoginTag = ""
        mResume = true
        start()//开始一键登录（调用起移联通页面）
    }

    override fun onPause() {
        super.onPause()
        mResume = false
    }

    private fun start() {//开始一键登录（调用起移联通页面）
        // The delay runs on the main looper; if onPause came first, mResume is false and nothing
        // starts until the next resume.
        mHandler?.postDelayed({
            if (mResume) {
                Log.e("----------------", "start: -----------21212121212------")
                startLogin()
            }
        }, 500)
    }

    private val mLoginListener = object : OneLoginHelperV2.OnLoginListener {

        override fun onOpen(success: Boolean) {//监听一键登录拉取是否成功（调用起移联通页面）
            Log.e("-------------", "onOpen:-----------success----------- $success")
            if (!success) {//拉取失败
                // A non-empty tag means another screen asked through OneLoginStartEvent, so that
                // screen gets the outcome as OneLoginStartResultEvent and no fallback opens here.
                if (mLoginTag.isNotEmpty()) {
                    Log.e("-------------", "onOpen:-----------success222222----------- $success")
                    EventBus.getDefault().post(OneLoginStartResultEvent(mLoginTag, false))
                }else{
                   Log.e("-------------", "onOpen:-----------success11111----------- $success")
                   // For this screen's own attempt, a failed open runs timeoutTask at once instead
                   // of after 30 s, which leads straight to the password screen.
                   mHandler?.removeCallbacks(timeoutTask)
                   mHandler?.post(timeoutTask)
                }
            }else{
                if (mLoginTag.isNotEmpty()) {
                    Log.e("-------------", "onOpen:-----------success33333----------- $success")
                    EventBus.getDefault().post(OneLoginStartResultEvent(mLoginTag, true))
                }
            }
        }

        override fun onLoginFailed(cancel: Boolean) {
            if (cancel) {//如果是手动禁止
                // The pending timeout is cancelled first so finishing cannot be followed by a jump
                // to the password screen.
                mHandler?.removeCallbacks(timeoutTask)
                finishAll()
            } else {
                if (mLoginTag.isNotEmpty()) {
                    if (!mOnLoginActivityOn) {//未处于一键登录界面，则可能是异常，直接跳转到密码登录
                        logger.e("异常流程，再次重新走流程")
                        startActivityExt(LoginUsePassActivity::class.java)
                    }
                } else {
                    showToast(getString(R.string.str_login_failed))
                }
            }
        }

        override fun onLoginSuccess(type: Int, token: String, auth: String?) {//延迟 1000 ms 后请求一键登录接口
            logger.d("onLoginSuccess>>> start oneKeyLogin api")
            LoadingActivity.show(this@LoginActivity, getString(R.string.str_login_ing))
            mHandler?.postDelayed({
                // The SDK token goes into OneLoginReq, and the observer is tied to
                // httpActivityLife; the loading screen stays until the response arrives.
                _api().oneKeyLogin(OneLoginReq(token,"10091")).observe(httpActivityLife) {
                    logger.d("oauthLogin:$it")
                    LoadingActivity.dismiss()
                    checkLogin(it)
                }
            }, 1000)
        }
    }

    /**
     * Declared after mLoginListener because property initializers run in declaration order; moved
     * above it, the helper would receive a null listener.
     */
    private val mOneLoginHelperV2 = OneLoginHelperV2(mLoginListener)

    override fun onDestroy() {
        // Drops the pending start, the timeout and the delayed API call before the helper is
        // destroyed, so none of them runs against a finished activity.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        App.get().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        mOneLoginHelperV2.destroy(this)
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }

    private fun showFragment(fragment: Fragment) {
        // Skips the transaction when the same fragment instance is already shown.
        if (mLastFragment == fragment) {
            return
        }
        mLastFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }


    private val timeoutTask = Runnable {//开始登录的超时任务（调用起移联通页面）
        logger.d("timeoutTask：${mLoginTag}")
        // Only an attempt started by this screen falls back to LoginUsePassActivity; with a tag
        // set, the task does nothing.
        if (mLoginTag.isEmpty()) {
            Log.e("-------------", "onOpen:-----fffffffffffffffffffffff----------------- $mLoginTag")
            startActivityExt(LoginUsePassActivity::class.java)
        }
    }

    private fun startLogin() {//开始一键登录并设置超时任务（调用起移联通页面）
        // Removing first keeps a single 30 000 ms timeout even when an event calls startLogin
        // again.
        mHandler?.removeCallbacks(timeoutTask)
        mHandler?.postDelayed(timeoutTask, 30000)
        mOneLoginHelperV2.startLogin(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverEvent(event: OneLoginStartEvent) {
        logger.d("change to One Login")
        mLoginTag = event.requestTag
        startLogin()
    }

    /**
     * UserHelper decides success from the response; the callback does nothing if the activity has
     * finished meanwhile.
     */
    internal fun checkLogin(resp: RespResult<LoginRp>) {
        UserHelper.loginSuccess(resp) {
            if (isFinished()) {
                return@loginSuccess
            }
            if (it) {
                showToast(getString(R.string.str_login_success))
                MainActivity.startFromLogin(this)
                // Posting loginFinish also reaches onGetMessage, so subscribers that listen for it
                // can close their screens.
                EventBus.getDefault().post(LifeDestroyMsg("loginFinish"))
                finish()
            } else {
                showError(resp.responseCode, resp.errorMessage?:getString(R.string.str_login_failed))
            }
        }
    }

    private fun showError(code: String?, msg: String?) {
        // Only codes 106, 113 and 204 map to a dialog text; for example, "113" opens
        // TipDialogActivity with that string passed twice, while any other code, or null, shows a
        // toast with msg.
        val content = when (code) {
            "106" -> getString(R.string.str_login_vcode_err_106)
            "113" -> getString(R.string.str_login_vcode_err_113)
            "204" -> getString(R.string.str_login_vcode_err_204)
            else -> null
        }
        if (content.isNullOrEmpty()) {
            showToast("登录失败：$msg")
        } else {
            startActivity(
                TipDialogActivity.createShowIntent(
                    this,
                    content,
                    content,
                    true,
                    "好的",
                    false
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: LifeDestroyMsg) {
        if ("loginFinish" == event.destroyByTaskTag) {
            finish()
        }
    }

    override fun useBaseUi(): Boolean {
        return false
    }

}
