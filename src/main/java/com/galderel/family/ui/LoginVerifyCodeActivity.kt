package com.galderel.family.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.mellalia.basiclibrary.widget.vcode.VerificationCodeInputView
import com.galderel.family.R
import com.galderel.family.api.QuickLoginReq
import com.galderel.family.api.SendLoginCodeReq
import com.galderel.family.api._api
import com.galderel.family.bean.LifeDestroyMsg
import com.galderel.family.databinding.ActivityLoginVerifyCodeBinding
import com.galderel.family.helper.UserHelper
import com.galderel.family.util.DialogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 验证码登录: the code sent to key_mobile logs in; it can be sent again after 60 s.
 */
class LoginVerifyCodeActivity : BaseBindingActivity<ActivityLoginVerifyCodeBinding>() {

    private var mMobile = ""
    private var countDownTimer: CountDownTimer? = null

    override fun bindingView(): ActivityLoginVerifyCodeBinding = ActivityLoginVerifyCodeBinding.inflate(layoutInflater)

    override fun useBaseUi(): Boolean = false

    // Fills in the code from the login SMS when the app may read incoming messages.
    private val mSmsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val code = VerifyCodeSmsUtil.getVCode(intent)
            if (code.isNotEmpty()) binding.verifyCodeView.setVCode(code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMobile = intent.getStringExtra("key_mobile") ?: ""
        if (mMobile.isEmpty()) {
            finish()
            return
        }
        binding.tvMobileTip.text = getString(R.string.str_login_vcode_sms_tip, mMobile)
        binding.backBt.setOnClickListener { finish() }
        binding.loginBt.isEnabled = false
        binding.loginBt.setOnClickListener { login(binding.verifyCodeView.code ?: "") }
        binding.verifyCodeView.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String?) {
                login(code ?: "")
            }

            override fun onInput(code: String?) {
                binding.loginBt.isEnabled = (code?.length ?: 0) >= 4
            }
        })
        binding.tvCountDownTimer.setOnClickListener { sendSms() }
        ContextCompat.registerReceiver(this, mSmsReceiver, IntentFilter("android.provider.Telephony.SMS_RECEIVED"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // The previous page has just sent a code.
        startCountDownTimer()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        if (mMobile.isNotEmpty()) unregisterReceiver(mSmsReceiver)
        super.onDestroy()
    }

    private fun startCountDownTimer() {
        binding.tvCountDownTimer.isEnabled = false
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDownTimer.text = getString(R.string.str_login_vcode_second, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                binding.tvCountDownTimer.text = getString(R.string.str_login_vcode_retry)
                binding.tvCountDownTimer.isEnabled = true
            }
        }.start()
    }

    private fun sendSms() {
        showLoading(getString(R.string.str_login_phone_sendsms_ing))
        _api().sendLoginCode(SendLoginCodeReq(mMobile)).observe(httpActivityLife) { result ->
            dismissLoading(false)
            // As on the phone page, code 111 (sent a moment ago) counts as sent.
            if (result.isSuccessful() || result.responseCode == "111") {
                showToast(getString(R.string.str_login_vcode_sendsms_ok))
                startCountDownTimer()
            } else {
                showError(result.responseCode, result.errorMessage ?: getString(R.string.str_login_vcode_sendsms_failed))
            }
        }
    }

    private fun login(code: String) {
        if (code.length < 4) return
        showLoading("正在登录...")
        _api().quickLogin(QuickLoginReq(mMobile, code)).observe(httpActivityLife) { resp ->
            dismissLoading()
            UserHelper.loginSuccess(resp) {
                if (!this.isFinished()) {
                    if (it) {
                        showToast(getString(R.string.str_login_vcode_login_success))
                        MainActivity.startFromLogin(this)
                        EventBus.getDefault().post(LifeDestroyMsg("loginFinish"))
                        finish()
                    } else {
                        binding.verifyCodeView.clearCode()
                        showError(resp.responseCode, resp.errorMessage ?: getString(R.string.str_login_vcode_err))
                    }
                }
            }
        }
    }

    private fun showError(code: String, msg: String) {
        val tip = when (code) {
            "106" -> getString(R.string.str_login_vcode_err_106)
            "113" -> getString(R.string.str_login_vcode_err_113)
            "204" -> getString(R.string.str_login_vcode_err_204)
            else -> msg
        }
        DialogManager.showTipDialogS1(this, tip, tip, true, "确定", null, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(msg: LifeDestroyMsg) {
        if ("loginFinish" == msg.destroyByTaskTag) {
            finish()
        }
    }
}
