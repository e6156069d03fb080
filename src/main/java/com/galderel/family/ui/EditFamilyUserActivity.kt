/*
 * Shows one family member passed in the intent, opens a remark editor and unbinds the member after
 * confirmation. The member arrives as the "user" extra, and without it the screen closes at once.
 * A confirmed unbind calls the API, removes the member from the local cache on success, then shows
 * a dialog that dismisses itself after two seconds and finishes the activity. An EventBus
 * subscriber reloads the member from the cache by id when name data changes, so the remark field
 * stays current.
 */
package com.galderel.family.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.ui.refresh.RefreshUiUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galderel.family.R
import com.galderel.family.api._api
import com.galderel.family.api.FamilyUserInfo
import com.galderel.family.bean.UserDataChangedMsg
import com.galderel.family.databinding.ActivityEditFamilyMemberBinding
import com.galderel.family.databinding.DialogTipSuccessIvTvBinding
import com.galderel.family.helper.FamilyUserDataHelper
import com.galderel.family.helper.glide.GlideHelper
import com.galderel.family.util._isFastClick
import com.galderel.family.util.DialogManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditFamilyUserActivity : BaseNormalActivity<ActivityEditFamilyMemberBinding>() {

    /**
     * Main-thread handler used only for the delayed dismissal of the success dialog; its pending
     * callbacks are dropped in onDestroy.
     */
    private var mHandler: Handler? = null
    /**
     * Replaced by the cached copy when a name-change event arrives, so later edit clicks and
     * unbinds use the updated member.
     */
    private var mUserInfo: FamilyUserInfo? = null

    override fun bindingView(): ActivityEditFamilyMemberBinding =
        ActivityEditFamilyMemberBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUserInfo = intent?.getParcelableExtra("user")
        // Every later step assumes a member, so a missing or unreadable extra closes the screen
        // before any view is filled.
        if (mUserInfo == null) {
            finish()
            return
        }

        mHandler = Handler(Looper.getMainLooper())

        val refreshLayout: SmartRefreshLayout = binding.refreshLayout
        RefreshUiUtil.setRefreshOnlyScroll(refreshLayout)

        mUserInfo?.let { user ->
            binding.editRemark.setText(user.remarkName)
            binding.nickNameTv.text = user.name
            binding.phoneTv.text = user.getPhoneNumber()
            binding.protectedDayTv.text = String.format(getString(R.string.str_edit_family_protect_day), user.protectedDay)
            GlideHelper.loadFamilyIcon(binding.headerIv, user.photo)
        }

        // 编辑备注：跳转到编辑页面
        val editClick = View.OnClickListener {
            // Fast repeated taps are ignored, so at most one editor opens per burst of clicks.
            if (_isFastClick()) return@OnClickListener
            startActivity(Intent(this, EditFamilyUserActivity1::class.java).apply {
                putExtra("user", mUserInfo)
            })
        }
        binding.editIconBt.setOnClickListener(editClick)
        binding.editRemark.setOnClickListener(editClick)


        binding.btnDelete.setOnClickListener {
            if (_isFastClick()) return@setOnClickListener
            // The unbind request is sent only from onConfirm; cancelling the dialog leaves the
            // binding untouched.
            DialogManager.showTipDialog(
                context = this,
                title = getString(R.string.str_edit_family_dialog_confirm_unbind_tip),
                content = "请再次确认解除绑定，解除后对方将不能再查看您的位置、应用信息，守护您的安全。",
                onConfirm = { releaseBind() }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /** 解除绑定 */
    private fun releaseBind() {
        // Re-checks the member because releaseBind runs later, from the dialog callback.
        val user = mUserInfo ?: return
        showLoading(getString(R.string.str_edit_family_unbinding))
        _api().unbindUser(user.id).observe(httpActivityLife) { apiResult ->
            dismissLoading()
            if (apiResult.isSuccessful) {
                // 接口已解绑，本地缓存也同步删除，保持一致
                FamilyUserDataHelper.get().delete(user)
                showReleaseBindSuccess()
            } else {
                // Falls back to a generic failure string when the server gives no message.
                val msg = apiResult.errorMessage
                    ?: getString(R.string.str_edit_family_unbind_failed)
                // The same message fills both title and content, with no icon and no cancel
                // button.
                DialogManager.showTipDialog(
                    context = this,
                    title = msg,
                    content = msg,
                    onConfirm = null,
                    iconRes = -1,
                    showCancel = false
                )
            }
        }
    }

    private fun showReleaseBindSuccess() {
        val user = mUserInfo
        val content = String.format(
            getString(R.string.str_edit_family_unbind_success),
            user?.showName ?: ""
        )
        DialogHelper(this)
            .setView(R.layout.dialog_tip_success_iv_tv) { view: View, dialog: Dialog ->
                val binding = DialogTipSuccessIvTvBinding.bind(view)
                binding.tipTv.text = content
                // Both the timer and a manual dismissal end the screen, because finishing is tied
                // to dismissal.
                dialog.setOnDismissListener { finish() }
                // If onDestroy has already cleared the handler, no auto-dismiss is scheduled.
                mHandler?.postDelayed({
                    dialog.dismiss()
                }, 2000L)
            }.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserDataChanged(msg: UserDataChangedMsg) {
        logger.d("onUserDataChanged(${msg.dataType})")
        // Other data types are ignored, and so is any event arriving after an early finish with no
        // member.
        if (msg.dataType == FamilyUserDataHelper.DATA_USER_NAME && mUserInfo != null) {
            // If the member is no longer in the cache, the current object and remark stay
            // unchanged.
            FamilyUserDataHelper.get().getUserById(mUserInfo!!.id)?.let { updated ->
                mUserInfo = updated
                binding.editRemark.setText(updated.remarkName)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, userInfo: FamilyUserInfo) {
            context.startActivity(Intent(context, EditFamilyUserActivity::class.java).apply {
                putExtra("user", userInfo)
            })
        }
    }
}
