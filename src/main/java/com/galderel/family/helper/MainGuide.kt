package com.galderel.family.helper

import com.tencent.mmkv.MMKV
import com.galderel.family.AccountUtil
import com.galderel.family.api._api
import com.galderel.family.net.client._executeCall
import com.galderel.family.util.AppWorkManager

/**
 * The first-use tour: on (1) while it is to run, off (0) once done. The uid that finished it is
 * kept, so a failed finishGuide call is sent again instead of showing the tour twice.
 */
object MainGuide {
    private const val KEY_LAST_GUIDE_COMPLETED_UID = "last_guide_completed_uid"
    private var mGuideState = 0

    val lastGuideCompletedUid: Long?
        get() = MMKV.defaultMMKV()?.getLong(KEY_LAST_GUIDE_COMPLETED_UID, 0)?.takeIf { it > 0 }

    fun isGuideOn() = mGuideState == 1

    fun setGuideCompleted(state: Int) {
        mGuideState = state
    }

    /**
     * Notes the current user as done and tells the server, saving the user it returns.
     */
    fun updateUserInfoGuideFinished() {
        AccountUtil.getUserInfo()?.uid?.let { MMKV.defaultMMKV()?.putLong(KEY_LAST_GUIDE_COMPLETED_UID, it) }
        AppWorkManager.thread {
            val result = _api().finishGuide()._executeCall()
            if (result.isSuccessful()) {
                AppWorkManager.post { AccountUtil.saveUserInfo(result.entry, true) }
            }
        }
    }
}
