/*
 * Checks how a call's result reaches its observer. The request goes through _api() to the backend
 * that TestEnv starts, and the result is posted to the main looper for a ResumedOwner. One test
 * lets TestEnv.await idle the looper and compares the callback's thread with the main looper's.
 * The other holds the looper still, so the posted result waits in the queue, destroys the owner,
 * and only then lets the queue run.
 */
package com.galderel.family.net

import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.galderel.family.api.SendLoginCodeReq
import com.galderel.family.api._api
import com.galderel.family.helper.TokenLoader
import com.galderel.family.net.client.RespResult
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubBackend

/**
 * The client against the backend stand-in: OnceCall delivery.
 */
@RunWith(RobolectricTestRunner::class)
class NetClientTest {
    private lateinit var backend: StubBackend
    /**
     * JUnit makes a new instance for each test method, so each test gets its own phone.
     */
    private val phone = Steps.newPhone()

    @Before
    fun setUp() {
        backend = TestEnv.backend()
        TokenLoader.reset()
    }

    @Test
    fun onceCallDeliversOnTheMainThread() {
        var result: RespResult<Any>? = null
        var thread: Thread? = null
        _api().sendLoginCode(SendLoginCodeReq(phone)).observe(Steps.ResumedOwner()) {
            result = it
            thread = Thread.currentThread()
        }
        TestEnv.await { result != null }
        assertTrue(result!!.isSuccessful)
        assertSame(Looper.getMainLooper().thread, thread)
    }

    @Test
    fun onceCallDropsTheResultOfADestroyedOwner() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val owner = Steps.ResumedOwner()
        var delivered = false
        _api().sendLoginCode(SendLoginCodeReq(phone)).observe(owner) { delivered = true }
        // the result is posted to the main looper, which does not run until idled
        val deadline = System.currentTimeMillis() + 10_000
        // Loops until the backend holds a code for this phone and the looper has a task due. The
        // idle above emptied the queue, so a due task here can only be the posted result.
        while (backend.lastSmsCode(phone) == null || looper.isIdle) {
            assertTrue("no result posted", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
        owner.registry.currentState = Lifecycle.State.DESTROYED
        looper.idle()
        assertFalse(delivered)
    }
}
