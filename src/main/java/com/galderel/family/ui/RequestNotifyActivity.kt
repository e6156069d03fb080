/*
 * Shows the current user's incoming requests in a paged, pull-to-refresh list, and lets the user
 * accept or reject each one or hear its text spoken. On create, the activity first shows the view
 * model's list, or else the rows cached as JSON the last time the screen paused, and then starts a
 * refresh. Each refresh or load-more stores a fresh request tag, and loadResultChanged results
 * carrying a different non-empty tag are ignored. Accepting or rejecting calls handleApplyNotice
 * and updates that row in place. On pause the first ten rows are cached again, and on destroy a
 * RequestNotifyChanged event is posted.
 */
package com.galderel.family.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.util.DateUtil
import com.mellalia.basiclibrary.util.GsonExt
import com.mellalia.basiclibrary.util.IDCreator
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util._select
import com.mellalia.basiclibrary.util._selectNotNull
import com.mellalia.basiclibrary.util._toJson
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.HandleApplyNoticeReq
import com.galderel.family.api.RequestNotifyInfo
import com.galderel.family.api._api
import com.galderel.family.bean.RequestNotifyChanged
import com.galderel.family.databinding.ActivityRequestNotifyBinding
import com.galderel.family.helper.FamilyUserDataHelper
import com.galderel.family.helper.NotifyHelper
import com.galderel.family.helper.UserCacheDataHelper
import com.galderel.family.helper.glide.GlideHelper
import com.galderel.family.tts.OnTtsResultListener
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.ui.services.OutdoorGuardManager
import com.galderel.family.ui.view.TtsView
import com.galderel.family.ui.vm.RequestNotifyDataVm
import com.galderel.family.util._isFastClick
import com.galderel.family.util.EmptyViewUtil
import org.greenrobot.eventbus.EventBus

class RequestNotifyActivity : BaseNormalActivity<ActivityRequestNotifyBinding>() {

    private lateinit var mDataVm: RequestNotifyDataVm
    /**
     * Set at the start of every passRequest call, before the server answers; onDestroy then asks
     * FamilyUserDataHelper to reload the user list.
     */
    private var mNeedRefresh = false

    /**
     * Key shared by onPause, which writes the JSON, and onCreate, which reads it as a fallback
     * list.
     */
    private val CACHE_REQUEST_LIST = "rn_notify_cache_list"

    /**
     * Tag of the latest refresh or load-more request; an "r" prefix marks a refresh, and the
     * observer uses this to pick which indicator to finish.
     */
    private var mRequestTag = ""

    private val mAdapter: NotifyAdapter = NotifyAdapter()

    /**
     * Speech id passed to XFTtsUtil.startTts and XFTtsUtil.stop, so a stop call refers to the
     * speech this activity started.
     */
    private val mTtsId = hashCode()

    override fun bindingView(): ActivityRequestNotifyBinding {
        return ActivityRequestNotifyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataVm = ViewModelProvider(this).get(RequestNotifyDataVm::class.java)

        setToolbarTitle(getString(R.string.str_request_notify_title))

        NotifyHelper.clearRequestNotify()


        mAdapter.addChildClickViewIds(R.id.okBt, R.id.cancelBt, R.id.ttsView)

        // Looks up the row first and ignores taps past the end of the list, then drops fast repeat
        // clicks before dispatching on the clicked child view.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val info = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            if (_isFastClick()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.okBt -> {
                    passRequest(position, info, true)
                }

                R.id.cancelBt -> {
                    passRequest(position, info, false)
                }

                R.id.ttsView -> {
                    // Tapping the row that is currently marked as speaking stops it; tapping any
                    // other row starts speaking that row instead.
                    if (mAdapter.selectId == info.id) {
                        //停止
                        XFTtsUtil.stop(mTtsId)
                    } else {
                        val ttsMsg = info.ttsText
                        // The callback marks this row on CODE_START and clears the mark (-1) on
                        // any other code, so the adapter animates at most one row.
                        XFTtsUtil.startTts(mTtsId, ttsMsg, false) { id, code ->
                            if (code == OnTtsResultListener.CODE_START) {
                                mAdapter.changeSelect(info.id)
                            } else {
                                mAdapter.changeSelect(-1L)
                            }
                        }
                    }
                }
            }
        }

        binding.dataRv.adapter = mAdapter

        // With no logged-in user info the uid falls back to 0.
        val uid = AccountUtil.getUserInfo()?.uid ?: 0L

        mDataVm.updateUid(uid)

        // An activity-scoped ViewModel survives configuration changes, so it may already hold
        // rows; the cache is read only when it does not.
        var dataList = mDataVm.getDataList()

        if (dataList.isEmpty()) {
            val jsonData = UserCacheDataHelper.getString(CACHE_REQUEST_LIST, "")
            val cacheList: List<RequestNotifyInfo>? =
                if (jsonData != null) {
                    // Malformed cached JSON is logged and treated as no cache, leaving the view
                    // model's empty list in place.
                    try {
                        GsonExt.gson.fromJson<List<RequestNotifyInfo>>(
                            jsonData,
                            object : TypeToken<List<RequestNotifyInfo>>() {}.type
                        )
                    } catch (e: Exception) {
                        LogUtil.d("err", "_fromJson:$e")
                        null
                    }
                } else null

            if (cacheList != null && cacheList.isNotEmpty()) {
                // Copied into a mutable list because the adapter is handed the list to hold as its
                // data.
                dataList = cacheList.toMutableList()
            }
        }

        mAdapter.setNewInstance(dataList)
        mAdapter.setEmptyView(
            EmptyViewUtil.createEmptyView(
                this,
                R.drawable.ic_empty_2,
                getString(R.string.str_request_notify_empty_text)
            )
        )

        /**数据的改变监听*/
        mDataVm.loadResultChanged.observe(this) {
            if (it == null) return@observe

            // A result is handled when its tag matches the latest request or is empty. For
            // example, after refresh "r12" and then load-more "34", a late result tagged "r12" is
            // dropped.
            if (mRequestTag != it.requestTag) {
                if (it.requestTag != "") {
                    return@observe
                }
            }

            var success = true

            // A failure only shows the message and keeps the current rows; both no-data and
            // success replace the adapter list with the view model's list.
            when (it.code) {
                RequestNotifyDataVm.LoadResult.CODE_FAILED -> {
                    success = false
                    showToast(it.msg)
                }

                RequestNotifyDataVm.LoadResult.CODE_NODATA -> {
                    success = true
                    val dataList = mDataVm.getDataList()
                    mAdapter.setNewInstance(dataList)
                }

                RequestNotifyDataVm.LoadResult.CODE_SUCCESS -> {
                    success = true
                    val dataList = mDataVm.getDataList()
                    mAdapter.setNewInstance(dataList)
                }
            }//end when

            // A refresh result finishes the refresh indicator with the success flag, whatever the
            // paging state.
            if (it.requestTag.startsWith("r")) {
                if (success) {
                    if (!mDataVm.hasNextPage()) {
                        binding.refreshLayout.finishRefresh(success)
                    } else {
                        binding.refreshLayout.finishRefresh(success)
                    }
                } else {
                    binding.refreshLayout.finishRefresh(success)
                }
            } else {
                // Load-more results, failed ones included, either re-enable loading and finish it,
                // or lock the footer into the no-more-data state.
                if (mDataVm.hasNextPage()) {
                    binding.refreshLayout.setNoMoreData(false)
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

        }

        binding.refreshLayout.also {
            it.setOnRefreshListener {
                refresh()
            }
            it.setEnableAutoLoadMore(true)
            it.setOnLoadMoreListener {
                loadMore()
            }
            // Load-more is not triggered while the rows do not fill the screen.
            it.setEnableLoadMoreWhenContentNotFull(false)
        }

        // Runs after the cached rows are shown, so the list is not blank while the first page
        // loads.
        refresh()
    }

    private fun refresh() {
        // For example, "r" plus a generated id yields a tag that the observer treats as a refresh.
        mRequestTag = "r" + "${IDCreator.createLiveIdStr()}"
        mDataVm.refresh(mRequestTag)
    }

    private fun loadMore() {
        mRequestTag = IDCreator.createLiveIdStr()
        mDataVm.loadMore(mRequestTag)
    }


    override fun onStop() {
        super.onStop()
        val simpleName = this.javaClass.simpleName
        // Speech is stopped by the activity's simple class name, covering speech registered under
        // that name.
        XFTtsUtil.stopByActivity(simpleName)
    }

    /**
     * position is the index captured at click time and is used to redraw just that row on success.
     * An accepted friend request with a positive userRelationId opens the family-user editor and
     * closes this screen; an accepted permission request makes OutdoorGuardManager reload fences.
     */
    fun passRequest(position: Int, info: RequestNotifyInfo, grant: Boolean) {
        mNeedRefresh = true
        logger.d("passRequest:${grant}：${info}")
        showLoading(grant._select(getString(R.string.str_request_notify_oking), getString(R.string.str_request_notify_canceling)))
        _api().handleApplyNotice(HandleApplyNoticeReq(info.id, grant))
            .observe(getHttpActivityLife()){
                dismissLoading()
                if (it.isSuccessful) {
                    showToast(getString(R.string.str_request_notify_operate_success))
                    // Changes the status locally instead of reloading, so convert switches the row
                    // to its accepted or refused layout.
                    info.status = grant._selectNotNull(RequestNotifyInfo.Status.PASS, RequestNotifyInfo.Status.REFUSE)
                    mAdapter.notifyItemChanged(position)
                    if (info.type == RequestNotifyInfo.Status.TYPE_FRIEND && grant ) {
                        // A missing relation id becomes -1, which skips opening the editor.
                        val userRelationId = info.userRelationId ?: -1L
                        if (userRelationId > 0){
                            EditFamilyUserActivity1.startByAdd(this, userRelationId, "")
                            finish()
                        }
                    }else{
                        if (info.type == RequestNotifyInfo.Status.TYPE_PERMISSION && grant){
                            OutdoorGuardManager.startCommand(OutdoorGuardManager.CMD_LOAD_FENCE)
                        }
                    }
                } else {
                    showToast(getString(R.string.str_request_notify_operate_failed))
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Caches at most ten rows: index starts at 10 and is decremented before each add, so the
        // loop breaks right after the tenth item is added. An empty list is still written, which
        // replaces the older cache.
        val tempList = arrayListOf<RequestNotifyInfo>()
        if (mAdapter.data.isNotEmpty()) {
            var index = 10
            for (item in mAdapter.data) {
                index--
                tempList.add(item)
                if (index <= 0) {
                    break
                }
            }
        }
        val jsonStr = _toJson(tempList)
        UserCacheDataHelper.putString(CACHE_REQUEST_LIST, jsonStr)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (mNeedRefresh) {
            FamilyUserDataHelper.get().refreshUserList()
        }
        // Posted on every destroy, whether or not any request was handled.
        EventBus.getDefault().post(RequestNotifyChanged())
    }


    /**
     * 通知适配器
     */

    inner class NotifyAdapter :
        BaseMultiItemQuickAdapter<RequestNotifyInfo, BaseViewHolder>(null) {

        init {
            // Registers layout item_request_notify_family for item type 1.
            addItemType(1, R.layout.item_request_notify_family)
        }

        private val normalColor = ContextCompat.getColor(
            App.get(),
            com.mellalia.basiclibrary.R.color.color_666666
        )
        private val tipColor = ContextCompat.getColor(
            App.get(),
            com.mellalia.basiclibrary.R.color.color_F1001D
        )

        /**
         * -1 means no row is speaking; the value is compared with item ids in convert.
         */
        private var mTtsSelectItemId = -1L
        val selectId: Long
            get() = mTtsSelectItemId

        fun changeSelect(id: Long) {
            logger.d("changeSelect:${id}")
            mTtsSelectItemId = id
            // Rebinds every row so that the previously speaking row stops its animation as well.
            notifyDataSetChanged()
        }

        private fun setTypeImage(iv: ImageView, type: Int) {
            when (type) {
                RequestNotifyInfo.Status.TYPE_FRIEND -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.drawable.ic_rq_type_addfamily)
                }
                RequestNotifyInfo.Status.TYPE_PERMISSION -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.drawable.ic_rq_type_protect)
                }
                else -> {
                    iv.visibility = View.GONE
                }
            }
        }

        /**
         * Binds the text fields, the type icon and the speech animation, then picks which of
         * passLayout, statusLayout and noDealLayout is visible from the status.
         */
        override fun convert(holder: BaseViewHolder, item: RequestNotifyInfo) {
            holder.setText(R.id.requestTipTv, item.content)
                .setText(R.id.userPhoneTv, item.phone)
                .setText(R.id.userNickNameTv, item.displayName)
                .setText(R.id.requestTimeTv, DateUtil.changeDateStr(item.updatedTime))
            //type
            setTypeImage(holder.getView(R.id.typeIv), item.type)
            val ttsView = holder.getView<TtsView>(R.id.ttsView)
            if (item.id == mTtsSelectItemId) {
                ttsView.anim(true)
            } else {
                ttsView.anim(false)
            }
            /**
             * 对方操作状态 待确认 = 1, 已同意 = 0，已拒绝 = 2，已撤回 = 3
             * */
            when (item.status) {
                RequestNotifyInfo.Status.NEED_HANDLE -> {
                    holder.setTextColor(R.id.requestTipTv, normalColor)
                    holder.setGone(R.id.passLayout, false)
                        .setGone(R.id.statusLayout, true)
                        .setGone(R.id.noDealLayout, true)
                }

                RequestNotifyInfo.Status.PASS -> {
                    holder.setTextColor(R.id.requestTipTv, normalColor)
                    holder.setGone(R.id.passLayout, true)
                        .setGone(R.id.statusLayout, false)
                        .setGone(R.id.noDealLayout, true)
                    holder.setImageResource(R.id.statusIv, R.drawable.ic_bt_ok2)
                        .setText(R.id.statusTv, R.string.str_request_notify_status_ok)
                }

                RequestNotifyInfo.Status.REFUSE -> {
                    holder.setTextColor(R.id.requestTipTv, normalColor)
                    holder.setGone(R.id.passLayout, true)
                        .setGone(R.id.statusLayout, false)
                        .setGone(R.id.noDealLayout, true)
                    holder.setImageResource(R.id.statusIv, R.drawable.ic_bt_cancel1)
                        .setText(R.id.statusTv, R.string.str_request_notify_status_cancel)
                }

                RequestNotifyInfo.Status.NO_DEAL -> {
                    holder.setTextColor(R.id.requestTipTv, normalColor)
                    holder.setGone(R.id.passLayout, true)
                        .setGone(R.id.statusLayout, true)
                        .setGone(R.id.noDealLayout, false)
                }

                else -> {
                    // An unrecognised status hides all three layouts and colours the request text
                    // with tipColor instead of normalColor.
                    holder.setGone(R.id.passLayout, true)
                        .setGone(R.id.statusLayout, true)
                        .setGone(R.id.noDealLayout, true)
                    holder.setTextColor(R.id.requestTipTv, tipColor)
                }
            }
            GlideHelper.loadFamilyIcon(holder.getView<ImageView>(R.id.userIv), item.avatar)
            //已读
            val read = item.read ?: true
            // A null read flag counts as read, so the unread marker is hidden.
            holder.setGone(R.id.newView, read)
        }
    }
}
