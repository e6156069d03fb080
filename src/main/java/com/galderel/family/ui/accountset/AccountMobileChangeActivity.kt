/*
 * First step of changing the account phone number: it shows the current number, sends an SMS code
 * on request and checks the code the user types. A tap on either the send text or the countdown
 * text calls sendSms. sendSms starts a 60-second lockout and then requests a code; on success it
 * swaps the send text for the code input and countdown and opens the keyboard. A complete,
 * non-blank code goes to verifyCodeValidity, which closes the screen only when the response is
 * successful and has a non-empty entry. The single countDownTimer field is replaced on each send
 * and cancelled in onDestroy.
 */
package com.galderel.family.ui.accountset

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.mellalia.basiclibrary.widget.vcode.SoftInputUtils
import com.mellalia.basiclibrary.widget.vcode.VerificationCodeInputView
import com.galderel.family.AccountUtil
import com.galderel.family.R
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivityAccountChangeMobileBinding

/***
 * 描述：更改手机号发送验证码
 */
class AccountMobileChangeActivity : BaseNormalActivity<ActivityAccountChangeMobileBinding>(),
View.OnClickListener {

    /**
     * Null until the first send. Keeping it lets a new send cancel the old timer and lets
     * onDestroy stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun bindingView(): ActivityAccountChangeMobileBinding {
        return ActivityAccountChangeMobileBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("账户与安全")
        with(binding) {
            tvSendSmsOriginal.setOnClickListener(this@AccountMobileChangeActivity)
            tvCountDownTimer.setOnClickListener(this@AccountMobileChangeActivity)
            verifyCodeView.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
                // Partial input is ignored; only a complete code triggers a request.
                override fun onInput(code: String?) {

                }

                override fun onComplete(verifyCode: String?) {
                    if (!verifyCode.isNullOrBlank())
                        verifyCodeValidity(verifyCode)
                }
            })
            // Stays blank when no user info is available, because the safe call yields null.
            tvMobile.text = AccountUtil.getUserInfo()?.getPhoneNumber()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSendSmsOriginal, R.id.tvCountDownTimer -> {
                sendSms()
            }
        }
    }

    //发送更换手机号的短信验证码
    private fun sendSms() {
        // The lockout starts before the server replies, so even a failed send keeps the countdown
        // text disabled for the full 60 seconds.
        startCountDownTimer()
        _api().sendChangePhoneCode().observe(httpActivityLife) {
            if (it.isSuccessful) {
                ToastUtil.showShort("发送短信验证码成功")
                binding.tvSendSmsOriginal.visibility = View.GONE
                binding.verifyCodeView.visibility = View.VISIBLE
                binding.tvCountDownTimer.visibility = View.VISIBLE
                SoftInputUtils.showSoftInput(this@AccountMobileChangeActivity, binding.verifyCodeView.editText)
            } else {
                ToastUtil.showShort("发送短信验证码失败")
            }
        }
    }

    //开启验证码60秒倒计时
    private fun startCountDownTimer() {
        binding.tvCountDownTimer.setTextColor(Color.parseColor("#999999"))
        binding.tvCountDownTimer.isEnabled = false
        binding.tvCountDownTimer.isClickable = false
        // Cancelling first leaves only one timer writing to the countdown text.
        countDownTimer?.cancel()
        // It ticks every 1000 ms over 60000 ms. For example, with 45200 ms left the label shows
        // 45s, because integer division drops the fraction.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks that arrive while the activity is finishing are skipped; onFinish has no
                // such check.
                if (isFinishing) return
                with(binding.tvCountDownTimer) {
                    text = "${millisUntilFinished / 1000}s后可重新获取"
                }
            }

            override fun onFinish() {
                with(binding.tvCountDownTimer) {
                    text = "重新获取验证码"
                    isEnabled = true
                    isClickable = true
                    setTextColor(Color.parseColor("#D83A0D"))
                }
            }
        }.apply {
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun verifyCodeValidity(verifyCode: String) {
        _api().verifyUpdatePhone(verifyCode).observe(this) {
            if (it.isSuccessful) {
                ToastUtil.showShort("验证短信验证码成功")
                // A successful response whose entry is null or empty is still treated as a
                // failure, and the screen stays open for another attempt.
                if (!it.entry.isNullOrEmpty()) {
                    finish()
                } else {
                    ToastUtil.showShort("验证短信验证码失败")
                }
            } else {
                ToastUtil.showShort("验证短信验证码失败")
            }
        }
    }

}
