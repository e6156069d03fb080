/*
 * Changes the account password using the old password plus a new one typed twice. A single
 * TextWatcher on all three fields re-checks the OK button after each edit. Tapping OK compares the
 * two new entries before resetPwd sends them along with the old one. On success the no-password
 * flag is cleared and the screen closes, and errors go through the tip-dialog overrides.
 */
package com.galderel.family.ui.accountset

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.AccountUtil
import com.galderel.family.api.SetPasswordReq
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivitySetPasswordBinding
import com.galderel.family.util.DialogManager
import com.mellalia.basiclibrary.ui.BaseNormalActivity

class SetPasswordActivity: BaseNormalActivity<ActivitySetPasswordBinding>() {

    override fun bindingView(): ActivitySetPasswordBinding {
        return ActivitySetPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("设置密码")
        binding.forgetPassBt.setOnClickListener {
            startActivity(Intent(this, PasswordForget1Activity::class.java))
        }
        // Shared by all three fields, so an edit in any of them re-checks the OK button.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enableOkBt()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        binding.editPassOld.addTextChangedListener(watcher)
        binding.editPass.addTextChangedListener(watcher)
        binding.editPassRe.addTextChangedListener(watcher)
        binding.okBt.setOnClickListener {
            val old = binding.editPassOld.text.toString().trim()
            val pwd = binding.editPass.text.toString().trim()
            val pwdAgain = binding.editPassRe.text.toString().trim()
            // Both entries are trimmed first, so "abc " and "abc" count as equal, and "abc" is
            // what gets sent.
            if (pwd != pwdAgain) {
                showErrorTip("密码输入不一致，请重新输入")
                return@setOnClickListener
            }

            resetPwd(pwd, old)
        }

        // Sets the button state once up front, since the watcher only reacts to later edits.
        enableOkBt()


    }

    /**
     * Enables OK only when none of the three trimmed fields is blank, so a field holding only
     * spaces keeps it off.
     */
    private fun enableOkBt() {
        val old = binding.editPassOld.text.toString().trim()
        val pwd = binding.editPass.text.toString().trim()
        val pwdAgain = binding.editPassRe.text.toString().trim()
        binding.okBt.isEnabled = old.isNotEmpty() && pwd.isNotEmpty() && pwdAgain.isNotEmpty()
    }


    fun resetPwd(pwd: String, oldPwd: String) {
        showLoading()
        _api().setPassword(SetPasswordReq(pwd, oldPwd)).observe(getHttpActivityLife()) {
            dismissLoading()
            if (it.isSuccessful) {
                // Clearing this flag makes SettingActivity open this screen instead of
                // FirstSetPasswordActivity on later taps.
                AccountUtil.setNoPass(false)
                ToastUtil.showShort("密码设置成功")
                finish()
            } else {
                // Without a server message the text falls back to a generic one that ends in the
                // code, e.g. "(500)" for responseCode 500.
                showErrorTip(it.errorMessage ?: "设置失败，请稍后再试(${it.responseCode})")
            }
        }
    }

    override fun showErrorTip(text: String) {
        DialogManager.showTipDialogS1(
            this, text, text, true, "确定", null, false
        )
    }

    override fun showErrorTip(text: String, btClick: () -> Unit) {
        DialogManager.showTipDialogS1(
            this, text, text, true, "确定", btClick, false
        )
    }
}
