/*
 * Chooses how to reach LoginUsePhoneActivity from the state of READ_PHONE_NUMBERS, and every
 * branch leaves after 1500 ms through the main-thread handler. XXPermissions reports which
 * permissions are missing. If none are missing, autoSetPhone runs directly. Otherwise the user is
 * asked, and the result chooses between showing the number and showing a tip dialog. mHandler and
 * mDialogHelper are shared by the delayed jumps and onDestroy, which cancels a pending jump and
 * dismisses any dialog.
 */
package com.galderel.family.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.R
import com.galderel.family.databinding.ActivityLoginFirstBinding
import com.galderel.family.databinding.DialogTipIvText1Binding

/**
 * Shows the device's own number when it can be read. After the permission request, or when it was
 * granted before, it switches to LoginUsePhoneActivity.
 */
class LoginOnlyJumpActivity : BaseBindingActivity<ActivityLoginFirstBinding>() {

    private var mHandler: Handler? = null
    /**
     * Set to true by each delayed jump once it has started LoginUsePhoneActivity.
     */
    private var mJump = false

    /**
     * Holds the tip dialog only after a refusal; the delayed jumps and onDestroy dismiss and clear
     * it.
     */
    private var mDialogHelper: DialogHelper? = null
    override fun bindingView() = ActivityLoginFirstBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        autoGetPhoneNumber()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the handler's callbacks here stops a pending jump from starting
        // LoginUsePhoneActivity after this screen is gone.
        mDialogHelper?.dismiss()
        mDialogHelper = null
        mHandler?.removeCallbacksAndMessages(null)
    }

    fun showOneLoginTipDialog() {//未识别到本机号码时的切换提示框
        // The shown dialog is kept in mDialogHelper so the delayed jump or onDestroy can dismiss
        // it.
        mDialogHelper = DialogHelper(this).setView(R.layout.dialog_tip_iv_text_1){view, _ ->
            DialogTipIvText1Binding.bind(view).apply {
                progressbar.indeterminateDrawable = ContextCompat.getDrawable(this@LoginOnlyJumpActivity,R.drawable.anim_common_loading_1)
                textView.text = "未识别到本机号码\n正在切换登录方式"
            }
        }.show()
    }

    private fun autoGetPhoneNumber() {
        // getDenied returns the permissions not yet granted, so an empty list means
        // READ_PHONE_NUMBERS is already held.
        val denied = XXPermissions.getDenied(
                this,
                Permission.READ_PHONE_NUMBERS
            )
        // When the permission is already granted, the number is filled in and the same timed jump
        // as after a grant is scheduled.
        if (denied.isEmpty()) {
            autoSetPhone()
            mHandler?.postDelayed({
                startActivity(Intent(this, LoginUsePhoneActivity::class.java))
                finish()
                mJump = true
            }, 1500)
            Log.e(
                "----------------",
                "autoGetPhoneNumber1212121212121212121-------------: "
            )
        } else {
            // Only the missing permissions are requested; allGranted in the callback picks the
            // branch.
            XXPermissions.with(this)
                .permission(denied)
                .request { _, allGranted ->
                    Log.e("----------------", "autoGetPhoneNumber-------------------: $allGranted")
                    if (allGranted) {
                        autoSetPhone()
                        mHandler?.postDelayed({
                            mDialogHelper?.dismiss()
                            mDialogHelper = null
                            startActivity(Intent(this, LoginUsePhoneActivity::class.java))
                            finish()
                            mJump = true
                        }, 1500)
                    } else {
                        Log.e(
                            "----------------",
                            "autoGetPhoneNumber-----------2222222--------: $allGranted"
                        )
                        // Without the permission the number cannot be read, so the tip dialog
                        // stays up for the 1500 ms before the same jump.
                        showOneLoginTipDialog()
                        mHandler?.postDelayed({
                        mDialogHelper?.dismiss()
                        mDialogHelper = null
                        startActivity(Intent(this, LoginUsePhoneActivity::class.java))
                        finish()
                        mJump = true
                        }, 1500)
                    }
                }
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun autoSetPhone() {
        // Any exception from the telephony service, such as a SecurityException, is logged and
        // leaves the number view unchanged.
        try {
            // 请在实现前检查动态权限！！！
            val telephonyManager =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // line1Number may be null or empty; TextUtils.isEmpty covers both, and the view is
            // then left as it is.
            var line1Number = telephonyManager.line1Number

            Log.e(
                "----------------",
                "autoGetPhoneNumber----------aaaavvvvvvvvvvvvaaaaa---------: $line1Number"
            )

            if (!TextUtils.isEmpty(line1Number)) {
                // Example: "8610000000000" loses "86", and "+86 100 0000 0000" loses "+86" and
                // then its spaces; both give the 11-digit "10000000000".
                line1Number = if (line1Number.startsWith("86")) {
                    //sdk获取的可能会带+86，也可能不带
                    line1Number.substring(2)
                } else if (line1Number.startsWith("+86")) {
                    line1Number.substring(3)
                } else {
                    line1Number
                }
                //去除空白字符
                line1Number = line1Number.replace("\\s*".toRegex(), "")
                binding.loginNumber.visibility = View.VISIBLE
                binding.loginNumber.text = line1Number
                Log.e("---------------", "autoGetPhoneNumber:----------ssssssss--- $line1Number")
            }
        } catch (e: java.lang.Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    /**
     * Left empty so the back key does nothing while the timed jump is pending.
     */
    override fun onBackPressed() {

    }

    override fun useBaseUi() = false

    override fun useLightStatusBars() = true
}
