/*
 * Keeps per-user data in an MMKV store named USER_CACHE_DATA and reloads the user's step history
 * from the server. userChanged runs on a worker thread under mLockTag. When the uid differs from
 * the last one, it clears step storage and the user's database data. It then resets the store,
 * records the uid and login time, and starts syncUserDataInfo, whose download runs on another
 * thread and writes each day's total into StepStorage. isStepSyncing stays true while userChanged
 * holds its flag, and afterwards until a download has stored a sync time later than the login
 * time. The remaining members are plain key–value accessors on the same store, a file cache for
 * one image string, and delegates to DeviceCacheInfoTabUtil.
 */
package com.galderel.family.helper

import android.content.Context
import com.mellalia.basiclibrary.util.ALogger
import com.mellalia.basiclibrary.util.DateUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.tencent.mmkv.MMKV
import com.galderel.family.api.AppUseSituation
import com.galderel.family.api.UploadGpsInfo
import com.galderel.family.api._api
import com.galderel.family.db.AppDBManager
import com.galderel.family.db.DeviceCacheInfoTabUtil
import com.galderel.family.helper.step.StepInfo
import com.galderel.family.helper.step.StepStorage
import com.galderel.family.net.client._executeCall
import com.galderel.family.util.AppWorkManager
import java.io.File
import java.util.Calendar
import kotlin.math.abs

/**
 * 用户缓存数据
 */
object UserCacheDataHelper {

    private const val KEY_LAST_LOGIN_UID = "last_login_uid"
    private const val KEY_LAST_LOGIN_TIME = "last_login_time"
    private const val KEY_LAST_SYNC_STEP_TIME = "last_sync_step_time"
    private val logger: ALogger = ALogger(this::class.java.simpleName)
    private var mLockTag = "lock"
    /**
     * Non-zero only while userChanged is inside its locked block; read under the same lock by
     * isSyncUserData.
     */
    private var mSyncDataTime: Long = 0

    private fun getStorage(): MMKV {
        return MMKV.mmkvWithID("USER_CACHE_DATA")!!
    }

    fun isSyncUserData(): Boolean {
        synchronized(mLockTag) {
            return mSyncDataTime > 0L
        }
    }

    @JvmStatic
    fun userChanged(uid: String, callback: (() -> Unit)?) {
        AppWorkManager.thread {
            synchronized(mLockTag) {
                mSyncDataTime = System.currentTimeMillis()
                val lastLoginUid = getStorage().getString(KEY_LAST_LOGIN_UID, "")
                // The same uid keeps step storage and database rows; a different uid, or the first
                // login when nothing was stored, wipes them.
                if (uid != lastLoginUid) {
                    StepStorage.clear()
                    AppDBManager.clearUserInfo()
                }
                // clearAll also drops values written through putString/putLong, so those never
                // survive a login.
                getStorage().clearAll()
                getStorage().putString(KEY_LAST_LOGIN_UID, uid)
                getStorage().putLong(KEY_LAST_LOGIN_TIME, mSyncDataTime)
                // Login time and last step sync are set equal, so isStepSyncing reports true until
                // a successful download writes a later time.
                getStorage().putLong(KEY_LAST_SYNC_STEP_TIME, mSyncDataTime)
                syncUserDataInfo()
                // Reset right after syncUserDataInfo returns, which only schedules the download,
                // so isSyncUserData is false while the download may still be running.
                mSyncDataTime = 0L
                // The callback is handed to AppWorkManager.post rather than invoked directly on
                // this worker thread.
                AppWorkManager.post {
                    callback?.invoke()
                }
            }

        }
    }

    // 是否正在同步步数
    @JvmStatic
    fun isStepSyncing(): Boolean {
        if (isSyncUserData()) {
            return true
        }
        val lastLoginTime = getStorage().getLong(KEY_LAST_LOGIN_TIME, 0)
        //没同步过，同步
        val lastSyncStep = getStorage().getLong(KEY_LAST_SYNC_STEP_TIME, 0)
        // Example: after userChanged both keys hold the same time T, so T <= T starts another sync
        // attempt (dropped within a minute of the last) and reports syncing.
        if (lastSyncStep <= lastLoginTime) {
            syncUserDataInfo()
            return true
        }
        return false
    }

    // 下载服务器步数
    @Volatile
    private var mSyncUserDataInfoTime = 0L

    @Synchronized
    private fun syncUserDataInfo() {
        // 距离上次，超过1分钟
        if (abs(System.currentTimeMillis() - mSyncUserDataInfoTime) < 60000) {
            logger.d("数据同步中")
            return
        }
        mSyncUserDataInfoTime = System.currentTimeMillis()
        AppWorkManager.thread {
            var result = _executeCall(_api().getStepList())
            if (!result.isSuccessful) {
                // One retry after a 2 s pause; if both fail the sync time is left unchanged, so
                // isStepSyncing keeps asking for a sync.
                Thread.sleep(2000)
                result = _executeCall(_api().getStepList())
            }
            if (result.isSuccessful) {
                val calendar = Calendar.getInstance()
                logger.d("sync step start:${result.entry}")
                val syncStart = System.currentTimeMillis()
                result.entry?.forEach {
                    try {
                        // A null parse throws on !! and, like any failure for one entry, only
                        // skips that entry.
                        val date = DateUtil.parseDateUseNormal(it.uploadDate)!!
                        calendar.clear()
                        calendar.timeInMillis = date.time
                        val year = calendar.get(Calendar.YEAR)
                        // Calendar.MONTH is zero-based, so StepStorage receives the zero-based
                        // month (March gives 2) and the log adds 1.
                        val month = calendar.get(Calendar.MONTH)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        StepStorage.putTodayStep(
                            year, month, day, StepInfo(
                                it.total, date.time, date.time
                            )
                        )
                        logger.d("$year-${month + 1}-$day,${it.total},${date.time},${it.uploadDate}")
                    } catch (e: Exception) {
                        LogUtil.e("Utils", "错误：", e)
                    }
                }
                logger.d("sync step end")
                // Written only after a successful list, which makes isStepSyncing return false
                // from then on.
                getStorage().putLong(KEY_LAST_SYNC_STEP_TIME, System.currentTimeMillis())
            }
            mSyncUserDataInfoTime = 0L
        }
    }


    // 图片缓存
    fun saveImageToCache(context: Context, imageStr: String) {
        try {
            // Fixed file name, so each save overwrites the previous image string.
            val file = File(context.cacheDir, "cacheImage_qr_addfriend.txt")
            file.createNewFile()
            file.writeText(imageStr)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    /**
     * Returns null when the file is missing or reading fails.
     */
    fun readImageFromCache(context: Context): String? {
        try {
            val file = File(context.cacheDir, "cacheImage_qr_addfriend.txt")
            if (file.exists()) {
                return file.readText()
            }
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return null
    }

    // 通用 存取
    fun putString(key: String, data: String?) {
        getStorage().putString(key, data)
    }

    fun getString(key: String, defaultValue: String): String {
        // Falls back to defaultValue if the store returns null.
        return getStorage().getString(key, defaultValue) ?: defaultValue
    }

    fun putLong(key: String, data: Long) {
        getStorage().putLong(key, data)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return getStorage().getLong(key, defaultValue)
    }

    // 通用 存取 end

    fun saveLocation(gpsInfo: UploadGpsInfo) {
        // Delegates to DeviceCacheInfoTabUtil; nothing is kept in this MMKV store.
        DeviceCacheInfoTabUtil.saveLocation(gpsInfo)
    }


    fun saveAppUseInfo(appUseSituation: AppUseSituation) {
        DeviceCacheInfoTabUtil.saveAppUseInfo(appUseSituation)
    }
}
