/*
 * Runs SuperJobService end to end under Robolectric. Tests put data where the job reads it
 * (StepStorage, the package manager, UserCacheDataHelper) and call SuperJobService.start.
 * runPendingJob then plays the system's part. What reached the backend is read back from
 * StubBackend.records by phone and record kind. The third test instead starts from the app's own
 * triggers and watches the reason extra of the one pending job: a power broadcast, a step change
 * on the home tab, and a splash with no login.
 */
package com.galderel.family.ui.services

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.UploadGpsInfo
import com.galderel.family.helper.TokenLoader
import com.galderel.family.helper.UserCacheDataHelper
import com.galderel.family.helper.step.StepInfo
import com.galderel.family.helper.step.StepStorage
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.SplashActivity
import com.mellalia.basiclibrary.util.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Calendar
import java.util.Locale

/**
 * The background upload: a scheduled job sends the device data and the app list to the
 * backend stand-in and marks the steps it sent.
 */
@RunWith(RobolectricTestRunner::class)
class SuperJobServiceTest {
    private val phone = Steps.newPhone()
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the pending job as the system would. */
    private fun runPendingJob(): SuperJobService {
        // single() fails the test unless exactly one job is pending.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        val service = Robolectric.setupService(SuperJobService::class.java)
        // Only the job id and extras come from the pending job; every other argument is null or
        // false.
        val params = JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)
        // A true from onStartJob means the work goes on after it returns, so the test waits until
        // the service reports the job finished. A false means the work is already done.
        if (service.onStartJob(params)) TestEnv.await { shadowOf(service).isJobFinished }
        return service
    }

    @Test
    fun uploadReachesTheBackendAndMarksTheSteps() {
        val backend = TestEnv.backend()
        TokenLoader.reset()
        Steps.passwordLogin(phone, "abc12345")
        val cal = Calendar.getInstance()
        // Calendar.MONTH counts from 0. The same three values are used to read the step back, so
        // they only need to match each other.
        val (y, m, d) = Triple(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        StepStorage.putTodayStep(y, m, d, StepInfo(1234, System.currentTimeMillis()))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            // The phone in the package name keeps it unique among tests that share one backend.
            packageName = "com.example.clock$phone"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })

        UserCacheDataHelper.saveLocation(UploadGpsInfo(116.4, 39.9, System.currentTimeMillis()))
        SuperJobService.start(app, "force_check")
        runPendingJob()

        val info = backend.records(phone, "deviceInfo").single().asJsonObject
        assertEquals(1234, info.getAsJsonArray("stepList").single().asJsonObject.get("total").asInt)
        assertEquals(116.4, info.getAsJsonArray("gpsList").single().asJsonObject.get("longitude").asDouble, 0.0)
        val logos = backend.records(phone, "appLogo").single().asJsonArray
        assertTrue(logos.any { it.asJsonObject.get("packageName").asString == "com.example.clock$phone" })
        // After the upload, uploadTime equals updateTime; this is how the job marks the steps it
        // sent.
        val today = StepStorage.getTodayStep(y, m, d)!!
        assertEquals(today.updateTime, today.uploadTime)

        // A location goes up once: the next upload has none.
        SuperJobService.start(app, "force_check")
        runPendingJob()
        // Index 1 is the second upload. A missing gpsList and an empty one both count as 0.
        assertEquals(0, backend.records(phone, "deviceInfo")[1].asJsonObject.get("gpsList")?.asJsonArray?.size() ?: 0)

        // Logged out, the job sends nothing; stop cancels a pending start.
        AccountUtil.saveToken(null)
        SuperJobService.start(app, "power_changed", 30)
        runPendingJob()
        assertEquals(2, backend.records(phone, "deviceInfo").size)
        SuperJobService.stop(app)
        assertTrue(app.getSystemService(JobScheduler::class.java).allPendingJobs.isEmpty())
    }

    /** An app's battery use is a number under a locale with a decimal comma too. */
    @Test
    fun batteryUseIsANumberUnderACommaLocale() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        // The locale is put back in finally, so a failing assertion doesn't leave later tests
        // under a German locale.
        try {
            // 1.234 gives 1.23, with two decimal places, even where the locale writes a decimal
            // comma.
            assertEquals(1.23f, com.galderel.family.helper.battery.BatteryUtil.makemAhFloat(1.234), 0f)
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** The upload's triggers: BatteryReceiver's power events, a step change on the home tab; none once logged out. */
    @Test
    fun powerEventsAndAStepChangeOnHomeStartTheUploadUntilLoggedOut() {
        val jobs = app.getSystemService(JobScheduler::class.java)
        // The reason extra of the one pending job, or null when no job is pending.
        fun reason() = jobs.allPendingJobs.singleOrNull()?.extras?.getString("reason")
        Steps.loggedIn()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        TestEnv.await { reason() == "power_changed" }
        // A power change waits 30 s before the job may run.
        assertEquals(30_000L, jobs.allPendingJobs.single().minLatencyMillis)
        assertTrue(SpUtil.getLong("battery_power_disconnect", 0) > 0)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java)).apply { addSensor(sensor) }
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        App.get().stepAlive.check()
        for (reading in listOf(0f, 30f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(reading)).build())
        }
        TestEnv.await(advanceClock = true) { main.requireViewById<TextView>(R.id.stepCountTv).text == "30步" }
        main.binding.tabLayout.getTabAt(1)!!.select()
        // Cancels the pending power_changed job, so the reason awaited next can only come from
        // returning to the home tab.
        SuperJobService.stop(app)
        main.binding.tabLayout.getTabAt(0)!!.select()
        TestEnv.await { reason() == "force_info_step" }

        AccountUtil.saveToken(null)
        // A splash with no token; the wait below passes only once no job is pending.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestEnv.await(advanceClock = true) { reason() == null }
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // The condition is always true, so this is one idle of the main looper, which lets the
        // broadcast's receiver run before the check.
        TestEnv.await { true }
        assertNull(reason())
    }
}
