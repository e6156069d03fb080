package com.mellalia.basiclibrary

import com.mellalia.basiclibrary.util.AppFontSizeUtil
import com.mellalia.basiclibrary.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * Base-library rules the app's jobs rest on: the font-size levels of the text-size screen, the
 * server's date format and the day rules of the step history.
 */
@RunWith(RobolectricTestRunner::class)
class BaseLibRulesTest {

    @Test
    fun aFontLevelIsKeptAndTheSystemLevelFollowsTheSystem() {
        AppFontSizeUtil.systemDefaultScale = 1.15f
        AppFontSizeUtil.saveFontScale(3)
        AppFontSizeUtil.init()
        assertEquals(3, AppFontSizeUtil.getLevel())
        assertEquals(1.2f, AppFontSizeUtil.getCurrentFontScale())
        assertEquals("超大", AppFontSizeUtil.getLevelText(3))

        AppFontSizeUtil.saveFontScale(AppFontSizeUtil.LEVEL_SYSTEM)
        assertFalse(AppFontSizeUtil.isAppFont())
        assertEquals(1.15f, AppFontSizeUtil.getCurrentFontScale())
    }

    @Test
    fun serverTimesParseAndDaysFollowLocalMidnight() {
        val date = DateUtil.parseDateUseNormal("2024-02-28 23:30:00")!!
        assertEquals("2024-02-28 23:30:00", DateUtil.formatDateUseNormal(date))
        assertNull(DateUtil.parseDateUseNormal("2024/02/28"))

        val lateEvening = date.time
        val nextMorning = DateUtil.parseDateUseNormal("2024-02-29 00:10:00")!!
        assertFalse(DateUtil.isSameDayOfMillis(lateEvening, nextMorning.time))
        assertTrue(DateUtil.isSameDayOfMillis(lateEvening, lateEvening - 23 * DateUtil.HOUR))
        assertEquals(2, DateUtil.daysBetween(date, DateUtil.parseDateUseNormal("2024-03-01 00:00:01")!!))
        assertEquals("2024-2-8", DateUtil.changeDateStr1("2024-02-08 10:00:00"))
    }
}
