/*
 * Shows a full-screen update prompt for the version info held by AppUpdateHelper, shows the
 * version and its description, and can read them aloud. On confirmation it either installs an
 * earlier download whose MD5 matches, or starts a new download into an external app directory and
 * closes. If the info or its apkObsKey is missing, the screen closes at once. The back, cancel and
 * close actions all go through onBackPressed, which first finishes every activity when the update
 * is forced. When no external directory is available, it asks for storage permissions and retries
 * the download.
 */
package com.galderel.family.ui

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mellalia.basiclibrary.ui.BaseBindingActivity
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.AppVersionInfo
import com.galderel.family.databinding.ActivityAppUpdateBinding
import com.galderel.family.helper.AppUpdateHelper
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.util.AppUtil
import com.galderel.family.util._isFastClick
import com.galderel.family.util.FileUtil
import java.io.File

class AppUpdateActivity : BaseBindingActivity<ActivityAppUpdateBinding>() {

    override fun useBaseUi(): Boolean {
        return false
    }

    override fun bindingView(): ActivityAppUpdateBinding {
        return ActivityAppUpdateBinding.inflate(layoutInflater)
    }

    /**
     * Kept as a field so onBackPressed can read forceUpdate; it stays null until onCreate stores
     * it.
     */
    private var mAppVersionInfo: AppVersionInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val appInfo = AppUpdateHelper.getAppVersionInfo()
        mAppVersionInfo = appInfo
        // Without an apkObsKey there is nothing to download, so the prompt is never shown.
        if (appInfo == null || appInfo.apkObsKey.isNullOrEmpty()) {
            finish()
            return
        }
        val version = appInfo.version ?: ""
        val versionDesc = appInfo.versionDesc ?: ""
        val showVersionName = AppUtil.getShowVersionName(version)
        // The TTS template takes the display version name, then the description, as its two format
        // arguments.
        val tts = String.format(
            getString(R.string.str_update_tip_tts), showVersionName, versionDesc
        )
        binding.ttsView.setTtsText(tts)
        binding.titleTv.text =
            "${getString(R.string.str_update_need_update)}\n${showVersionName}"
        binding.contentTv.text = versionDesc
        binding.cancelBt.setOnClickListener {
            if (_isFastClick()) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        binding.closeBt.setOnClickListener {
            if (_isFastClick()) {
                return@setOnClickListener
            }
            onBackPressed()
        }

        binding.okBt.setOnClickListener {
            if (_isFastClick()) return@setOnClickListener
            checkDownload(appInfo)
        }

        // Speech is started under this activity's simple class name, so onStop can stop exactly
        // this screen's playback.
        if (App.get().isAutoPlayTts) {
            binding.ttsView.playTtsToggle(simpleClassName)
        }
    }

    override fun onStop() {
        super.onStop()
        XFTtsUtil.stopByActivity(simpleClassName)
    }


    override fun onBackPressed() {
        // When forceUpdate is 1, leaving the prompt finishes all activities. Any other value, or
        // null info, only closes this screen.
        if (mAppVersionInfo?.forceUpdate == 1) {
            ActivityUtils.finishAllActivities()
        }
        super.onBackPressed()
    }


    private fun checkDownload(appInfo: AppVersionInfo) {
        // A stored APK is reused only if its path is non-empty, the file exists and its MD5 equals
        // appInfo.md5. Any miss, such as a deleted file or a partial download with a different
        // hash, falls through to a fresh download.
        val lastDownloadApkPath = AppUpdateHelper.getLastDownloadApkPath()
        if (!TextUtils.isEmpty(lastDownloadApkPath)) {
            val file = File(lastDownloadApkPath!!)
            if (file.exists()) {
                val fileMd5 = FileUtil.md5sum(lastDownloadApkPath)
                logger.d("fileMd5:$fileMd5")
                if (fileMd5 == appInfo.md5) {
                    AppUtil.install(context = App.get(), apkPath = lastDownloadApkPath)
                    return
                }
            }
        }
        download(appInfo)
    }

    private fun download(appInfo: AppVersionInfo) {
        // The external cache dir is preferred and the Downloads dir under external files is the
        // fallback. Both return null when external storage is unavailable.
        var path = App.get().externalCacheDir
        if (path == null) {
            path =
                App.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        }
        if (path != null) {
            // The helper runs the download, so this screen closes as soon as it is started.
            AppUpdateHelper.startDownload(appVersionInfo = appInfo, dir = path)
            finish()
        } else {
            // If the permission is already granted but still no directory exists, asking again
            // cannot help, so an error toast is shown and the screen closes.
            if (XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
                showToast(String.format(getString(R.string.str_download_err_file)))
                finish()
                return
            }
            XXPermissions.with(this)
                .permission(
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.READ_EXTERNAL_STORAGE
                )
                .request { _, all ->
                    if (all) {
                        download(appInfo)
                        finish()
                    }
                }
        }
    }
}
