/*
 * Binds footer nodes of view type 3 as a plain text line with no click handling; a node that is
 * not a FooterInfo is left unbound.
 */
package com.galderel.family.ui

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galderel.family.R

//无操作的分割线
class FooterLineNodeProvider : BaseNodeProvider() {
    /**
     * Must differ from the 2 used by FooterNodeProvider so the adapter can pick the right layout
     * for each footer.
     */
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.item_permission_switch_footer_line

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val footerInfo = item as? FooterInfo ?: return
        helper.setText(R.id.textTv, footerInfo.text)
    }

}
