package com.galderel.family.testenv

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stub.server.StubBackend
import stub.server.StubBroker
import stub.server.StubServers

/**
 * What Robolectric tests share: the backend and broker stand-ins, started once per test JVM on the
 * settings family.api and family.push, and waiting for asynchronous results on the main looper.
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
            if (advanceClock) looper.idleFor(Duration.ofMillis(now - last)) else looper.idle()
            last = now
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
        await(timeoutMs, advanceClock) { supplier().also { value = it } != null }
        return value!!
    }
}
