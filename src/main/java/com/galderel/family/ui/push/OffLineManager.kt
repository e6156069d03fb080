package com.galderel.family.ui.push

/**
 * Static entry point that PushMessageReceiver forwards each new push id and push type to.
 */
object OffLineManager {
    //上传
    @JvmStatic
    fun uploadPushId(pushId: String, pushType: String?) {
    }
}
