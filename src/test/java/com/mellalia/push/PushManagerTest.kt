package com.mellalia.push

import android.content.Context
import android.content.IntentFilter
import com.galderel.family.testenv.TestEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {

    @Test
    fun connectsSubscribesDeliversAndDisconnects() {
        val backend = TestEnv.backend()
        val context = RuntimeEnvironment.getApplication()
        PushManager.init(context)
        val received = mutableListOf<PushMessage>()
        context.registerReceiver(object : AbsMsgReceiver() {
            override fun receiverMsg(context: Context?, cmd: String, pMsg: PushMessage) {
                received.add(pMsg)
            }

            override fun uploadPushId(pushId: String, pushType: String?) {}
        }, IntentFilter("com.galderel.family.RECEIVER.PUSHMESSAGE"), Context.RECEIVER_NOT_EXPORTED)

        val uid = 424242L
        val topic = PushConfig(uid, uid.toString(), "familyGuard", context.packageName).topics.single().topic
        PushManager.startPush(PushConfig(uid, uid.toString(), "familyGuard", context.packageName))
        TestEnv.await { topic in TestEnv.broker().subscribedFilters() }

        backend.publish(uid, "test_echo", mapOf("title" to "t", "type" to 3))
        TestEnv.await { received.isNotEmpty() }
        assertEquals("test_echo", received.single().cmd)
        assertEquals(mapOf("title" to "t", "type" to 3.0), GsonExt.gson.fromJson(received.single().data, Map::class.java))

        PushManager.startPush(PushConfig(-1L, "-1", "familyGuard", context.packageName))
        TestEnv.await { topic !in TestEnv.broker().subscribedFilters() }
    }
}
