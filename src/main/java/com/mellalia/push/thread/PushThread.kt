/*
 * Keeps an MQTT push connection alive on its own looper thread and turns arriving messages into
 * in-app broadcasts. start stores the config and starts the thread. Once the looper is ready,
 * config changes, reconnects, ping timeouts and arriving pushes are posted to ThreadHandler, which
 * calls connect, disconnect or sendBroadcast. Lost connections, failed connects and failed pings
 * all schedule a reconnect 5 seconds later, and a ping with no answer within 10 seconds tears the
 * client down. mConnectChangeLock keeps connect and disconnect from overlapping, and wake locks
 * keep the device awake across each step.
 */
package com.mellalia.push.thread

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.google.gson.reflect.TypeToken
import com.mellalia.push.AMqttClient
import com.mellalia.push.GsonExt
import com.mellalia.push.IDUtil
import com.mellalia.push.NoPingSender
import com.mellalia.push.PUtils
import com.mellalia.push.PushConfig
import com.mellalia.push.PushLog
import com.mellalia.push.PushManager
import com.mellalia.push.PushMessage
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import kotlin.math.abs
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

internal class PushThread : HandlerThread("push") {

    companion object {
        const val ACTION_MESSAGE = "com.galderel.family.RECEIVER.PUSHMESSAGE"
        private const val MSG_CONFIG_CHANGED = 0x01
        private const val MSG_RE_CONNECT = 0x02
        private const val MSG_SEND_PUSH_MSG = 0x03
        private const val MSG_PING_TIME_OUT = 0x04
        private const val LOSS_BY_PING = 0x101
        private const val LOSS_BY_MQTT_CALLBACK = 0x102
        private const val LOSS_BY_CONNECT = 0x103
        private const val LOSS_CHECK_NET = 0x104
    }

    private var mClient: AMqttClient? = null
    private var mOptions: MqttConnectOptions? = null
    private var mPushConfig: PushConfig? = null
    /**
     * Time of the last ping sent, in milliseconds; 0 means none, so the next sendPing is never
     * throttled.
     */
    private var lastSendPingTime: Long = 0
    private var mThreadHandler: ThreadHandler? = null
    private val mConnectChangeLock = ReentrantLock()
    /**
     * Consecutive failed connects; it goes back to 0 after a CONNACK or after more than 10
     * failures.
     */
    private var mReconnectRetryCount = 0
    /**
     * Shared wake lock taken by start, messageArrived, checkConnectionLost and the ping timeout,
     * and dropped at the start of every handled message. Since acquireWakeLock releases first, it
     * is held at most once.
     */
    private var mWake = WakeLockHelper("push")

    /**
     * The handler only exists from here, so a config given to start is replayed through
     * changeConfig; changeConfig calls made before this point do nothing.
     */
    override fun onLooperPrepared() {
        mThreadHandler = ThreadHandler(looper)
        mPushConfig?.apply {
            changeConfig(this)
        }
    }


    internal fun start(pushConfig: PushConfig) {
        // The 10 s lock covers thread startup until the first handled message releases mWake.
        mWake.acquireWakeLock(PushManager.appContext, 10000)
        mPushConfig = pushConfig
        start()
    }

    /**
     * Posts the config to the looper so that connect always runs on the push thread.
     */
    internal fun changeConfig(pushConfig: PushConfig) {
        mThreadHandler?.apply {
            obtainMessage(MSG_CONFIG_CHANGED)?.apply {
                obj = pushConfig
                mThreadHandler?.sendMessage(this)
            }
        }

    }

    fun connect(config: PushConfig) {
        mPushConfig = config
        // A negative id means the client is torn down and no connect is attempted.
        if (config.id < 0) {
            disconnect()
            return
        }
        mThreadHandler?.removeMessages(MSG_RE_CONNECT)
        val clientId = IDUtil.getClientId(PushManager.appContext, config.uid)
        PushLog.d("server", "connect($clientId):$config")
        // A new client is built when none exists, when the client id derived from uid has changed,
        // or when forceReconnect > 0. Example: with a client present and a new uid, the old client
        // is dropped and 5 s later MSG_RE_CONNECT calls connect again, now with mClient null, so
        // hadClient is false and the client is built.
        if (null == mClient || mClient!!.clientId != clientId || config.forceReconnect > 0) {
            val hadClient = mClient != null
            disconnect()
            if (hadClient) {
                mThreadHandler?.sendEmptyMessageDelayed(MSG_RE_CONNECT, 1000 * 5)
                return
            }
            mClient = AMqttClient(PushManager.getHost(), clientId, MemoryPersistence(), NoPingSender())
            PushLog.d("server", "connect($clientId):${PushManager.getHost()}")
            mClient!!.setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) {
                    PushLog.d("server", "connectionLost:$cause")
                    checkConnectionLost(LOSS_BY_MQTT_CALLBACK)
                }

                // Only payloads that parse as a PushMessage with a non-empty cmd reach the
                // handler, with mWake held for up to 30 s; anything else releases the lock at
                // once.
                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    message?.apply {
                        mWake.acquireWakeLock(PushManager.appContext, 30000)
                        PushLog.d("server", "messageArrived:$topic,$message")
                        val value = String(payload)
                        val msg: PushMessage? = try {
                            GsonExt.gson.fromJson<PushMessage>(value, object : TypeToken<PushMessage>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (null != msg && msg.cmd?.isNotEmpty() == true) {
                            val newMsg = Message.obtain(mThreadHandler, MSG_SEND_PUSH_MSG)
                            newMsg.obj = msg
                            mThreadHandler?.sendMessage(newMsg)
                        } else {
                            mWake.releaseWakeLock()
                        }
                    }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    PushLog.d("server", "deliveryComplete:$token")
                }
            })
        }

        // An existing live connection just gets a ping; otherwise a connect is tried only if no
        // connect or disconnect holds the lock, and is silently skipped if one does.
        if (mClient?.isConnected == true) {
            sendPing()
        } else if (!mConnectChangeLock.isLocked) {
            mConnectChangeLock.lock()
            var token: IMqttToken? = null
            try {
                mOptions = MqttConnectOptions().apply {
                    isCleanSession = true
                    val authInfo = PUtils.createNamePass(PushManager.security)
                    userName = authInfo.first
                    password = authInfo.second.toCharArray()

                    connectionTimeout = 10
                    keepAliveInterval = 9 * 60
                    // Automatic reconnect is off, so reconnects come only from MSG_RE_CONNECT
                    // messages.
                    isAutomaticReconnect = false
                }

                mThreadHandler?.removeMessages(MSG_RE_CONNECT)
                token = mClient?.connectWithResult(mOptions!!)
                // The connect counts as successful only when the reply is a CONNACK;
                // lastSendPingTime is reset so the next ping is not throttled.
                if (token != null && token.response.type == MqttWireMessage.MESSAGE_TYPE_CONNACK) {
                    PushLog.d("server", "connect success")
                    lastSendPingTime = 0
                    mReconnectRetryCount = 0
                    subscribeTopic(config)
                } else {
                    checkReconnect()
                }
            } catch (e: Exception) {
                PushLog.d("server", "$mReconnectRetryCount,connect:$e")
                checkReconnect()
            }
            mConnectChangeLock.unlock()
        }
    }

    /**
     * After more than 10 failed connects in a row the counter resets and pending reconnects are
     * cleared, so retrying stops until connect is called again. A successful connect resets it.
     */
    private fun checkReconnect() {
        mReconnectRetryCount++
        if (mReconnectRetryCount > 10) {
            mReconnectRetryCount = 0
            mThreadHandler?.removeMessages(MSG_RE_CONNECT)
        } else {
            checkConnectionLost(LOSS_BY_CONNECT)
        }
    }

    /**
     * 断开链接
     */
    private fun disconnect() {
        // The pending ping timeout is cancelled first, so it cannot fire against a client being
        // torn down.
        mThreadHandler?.removeMessages(MSG_PING_TIME_OUT)
        if (mConnectChangeLock.isLocked) {
            // While a connect or disconnect holds the lock, a reconnect is posted 2 s later
            // instead of waiting.
            mThreadHandler?.sendEmptyMessageDelayed(MSG_RE_CONNECT, 2000)
        } else {
            mConnectChangeLock.lock()
            try {
                mClient?.setCallback(null)
                // close runs even if disconnect throws; the exception is caught below, and mClient
                // is cleared either way.
                try { mClient?.disconnect() } finally { mClient?.close() }
                lastSendPingTime = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mClient = null
            mConnectChangeLock.unlock()
        }
    }

    private fun subscribeTopic(config: PushConfig) {
        // subscribeState: 2 while the subscribe is pending, 1 after a SUBACK, 0 on failure; a
        // successful ping resubscribes only when it is 0.
        mClient?.subscribeState = 2
        val topicStringArray: MutableList<String> = mutableListOf()
        val qosArray: MutableList<Int> = mutableListOf()
        val list = config.topics
        // With no topics it returns while subscribeState is still 2, so later successful pings
        // never resubscribe.
        if (list.isEmpty()) return
        list.forEach {
            topicStringArray.add(it.topic)
            qosArray.add(it.qos)
        }
        // A separate lock with a unique tag keeps this independent of mWake; each outcome releases
        // it, and the 10 s timeout caps it otherwise.
        val key = "push-sub-${System.currentTimeMillis()}"
        val lock = WakeLockHelper(key)
        lock.acquireWakeLock(PushManager.appContext, 10000)
        try {
            mClient?.newSubscribe(topicStringArray.toTypedArray(), qosArray.toIntArray(), object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    PushLog.d("newSubscribe", "onSuccess token:${asyncActionToken?.response}")
                    // Only a SUBACK reply marks the subscription as done; any other reply sets 0
                    // so that the next successful ping retries.
                    if (null != asyncActionToken?.response && asyncActionToken.response.type == MqttWireMessage.MESSAGE_TYPE_SUBACK) {//订阅成功
                        mClient?.subscribeState = 1
                    } else {
                        mClient?.subscribeState = 0
                    }
                    lock.releaseWakeLock()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    PushLog.d("newSubscribe", "onFailure token:${asyncActionToken?.response}")
                    mClient?.subscribeState = 0
                    lock.releaseWakeLock()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            PushLog.d("server", "subscribe error:$e")
            mClient?.subscribeState = 0
            lock.releaseWakeLock()
        }

        PushLog.d("server", "subscribe:$topicStringArray")

    }

    /**
     * 发送心跳，失败则重连
     * 成功，判断topicstatus，根据是否有订阅topic进行订阅
     */
    internal fun sendPing(): Boolean {
        // Returns true when the ping is skipped or sent and false when there is no live client or
        // an MqttException occurs; a false result schedules a reconnect.
        val helper = WakeLockHelper("ping-${System.currentTimeMillis()}")
        helper.acquireWakeLock(PushManager.appContext, 30000)
        return try {
            // Pings closer than 20 s are skipped; abs keeps a clock moved backwards inside the
            // window too. Example: last ping at 100000, now 115000, so 15000 < 20000 and the ping
            // is skipped.
            if (abs(System.currentTimeMillis() - lastSendPingTime) < 1000 * 20) {
                PushLog.d("server", "sendPing short")
                helper.releaseWakeLock()
                true
            } else if (mClient?.isConnected == true) {
                PushLog.d("server", "sendPing")
                // The timeout is posted before the ping; if neither callback removes it within 10
                // s, the handler disconnects and reconnects.
                mThreadHandler?.sendEmptyMessageDelayed(MSG_PING_TIME_OUT, 10000)
                lastSendPingTime = System.currentTimeMillis()
                // checkActivity runs on a new thread, so its callbacks run off the looper.
                // Exceptions there are swallowed, leaving only the timeout to notice a failure.
                thread {
                    try {
                        mClient?.checkActivity(object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                if (mClient?.subscribeState == 0) {
                                    mPushConfig?.apply {
                                        subscribeTopic(this)
                                    }
                                }
                                PushLog.d("server", "sendPing:onSuccess")
                                mThreadHandler?.removeMessages(MSG_PING_TIME_OUT)
                                helper.releaseWakeLock()
                            }

                            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                                PushLog.d("server", "sendPing:onFailure,$exception")
                                mThreadHandler?.removeMessages(MSG_PING_TIME_OUT)
                                checkConnectionLost(LOSS_BY_PING)
                                // Cleared so that the ping after the reconnect is not throttled.
                                lastSendPingTime = 0
                                helper.releaseWakeLock()
                            }
                        })
                    } catch (e: Exception) {
                    }
                }
                true
            } else {
                false
            }
        } catch (e: MqttException) {
            mThreadHandler?.removeMessages(MSG_PING_TIME_OUT)
            e.printStackTrace()
            PushLog.d("server", "sendPing:$e")
            false
        }.apply {
            if (!this) {
                checkConnectionLost(LOSS_BY_PING)
                helper.releaseWakeLock()
            }
        }
    }

    //conn lost
    private fun checkConnectionLost(why: Int) {
        // Any pending reconnect is replaced, so several losses in a row give one reconnect 5 s
        // after the latest; why is only logged.
        mWake.acquireWakeLock(PushManager.appContext, 30000)
        PushLog.d("server", "5s latter, reconnect->$why")
        mThreadHandler?.removeMessages(MSG_RE_CONNECT)
        mThreadHandler?.sendEmptyMessageDelayed(MSG_RE_CONNECT, 1000 * 5)
    }

    /**
     * Each message holds its own 30 s lock while it runs, and mWake is released because the work
     * it kept awake has now arrived.
     */
    internal inner class ThreadHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val helper = WakeLockHelper("TH-${System.currentTimeMillis()}")
            helper.acquireWakeLock(PushManager.appContext, 30000)
            PushLog.d("handler", "is main thread:${Looper.getMainLooper().thread == Thread.currentThread()}")
            mWake.releaseWakeLock()
            when (msg.what) {
                MSG_CONFIG_CHANGED -> {
                    val config = msg.obj as PushConfig
                    connect(config)
                }
                MSG_RE_CONNECT -> {
                    mPushConfig?.apply {
                        connect(this)
                    }
                }
                MSG_SEND_PUSH_MSG -> {
                    (msg.obj as? PushMessage)?.apply {
                        // The broadcast is limited to this app's package and carries the message
                        // as the "msg" extra.
                        PushManager.appContext.sendBroadcast(Intent(ACTION_MESSAGE).setPackage(PushManager.appContext.packageName).putExtra("msg", this))
                    }
                }
                // After a ping timeout the client is torn down and every pending message,
                // including queued pushes and config changes, is dropped before a single reconnect
                // is posted 5 s later, with mWake held until then.
                MSG_PING_TIME_OUT -> {
                    disconnect()
                    mWake.acquireWakeLock(PushManager.appContext, 30000)
                    mThreadHandler?.removeCallbacksAndMessages(null)
                    mThreadHandler?.sendEmptyMessageDelayed(MSG_RE_CONNECT, 1000 * 5)
                }
            }
            helper.releaseWakeLock()
        }
    }
}
