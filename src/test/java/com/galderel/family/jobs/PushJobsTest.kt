/*
 * Exercises the push path end to end against the TestEnv backend and broker. The backend renames
 * users, binds guardians, puts rails and publishes commands, and the tests poll until the effect
 * shows. That can be in the stored account, the home screen counts, a notification, the geofence
 * client or a pending job. Other tests drive the client and broker directly: a ping on a live link
 * and reconnects after outages. Outages are made by pointing the family.push system property at a
 * closed port and back. They also check retained messages reaching per-subscription listeners,
 * unsubscribing on logout, and where CmdActivity sends a tap on each notification.
 */
package com.galderel.family.jobs

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.os.Looper
import android.widget.TextView
import com.amap.api.fence.GeoFenceClient
import com.galderel.family.AccountUtil
import com.galderel.family.R
import com.galderel.family.bean.RequestNotifyChanged
import com.galderel.family.helper.NotifyHelper
import com.galderel.family.helper.UserHelper
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.CmdActivity
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.fragment.HomeFragment
import com.galderel.family.ui.push.PushUtil
import com.galderel.family.ui.services.SuperJobService
import com.mellalia.push.AMqttClient
import com.mellalia.push.NoPingSender
import com.mellalia.push.PushConfig
import com.mellalia.push.PushManager
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push commands, and opening from their notifications. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = TestEnv.backend()

    /**
     * Null when no notification with that id is posted.
     */
    private fun notification(id: Int): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun eachPushCommandReachesTheAppAndHasItsEffect() {
        val (phone, _) = Steps.loggedInAndSubscribed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home fragment's view, whose counters are polled once the backend changes bindings.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        SuperJobService.stop(app) // the start-up upload; upload_info schedules it again

        backend.renameUser(phone, "王奶奶")
        // A rename shows up both in the stored user info and as notification 1.
        TestEnv.await { AccountUtil.getUserInfo()?.name == "王奶奶" && notification(1) != null }

        val son = backend.addGuardian("阿明", Steps.newPhone())
        backend.bind(son, phone)
        // One bound guardian updates the home screen's count text.
        TestEnv.await { home.requireViewById<TextView>(R.id.userCountTv).text == "1位亲友臻情守护着您" }
        backend.requestBind(backend.addGuardian("阿华", Steps.newPhone()), phone)
        // A pending bind request raises the new-request badge to 1 and posts notification 2.
        TestEnv.await { home.requireViewById<TextView>(R.id.newNotifyCountTipTv).text == "1" && notification(2) != null }

        val rail = backend.putRail(phone, son, mapOf("level" to 1, "areaName" to "西湖区"))
        // Polled until delivering an event for the rail id from putRail returns a positive count,
        // so the rail reached the geofence client.
        TestEnv.await { GeoFenceClient.deliverEvent("$rail", 2) > 0 }

        backend.requestDeviceInfo(phone)
        val jobs = app.getSystemService(JobScheduler::class.java)
        // A device-info request ends as a pending job whose extras carry reason force_check.
        TestEnv.await { jobs.allPendingJobs.any { it.extras.getString("reason") == "force_check" } }
    }

    @Test
    fun aPingOnALiveConnectionKeepsIt() {
        val (_, topic) = Steps.loggedInAndSubscribed()
        assertTrue(PushUtil.checkPing())
        val end = System.currentTimeMillis() + 11_000 // a ping's answer is awaited for 10 s
        // Waits up to 15 s with the clock advancing, past the 10 s answer window, so a lost ping
        // would already have dropped the subscription checked next.
        TestEnv.await(15_000, advanceClock = true) { System.currentTimeMillis() > end }
        assertTrue(topic in TestEnv.broker().subscribedFilters())
    }

    @Test
    fun theClientReconnectsAfterEachOutageOfFewerThanElevenFailedConnects() {
        val (_, topic) = Steps.loggedInAndSubscribed()
        val host = PushManager.getHost()
        // Port 0 picks a free port that `use` closes at once, so connects there are refused.
        val dead = ServerSocket(0).use { "tcp://127.0.0.1:${it.localPort}" }
        // For a topic like "a/123" the uid is "123".
        val uid = topic.substringAfter('/')
        // A new client, on the broker named at that moment, before each retry.
        val renewing = PushConfig(uid.toLong(), uid, "familyGuard", app.packageName).apply { forceReconnect = 1 }
        // Advances the main looper one second at a time, with a short real sleep so connect
        // attempts on other threads can run between ticks.
        fun pass(seconds: Int) = repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(30) }
        try {
            repeat(2) { // each outage: six failed connects, one each 10 s, then the broker back
                System.setProperty("family.push", dead)
                PushManager.startPush(renewing)
                // 60 s on the closed port gives six failed connects at one per 10 s.
                pass(60)
                System.setProperty("family.push", host)
                pass(10)
                // The client counts as reconnected only when the broker again holds its topic
                // subscription.
                TestEnv.await { topic in TestEnv.broker().subscribedFilters() }
            }
        } finally {
            // Restored even when an assertion fails, and the push service restarted, so later
            // tests connect to the live broker.
            System.setProperty("family.push", host)
            PushUtil.startPushService(app)
        }
    }

    @Test
    fun aRetainedMessageReachesTheListenerItWasSubscribedWith() {
        // Started first so `getHost` names a running broker.
        TestEnv.broker()
        val host = PushManager.getHost()
        val retainer = MqttClient(host, "retainer", MemoryPersistence()).apply { connect() }
        val client = AMqttClient(host, "listener", MemoryPersistence(), NoPingSender()).apply { connect() }
        val heard = AtomicInteger()
        repeat(30) {
            // Each message is retained before its subscription, so every listener can only hear it
            // as a retained delivery; all 30 must arrive.
            retainer.publish("retained/$it", "x".toByteArray(), 1, true)
            client.subscribe("retained/$it", 1) { _, _ -> heard.incrementAndGet() }
        }
        TestEnv.await { heard.get() == 30 }
        client.disconnect()
        retainer.disconnect()
    }

    /**
     * An EventBus subscriber that counts RequestNotifyChanged posts.
     */
    class Badge {
        var reloads = 0
        @Subscribe
        fun on(@Suppress("UNUSED_PARAMETER") msg: RequestNotifyChanged) { reloads++ }
    }

    @Test
    fun aNoticeNotifiesOnlyWithTitleAndContentAndAUserSyncRefreshesWithoutData() {
        val (phone, topic) = Steps.loggedInAndSubscribed()
        val uid = topic.substringAfter('/').toLong()
        val badge = Badge().also { EventBus.getDefault().register(it) }
        // A notice with a title but no content: the badge reloads but no notification is posted.
        backend.publish(uid, "apply_notice", mapOf("title" to "阿华", "type" to 1))
        // An unknown command is dropped without effect.
        backend.publish(uid, "no_such_cmd", null)
        AccountUtil.saveUserInfo(AccountUtil.getUserInfo()!!.apply { name = "旧名" }, false)
        backend.publish(uid, "sync_user_info", null)
        // A sync without data makes the app fetch the user again, so the name reverts to the
        // backend's one, the phone's last four digits; exactly one badge reload.
        TestEnv.await { badge.reloads == 1 && AccountUtil.getUserInfo()?.name == phone.takeLast(4) }
        EventBus.getDefault().unregister(badge)
        assertNull(notification(1))
        assertNull(notification(2))

        // Logged out, the client leaves the broker.
        UserHelper.loginOutNext()
        // The clock advances until the broker no longer lists the topic.
        TestEnv.await(advanceClock = true) { topic !in TestEnv.broker().subscribedFilters() }
    }

    @Test
    fun aNotificationOpensTheMainScreenOrTheRequests() {
        NotifyHelper.notifySyncUserInfo(app, "资料更新", "您的昵称已改为王奶奶")
        NotifyHelper.notifyRequestNotify(app, "阿华", "申请成为您的守护人")
        fun tap(id: Int): List<String> {
            // Builds CmdActivity from the intent inside the notification's PendingIntent, as a tap
            // would.
            val cmd = Robolectric.buildActivity(CmdActivity::class.java, shadowOf(notification(id)!!.contentIntent).savedIntent).setup()
            val started = generateSequence { shadowOf(cmd.get()).nextStartedActivity }
                .map { it.component!!.shortClassName + ":" + (it.getStringExtra("from") ?: it.getStringExtra("k_data")) }.toList().sorted()
            assertTrue(cmd.pause().get().isFinishing)
            return started
        }
        assertEquals(listOf(".ui.MainActivity:cmd"), tap(1))
        // The request notification opens the main screen and the request list.
        assertEquals(listOf(".ui.MainActivity:cmd", ".ui.RequestNotifyActivity:null"), tap(2))
    }
}
