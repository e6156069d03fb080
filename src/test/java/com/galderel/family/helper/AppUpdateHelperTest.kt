/*
 * isDownloading holds for a stamp four minutes old and not for one six minutes old, so the window
 * closes between the two.
 */
package com.galderel.family.helper

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUpdateHelperTest {
    @Test
    fun aDownloadCountsAsRunningForFiveMinutes() {
        assertFalse(AppUpdateHelper.isDownloading())
        AppUpdateHelper.mDownloadingTime = System.currentTimeMillis() - 4 * 60 * 1000
        assertTrue(AppUpdateHelper.isDownloading())
        AppUpdateHelper.mDownloadingTime = System.currentTimeMillis() - 6 * 60 * 1000
        assertFalse(AppUpdateHelper.isDownloading())
        // Back to 0, which the first assert read as idle, so later tests see no download.
        AppUpdateHelper.mDownloadingTime = 0
    }
}
