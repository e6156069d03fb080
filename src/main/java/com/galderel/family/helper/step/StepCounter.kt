package com.galderel.family.helper.step

import java.util.Calendar

object StepCounter {

    private var lastStep: StepOffset? = null

    @Synchronized
    fun countTodayStep(step: Int, cal: Calendar): StepInfo {
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // On the first call, load the persisted baseline. If there is none, start it at the
        // current reading, so that first reading adds zero.
        if (lastStep == null) {
            lastStep = StepStorage.getLastStep() ?: StepOffset(
                year, month, day, step
            )
            StepStorage.saveLastStep(lastStep!!)
        }
        var lastStep = lastStep!!
        // The sensor total restarts from 0 at reboot. A lower reading resets the baseline to 0, so
        // the steps since the reboot count; a new day resets it to the reading.
        if (!lastStep.isSameDay(year, month, day) || lastStep.step > step) {
            lastStep = StepOffset(year, month, day, if (lastStep.step > step) 0 else step)
            StepCounter.lastStep = lastStep
            StepStorage.saveLastStep(lastStep)
        }
        var todayStep = StepStorage.getTodayStep(year, month, day)
        if (lastStep.step == step) {
            return todayStep ?: StepInfo(0, cal.timeInMillis)
        }
        // Example: stored 300, baseline 1000, reading 1050 gives 350 for today; the baseline then
        // moves to 1050.
        val curStepValue = (todayStep?.step ?: 0) + step - (lastStep.step)
        todayStep = StepInfo(curStepValue, cal.timeInMillis)
        StepStorage.putTodayStep(year, month, day, todayStep)

        lastStep.step = step
        StepStorage.saveLastStep(lastStep)
        return todayStep
    }
}
