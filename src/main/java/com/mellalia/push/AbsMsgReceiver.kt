/*
 * Drops other actions, a "msg" extra that is missing or not a PushMessage, and messages whose cmd
 * is null or empty, so receiverMsg only ever sees a non-empty cmd; subclasses also supply
 * uploadPushId.
 */
package com.mellalia.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mellalia.push.thread.PushThread

/**
 * Receives PushThread.ACTION_MESSAGE and hands each command with a cmd to receiverMsg.
 */
abstract class AbsMsgReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != PushThread.ACTION_MESSAGE) return
        val msg = intent.getSerializableExtra("msg") as? PushMessage ?: return
        val cmd = msg.cmd
        if (!cmd.isNullOrEmpty()) receiverMsg(context, cmd, msg)
    }

    abstract fun receiverMsg(context: Context?, cmd: String, pMsg: PushMessage)

    abstract fun uploadPushId(pushId: String, pushType: String?)
}
