/*
 * Shows the signed-in user's profile screen and routes taps on its rows to the editing, avatar
 * preview, settings, version, about and logout flows. Profile text comes from AccountUtil and is
 * redrawn whenever a UserChangedMsg arrives, while initView also asks UserHelper to reload the
 * profile. An update badge follows AppUpdateHelper and is re-checked on view creation and on each
 * AppUpdateEventChanged event. While the main guide is on, the fragment measures its rows and
 * passes highlight rectangles to the hosting MainActivity for guide steps 6, 7 and the last step.
 */
package com.galderel.family.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mellalia.basiclibrary.ui.BaseFragment
import com.mellalia.basiclibrary.ui.refresh.RefreshUiUtil
import com.galderel.family.AccountUtil
import com.galderel.family.R
import com.galderel.family.bean.AppUpdateEventChanged
import com.galderel.family.bean.GuideConst
import com.galderel.family.bean.GuideMsg
import com.galderel.family.bean.GuideNext
import com.galderel.family.bean.UserChangedMsg
import com.galderel.family.databinding.MineFragmentBinding
import com.galderel.family.helper.AppUpdateHelper
import com.galderel.family.helper.MainGuide
import com.galderel.family.helper.NotifyHelper
import com.galderel.family.helper.UserHelper
import com.galderel.family.ui.AvatarPreActivity
import com.galderel.family.ui.EditUserInfoActivity
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.accountset.AboutActivity
import com.galderel.family.ui.accountset.AppVersionActivity
import com.galderel.family.ui.accountset.SettingActivity
import com.galderel.family.ui.view.MaskView
import com.galderel.family.util._isFastClick
import com.galderel.family.util.DialogManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的fragment
 */
class MineFragment : BaseFragment<MineFragmentBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens once per fragment instance and is undone only in onDestroy, so
        // events can still arrive after the view is gone; every handler therefore goes through the
        // nullable binding.
        EventBus.getDefault().register(this)
        NotifyHelper.clearSyncUserNotify()
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MineFragmentBinding {
        return MineFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding?.apply {
            // Puts the refresh layout in scroll-only mode; no refresh listener is attached in this
            // class.
            RefreshUiUtil.setRefreshOnlyScroll(refreshLayout)
            lSetting.setOnClickListener(this@MineFragment)
            lAbout.setOnClickListener(this@MineFragment)
            lLoginOut.setOnClickListener(this@MineFragment)
            userInfoLayout.setOnClickListener(this@MineFragment)
            ivAvatar.setOnClickListener(this@MineFragment)
            aboutBt.setOnClickListener(this@MineFragment)
        }
        // Fills the views from the cached account first, then requests a fresh copy; the callback
        // in getUserInfo only logs, so the views change again only through onUserChangedMsg.
        refreshUserInfo()
        getUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if one subscriber registers twice, so this check matters because
        // onCreate has already registered this instance; it registers again only if the instance
        // was unregistered in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (MainGuide.isGuideOn()) {
            // Posting defers measurement until userInfoLayout has been laid out, so showGuide
            // reads real window coordinates and sizes instead of zeros.
            binding?.userInfoLayout?.post { onReceiver(GuideNext(GuideConst.GUIDE_STEP_6)) }
        }

        updateNewVersionTip()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes the profile-refresh listener so UserHelper no longer keeps a callback into this
        // fragment; the key is null when getUserInfo never ran.
        getUserInfoListenerKey?.run {
            UserHelper.removeListener(this)
        }
    }

    private fun updateNewVersionTip() {
        if (AppUpdateHelper.hasUpdate()) {
            binding?.newAppVersionTipView?.visibility = View.VISIBLE
        } else {
            binding?.newAppVersionTipView?.visibility = View.GONE
        }
    }

    /**
     * Key returned by UserHelper.refreshUserInfo, kept only so onDestroy can remove that listener;
     * each getUserInfo call replaces it.
     */
    private var getUserInfoListenerKey: String? = null

    private fun refreshUserInfo() {
        // Returns when the view is gone, since events can arrive between onDestroyView and
        // onDestroy; with no cached account the views keep their previous contents.
        if (binding == null) {
            return
        }
        val userInfo = AccountUtil.getUserInfo()
        logger.d("refreshUserInfo:$userInfo")
        if (userInfo == null) {
            return
        }
        binding?.apply {
            editNickName.setText(userInfo.nickName)
            phoneTv.setText("手机号:" + userInfo.getPhoneNumber())
            UserHelper.HeaderImageLoader.showHeadPhoto(ivAvatar, userInfo.avatar)
        }
    }

    private fun getUserInfo() {
        getUserInfoListenerKey = UserHelper.refreshUserInfo { success, call, response, e ->
            if (success) {
                // Only a successful call whose body entry passes isValid is logged; failures and
                // the exception argument are ignored here.
                if (response?.body()?.entry?.isValid() == true) {
                    logger.d("getUserInfo： success")
                }
            }
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangedMsg(event: UserChangedMsg) {
        refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppUpdateMsg(appUpdate: AppUpdateEventChanged) {
        updateNewVersionTip()
    }

    override fun onClick(v: View?) {
        // Any click for which _isFastClick returns true is ignored entirely, including a click on
        // the logout row.
        if (_isFastClick()) {
            return
        }

        when (v?.id) {
            R.id.userInfoLayout -> {
                val intent = Intent(activity, EditUserInfoActivity::class.java)
                startActivity(intent)
            }
            R.id.ivAvatar -> {
                val intent = Intent(activity, AvatarPreActivity::class.java)
                startActivity(intent)
            }
            R.id.lSetting -> {
                val intent = Intent(activity, SettingActivity::class.java)
                startActivity(intent)
            }
            // The lAbout row opens the version screen, while the separate aboutBt opens
            // AboutActivity.
            R.id.lAbout -> {
                val intent = Intent(activity, AppVersionActivity::class.java)
                startActivity(intent)
            }
            R.id.lLoginOut -> {
                showLogOut()
            }
            R.id.aboutBt -> {
                val intent = Intent(activity, AboutActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears focus from the nickname field each time the screen returns to the foreground.
        binding?.editNickName?.clearFocus()
    }

    private fun showLogOut() {
        // Logout runs only from the dialog's confirm callback; cancel has no action.
        DialogManager.showTipDialogWithTitle(requireActivity(),
            "确认退出？",
            "请再次确认退出登录，退出后，您的守护家人不能第一时间关注您的状况。",
            "请再次确认退出登录，退出后，您的守护家人不能第一时间关注您的状况。",
            okClickCall = {
                doLogout()
            },
            cancelClickCall = null)
    }

    private fun doLogout() {
        // Shows a loading indicator, then calls UserHelper.loginOut with null as its argument.
        showLoading()
        UserHelper.loginOut(null)
    }

    /**
     * Guide steps arrive from the posted call in onViewCreated or as GuideNext events; each known
     * step highlights one row, and any other step value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiver(guideNext: GuideNext) {
        when (guideNext.nextStep) {
            GuideConst.GUIDE_STEP_6 -> binding?.userInfoLayout?.apply {
                showGuide(this, GuideConst.GUIDE_STEP_6)
            }
            GuideConst.GUIDE_STEP_7 -> binding?.lSetting?.apply {
                showGuide(this, GuideConst.GUIDE_STEP_7)
            }
            GuideConst.GUIDE_STEP_LAST -> {
                binding?.lAbout?.apply {
                    showGuide(this, GuideConst.GUIDE_STEP_LAST)
                }
            }
        }
    }

    private fun showGuide(view: View, step: Int) {
        val array = IntArray(2)
        // Window coordinates give the view's top-left corner, and the mask reaches that corner
        // plus the view's size. For example, a 600×120 view at (40, 300) gives the rectangle 40,
        // 300, 640, 420. The host must be a MainActivity, or the cast throws.
        view.getLocationInWindow(array)
        (activity as MainActivity).showGuide(
            GuideMsg(
                step,
                MaskView.Mask(
                    array[0].toFloat(),
                    array[1].toFloat(),
                    (array[0] + view.width).toFloat(),
                    (array[1] + view.height).toFloat()
                )
            )
        )
    }
}
