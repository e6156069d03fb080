/*
 * Checks step counting against the cumulative step-counter sensor. StepCounter turns each raw
 * reading into the day's total, StepStorage keeps one StepInfo per year, zero-based month and day,
 * and StepHelper in once mode reports a single result from a reading or from storage. Storage is
 * cleared before every test, and the sensor tests run the main looper so StepHelper's delayed work
 * happens.
 */
package com.galderel.family.helper.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.text.format.DateUtils
import com.galderel.family.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StepRulesTest {
    /**
     * Taken from the Robolectric application, so its shadow can add sensors and deliver events.
     */
    private val sensorManager =
        App.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Keeps only the code and the step count from each callback.
     */
    private class Result(val code: Int, val step: Int)

    @Before
    fun clear() {
        StepStorage.clear()
    }

    /**
     * Fields cleared first, then set to 10:00 on that date; the month is zero-based, as in
     * Calendar.
     */
    private fun day(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day, 10, 0) }

    private fun stored(cal: Calendar) =
        StepStorage.getTodayStep(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])?.step

    @Test
    fun countsTheDeltaOfEachDayAndSurvivesAReboot() {
        val dayA = day(2031, 0, 5)
        // A new day takes its first reading as the baseline, adding nothing.
        assertEquals(0, StepCounter.countTodayStep(1000, dayA).step)
        // 1050 - 1000 = 50 over the day's first reading; 1080 then gives 80.
        assertEquals(50, StepCounter.countTodayStep(1050, dayA).step)
        assertEquals(80, StepCounter.countTodayStep(1080, dayA).step)
        // The sensor restarts from 0 after a reboot: the 20 steps since then count.
        assertEquals(100, StepCounter.countTodayStep(20, dayA).step)
        // After the reboot, 20 became the reference: 100 + (30 - 20) = 110.
        assertEquals(110, StepCounter.countTodayStep(30, dayA).step)
        val dayB = day(2031, 0, 6)
        // A new day takes 40 as its baseline, so 45 gives 5.
        assertEquals(0, StepCounter.countTodayStep(40, dayB).step)
        assertEquals(5, StepCounter.countTodayStep(45, dayB).step)
        // Stored under the zero-based month, day by day.
        assertEquals(110, StepStorage.getTodayStep(2031, 0, 5)?.step)
        assertEquals(5, stored(dayB))
    }

    @Test
    fun listsForUploadTheChangedDaysOfTheLast51Days() {
        val now = System.currentTimeMillis()
        fun put(daysAgo: Int, step: StepInfo) {
            // daysAgo * DAY_IN_MILLIS is a Long, so 52 days don't overflow.
            val cal = Calendar.getInstance().apply { timeInMillis = now - daysAgo * DateUtils.DAY_IN_MILLIS }
            StepStorage.putTodayStep(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], step)
        }
        put(0, StepInfo(1, now))
        put(1, StepInfo(2, now))
        // Days 2 and 3 hold the same two times in swapped order; only day 3, whose first time is
        // the newer, is listed.
        put(2, StepInfo(3, now - 10, now))
        put(3, StepInfo(4, now, now - 10))
        // 52 days back lies outside the window.
        put(52, StepInfo(5, now))
        // Only days 1 and 3 qualify; today's entry is not listed.
        assertEquals(listOf(2, 4), StepStorage.getStepListNeedUpload().map { it.step })
    }

    @Test
    fun onceReportsTheReadingCountedForTodayAndStops() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensorManager).addSensor(sensor)
        // A reading of 0 makes 0 today's baseline, so the sensor value 120 counts as 120 steps.
        StepCounter.countTodayStep(0, Calendar.getInstance())
        val results = mutableListOf<Result>()
        // true selects the once mode.
        val helper = StepHelper(true) { code, _, _, _, step -> results.add(Result(code, step.step)) }
        helper.start(App.get())
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(120f)).build()
        )
        // Six seconds is longer than the fallback delay the next test finds, yet only the one
        // result from the reading arrives.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(listOf(0 to 120), results.map { it.code to it.step })
        // The reading is stored for today as well as reported.
        assertEquals(120, stored(Calendar.getInstance()))
        // The helper has removed itself from the sensor after reporting.
        assertFalse(shadowOf(sensorManager).hasListener(helper))
    }

    @Test
    fun onceReportsTheStoredStepWhenNoReadingComesOrTheSensorFails() {
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val cal = Calendar.getInstance()
        StepStorage.putTodayStep(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], StepInfo(77, cal.timeInMillis))
        val results = mutableListOf<Result>()
        StepHelper(true) { code, _, _, _, step -> results.add(Result(code, step.step)) }
            .start(App.get())
        // Four seconds without a reading report nothing; the fifth second brings code 2 with the
        // stored 77.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(0, results.size)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(2 to 77), results.map { it.code to it.step })

        StepStorage.clear()
        // With registration failing, the helper reports -1 with step -1 during start, before any
        // looper time passes.
        shadowOf(sensorManager).setForceListenersToFail(true)
        results.clear()
        StepHelper(true) { code, _, _, _, step -> results.add(Result(code, step.step)) }
            .start(App.get())
        assertEquals(listOf(-1 to -1), results.map { it.code to it.step })
    }
}
