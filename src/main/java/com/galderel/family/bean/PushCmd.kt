/*
 * String command names; each constant holds a fixed lowercase command string.
 */
package com.galderel.family.bean

object PushCmd {

    const val UPLOAD_INFO = "upload_info"
    const val SYNC_USER_INFO = "sync_user_info"
    const val SYNC_ELECTRONIC_FENCE = "sync_electronic_fence"
    const val APPLY_NOTICE = "apply_notice"

}
