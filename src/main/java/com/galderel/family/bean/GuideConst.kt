/*
 * Numbers the onboarding guide steps from GUIDE_START (0) to GUIDE_STEP_LAST (8), and picks each
 * step's string array. getStepStrings reads resources through App.get(), so the application
 * instance must already exist.
 */
package com.galderel.family.bean

import com.galderel.family.App
import com.galderel.family.R

object GuideConst {

    /**
     * 引导完成
     */
    const val GUIDE_STEP_LAST = 8

    const val GUIDE_STEP_1 = 1

    const val GUIDE_STEP_2 = 2

    const val GUIDE_STEP_3 = 3

    const val GUIDE_STEP_4 = 4

    const val GUIDE_STEP_5 = 5

    /**
     * 启动引导
     */
    const val GUIDE_START = 0

    const val GUIDE_STEP_6 = 6

    const val GUIDE_STEP_7 = 7

    @JvmStatic
    fun getStepStrings(step: Int) = when (step) {
        GUIDE_STEP_1 -> App.get().resources.getStringArray(R.array.guide_step_1)
        GUIDE_STEP_2 -> App.get().resources.getStringArray(R.array.guide_step_2)
        GUIDE_STEP_3 -> App.get().resources.getStringArray(R.array.guide_step_3)
        GUIDE_STEP_4 -> App.get().resources.getStringArray(R.array.guide_step_4)
        GUIDE_STEP_5 -> App.get().resources.getStringArray(R.array.guide_step_5)
        GUIDE_STEP_6 -> App.get().resources.getStringArray(R.array.guide_step_6)
        GUIDE_STEP_7 -> App.get().resources.getStringArray(R.array.guide_step_7)
        else -> App.get().resources.getStringArray(R.array.guide_step_8)
    }



}
