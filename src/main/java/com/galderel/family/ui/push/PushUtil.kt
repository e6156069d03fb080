/*
 * Starts the push connection with a config built from the logged-in uid, and restarts it with a -1
 * id in finish. While the main screen lives, a main-looper handler checks the link every 60
 * seconds. onMainCreate starts that loop, and onMainDestroy clears pending messages and nulls the
 * handler, which ends the loop.
 */
package com.galderel.family.ui.push

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.push.PushConfig
import com.mellalia.push.PushManager
import com.galderel.family.AccountUtil

object PushUtil {

    /**
     * Shared by onMainCreate, onMainDestroy and PingHandler; null means no ping loop is running.
     */
    private var mHandler: PingHandler? = null

    private const val APPID = "familyGuard"

    private const val PING = 101


    @JvmStatic
    fun startPushService(context: Context) {
        // With no user info or no uid, nothing is started.
        val uid = AccountUtil.getUserInfo()?.uid

        uid?.let {
            val pushConfig = PushConfig(
                it,
                it.toString(),
                APPID,
                context.packageName
            )
            PushManager.startPush(pushConfig)
        }
    }

    @JvmStatic
    fun finish(context: Context) {
        // There is no separate stop call; finish calls startPush with -1 and "-1" as the ids.
        val pushConfig = PushConfig(
            -1L,
            "-1",
            APPID,
            context.packageName
        )
        PushManager.startPush(pushConfig)
    }

    @JvmStatic
    fun checkPing(): Boolean {
        return PushManager.checkPing()
    }

    fun onMainCreate() {
        // The null check keeps repeated calls from starting a second loop.
        if (mHandler == null) {
            val looper = Looper.getMainLooper()
            mHandler = PingHandler(looper)
            // The first check fires 60 * 1000 = 60,000 ms after creation.
            mHandler!!.sendEmptyMessageDelayed(PING, 60 * 1000)
            LogUtil.d("push", "onMainCreate")
        }
    }

    fun onMainDestroy() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        LogUtil.d("push", "onMainDestroy")
    }

    class PingHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == PING) {
                //判断长链接是否断开
                LogUtil.d("push", "main cp")
                checkPing()
                // Reschedules through mHandler rather than this, so once onMainDestroy nulls it, a
                // message already being handled does not restart the loop.
                mHandler?.sendEmptyMessageDelayed(PING, 60 * 1000)
            }
        }
    }
}
