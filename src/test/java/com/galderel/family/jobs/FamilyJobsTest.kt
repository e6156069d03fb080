/*
 * Robolectric tests that drive the family screens against a seeded backend: invitations, member
 * details and unbinding, remarks, and bind or permission requests. Each test logs in through
 * Steps, seeds guardians and relations on the backend, builds the screen it needs, then taps with
 * tap or click and polls through TestEnv until a dialog, toast, started intent or list row
 * appears. Screens are chained by tapping on one screen and calling TestEnv.open for the next, so
 * each step depends on the previous screen having started that activity. Nothing here is waited on
 * synchronously, because screen loads and server answers land on later looper turns.
 */
package com.galderel.family.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.FamilyUserInfo
import com.galderel.family.api.RequestNotifyInfo
import com.galderel.family.helper.FamilyUserDataHelper
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.AddFamilyUserActivity
import com.galderel.family.ui.AddFamilyUserByContactActivity
import com.galderel.family.ui.EditFamilyUserActivity
import com.galderel.family.ui.EditFamilyUserActivity1
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.RequestNotifyActivity
import com.galderel.family.ui.push.PushUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.mellalia.basiclibrary.ui.refresh.RefreshLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Family members and their requests: invite, view and unbind, remark, requests.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest {

    /**
     * Tests seed guardians, binds and requests through this before building the screen that loads
     * them.
     */
    private val backend = TestEnv.backend()

    /**
     * Runs for each test instance before any screen is built, so FileProvider lookups made by the
     * share flow start from fresh roots.
     */
    init {
        TestEnv.resetFileProviderRoots()
    }

    /** Taps [view] past the fast-click guard ([TestEnv.waitOutClickGuard]). */
    private fun tap(view: View) {
        // Waiting comes first, because a tap inside the guard window would be dropped and the test
        // would then poll for a result that never comes.
        TestEnv.waitOutClickGuard()
        view.performClick()
    }

    /** Taps [id] in [from], or in the latest dialog. */
    private fun click(from: Activity?, id: Int) =
        tap(from?.findViewById(id) ?: ShadowDialog.getLatestDialog().findViewById(id))

    /**
     * Returns a String so that assertEquals against literals compares content rather than
     * CharSequence types.
     */
    private fun text(from: Activity, id: Int) = from.findViewById<TextView>(id).text.toString()

    /** The row of [list] whose [id] text is [name], once laid out. */
    private fun row(list: RecyclerView, id: Int, name: String): View = TestEnv.awaitValue(advanceClock = true) {
        // The safe call skips children that lack the id, such as headers or footers.
        list.children.firstOrNull { it.findViewById<TextView>(id)?.text == name }
    }

    /** The home's member [name] tapped: their screen. */
    private fun member(main: MainActivity, name: String): EditFamilyUserActivity {
        // Tapping the row starts the member screen, and TestEnv.open turns that started intent
        // into a running activity.
        row(main.findViewById(R.id.bindUserRv), R.id.text1, name).performClick()
        return TestEnv.open(EditFamilyUserActivity::class.java)
    }

    /**
     * setup() drives create, start and resume, so views and first loads exist on return; the
     * default empty Intent carries no extras, which the tests for finishing without extras rely
     * on.
     */
    private fun <T : Activity> screen(cls: Class<T>, intent: Intent = Intent()) = Robolectric.buildActivity(cls, intent).setup().get()

    private fun home() = screen(MainActivity::class.java)

    private fun addScreen(): AddFamilyUserActivity {
        val main = home()
        // The add screen is reached through the home button, so it gets whatever intent the home
        // screen sends.
        click(main, R.id.familyUserAddBt)
        return TestEnv.open(AddFamilyUserActivity::class.java)
    }

    /** The SMS invitation loaded and its dialog open on [add]. */
    private fun smsDialog(add: AddFamilyUserActivity) {
        click(add, R.id.smsBt)
        // The cancel button showing means the invitation text has loaded, so a later click(null,
        // ...) targets this dialog.
        TestEnv.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.cancelBt)?.isShown == true }
    }

    /** What a scanner reads from the QR code in [bitmap]. */
    private fun qrText(bitmap: Bitmap): String {
        // getPixels fills ARGB values row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The decode throws when no QR code is found, so an image that is not a readable code
        // fails the test rather than yielding text.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun inviteShowsTheQrSharesTheCardAndTextsTheInvitation() {
        Steps.loggedIn()
        val add = addScreen()
        val qr = add.findViewById<ImageView>(R.id.qrCodeIv)
        val first = TestEnv.awaitValue { (qr.drawable as? BitmapDrawable)?.bitmap }
        val code = qrText(first)
        // The reload must recycle the old bitmap and show a new one that carries the same code, so
        // the invitation code stays stable across refreshes.
        click(add, R.id.refreshQrBt)
        TestEnv.await { first.isRecycled } // replaced by the reloaded one
        assertEquals(code, qrText((qr.drawable as BitmapDrawable).bitmap))
        // A reload whose text is no Base64 leaves the view no recycled bitmap to draw.
        AddFamilyUserActivity::class.java.getDeclaredMethod("showImg", String::class.java).apply { isAccessible = true }.invoke(add, "A")
        assertFalse((qr.drawable as? BitmapDrawable)?.bitmap?.isRecycled ?: false)

        val weChat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        shadowOf(add.packageManager).addActivityIfNotPresent(weChat)
        shadowOf(add.packageManager).addIntentFilterForActivity(weChat, IntentFilter(Intent.ACTION_SEND, "image/*"))
        click(add, R.id.wxShareBt)
        // The share goes through a chooser, and the real SEND intent is its EXTRA_INTENT.
        val chooser = TestEnv.started { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.tencent.mm", send.component!!.packageName)
        val card = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.galderel.family.fileprovider", card.authority)
        // The card is written to the external cache before it is shared through the FileProvider,
        // so a non-empty file shows the image was rendered.
        assertTrue(File(add.externalCacheDir, "family_share_wx_cache.jpg").length() > 0)
        // viewQrCodeIv is the QR code drawn on the shared card, so the card must carry the same
        // code as the screen.
        assertEquals(code, qrText((add.findViewById<ImageView>(R.id.viewQrCodeIv).drawable as BitmapDrawable).bitmap))

        smsDialog(add)
        // Cancelling the SMS dialog leads to entering a number by hand instead of picking a
        // contact.
        click(null, R.id.cancelBt)
        val byNumber = TestEnv.open(AddFamilyUserByContactActivity::class.java)
        byNumber.findViewById<EditText>(R.id.phoneEt).setText("13800138000")
        click(byNumber, R.id.sendSmsBt)
        val sms = TestEnv.started { it.action == Intent.ACTION_SENDTO }
        assertEquals("smsto:13800138000", sms.dataString)
        // The SMS body must hold the invitation code right after its label.
        assertTrue(sms.getStringExtra("sms_body")!!.contains("邀请码$code"))
    }

    /** A contacts provider whose one row has [number]. */
    class Contacts(private val number: String?) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Selection and projection are ignored, so any query, whatever row id the picker returns,
         * sees this single row.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME)).apply { addRow(arrayOf(number, "阿明")) }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun inviteTipsWhenWeChatIsMissingAndSendsOnlyToAContactNumberOrElevenDigits() {
        Steps.loggedIn()
        val add = addScreen()
        click(add, R.id.wxShareBt)
        val notInstalled = add.getString(R.string.str_addfamily_user_tip_ex_not_install)
        // Without the app registered, the tip dialog appears and nothing is started.
        TestEnv.await(advanceClock = true) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.contentTv)?.text == notInstalled }
        assertEquals(null, shadowOf(add).nextStartedActivity)

        fun pick(number: String?) {
            // Registering before each pick replaces the previous provider, so the second pick
            // reads the new number.
            ShadowContentResolver.registerProviderInternal("com.android.contacts", Contacts(number))
            smsDialog(add)
            click(null, R.id.okBt)
            val pickIntent = TestEnv.started { it.action == Intent.ACTION_PICK }
            // Delivers the pick result as if a contact row had been chosen; the id in the URI does
            // not matter to this provider.
            shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")))
        }
        pick(null)
        // A contact without a number gives a toast and no SMS intent.
        assertEquals(add.getString(R.string.str_addfamily_user_not_phone_number), ShadowToast.getTextOfLatestToast())
        pick("13900139000")
        assertEquals("smsto:13900139000", TestEnv.started { it.action == Intent.ACTION_SENDTO }.dataString)

        val byNumber = screen(AddFamilyUserByContactActivity::class.java, Intent().putExtra("text", "邀请"))
        val phone = byNumber.findViewById<EditText>(R.id.phoneEt)
        phone.setText("1380013800")
        // Ten digits keep the send button disabled.
        assertFalse(byNumber.findViewById<View>(R.id.sendSmsBt).isEnabled)
        // With a leading space the text is eleven characters, which enables the button, yet
        // sending starts nothing, so the send step checks more than the length.
        phone.setText(" 1380013800")
        click(byNumber, R.id.sendSmsBt)
        assertEquals(null, shadowOf(byNumber).nextStartedActivity)
        // Opened without the "text" extra, the screen finishes at once.
        assertTrue(screen(AddFamilyUserByContactActivity::class.java).isFinishing)
    }

    @Test
    fun aGuardianIsShownAndUnbound() {
        val phone = Steps.loggedIn()
        val guardianPhone = Steps.newPhone()
        backend.bind(backend.addGuardian("阿明", guardianPhone), phone)
        val main = home()
        val edit = member(main, "阿明")
        assertEquals("阿明", text(edit, R.id.nickNameTv))
        assertEquals(guardianPhone, text(edit, R.id.phoneTv))
        // A guardian bound on the same day already counts as one protected day.
        assertEquals("已守护1天", text(edit, R.id.protectedDayTv))
        click(edit, R.id.btn_delete)
        click(null, R.id.okBt)
        // The tipIv dialog is the success tip shown after the server accepts the unbind.
        TestEnv.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tipIv) != null }
        TestEnv.await(advanceClock = true) { edit.isFinishing }
        assertTrue(FamilyUserDataHelper.get().getUserList().isEmpty())
        // After unbinding, the shared member list is empty and the home list is hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.bindUserRv).visibility)
    }

    @Test
    fun unbindNeedsAUserAndShowsTheServersRefusal() {
        Steps.loggedIn()
        // Opened without a "user" extra, the member screen finishes at once.
        assertTrue(screen(EditFamilyUserActivity::class.java).isFinishing)
        // Id 1 is not bound to the logged-in user, so the server refuses and the refusal appears
        // in a dialog while the screen stays open.
        val stale = screen(EditFamilyUserActivity::class.java, Intent().putExtra("user", FamilyUserInfo().apply { id = 1 }))
        click(stale, R.id.btn_delete)
        click(null, R.id.okBt)
        TestEnv.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.contentTv)?.text == "当前不是绑定关系" }
        assertFalse(stale.isFinishing)
    }

    @Test
    fun aRemarkIsStrippedCutSavedAndShownOnHome() {
        val phone = Steps.loggedIn()
        backend.bind(backend.addGuardian("阿明", Steps.newPhone()), phone)
        val main = home()
        val edit = member(main, "阿明")
        click(edit, R.id.editIconBt)
        val remark = TestEnv.open(EditFamilyUserActivity1::class.java)
        val input = remark.findViewById<EditText>(R.id.nickNameEt)
        // Worked example: "小 明哥哥你好" is seven characters; dropping the space leaves six, and the
        // cut to five gives "小明哥哥你", with a dialog stating the limit.
        input.setText("小 明哥哥你好")
        assertEquals("小明哥哥你", input.text.toString())
        assertEquals("备注名最多5个字", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text)
        click(remark, R.id.okBt)
        TestEnv.await { remark.isFinishing }
        assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast())
        // Saving renames the home row and updates the remark field on the member screen that is
        // still open.
        row(main.findViewById(R.id.bindUserRv), R.id.text1, "小明哥哥你")
        assertEquals("小明哥哥你", text(edit, R.id.edit_remark))
    }

    @Test
    fun remarkChipsAndFinishingWithoutACallOrOnARefusal() {
        Steps.loggedIn()
        // Opened without extras, the remark screen finishes at once.
        assertTrue(screen(EditFamilyUserActivity1::class.java).isFinishing)
        val named = Intent().putExtra("uid", 1L).putExtra("name", "阿明")
        val unchanged = screen(EditFamilyUserActivity1::class.java, named)
        // An unchanged name finishes without a server call, as does a blank one below.
        click(unchanged, R.id.okBt)
        assertTrue(unchanged.isFinishing)
        val blank = screen(EditFamilyUserActivity1::class.java, named)
        blank.findViewById<EditText>(R.id.nickNameEt).setText(" ")
        click(blank, R.id.okBt)
        assertTrue(blank.isFinishing)

        val refused = screen(EditFamilyUserActivity1::class.java, named)
        // Chip bt1 fills in entry 1 of the chip array and marks itself selected.
        click(refused, R.id.bt1)
        val chip = refused.resources.getStringArray(R.array.arr_item_text_edit_name)[1]
        assertEquals(chip, text(refused, R.id.nickNameEt))
        assertTrue(refused.findViewById<View>(R.id.bt1).isSelected)
        click(refused, R.id.okBt)
        // uid 1 is not bound, so the server's refusal shows as a toast and the screen stays open.
        TestEnv.await { ShadowToast.getTextOfLatestToast() == "当前不是绑定关系" }
        assertFalse(refused.isFinishing)
    }

    @Test
    fun acceptingABindRequestAsksForARemarkAndRefreshesHome() {
        val phone = Steps.loggedIn()
        PushUtil.finish(App.get()) // the home changes below come from its own reloads
        backend.requestBind(backend.addGuardian("阿华", Steps.newPhone()), phone)
        val main = home()
        // The badge counts the one pending bind request.
        TestEnv.await { text(main, R.id.newNotifyCountTipTv) == "1" }
        click(main, R.id.requestNotifyBt)
        // The controller is kept so the screen can be destroyed later in the test.
        val requests = Robolectric.buildActivity(RequestNotifyActivity::class.java, TestEnv.started(RequestNotifyActivity::class.java)).setup()
        val request = row(requests.get().findViewById(R.id.dataRv), R.id.userNickNameTv, "阿华")
        assertTrue(request.findViewById<View>(R.id.passLayout).isShown)
        // Accepting closes the request list and opens the remark screen for the new member.
        tap(request.findViewById(R.id.okBt))
        val remark = TestEnv.open(EditFamilyUserActivity1::class.java)
        assertTrue(requests.get().isFinishing)
        remark.findViewById<EditText>(R.id.nickNameEt).setText("华哥")
        click(remark, R.id.okBt)
        TestEnv.await { remark.isFinishing }

        backend.requestBind(backend.addGuardian("阿红", Steps.newPhone()), phone)
        requests.destroy()
        // The badge counts the second request, and the accepted guardian is listed on home under
        // the remark.
        TestEnv.await { text(main, R.id.newNotifyCountTipTv) == "1" }
        row(main.findViewById(R.id.bindUserRv), R.id.text1, "华哥")
    }

    @Test
    fun refusalsShowInPlaceStaleAnswersFailAndPendingRequestsComeFirst() {
        val phone = Steps.loggedIn()
        val son = backend.addGuardian("阿明", Steps.newPhone())
        backend.bind(son, phone)
        backend.requestBind(backend.addGuardian("阿红", Steps.newPhone()), phone)
        // The permission request is from the guardian who is already bound, so the tests below
        // answer that one.
        backend.requestPermission(son, phone, 1)
        val first = screen(RequestNotifyActivity::class.java)
        // Both screens load before any answer, so this one still shows the request as pending
        // after it has been refused.
        val stale = screen(RequestNotifyActivity::class.java)
        fun answer(on: RequestNotifyActivity, button: Int) =
            tap(row(on.findViewById(R.id.dataRv), R.id.userNickNameTv, "阿明").findViewById(button))
        Thread.sleep(1000) // the refusal is newer than the other request
        answer(first, R.id.cancelBt)
        TestEnv.await(advanceClock = true) {
            // A refusal updates its row's status in place rather than closing the list.
            first.findViewById<RecyclerView>(R.id.dataRv).children.any { it.findViewById<TextView>(R.id.statusTv).text == "已拒绝" }
        }
        assertFalse(first.isFinishing)
        answer(stale, R.id.okBt)
        // Answering a request that was already answered fails on the server.
        TestEnv.await { ShadowToast.getTextOfLatestToast() == "操作失败" }

        val again = screen(RequestNotifyActivity::class.java).findViewById<RecyclerView>(R.id.dataRv)
        TestEnv.await(advanceClock = true) {
            // In a fresh list the pending request comes first with no status shown, ahead of the
            // answered one, even though the answer is newer.
            again.children.map { "${it.findViewById<TextView>(R.id.userNickNameTv)?.text}${it.findViewById<View>(R.id.statusTv)?.isShown}" }
                .toList() == listOf("阿红false", "阿明true")
        }
    }

    @Test
    fun requestsComeThirtyAtFirstAndMoreOnLoadingMore() {
        val phone = Steps.loggedIn()
        // Thirty-one requests are one more than the first page holds.
        repeat(31) { backend.requestBind(backend.addGuardian("阿$it", Steps.newPhone()), phone) }
        val requests = screen(RequestNotifyActivity::class.java)
        val list = requests.findViewById<RecyclerView>(R.id.dataRv)
        // The first page stops at thirty, leaving the oldest request, "阿0", for loading more.
        TestEnv.await { list.adapter!!.itemCount == 30 }
        // Requests of the same second keep the server's order, newest first.
        assertEquals((30 downTo 1).map { "阿$it" }, (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as RequestNotifyInfo).displayName })
        val refresh = requests.findViewById<RefreshLayout>(R.id.refreshLayout)
        // Load-more is triggered again on every poll until the thirty-first row arrives, within a
        // longer timeout.
        TestEnv.await(20_000, advanceClock = true) {
            refresh.autoLoadMore()
            list.adapter!!.itemCount == 31
        }
        // After the last page, a refresh that finds more pages lets loading more go on.
        repeat(15) { backend.requestBind(backend.addGuardian("阿红$it", Steps.newPhone()), phone) }
        TestEnv.await(advanceClock = true) { refresh.autoRefresh() } // once the load-more has settled
        // A refresh goes back to the first page of thirty.
        TestEnv.await(advanceClock = true) { list.adapter!!.itemCount == 30 }
        TestEnv.await(20_000, advanceClock = true) {
            refresh.autoLoadMore()
            // Loading more then brings the remaining sixteen, for forty-six rows.
            list.adapter!!.itemCount == 46
        }
    }
}
