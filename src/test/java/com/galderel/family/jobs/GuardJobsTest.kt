/*
 * Robolectric tests that drive the family app's guard features against the fake backend from
 * TestEnv: per-guardian permission switches, the list and deletion of location rails, and the
 * geofence events reported as the device's position moves. Most tests start from userWith, which
 * logs in a fresh user, binds guardians on the backend and waits until the app's family list holds
 * exactly their uids. Later tests add rails on the backend through userWithRail and
 * userWithTwoRailsFenced. They then check either the screen's adapter rows or what the backend
 * recorded. The @Before step must run first so that geofence state left by an earlier test cannot
 * move with this test's positions.
 */
package com.galderel.family.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.fence.GeoFenceClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.LocationRailInfo
import com.galderel.family.api._api
import com.galderel.family.helper.FamilyUserDataHelper
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.FamilyUserPermissionInfo
import com.galderel.family.ui.LocationRailActivity
import com.galderel.family.ui.PermissionInfo
import com.galderel.family.ui.PermissionManagerActivity
import com.galderel.family.ui.services.OutdoorGuardManager
import com.galderel.family.ui.services.outdoor.OutdoorServiceV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Permission switches, location rails, geofence events. */
@RunWith(RobolectricTestRunner::class)
class GuardJobsTest {
    /**
     * One backend handle for the whole test instance; relations, rails and records are all read
     * back through it by phone number.
     */
    private val backend = TestEnv.backend()

    @Before
    fun start() {
        Steps.consent()
        // One process per test: the guard starts afresh on this test's application, and the last
        // test's geofence client drops its fences, which the device's position would still move.
        val guard = OutdoorGuardManager::class.java.getDeclaredField("mOutdoorService").apply { isAccessible = true }
        // Reflection reaches the private service field of the OutdoorGuardManager object and, when
        // a service exists, the private geofence client inside it; either may be null, which the
        // safe calls skip.
        guard.get(OutdoorGuardManager)?.let {
            (OutdoorServiceV2::class.java.getDeclaredField("mGeoFenceClient").apply { isAccessible = true }.get(it) as GeoFenceClient?)?.removeGeoFence()
        }
        // Clearing the field leaves no service from an earlier test attached to the manager.
        guard.set(OutdoorGuardManager, null)
    }

    /** Logged in as a new user with the named guardians bound, and the app's family list loaded. */
    private fun userWith(vararg guardians: String): String {
        // Every call logs in a brand-new user, so a test that calls this twice works with two
        // unrelated accounts.
        val phone = Steps.loggedIn()
        // Each guardian is created with its own fresh phone and bound to the user on the backend,
        // so the returned uids follow the order of the names given.
        val uids = guardians.map { backend.addGuardian(it, Steps.newPhone()).also { uid -> backend.bind(uid, phone) } }
        FamilyUserDataHelper.get().refreshUserList()
        // The sets are compared, not lists, because the app's list order is not asserted; with no
        // guardians this waits for an empty list.
        TestEnv.await { FamilyUserDataHelper.get().getUserList().map { it.childUid }.toSet() == uids.toSet() }
        return phone
    }

    /** Taps the view [id] in the row at adapter position [position] (past the fast-click guard: [TestEnv.waitOutClickGuard]). */
    private fun tap(activity: Activity, position: Int, id: Int? = null) {
        TestEnv.waitOutClickGuard()
        val rv = activity.findViewById<RecyclerView>(R.id.dataRv)
        // Measuring and laying out at 1080 by 20000 pixels makes the RecyclerView bind holders for
        // every row, since findViewHolderForAdapterPosition only finds rows that are laid out; a
        // position past the bound rows fails on the non-null assertion below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        // With no id the whole row is clicked, otherwise the child view with that id inside it.
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById(id)).performClick()
    }

    /**
     * Clicks OK on the most recent dialog, so the dialog being confirmed must be the last one
     * shown.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBt).performClick()

    /**
     * Permission ints of the user's relations, in the order the backend lists them.
     */
    private fun permissions(phone: String) = backend.relations(phone).map { it.asJsonObject["permission"].asInt }

    @Test
    fun permissionSwitchesChangeWhatAllOrOneGuardianMaySee() {
        val phone = userWith("甲", "乙")
        val activity = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.dataRv).adapter as BaseQuickAdapter<*, *>
        // Index of the first section row of type 3; the per-guardian rows of that type are looked
        // up only after the section is tapped open.
        val railRow = adapter.data.indexOfFirst { it is PermissionInfo && it.type == 3 }

        // Off for everyone: asked first, then sent.
        tap(activity, railRow, R.id.switchBt)
        // Right after the switch tap both relations still hold their old value, which shows the
        // change waits for the dialog.
        assertEquals(listOf(127, 127), permissions(phone))
        confirmDialog()
        // After OK, both relations read 123 on the backend, and then the section's own switch
        // turns off.
        TestEnv.await { permissions(phone) == listOf(123, 123) }
        TestEnv.await { !(adapter.data[railRow] as PermissionInfo).enable }

        // On again for one guardian: no question.
        tap(activity, railRow)
        // Tapping the section row itself is what brings its per-guardian rows into adapter.data;
        // looked up earlier, indexOfFirst would give -1 and tap would fail.
        val userRow = adapter.data.indexOfFirst { it is FamilyUserPermissionInfo && it.type == 3 }
        tap(activity, userRow, R.id.switchBt)
        // Sorted because which relation got 127 back is not fixed by the test; one on and one off
        // is enough for the section to show as enabled again.
        TestEnv.await { permissions(phone).sorted() == listOf(123, 127) }
        TestEnv.await { (adapter.data[railRow] as PermissionInfo).enable }
    }

    @Test
    fun permissionScreenWithoutGuardiansOrWithAStaleOneSaysSo() {
        // A user with no guardians at all.
        userWith()
        val empty = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup().get()
        assertEquals("您还没有绑定亲友", ShadowToast.getTextOfLatestToast())
        assertTrue(empty.isFinishing)

        // The guardian on the screen is unbound on another device meanwhile.
        val phone = userWith("丙")
        // The second user has one guardian, and the screen loads while that binding still exists.
        val activity = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.dataRv).adapter as BaseQuickAdapter<*, *>
        var unbound = false
        // The unbind goes straight through the API, so the open screen still shows the guardian.
        _api().unbindUser(backend.relations(phone)[0].asJsonObject["id"].asLong).observe(activity) { unbound = it.isSuccessful() }
        TestEnv.await { unbound }
        // Opens the type 1 section so its per-guardian row can be found.
        tap(activity, adapter.data.indexOfFirst { it is PermissionInfo && it.type == 1 })
        val userRow = adapter.data.indexOfFirst { it is FamilyUserPermissionInfo && it.type == 1 }
        tap(activity, userRow, R.id.switchBt)
        TestEnv.await { ShadowToast.getTextOfLatestToast() == "关闭失败，请重试" }
        // On the failed change the row keeps its permission, so the switch does not flip locally.
        assertTrue((adapter.data[userRow] as FamilyUserPermissionInfo).hasPermission())
    }

    /**
     * The childUid of the relation at index relation in the backend's list; index 0 and 1 follow
     * the order of the names given to userWith.
     */
    private fun guardian(phone: String, relation: Int) = backend.relations(phone)[relation].asJsonObject["childUid"].asLong

    /**
     * A user with two guardians, the second of whom set a round rail of 300 m at 30°N 120°E; returns
     * the user's phone and the rail's id.
     */
    private fun userWithRail(): Pair<String, Long> {
        val phone = userWith("丙", "丁")
        val fields = mapOf("position" to "幸福小区", "scope" to 300, "latitude" to 30.0, "longitude" to 120.0)
        // The rail is set for the user by the second guardian, so the row should name that
        // guardian as its setter.
        return phone to backend.putRail(phone, guardian(phone, 1), fields)
    }

    @Test
    fun locationRailsAreListedAndOneIsDeletedAfterAConfirm() {
        val (phone, _) = userWithRail()
        // A second rail, set by the first guardian, that is an area with a level instead of a
        // centre and scope.
        val area = backend.putRail(phone, guardian(phone, 0), mapOf("level" to 1, "position" to "杭州市", "areaName" to "西湖区"))
        val activity = Robolectric.buildActivity(LocationRailActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.dataRv).adapter as BaseQuickAdapter<*, *>
        // The clock is advanced while waiting, so delayed loads on the main looper can run.
        TestEnv.await(advanceClock = true) { adapter.data.size == 2 }

        // Row 0 is the round rail put first in userWithRail; only the dialog opens here, and its
        // texts are checked before it is confirmed.
        tap(activity, 0, R.id.deleteBt)
        val row = activity.findViewById<RecyclerView>(R.id.dataRv).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("幸福小区\n 300米范围", row.findViewById<TextView>(R.id.textTv).text.toString())
        assertEquals("2人查看： 丁、丙", row.findViewById<TextView>(R.id.descTv).text.toString())
        assertEquals("设置人：丁", row.findViewById<TextView>(R.id.settingUserTv).text.toString())
        // Nothing is deleted on the backend before the confirm.
        assertEquals(2, backend.rails(phone).size())
        confirmDialog()
        TestEnv.await { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // Both the adapter and the backend keep only the area rail, so the row is removed locally
        // and on the server.
        assertEquals(listOf("杭州市"), adapter.data.map { (it as LocationRailInfo).position })
        assertEquals(listOf(area), backend.rails(phone).map { it.asJsonObject["id"].asLong })
    }

    @Test
    fun aRailGoneOrWithoutIdIsNotDeleted() {
        val (_, home) = userWithRail()
        val activity = Robolectric.buildActivity(LocationRailActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.dataRv).adapter as BaseQuickAdapter<*, *>
        // Only the single round rail from userWithRail is listed.
        TestEnv.await(advanceClock = true) { adapter.data.size == 1 }

        // Deleted meanwhile on another device: the server refuses.
        var gone = false
        // Deleted through the API behind the screen's back; the row still holds the rail's id.
        _api().deleteLocationRail(home).observe(activity) { gone = it.isSuccessful() }
        TestEnv.await { gone }
        tap(activity, 0, R.id.deleteBt)
        confirmDialog()
        TestEnv.await { ShadowToast.getTextOfLatestToast() == "删除失败" }
        // On the refused delete the row stays in the list.
        assertEquals(1, adapter.data.size)

        // A row without an id asks nothing.
        val asked = ShadowDialog.getLatestDialog()
        // The unchecked cast lets the test replace row 0 in place with a rail that has no id, then
        // refresh the adapter.
        @Suppress("UNCHECKED_CAST")
        (adapter.data as MutableList<LocationRailInfo>)[0] = LocationRailInfo().apply { level = 0 }
        adapter.notifyDataSetChanged()
        tap(activity, 0, R.id.deleteBt)
        // The latest dialog is still the one from the refused delete, so tapping delete on a row
        // without an id opened no new dialog.
        assertSame(asked, ShadowDialog.getLatestDialog())
    }

    /**
     * Each recorded railEvent as its rail id paired with its out flag, in the order the backend
     * stored them.
     */
    private fun railEvents(phone: String) =
        backend.records(phone, "railEvent").map { it.asJsonObject.let { e -> e["id"].asLong to e["out"].asBoolean } }

    /**
     * [userWithRail], and once the app's push client holds the user's topic the setter adds a round
     * rail of 200 m at 30.01°N 120°E, 1.1 km north of the first, whose sync_electronic_fence has the
     * app fence both; returns the phone and the two rails' ids.
     */
    private fun userWithTwoRailsFenced(): Triple<String, Long, Long> {
        // The first rail, 300 m around 30°N 120°E, is in place before the subscription.
        val (phone, home) = userWithRail()
        Steps.subscribed()
        val park = backend.putRail(phone, guardian(phone, 1), mapOf("scope" to 200, "latitude" to 30.01, "longitude" to 120.0))
        return Triple(phone, home, park)
    }

    @Test
    fun enteringAndLeavingTheUsersOwnRailIsReported() {
        val (phone, home, park) = userWithTwoRailsFenced()
        // Retried until setPosition returns 1, which the test takes to mean the app has installed
        // its fences; the first event then is entering home, out false.
        TestEnv.await { GeoFenceClient.setPosition(30.0, 120.0) == 1 } // at home, once the app has its fences
        TestEnv.await { railEvents(phone) == listOf(home to false) }
        GeoFenceClient.setPosition(30.01, 120.0)
        // At 30.01°N the device is about 1.1 km north: outside home's 300 m, inside the park's 200
        // m; the two events after the first may come in either order, hence the set.
        TestEnv.await { railEvents(phone).drop(1).toSet() == setOf(home to true, park to false) }
        GeoFenceClient.setPosition(30.0, 120.01) // 960 m east of home, out of both
        // 0.01° of longitude at 30°N is about 960 m, and from the park the point is about 1.5 km
        // away, so only leaving the park is new.
        TestEnv.await { railEvents(phone).drop(3) == listOf(park to true) }
    }

    /** What the geofence client sends on a positioning error. */
    private fun fenceError(code: Int) {
        // The broadcast is limited to the app's own package and carries only the error code extra.
        App.get().sendBroadcast(Intent("com.mellalia.location.action.GEOFENCE").setPackage(App.get().packageName)
            .putExtra("location_errorcode", code))
        // Idling the main looper runs the app's receiver before the call returns, so the next
        // assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fiveFenceErrorsOrAnAuthFailureStopTheGuardUntilTheNextCommand() {
        userWithTwoRailsFenced()
        TestEnv.await { GeoFenceClient.setPosition(30.0, 120.0) == 1 }
        // Four errors with code 4 in a row leave the fences working, as the next position change
        // still returns 1.
        repeat(4) { fenceError(4) }
        assertEquals(1, GeoFenceClient.setPosition(30.0, 120.01))
        fenceError(4)
        // The fifth error of that code stops the guard, and a move now returns 0.
        assertEquals(0, GeoFenceClient.setPosition(30.0, 120.0))

        // A new start command brings the fences back, which the wait confirms.
        OutdoorGuardManager.startCommand(1)
        TestEnv.await { GeoFenceClient.setPosition(30.0, 120.0) == 1 }
        fenceError(7)
        // A single error with code 7 is enough to stop the guard again.
        assertEquals(0, GeoFenceClient.setPosition(30.0, 120.01))
    }
}
