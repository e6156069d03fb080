/*
 * Collects a new phone number, asks the backend to send an SMS code to it and, on success, hands
 * the number to ChangePhoneActivity and closes this screen. A TextWatcher on phoneEt re-runs
 * checkBtEnable, so okBt can only be tapped once the field holds at least 11 trimmed characters.
 * sendSms repeats that check and disables okBt while the request runs. It re-enables the button
 * only on failure, when showError opens a tip dialog.
 */
package com.galderel.family.ui.accountset

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.api.PhoneDataReq
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivityChangePhone1Binding
import com.galderel.family.util.DialogManager

class ChangePhoneActivity1 : BaseNormalActivity<ActivityChangePhone1Binding>() {
    override fun bindingView(): ActivityChangePhone1Binding {
        return ActivityChangePhone1Binding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("手机号更换")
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
            okBt.setOnClickListener {
                sendSms()
            }
            phoneEt.addTextChangedListener(textWatcher)
            // Runs once at setup so okBt starts in the right state before any typing, for example
            // disabled while the field is empty.
            checkBtEnable()
        }

    }

    private fun checkBtEnable() {
        binding.apply {
            val phone = phoneEt.text.toString().trim()
            // Only the length is checked, not whether the characters are digits: ten characters
            // keep the button off, and eleven or more turn it on.
            okBt.isEnabled = phone.length >= 11
        }

    }

    private fun sendSms() {
        val phone = binding.phoneEt.text.toString().trim()
        if (phone.length < 11) {
            showToast("请输入正确的手机号")
            return
        }
        // Blocks repeat taps while the request is pending. On success the button stays off because
        // the screen finishes.
        binding.okBt.isEnabled = false
        _api()
            .sendCodeToNewPhone(PhoneDataReq(phone))
            .observe(getHttpActivityLife()) {
                if (it.isSuccessful) {
                    ToastUtil.showShort("发送短信验证码成功")
                    val intent = Intent(this, ChangePhoneActivity::class.java)
                    intent.putExtra("phone", phone)
                    startActivity(intent)
                    finish()
                } else {
                    binding.okBt.isEnabled = true
                    showError(it.responseCode, it.errorMessage)
                }
            }
    }

    private fun showError(code: String?, msg: String?) {
        // A null errorMessage falls back to a fixed failure text, which is passed in both message
        // argument slots.
        val defMsg = msg ?: "发送短信验证码失败"
        DialogManager.showTipDialogS1(this, defMsg, defMsg, true, "确定", null, false)
    }

}
