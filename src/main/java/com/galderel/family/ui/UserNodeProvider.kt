/*
 * Renders one row per FamilyUserPermissionInfo node, using view type 1, in a node-based list:
 * avatar, display name and a switch showing whether the user has permission. Taps on the switchBt
 * area are registered as child clicks and forwarded to the listener with the opposite of the
 * current permission. The listener then makes the actual change and redraws the row.
 */
package com.galderel.family.ui

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galderel.family.R
import com.galderel.family.helper.glide.GlideHelper

/**
 * 设备使用权限
 */
internal class UserNodeProvider(
    var onAdapterEventListener: OnAdapterEventListener? = null
) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_permission_switch_user

    init {

        addChildClickViewIds(
            R.id.switchBt
        )
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {

        if (item is FamilyUserPermissionInfo) {

            val userIv = helper.getView<ImageView>(
                R.id.userIv
            )
            GlideHelper.loadFamilyIcon(userIv, item.user.childAvatar)
            helper.setText(R.id.userNameTv, item.user.showName)

            val switchView = helper.getView<SwitchCompat>(R.id.switchView)
            // The switch only mirrors the state; it is set on every bind, so recycled rows don't
            // keep another user's value.
            switchView.isChecked = item.hasPermission()
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {

        if (data !is FamilyUserPermissionInfo) return

        when (view.id) {
            R.id.switchBt -> {

                onAdapterEventListener?.onUserPermissionEnable(!data.hasPermission(), data)
            }
        }
    }
}
