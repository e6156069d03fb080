/*
 * Handles commands delivered by the push library by matching the cmd string against four fixed
 * values; any other value is only logged. The sync_user_info and apply_notice branches parse the
 * JSON payload into a bean, post a notification and refresh user data. The apply_notice branch
 * also posts a RequestNotifyChanged event on EventBus. The sync_electronic_fence branch starts a
 * fence-load command, and upload_info starts SuperJobService with "force_check". uploadPushId
 * forwards registration details to OffLineManager.
 */
package com.galderel.family.ui.push

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.mellalia.basiclibrary.util.GsonExt
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.push.AbsMsgReceiver
import com.mellalia.push.PushMessage
import com.galderel.family.App
import com.galderel.family.bean.ApplyBean
import com.galderel.family.bean.RequestNotifyChanged
import com.galderel.family.bean.SyncUserInfoBean
import com.galderel.family.helper.FamilyUserDataHelper
import com.galderel.family.helper.NotifyHelper
import com.galderel.family.helper.UserHelper
import com.galderel.family.ui.services.OutdoorGuardManager
import com.galderel.family.ui.services.SuperJobService
import okhttp3.MediaType
import org.greenrobot.eventbus.EventBus

class PushMessageReceiver : AbsMsgReceiver() {

    /**
     * Passes the push id and its optional type through unchanged.
     */
    override fun uploadPushId(pushId: String, pushType: String?) {
        OffLineManager.uploadPushId(pushId, pushType)
    }

    override fun receiverMsg(context: Context?, cmd: String, pMsg: PushMessage) {
        LogUtil.d("PushMessage", "收到：$cmd,$pMsg")
        if (cmd == "sync_user_info") {
            // A null context returns before parsing, so no notification is posted and no refresh
            // happens.
            if (context == null) return
            val data = pMsg.data
            // Null data or a parse exception yields a null bean; the exception is logged and
            // swallowed, so a bad payload never escapes the receiver.
            val syncUserInfoBean: SyncUserInfoBean? = if (data != null) {
                try {
                    GsonExt.gson.fromJson<SyncUserInfoBean>(data, object : TypeToken<SyncUserInfoBean>() {}.type)
                } catch (e: Exception) {
                    LogUtil.d("err", "_fromJson:$e")
                    null
                }
            } else null
            syncUserInfoBean?.let {
                // A missing title falls back to a fixed default and missing content becomes empty,
                // so a notification is posted whenever the bean parses.
                val title = syncUserInfoBean.title ?: "更新通知"
                val content = syncUserInfoBean.content ?: ""
                NotifyHelper.notifySyncUserInfo(context, title, content)
            }
            // Runs whether or not the payload parsed; the callback ignores all four of its
            // arguments.
            UserHelper.refreshUserInfo{ _, _, _, _->

            }
        } else if (cmd == "sync_electronic_fence") {
            // Both calls sit inside the try, so an exception from either is logged, not
            // propagated; this branch never checks context.
            try {
                App.get()
                OutdoorGuardManager.startCommand(OutdoorGuardManager.CMD_LOAD_FENCE)
            } catch (e: java.lang.Exception) {
                LogUtil.e(
                    "Utils",
                    "错误：",
                    e
                )
            }
        } else if (cmd == "apply_notice") {
            if (context == null) return
            val data = pMsg.data
            val applyBean: ApplyBean? = if (data != null) {
                try {
                    GsonExt.gson.fromJson<ApplyBean>(data, object : TypeToken<ApplyBean>() {}.type)
                } catch (e: Exception) {
                    LogUtil.d("err", "_fromJson:$e")
                    null
                }
            } else null
            applyBean?.let {
                val title = it.title
                // The notification needs both title and content non-empty; the type check below
                // runs regardless.
                if (!title.isNullOrEmpty()) {
                    val content = it.content
                    if (!content.isNullOrEmpty()) {
                        NotifyHelper.notifyRequestNotify(context, title, content)
                    }
                }
                val type = it.type
                // Types 5 and 3 trigger the same list refresh; any other type, e.g. 4, refreshes
                // nothing.
                if (type == 5) {
                    FamilyUserDataHelper.get().refreshUserList()
                } else if (type == 3) {
                    FamilyUserDataHelper.get().refreshUserList()
                }
            }
            // Posted whenever context is non-null, even if data was missing or failed to parse.
            EventBus.getDefault().post(RequestNotifyChanged())
        } else if (cmd == "upload_info") {

            // The context is only null-checked; the service is started with App.get() rather than
            // this context.
            if (context != null)
                SuperJobService.start(App.get(), "force_check")
        }
    }


    companion object {
        /**
         * MediaType.parse returns null for an unparseable string, hence the nullable type.
         */
        val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")
    }
}
