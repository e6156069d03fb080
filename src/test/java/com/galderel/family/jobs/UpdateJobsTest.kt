/*
 * Covers the update flow through AppUpdateHelper and the backend's latest-version record.
 * MainActivity's check starts AppUpdateActivity, and confirming downloads the APK and starts the
 * installer. AppVersionActivity shows or hides its update button and reinstalls a kept download,
 * and the changelog screens page through versions. Each test instance gets unique APK bytes so an
 * installed file can be matched to its own download. The `@After` method resets the backend
 * version and the helper's update flag, since both outlive a single test.
 */
package com.galderel.family.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galderel.family.R
import com.galderel.family.api.AppVersionInfo
import com.galderel.family.helper.AppUpdateHelper
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.AppUpdateActivity
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.accountset.AppUpdateDescActivity
import com.galderel.family.ui.accountset.AppUpdateDescDetailActivity
import com.galderel.family.ui.accountset.AppVersionActivity
import com.mellalia.basiclibrary.ui.refresh.RefreshLayout
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update check, the update prompt, the APK download and install, the changelog. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * `nanoTime` makes the bytes differ between tests, so a file from an earlier test never
     * matches.
     */
    private val apk = "apk-${System.nanoTime()}".toByteArray()
    init {
        // Runs once per test instance, before any activity hands out a FileProvider Uri.
        TestEnv.resetFileProviderRoots()
    }

    @After
    fun noNewerVersion() {
        // Other tests that open MainActivity should not meet an update prompt.
        TestEnv.backend().setLatestVersion(app.packageName, "V1.0.0.0", 1, "", 0, ByteArray(1))
        // Also clears the update offer held in AppUpdateHelper.
        AppUpdateHelper.notifyUpdate(false, AppVersionInfo())
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** The installer intent the app started: a FileProvider Uri of the kept download, whose bytes come back. */
    private fun installed(): ByteArray? {
        // Null when nothing was started yet, which keeps `awaitValue` polling.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("com.galderel.family.fileprovider", intent.data!!.authority)
        // The bytes are read from the helper's recorded download path rather than through the Uri.
        return File(AppUpdateHelper.getLastDownloadApkPath()!!).readBytes()
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedInstalledAndDescribed() {
        Steps.loggedIn()
        // Version code 20990101 is newer than the installed build, so MainActivity's check offers
        // an update.
        TestEnv.backend().setLatestVersion(app.packageName, "V1.2.0.20990101", 20990101, "更快", 0, apk)

        val main = open(MainActivity::class.java)
        val prompt = TestEnv.awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(AppUpdateActivity::class.java.name, prompt.component!!.className)
        val update = open(AppUpdateActivity::class.java, prompt)
        // The title drops the build suffix: "V1.2.0.20990101" shows as "V1.2.0".
        assertEquals("发现新版本\nV1.2.0", update.findViewById<TextView>(R.id.titleTv).text.toString())
        click(update, R.id.okBt)
        assertArrayEquals(apk, TestEnv.awaitValue { installed() })
        assertTrue(update.isFinishing)

        // About: the installed version, and the button that installs the kept download at once.
        val version = open(AppVersionActivity::class.java)
        assertEquals("当前版本：V1.1.0", version.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals(View.VISIBLE, version.findViewById<View>(R.id.updateBt).visibility)
        click(version, R.id.updateBt)
        // The kept download is installed at once, without awaiting a new download.
        assertArrayEquals(apk, installed())

        // The changelog lists the versions newest first; one opens in full.
        click(version, R.id.updateReadmeBt)
        val desc = open(AppUpdateDescActivity::class.java, shadowOf(version).nextStartedActivity)
        val list = desc.findViewById<RecyclerView>(R.id.dataRv)
        // Waits for the first row to be bound, then opens the newest version.
        TestEnv.awaitValue { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val detail = open(AppUpdateDescDetailActivity::class.java, shadowOf(desc).nextStartedActivity)
        assertEquals("更快", detail.findViewById<TextView>(R.id.descTv).text.toString())
    }

    @Test
    fun thePromptClosesWithoutAnApkAndBackLeavesTheAppOnlyWhenForced() {
        AppUpdateHelper.notifyUpdate(true, AppVersionInfo(versionCode = 20990101, md5 = "x"))
        // An offer with an md5 but no apkObsKey closes the prompt as soon as it opens.
        assertTrue(open(AppUpdateActivity::class.java).isFinishing)

        for (force in listOf(0, 1)) {
            AppUpdateHelper.notifyUpdate(true, AppVersionInfo(versionCode = 20990101, apkObsKey = "apk/x", forceUpdate = force))
            val below = open(AppVersionActivity::class.java)
            val prompt = open(AppUpdateActivity::class.java)
            prompt.onBackPressed()
            assertTrue(prompt.isFinishing)
            // Back closes the prompt either way; the activity below it finishes only when
            // forceUpdate is 1.
            assertEquals(force == 1, below.isFinishing)
        }
    }

    @Test
    fun aDownloadWhoseMd5DiffersIsFetchedAgain() {
        Steps.loggedIn()
        val v = TestEnv.backend().setLatestVersion(app.packageName, "V1.3.0.20990202", 20990202, "", 0, apk)
        // The offer carries the backend's real md5 and key, so only the kept file is wrong.
        AppUpdateHelper.notifyUpdate(true, AppVersionInfo(20990202, "V1.3.0.20990202", "", v["md5"].asString, v["apkObsKey"].asString))
        val stale = File(app.externalCacheDir, "app_update.apk").apply { writeBytes(ByteArray(3)) }
        // A 3-byte file recorded as the last download, whose md5 cannot match.
        MMKV.defaultMMKV()!!.putString("apk_download_path", stale.path)

        click(open(AppVersionActivity::class.java), R.id.updateBt)
        // Nothing is installed at once, since the mismatched file is fetched again first.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertArrayEquals(apk, TestEnv.awaitValue { installed() })
    }

    @Test
    fun theVersionScreenHidesTheButtonWithoutANewerVersionOrWhileDownloading() {
        // Version code 20230822 is not newer than the installed build, so the button stays hidden.
        AppUpdateHelper.notifyUpdate(false, AppVersionInfo(versionCode = 20230822))
        val same = open(AppVersionActivity::class.java)
        assertEquals(View.GONE, same.findViewById<View>(R.id.updateBt).visibility)

        AppUpdateHelper.notifyUpdate(true, AppVersionInfo(versionCode = 20990101, apkObsKey = "apk/x"))
        AppUpdateHelper.mDownloadingTime = System.currentTimeMillis()
        val busy = open(AppVersionActivity::class.java)
        // Reset right after opening, so only this screen sees a download in progress and later
        // tests do not.
        AppUpdateHelper.mDownloadingTime = 0
        assertEquals(View.GONE, busy.findViewById<View>(R.id.updateBt).visibility)
        assertEquals(app.getString(R.string.str_update_tip_downloading), busy.findViewById<TextView>(R.id.noUpdateTv).text.toString())
    }

    @Test
    fun theChangelogLoadsItsNextPageAtTheBottom() {
        Steps.loggedIn()
        // 21 versions: the first page holds 20, so one more has to be loaded.
        repeat(21) { TestEnv.backend().setLatestVersion(app.packageName, "V1.0.0.0", 1, "", 0, ByteArray(1)) }
        open(MainActivity::class.java)
        // The changelog needs the app id, which MainActivity's update check stores.
        TestEnv.await { AppUpdateHelper.getAppID() > 0 }
        val desc = open(AppUpdateDescActivity::class.java)
        val list = desc.findViewById<RecyclerView>(R.id.dataRv)
        TestEnv.await { list.adapter!!.itemCount == 20 }
        // Load-more is triggered on every poll, with the clock advancing, until the list grows
        // past 20.
        TestEnv.await(20_000, advanceClock = true) {
            desc.findViewById<RefreshLayout>(R.id.refreshLayout).autoLoadMore()
            list.adapter!!.itemCount > 20
        }
    }

    @Test
    fun theChangelogClosesWithoutAnAppIdAndItsDetailWithoutAVersion() {
        // With app id 0 the changelog finishes at once; the detail screen, opened with no version
        // extra, finishes too.
        AppUpdateHelper.saveAppId(0)
        assertTrue(open(AppUpdateDescActivity::class.java).isFinishing)
        assertTrue(open(AppUpdateDescDetailActivity::class.java).isFinishing)
    }
}
