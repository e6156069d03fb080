/*
 * Lets the user delete their account: the submit button opens a confirmation dialog, confirming
 * calls doRevoke, and a successful response sets revokeSuccess and finishes the screen. onDestroy
 * reads that flag to close every activity and open LoginActivity, so the flag must be set before
 * finish(). When auto-play is on, text-to-speech starts in onCreate and stops in onStop, both
 * keyed by simpleClassName.
 */
package com.galderel.family.ui.accountset

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivityRevokeAccountBinding
import com.galderel.family.helper.UserHelper
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.ui.LoginActivity
import com.galderel.family.util._isFastClick
import com.galderel.family.util.DialogManager

class AccountRevokeActivity : BaseNormalActivity<ActivityRevokeAccountBinding>() {

    /**
     * Set only after a successful revoke; onDestroy checks it to decide whether to send the user
     * back to the login screen.
     */
    private var revokeSuccess = false

    override fun bindingView(): ActivityRevokeAccountBinding {
        return ActivityRevokeAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getBaseUi()?.mActionBar?.setBackgroundColor(Color.TRANSPARENT)


        binding.tvCancel.setOnClickListener {
            // When _isFastClick() reports a repeated quick tap, the tap is ignored, so the screen
            // is not finished twice and the dialog is not opened twice.
            if (_isFastClick()) {
                return@setOnClickListener
            }
            finish()
        }

        binding.tvSubmit.setOnClickListener {
            if (_isFastClick()) {
                return@setOnClickListener
            }
            showRevokeDialog()
        }

        if (App.get().isAutoPlayTts) {
            // Posting runs playback later on the view's message queue, after onCreate has
            // returned.
            binding.ttsView.post {
                binding.ttsView.playTtsToggle(simpleClassName)
            }
        }
    }


    override fun onStop() {
        super.onStop()
        XFTtsUtil.stopByActivity(simpleClassName)
    }

    /**
     * Runs after the finish() in doRevoke. LoginActivity is started after finishAllActivities, so
     * it is not among the activities closed.
     */
    override fun onDestroy() {
        if (revokeSuccess) {
            ActivityUtils.finishAllActivities()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        super.onDestroy()
    }


    private fun showRevokeDialog() {
        DialogHelper(this)
            .setView(R.layout.dialog_view_common_tip_ok_cancel) { view: View, dialog: Dialog ->
                view.findViewById<TextView>(R.id.tv_content).text = "您是否要注销账户？"
                view.findViewById<View>(R.id.tv_ok).setOnClickListener {
                    // The dialog is dismissed first, so only the loading indicator stays up while
                    // the request runs.
                    dialog.dismiss()
                    doRevoke()
                }
                view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
            }
            .show()
    }

    private fun doRevoke() {
        showLoading("正在注销")
        _api().revokeAccount().observe(httpActivityLife) { result ->
            dismissLoading()
            // On success this runs the logout helper, sets the flag, shows a toast and finishes;
            // onDestroy then handles the redirect.
            if (result.isSuccessful) {
                UserHelper.loginOutNext()
                revokeSuccess = true
                ToastUtil.showLong("注销成功")
                finish()
            } else if (result.responseCode == "706") {
                DialogManager.showTipDialog(
                    this, "账户注销失败：\n有未解绑的家庭成员", "账户注销失败：有未解[=jie3]绑的家庭成员", null, null, true,
                    gravity = -1, isHtml = false, showCancel = false
                )
            } else {
                showErrorTip(result.errorMessage ?: "账户注销失败")
            }

        }
    }

    /**
     * Shows failures in a tip dialog with a single button, passing the same text as both text
     * arguments.
     */
    override fun showErrorTip(text: String) {
        DialogManager.showTipDialog(
            this, text, text, null, null, true,
            gravity = -1, isHtml = false, showCancel = false
        )
    }
}
