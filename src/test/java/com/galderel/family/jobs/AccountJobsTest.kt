/*
 * Robolectric journeys through the account screens of a logged-in user: profile and avatar
 * editing, text size, the read-out switch, the agreement pages, changing the phone number,
 * revoking the account and logging out. Each test takes a user from Steps, drives the screens by
 * tapping views and dialog buttons and running the main looper, then checks both the screens and
 * what the backend stored. The helpers chain screens by asserting an activity's next started
 * intent and then building and setting up that activity, so each journey fails at the first wrong
 * turn.
 */
package com.galderel.family.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.galderel.family.AccountUtil
import com.galderel.family.ApiUrl
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.ui.AvatarPreActivity
import com.galderel.family.ui.CropActivity
import com.galderel.family.ui.EditUserInfoActivity
import com.galderel.family.ui.LoginActivity
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.MainViewTabItemExt
import com.galderel.family.ui.RestartAppActivity
import com.galderel.family.ui.SplashActivity
import com.galderel.family.ui.WebActivity
import com.galderel.family.ui.accountset.AccountRevokeActivity
import com.galderel.family.ui.accountset.ChangePhoneActivity
import com.galderel.family.ui.accountset.ChangePhoneActivity1
import com.galderel.family.ui.accountset.SettingActivity
import com.galderel.family.ui.accountset.TextSizeSetActivity
import com.galderel.family.ui.view.TtsView
import com.mellalia.basiclibrary.util.AppFontSizeUtil
import com.mellalia.basiclibrary.widget.wheelview.WheelView
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The user's own account, from the mine tab and the settings screen. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * The server side the app's calls reach in these tests; it is read to check users, stored
     * objects and SMS codes.
     */
    private val backend = TestEnv.backend()

    /** Splash of a logged-in app, on to MainActivity and its mine tab. */
    private fun mine(): Pair<MainActivity, View> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Splash waits before starting the next screen, so the clock is advanced until it does.
        TestEnv.await(advanceClock = true) { shadowOf(splash).peekNextStartedActivity() != null }
        val main = next(splash, MainActivity::class.java)
        // Index 1 is the mine tab; idle lets its fragment be added before the lookup by tag, or
        // the !! throws.
        main.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        return main to main.supportFragmentManager.findFragmentByTag(MainViewTabItemExt.TAG_MINE)!!.requireView()
    }

    private fun settings(): SettingActivity {
        val (main, mine) = mine()
        click(mine.findViewById(R.id.lSetting))
        return next(main, SettingActivity::class.java)
    }

    private fun <T : Activity> nextController(from: Activity, type: Class<T>): ActivityController<T> {
        // nextStartedActivity also removes the intent from the shadow's queue, so each started
        // screen is consumed once; with none started it is null and the assert fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        // Built with the intent the app sent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T = nextController(from, type).get()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Runs every task due now on the main looper, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap past the app's fast-click guard ([TestEnv.tap]), then the main looper's due tasks run. */
    private fun click(view: View) {
        TestEnv.tap(view)
        idle()
    }

    private fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    /**
     * Acts on the most recently shown dialog, so the intended dialog must be the last one opened.
     */
    private fun dialogClick(id: Int) = click(ShadowDialog.getLatestDialog().findViewById<View>(id))

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /**
     * setText fires the field's text watchers, which is how the screens react to typing here.
     */
    private fun text(activity: Activity, id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    @Test
    fun editProfileShowsOnTheMineTab() {
        val phone = Steps.loggedIn()
        val (main, mine) = mine()
        click(mine.findViewById(R.id.userInfoLayout))
        val edit = next(main, EditUserInfoActivity::class.java)
        // Spaces are dropped as they are typed: the field already holds the name without them.
        text(edit, R.id.nameEt, " 小 明 ")
        assertEquals("小明", edit.findViewById<EditText>(R.id.nameEt).text.toString())
        click(edit, R.id.sexTv)
        dialogClick(R.id.sexWomanBt)
        dialogClick(R.id.okBt)
        click(edit, R.id.birthdayTv)
        val picker = ShadowDialog.getLatestDialog()
        // Indexes are zero-based: year 50 is fifty years before this year, month 2 is March and
        // day 4 is the 5th, as the birthday check below shows.
        picker.findViewById<WheelView>(R.id.wvYear).setCurrentIndex(50)
        picker.findViewById<WheelView>(R.id.wvMonth).setCurrentIndex(2)
        picker.findViewById<WheelView>(R.id.wvDay).setCurrentIndex(4)
        click(picker.findViewById(R.id.okBt))
        click(edit, R.id.okBt)

        // Saving is asynchronous; the screen closes once the server has answered.
        TestEnv.await { edit.isFinishing }
        assertEquals(edit.getString(R.string.str_edit_user_save_success), toast())
        val user = backend.user(phone)!!
        assertEquals("小明", user["name"].asString)
        // The woman option is stored as gender 0.
        assertEquals(0, user["gender"].asInt)
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR) - 50}-03-05 00:00:00", user["birthday"].asString)
        // The mine tab shows the new name without being reopened.
        assertEquals("小明", mine.findViewById<TextView>(R.id.editNickName).text.toString())
    }

    @Test
    fun profileChecks() {
        val phone = Steps.loggedIn()
        var edit = open(EditUserInfoActivity::class.java)
        // Nothing changed: the screen closes without a call.
        click(edit, R.id.okBt)
        assertTrue(edit.isFinishing)
        // The default name is the last four digits of the phone number.
        assertEquals(phone.takeLast(4), backend.user(phone)!!["name"].asString)

        edit = open(EditUserInfoActivity::class.java)
        text(edit, R.id.nameEt, "一二三四五六")
        // Six characters already draw a tip while typing, and saving is then refused with another.
        assertEquals(edit.getString(R.string.str_edit_user_input_tip), toast())
        click(edit, R.id.okBt)
        assertEquals(edit.getString(R.string.str_edit_user_name_length_tip), toast())
        assertFalse(edit.isFinishing)

        // A gender change alone keeps the name, which the server takes as it is.
        click(edit, R.id.sexTv)
        dialogClick(R.id.sexWomanBt)
        dialogClick(R.id.okBt)
        // Typing the name it already has keeps this save to a gender change.
        text(edit, R.id.nameEt, phone.takeLast(4))
        click(edit, R.id.okBt)
        TestEnv.await { edit.isFinishing }
        assertEquals(0, backend.user(phone)!!["gender"].asInt)

        // Past the server's five renames a month the save fails and the screen stays.
        for (i in 1..6) {
            edit = open(EditUserInfoActivity::class.java)
            text(edit, R.id.nameEt, "名字$i")
            click(edit, R.id.okBt)
            // Only the first five wait for the screen to close; the sixth save fails, so the loop
            // ends with that screen open.
            if (i < 6) TestEnv.await { edit.isFinishing }
        }
        TestEnv.await { toast() == edit.getString(R.string.str_edit_user_save_failed) }
        assertFalse(edit.isFinishing)

        // The day turns while the picker is open: a birthday after today is refused.
        val zone = TimeZone.getDefault()
        try {
            // Pacific/Kiritimati is UTC+14 and Etc/GMT+12 is UTC-12 (Etc signs are inverted), so
            // the date the picker opens on is one or two days after the date at the time of OK.
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
            click(edit, R.id.birthdayTv)
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"))
            dialogClick(R.id.okBt)
        } finally {
            // The default zone is process-wide, so it is restored for the other tests.
            TimeZone.setDefault(zone)
        }
        assertEquals("生日选择超出当前日期", toast())
        // The refused date is not shown; the field keeps its not-set text.
        assertEquals(edit.getString(R.string.str_edit_user_not_set), edit.findViewById<TextView>(R.id.birthdayTv).text)
    }

    @Test
    fun changeAvatarByCameraAndCrop() {
        val phone = Steps.loggedIn()
        val (main, mine) = mine()
        click(mine.findViewById(R.id.userInfoLayout))
        val edit = next(main, EditUserInfoActivity::class.java)
        // Granted ahead, so the camera starts without a permission request.
        shadowOf(edit.application).grantPermissions(Manifest.permission.CAMERA)
        click(edit, R.id.ivAvatar)
        dialogClick(R.id.takePhotoBt)
        val camera = shadowOf(edit).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // No camera app runs here, so the test writes the photo, a 40 by 30 red JPEG, to the file
        // the app reads.
        val shot = File(edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar_picture.jpg")
        shot.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // RESULT_OK with an empty intent, so the app must take the photo from its own file.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        val cropRequest = shadowOf(edit).nextStartedActivityForResult
        // The crop screen is built from the app's own request, so it gets the image uri.
        val crop = open(CropActivity::class.java, cropRequest.intent)
        click(crop, R.id.btn_confirm)
        assertTrue(crop.isFinishing)
        // The crop result is handed back to the edit screen by the test.
        shadowOf(edit).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val pre = next(edit, AvatarPreActivity::class.java)
        // k_data carries the cropped file's path, used below to compare the uploaded bytes.
        val path = pre.intent.getStringExtra("k_data")!!
        TestEnv.await { showsPicture(pre.findViewById(R.id.iv_avatar), com.mellalia.basiclibrary.R.mipmap.icon_user_avatar) }
        click(pre, R.id.btn_save)

        TestEnv.await { pre.isFinishing }
        assertEquals(pre.getString(R.string.str_avatarpre_upload_success), toast())
        val key = backend.user(phone)!!["avatar"].asString
        // The backend holds exactly the cropped file's bytes under the key saved for the user.
        assertArrayEquals(File(path).readBytes(), backend.`object`(key))
        assertEquals(key, AccountUtil.getUserInfo()!!.avatar)
        // The mine tab loads the stored picture back through its signed address.
        TestEnv.await { showsPicture(mine.findViewById(R.id.ivAvatar), R.drawable.ic_header_mine_default) }
    }

    /**
     * A loaded picture is shown, not the placeholder that also stands for a failed load: the bitmap
     * shown differs from the placeholder's pixels. (Robolectric's legacy graphics, which the suite
     * runs in, draw no pixels through Glide's transformations, so the photo's colours can't be read.)
     */
    private fun showsPicture(view: ImageView, placeholder: Int): Boolean {
        // Anything but a bitmap drawable counts as not loaded yet.
        val shown = (view.drawable as? BitmapDrawable)?.bitmap ?: return false
        // sameAs compares size, config and pixels, so only an exact match with the decoded
        // placeholder counts as unchanged.
        return !shown.sameAs(BitmapFactory.decodeResource(view.resources, placeholder))
    }

    @Test
    fun aCameraResultAfterTheAppWasRecreatedIsDropped() {
        TestEnv.resetFileProviderRoots()
        Steps.loggedIn()
        val edit = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup()
        shadowOf(edit.get().application).grantPermissions(Manifest.permission.CAMERA)
        click(edit.get(), R.id.ivAvatar)
        dialogClick(R.id.takePhotoBt)
        val camera = shadowOf(edit.get()).nextStartedActivityForResult
        // A new activity is restored from the first one's saved state, as after the app was
        // recreated.
        val again = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup(Bundle().also { edit.saveInstanceState(it) }).get()
        // The camera result reaches the new instance under the old request code.
        again.activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, Intent())
        // No crop is started, so the result was ignored.
        assertNull(shadowOf(again).nextStartedActivityForResult)
    }

    @Test
    fun avatarChecks() {
        Steps.loggedIn()
        // Nothing chosen: saving just leaves.
        val pre = open(AvatarPreActivity::class.java)
        // With nothing chosen the save button is hidden, yet a click on it still just closes the
        // screen.
        assertEquals(View.GONE, pre.findViewById<View>(R.id.btn_save).visibility)
        click(pre, R.id.btn_save)
        assertTrue(pre.isFinishing)

        // The album without the storage permission: asked, refused, said so.
        val edit = open(EditUserInfoActivity::class.java)
        click(edit, R.id.ivAvatar)
        dialogClick(R.id.selectPhotoBt)
        val ask = shadowOf(edit).lastRequestedPermission
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, ask.requestedPermissions[0])
        // The refusal is delivered straight to the activity's permission callback.
        edit.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(edit.getString(R.string.str_avatarpre_get_permission_file), toast())

        // A picture that can't be read: the crop screen says so and closes.
        val crop = open(CropActivity::class.java, Intent().setData(android.net.Uri.fromFile(File(edit.cacheDir, "none.jpg"))))
        assertEquals(crop.getString(R.string.str_crop_img_error), toast())
        assertTrue(crop.isFinishing)
    }

    @Test
    fun textSizeAppliesAfterRestart() {
        Steps.loggedIn()
        try {
            val settings = settings()
            click(settings, R.id.textSizeSetBt)
            val textSize = next(settings, TextSizeSetActivity::class.java)
            // Progress 5 is the level that gives font scale 1.35 after the restart, checked below.
            textSize.findViewById<SeekBar>(R.id.seekbar).progress = 5
            click(textSize, R.id.saveBt)
            dialogClick(R.id.okBt)
            val restart = next(textSize, RestartAppActivity::class.java)
            // One second lets RestartAppActivity close the old screens and relaunch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            assertTrue(settings.isFinishing)
            val relaunch = shadowOf(restart).nextStartedActivity
            assertEquals("restart", relaunch.getStringExtra("from"))

            // The new process reads the saved level on start; each screen after Splash has it too.
            AppFontSizeUtil.init()
            Robolectric.buildActivity(SplashActivity::class.java, relaunch).setup()
            val title = open(SettingActivity::class.java).findViewById<TextView>(com.mellalia.basiclibrary.R.id.mTitleTv)
            // The saved level reaches the configuration of screens opened after Splash.
            assertEquals(1.35f, title.resources.configuration.fontScale, 0.001f)
            // 20sp, scaled (Android's non-linear curve scales large text less than 1.35)
            assertTrue(title.textSize > 20 * 1.15f * title.resources.displayMetrics.density)
        } finally {
            // Reset to -1, so other tests run without the saved level.
            AppFontSizeUtil.saveFontScale(-1)
        }
    }

    @Test
    fun textSizeChecks() {
        Steps.loggedIn()
        try {
            // Following the system, saving before a choice asks for one.
            val first = open(TextSizeSetActivity::class.java)
            click(first, R.id.saveBt)
            assertEquals("请先选择字体大小", toast())
            assertFalse(first.isFinishing)

            // The level already in use: no restart, the screen closes.
            AppFontSizeUtil.saveFontScale(2)
            val again = open(TextSizeSetActivity::class.java)
            // The dialog count before saving; an unchanged count means no restart was offered.
            val dialogs = ShadowDialog.getShownDialogs().size
            click(again, R.id.saveBt)
            assertTrue(again.isFinishing)
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        } finally {
            AppFontSizeUtil.saveFontScale(-1)
        }
    }

    @Test
    fun readOutSwitchFollowsTheUserAndTheSystem() {
        Steps.loggedIn()
        val settings = settings()
        val switch = settings.findViewById<SwitchCompat>(R.id.ttsSwitch)
        assertTrue(switch.isChecked)

        click(switch)
        assertFalse(App.get().isAppAutoPlayTts())
        var revoke = open(AccountRevokeActivity::class.java)
        // With the switch off, a new screen's TtsView doesn't start speaking; playback is looked
        // up by the view's hashCode.
        assertFalse(XFTtsUtil.isPlaying(revoke.findViewById<TtsView>(R.id.ttsView).hashCode()))

        click(switch)
        assertTrue(App.get().isAppAutoPlayTts())
        revoke = open(AccountRevokeActivity::class.java)
        assertTrue(XFTtsUtil.isPlaying(revoke.findViewById<TtsView>(R.id.ttsView).hashCode()))

        // The system's voice switch turned off: the app's switch follows and can't be turned on.
        val resolver = App.get().contentResolver
        try {
            // The system setting the screen observes; idle lets the screen handle the change.
            Settings.System.putInt(resolver, "mz_elderly_care_open_voice_announcements", 0)
            idle()
            assertFalse(switch.isChecked)
            val dialogs = ShadowDialog.getShownDialogs().size
            click(switch)
            assertFalse(switch.isChecked)
            // Exactly one new dialog, whose message is read below.
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
            assertEquals("语音播报开启失败，请稍后重试", dialogText(R.id.contentTv))
        } finally {
            // Turned back on and handled, so later tests start with read-out allowed.
            Settings.System.putInt(resolver, "mz_elderly_care_open_voice_announcements", 1)
            idle()
        }
    }

    @Test
    fun agreementAndPrivacyPages() {
        // From the consent dialog of a first start.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 800 ms lets the consent dialog of a first start appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        // The second link of the consent text opens the privacy page.
        links[1].onClick(content)
        assertPage(next(splash, WebActivity::class.java), ApiUrl.getPageAgreement(), "隐私政策")

        // From the settings screen.
        dialogClick(R.id.tv_ok)
        Steps.loggedIn()
        val settings = settings()
        click(settings, R.id.useProtocolBt)
        assertPage(next(settings, WebActivity::class.java), ApiUrl.getUserReadHtml(), "用户协议")
        click(settings, R.id.secretProtocolBt)
        assertPage(next(settings, WebActivity::class.java), ApiUrl.getPageAgreement(), "隐私政策")
    }

    private fun assertPage(web: WebActivity, url: String, title: String) {
        assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(R.id.web)).lastLoadedUrl)
        // Both pages live under the app's base url.
        assertTrue(url.startsWith(ApiUrl.baseUrl))
        assertEquals(title, web.getBaseUi()!!.mActionBar.getTitleTv().text.toString())
    }

    @Test
    fun changePhoneShowsTheNewNumber() {
        val phone = Steps.loggedIn()
        val newPhone = Steps.newPhone()
        val settings = settings()
        click(settings, R.id.changePhoneBt)
        val first = next(settings, ChangePhoneActivity1::class.java)
        text(first, R.id.phoneEt, newPhone)
        // OK requests the SMS code and closes this screen once it is sent.
        click(first, R.id.okBt)
        TestEnv.await { first.isFinishing }
        assertEquals("发送短信验证码成功", toast())
        val verify = next(first, ChangePhoneActivity::class.java)
        // The code the backend sent to the new number.
        text(verify, R.id.codeEt, backend.lastSmsCode(newPhone)!!)
        click(verify, R.id.okBt)

        TestEnv.await { verify.isFinishing }
        assertEquals("修改成功", toast())
        assertEquals(newPhone, AccountUtil.getUserInfo()!!.getPhoneNumber())
        // The account moved: the old number no longer exists on the backend.
        assertNull(backend.user(phone))
        assertNotNull(backend.user(newPhone))
        // A fresh run from Splash to the mine tab shows the new number.
        val mine = mine().second
        assertEquals("手机号:$newPhone", mine.findViewById<TextView>(R.id.phoneTv).text.toString())
    }

    @Test
    fun changePhoneChecks() {
        val phone = Steps.loggedIn()
        val first = open(ChangePhoneActivity1::class.java)
        // Ten digits keep OK disabled.
        text(first, R.id.phoneEt, "1390000000")
        assertFalse(first.findViewById<View>(R.id.okBt).isEnabled)
        // The number in use already: the server's reason is shown and the button comes back.
        text(first, R.id.phoneEt, phone)
        click(first, R.id.okBt)
        assertEquals("更换手机号失败，新手机号与旧手机号一样", TestEnv.tipText())
        assertTrue(first.findViewById<View>(R.id.okBt).isEnabled)

        // A three-digit phone extra makes ChangePhoneActivity close itself at once.
        assertTrue(open(ChangePhoneActivity::class.java, Intent().putExtra("phone", "139")).isFinishing)

        val newPhone = Steps.newPhone()
        text(first, R.id.phoneEt, newPhone)
        click(first, R.id.okBt)
        TestEnv.await { first.isFinishing }
        val verify = next(first, ChangePhoneActivity::class.java)
        val resend = verify.findViewById<TextView>(R.id.smsCodeBt)
        // Resend starts disabled right after a code was sent.
        assertFalse(resend.isEnabled)
        text(verify, R.id.codeEt, "123")
        // Three digits keep OK disabled.
        assertFalse(verify.findViewById<View>(R.id.okBt).isEnabled)

        val code = backend.lastSmsCode(newPhone)!!
        // A code that certainly differs from the real one.
        text(verify, R.id.codeEt, if (code == "0000") "1111" else "0000")
        click(verify, R.id.okBt)
        TestEnv.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.contentTv)?.text == "验证码错误，请重新输入" }
        // A wrong code re-enables resend.
        assertTrue(resend.isEnabled)

        // Ages the sent codes, so the right code is now expired.
        backend.ageSmsCodes(newPhone)
        text(verify, R.id.codeEt, code)
        click(verify, R.id.okBt)
        TestEnv.await { dialogText(R.id.contentTv) == "验证码已过期，请重新输入" }
        assertFalse(verify.isFinishing)
        // The account keeps the old number.
        assertEquals(phone, AccountUtil.getUserInfo()!!.getPhoneNumber())
    }

    @Test
    fun revokeAccountLogsOut() {
        val phone = Steps.loggedIn()
        val settings = settings()
        click(settings, R.id.deleteAccountBt)
        // The controller is kept to drive the revoke screen through the end of its lifecycle.
        val controller = nextController(settings, AccountRevokeActivity::class.java)
        val revoke = controller.get()
        click(revoke, R.id.tvSubmit)
        dialogClick(R.id.tv_ok)

        TestEnv.await { revoke.isFinishing }
        assertEquals("注销成功", toast())
        assertFalse(AccountUtil.isLogin())
        assertNull(backend.user(phone))
        // The login screen is read from the revoke activity after it has been destroyed.
        controller.pause().stop().destroy()
        assertEquals(LoginActivity::class.java.name, shadowOf(revoke).nextStartedActivity.component?.className)
    }

    @Test
    fun revokeRefusedWhileGuardiansAreBound() {
        val phone = Steps.loggedIn()
        // A guardian bound to this user makes the server refuse the revoke.
        backend.bind(backend.addGuardian("儿子", Steps.newPhone()), phone)
        val revoke = open(AccountRevokeActivity::class.java)
        click(revoke, R.id.tvSubmit)
        dialogClick(R.id.tv_ok)
        assertEquals("账户注销失败：\n有未解绑的家庭成员", TestEnv.tipText())
        assertTrue(AccountUtil.isLogin())
        assertFalse(revoke.isFinishing)
    }

    @Test
    fun logOutFromTheMineTab() {
        // Also subscribed to the user's push topic, which is checked after logout.
        val (_, topic) = Steps.loggedInAndSubscribed()
        val (main, mine) = mine()
        click(mine.findViewById(R.id.lLoginOut))
        dialogClick(R.id.okBt)

        // Started through the application, and awaited because logout completes asynchronously.
        val login = TestEnv.awaitValue { shadowOf(App.get()).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(main.isFinishing)
        assertFalse(AccountUtil.isLogin())
        assertNull(AccountUtil.getUserInfo())
        // Logout also drops the push subscription on the broker.
        TestEnv.await { topic !in TestEnv.broker().subscribedFilters() }
    }
}
