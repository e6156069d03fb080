package com.galderel.family.ui.services

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.text.format.DateUtils
import com.mellalia.basiclibrary.util.ALogger
import com.mellalia.basiclibrary.util.DateUtil
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.AccountUtil
import com.galderel.family.api.AppUseSituation
import com.galderel.family.api.UpAppInfo
import com.galderel.family.api.UploadDeviceInfoReq
import com.galderel.family.api.UploadStepInfo
import com.galderel.family.api._api
import com.galderel.family.bean.DeviceAppInfo
import com.galderel.family.db.DeviceCacheInfoTabUtil
import com.galderel.family.helper.UserCacheDataHelper
import com.galderel.family.helper.step.StepInfo
import com.galderel.family.helper.step.StepStorage
import com.galderel.family.net.client._executeCall
import com.galderel.family.util.AppOpsManagerUtil
import com.galderel.family.util.AppWorkManager
import com.galderel.family.util.BatteryUtil
import com.galderel.family.util.BitmapUtil
import java.util.Calendar

/**
 * The background upload of device data: battery, the steps not yet uploaded, app usage and stored
 * locations go to uploadDeviceInfo; the installed-app list goes to uploadUserApp (when it changed),
 * and the apps the server lacks get their label and icon through uploadAppLogo.
 */
class SuperJobService : JobService() {
    private val logger = ALogger(javaClass.simpleName)

    override fun onStartJob(params: JobParameters): Boolean {
        logger.d("onStartJob:${params.extras.getString(KEY_REASON)}")
        if (!AccountUtil.isLogin()) return false
        AppWorkManager.thread {
            try {
                upload()
            } catch (e: Exception) {
                LogUtil.e("Utils", "错误：", e)
            }
            jobFinished(params, false)
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = false

    private fun upload() {
        saveAppUseInfo()
        // Cached entries created up to now are sent and then marked.
        val now = System.currentTimeMillis()
        val battery = BatteryUtil.getBatteryInfo()
        val steps = StepStorage.getStepListNeedUpload()
        val cal = Calendar.getInstance()
        StepStorage.getTodayStep(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
            ?.takeIf { it.updateTime > (it.uploadTime ?: 0L) }?.let { steps.add(it) }
        val req = UploadDeviceInfoReq().apply {
            electricQuantity = battery.first
            charge = if (battery.second < 0) null else battery.second == 1
            endTime = now
            stepList = steps.map { UploadStepInfo(it.step, DateUtil.formatDateUseNormal(it.updateTime)) }
            appUseSituationList = DeviceCacheInfoTabUtil.getAppUseInfoNeedUpload()
            gpsList = DeviceCacheInfoTabUtil.getLocationNeedUpload()
        }
        if (_api().uploadDeviceInfo(req)._executeCall().isSuccessful) {
            steps.forEach { markStepUploaded(it) }
            DeviceCacheInfoTabUtil.setUploaded(now)
        }
        uploadAppList()
    }

    /**
     * The stored day keeps any count made after the upload read it: only the uploaded
     * updateTime is recorded as uploaded.
     */
    private fun markStepUploaded(step: StepInfo) {
        val cal = Calendar.getInstance().apply { timeInMillis = step.updateTime }
        val y = cal[Calendar.YEAR]
        val m = cal[Calendar.MONTH]
        val d = cal[Calendar.DAY_OF_MONTH]
        StepStorage.getTodayStep(y, m, d)?.let {
            it.uploadTime = step.updateTime
            StepStorage.putTodayStep(y, m, d, it)
        }
    }

    /**
     * Foreground time per app since the last collection (at most one day back), from the usage
     * events; needs the usage-access permission.
     */
    private fun saveAppUseInfo() {
        if (!AppOpsManagerUtil.hasPermission(this, packageName)) return
        val end = System.currentTimeMillis()
        val start = UserCacheDataHelper.getLong(KEY_APP_USE_TIME, end - DateUtils.DAY_IN_MILLIS)
        val usm = getSystemService(UsageStatsManager::class.java) ?: return
        val events = usm.queryEvents(start, end)
        val resumed = HashMap<String, Long>()
        val useTime = LinkedHashMap<String, Long>()
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> resumed[event.packageName] = event.timeStamp
                UsageEvents.Event.ACTIVITY_PAUSED -> resumed.remove(event.packageName)?.let {
                    useTime[event.packageName] = (useTime[event.packageName] ?: 0L) + event.timeStamp - it
                }
            }
        }
        // An app still in the foreground counts up to now.
        resumed.forEach { (pkg, t) -> useTime[pkg] = (useTime[pkg] ?: 0L) + end - t }
        useTime.forEach { (pkg, time) ->
            UserCacheDataHelper.saveAppUseInfo(AppUseSituation(pkg, time, start, end))
        }
        UserCacheDataHelper.putLong(KEY_APP_USE_TIME, end)
    }

    private fun uploadAppList() {
        val apps = packageManager.getInstalledPackages(0).map { DeviceAppInfo(this, it) }
        val list = apps.map { UpAppInfo(it.packageName, it.versionCode ?: 0L, it.versionName ?: "", it.system) }
        val key = list.joinToString(",") { "${it.packageName}_${it.versionCode}" }.hashCode().toString()
        if (UserCacheDataHelper.getString(KEY_APP_LIST, "") == key) return
        val result = _api().uploadUserApp(list)._executeCall()
        if (!result.isSuccessful) return
        val lack = result.entry ?: emptyList()
        lack.forEach { rep ->
            val app = apps.firstOrNull { it.packageName == rep.packageName } ?: return@forEach
            rep.name = app.label
            rep.logo = try {
                BitmapUtil.bitmapToBase64(BitmapUtil.drawableToBitmap(app.getIcon(this)))
            } catch (e: Exception) {
                null
            }
        }
        if (lack.isEmpty() || _api().uploadAppLogo(lack)._executeCall().isSuccessful) {
            UserCacheDataHelper.putString(KEY_APP_LIST, key)
        }
    }

    companion object {
        private const val JOB_ID = 20230822
        private const val KEY_REASON = "reason"
        private const val KEY_APP_USE_TIME = "app_use_collect_time"
        private const val KEY_APP_LIST = "uploaded_app_list"

        @JvmStatic
        fun start(ctx: Context, reason: String) {
            start(ctx, reason, 0)
        }

        /**
         * A later start replaces a pending one, so e.g. a burst of power changes uploads once.
         */
        @JvmStatic
        fun start(ctx: Context, reason: String, delaySec: Int) {
            val job = JobInfo.Builder(JOB_ID, ComponentName(ctx, SuperJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(delaySec * 1000L)
                .setExtras(PersistableBundle().apply { putString(KEY_REASON, reason) })
                .build()
            ctx.getSystemService(JobScheduler::class.java)?.schedule(job)
        }

        @JvmStatic
        fun stop(ctx: Context) {
            ctx.getSystemService(JobScheduler::class.java)?.cancel(JOB_ID)
        }
    }
}
