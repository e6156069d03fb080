/*
 * Listens to the system step-counter sensor, feeds its cumulative readings into StepCounter, and
 * reports today's stored total through the callback as code, year, month, day and StepInfo. With
 * once set, it takes the first reading, reports it with code 0 and tears down. If no reading comes
 * within 5 seconds it reports the stored value with code 2, and a failed registration reports -1.
 * Without once it stays registered and throttles, counting and reporting at most one burst per
 * 2-second window until finish() calls destroy().
 */
package com.galderel.family.helper.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mellalia.basiclibrary.util.ALogger
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.App
import com.galderel.family.helper.WakeLockHelper
import java.util.Calendar
import kotlin.math.abs

class StepHelper(val once: Boolean, private var callback: ((code: Int, year: Int, month: Int, day: Int, step: StepInfo) -> Unit)?) : SensorEventListener2 {

    private val logger = ALogger(this::class.java.simpleName)

    private var mHandler: Handler? = null
    private var mFinished: Boolean = false

    /**
     * 10_000000 is 10,000,000 microseconds, which is 10 seconds of allowed batching.
     */
    private val BATCH_LATENCY_10s = 10_000000
    private val BATCH_LATENCY_5s = 5_000000
    private var mSensorManager: SensorManager? = null
    /**
     * Start time of the pending 2-second window, or 0 when no timer is pending.
     */
    private var mWaitStartAtTime = 0L
    /**
     * Latest raw reading held for the pending timer; it is set to null once counted so the same
     * reading is not counted twice.
     */
    private var mLastStep: Int? = null
    private var mLastCal: Calendar? = null

    fun start(context: Context) {
        mHandler = Handler(Looper.getMainLooper())
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val defaultSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val register = mSensorManager?.registerListener(
            this,
            defaultSensor,
            if (once) SensorManager.SENSOR_DELAY_FASTEST else SensorManager.SENSOR_DELAY_NORMAL,
            if (once) 1000 else BATCH_LATENCY_10s// 最大批处理延时，单位微秒
        )
        // register is null when there is no SensorManager, so that case also reports -1.
        if (true == register) {
            logger.d("step start:$once")
            if (once) {
                // Fallback for once mode: with no event in 5 seconds, the stored total is reported
                // and callbackCurrent destroys the helper.
                mHandler?.postDelayed({
                    callbackCurrent(2)
                }, 5000)
            }
        } else {
            callbackCurrent(-1)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val sensor = event?.sensor
        if (event != null && sensor != null) {
            if (sensor.type == Sensor.TYPE_STEP_COUNTER) {
                val helper = WakeLockHelper("sp-${System.currentTimeMillis()}")
                helper.acquireWakeLock(App.get(), 3_000L)
                if (once) {
                    // A real reading arrived, so the 5-second fallback is cancelled.
                    mHandler?.removeCallbacksAndMessages(null)
                }
                try {
                    val cal = Calendar.getInstance()
                    // The counter value is the float total since boot, truncated to Int before
                    // StepCounter compares it with the saved offset.
                    val value = event.values[0].toInt()
                    if (LogUtil.isLogOpen()) {
                        Log.d("step", "sys step:${value}")
                    }
                    countTodayStep(value, cal)
                } catch (e: Exception) {
                    LogUtil.e("Utils", "错误：", e)
                }
                // Runs after the catch, so the wake lock is released even when counting throws an
                // Exception.
                helper.releaseWakeLock()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onFlushCompleted(sensor: Sensor?) {
        Log.d("step", "sys step onFlushCompleted:${sensor}")
    }

    private fun callbackCurrent(code: Int) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // When nothing is stored for today, a StepInfo with step -1 is sent instead.
        val todayStep = StepStorage.getTodayStep(year, month, day)
        logger.d("callbackCurrent(${once}):$code---$todayStep")
        callback?.invoke(
            code, year, month, day, todayStep ?: StepInfo(
                -1,
                cal.timeInMillis
            )
        )
        if (once) {
            destroy()
        }
    }

    private fun countTodayStep(step: Int, cal: Calendar) {
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        if (once) {
            logger.d("step($step):$year,$month,$day,$step")
            // Once mode reports StepCounter's result directly with code 0, then destroys.
            callback?.invoke(0, year, month, day, StepCounter.countTodayStep(step, cal))
            destroy()
        } else {
            mLastStep = step
            mLastCal = cal

            // While mWaitStartAtTime is 0, its distance to the current time is far above 2000, so
            // the gate opens exactly when no timer is pending. Readings inside a window only
            // update mLastStep and mLastCal.
            if (mWaitStartAtTime <= 0
                && abs(mWaitStartAtTime - System.currentTimeMillis()) >= 2000
            ) {
                val lastStep = mLastStep
                val lastCal = mLastCal
                if (null != lastStep && null != lastCal) {
                    StepCounter.countTodayStep(lastStep, lastCal)
                    mLastStep = null
                }
                callbackCurrent(0)
                mWaitStartAtTime = System.currentTimeMillis()
                // After 2 seconds, the last reading seen during the window, if any, is counted and
                // reported, and the window is reopened.
                mHandler?.postDelayed({
                    val lastStep = mLastStep
                    val lastCal = mLastCal
                    if (null != lastStep && null != lastCal) {
                        StepCounter.countTodayStep(lastStep, lastCal)
                        mLastStep = null
                    }
                    callbackCurrent(0)
                    mWaitStartAtTime = 0L
                }, 2000)
            }
        }
    }

    fun flush() {}

    fun finish() {
        destroy()
    }

    private fun destroy() {
        mFinished = true
        // Clearing the callback first means a timer or event that still runs reports nothing.
        callback = null
        try {
            mSensorManager?.unregisterListener(this)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        mSensorManager = null
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }
}
