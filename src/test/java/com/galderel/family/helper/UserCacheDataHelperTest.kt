package com.galderel.family.helper

import com.galderel.family.api.AppUseSituation
import com.galderel.family.api.UploadGpsInfo
import com.galderel.family.db.AppDBManager
import com.galderel.family.db.DeviceCacheInfoTab
import com.galderel.family.db.DeviceCacheInfoTabUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCacheDataHelperTest {

    @Test
    fun savedLocationsAndAppUseWaitForUploadUntilMarked() {
        AppDBManager.boxStore.boxFor(DeviceCacheInfoTab::class.java).removeAll()
        UserCacheDataHelper.saveLocation(UploadGpsInfo(116.4, 39.9, 1_700_000_000_000))
        UserCacheDataHelper.saveAppUseInfo(AppUseSituation("com.example.clock", 60_000, 1_700_000_000_000, 1_700_000_060_000))

        assertEquals(listOf(116.4 to 39.9), DeviceCacheInfoTabUtil.getLocationNeedUpload().map { it.longitude to it.latitude })
        assertEquals(listOf("com.example.clock" to 60_000L), DeviceCacheInfoTabUtil.getAppUseInfoNeedUpload().map { it.packageName to it.useTime })

        DeviceCacheInfoTabUtil.setUploaded(System.currentTimeMillis())
        Thread.sleep(2)
        UserCacheDataHelper.saveLocation(UploadGpsInfo(121.5, 31.2, 1_700_000_100_000))
        assertEquals(listOf(121.5 to 31.2), DeviceCacheInfoTabUtil.getLocationNeedUpload().map { it.longitude to it.latitude })
        assertEquals(0, DeviceCacheInfoTabUtil.getAppUseInfoNeedUpload().size)
    }
}
