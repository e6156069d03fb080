package com.galderel.family.ui

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class PermissionAdapter(onAdapterEventListener: OnAdapterEventListener? = null) : BaseNodeAdapter() {

    val permissionNodeProvider = PermissionNodeProvider(onAdapterEventListener)

    init {
        // Permission rows span the full width.
        addFullSpanNodeProvider(permissionNodeProvider)
        addNodeProvider(UserNodeProvider(onAdapterEventListener))
        addNodeProvider(FooterNodeProvider(onAdapterEventListener))
        addNodeProvider(FooterLineNodeProvider())
        addNodeProvider(FooterLine1Provider())
    }

    /**
     * Values must match the providers' item types; unknown nodes fall back to 4, as
     * FooterLine1Info does.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is PermissionInfo -> 0
            is FamilyUserPermissionInfo -> 1
            is FooterInfo -> 2
            is FooterLineInfo -> 3
            is FooterLine1Info -> 4
            else -> 4
        }
    }


}
