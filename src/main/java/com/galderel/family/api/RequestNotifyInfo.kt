/*
 * Models one request notification for display in a multi-type list and turns its state into a
 * spoken sentence. Fields are plain mutable properties filled from outside. getUpdateTimeMillis
 * parses updatedTime once and caches the result. ttsText reads status, childUserStatus,
 * associatedData and type against the constants in Status to choose one sentence.
 */
package com.galderel.family.api

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mellalia.basiclibrary.util.DateUtil
import com.mellalia.basiclibrary.util.LogUtil

class RequestNotifyInfo: MultiItemEntity {
    var id: Long = 0
    var createdTime: String? = null
    var updatedTime: String? = null
    var uid: Long = 0
    var type: Int = 0
    var childUid: Long = 0
    var associatedData: Int = 0
    var status: Int? = null
    var content: String? = null
    var read: Boolean? = null
    var displayName: String? = null
    var avatar: String? = null
    var phone: String? = null
    var userRelationId: Long? = null
    /**
     * 添加账号已接触监护关系，1：添加账号和被监护者已解除，2：添加账号不存在
     */
    var childUserStatus: Int? = null

    /**
     * A value of -1 means "not parsed yet". It stays -1 after a failed parse, so every later call
     * tries again.
     */
    private var updateTimeMillis = -1L

    /**
     * The adapter always sees item type 1, so every notification uses the same layout.
     */
    override val itemType: Int get() {
        return 1
    }

    /**
     * Returns epoch milliseconds of updatedTime, parsing it only on the first successful call. It
     * returns -1 when updatedTime is null or cannot be parsed.
     */
    fun getUpdateTimeMillis(): Long {
        if (updateTimeMillis < 0) {
            try {
                // A null updatedTime throws here, and so does a null parse result on the next
                // line. The catch below handles both, so neither reaches the caller.
                val date = DateUtil.parseDateUseNormal(updatedTime!!)
                updateTimeMillis = date!!.time
            } catch (e: Exception) {
                LogUtil.e("Utils", "错误：", e)
            }
        }
        return updateTimeMillis
    }

    /**
     * Omits userRelationId and childUserStatus.
     */
    override fun toString(): String {
        return "RequestNotifyInfo(" +
                "id=$id, " +
                "createdTime=$createdTime, " +
                "updatedTime=$updatedTime, " +
                "uid=$uid, " +
                "type=$type, " +
                "childUid=$childUid, " +
                "associatedData=$associatedData, " +
                "status=$status, " +
                "content=$content, " +
                "read=$read, " +
                "displayName=$displayName, " +
                "avatar=$avatar, " +
                "phone=$phone)"
    }

    /**
     * Holds values for three separate fields: status (PASS, NEED_HANDLE, REFUSE, NO_DEAL), type
     * (TYPE_FRIEND, TYPE_PERMISSION) and childUserStatus (CU_STATUS_*). Some values repeat across
     * groups, so compare each constant only with its own field.
     */
    object Status {
        const val PASS = 0
        const val NEED_HANDLE = 1 // 待审核
        const val REFUSE = 2 // 已拒绝
        const val TYPE_FRIEND = 1
        const val TYPE_PERMISSION = 2
        const val NO_DEAL = 3 // 无需处理
        /**
         * 监护关系已解除找弹窗
         */
        const val CU_STATUS_UNBIND = 1

        /**
         * 此用户已注销
         */
        const val CU_STATUS_NO_PERSON = 2
    }

    /**
     * The checks run in order and the first match wins. NEED_HANDLE comes first, then NO_DEAL with
     * its childUserStatus variants, then a cancelled account, then PASS or REFUSE. Null
     * displayName or content appear as the text "null" in the template.
     */
    val ttsText: String
        get() {
            if (status == Status.NEED_HANDLE) {
                return "$displayName,$content,请选勾同意，或选叉拒绝"
            }
            if (status == Status.NO_DEAL) {
                if (childUserStatus == Status.CU_STATUS_NO_PERSON) {
                    return "此用户已注销，无需处理"
                }
                if (childUserStatus == Status.CU_STATUS_UNBIND) {
                    return "此用户已与您解除绑定关系，无需处理"
                }
                return "无需处理"
            }
            // This check sits after NO_DEAL, so a cancelled account overrides PASS and REFUSE but
            // not pending or no-action items.
            if (childUserStatus == Status.CU_STATUS_NO_PERSON) {
                return "此用户已注销"
            }
            // A nonzero associatedData gives the "you agreed" sentence whatever the type.
            // Otherwise only TYPE_FRIEND gets a sentence. For example, status=0, associatedData=0,
            // type=2 matches nothing here and falls through to the last line.
            if (status == Status.PASS) {
                if (associatedData != 0) {
                    return displayName + "," + content + ",您已同意"
                } else if (type == Status.TYPE_FRIEND) {
                    return "您的守护申请已被" + displayName + " 同意"
                }
            }
            if (Status.REFUSE == status) {
                if (associatedData != 0) {
                    return displayName + "," + content + ",您已拒绝"
                } else if (type == Status.TYPE_FRIEND) {
                    return "您的守护申请已被" + displayName + " 拒绝"
                }
            }
            // Fallback: displayName and content joined with no separator.
            return "$displayName$content"
        }
}
