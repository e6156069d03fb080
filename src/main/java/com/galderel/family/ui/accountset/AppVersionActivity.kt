/*
 * Shows the installed version and, using the version info from AppUpdateHelper, either an update
 * button or a "no update" text, with a matching text for the TTS view. Tapping update first looks
 * for an earlier downloaded apk whose md5 matches the server's and installs it; otherwise it
 * starts a download into an external directory, asking for storage permission when no directory is
 * available. Hidden controls are also wired here: a tap counter on the log button flips the
 * logging flags in SpUtil, and a long press on the restart button ends the process. TTS playback
 * started here is stopped in onStop, keyed by simpleClassName.
 */
package com.galderel.family.ui.accountset

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.permissions.XXPermissions
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util.SpUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.AppVersionInfo
import com.galderel.family.databinding.ActivityAppVersionBinding
import com.galderel.family.helper.AppUpdateHelper
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.util.AppUtil
import com.galderel.family.util.FileUtil
import java.io.File

class AppVersionActivity : BaseNormalActivity<ActivityAppVersionBinding>() {

    private var count: Int = 1
    private var mAppVersionInfo: AppVersionInfo? = null

    override fun bindingView(): ActivityAppVersionBinding {
        return ActivityAppVersionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.str_title_update))

        // The versionName from the package manager is passed through AppUtil.getShowVersionName
        // before it fills the label's format slot.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val label = getString(R.string.str_update_version)
        val versionText = label.format(AppUtil.getShowVersionName(packageInfo.versionName))
        binding.tvVersion.text = versionText

        // Tapping the button repeatedly toggles logging: every 5th tap enables, every 10th disables
        binding.btnLog.setOnClickListener {
            // count starts at 1, so the 4th tap reaches 5 and enables logging, and the 9th reaches
            // 10 and disables it. Because onPause resets count to 0, after leaving and returning
            // the 5th tap enables.
            count++
            if (count % 10 == 0) {
                SpUtil.putBoolean("open_log", false)
                SpUtil.putBoolean("open_log_file", false)
                showToast("log close，please restart")
            } else if (count % 5 == 0) {
                SpUtil.putBoolean("open_log", true)
                SpUtil.putBoolean("open_log_file", true)
                showToast("log open，please restart")
            }
        }
        binding.btnRestartApp.setOnLongClickListener {

            showToast("close")
            // The exit runs 1500 ms after the toast is requested, so the toast is shown first. The
            // lambda's last value, postDelayed's Boolean, becomes the long-click result.
            ThreadUtils.getMainHandler().postDelayed({
                try {
                    System.exit(0)
                } catch (e: Exception) {
                    LogUtil.e("Utils", "错误：", e)
                }
            }, 1500)
        }

        binding.updateReadmeBt.setOnClickListener {
            startActivityExt(AppUpdateDescActivity::class.java)
        }
        mAppVersionInfo = AppUpdateHelper.getAppVersionInfo()
        val appVersionCode = AppUtils.getAppVersionCode()
        // With no version info the code falls back to 0, which is never above the installed code,
        // so the screen shows the no-update branch.
        val versionCode = mAppVersionInfo?.versionCode ?: 0L
        if (versionCode > appVersionCode) {
            binding.updateBt.visibility = View.VISIBLE
            binding.noUpdateTv.visibility = View.GONE
            val version = mAppVersionInfo?.version ?: ""
            val versionDesc = mAppVersionInfo?.versionDesc ?: ""
            val ttsText = getString(R.string.str_update_tip_tts).format(
                AppUtil.getShowVersionName(version),
                versionDesc
            )
            binding.ttsView.setTtsText(ttsText)
        } else {
            binding.updateBt.visibility = View.GONE
            binding.noUpdateTv.visibility = View.VISIBLE
            binding.ttsView.setTtsText(getString(R.string.str_update_tip_tts_no))
        }
        binding.updateBt.setOnClickListener {
            mAppVersionInfo?.let { checkDownload(it) }
        }
        // This check runs after the version branch, so an ongoing download overrides whatever that
        // branch showed and hides the update button.
        if (AppUpdateHelper.isDownloading()) {
            binding.noUpdateTv.text = getString(R.string.str_update_tip_downloading)
            binding.noUpdateTv.visibility = View.VISIBLE
            binding.updateBt.visibility = View.GONE
        }

        if (App.get().isAutoPlayTts) {
            binding.ttsView.playTtsToggle(simpleClassName)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen clears the hidden tap counter, so taps must be made in one visit.
        count = 0
    }

    override fun onStop() {
        super.onStop()
        XFTtsUtil.stopByActivity(simpleClassName)
    }

    private fun setUpdating(updating: Boolean) {
        binding.noUpdateTv.text = getString(R.string.str_update_tip_downloading)
        // false leaves the visibilities as they were; only true shows the text and hides the button.
        binding.noUpdateTv.visibility = if (updating) View.VISIBLE else binding.noUpdateTv.visibility
        binding.updateBt.visibility = if (updating) View.GONE else binding.updateBt.visibility
    }

    // Installs the previously downloaded apk if its md5 matches, otherwise downloads again
    private fun checkDownload(appInfo: AppVersionInfo) {
        // A null or empty path, a missing file or an md5 mismatch all fall through to a fresh
        // download.
        val lastDownloadApkPath = AppUpdateHelper.getLastDownloadApkPath()
        if (!TextUtils.isEmpty(lastDownloadApkPath)) {
            if (File(lastDownloadApkPath!!).exists()) {
                val fileMd5 = FileUtil.md5sum(lastDownloadApkPath)
                logger.d("fileMd5:$fileMd5")
                if (fileMd5 == appInfo.md5) {
                    AppUtil.install(App.get(), lastDownloadApkPath)
                    return
                }
            }
        }
        download(appInfo)
    }

    private fun download(appInfo: AppVersionInfo) {
        // The app's external cache directory is used first, and the external Downloads files
        // directory only when the cache directory is null.
        var externalCacheDir = App.get().externalCacheDir
        if (externalCacheDir == null) {
            val externalFilesDir = App.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            externalCacheDir = externalFilesDir
        }

        if (externalCacheDir != null) {
            AppUpdateHelper.startDownload(appInfo, externalCacheDir)
            setUpdating(true)
        } else {
            // This is reached only when both directories are null. If write permission is already
            // held, asking again cannot help, so an error toast is shown and the button stays.
            if (XXPermissions.isGranted(
                    this@AppVersionActivity, "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                val label = getString(R.string.str_download_err_file)
                val err = label.format()
                showToast(err)
                setUpdating(false)
                return
            }
            // Download is retried only when every requested permission is granted; a denial does
            // nothing. The retry sets the screen's state itself, as a failure keeps the button.
            XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .request { permissions, all ->
                    if (all) {
                        download(appInfo)
                    }
                }
        }
    }
}
