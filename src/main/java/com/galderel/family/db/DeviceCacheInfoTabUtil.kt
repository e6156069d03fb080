package com.galderel.family.db

import com.mellalia.basiclibrary.util._fromJson
import com.mellalia.basiclibrary.util._toJson
import com.galderel.family.api.AppUseSituation
import com.galderel.family.api.UploadGpsInfo

/**
 * Keeps device records in DeviceCacheInfoTab until they are uploaded; uploadTime stays 0 until
 * then.
 */
object DeviceCacheInfoTabUtil {
    const val TYPE_LOCATION = "location"
    const val TYPE_APP_USE = "app_use"

    private fun box() = AppDBManager.boxStore.boxFor(DeviceCacheInfoTab::class.java)

    fun saveLocation(gpsInfo: UploadGpsInfo) {
        save(TYPE_LOCATION, gpsInfo)
    }

    fun saveAppUseInfo(appUseSituation: AppUseSituation) {
        save(TYPE_APP_USE, appUseSituation)
    }

    private fun save(dataType: String, data: Any) {
        box().put(DeviceCacheInfoTab().also {
            it.dataType = dataType
            it.dataJson = _toJson(data)
            it.createTime = System.currentTimeMillis()
        })
    }

    fun getLocationNeedUpload(): List<UploadGpsInfo> = needUpload(TYPE_LOCATION)

    fun getAppUseInfoNeedUpload(): List<AppUseSituation> = needUpload(TYPE_APP_USE)

    private inline fun <reified T> needUpload(dataType: String): List<T> =
        box().query(DeviceCacheInfoTab_.dataType.equal(dataType).and(DeviceCacheInfoTab_.uploadTime.equal(0)))
            .build().use { query -> query.find().mapNotNull { _fromJson<T>(it.dataJson) } }

    /**
     * Marks the records made up to time as uploaded at that time.
     */
    fun setUploaded(time: Long) {
        val rows = box().query(DeviceCacheInfoTab_.uploadTime.equal(0).and(DeviceCacheInfoTab_.createTime.lessOrEqual(time)))
            .build().use { it.find() }
        rows.forEach { it.uploadTime = time }
        box().put(rows)
    }
}
