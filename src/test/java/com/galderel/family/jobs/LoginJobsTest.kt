/*
 * Robolectric tests for logging in and for the password screens. Each test starts with consent
 * given and the token cleared, so every flow begins logged out. The helpers open pages the way the
 * app does, starting at SplashActivity, and they read dialog texts through tip. Success is checked
 * with assertLoggedIn, which matches the saved uid, the push subscription and the route on the
 * next start. Failures are checked by the text shown and by the password the backend still holds.
 * One-key login is driven through the carrier page's real views after granting phone permissions
 * and setting a line number.
 */
package com.galderel.family.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.LoginActivity
import com.galderel.family.ui.LoginOnlyJumpActivity
import com.galderel.family.ui.LoginUsePassActivity
import com.galderel.family.ui.LoginUsePhoneActivity
import com.galderel.family.ui.LoginVerifyCodeActivity
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.SplashActivity
import com.galderel.family.ui.accountset.FirstSetPasswordActivity
import com.galderel.family.ui.accountset.PasswordForget1Activity
import com.galderel.family.ui.accountset.PasswordForget2Activity
import com.galderel.family.ui.accountset.SetPasswordActivity
import com.galderel.family.ui.accountset.SettingActivity
import com.galderel.family.ui.onelogin.OneLoginHelperV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Logging in (SMS code, password, one-key) and setting, resetting and changing the password. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * The fake backend that users, SMS codes and passwords are read from and written to.
     */
    private val backend = TestEnv.backend()

    /**
     * Consent first and then a null token, so SplashActivity routes to the login page and isLogin
     * is false.
     */
    @Before
    fun loggedOut() {
        Steps.consent()
        AccountUtil.saveToken(null)
    }

    /**
     * Builds the activity with an optional intent, runs it through setup and returns it.
     */
    private fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** The text of the tip dialog shown now, closed by its OK button when [ok], else dismissed. */
    private fun tip(ok: Boolean = false): String {
        // The dialog read here must be the latest one; the next line depends on that.
        val text = TestEnv.tipText()
        val dialog = ShadowDialog.getLatestDialog() // the one tipText found: nothing has run since
        if (ok) dialog.findViewById<View>(R.id.okBt).performClick() else dialog.dismiss()
        return text
    }

    /**
     * Flattens a view tree in pre-order: the view itself, then each child's subtree in child
     * order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The login page the app opens on its start when logged out. */
    private fun startLoggedOut(): LoginUsePhoneActivity {
        // A splash start while logged out is what opens the phone login page.
        build(SplashActivity::class.java)
        return TestEnv.open(LoginUsePhoneActivity::class.java)
    }

    /**
     * Ticking the terms box first means no terms dialog stands in the way, so the tap sends the
     * code and the code page opens.
     */
    private fun codePage(phone: String): LoginVerifyCodeActivity {
        val page = startLoggedOut()
        page.binding.editMobile.setText(phone)
        page.binding.checkBox.isChecked = true
        TestEnv.tap(page.binding.tvSendSms)
        return TestEnv.open(LoginVerifyCodeActivity::class.java)
    }

    /** Logged in as [phone] with its push topic subscribed, and the next start goes straight to MainActivity. */
    private fun assertLoggedIn(phone: String) {
        // The uid comes from the backend's record for the phone and must equal the one the app
        // saved.
        val uid = backend.user(phone)!!.get("uid").asLong
        assertEquals(uid, AccountUtil.getUserInfo()?.uid)
        // The push subscription is made asynchronously, so its topic filter is waited for.
        TestEnv.await { "familyGuard/$uid" in TestEnv.broker().subscribedFilters() }
        // A fresh splash start must go straight to MainActivity, which shows the session is kept.
        build(SplashActivity::class.java)
        TestEnv.started(MainActivity::class.java)
    }

    /**
     * Null both when the password field is missing and when it holds JSON null.
     */
    private fun password(phone: String) = backend.user(phone)!!.get("password")?.takeIf { !it.isJsonNull }?.asString

    private fun withLine(phone: String?) {
        // Grants the phone-state permissions and sets the line number the telephony service
        // reports; null leaves no number.
        shadowOf(App.get()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(App.get().getSystemService(TelephonyManager::class.java)).setLine1Number(phone)
    }

    @Test
    fun smsCodeLogsInFromTheStart() {
        // A phone no user has, so the code login registers it.
        val phone = Steps.newPhone()
        val page = codePage(phone)
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        page.binding.verifyCodeView.setVCode(backend.lastSmsCode(phone)!!)
        TestEnv.started(MainActivity::class.java)
        assertLoggedIn(phone)
    }

    @Test
    fun theNumberAndTheTermsAreAskedForBeforeACodeIsSent() {
        val page = build(LoginUsePhoneActivity::class.java)
        // With an empty number the page shows its error text instead of sending.
        TestEnv.tap(page.binding.tvSendSms)
        assertEquals(View.VISIBLE, page.binding.errorTipTv.visibility)
        assertEquals("请输入正确的手机号码", page.binding.errorTipTv.text.toString())

        val phone = Steps.newPhone()
        page.binding.editMobile.setText(phone)
        // With a number but the terms unticked, no code reaches the backend.
        TestEnv.tap(page.binding.tvSendSms)
        assertNull(backend.lastSmsCode(phone))
        // The terms dialog's OK ticks the box and sends.
        TestEnv.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okBt))
        assertTrue(page.binding.checkBox.isChecked)
        TestEnv.started(LoginVerifyCodeActivity::class.java)
        assertTrue(backend.lastSmsCode(phone) != null)
    }

    @Test
    fun wrongAndExpiredCodesShowTheirTexts() {
        // No password: the code flow alone must lead to MainActivity.
        val phone = Steps.newPhone()
        val page = codePage(phone)
        val code = backend.lastSmsCode(phone)!!
        // Picks a four-digit code that surely differs from the real one: 0000, or 1111 when the
        // real code is 0000.
        page.binding.verifyCodeView.setVCode(if (code == "0000") "1111" else "0000")
        assertEquals("验证码错误，请重新输入", tip())
        // Marks the phone's codes as expired on the backend, so the right code is then refused
        // with the expired text.
        backend.ageSmsCodes(phone)
        page.binding.verifyCodeView.setVCode(code)
        assertEquals("验证码已过期，请重新获取", tip())
        assertFalse(AccountUtil.isLogin())
    }

    @Test
    fun passwordLogsInFromTheStart() {
        val phone = Steps.newPhone()
        // A user that has a password, so password login can succeed.
        backend.addUser(phone, "abc12345")
        TestEnv.tap(startLoggedOut().binding.tvPassLogin)
        val page = TestEnv.open(LoginUsePassActivity::class.java)
        page.binding.editMobile.setText(phone)
        page.binding.editPass.setText("abc12345")
        page.binding.checkBox.isChecked = true
        // The terms box was ticked above, so the tap logs in directly.
        TestEnv.tap(page.binding.tvSendLogin)
        TestEnv.started(MainActivity::class.java)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertLoggedIn(phone)
    }

    @Test
    fun shortInputsAreRefusedBeforeAnyCallAndServerRefusalsShowTheirTexts() {
        // A 7-character password that the server would accept: only the page's own check refuses it.
        val shortPass = Steps.newPhone().also { backend.addUser(it, "abc1234") }
        // registered is the valid account; noPassword exists on the backend with no password at
        // all.
        val registered = Steps.newPhone().also { backend.addUser(it, "abc12345") }
        val noPassword = Steps.newPhone().also { backend.addUser(it, null) }
        val page = build(LoginUsePassActivity::class.java)
        page.binding.checkBox.isChecked = true
        // Fills both fields, taps login and returns the tip shown, dismissing it.
        fun login(phone: String, pass: String): String {
            page.binding.editMobile.setText(phone)
            page.binding.editPass.setText(pass)
            TestEnv.tap(page.binding.tvSendLogin)
            return tip()
        }
        // Ten digits and seven characters are refused with the same text; the backend never sees
        // these two calls.
        assertEquals("手机号或密码错误，请重新输入", login(registered.take(10), "abc12345"))
        assertEquals("手机号或密码错误，请重新输入", login(shortPass, "abc1234"))
        // An unregistered number, a wrong password and a missing password each get their own
        // server text.
        assertEquals("该手机号未注册，\n请使用手机号登录", login(Steps.newPhone(), "abc12345"))
        assertEquals("手机号码或密码错误，\n请重新输入", login(registered, "abc12346"))
        assertEquals("未设置密码，\n请使用手机号码登录", login(noPassword, "abc12345"))
        assertFalse(AccountUtil.isLogin())
    }

    @Test
    fun oneKeyLoginFromTheLoginPage() {
        val phone = Steps.newPhone()
        withLine("+86$phone") // the carrier reports the bare number
        TestEnv.tap(startLoggedOut().binding.tvSwitchOneLogin)
        // The LoginActivity is built from the intent the login page started.
        val login = Robolectric.buildActivity(LoginActivity::class.java, TestEnv.started(LoginActivity::class.java)).setup()
        // Every view of the carrier page, flattened, so the sign-in button can be found by its
        // text.
        val carrierPage = views(TestEnv.open(GenLoginAuthActivity::class.java).window.decorView)
        // The terms unticked: the app's agreement dialog asks, and its OK signs in. The app finds the
        // page's views a second after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The text view with that label must be unique; its parent is the clickable element.
        TestEnv.tap(carrierPage.filterIsInstance<TextView>().single { it.text.toString() == "一键登录" }.parent as View)
        // OK on the agreement dialog both accepts the terms and signs in.
        TestEnv.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okBt))
        TestEnv.started(MainActivity::class.java)
        assertTrue(login.get().isFinishing)
        // Destroyed as on a device, so that it takes no later test's OneLoginStartEvent.
        login.pause().stop().destroy()
        assertLoggedIn(phone)
    }

    @Test
    fun closingTheCarrierPageEndsItAndWithoutANumberPasswordLoginOpens() {
        // A line number is present, so LoginActivity opens the carrier page.
        withLine(Steps.newPhone())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The carrier page is built from the intent LoginActivity started.
        val carrierPage = Robolectric.buildActivity(GenLoginAuthActivity::class.java, TestEnv.started(GenLoginAuthActivity::class.java)).setup()
        carrierPage.get().finish()
        carrierPage.pause().stop().destroy()
        // Finishing the carrier page finishes LoginActivity too, without logging in.
        assertTrue(login.get().isFinishing)
        login.pause().stop().destroy()

        // With no line number, LoginActivity opens password login instead of the carrier page.
        withLine(null)
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup()
        TestEnv.started(LoginUsePassActivity::class.java)
        assertFalse(AccountUtil.isLogin())
        again.pause().stop().destroy()
    }

    @Test
    fun theNumberPageMovesOnWhenThePermissionWasGrantedBefore() {
        withLine(Steps.newPhone())
        // withLine above granted the permissions already, so this page forwards to the phone login
        // and finishes at once.
        val page = build(LoginOnlyJumpActivity::class.java)
        TestEnv.started(LoginUsePhoneActivity::class.java)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aTokenResultWithoutATokenIsAFailedLogin() {
        // Records each listener callback as a string, in order.
        val outcomes = mutableListOf<String>()
        val helper = OneLoginHelperV2(object : OneLoginHelperV2.OnLoginListener {
            override fun onLoginSuccess(type: Int, token: String, auth: String?) { outcomes += "success" }
            override fun onLoginFailed(cancel: Boolean) { outcomes += "failed $cancel" }
            override fun onOpen(success: Boolean) {}
        })
        // The private method is called by reflection with a result that has a result code but no
        // token field, and true as its second argument.
        OneLoginHelperV2::class.java.getDeclaredMethod("parseLoginToken", String::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(helper, "{\"resultCode\":\"103000\"}", true)
        // Exactly one callback: a failure that is not a cancel, and no success.
        assertEquals(listOf("failed false"), outcomes)
    }

    @Test
    fun aForgottenPasswordIsResetBySms() {
        val phone = Steps.newPhone()
        backend.addUser(phone, "abc12345")
        TestEnv.tap(startLoggedOut().binding.tvPassLogin)
        // The forgotten-password link is on the password login page.
        TestEnv.tap(TestEnv.open(LoginUsePassActivity::class.java).binding.forgetBt)
        val step1 = TestEnv.open(PasswordForget1Activity::class.java)
        step1.binding.phoneEt.setText(phone)
        TestEnv.tap(step1.binding.smsCodeBt)
        // awaitValue waits until the backend has a code for the phone and returns it.
        step1.binding.codeEt.setText(TestEnv.awaitValue { backend.lastSmsCode(phone) })
        TestEnv.tap(step1.binding.okBt)
        val step2 = TestEnv.open(PasswordForget2Activity::class.java)
        step2.binding.editPass.setText("new12345")
        step2.binding.editPassRe.setText("new12345")
        TestEnv.tap(step2.binding.okBt)
        // The second step finishes once the new password is accepted, and the backend holds it.
        TestEnv.await { step2.isFinishing }
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        assertEquals("new12345", password(phone))
    }

    @Test
    fun theCodeStepRefusesBadNumbersAndCodes() {
        // Built directly, not through login.
        val page = build(PasswordForget1Activity::class.java)
        page.binding.phoneEt.setText("1390000")
        page.binding.codeEt.setText("1234")
        // The button is enabled with a short number and a code, so the number is checked only on
        // tap.
        assertTrue(page.binding.okBt.isEnabled)
        TestEnv.tap(page.binding.smsCodeBt)
        // The code button and the OK button refuse the short number with different texts.
        assertEquals("手机号错误，请重新填写", tip())
        TestEnv.tap(page.binding.okBt)
        assertEquals("请输入正确的手机号码", tip())
        page.binding.phoneEt.setText(Steps.newPhone())
        TestEnv.tap(page.binding.smsCodeBt)
        // A well-formed number with no account is refused when a code is asked for.
        assertEquals("手机号不存在或未注册，请先注册", tip())

        val phone = Steps.newPhone().also { backend.addUser(it, "abc12345") }
        page.binding.phoneEt.setText(phone)
        TestEnv.tap(page.binding.smsCodeBt)
        val code = TestEnv.awaitValue { backend.lastSmsCode(phone) }
        // The same pick of a surely wrong code as in the login test, then the expired case after
        // ageSmsCodes.
        page.binding.codeEt.setText(if (code == "0000") "1111" else "0000")
        TestEnv.tap(page.binding.okBt)
        assertEquals("验证码错误，请重新输入", tip())
        backend.ageSmsCodes(phone)
        page.binding.codeEt.setText(code)
        TestEnv.tap(page.binding.okBt)
        assertEquals("验证码已过期，请重新输入", tip())
    }

    @Test
    fun thePasswordStepRefusesMissingAndMismatchedEntries() {
        // The intent carries a phone but no token, and the page finishes as soon as it is set up.
        val noToken = build(PasswordForget2Activity::class.java, Intent().putExtra("phone", Steps.newPhone()))
        assertTrue(noToken.isFinishing)

        val page = build(FirstSetPasswordActivity::class.java)
        page.binding.editPassRe.setText("abc12345")
        // The page checks, in order: password empty, confirmation empty, then the two not
        // matching.
        TestEnv.tap(page.binding.okBt)
        assertEquals("请输入密码", tip())
        page.binding.editPass.setText("abc12345")
        page.binding.editPassRe.setText("")
        TestEnv.tap(page.binding.okBt)
        assertEquals("请输入确认密码", tip())
        page.binding.editPassRe.setText("abc12346")
        TestEnv.tap(page.binding.okBt)
        assertEquals("密码输入不一致，请重新输入", tip())
        // None of the refusals closes the page.
        assertFalse(page.isFinishing)
    }

    @Test
    fun aFirstPasswordIsSetFromSettings() {
        // A freshly logged-in user from Steps has no password, so the settings button leads to the
        // first-password page.
        val phone = Steps.loggedIn()
        assertTrue(AccountUtil.isNoPass())
        TestEnv.tap(build(SettingActivity::class.java).binding.setPassWordBt)
        val page = TestEnv.open(FirstSetPasswordActivity::class.java)
        page.binding.editPass.setText("abc12345")
        page.binding.editPassRe.setText("abc12345")
        TestEnv.tap(page.binding.okBt)
        // The success text comes in a tip dialog, closed here by its OK, after which the page is
        // finishing.
        assertEquals("密码设置成功，\n后续可以使用密码登录", tip(ok = true))
        assertTrue(page.isFinishing)
        // The local no-password flag is cleared and the backend holds the new password.
        assertFalse(AccountUtil.isNoPass())
        assertEquals("abc12345", password(phone))
    }

    @Test
    fun aPasswordAlreadySetIsReportedAndRemembered() {
        val phone = Steps.newPhone().also { backend.addUser(it, "abc12345") }
        Steps.loggedIn(phone)
        // The local flag claims no password although the backend has one, so the first-password
        // page opens and the server refuses it.
        AccountUtil.setNoPass(true)
        val page = build(FirstSetPasswordActivity::class.java)
        page.binding.editPass.setText("new12345")
        page.binding.editPassRe.setText("new12345")
        TestEnv.tap(page.binding.okBt)
        TestEnv.await { page.isFinishing }
        assertEquals("密码设置失败，已设置密码", ShadowToast.getTextOfLatestToast())
        // On that refusal the app clears its flag, and the old password is kept.
        assertFalse(AccountUtil.isNoPass())
        assertEquals("abc12345", password(phone))
    }

    @Test
    fun thePasswordIsChangedFromSettings() {
        val phone = Steps.newPhone().also { backend.addUser(it, "abc12345") }
        Steps.loggedIn(phone)
        // With a password on the account the same settings button opens the change page instead.
        TestEnv.tap(build(SettingActivity::class.java).binding.setPassWordBt)
        val page = TestEnv.open(SetPasswordActivity::class.java)
        page.binding.editPassOld.setText("abc12345")
        page.binding.editPass.setText("new12345")
        page.binding.editPassRe.setText("new12345")
        TestEnv.tap(page.binding.okBt)
        TestEnv.await { page.isFinishing }
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        assertEquals("new12345", password(phone))
    }

    @Test
    fun aChangeNeedsAllThreeEntriesMatchingAndTheRightOldPassword() {
        val phone = Steps.newPhone().also { backend.addUser(it, "abc12345") }
        Steps.loggedIn(phone)
        val page = build(SetPasswordActivity::class.java)
        page.binding.editPassOld.setText("abc12345")
        page.binding.editPass.setText("new12345")
        // OK stays disabled until all three fields have text, even a mismatched confirmation.
        assertFalse(page.binding.okBt.isEnabled)
        page.binding.editPassRe.setText("new12346")
        assertTrue(page.binding.okBt.isEnabled)
        TestEnv.tap(page.binding.okBt)
        assertEquals("密码输入不一致，请重新输入", tip())
        // With the new entries matching, the wrong old password is what the server refuses.
        page.binding.editPassOld.setText("abc12346")
        page.binding.editPassRe.setText("new12345")
        TestEnv.tap(page.binding.okBt)
        assertEquals("旧密码输入错误，请重新输入", tip())
        // The page stays open and the backend still has the original password.
        assertFalse(page.isFinishing)
        assertEquals("abc12345", password(phone))
    }
}
