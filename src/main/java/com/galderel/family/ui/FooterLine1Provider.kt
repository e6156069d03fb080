/*
 * Renders view type 4 from the item_permission_switch_footer_line1 layout. convert binds nothing,
 * so the layout shows as inflated whatever node it is given.
 */
package com.galderel.family.ui

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galderel.family.R

class FooterLine1Provider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.item_permission_switch_footer_line1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
    }
}
