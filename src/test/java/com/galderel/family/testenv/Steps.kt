package com.galderel.family.testenv

import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.api.QuickLoginReq
import com.galderel.family.api.SendLoginCodeReq
import com.galderel.family.api._api
import com.galderel.family.helper.UserHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.galderel.family.util.InitUtil

/**
 * Steps that job tests share: the state a user reaches before the job under test begins. Each
 * job's own test goes through the screens instead.
 */
object Steps {

    /** The privacy terms accepted, as SplashActivity's dialog does on "agree". */
    @JvmStatic
    fun consent() {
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
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        var sent = false
        _api().sendLoginCode(SendLoginCodeReq(phone)).observe(owner) { sent = true }
        TestEnv.await { sent }
        var done = false
        _api().quickLogin(QuickLoginReq(phone, backend.lastSmsCode(phone)!!)).observe(owner) {
            UserHelper.loginSuccess(it) { done = true }
        }
        TestEnv.await { done && AccountUtil.isLogin() }
        return phone
    }
}
