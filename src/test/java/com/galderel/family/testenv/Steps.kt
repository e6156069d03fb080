/*
 * Builds the user states that tests start from by running the app's own calls. These are consent
 * through App.initApp, an SMS-code login through _api() and UserHelper, a password login by a
 * synchronous call, and a wait for the push topic. Results posted to the main looper run only
 * while TestEnv.await idles it, so each step that observes a result waits there before going on.
 * loggedInAndSubscribed evaluates its pair left to right, so the login is done before subscribed
 * reads the user.
 */
package com.galderel.family.testenv

import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.api.PassLoginReq
import com.galderel.family.api.QuickLoginReq
import com.galderel.family.api.SendLoginCodeReq
import com.galderel.family.api._api
import com.galderel.family.helper.UserHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.galderel.family.util.InitUtil
import org.junit.Assert.assertTrue

/**
 * Steps that job tests share: the state a user reaches before the job under test begins. Each
 * job's own test goes through the screens instead.
 */
object Steps {

    /** A lifecycle owner that stays resumed until a test moves its [registry] on. */
    class ResumedOwner : LifecycleOwner {
        /**
         * The owner is RESUMED from construction, so an observe with it is active at once.
         * NetClientTest moves it to DESTROYED so that a queued result is dropped.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /** The privacy terms accepted, as SplashActivity's dialog does on "agree". */
    @JvmStatic
    fun consent() {
        // Runs consent and initApp only while the app is not yet set up; later calls do nothing.
        if (App.get().isNotInit()) {
            InitUtil.setShowProtectedCompleted()
            App.get().initApp(false)
        }
    }

    /** A new phone for each test, so tests sharing the backend stand-in don't meet. */
    @JvmStatic
    fun newPhone(): String = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /** Consent given and [phone] logged in by SMS code through the app's own login path. */
    @JvmStatic
    fun loggedIn(phone: String = newPhone()): String {
        consent()
        val backend = TestEnv.backend()
        val owner = ResumedOwner()
        var sent = false
        _api().sendLoginCode(SendLoginCodeReq(phone)).observe(owner) { sent = true }
        // The code must be on the backend before lastSmsCode is read below. The !! fails the step
        // if no code was recorded.
        TestEnv.await { sent }
        var done = false
        _api().quickLogin(QuickLoginReq(phone, backend.lastSmsCode(phone)!!)).observe(owner) {
            UserHelper.loginSuccess(it) { done = true }
        }
        // Returns only when both the loginSuccess callback has run and AccountUtil reports a
        // login.
        TestEnv.await { done && AccountUtil.isLogin() }
        return phone
    }

    /** Logs in ([loggedIn]) and waits until the app's push client holds the user's topic ([subscribed]); returns the phone and the topic. */
    @JvmStatic
    fun loggedInAndSubscribed(): Pair<String, String> = loggedIn() to subscribed()

    /**
     * Waits until the app's push client holds the logged-in user's topic, which it needs before a
     * push can reach it (the broker keeps nothing for later); returns the topic.
     */
    @JvmStatic
    fun subscribed(): String {
        // The !! fails here when no user is saved, so call this only after loggedIn or
        // passwordLogin.
        val topic = "familyGuard/${AccountUtil.getUserInfo()!!.uid}"
        // A changed user reconnects after 5 s on the push thread, whose delays follow the looper clock.
        TestEnv.await(15_000, advanceClock = true) { topic in TestEnv.broker().subscribedFilters() }
        return topic
    }

    /**
     * [phone] registered with [password] and signed in with it by a direct call, as the app keeps the
     * session (no consent asked); returns the session's token.
     */
    @JvmStatic
    fun passwordLogin(phone: String, password: String): String {
        TestEnv.backend().addUser(phone, password)
        // execute() sends the request on the test thread and returns with the response. No
        // observer or main looper takes part.
        val resp = _api().passLogin(PassLoginReq(phone, password)).call.execute().body()!!
        assertTrue(resp.isSuccessful)
        // The token and user are saved directly, not through UserHelper.loginSuccess as in
        // loggedIn.
        AccountUtil.saveToken(resp.entry!!.token)
        AccountUtil.saveUserInfo(resp.entry!!.user, false)
        return resp.entry!!.token!!
    }
}
