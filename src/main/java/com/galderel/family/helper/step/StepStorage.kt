/*
 * Persists step data in the MMKV instance step_info_db. It keeps one StepInfo per day, keyed by
 * date, plus a single StepOffset under stepOffset. getStepListNeedUpload scans past days for
 * entries that were updated after their last upload.
 */
package com.galderel.family.helper.step

import android.text.format.DateUtils
import com.tencent.mmkv.MMKV
import java.util.Calendar

object StepStorage {
    fun getStorage(): MMKV? {
        return MMKV.mmkvWithID("step_info_db")
    }

    private fun getKey(year: Int, month: Int, day: Int): String {
        // The month is the zero-based Calendar.MONTH and nothing is padded, so year Y, month index
        // 0 and day 7 give ST_Y-0-7.
        return "ST_$year-$month-$day"
    }

    fun getTodayStep(year: Int, month: Int, day: Int): StepInfo? {
        return getStorage()?.decodeParcelable(getKey(year, month, day), StepInfo::class.java)
    }

    fun putTodayStep(year: Int, month: Int, day: Int, step: StepInfo) {
        getStorage()?.encode(getKey(year, month, day), step)
    }

    internal fun getLastStep(): StepOffset? {
        return getStorage()?.decodeParcelable("stepOffset", StepOffset::class.java)
    }

    internal fun saveLastStep(stepOffset: StepOffset) {
        getStorage()?.encode("stepOffset", stepOffset)
    }

    fun clear() {
        // Clears every day entry together with the saved offset.
        getStorage()?.clearAll()
    }

    fun getStepListNeedUpload(): MutableList<StepInfo> {
        val list = mutableListOf<StepInfo>()
        val cal = Calendar.getInstance()
        // 往前逐日检查 51 天
        for (i in 0..50) {
            // The time moves back before the first read, so today is skipped and the checked days
            // are the 51 days before it.
            cal.timeInMillis = cal.timeInMillis - DateUtils.DAY_IN_MILLIS
            val step = getTodayStep(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
            // A null uploadTime counts as 0, so any entry that was never uploaded is included.
            if (step != null && step.updateTime > (step.uploadTime ?: 0L)) {
                list.add(step)
            }
        }
        return list
    }
}
