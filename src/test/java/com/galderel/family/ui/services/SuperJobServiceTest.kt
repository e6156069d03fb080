package com.galderel.family.ui.services

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.galderel.family.AccountUtil
import com.galderel.family.api.PassLoginReq
import com.galderel.family.api._api
import com.galderel.family.helper.TokenLoader
import com.galderel.family.helper.step.StepInfo
import com.galderel.family.helper.step.StepStorage
import com.galderel.family.testenv.TestEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * The background upload (J30): a scheduled job sends the device data and the app list to the
 * backend stand-in and marks the steps it sent.
 */
@RunWith(RobolectricTestRunner::class)
class SuperJobServiceTest {
    private val phone = "137" + (10_000_000..99_999_999).random()
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the pending job as the system would. */
    private fun runPendingJob(): SuperJobService {
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        val service = Robolectric.setupService(SuperJobService::class.java)
        val params = JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)
        if (service.onStartJob(params)) TestEnv.await { shadowOf(service).isJobFinished }
        return service
    }

    @Test
    fun uploadReachesTheBackendAndMarksTheSteps() {
        val backend = TestEnv.backend()
        TokenLoader.reset()
        backend.addUser(phone, "abc12345")
        val resp = _api().passLogin(PassLoginReq(phone, "abc12345")).call.execute().body()!!
        AccountUtil.saveToken(resp.entry!!.token)
        AccountUtil.saveUserInfo(resp.entry!!.user, false)
        val cal = Calendar.getInstance()
        val (y, m, d) = Triple(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        StepStorage.putTodayStep(y, m, d, StepInfo(1234, System.currentTimeMillis()))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.clock$phone"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })

        SuperJobService.start(app, "force_check")
        runPendingJob()

        val info = backend.records(phone, "deviceInfo").single().asJsonObject
        assertEquals(1234, info.getAsJsonArray("stepList").single().asJsonObject.get("total").asInt)
        val logos = backend.records(phone, "appLogo").single().asJsonArray
        assertTrue(logos.any { it.asJsonObject.get("packageName").asString == "com.example.clock$phone" })
        val today = StepStorage.getTodayStep(y, m, d)!!
        assertEquals(today.updateTime, today.uploadTime)

        // Logged out, the job sends nothing; stop cancels a pending start.
        AccountUtil.saveToken(null)
        SuperJobService.start(app, "power_changed", 30)
        runPendingJob()
        assertEquals(1, backend.records(phone, "deviceInfo").size)
        SuperJobService.stop(app)
        assertTrue(app.getSystemService(JobScheduler::class.java).allPendingJobs.isEmpty())
    }
}
