/*
 * Runs the phone-number login screen: the user types a mobile number, accepts the agreement and
 * requests an SMS code, and on success the number is passed on to LoginVerifyCodeActivity. The
 * screen can also ask a running one-key login to take over by posting an EventBus event; a
 * Runnable on a main-thread Handler acts as the timeout for that hand-off and is cancelled or
 * re-armed when the result event arrives. The "from" extra, read once in onCreate, decides whether
 * the back button and system back only close this screen or go further. onCreate must create
 * mHandler before any path that posts timeoutTask.
 */
package com.galderel.family.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.ext.isPhoneNumber
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.util.KeyboardUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.SendLoginCodeReq
import com.galderel.family.api._api
import com.galderel.family.bean.LifeDestroyMsg
import com.galderel.family.bean.OneLoginStartEvent
import com.galderel.family.bean.OneLoginStartResultEvent
import com.galderel.family.databinding.ActivityLoginPhoneBinding
import com.galderel.family.databinding.DialogLoginAgreementTipBinding
import com.galderel.family.databinding.DialogTipIvText1Binding
import com.galderel.family.databinding.DialogToastIvText1Binding
import com.galderel.family.util.DialogManager
import com.galderel.family.util._isFastClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginUsePhoneActivity : BaseBindingActivity<ActivityLoginPhoneBinding>() {

    /**
     * Passed as the tag of every OneLoginStartEvent this screen posts.
     */
    private val mTag = "LoginActivity"

    companion object {
        @JvmStatic
        fun startByOneKey(context: Context) {
            val intent = Intent(context, LoginUsePhoneActivity::class.java)
            intent.putExtra("from", "oneKeyLogin")
            context.startActivity(intent)
        }
    }

    /**
     * Holds the failure dialog from showChangeFailed so the delayed task can dismiss it and clear
     * it two seconds later.
     */
    private var mDialogHelper: DialogHelper? = null
    private var mHandler: Handler? = null
    /**
     * Read once in onCreate; only the value "oneKeyLogin" changes behaviour.
     */
    private var mFrom: String? = null

    override fun bindingView(): ActivityLoginPhoneBinding {
        return ActivityLoginPhoneBinding.inflate(layoutInflater)
    }

    override fun useBaseUi(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("----------------", "LoginUsePhoneActivity----------${LoginUsePhoneActivity.Companion.toString()}")
        super.onCreate(savedInstanceState)

        mHandler = Handler(Looper.getMainLooper())
        mFrom = intent?.getStringExtra("from")
        // From one-key login, back just closes this screen; otherwise it asks one-key login to
        // take over.
        if (mFrom == "oneKeyLogin") {
            binding.backBt.setOnClickListener {
                if(_isFastClick()) return@setOnClickListener
                finish()
            }
        } else {
            binding.backBt.setOnClickListener {
                if(_isFastClick()) return@setOnClickListener
                changeToOneLogin()
            }
        }

        binding.tvPassLogin.setOnClickListener {
            startActivity(Intent(this, LoginUsePassActivity::class.java))
        }

        binding.tvSendSms.setOnClickListener {
            if(_isFastClick()) return@setOnClickListener

            // Only an empty field is rejected here, because the watcher keeps this button disabled
            // until at least 11 characters are typed.
            if (TextUtils.isEmpty(binding.editMobile.text.toString())) {
                binding.errorTipTv.text = getString(R.string.str_login_phone_input_phone_tip)
                binding.errorTipTv.visibility = View.VISIBLE
                return@setOnClickListener
            }
            KeyboardUtil.closeKeyBord(this)
            // Without the agreement ticked, the dialog's OK button ticks it and clicks this button
            // again, so sendSms runs through this same listener.
            if (!binding.checkBox.isChecked) {
                showProtocolTipDialog()
            } else {
                sendSms()
            }
        }

        binding.tvSwitchOneLogin.setOnClickListener {
            if(_isFastClick()) return@setOnClickListener
            changeToOneLogin()
        }

        binding.lPermissionDesc.setOnClickListener {
            if(_isFastClick()) return@setOnClickListener
            // Tapping the description text toggles the checkbox as if the box itself were tapped.
            binding.checkBox.performClick()
        }

        binding.editMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts characters only and does not check the format; each edit also hides any
                // earlier error tip.
                val enable = s.toString().length >= 11
                binding.tvSendSms.isEnabled = enable
                binding.errorTipTv.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The watcher fires only on changes, so the button starts disabled until text arrives,
        // either typed or filled in by autoSetPhone.
        binding.tvSendSms.isEnabled = false

        autoSetPhone()
    }

    private fun autoSetPhone() {
        // 尝试读取手机号
        try {
            val telephonyManager: TelephonyManager =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var phone = telephonyManager.getLine1Number()
            logger.d("phone：$phone")
            if (!TextUtils.isEmpty(phone)) {
                // "+86…" does not start with "86", so it reaches the second branch; for example
                // "+8613800000000" becomes "13800000000".
                if (phone.startsWith("86")) {
                    phone = phone.substring(2)
                } else if (phone.startsWith("+86")) {
                    phone = phone.substring(3)
                }
                // 去掉可能的空格
                phone = phone.replace("\\s*".toRegex(), "")
                // The field is filled only if the cleaned number passes isPhoneNumber; otherwise
                // it stays empty and the user types the number.
                if (phone.isPhoneNumber()) {
                    binding.editMobile.setText(phone)
                    binding.tvSendSms.isEnabled = true
                }
            }
        } catch (e: Exception) {
            // Any failure while reading the number, such as a missing phone permission, is logged
            // and the field is left as it was.
            LogUtil.e("Utils", "错误：", e)
        }

        val str = binding.editMobile.text.toString()
        if (TextUtils.isEmpty(str)) {
            // With no number filled in, focus and the keyboard are delayed by 500 ms; with a
            // number, the cursor is moved to its end so the user can edit it.
            binding.editMobile.postDelayed({
                binding.editMobile.requestFocus()
                KeyboardUtil.showKeyBord(this, binding.editMobile)
            }, 500)
        } else {
            binding.editMobile.requestFocus()
            binding.editMobile.setSelection(str.length)
        }
    }

    private fun sendSms() {
        // Captured before the request so the verify screen gets exactly the number that was sent.
        val mobile = binding.editMobile.text.toString()
        showLoading(getString(R.string.str_login_phone_sendsms_ing))
        _api().sendLoginCode(SendLoginCodeReq(mobile))
            .apply {
                // The result is observed against the lifecycle from getHttpActivityLife, and the
                // loading view is dismissed before either branch runs.
                observe(getHttpActivityLife()) { result ->
                    logger.d("send sms:${result.isSuccessful}")
                    dismissLoading(false)
                    if (result.isSuccessful) {
                        showToast(getString(R.string.str_login_phone_sendsms_success))
                        val intent = Intent(this@LoginUsePhoneActivity, LoginVerifyCodeActivity::class.java)
                        intent.putExtra("key_mobile", mobile)
                        startActivity(intent)
                    } else {
                        // Response code "111" is handled like success: it shows the same toast and
                        // opens the verify screen with the number.
                        if (result.responseCode == "111") {
                            showToast(getString(R.string.str_login_phone_sendsms_success))
                            val intent = Intent(this@LoginUsePhoneActivity, LoginVerifyCodeActivity::class.java)
                            intent.putExtra("key_mobile", mobile)
                            startActivity(intent)
                        } else {
                            // When the server gives no message, a built-in text is passed instead,
                            // so showError always receives a non-null message.
                            showError(result.responseCode, result.errorMessage ?: "发送验证码失败")
                        }
                    }
                }
            }
    }

    private fun showError(code: String, msg: String) {
        // Code "204" shows a local string; any other code shows the message passed in.
        val tip = if (code == "204") {
            getString(R.string.str_login_vcode_err_204)
        } else {
            msg
        }
        DialogManager.showTipDialog(this, tip, tip, null, null, true, "好的", -1, false)
    }

    private fun showProtocolTipDialog() {
        DialogHelper(this)
            .setPaddingLeftRightUseDp(32)
            .setView(R.layout.dialog_login_agreement_tip) { view, dialog ->
                DialogLoginAgreementTipBinding.bind(view).apply {
                    cancelBt.setOnClickListener {
                        dialog.dismiss()
                    }
                    okBt.setOnClickListener {
                        dialog.dismiss()
                        // Ticks the box before clicking, so the re-entered listener goes straight
                        // to sendSms instead of showing this dialog again.
                        binding.checkBox.isChecked = true
                        binding.tvSendSms.performClick()
                    }
                }
            }.show()
    }

    override fun useLightStatusBars(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout or dialog-dismiss task, and nulling the handler turns later
        // mHandler?. calls into no-ops.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    private fun changeToOneLogin() {
        // Opened from Splash, no LoginActivity runs to take the event: it is started instead.
        if (!EventBus.getDefault().hasSubscriberForEvent(OneLoginStartEvent::class.java)) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        KeyboardUtil.closeKeyBord(this)
        showLoading(getString(R.string.str_login_phone_changeing))
        // Removing before posting keeps repeated taps from stacking several timeouts; if no result
        // event arrives within 10 s, timeoutTask reports failure.
        mHandler?.removeCallbacks(timeoutTask)
        mHandler?.postDelayed(timeoutTask, 10000)
        EventBus.getDefault().post(OneLoginStartEvent(mTag))
    }

    /**
     * Shared by the 10 s timeout in changeToOneLogin and the 2 s delay after a failed result, so
     * both paths end with the loading view removed and the failure dialog shown.
     */
    private val timeoutTask = Runnable {
        dismissLoading(false)
        showChangeFailed(getString(R.string.str_login_change_login_failed))
    }

    override fun onBackPressed() {
        if (mFrom == "oneKeyLogin") {
            finish()
        } else {
            // When not started from one-key login, back calls App's finishAllActivity instead of
            // only finishing this screen.
            App.get().finishAllActivity()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: LifeDestroyMsg) {
        // Only the "loginFinish" tag closes this screen; other LifeDestroyMsg events are ignored.
        if ("loginFinish" == event.destroyByTaskTag) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverEvent(event: OneLoginStartResultEvent) {
        // Any result cancels the pending 10 s timeout; success closes this screen, and failure
        // shows the failure dialog after 2 s through the same timeoutTask.
        mHandler?.removeCallbacks(timeoutTask)

        if (event.success) {
            finish()
        } else {
            mHandler?.postDelayed(timeoutTask, 2000)
        }

    }

    private fun showChangeFailed(text: String) {
        // The dialog is kept in mDialogHelper so the task posted below can dismiss it two seconds
        // after it appears.
        mDialogHelper = DialogHelper(this)
            .setView(R.layout.dialog_toast_iv_text_1) { view, dialog ->
                DialogToastIvText1Binding.bind(view).apply {
                    textView.text = text
                    imageView.setImageResource(R.drawable.ic_tip_1)
                }
            }.show()
        mHandler?.postDelayed({
            mDialogHelper?.dismiss()
            mDialogHelper = null
        }, 2000)
    }

    fun showOneLoginTipDialog() {
        // Stores the dialog in mDialogHelper, the same field that showChangeFailed uses and
        // clears.
        mDialogHelper = DialogHelper(this)
            .setView(R.layout.dialog_tip_iv_text_1) { view, dialog ->
                DialogTipIvText1Binding.bind(view).apply {
                    progressbar.indeterminateDrawable = ContextCompat.getDrawable(this@LoginUsePhoneActivity, R.drawable.anim_common_loading_1)
                    textView.text = "未识别到本机号码\n正在切换登录方式"
                    dialog.dismiss()
                }
            }.show()
    }


}
