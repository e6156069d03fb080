/*
 * Checks token handling through the app's HTTP client against the test backend. An expired token
 * is renewed without the caller noticing, and a token over a day old is renewed ahead of expiry. A
 * token that cannot be renewed, or a login from another device, logs out to LoginActivity. A
 * renewal after a second login keeps that second user. `fetchUser` turns the callback-based
 * `refreshUserInfo` into a blocking call by polling a flag the callback sets.
 */
package com.galderel.family.jobs

import com.galderel.family.AccountUtil
import com.galderel.family.api.UserInfo
import com.galderel.family.helper.TokenLoader
import com.galderel.family.helper.UserHelper
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.LoginActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The session is renewed when its token expires or ages, and ends when it is taken over. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = TestEnv.backend()

    /** The user as a getUser call through the app's client returns it (null on failure). */
    private fun fetchUser(): UserInfo? {
        var done = false
        var user: UserInfo? = null
        // `done` is set even when the response is null, so a failed call still ends the wait.
        UserHelper.refreshUserInfo { _, _, response, _ -> user = response?.body()?.entry; done = true }
        TestEnv.await { done }
        return user
    }

    private fun awaitLoginPage() {
        // Login is awaited on the application's started activities, since the logout is not
        // started from any test activity.
        TestEnv.await { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertFalse(AccountUtil.isLogin())
    }

    @Test
    fun anExpiredTokenIsRenewedAndALoginElsewhereLogsOut() {
        val phone = Steps.loggedIn()
        val token = AccountUtil.getToken()
        backend.expireTokens(phone)
        // The expired token is replaced and the request still answers with the default name, the
        // phone's last four digits.
        assertEquals(phone.takeLast(4), fetchUser()?.name)
        assertNotEquals(token, AccountUtil.getToken())

        backend.loginElsewhere(phone)
        fetchUser()
        awaitLoginPage()
    }

    @Test
    fun aTokenOverADayOldIsRenewedBeforeItExpires() {
        Steps.loggedIn()
        val token = AccountUtil.getToken()
        // 25 hours back is past the one-day age; `reset` makes TokenLoader pick up the changed
        // time.
        MMKV.defaultMMKV()!!.putLong("acc_token_time", System.currentTimeMillis() - 25 * 3600 * 1000L)
        TokenLoader.reset()
        fetchUser()
        TestEnv.await { AccountUtil.getToken() != token }
    }

    @Test
    fun aTokenThatCannotBeRenewedLogsOut() {
        Steps.loggedIn()
        AccountUtil.saveToken("unknown")
        fetchUser()
        awaitLoginPage()
    }

    @Test
    fun aRenewalAfterAnotherLoginKeepsTheNewUser() {
        Steps.loggedIn()
        // The second login replaces the first, whose user must not come back after renewal.
        val phone = Steps.loggedIn()
        backend.expireTokens(phone)
        assertEquals(phone.takeLast(4), fetchUser()?.name)
        assertEquals(phone.takeLast(4), AccountUtil.getUserInfo()?.name)
    }
}
