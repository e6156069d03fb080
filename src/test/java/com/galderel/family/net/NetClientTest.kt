package com.galderel.family.net

import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.galderel.family.AccountUtil
import com.galderel.family.api.PassLoginReq
import com.galderel.family.api.SendLoginCodeReq
import com.galderel.family.api._api
import com.galderel.family.helper.TokenLoader
import com.galderel.family.net.client.RespResult
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubBackend

/**
 * The client against the backend stand-in: OnceCall delivery, the token interceptor, and the
 * encrypted fields.
 */
@RunWith(RobolectricTestRunner::class)
class NetClientTest {
    private lateinit var backend: StubBackend
    private val phone = Steps.newPhone()
    private val password = "abc12345"

    @Before
    fun setUp() {
        backend = TestEnv.backend()
        TokenLoader.reset()
    }

    private fun login(): String = Steps.passwordLogin(phone, password)

    @Test
    fun encryptedFieldsRoundTripThroughTheServer() {
        assertNotEquals(phone, PassLoginReq(phone, password).phone)
        login()
        // the server decoded phone and password, and sent the phone back encrypted
        assertEquals(phone, AccountUtil.getUserInfo()!!.getPhoneNumber())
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
        while (backend.lastSmsCode(phone) == null || looper.isIdle) {
            assertTrue("no result posted", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
        owner.registry.currentState = Lifecycle.State.DESTROYED
        looper.idle()
        assertFalse(delivered)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        val old = login()
        backend.expireTokens(phone)
        val resp = _api().getUser("user").execute()
        assertTrue(resp.body()!!.isSuccessful)
        assertTrue(AccountUtil.isLogin())
        assertNotEquals(old, AccountUtil.getToken())
    }

    @Test
    fun aLoginElsewhereLogsOut() {
        login()
        backend.loginElsewhere(phone)
        assertEquals(402, _api().getUser("user").execute().code())
        assertFalse(AccountUtil.isLogin())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        TestEnv.await { app.peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertNull(AccountUtil.getUserInfo())
    }
}
