/*
 * Tracks whether an app update is available, keeps the latest version info and the downloaded APK
 * path in the default MMKV store, and downloads and installs the APK. notifyUpdate sets the
 * in-memory flag, stores the info as JSON and posts AppUpdateEventChanged, so listeners can
 * re-read the state through hasUpdate and getAppVersionInfo. startDownload works on a background
 * thread. It requests a download URL for the version's apkObsKey and sets mDownloadingTime, which
 * makes isDownloading report true. When the download succeeds, it saves the file path and starts
 * installation.
 */
package com.galderel.family.helper

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.mellalia.basiclibrary.util.GsonExt
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util._toJson
import com.tencent.mmkv.MMKV
import com.galderel.family.App
import com.galderel.family.api.AppVersionInfo
import com.galderel.family.bean.AppUpdateEventChanged
import com.galderel.family.api._api
import com.galderel.family.net.client.ApiClient
import com.galderel.family.net.client._executeCall
import com.galderel.family.util.AppUtil
import java.io.File
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus

object AppUpdateHelper {
    /**
     * Held only in memory, so it is false after a process restart even when stored version info
     * remains.
     */
    private var update = false
    fun notifyUpdate(update: Boolean, appVersionInfo: AppVersionInfo) {
        AppUpdateHelper.update = update
        val kv = MMKV.defaultMMKV()
        // Replaces any earlier stored info; if no MMKV instance is returned, the info is not
        // stored.
        kv?.putString(KEY_APP_VERSION_INFO, _toJson(appVersionInfo))
        EventBus.getDefault().post(AppUpdateEventChanged())
    }

    fun hasUpdate(): Boolean {
        return update
    }

    private const val KEY_APP_VERSION_INFO = "app_update_version_info"
    private const val KEY_APK_DOWNLOAD_PATH = "apk_download_path"

    /**
     * Start time of the running download in milliseconds; 0 when idle.
     */
    internal var mDownloadingTime: Long = 0

    fun isDownloading(): Boolean {
        val time = System.currentTimeMillis()
        // True for five minutes after the start stamp, and abs also counts a stamp in the future;
        // with the idle value 0 this is false for any current clock.
        return Math.abs(time - mDownloadingTime) < 5 * 60 * 1000
    }

    fun getAppVersionInfo(): AppVersionInfo? {
        val kv = MMKV.defaultMMKV()
        val json = kv?.getString(KEY_APP_VERSION_INFO, "")
        // A missing or empty entry returns null, and a parse error is logged and also gives null.
        if (!TextUtils.isEmpty(json)) {
            var info: AppVersionInfo? = null
            if (json != null) {
                try {
                    info = GsonExt.gson.fromJson(json, object : TypeToken<AppVersionInfo>() {}.type)
                } catch (e: Exception) {
                    LogUtil.d("err", "_fromJson:$e")
                }
            }
            return info
        }
        return null
    }

    fun getLastDownloadApkPath(): String? {
        val kv = MMKV.defaultMMKV()
        // Returns "" rather than null when no path was saved, so callers must check for empty.
        return kv?.getString(KEY_APK_DOWNLOAD_PATH, "")
    }

    fun startDownload(appVersionInfo: AppVersionInfo, dir: File) {
        thread {
            // A null apkObsKey is sent as an empty string in both arguments.
            val call = _api().getObsUrl(appVersionInfo.apkObsKey ?: "", appVersionInfo.apkObsKey ?: "")
            val result = _executeCall(call)
            // If the call fails or returns an empty URL, nothing happens and no download stamp is
            // set.
            if (result.isSuccessful() && !result.entry.isNullOrEmpty()) {
                // The file name is fixed, so each download overwrites the previous APK in dir.
                val saveFile = File(dir.absolutePath, "app_update.apk")
                mDownloadingTime = System.currentTimeMillis()
                ApiClient.download(result.entry?:"",
                    result.entry?:"",
                    saveFile.absolutePath,
                    onProgress = { progress, current, total ->
                        LogUtil.d("UpdateHelper", "${progress},${current},${total}")
                    }) { id, success, code, filePath, error ->
                    mDownloadingTime = 0
                    // The stamp is cleared before this check, so a failed download also ends
                    // isDownloading; only a success records the path and starts installation.
                    if (success) {
                        val kv = MMKV.defaultMMKV()
                        kv?.putString(KEY_APK_DOWNLOAD_PATH, filePath)
                        LogUtil.d("UpdateHelper", "${success},${filePath}")
                        AppUtil.install(App.get(), filePath)
                    }
                }
            }
        }
    }

    private const val KEY_APK_ID = "apk_app_id"
    fun getAppID():Long{
        val kv = MMKV.defaultMMKV()
        // Gives 0 when no id was saved or no MMKV instance is available.
        return kv?.getLong(KEY_APK_ID, 0)?: 0
    }
    fun saveAppId(id:Long){
        val kv = MMKV.defaultMMKV()
        kv?.putLong(KEY_APK_ID,id)
    }
}
