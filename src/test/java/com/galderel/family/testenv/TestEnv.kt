/*
 * Lets tests wait for work done on other threads and step the main looper as a device would. await
 * drives everything else here. Each round it runs the main looper's tasks, checks the condition,
 * and sleeps 10 ms of real time so network and push threads can go on. awaitValue, started, open
 * and tipText are built on it. tap keeps ClickUtil's real-time guard and the looper clock in step.
 */
package com.galderel.family.testenv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.galderel.family.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.StubBackend
import stub.server.StubBroker
import stub.server.StubServers

/**
 * What Robolectric tests share: the backend and broker stand-ins, started once per test JVM on the
 * settings family.api and family.push, waiting for asynchronous results on the main looper, and
 * what screen tests do on the way: taps, the screens they start, tip dialogs, and resetting
 * FileProvider's static cache.
 */
object TestEnv {

    /** Starts both stand-ins if needed; returns the backend with its hooks. */
    @JvmStatic
    fun backend(): StubBackend = StubServers.start()

    @JvmStatic
    fun broker(): StubBroker = StubServers.broker()

    /**
     * Runs the main looper's due tasks until [condition] holds, failing after [timeoutMs] of real
     * time. With [advanceClock] the looper's clock follows real time, so delayed posts run after
     * their delay as on a device; without it the clock stands still.
     */
    @JvmStatic
    @JvmOverloads
    fun await(timeoutMs: Long = 10_000, advanceClock: Boolean = false, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        var last = start
        while (true) {
            val now = System.currentTimeMillis()
            // With advanceClock the looper clock moves by exactly the real time since the last
            // round. For example, a post delayed 5000 ms runs in the first round after about 5 s
            // of real time. idle() alone runs only what is already due.
            if (advanceClock) looper.idleFor(Duration.ofMillis(now - last)) else looper.idle()
            last = now
            // The condition is checked before the timeout, so a condition met in the last round
            // still passes.
            if (condition()) return
            if (now - start > timeoutMs) throw AssertionError("condition not met within $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    /** Like [await], returning the first non-null value of [supplier]. */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> awaitValue(timeoutMs: Long = 10_000, advanceClock: Boolean = false, supplier: () -> T?): T {
        var value: T? = null
        // The supplier's value is kept as it is checked, so the value returned is the one that
        // passed. The supplier is called once per round.
        await(timeoutMs, advanceClock) { supplier().also { value = it } != null }
        return value!!
    }

    /**
     * Waits out the app's guard against double taps: ClickUtil.isFastClicked drops a tap that comes
     * within 500 ms of real time after the last one, and keeps that time in a static, so the last
     * tap may even be an earlier test's.
     */
    @JvmStatic
    fun waitOutClickGuard() = Thread.sleep(600)

    /**
     * Taps [view] a moment after the last tap, as a user makes it: past the click guard
     * ([waitOutClickGuard]), with the main looper's clock moved on as far.
     */
    @JvmStatic
    fun tap(view: View) {
        waitOutClickGuard()
        // The looper clock moves on by the same 600 ms, so posts delayed within that span run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /**
     * Waits until a screen start that [matches] is made; starts made on the way are passed over.
     * Robolectric keeps one queue of started activities for the app, whichever activity started them.
     */
    @JvmStatic
    fun started(matches: (Intent) -> Boolean): Intent = awaitValue(advanceClock = true) {
        // nextStartedActivity removes each intent it returns, so starts that don't match are gone
        // for good. The sequence ends at null once the queue is empty.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(matches)
    }

    /** Waits until a screen of class [cls] is started, as [started]. */
    @JvmStatic
    fun started(cls: Class<*>): Intent = started { it.component?.className == cls.name }

    /** The next started screen of class [cls] ([started]), built and set up as the system would. */
    @JvmStatic
    fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    /** Waits for a tip dialog (one with a contentTv) to show, and returns its text; the dialog stays open. */
    @JvmStatic
    fun tipText(): String = awaitValue {
        // Only a showing dialog with a contentTv passes. Other dialogs, and tip dialogs already
        // dismissed, keep the wait going.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.contentTv) != null }
    }.findViewById<TextView>(R.id.contentTv).text.toString()

    /**
     * Empties FileProvider's cache of each authority's roots: the cache is static, so it keeps the
     * storage roots it first met, and each Robolectric test has new ones.
     */
    @JvmStatic
    fun resetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
