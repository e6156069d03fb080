/*
 * Handles the first step of password recovery: the user enters a phone number, requests an SMS
 * code, then submits the number and code for verification. Both text fields share one TextWatcher
 * that feeds checkBtEnable. A successful send starts a 60-second CountDownTimer, which keeps
 * smsCodeBt disabled and shows the remaining seconds. A successful verification passes the
 * returned entry as "token", plus the phone, to PasswordForget2Activity and finishes this screen.
 * Failures go through showError, which swaps known response codes for fixed messages.
 */
package com.galderel.family.ui.accountset

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.R
import com.galderel.family.api.PhoneCodeDataReq
import com.galderel.family.api.PhoneDataReq
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivityForgetPassStep1Binding
import com.galderel.family.util.DialogManager
import com.galderel.family.util._isFastClick

//第一步：短信验证码
class PasswordForget1Activity : BaseNormalActivity<ActivityForgetPassStep1Binding>() {
    override fun bindingView(): ActivityForgetPassStep1Binding {
        return ActivityForgetPassStep1Binding.inflate(layoutInflater)
    }

    /**
     * Held so that a resend can cancel the running countdown and onDestroy can stop it. It stays
     * null until the first successful send.
     */
    private var countDownTimer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("忘记密码")
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkBtEnable()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        binding.apply {
            smsCodeBt.setOnClickListener {
                // Taps for which _isFastClick() returns true are dropped before any request is
                // made.
                if (_isFastClick()) return@setOnClickListener
                sendSms()
            }
            okBt.setOnClickListener {
                if (_isFastClick()) return@setOnClickListener
                verifyCodeValidity()
            }
            phoneEt.addTextChangedListener(textWatcher)
            codeEt.addTextChangedListener(textWatcher)
            checkBtEnable()
        }

    }

    private fun checkBtEnable() {
        binding.apply {
            val phone = phoneEt.text.toString().trim()
            val code = codeEt.text.toString().trim()
            // Only requires both fields to be non-empty. The 11-character phone rule is enforced
            // later, in verifyCodeValidity.
            okBt.isEnabled =
                phone.length >= 1 && code.length >= 1
        }

    }

    private fun sendSms() {
        val phone = binding.phoneEt.text.toString().trim()
        if (phone.length < 11) {
            showError("-1", "手机号错误，请重新填写")
            return
        }
        // Disabled before the call so the code cannot be requested twice. On success
        // startCountDownTimer keeps it off, and on failure it is re-enabled.
        binding.smsCodeBt.isEnabled = false
        _api()
            .sendChangePasswordCode(PhoneDataReq(phone))
            .observe(getHttpActivityLife()) {
                if (it.isSuccessful) {
                    startCountDownTimer()
                    ToastUtil.showShort("发送短信验证码成功")
                } else {
                    binding.smsCodeBt.isEnabled = true
                    showError(it.responseCode, it.errorMessage ?: "发送验证码失败(${it.responseCode})")
                }
            }
    }

    private fun startCountDownTimer() {
        binding.smsCodeBt.setTextColor(ContextCompat.getColor(this, R.color.color_99))
        binding.smsCodeBt.isEnabled = false
        binding.smsCodeBt.isClickable = false
        // Cancels any previous timer first, so two countdowns never write to the button at the
        // same time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing) return
                // Integer division truncates, so 42500 ms left shows "42s".
                val time = (millisUntilFinished / 1000)
                binding.smsCodeBt.text = "${time}s"
            }

            override fun onFinish() {
                // After 60 seconds, restores the label, clickability and accent colour so a new
                // code can be requested.
                updateTimeDownFinished()
            }
        }
        countDownTimer?.start()
    }

    private fun updateTimeDownFinished() {
        binding.smsCodeBt.text = "获取验证码"
        binding.smsCodeBt.isEnabled = true
        binding.smsCodeBt.isClickable = true
        binding.smsCodeBt.setTextColor(ContextCompat.getColor(this, R.color.color_F06100))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from touching the binding after the activity is destroyed.
        countDownTimer?.cancel()
    }

    private fun verifyCodeValidity() {
        val phone = binding.phoneEt.text.toString().trim()
        val code = binding.codeEt.text.toString().trim()
        if (phone.length < 11) {
            // Passes code 110 so that showError maps it to its fixed wrong-number text.
            showError("110", "请输入正确的手机号码")
            return
        }
        _api()
            .verifyUpdatePass(PhoneCodeDataReq(phone, code))
            .observe(getHttpActivityLife()) {
                if (it.isSuccessful) {
                    ToastUtil.showShort("验证短信验证码成功")
                    val intent = Intent(this, PasswordForget2Activity::class.java)
                    intent.putExtra("token", it.entry)
                    intent.putExtra("phone", phone)
                    startActivity(intent)
                    finish()
                } else {
                    showError(it.responseCode, it.errorMessage ?: "验证失败")
                }
            }
    }

    private fun showError(code: String?, msg: String?) {
        var defMsg = msg
        // Known codes override the incoming message. Any other code, such as the "-1" from
        // sendSms, keeps msg as given.
        when (code) {
            "110" -> defMsg = "请输入正确的手机号码"
            "106" -> defMsg = "验证码错误，请重新输入"
            "114" -> defMsg = "手机号不存在或未注册，请先注册"
            "113" -> defMsg = "验证码已过期，请重新输入"
        }
        DialogManager.showTipDialogS1(this, defMsg, defMsg, true, "确定", null, false)
    }

}
