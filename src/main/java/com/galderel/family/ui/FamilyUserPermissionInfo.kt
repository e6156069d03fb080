/*
 * Childless tree node pairing a permission type with a family user; hasPermission asks that user
 * whether it holds the type.
 */
package com.galderel.family.ui

import com.chad.library.adapter.base.entity.node.BaseNode
import com.galderel.family.api.FamilyUserInfo

class FamilyUserPermissionInfo(var type: Int, var user: FamilyUserInfo) : BaseNode() {

    fun hasPermission(): Boolean {
        return user.hasPermission(type)
    }

    override val childNode: MutableList<BaseNode>?
        get() = null

}
