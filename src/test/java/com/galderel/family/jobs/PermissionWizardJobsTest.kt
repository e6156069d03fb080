/*
 * Drives the permission wizard activity under Robolectric. Each test sets which permissions,
 * battery exemption and usage access are already granted, then opens the wizard from the intent
 * that MainActivity or a plain host activity started. It dismisses the intro dialog and answers
 * each system permission request by handing a result back to the activity. The helpers all read
 * the one `wizard` controller, so `open` must run before `answer`, `comeBack` or `panel`. The
 * tests check which permissions were asked together and in what order, and which settings screens
 * opened. They also check whether the wizard finishes with or without an intent back to
 * MainActivity carrying check_location.
 */
package com.galderel.family.jobs

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.AppPermissionRequestActivityV1
import com.galderel.family.ui.MainActivity
import com.mellalia.basiclibrary.util.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The permission wizard: each opening walks the permissions still missing, then returns to
 * the main screen to check the location.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionWizardJobsTest {
    /**
     * The same Application whose shadow later receives granted permissions, so the wizard's own
     * permission checks see what `answer` grants.
     */
    private val app = App.get()
    private lateinit var wizard: ActivityController<AppPermissionRequestActivityV1>
    /**
     * A getter rather than a stored value: after `open` replaces `wizard`, every helper reads the
     * newly built activity.
     */
    private val activity get() = wizard.get()
    /**
     * A bare activity used as the caller of `requestPermission` in tests that skip MainActivity;
     * the wizard intent it starts is read back from its shadow.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun open(intent: Intent) {
        // Fails on a wrong intent before an activity is built from it.
        assertEquals(AppPermissionRequestActivityV1::class.java.name, intent.component!!.className)
        wizard = Robolectric.buildActivity(AppPermissionRequestActivityV1::class.java, intent).setup()
        // The intro dialog may only appear once the main looper's clock moves, so it is polled
        // with the clock advancing; clicking okBt lets the wizard issue its first request.
        val intro = TestEnv.awaitValue(advanceClock = true) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        intro.requireViewById<View>(R.id.okBt).performClick()
    }

    /** Answers the system's permission dialog; [rationale] false after a denial means "don't ask again". */
    private fun answer(granted: Boolean, rationale: Boolean = false): List<String> {
        // Drains started activities until the first runtime-permission request, discarding any
        // others before it; if none was started, `first` throws.
        val request = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granted before the result is delivered, so a permission check made while handling the
        // result already sees the grant.
        if (granted) shadowOf(app).grantPermissions(*asked)
        // Set on both grant and denial, so a rationale flag left by an earlier call for the same
        // names is always overwritten.
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
        // One entry per asked name, all alike: two location names denied give [DENIED, DENIED].
        val results = IntArray(asked.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // The result uses the request-permissions extra keys, so the activity's permission
        // callback gets the names and results it asked for.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        // Returned in request order so tests can assert which permissions went out in one request.
        return asked.toList()
    }

    /** The user comes back from a system screen. */
    private fun comeBack() = wizard.pause().stop().restart().resume()

    private fun panel(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    /**
     * Battery exemption and usage access are always switched together; false sets the usage-stats
     * op to MODE_IGNORED rather than leaving it unset.
     */
    private fun allowBatteryAndUsage(allowed: Boolean = true) {
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, allowed)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
            app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    @Test
    fun theWizardWalksEachMissingStepAndReturnsToTheMainScreen() {
        Steps.loggedIn()
        SpUtil.putBoolean("flagHome", false)
        allowBatteryAndUsage(false)
        // MainActivity is what starts the wizard here, among possibly other activities.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Skips anything MainActivity started before the wizard intent.
        open(generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == AppPermissionRequestActivityV1::class.java.name })

        // Both location permissions go out in one request before activity recognition is asked on
        // its own.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), answer(true))
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), answer(true))
        // The battery prompt is waited for before the usage-access step shows.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(View.GONE, activity.binding.viewLayout.visibility)
        // The wizard moves on only after returning from the battery screen; the title checked next
        // is the usage-access step's.
        comeBack()
        assertEquals("使用情况访问权限", panel(R.id.titleTv))
        activity.binding.okBt.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Granted before coming back, so on resume the wizard finds nothing missing and leaves.
        allowBatteryAndUsage()
        comeBack()

        val back = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertEquals("check_location", back.getStringExtra("k_data"))
        assertTrue(activity.isFinishing)
        // With every permission and both settings allowed this returns true, whereas the other
        // tests see false while something is missing.
        assertTrue(AppPermissionRequestActivityV1.requestPermission(app))
    }

    @Test
    fun aLocationRefusedBeforeEndsTheNextOpeningAtOnce() {
        // Consent only, no login; only the location permissions are left missing.
        Steps.consent()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        allowBatteryAndUsage()
        assertFalse(AppPermissionRequestActivityV1.requestPermission(host))
        open(shadowOf(host).nextStartedActivity)
        // A location denial that still shows a rationale still ends the wizard with
        // check_location.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, answer(false, rationale = true).first())
        assertEquals("check_location", shadowOf(activity).nextStartedActivity.getStringExtra("k_data"))

        // Refused with a rationale to show: the next opening asks nothing and ends.
        assertFalse(AppPermissionRequestActivityV1.requestPermission(host))
        open(shadowOf(host).nextStartedActivity)
        // Collects everything the second opening started, so both the absence of a permission
        // request and the single intent can be checked.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.none { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS })
        assertEquals("check_location", started.single().getStringExtra("k_data"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anActivityRecognitionRefusedOnceIsAskedAgain() {
        Steps.consent()
        allowBatteryAndUsage()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // A rationale already set for activity recognition does not stop the wizard from asking
        // it.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION, true)
        assertFalse(AppPermissionRequestActivityV1.requestPermission(host))
        open(shadowOf(host).nextStartedActivity)
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), answer(true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPermanentDenialEndsOnTheSettingsSummary() {
        Steps.consent()
        allowBatteryAndUsage()
        AppPermissionRequestActivityV1.requestPermission(host)
        open(shadowOf(host).nextStartedActivity)
        // Two denials with no rationale (location, then activity recognition) leave both
        // permanently refused, which leads to the summary panel naming both.
        answer(false)
        answer(false)

        assertEquals("权限请求", panel(R.id.titleTv))
        assertTrue(panel(R.id.contentTv).contains("定位权限") && panel(R.id.contentTv).contains("身体活动权限"))
        activity.binding.okBt.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Drains the remaining started intents so the null check below only sees what coming back
        // starts.
        generateSequence { shadowOf(activity).nextStartedActivity }.count()
        comeBack()
        // Location still missing: the main screen is not asked to check it.
        assertTrue(activity.isFinishing)
        // Nothing started at all, not even MainActivity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
