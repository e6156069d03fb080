package com.galderel.family.helper

import com.galderel.family.api.AppVersionInfo
import com.galderel.family.bean.AppUpdateEventChanged
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUpdateHelperTest {
    class Events {
        var count = 0

        @Subscribe
        fun onEvent(msg: AppUpdateEventChanged) {
            count++
        }
    }

    @Test
    fun aNewVersionIsKeptAndAnnounced() {
        val events = Events()
        EventBus.getDefault().register(events)
        AppUpdateHelper.notifyUpdate(true, AppVersionInfo(versionCode = 20240101, version = "V1.2.0", md5 = "ab12", apkObsKey = "apk/1"))
        EventBus.getDefault().unregister(events)
        assertEquals(1, events.count)
        assertTrue(AppUpdateHelper.hasUpdate())
        val kept = AppUpdateHelper.getAppVersionInfo()!!
        assertEquals(listOf<Any?>(20240101L, "V1.2.0", "ab12", "apk/1"), listOf(kept.versionCode, kept.version, kept.md5, kept.apkObsKey))

        AppUpdateHelper.notifyUpdate(false, kept)
        assertFalse(AppUpdateHelper.hasUpdate())
    }

    @Test
    fun aDownloadCountsAsRunningForFiveMinutes() {
        assertFalse(AppUpdateHelper.isDownloading())
        AppUpdateHelper.mDownloadingTime = System.currentTimeMillis() - 4 * 60 * 1000
        assertTrue(AppUpdateHelper.isDownloading())
        AppUpdateHelper.mDownloadingTime = System.currentTimeMillis() - 6 * 60 * 1000
        assertFalse(AppUpdateHelper.isDownloading())
        AppUpdateHelper.mDownloadingTime = 0
    }
}
