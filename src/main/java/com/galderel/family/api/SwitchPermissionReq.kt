/*
 * Request body switching one permission type on or off. uid is null when the caller omits it.
 */
package com.galderel.family.api

class SwitchPermissionReq constructor(type: Int, permissionSwitch: Boolean, uid: Long? = null) {
    val type: Int
    val permissionSwitch: Boolean
    val uid: Long?

    init {
        this.type = type
        this.permissionSwitch = permissionSwitch
        this.uid = uid
    }
}
