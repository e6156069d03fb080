/*
 * Records in the default MMKV store the app version code under sp_last_show_protected_version and
 * reports whether that step is still pending.
 */
package com.galderel.family.util

import com.blankj.utilcode.util.AppUtils
import com.tencent.mmkv.MMKV

object InitUtil {

    @JvmStatic
    fun needShowProtected(): Boolean {
        val mv = MMKV.defaultMMKV()
        // True while the stored value is below 1, meaning it was never saved (default 0) or MMKV
        // is unavailable.
        return (mv?.getInt("sp_last_show_protected_version", 0) ?: 0) < 1
    }

    @JvmStatic
    fun setShowProtectedCompleted(){
        val mv = MMKV.defaultMMKV()
        mv?.putInt("sp_last_show_protected_version", AppUtils.getAppVersionCode())
    }

}
