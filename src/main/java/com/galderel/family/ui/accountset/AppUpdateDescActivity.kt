/*
 * Lists the app's version history page by page. load fetches 20 entries per page for the id from
 * AppUpdateHelper, appends them to mDataList and rebinds the adapter, and each load-more gesture
 * asks for the page after mCurrent. mHasNext stops further requests once no next page is reported.
 * Tapping a row passes its AppVersionInfo under "k_data" to AppUpdateDescDetailActivity.
 */
package com.galderel.family.ui.accountset

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.util.DateUtil
import com.galderel.family.R
import com.galderel.family.api._api
import com.galderel.family.api.AppVersionInfo
import com.galderel.family.api.AppVersionListInfo
import com.galderel.family.databinding.ActivityUpdateDescBinding
import com.galderel.family.helper.AppUpdateHelper
import com.galderel.family.net.client.RespResult
import com.galderel.family.util.AppUtil

class AppUpdateDescActivity : BaseNormalActivity<ActivityUpdateDescBinding>() {

    private var mAppId = 0L
    private var mCurrent = 0
    private var mAppName = ""
    /**
     * Starts true so the first load(1) runs. It becomes false when hasNextPage is false or
     * missing.
     */
    private var mHasNext = true
    private val mDataList = mutableListOf<AppVersionInfo>()

    override fun bindingView(): ActivityUpdateDescBinding {
        return ActivityUpdateDescBinding.inflate(layoutInflater)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("升级说明")

        mAppName = resources.getString(R.string.app_name)
        binding.refreshLayout.setHeaderHeight(10000f)

        binding.refreshLayout.setOnLoadMoreListener {
            // The delayed finishLoadMore closes the footer even when the request fails or load
            // returns early, because the observer finishes it only on success.
            load(mCurrent + 1); it.finishLoadMore(5000)
        }
        binding.dataRv.setAdapter(mAdapter)
        val appId = AppUpdateHelper.getAppID()
        // With no positive app id there is nothing to query, so the screen closes; the adapter is
        // already attached by this point.
        if (appId <= 0) {
            finish()
            return
        }
        mAppId = appId
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            val intent = Intent(this, AppUpdateDescDetailActivity::class.java)
            intent.putExtra("k_data", data)
            startActivity(intent)
        }
        load(1)


    }

    fun load(pageNum: Int) {
        if (!mHasNext) {
            return
        }
        _api().getAppUpdateVersionList(mAppId, pageNum, 20)
            .observe(httpActivityLife) { result: RespResult<AppVersionListInfo> ->

                val data = result.entry
                Log.e("------------", "load: ----------------------" + data)
                if (result.isSuccessful && data != null) {
                    // mCurrent advances only on success, so a failed page is requested again on
                    // the next load-more. For example, after page 2 succeeds with hasNextPage
                    // true, the next scroll asks for page 3.
                    mCurrent = pageNum
                    mHasNext = data.hasNextPage ?: false
                    // Only a list that is non-null and non-empty is appended.
                    if (!(data.list?.isEmpty() ?: true)) {
                        data.list?.let { mDataList.addAll(it) }
                    }

                    binding.refreshLayout.finishLoadMore(500, true, !mHasNext)
                    // The same growing list is passed each time, so the adapter shows every page
                    // loaded so far.
                    mAdapter.setNewInstance(mDataList)
                }
            }
    }

    /**
     * Built during construction, so it exists before onCreate attaches it to dataRv.
     */
    private val mAdapter: BaseQuickAdapter<AppVersionInfo, BaseViewHolder> =
        object : BaseQuickAdapter<AppVersionInfo, BaseViewHolder>(R.layout.item_update_desc) {
            override fun convert(holder: BaseViewHolder, item: AppVersionInfo) {
                holder.setText(R.id.text1, mAppName + AppUtil.getShowVersionName(item.version ?: ""))
                holder.setText(R.id.text2, DateUtil.changeDateStr1(item.createTime))
            }
        }
}
