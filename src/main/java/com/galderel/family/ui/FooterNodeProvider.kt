/*
 * Binds footer nodes of view type 2 as a text button. A tap on the button reaches onChildClick,
 * which forwards only rail-type footers to the listener as an openDetail request. Taps on footers
 * of any other type stop after the base handling.
 */
package com.galderel.family.ui

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galderel.family.R
import com.galderel.family.api.UserPermissionUtil

class FooterNodeProvider(var onAdapterEventListener: OnAdapterEventListener? = null) : BaseNodeProvider() {

    init {
        // Registering the button id here is what makes the base provider route its taps into
        // onChildClick.
        addChildClickViewIds(R.id.footerTextBt)
    }

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_permission_switch_footer

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val footerInfo = item as? FooterInfo ?: return
        helper.setText(R.id.footerTextBt, footerInfo.text)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        val footerInfo = data as? FooterInfo ?: return
        // With a null listener, or any type other than PERMISSION_TYPE_RAIL, the tap is dropped.
        if (footerInfo.type == UserPermissionUtil.PERMISSION_TYPE_RAIL) {
            onAdapterEventListener?.openDetail(UserPermissionUtil.PERMISSION_TYPE_RAIL)
        }
    }

}
