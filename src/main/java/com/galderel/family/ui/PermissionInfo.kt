/*
 * Expandable list node for one permission, whose children are its per-user permission entries plus
 * an optional footer node, and which starts collapsed.
 */
package com.galderel.family.ui

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

class PermissionInfo(
    var icon: Int,
    var type: Int,
    var name: String?,
    enable: Boolean,
    list: MutableList<FamilyUserPermissionInfo>,
    footer: BaseNode? = null
) : BaseExpandNode(), NodeFooterImp {
    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = userList as MutableList<BaseNode>

    var userList: MutableList<FamilyUserPermissionInfo> = list
    var enable = enable

    var footer: BaseNode? = footer
    override val footerNode: BaseNode?
        get() = footer

    /**
     * enable becomes true as soon as any user has permission, and false for an empty list or when
     * none do.
     */
    fun updateEnable() {
        userList.find { it.hasPermission() }?.let {
            enable = true
            return
        }
        enable = false
    }

    init {
        isExpanded = false
    }
}
