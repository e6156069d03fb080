/*
 * Stores each permission type as one bit in an Int mask and reads per-type tip strings from
 * resource arrays, using the type code as the array index. getEnumValue turns type N into bit N-1.
 * hasPermission and setPermission both test or change the mask through that bit. Type 0 means
 * "all" in both.
 */
package com.galderel.family.api

import android.content.Context
import com.galderel.family.R

object UserPermissionUtil {

    const val PERMISSION_TYPE_ALL = 0//所有
    const val PERMISSION_TYPE_TRACK = 1//轨迹
    const val PERMISSION_TYPE_STEP = 2//计步
    const val PERMISSION_TYPE_RAIL = 3//电子围栏
    const val PERMISSION_TYPE_BATTERY = 4//电量
    const val PERMISSION_TYPE_APP_INSTALL = 5//应用
    const val PERMISSION_TYPE_APP_USER_TIME = 6//应用使用时间
    const val PERMISSION_TYPE_APP_USER_TRAFFIC = 7//应用流量使用

    @JvmStatic
    fun getPermissionTip(context: Context, type: Int): String {
        // The type is used as the array index directly, so entry 0 belongs to the "all" type, and
        // a type past the array's end throws.
        val ttsPermissionTips = context.resources.getStringArray(R.array.arr_permission_tts_tip)
        return ttsPermissionTips[type]
    }

    @JvmStatic
    fun getDialogTip(context: Context, type: Int): Pair<String, String> {
        val strings = context.resources.getStringArray(R.array.arr_permission_dialog_tip_tts)
        return strings[type] to strings[type]//todo 这俩一样就直接返回string就行
    }

    @JvmStatic
    fun hasPermission(permissionType: Int, permissions: Int): Boolean {
        // For "all", any set bit counts: a mask of 4 returns true.
        return if (permissionType == PERMISSION_TYPE_ALL) {
            permissions > 0
        } else getEnumValue(permissionType) == (getEnumValue(permissionType) and permissions)
    }

    @JvmStatic
    fun setPermission(permissionType: Int, permissions: Int, action: Boolean): Int {
        if (permissionType == PERMISSION_TYPE_ALL) {
            // 127 sets the seven low bits, one for each of types 1 through 7.
            return if (action) 127 else 0
        }
        // When the bit already matches the requested state, the mask comes back unchanged.
        if (hasPermission(permissionType, permissions) == action) {
            return permissions
        }
        val result: Int = getEnumValue(permissionType)
        return if (action) {
            permissions or result
        } else permissions xor result
    }

    @JvmStatic
    fun getEnumValue(permissionType: Int): Int {
        // Here shl binds looser than minus, so type 3 gives 1 shl 2, which is 4.
        return 1 shl permissionType - 1
    }
}
