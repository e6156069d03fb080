package com.galderel.family.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.ui.CmdActivity

/**
 * The two notifications of push commands; a tap opens CmdActivity with the matching key_code.
 */
object NotifyHelper {
    private const val CHANNEL_ID = "family_notify"
    private const val ID_SYNC_USER = 1
    private const val ID_REQUEST_NOTIFY = 2

    private fun manager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun notifySyncUserInfo(context: Context, title: String, content: String) {
        notify(context, ID_SYNC_USER, title, content, CmdActivity.CODE_ENTER_MAIN)
    }

    fun notifyRequestNotify(context: Context, title: String, content: String) {
        notify(context, ID_REQUEST_NOTIFY, title, content, CmdActivity.CODE_ENTER_REQUEST_NOTIFY)
    }

    private fun notify(context: Context, id: Int, title: String, content: String, code: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager(context).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val intent = Intent(context, CmdActivity::class.java)
            .putExtra(CmdActivity.KEY_CODE, code)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_notify)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager(context).notify(id, notification)
    }

    fun clearSyncUserNotify() {
        manager(App.get()).cancel(ID_SYNC_USER)
    }

    fun clearRequestNotify() {
        manager(App.get()).cancel(ID_REQUEST_NOTIFY)
    }

    fun clear() {
        manager(App.get()).cancelAll()
    }
}
