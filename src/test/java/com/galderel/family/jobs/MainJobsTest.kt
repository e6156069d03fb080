/*
 * Robolectric tests for the main screen: the route taken from the splash screen, and the home
 * tab's family count, request badge, add card and step figures. Each test logs in through Steps
 * and builds MainActivity, then finds the single HomeFragment and reads its views. Changes are
 * made on the fake backend and shown by awaiting the screen's own loads or a pull to refresh. The
 * step test feeds a step counter sensor and reads the week and month charts back from their data
 * sets.
 */
package com.galderel.family.jobs

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import com.galderel.family.api.UploadDeviceInfoReq
import com.galderel.family.api.UploadStepInfo
import com.galderel.family.api._api
import com.galderel.family.helper.UserCacheDataHelper
import com.galderel.family.helper.step.StepStorage
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.DataSet
import com.mellalia.basiclibrary.util.DateUtil
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Calendar
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.LoginUsePhoneActivity
import com.galderel.family.ui.AddFamilyUserActivity
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.RequestNotifyActivity
import com.galderel.family.ui.SplashActivity
import com.galderel.family.ui.fragment.HomeFragment
import com.galderel.family.ui.push.PushUtil
import com.galderel.family.ui.view.stepchart.StepChartView
import com.mellalia.basiclibrary.ui.refresh.RefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen (route on start, home).
 */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    /**
     * Fails unless exactly one HomeFragment is attached.
     */
    private fun home(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    @Test
    fun startRoutesToLoginOrToTheMainTabs() {
        // Starts logged out so the first route goes to the login page.
        Steps.consent()
        AccountUtil.saveToken(null)
        fun routeFromSplash(): Class<*> {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The clock is advanced while waiting, as the splash may start its next screen after a
            // delay.
            val next = TestEnv.awaitValue(advanceClock = true) { shadowOf(splash).nextStartedActivity }
            assertTrue(splash.isFinishing)
            return Class.forName(next.component!!.className)
        }
        // Logged out, the splash opens the phone login page; after a login the same start opens
        // MainActivity.
        assertEquals(LoginUsePhoneActivity::class.java, routeFromSplash())

        Steps.loggedIn()
        assertEquals(MainActivity::class.java, routeFromSplash())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two tabs, with the home fragment shown first.
        assertEquals(2, main.binding.tabLayout.tabCount)
        assertTrue(home(main).isVisible)
    }

    @Test
    fun homeShowsTheFamilyAndTheRequestBadgeAndRefreshes() {
        val backend = TestEnv.backend()
        val phone = Steps.loggedIn()
        PushUtil.finish(App.get()) // changes below reach the screen only through its own loads
        val son = backend.addGuardian("阿明", Steps.newPhone())
        backend.bind(son, phone)
        // One bound guardian and one pending bind request.
        backend.requestBind(backend.addGuardian("阿华", Steps.newPhone()), phone)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home(main).requireView()
        val count = view.requireViewById<TextView>(R.id.userCountTv)
        val badge = view.requireViewById<TextView>(R.id.newNotifyCountTipTv)
        // The count covers only bound guardians and the badge only pending requests, so each reads
        // 1 here.
        TestEnv.await { count.text == "1位亲友臻情守护着您" && badge.text == "1" }
        // Waits for the first row of the bound list to be laid out, advancing the clock so it can
        // be.
        val item = TestEnv.awaitValue(advanceClock = true) { view.requireViewById<RecyclerView>(R.id.bindUserRv).getChildAt(0) }
        assertEquals("阿明", item.requireViewById<TextView>(R.id.text1).text)
        // The guardian bound today is shown as guarded for 1 day.
        assertEquals("守护1天", item.requireViewById<TextView>(R.id.text2).text)
        assertEquals(View.VISIBLE, badge.visibility)

        // A second guardian is bound directly, and the first one asks for a permission.
        backend.bind(backend.addGuardian("阿红", Steps.newPhone()), phone)
        backend.requestPermission(son, phone, 1)
        view.requireViewById<RefreshLayout>(R.id.refreshLayout).autoRefresh()
        // After the pull to refresh the count reads 2 and the badge reads 2, so the permission
        // request is counted with the bind request.
        TestEnv.await(advanceClock = true) { count.text == "2位亲友臻情守护着您" && badge.text == "2" }
    }

    @Test
    fun homeWithoutFamilyShowsTheAddCardAndTheBadgeHidesAtZeroAndCapsAt99() {
        val backend = TestEnv.backend()
        // Step permission granted, but no step sensor is added.
        shadowOf(App.get()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val phone = Steps.loggedIn()
        PushUtil.finish(App.get())
        backend.requestBind(backend.addGuardian("阿华", Steps.newPhone()), phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home(main).requireView()
        val badge = view.requireViewById<TextView>(R.id.newNotifyCountTipTv)
        // The pending request shows on the badge, while the family count is hidden with no one
        // bound.
        TestEnv.await { badge.text == "1" && badge.visibility == View.VISIBLE }
        assertEquals(View.GONE, view.requireViewById<View>(R.id.userCountTv).visibility)
        // No step sensor here: the -1 it reports is not shown.
        assertEquals("0步", view.requireViewById<TextView>(R.id.stepCountTv).text)
        // Drains every started activity into a list of class names.
        fun started() = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList()
        // Called once only to clear any starts from setup.
        started()

        view.requireViewById<View>(R.id.addFriendBt).performClick()
        assertEquals(listOf(AddFamilyUserActivity::class.java.name), started())
        view.requireViewById<View>(R.id.requestNotifyBt).performClick()
        assertEquals(listOf(RequestNotifyActivity::class.java.name), started())
        // Opening the request list hides the badge.
        assertEquals(View.GONE, badge.visibility)

        // Ninety-nine more requests, each from a new guardian.
        repeat(99) { backend.requestBind(backend.addGuardian("亲友$it", Steps.newPhone()), phone) }
        view.requireViewById<RefreshLayout>(R.id.refreshLayout).autoRefresh()
        // The refreshed count no longer fits and the badge shows the capped text.
        TestEnv.await(advanceClock = true) { badge.text == "99+" && badge.visibility == View.VISIBLE }

        // A new view of the same fragment shows the add card again.
        main.supportFragmentManager.run { home(main).let { beginTransaction().detach(it).commitNow(); beginTransaction().attach(it).commitNow() } }
        // The fragment's view is rebuilt by the detach and attach above, so the add card is found
        // in the new view.
        home(main).requireView().requireViewById<View>(R.id.addFriendBt).performClick()
        assertEquals(listOf(AddFamilyUserActivity::class.java.name), started())
    }

    @Test
    fun stepsFromTheSensorShowAsCountDistanceAndDailyCharts() {
        val app = App.get()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // A step counter sensor is registered before login so the app can find it.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(sensor)
        val cal = Calendar.getInstance()
        val (y, m, d) = Triple(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        // Today's count kept by the server is restored at the next login.
        val phone = Steps.loggedIn()
        // The upload goes only after the login's step sync has ended.
        TestEnv.await { !UserCacheDataHelper.isStepSyncing() }
        // Today's 500 steps, dated with the same formatter the app uses.
        val upload = UploadDeviceInfoReq().apply { stepList = listOf(UploadStepInfo(500, DateUtil.formatDateUseNormal(cal.timeInMillis))) }
        assertTrue(_api().uploadDeviceInfo(upload).execute().body()!!.isSuccessful())
        // The local store is emptied, so 500 can only come back from the server on the next login.
        StepStorage.clear()
        Steps.loggedIn(phone)
        TestEnv.await { StepStorage.getTodayStep(y, m, d)?.step == 500 }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home(main).requireView()
        val count = view.requireViewById<TextView>(R.id.stepCountTv)
        TestEnv.await { count.text == "500步" }
        // Two cumulative readings 30 apart add 30 to today's 500.
        for (reading in listOf(0f, 30f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(reading)).build())
        }
        TestEnv.await(advanceClock = true) { count.text == "530步" }
        // 530 steps show as 265 m, half a metre a step.
        assertEquals("265米", view.requireViewById<TextView>(R.id.stepDistanceTv).text)

        fun entries(chart: Int) = (view.requireViewById<Chart<*>>(chart).data!!.getDataSetByIndex(0) as DataSet<*>).entries
        view.requireViewById<View>(R.id.tab1).performClick()
        // The week chart has one entry a day.
        val week = TestEnv.awaitValue { entries(R.id.chartView).takeIf { it.size == 7 } }
        // Today's index in the week list, matched by day and month.
        val today = DateUtil.loadWeekList(cal.timeInMillis).indexOfFirst { it.day == d && it.month == m }
        assertEquals(530f, week[today].y)
        view.requireViewById<View>(R.id.tab2).performClick()
        val month = TestEnv.awaitValue { entries(R.id.lineChartView).takeIf { it.isNotEmpty() } }
        // One entry a day of the month (and a blank one after the last), today's with its count.
        assertEquals(cal.getActualMaximum(Calendar.DATE) + 1, month.size)
        // Day d of the month sits at index d - 1.
        assertEquals(530f, month[d - 1].y)
        // The line chart zooms its content, the view itself is not stretched.
        assertEquals(1f, view.requireViewById<View>(R.id.lineChartView).scaleX)
        // Another month averages over its own days: 2800 steps in February 2023's 28.
        val chart = view.requireViewById<StepChartView>(R.id.stepChartView)
        // Month 1 is zero-based, that is February; 28 days of 100 steps make 2800 in all.
        chart.showMonthData(2023, 1, 28, (1..28).associateWith { 100 })
        assertEquals("平均每天行走100步", chart.requireViewById<TextView>(R.id.descTv2).text)
    }
}
