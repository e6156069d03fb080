/*
 * Collects a new password twice and submits it, either as a reset for a phone number and token
 * taken from intent extras or as a first-time set for the signed-in account; getType() picks the
 * mode and a subclass can override it. onCreate checks the extras in forget mode and gives both
 * fields one shared TextWatcher, so enableOkBt re-checks the button after each edit. The OK click
 * validates the trimmed entries and hands the password to resetPwd. resetPwd shows loading and
 * calls the endpoint for the current type, observing the result on httpActivityLife. On success it
 * may clear the AccountUtil no-password flag, posts an ActivityLifeMsg naming SetPasswordActivity
 * over EventBus and finishes.
 */
package com.galderel.family.ui.accountset

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.mellalia.basiclibrary.bean.ActivityLifeMsg
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.AccountUtil
import com.galderel.family.api._api
import com.galderel.family.api.SetPasswordReq
import com.galderel.family.databinding.ActivityForgetPassStep2Binding
import com.galderel.family.util.DialogManager
import org.greenrobot.eventbus.EventBus

open class PasswordForget2Activity : BaseNormalActivity<ActivityForgetPassStep2Binding>() {


    /**
     * Filled only in forget mode from the "phone" extra; after a successful reset it is compared
     * with the stored user's phone.
     */
    private var mPhone: String? = null
    /**
     * Filled only in forget mode from the "token" extra and sent with the reset request; only its
     * presence is logged.
     */
    private var mToken: String? = null

    override fun bindingView(): ActivityForgetPassStep2Binding {
        return ActivityForgetPassStep2Binding.inflate(layoutInflater);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("设置密码")
        // In forget mode both extras must be non-empty, otherwise a toast shows and the activity
        // finishes before any listener is attached, so the OK button is never wired while they are
        // missing.
        if (getType() == TYPE_FORGET) {
            mPhone = intent?.getStringExtra("phone")
            mToken = intent?.getStringExtra("token")
            if(mPhone.isNullOrEmpty()){
                ToastUtil.showShort("数据异常，请稍后再试试吧")
                finish()
                return
            }
            if(mToken.isNullOrEmpty()){
                ToastUtil.showShort("数据异常，请稍后再试试吧")
                finish()
                return
            }
        }

        // In first-set mode this always logs false, since mToken is never assigned there.
        logger.d("token present:${!mToken.isNullOrEmpty()}")

        // One watcher instance serves both fields, so an edit in either re-evaluates the button.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enableOkBt()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }

        binding.editPass.addTextChangedListener(textWatcher)
        binding.editPassRe.addTextChangedListener(textWatcher)

        // Checks run in order (empty password, empty confirmation, mismatch), and each shows a
        // dialog and stops before any request.
        binding.okBt.setOnClickListener {

            //验证密码是否输入一致
            val password = binding.editPass.text.toString().trim()
            val passwordAgain = binding.editPassRe.text.toString().trim()
            if(password.isEmpty()){
                showErrorTip("请输入密码")
                return@setOnClickListener
            }

            if(passwordAgain.isEmpty()){
                showErrorTip("请输入确认密码")
                return@setOnClickListener
            }


            // Both values are trimmed before comparing, so surrounding spaces are ignored, and the
            // trimmed password is what gets sent.
            if (password != passwordAgain) {
                showErrorTip("密码输入不一致，请重新输入")
                return@setOnClickListener
            }

            resetPwd(password)
        }

        // Sets the starting state; with both fields empty the button begins disabled.
        enableOkBt()

    }


    /**
     * The button turns on as soon as either trimmed field has text; "  " in both keeps it off,
     * while "a" in only one turns it on, and the click handler then reports the empty one.
     */
    private fun enableOkBt() {

        val pass = binding.editPass.text.toString().trim()

        val passRe = binding.editPassRe.text.toString().trim()

        binding.okBt.isEnabled = pass.isNotEmpty() || passRe.isNotEmpty()
    }

    /**
     * Each response branch calls dismissLoading first; forget mode sends phone, password and
     * token, while first-set mode sends only the password.
     */
    fun resetPwd( pwd: String){
        showLoading()
        if (getType() == TYPE_FORGET) {
            _api().updatePassword(SetPasswordReq(phone = mPhone!!, password = pwd, token = mToken!!)).observe(httpActivityLife) {
                dismissLoading()
                if (it.isSuccessful()) {

                    //如果是修改的当前用户，记录无密码状态
                    if (mPhone == AccountUtil.getUserInfo()?.getPhoneNumber()) {
                        AccountUtil.setNoPass(false)
                    }

                    ToastUtil.showShort("密码设置成功")
                    EventBus.getDefault().post(ActivityLifeMsg().apply {
                        activityName = SetPasswordActivity::class.java.simpleName
                    })
                    finish()

                } else {

                    // For codes 106 and 113 the dialog's button closes the screen, while other
                    // failures leave it open so the user can retry.
                    if(it.responseCode == "106"|| it.responseCode == "113"){
                        showErrorTip("验证码已过期"){
                            finish()
                        }
                        return@observe
                    }

                    // Falls back to a generic message carrying the response code when the server
                    // sends no errorMessage.
                    showErrorTip(it.errorMessage ?: "设置失败，请稍后再试(${it.responseCode})")
                }
            }
        } else {
            _api().setPassword(SetPasswordReq(password = pwd)).observe(httpActivityLife) {
                dismissLoading()
                if (it.isSuccessful()) {
                    AccountUtil.setNoPass(false)

                    // The event is posted and the screen finished only when the dialog button is
                    // pressed, not on success itself.
                    showErrorTip("密码设置成功，\n后续可以使用密码登录"){
                        EventBus.getDefault().post(ActivityLifeMsg().apply {
                            activityName = SetPasswordActivity::class.java.simpleName
                        })
                        finish()
                    }

                } else if (it.responseCode == "207") {
                    //设置过密码，无需设置
                    AccountUtil.setNoPass(false)
                    // Unlike success, this closes the screen right away with a toast instead of
                    // waiting on a dialog.
                    ToastUtil.showShort(it.errorMessage?:"已设置过密码")

                    finish()
                } else {
                    showErrorTip(it.errorMessage ?: "设置失败，请稍后再试(${it.responseCode})")
                }
            }
        }
    }

    /**
     * Passes the text as both dialog arguments and gives the button no click action of its own.
     */
    override fun showErrorTip(text: String) {

        DialogManager.showTipDialogS1(
            this@PasswordForget2Activity,
            text,
            text,
            true,
            "确定",
            null,
            false
        )

    }

    /**
     * resetPwd uses this overload to defer finish() until the user presses the button.
     */
    override fun showErrorTip(text: String, btClick: () -> Unit) {
        DialogManager.showTipDialogS1(
            this@PasswordForget2Activity,
            text,
            text,
            true,
            "确定",
            { btClick() },
            false
        )
    }


    companion object {
        const val TYPE_FORGET = 1
        const val TYPE_FIRST_SET = 2
    }

    /**
     * Forget mode by default; returning TYPE_FIRST_SET skips the extras check and uses setPassword
     * instead.
     */
    protected open fun getType(): Int {
        return TYPE_FORGET
    }

}
