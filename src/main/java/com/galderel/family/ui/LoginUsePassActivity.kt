/*
 * Password login screen: the phone and password fields enable the submit button while both hold
 * text, and the submit handler checks minimum lengths and the agreement checkbox before calling
 * the password-login API. The response goes to UserHelper.loginSuccess, whose boolean callback
 * either opens the main screen and posts a "loginFinish" event, or maps the response code to an
 * error tip. The agreement dialog ticks the checkbox and replays the submit click, so the same
 * checks run again. A separate helper requests phone permissions and fills the phone field from
 * the SIM line number.
 */
package com.galderel.family.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.hjq.permissions.XXPermissions
import com.mellalia.basiclibrary.ext.isPhoneNumber
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.util.KeyboardUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.R
import com.galderel.family.api.LoginRp
import com.galderel.family.api.PassLoginReq
import com.galderel.family.api._api
import com.galderel.family.bean.LifeDestroyMsg
import com.galderel.family.databinding.ActivityLoginPassBinding
import com.galderel.family.databinding.DialogLoginAgreementTipBinding
import com.galderel.family.databinding.DialogViewTipTtsOpenfailedBinding
import com.galderel.family.helper.UserHelper
import com.galderel.family.net.client.RespResult
import com.galderel.family.ui.accountset.PasswordForget1Activity
import com.galderel.family.util.DialogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文件描述:  密码 登录页面
 */
class LoginUsePassActivity : BaseBindingActivity<ActivityLoginPassBinding>() {

    override fun bindingView(): ActivityLoginPassBinding {
        return ActivityLoginPassBinding.inflate(layoutInflater)
    }

    override fun useBaseUi(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backBt.setOnClickListener {
            finish()
        }

        binding.forgetBt.setOnClickListener {
            startActivity(Intent(this, PasswordForget1Activity::class.java))
        }

        // One watcher serves both fields, so editing either one re-evaluates the button state.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkOkBtEnable()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        binding.editMobile.addTextChangedListener(textWatcher)
        binding.editPass.addTextChangedListener(textWatcher)

        // Runs once at start so the button state matches any text the fields already hold.
        checkOkBtEnable()

        binding.tvSendLogin.setOnClickListener {
            val mobile = binding.editMobile.text.toString().trim()
            val pass = binding.editPass.text.toString().trim()
            // The button only needs non-empty text, so the length rule is checked here:
            // "1380013800" (10 chars) or a 7-char password shows the error tip and sends no
            // request.
            if (mobile.length < 11 || pass.length < 8) {
                showErrorTip("手机号或密码错误，请重新输入")
            } else {
                KeyboardUtil.closeKeyBord(this@LoginUsePassActivity)
                // The agreement must be accepted before login; otherwise the dialog's confirm path
                // comes back through this handler.
                if (!binding.checkBox.isChecked) {
                    showProtocolTipDialog()
                } else {
                    login(mobile, pass)
                }
            }
        }
    }

    private fun autoGetPhoneNumber() {
        val phonePermissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_PHONE_NUMBERS
        )
        // Only the permissions still denied are requested; if none are, the number is read right
        // away.
        val denied = XXPermissions.getDenied(this, *phonePermissions)
        if (denied.isEmpty()) {
            autoSetPhone()
        } else {
            XXPermissions.with(this)
                .permission(denied)
                .request { permissions: List<String?>?, all: Boolean ->
                    if (all) {
                        autoSetPhone()
                    } else {
                        // Any refusal shows the manual-entry tip instead of reading the number.
                        showDialog()
                    }

                }
        }

    }

    private fun autoSetPhone() {
        try {
            val telephonyManager =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var phone = telephonyManager.line1Number
            logger.d("phone：$phone")
            if (!TextUtils.isEmpty(phone)) {
                // "86" is tested before "+86": "8613800138000" loses 2 chars and "+8613800138000"
                // loses 3, both giving "13800138000".
                if (phone.startsWith("86")) {
                    phone = phone.substring(2)
                } else if (phone.startsWith("+86")) {
                    phone = phone.substring(3)
                }
                // Strips all whitespace so formatted numbers such as "138 0013 8000" pass the
                // phone check.
                phone = phone.replace("\\s*".toRegex(), "")
                // A number that still fails the format check is dropped, leaving the field
                // unchanged.
                if (phone.isPhoneNumber()) {
                    binding.editMobile.setText(phone)
                }
            } else {
                // No number available from the SIM, so the user is told to type it in.
                showDialog()
            }
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }

        // Runs even after an exception above, so focus is always placed on the phone field.
        val editString: String = binding.editMobile.text.toString()
        if (TextUtils.isEmpty(editString)) {
            // The 500 ms delay gives the window time to be ready before the keyboard is shown for
            // an empty field.
            binding.editMobile.postDelayed({
                binding.editMobile.requestFocus()
                KeyboardUtil.showKeyBord(this@LoginUsePassActivity, binding.editMobile)
            }, 500)
        } else {
            binding.editMobile.requestFocus()
            // Puts the cursor after the filled-in number.
            binding.editMobile.setSelection(editString.length)
        }
    }

    private fun showDialog() {
        DialogHelper(this)
            .setView(R.layout.dialog_view_tip_input_phone) { view, dialog ->
                val dialogBinding = DialogViewTipTtsOpenfailedBinding.bind(view)
                dialogBinding.okBt.setOnClickListener {
                    dialog.dismiss();
                }
            }
            .show()
    }

    private fun checkOkBtEnable() {
        val mobile: String = binding.editMobile.text.toString().trim()
        val pass: String = binding.editPass.text.toString().trim()
        // Only emptiness is checked here; lengths are validated on click.
        val isEnable = mobile.isNotEmpty() && pass.isNotEmpty()
        binding.tvSendLogin.isEnabled = isEnable
    }

    private fun showProtocolTipDialog() {
        DialogHelper(this)
            .setPaddingLeftRightUseDp(32)
            .setView(R.layout.dialog_login_agreement_tip) { view: View, dialog: Dialog ->
                val dialogBinding = DialogLoginAgreementTipBinding.bind(view)
                dialogBinding.cancelBt.setOnClickListener { dialog.dismiss() }
                dialogBinding.okBt.setOnClickListener {
                    dialog.dismiss()
                    // Ticking the box first means the replayed click passes the agreement check
                    // and calls login.
                    binding.checkBox.isChecked = true
                    binding.tvSendLogin.performClick()
                }
            }
            .show()
    }

    private fun login(account: String, pass: String) {
        logger.d("login:$account")
        showLoading("正在登录...")
        // The observer is tied to httpActivityLife, and the loading indicator is dismissed before
        // the result is handled.
        _api().passLogin(PassLoginReq(account, pass))
            .observe(httpActivityLife) {
                dismissLoading()
                checkLogin(it)
            }
    }

    private fun checkLogin(resp: RespResult<LoginRp>) {
        UserHelper.loginSuccess(resp) {
            // Skips all UI work if the activity has already finished by the time the callback
            // arrives.
            if (!this.isFinished()) {
                if (it) {
                    //登录成功
                    showToast("登录成功")
                    MainActivity.startFromLogin(this)
                    //通知登录解绑finish
                    EventBus.getDefault().post(LifeDestroyMsg("loginFinish"))
                    finish()
                } else {
                    // The raw response code selects the message in showLoginError.
                    showLoginError(resp.responseCode, resp.errorMessage)
                }
            }
        }
    }

    fun showLoginError(code: String, msg: String? = null) {
        // Codes 206, 205 and 208 get fixed messages; any other code shows the server message, and
        // a null msg turns into the text "null" through the string template.
        val str = when (code) {
            "206" -> {
                "手机号码或密码错误，\n请重新输入"
            }

            "205" -> {
                "该手机号未注册，\n请使用手机号登录"
            }
            "208" -> {
                "未设置密码，\n请使用手机号码登录"
            }

            else -> "登录失败:$msg"
        }
        showErrorTip(str)
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onGetMessage(msg: LifeDestroyMsg) {
        val life = msg.destroyByTaskTag
        // Events with any other tag are ignored.
        if ("loginFinish" == life) {
            finish()
        }
    }

    /**
     * Every error tip on this screen goes through DialogManager.showTipDialogS1, which is given
     * the same text in two argument positions.
     */
    override fun showErrorTip(text: String) {
        DialogManager.showTipDialogS1(
            this, text, text, true, "确定",
            null, false
        )
    }

}
