/*
 * Verifies a new phone number by SMS code and submits it as the account's phone. The screen needs
 * a "phone" extra of at least 11 characters, fills it in and starts the 60-second resend countdown
 * at once. The code field's watcher enables OK only while both fields are long enough. Sending a
 * code restarts the countdown on success, while a failed change cancels it so a new code can be
 * requested right away. One CountDownTimer field is shared by all these paths and is cancelled in
 * onDestroy.
 */
package com.galderel.family.ui.accountset

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.AccountUtil
import com.galderel.family.R
import com.galderel.family.api.PhoneCodeDataReq
import com.galderel.family.api.PhoneDataReq
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivityChangePhoneBinding
import com.galderel.family.util.DialogManager

class ChangePhoneActivity : BaseNormalActivity<ActivityChangePhoneBinding>() {
    private var countDownTimer: CountDownTimer? = null
    override fun bindingView(): ActivityChangePhoneBinding {
        return ActivityChangePhoneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("验证手机号")
        val phone = intent?.getStringExtra("phone")
        // A null extra, an empty one, or one shorter than 11 characters closes the screen before
        // any views are wired.
        if (TextUtils.isEmpty(phone) || (phone?.length ?: 0) < 11) {
            finish()
            return
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkBtEnable()
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
        binding.smsCodeBt.setOnClickListener {
            sendSms()
        }
        binding.okBt.setOnClickListener {
            verifyCodeValidity()
        }
        binding.codeEt.addTextChangedListener(textWatcher)
        binding.phoneEt.setText(phone)
        checkBtEnable()
        startCountDownTimer()
    }

    private fun checkBtEnable() {
        val phone = binding.phoneEt.text.toString().trim()
        val code = binding.codeEt.text.toString().trim()
        // Both lengths are measured after trimming, so a code like " 12 " counts as 2 and keeps OK
        // disabled.
        binding.okBt.isEnabled = phone.length >= 11 && code.length >= 4
    }


    private fun sendSms() {
        val phone = binding.phoneEt.text.toString().trim()
        if (phone.length < 11) {
            showToast("请输入正确的手机号")
            return
        }
        // The button stays disabled while the request runs; only a failed response enables it
        // again here.
        binding.smsCodeBt.isEnabled = false
        _api().sendCodeToNewPhone(PhoneDataReq(phone)).observe(this.getHttpActivityLife()) {
            if (it.isSuccessful) {
                ToastUtil.showShort("发送短信验证码成功")
                startCountDownTimer()
            } else {
                binding.smsCodeBt.isEnabled = true
                showError(it.responseCode, it.errorMessage)
            }
        }
    }

    private fun startCountDownTimer() {
        binding.smsCodeBt.setTextColor(ContextCompat.getColor(this,R.color.color_A9A9B1))
        binding.smsCodeBt.isEnabled = false
        binding.smsCodeBt.isClickable = false
        // The earlier timer is cancelled so that only one countdown writes to the button text.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        // 60 000 ms in 1000 ms steps; for example, 42 000 ms remaining is shown as "42s".
        countDownTimer = object : CountDownTimer(1000L * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Ticks that arrive once isFinished() reports true are ignored, so the views are
                // not touched.
                if (isFinished()) return

                val update = "${millisUntilFinished / 1000}s"
                binding.smsCodeBt.text = update

            }

            override fun onFinish() {
                updateSmsCodeFinished()
            }
        }
        countDownTimer?.start()
    }

    fun updateSmsCodeFinished() {
        binding.smsCodeBt.text = "获取验证码"
        binding.smsCodeBt.isEnabled = true
        binding.smsCodeBt.isClickable = true
        binding.smsCodeBt.setTextColor(ContextCompat.getColor(this, R.color.color_F06100))

    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun verifyCodeValidity() {

        val phone = binding.phoneEt.text.toString().trim()
        val code = binding.codeEt.text.toString().trim()
        if (phone.length < 11) {
            showToast("请输入正确的手机号")
            return
        }
        if (code.length < 4) {
            showToast("请输入正确的验证码")
            return
        }
        _api().changePhone(PhoneCodeDataReq(phone, code)).observe(this.getHttpActivityLife()) {
            // Success needs both a successful response and an entry whose isValid() returns true;
            // anything else goes to the error path.
            if (it.isSuccessful && it.entry?.isValid() == true) {
                ToastUtil.showShort("修改成功")
                AccountUtil.saveUserInfo(it.entry, true)
                finish()
            } else {
                // The timer is dropped and the button reset immediately, letting the user request
                // a new code after a failed change.
                countDownTimer?.cancel()
                countDownTimer = null
                updateSmsCodeFinished()
                showError(it.responseCode, it.errorMessage)

            }
        }

    }

    private fun showError(code: String?, msg: String?) {
        var errMsg = msg
        // Codes "106" and "113" replace the server message with fixed texts. Other codes keep the
        // server message, and a generic failure text is used only when that message is null.
        if (code == "106") {
            errMsg = "验证码错误，请重新输入"
        } else if (code == "113") {
            errMsg = "验证码已过期，请重新输入"
        } else if (msg == null) {
            errMsg = "更换失败"
        }
        DialogManager.showTipDialogS1(this, errMsg, errMsg, true, "确定", null, false)
    }
}
