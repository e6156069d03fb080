package com.galderel.family.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.mellalia.basiclibrary.util.SpUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api._api
import com.galderel.family.bean.DateChangedMsg
import com.galderel.family.bean.GuideConst
import com.galderel.family.bean.GuideMsg
import com.galderel.family.bean.GuideNext
import com.galderel.family.bean.PermissionChangedMsg
import com.galderel.family.databinding.ActivityMainBinding
import com.galderel.family.databinding.GuideIndexStartBinding
import com.galderel.family.databinding.GuideIndexStepAttopBinding
import com.galderel.family.databinding.GuideIndexStepBinding
import com.galderel.family.databinding.GuideStepContentBinding
import com.galderel.family.helper.AppUpdateHelper
import com.galderel.family.helper.MainGuide
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.ui.fragment.HomeFragment
import com.galderel.family.ui.push.PushUtil
import com.galderel.family.ui.services.OutdoorGuardManager
import com.galderel.family.ui.services.SuperJobService
import com.galderel.family.ui.view.MaskView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页: hosts the home and mine tabs, the guided tour overlay and the start-up checks.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    private val mTabItemExt = MainViewTabItemExt()

    override fun bindingView(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun useBaseUi(): Boolean = false

    // HomeFragment listens for DateChangedMsg to restart the day's step count.
    private val mDateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            EventBus.getDefault().post(DateChangedMsg())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments restored by the system are dropped; the tabs add fresh ones.
        MainViewTabItemExt.removeAllFragment(supportFragmentManager)
        supportFragmentManager.executePendingTransactions()
        mTabItemExt.setUpWithTabLayout(binding.tabLayout) { showFragment(it) }.build(this)
        // The overlay swallows taps so the screen below it can't be used during the tour.
        binding.guideLayout.setOnClickListener { }
        PushUtil.onMainCreate()
        ContextCompat.registerReceiver(this, mDateReceiver, IntentFilter(Intent.ACTION_DATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)

        val from = intent.getStringExtra("from")
        val kData = intent.getStringExtra("k_data")
        // Re-entries from About or a restart, and the return from the permission wizard, skip the
        // start-up checks.
        if (from != "about" && from != "restart" && kData != "check_location") {
            checkAppUpdate()
            SuperJobService.start(this, "force_check")
            OutdoorGuardManager.startCommand(OutdoorGuardManager.CMD_LOAD_FENCE)
            // The first opening of the wizard belongs to HomeFragment (flagHome).
            if (!SpUtil.getBoolean("flagHome", true)) {
                AppPermissionRequestActivityV1.requestPermission(this)
            }
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            setIntent(it)
            handleIntent(it)
        }
    }

    override fun onDestroy() {
        PushUtil.onMainDestroy()
        unregisterReceiver(mDateReceiver)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        XFTtsUtil.stopByActivity(simpleClassName)
    }

    private fun handleIntent(intent: Intent) {
        when (intent.getStringExtra("k_data")) {
            "guide" -> {
                // Replays the tour from its start screen on the home tab.
                MainGuide.setGuideCompleted(1)
                mTabItemExt.selectTab(0)
                binding.guideLayout.post { showGuide(GuideMsg(GuideConst.GUIDE_START)) }
            }
            "check_location" -> OutdoorGuardManager.startCommand(OutdoorGuardManager.CMD_LOAD_FENCE)
        }
    }

    private fun showFragment(tag: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val fragment: Fragment? = fm.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.nav_container, MainViewTabItemExt.newFragment(tag), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        // Back on the home tab, the step count is brought up to date (and uploaded if it changed).
        (fragment as? HomeFragment)?.changeShow()
    }

    /**
     * Looks for a newer version; a newer one is stored and offered in AppUpdateActivity.
     */
    private fun checkAppUpdate() {
        _api().getAppUpdateInfo(packageName).observe(httpActivityLife) { result ->
            val info = result.entry
            val version = info?.appVersion
            if (result.isSuccessful() && info != null && version != null) {
                AppUpdateHelper.saveAppId(info.id ?: 0L)
                val newer = (version.versionCode ?: 0L) > AppUtils.getAppVersionCode()
                AppUpdateHelper.notifyUpdate(newer, version)
                if (newer) {
                    startActivity(Intent(this, AppUpdateActivity::class.java))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionChanged(@Suppress("UNUSED_PARAMETER") msg: PermissionChangedMsg) {
        OutdoorGuardManager.startCommand(OutdoorGuardManager.CMD_LOAD_FENCE)
    }

    /**
     * Shows one step of the guided tour over the whole screen. Step 0 is the start screen; steps
     * 1 to 8 cut the mask's area out of the dimmed overlay and put the step's text above or below
     * it. The fragments measure the mask in window coordinates.
     */
    fun showGuide(msg: GuideMsg) {
        val guideLayout = binding.guideLayout
        guideLayout.removeAllViews()
        guideLayout.visibility = View.VISIBLE
        val autoPlay = App.get().isAutoPlayTts()
        if (msg.step == GuideConst.GUIDE_START) {
            GuideIndexStartBinding.inflate(layoutInflater, guideLayout, true).apply {
                ttsView.setTtsText(getString(R.string.guide_start_tts))
                closeBt.setOnClickListener { finishGuide() }
                rightBt.setOnClickListener { goGuide(GuideConst.GUIDE_STEP_1) }
                if (autoPlay) ttsView.playTtsToggle(simpleClassName)
            }
            return
        }
        val offset = IntArray(2).also { guideLayout.getLocationInWindow(it) }
        val mask = msg.mask?.let {
            MaskView.Mask(it.left - offset[0], it.top - offset[1], it.right - offset[0], it.bottom - offset[1])
        }
        // A mask in the lower half gets its text above it, otherwise below it.
        val atTop = mask != null && mask.bottom > guideLayout.height / 2
        val maskView: MaskView
        val contentView: View
        val contentLayout = if (atTop) {
            GuideIndexStepAttopBinding.inflate(layoutInflater, guideLayout, true).let {
                maskView = it.maskView
                contentView = it.guideContentView
                it.contentLayout
            }
        } else {
            GuideIndexStepBinding.inflate(layoutInflater, guideLayout, true).let {
                maskView = it.maskView
                contentView = it.guideContentView
                it.closeBt.setOnClickListener { finishGuide() }
                it.contentLayout
            }
        }
        mask?.let { m ->
            maskView.setMask(listOf(m))
            contentView.post { contentView.y = if (atTop) m.top - contentView.height else m.bottom }
        }
        val texts = GuideConst.getStepStrings(msg.step)
        GuideStepContentBinding.inflate(layoutInflater, contentLayout).apply {
            titleTv.text = texts.getOrNull(0) ?: ""
            val content = texts.getOrNull(1) ?: titleTv.text.toString()
            contentTv.text = content
            ttsView.setTtsText(content)
            closeBt.setOnClickListener { finishGuide() }
            // Items 2 and 3 label the buttons: skip on the first step, back on the others; next,
            // and done on the last.
            leftTv.text = texts.getOrNull(2) ?: ""
            leftBt.setOnClickListener { if (msg.step == GuideConst.GUIDE_STEP_1) finishGuide() else goGuide(msg.step - 1) }
            rightTv.text = texts.getOrNull(3) ?: ""
            rightBt.setOnClickListener { if (msg.step >= GuideConst.GUIDE_STEP_LAST) finishGuide() else goGuide(msg.step + 1) }
            if (autoPlay) ttsView.playTtsToggle(simpleClassName)
        }
    }

    /**
     * Steps up to 5 belong to the home tab, later ones to the mine tab; the tab's fragment
     * measures its view and calls showGuide back.
     */
    private fun goGuide(step: Int) {
        XFTtsUtil.stopByActivity(simpleClassName)
        mTabItemExt.selectTab(if (step >= GuideConst.GUIDE_STEP_6) 1 else 0)
        binding.guideLayout.post { EventBus.getDefault().post(GuideNext(step)) }
    }

    private fun finishGuide() {
        XFTtsUtil.stopByActivity(simpleClassName)
        binding.guideLayout.removeAllViews()
        binding.guideLayout.visibility = View.GONE
        MainGuide.setGuideCompleted(0)
        MainGuide.updateUserInfoGuideFinished()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, from: String) {
            val intent = Intent(context, MainActivity::class.java).putExtra("from", from)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startFromLogin(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
