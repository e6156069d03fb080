/*
 * Checks base-library helpers against fixed inputs: AppFontSizeUtil's levels, DateUtil's parsing
 * and day counting, and the VerticalTextView, TimePickerDialog and SelectView widgets. The test
 * that changes the default time zone puts it back in finally. SelectView is measured and laid out
 * by hand after each change, because RecyclerView creates and binds view holders only during
 * layout.
 */
package com.mellalia.basiclibrary

import android.view.View
import com.mellalia.basiclibrary.ui.view.VerticalTextView
import com.mellalia.basiclibrary.util.AppFontSizeUtil
import com.mellalia.basiclibrary.util.DateUtil
import com.mellalia.basiclibrary.widget.SelectView
import com.mellalia.basiclibrary.widget.date.TimePickerDialog
import com.mellalia.basiclibrary.widget.wheelview.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Base-library rules the app's jobs rest on: the font-size levels of the text-size screen, the
 * server's date format and the day rules of the step history, and the base library's views.
 */
@RunWith(RobolectricTestRunner::class)
class BaseLibRulesTest {

    @Test
    fun aFontLevelIsKeptAndTheSystemLevelFollowsTheSystem() {
        // Set before init; it is read back below as the scale of LEVEL_SYSTEM.
        AppFontSizeUtil.systemDefaultScale = 1.15f
        AppFontSizeUtil.saveFontScale(3)
        AppFontSizeUtil.init()
        assertEquals(3, AppFontSizeUtil.getLevel())
        assertEquals(1.2f, AppFontSizeUtil.getCurrentFontScale())
        assertEquals("超大", AppFontSizeUtil.getLevelText(3))

        // LEVEL_SYSTEM turns the app's own font off, so the current scale falls back to
        // systemDefaultScale.
        AppFontSizeUtil.saveFontScale(AppFontSizeUtil.LEVEL_SYSTEM)
        assertFalse(AppFontSizeUtil.isAppFont())
        assertEquals(1.15f, AppFontSizeUtil.getCurrentFontScale())
    }

    @Test
    fun serverTimesParseAndDaysFollowLocalMidnight() {
        val date = DateUtil.parseDateUseNormal("2024-02-28 23:30:00")!!
        assertEquals("2024-02-28 23:30:00", DateUtil.formatDateUseNormal(date))
        // A string outside the normal pattern gives null, not an exception.
        assertNull(DateUtil.parseDateUseNormal("2024/02/28"))

        val lateEvening = date.time
        val nextMorning = DateUtil.parseDateUseNormal("2024-02-29 00:10:00")!!
        // The two times are forty minutes apart but on either side of local midnight.
        assertFalse(DateUtil.isSameDayOfMillis(lateEvening, nextMorning.time))
        // 23 hours earlier is 00:30 on the same day.
        assertTrue(DateUtil.isSameDayOfMillis(lateEvening, lateEvening - 23 * DateUtil.HOUR))
        // From 23:30 on the 28th to just after midnight on the 1st is about 24.5 hours, yet the
        // count is 2. Days are counted by calendar date, and 2024 has a 29th.
        assertEquals(2, DateUtil.daysBetween(date, DateUtil.parseDateUseNormal("2024-03-01 00:00:01")!!))
        // Leading zeros of month and day are dropped, and so is the time.
        assertEquals("2024-2-8", DateUtil.changeDateStr1("2024-02-08 10:00:00"))
    }

    @Test
    fun dayCountsSpanTheSpringClockChange() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            val day = SimpleDateFormat("yyyy-MM-dd")
            // In Berlin this span includes the night the clocks go forward, so it lasts 47 hours.
            // Dividing by 24 hours would give 1; counting calendar days gives 2.
            assertEquals(2, DateUtil.daysBetween(day.parse("2024-03-30")!!, day.parse("2024-04-01")!!))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun viewsShowTheirDataOnce() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("", VerticalTextView(app).apply { text = null }.text.toString())

        TimePickerDialog(app, "08:35").build().build().show() // built twice: still six minute slots
        val minutes = ShadowDialog.getLatestDialog().findViewById<WheelView>(R.id.wvMinute)
        minutes.setCurrentIndex(6)
        assertEquals("50", minutes.currentItem)
    }

    @Test
    fun aSelectViewKeepsOneSingleChoiceAndTracksItsPicks() {
        val sv = SelectView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
            .addAttribute(R.attr.itemLayout, "@layout/select_item").build())
        val spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        // An exact 800×800 measure and layout makes the RecyclerView bind the rows that
        // findViewHolderForAdapterPosition looks up.
        fun lay() = sv.run { measure(spec, spec); layout(0, 0, 800, 800) }
        fun tap(i: Int) = (sv.findViewHolderForAdapterPosition(i) as SelectView.RvAdapter.NormalViewHolder).textView.performClick().also { lay() }
        fun picked() = (sv.adapter as SelectView.RvAdapter).data.filter { it.isSelect }.map { it.content }
        sv.setData(listOf("a", "b", "c")); lay()
        sv.setData(listOf("p", "q")); lay() // fewer rows than before
        tap(0); sv.setData(listOf("p", "q", "r")); lay()
        // The pick of p doesn't survive new data, so no single choice is left.
        assertNull(sv.getSingleSelectItemData())
        // A second tap on the same row takes the pick off again.
        tap(1); tap(1)
        assertNull(sv.getSingleSelectItemData())
        sv.setSingleSelectItem(0); sv.setSingleSelectItem("q")
        // Picking q after index 0 leaves only q, since single choice keeps one pick.
        assertEquals(listOf("q"), picked())
        sv.setSingleSelectItem(2)
        assertEquals(listOf("r"), picked())
        sv.resetStatus()
        assertNull(sv.getSingleSelectItemData())
        // In MULTI both taps stay picked, and resetItemUnSelect(0) unpicks p alone.
        sv.setType(SelectView.MULTI); tap(0); tap(1); sv.resetItemUnSelect(0)
        assertEquals(listOf("q"), sv.getMultiSelectItemData())
    }
}
