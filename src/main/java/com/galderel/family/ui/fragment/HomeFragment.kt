package com.galderel.family.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mellalia.basiclibrary.ext.dp2px
import com.mellalia.basiclibrary.ui.BaseFragment
import com.mellalia.basiclibrary.ui.refresh.RefreshUiUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util.SpUtil
import com.mellalia.basiclibrary.widget.vcode.DensityUtils
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.FamilyUserInfo
import com.galderel.family.api._api
import com.galderel.family.bean.DateChangedMsg
import com.galderel.family.bean.GuideConst
import com.galderel.family.bean.GuideMsg
import com.galderel.family.bean.GuideNext
import com.galderel.family.bean.RequestNotifyChanged
import com.galderel.family.bean.StepPermissionChangedMsg
import com.galderel.family.bean.UserDataChangedMsg
import com.galderel.family.databinding.FragmentHomeBinding
import com.galderel.family.databinding.FragmentHomeNoBinduserCardBinding
import com.galderel.family.helper.FamilyUserDataHelper
import com.galderel.family.helper.MainGuide
import com.galderel.family.helper.RequestPermissionHelper
import com.galderel.family.helper.TableViewHelper
import com.galderel.family.helper.glide.GlideHelper
import com.galderel.family.ui.AddFamilyUserActivity
import com.galderel.family.ui.AppPermissionRequestActivityV1
import com.galderel.family.ui.EditFamilyUserActivity
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.PermissionManagerActivity
import com.galderel.family.ui.RequestNotifyActivity
import com.galderel.family.ui.services.SuperJobService
import com.galderel.family.ui.view.HorizontalScrollBarDecoration
import com.galderel.family.ui.view.MaskView
import com.galderel.family.ui.view.stepchart.StepChartView
import com.galderel.family.ui.vm.StepDataVm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private var mStepDataVm: StepDataVm? = null
    private var mLastLoadUnreadTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, so events can arrive while the view is gone;
        // handlers therefore go through the nullable binding.
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs once when the main queue next goes idle, so this work does not delay the first
        // frame after start; returning false removes the handler.
        Looper.myQueue().addIdleHandler {
            logger.d("onStart")
            // Unread count reloads at most every 10 minutes; abs() still triggers a reload if the
            // clock moved backwards. A failed load resets the timestamp to 0 so the next start
            // retries.
            if (abs(mLastLoadUnreadTime - System.currentTimeMillis()) > 10 * 60 * 1000) {
                mLastLoadUnreadTime = System.currentTimeMillis()
                refreshUnReadCount()
            }
            if (FamilyUserDataHelper.get().isNeedUpdate()) {
                // The flag is cleared before refreshing so later starts don't refresh the list
                // again.
                FamilyUserDataHelper.get().setNeedUpdate(0L)
                FamilyUserDataHelper.get().refreshUserList()
            }
            if (context?.let { RequestPermissionHelper.hasRecognitionPermission(it) } == true) {
                mStepDataVm?.restartStep()
            }
            false
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater, container, false)

    private val mUserAdapter = object : BaseQuickAdapter<FamilyUserInfo, BaseViewHolder>(R.layout.item_view_user_bind_list) {
        override fun convert(holder: BaseViewHolder, item: FamilyUserInfo) {
            holder
                .setText(R.id.text1, item.showName)
                .setText(R.id.text2, "守护" + item.protectedDay + "天")
            GlideHelper.loadFamilyIcon(holder.getView(R.id.imageView), item.photo)
        }
    }

    private val mUserList = mutableListOf<FamilyUserInfo>()

    override fun initView() {
        mUserAdapter.setOnItemClickListener { adapter, view, position ->
            val family = mUserAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            val intent = Intent(context, EditFamilyUserActivity::class.java)
            intent.putExtra("user", family)
            startActivity(intent)
        }
        // showUserList refills mUserList in place and then notifies, so the adapter must keep
        // holding this same list.
        mUserAdapter.setNewInstance(mUserList)
        binding?.apply {
            bindUserRv.adapter = mUserAdapter

            RefreshUiUtil.onlyRefresh(refreshLayout)
            refreshLayout.setOnRefreshListener {
                FamilyUserDataHelper.get().refreshUserList()
                refreshUnReadCount()
                // The refresh indicator closes after one second whether or not the reloads have
                // finished.
                refreshLayout.finishRefresh(1000, true, true)
            }
            val helper = TableViewHelper {
                when (it) {
                    0 -> {
                        todayStepView.visibility = View.VISIBLE
                        stepChartView.visibility = View.GONE
                    }

                    1 -> {
                        todayStepView.visibility = View.GONE
                        stepChartView.visibility = View.VISIBLE
                        showWeekChart()
                    }

                    2 -> {
                        todayStepView.visibility = View.GONE
                        stepChartView.visibility = View.VISIBLE
                        showMonthChart()
                    }
                }
            }
            helper.addView(0, tab0, tab1, tab2)
            permissionBt.setOnClickListener {
                startActivity(Intent(context, PermissionManagerActivity::class.java))
            }
            familyUserAddBt.setOnClickListener {
                startActivity(Intent(context, AddFamilyUserActivity::class.java))
            }
            requestNotifyBt.setOnClickListener {
                startActivity(Intent(context, RequestNotifyActivity::class.java))
                // The badge is cleared immediately; the real count is reloaded on the next
                // RequestNotifyChanged or refresh.
                showUnReadCount(0)
            }
        }

        FamilyUserDataHelper.get().refreshUserList()
        showUserList()

        mStepDataVm = ViewModelProvider(this).get(StepDataVm::class.java)
        mStepDataVm?.weekStepInfoChanged?.observe(viewLifecycleOwner) {
            logger.d("step week data changed:${it}")
            binding?.run {
                stepChartView.let {
                    // 1: week chart
                    if (it.getType() == StepChartView.TYPE_WEEK) {
                        mStepDataVm?.weekStepInfoMap?.let {
                            stepChartView.showWeekData(it)
                        }
                    }
                }
            }
        }

        mStepDataVm?.monthStepInfoChanged?.observe(viewLifecycleOwner) {
            logger.d("step month data changed:${it}")
            binding?.run {
                stepChartView.let {
                    // 2: month chart
                    if (it.getType() == StepChartView.TYPE_MONTH) {
                        mStepDataVm?.monthStepInfoMap?.let {
                            mStepDataVm?.run {
                                stepChartView.showMonthData(mYear, mMonth, mToday, it)
                            }
                        }
                    }
                }
            }
        }

        mStepDataVm?.dataChanged?.observe(viewLifecycleOwner) {
            updateStep(mStepDataVm?.getCurrentStep() ?: 0)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkStartGuide()
    }

    override fun onDestroyView() {
        // Chart cleanup runs while the binding is still available, before super clears the view.
        binding?.stepChartView?.destroy()
        // Both belong to this view; the next view adds its own decoration and inflates its own stub.
        mItemDecoration = null
        mNoUserDataView = null
        super.onDestroyView()
    }

    private var mResume = true
    override fun onResume() {
        super.onResume()
        mResume = true
        logger.d("onResume")
        updateStep()
    }

    override fun onPause() {
        super.onPause()
        mResume = false
    }

    fun changeShow() {
        // Ignored while paused; onResume updates the step count itself.
        if (!mResume) return
        logger.d("changeShow")
        updateStep()
    }

    private var mUploadStepTime: Long = 0
    private var mLastStep: Int = 0

    private fun updateStep() {
        val step = mStepDataVm?.getCurrentStep() ?: 0
        updateStep(step)
        val now = System.currentTimeMillis()
        // An upload job starts only when the step count changed and more than 30 ms have passed
        // since the last one. mLastStep is updated only when a job starts, so a skipped change is
        // retried on the next call.
        if (mLastStep != step && abs(now - mUploadStepTime) > 30) {
            mUploadStepTime = now
            mLastStep = step
            SuperJobService.start(App.get(), "force_info_step")
        }
    }

    private fun updateStep(step: Int) {
        binding?.stepCountTv?.text = "${step}步"
        // Distance is estimated as half a metre per step with integer division, e.g. 1001 steps
        // shows 500米.
        binding?.stepDistanceTv?.text = "${step / 2}米"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateChanged(@Suppress("UNUSED_PARAMETER") msg: DateChangedMsg) {
        try {
            logger.d("onDateChanged")
            if (context?.let { RequestPermissionHelper.hasRecognitionPermission(it) } == true) {
                mStepDataVm?.restartStep()
            }
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepPermissionChanged(@Suppress("UNUSED_PARAMETER") msg: StepPermissionChangedMsg) {
        if (context?.let { RequestPermissionHelper.hasRecognitionPermission(it) } == true) {
            mStepDataVm?.restartStep()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserDataChanged(msg: UserDataChangedMsg) {
        logger.d("onUserDataChanged(${msg.dataType})")
        // 101 reloads the list from FamilyUserDataHelper; 102 only redraws the items already held.
        if (msg.dataType == FamilyUserDataHelper.DATA_USER_LIST) {
            showUserList()
        } else if (msg.dataType == FamilyUserDataHelper.DATA_USER_NAME) {
            mUserAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestNotifyChanged(@Suppress("UNUSED_PARAMETER") msg: RequestNotifyChanged) {
        logger.d("onRequestNotifyChanged")
        refreshUnReadCount()
    }

    private var mItemDecoration: RecyclerView.ItemDecoration? = null
    private var mNoUserDataView: View? = null

    private fun showUserList() {
        mUserList.clear()
        mUserList.addAll(FamilyUserDataHelper.get().getUserList())
        mUserAdapter.notifyDataSetChanged()

        val padding = DensityUtils.dp2px(context, 10f)

        // With more than three users a scrollbar decoration is added once; mItemDecoration guards
        // against adding it twice. Padding is changed only when the decoration is actually added
        // or removed.
        if (mUserList.size > 3) {
            binding?.bindUserRv?.run {
                if (mItemDecoration == null) {
                    val itemDecoration = HorizontalScrollBarDecoration(context).also {
                        mItemDecoration = it
                    }
                    addItemDecoration(itemDecoration)
                    setPadding(padding, padding, padding, DensityUtils.dp2px(context, 20f))
                    binding?.userCountTv?.setPadding(0, 10, 0, 0)
                }
            }
        } else {
            binding?.bindUserRv?.run {
                mItemDecoration?.also {
                    removeItemDecoration(it)
                    mItemDecoration = null
                    setPadding(padding, padding, padding, DensityUtils.dp2px(context, 12f))
                    binding?.userCountTv?.setPadding(0, 0, 0, 0)
                }
            }
        }

        if (mUserList.size > 0) {
            Log.e("------------","权限申请: ")
            // 显示亲友列表
            binding?.userCountTv?.visibility = View.VISIBLE
            binding?.userCountTv?.text = "${mUserList.size}位亲友臻情守护着您"
            binding?.bindUserRv?.visibility = View.VISIBLE

            if (mUserList.size > 0) {
                // On the first non-empty list ever shown, the permission request screen opens
                // once; the preference is written false before starting it so it never repeats.
                flagHome = SpUtil.getBoolean("flagHome", true)
                if (flagHome) {
                    SpUtil.putBoolean("flagHome", false)
                    // 初次设置权限申请
                    startActivity(Intent(context, AppPermissionRequestActivityV1::class.java))
                }
            }


        } else {
            // 隐藏亲友列表
            binding?.userCountTv?.visibility = View.GONE
            binding?.bindUserRv?.visibility = View.GONE
        }

        if (mUserList.size == 0) {
            // 显示添加家人按钮
            if (mNoUserDataView == null) {
                // A ViewStub can be inflated only once, so the inflated view is cached and
                // afterwards only its visibility changes.
                mNoUserDataView = binding?.noUserDataViewStub?.inflate()
                mNoUserDataView?.run {
                    val subBind = FragmentHomeNoBinduserCardBinding.bind(this)
                    subBind.ttsPlayBt.setOnClickListener {
                        subBind.ttsView.playTtsToggle()
                    }
                    subBind.addFriendBt.setOnClickListener {
                        startActivity(Intent(this@HomeFragment.context, AddFamilyUserActivity::class.java))
                    }
                }
            }
            mNoUserDataView?.visibility = View.VISIBLE
        } else {
            mNoUserDataView?.visibility = View.GONE
        }

    }

    private fun refreshUnReadCount() {
        val respResult = _api().getApplyNoticeUnreadCount()
        respResult.observe(this, Observer { result ->
            if (result?.isSuccessful == true && result.entry != null) {
                showUnReadCount(result.entry!!)
            } else {
                mLastLoadUnreadTime = 0
            }

        })
    }

    private fun showUnReadCount(count: Int) {
        binding?.run {
            newNotifyCountTipTv.apply {
                visibility = if (count > 0) View.VISIBLE else View.GONE
                // Counts of 100 or more show "99+"; zero or negative counts hide the badge.
                text = if (count < 100) count.toString() else "99+"
            }
        }
    }

    fun showWeekChart() {
        // 1: week chart
        binding?.stepChartView?.setType(StepChartView.TYPE_WEEK)
        val weekStepInfoMap = mStepDataVm?.weekStepInfoMap
        // With no cached data a load is started; the weekStepInfoChanged observer draws the chart
        // when it arrives.
        if (weekStepInfoMap.isNullOrEmpty()) {
            mStepDataVm?.loadWeekStepInfo()
        } else {
            binding?.stepChartView?.showWeekData(weekStepInfoMap)
        }
    }

    fun showMonthChart() {
        // 2: month chart
        binding?.stepChartView?.setType(StepChartView.TYPE_MONTH)
        val monthStepInfoMap = mStepDataVm?.monthStepInfoMap
        // With no cached data a load is started; the monthStepInfoChanged observer draws the chart
        // when it arrives.
        if (monthStepInfoMap.isNullOrEmpty()) {
            mStepDataVm?.loadMonthStepInfo()
        } else {
            mStepDataVm?.run {
                binding?.stepChartView?.showMonthData(mYear, mMonth, mToday, monthStepInfoMap)
            }
        }
    }

    private  var flagHome : Boolean = true

    private fun checkStartGuide() {
        binding?.run {
            // Posted so the guide is decided after the root view has been laid out.
            root?.post {
                val myUser = AccountUtil.getUserInfo()
                var needShowGuide = myUser?.finishGuide != true
                if (needShowGuide) {
                    // If this user already finished the guide locally but the account is not yet
                    // marked, the account is updated and the guide is skipped.
                    val hasCompletedUid = myUser != null && MainGuide.lastGuideCompletedUid == myUser.uid
                    if (hasCompletedUid) {
                        MainGuide.updateUserInfoGuideFinished()
                        MainGuide.setGuideCompleted(0)
                        needShowGuide = false
                    } else {
                        MainGuide.setGuideCompleted(1)
                    }
                } else {
                    MainGuide.setGuideCompleted(0)
                }

                // The guide also shows when MainGuide already has it switched on.
                if (needShowGuide || MainGuide.isGuideOn()) {
                    showGuide()
                }
            }

        }
    }

    private fun showGuide() {
        (activity as MainActivity).showGuide(GuideMsg(GuideConst.GUIDE_START))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiver(msg: GuideNext) {
        when (msg.nextStep) {
            GuideConst.GUIDE_START -> {
                checkStartGuide()
            }
            GuideConst.GUIDE_STEP_1 -> {
                binding?.scrollView?.fullScroll(View.FOCUS_UP)
                // Delay lets the scroll to the top settle before positions are measured.
                binding?.itemLayout1?.postDelayed({

                    try {
                        val location =intArrayOf(0,0)
                         // The mask spans from x 0 and the title's bottom (100dp if the binding is
                         // gone) to the content layout's right edge and the window y of
                         // itemLayout1.
                         val maskTop = binding?.titleTv?.bottom ?: context!!.dp2px(100f)
                        val maskRight = binding?.viewContentLayout?.right
                        binding?.itemLayout1?.getLocationInWindow(location)
                        if(maskRight!=null){
                            (activity as MainActivity).showGuide(GuideMsg(GuideConst.GUIDE_STEP_1, MaskView.Mask(
                                0f,
                                maskTop.toFloat(),
                                maskRight.toFloat(),
                                location[1].toFloat()
                            )))
                        }
                    } catch (e: Exception) {
                        LogUtil.e("Utils", "错误：", e)
                    }

                },200)
            }
            GuideConst.GUIDE_STEP_2 -> {// 步数
                binding?.tab0?.let {
                    // The today view must be visible before its area is highlighted.
                    if (!it.isSelected) it.performClick()
                }
                binding?.scrollView?.fullScroll(View.FOCUS_DOWN)

                // Delay lets the scroll to the bottom settle before positions are measured.
                binding?.itemLayout1?.postDelayed({
                    binding?.itemLayout1?.let {
                        showGuide(it,GuideConst.GUIDE_STEP_2)
                    }
                },200)

            }
            GuideConst.GUIDE_STEP_3 -> {// 设备申请
                binding?.permissionBt?.let {
                    showGuide(it,GuideConst.GUIDE_STEP_3)
                }
            }
            GuideConst.GUIDE_STEP_4 -> {// 添加守护
                binding?.familyUserAddBt?.let {
                    showGuide(it,GuideConst.GUIDE_STEP_4)
                }
            }
            GuideConst.GUIDE_STEP_5 -> {// 亲友请求
                binding?.requestNotifyBt?.let {
                    showGuide(it,GuideConst.GUIDE_STEP_5)
                }
            }
            else -> {

            }

        }
    }

    private fun showGuide(v: View,step:Int) {
        val location =intArrayOf(0,0)
        // Horizontal bounds come from the view's position in its parent, vertical ones from its
        // position in the window; Mask takes left, top, right, bottom.
        val toLeft = v.left
        val toRight = v.right
        v.getLocationInWindow(location)
        val toTop = location[1]
        val toBot = toTop + v.height
        (activity as MainActivity).showGuide(GuideMsg(step, MaskView.Mask(
            toLeft.toFloat(),
            toTop.toFloat(),
            toRight.toFloat(),
            toBot.toFloat()
        )))
    }

}
