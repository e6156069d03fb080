package com.galderel.family.ui

import android.view.View

/**
 * 使用在PermissionAdapter中
 */
interface OnAdapterEventListener {
    /**
     * Callbacks passed to PermissionAdapter's node providers; type is opaque.
     */
    fun openDetail(type: Int)
    fun onPermissionEnable(enable: Boolean, permissionInfo: PermissionInfo)
    fun onUserPermissionEnable(enable: Boolean, familyUserInfo: FamilyUserPermissionInfo)
    fun onTtsClicked(view: View, permissionInfo: PermissionInfo)
}
