/*
 * Lists the user's location rails from the server and lets each one be deleted after a
 * confirmation dialog. mDataList is the adapter's backing list: refresh() replaces its contents
 * and delete() removes one entry, each followed by notifyDataSetChanged. autoRefresh in onCreate
 * starts the first load through the refresh listener. Any delete sets mNeedUpdate, and the next
 * onPause turns that into a single CMD_LOAD_FENCE command to OutdoorGuardManager.
 */
package com.galderel.family.ui

import android.os.Bundle
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.galderel.family.R
import com.galderel.family.api.LocationRailInfo
import com.galderel.family.api._api
import com.galderel.family.databinding.ActivityLocationRailBinding
import com.galderel.family.ui.services.OutdoorGuardManager
import com.galderel.family.util._isFastClick
import com.galderel.family.util.DialogManager
import com.galderel.family.util.EmptyViewUtil

class LocationRailActivity : BaseNormalActivity<ActivityLocationRailBinding>() {


    /**
     * Set as soon as a delete is sent, whether or not it succeeds, and cleared only in onPause.
     */
    private var mNeedUpdate = false

    private val mAdapter = LocationRailAdapter()

    private val mDataList = ArrayList<LocationRailInfo>()
    override fun bindingView(): ActivityLocationRailBinding {
        return ActivityLocationRailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(R.string.str_loc_rail_title))

        binding.dataRv.adapter = mAdapter
        mAdapter.setEmptyView(
            EmptyViewUtil.createEmptyView(
                this, R.drawable.ic_empty_3, getString(R.string.str_loc_rail_empty_tip)
            )
        )
        // The adapter keeps this same list object, so later changes to mDataList are what it
        // shows.
        mAdapter.setNewInstance(mDataList)
        mAdapter.addChildClickViewIds(R.id.deleteBt)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (_isFastClick()) return@setOnItemChildClickListener
            val entry = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.deleteBt -> {
                    // An entry with a null id cannot be deleted, so the tap does nothing.
                    entry.id?.let {
                        showDeleteDialog(it)
                    }
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun refresh() {
        _api().getLocationRailList().observe(httpActivityLife) {
            if (it.isSuccessful) {
                binding.refreshLayout.finishRefresh(true)
                // A successful reply with no entry clears the list, which brings up the empty
                // view.
                val entry = it.entry ?: emptyList()
                mDataList.clear()
                mDataList.addAll(entry)
                mAdapter.notifyDataSetChanged()
            } else {
                // On failure the previous list stays on screen.
                showToast(getString(R.string.str_loc_rail_load_failed))
                binding.refreshLayout.finishRefresh(false)
            }
        }

    }

    fun showDeleteDialog(id: Long) {
        DialogManager.showTipDialog(
            this,
            getString(R.string.str_loc_rail_dialog_tip),
            getString(R.string.str_loc_rail_dialog_tip_tts),
            {
                delete(id)
            }
        )
    }


    fun delete(id: Long) {
        mNeedUpdate = true
        _api().deleteLocationRail(id).observe(httpActivityLife) {
            if (it.isSuccessful) {
                val iterator = mDataList.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    // Only the first entry with a matching id is removed. If none matches, the
                    // list is unchanged but is still redrawn.
                    if (entry.id == id) {
                        iterator.remove()
                        break
                    }
                }
                mAdapter.notifyDataSetChanged()
                showToast(getString(R.string.str_loc_rail_delete_success))
            } else {
                showToast(getString(R.string.str_loc_rail_delete_failed))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is reset before the command, so several deletes in one visit lead to one fence
        // reload.
        if (mNeedUpdate) {
            mNeedUpdate = false
            OutdoorGuardManager.startCommand(OutdoorGuardManager.CMD_LOAD_FENCE)
        }
    }
}
