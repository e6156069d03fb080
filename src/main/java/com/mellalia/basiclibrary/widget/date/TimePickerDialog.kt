/*
 * A time picker shown as a dialog at the bottom of the screen, full width, with an hour wheel and
 * a minute wheel in ten-minute steps. build() must run before show(): it creates the dialog once,
 * then initTime fills the wheels and preselects the time parsed from time, or the current time.
 * Confirm dismisses the dialog and passes the two selected labels to onChange; cancel only
 * dismisses.
 */
package com.mellalia.basiclibrary.widget.date

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.mellalia.basiclibrary.R
import com.mellalia.basiclibrary.widget.wheelview.WheelView
import java.util.Calendar
import java.util.regex.Pattern

/**
 * time is read by position: hour at characters 0-1 and minute at 3-4, as in "09:35".
 */
class TimePickerDialog(private val context: Context, private val time: String? = null,
                    var onChange: ((String, String) -> Unit)? = null) {
    private var dialog: Dialog? = null
    private lateinit var mView: View
    private lateinit var wvHour: WheelView
    private lateinit var wvMinute: WheelView
    private lateinit var confirmBtn: TextView
    private lateinit var cancelBtn: TextView

    private val hourData = arrayListOf<String>()
    private val minuteData = arrayListOf<String>()
    /**
     * Kept in step by the wheel listeners; confirm reads the wheels directly.
     */
    private var hourIndex = 0
    private var minuteIndex = 0


    /**
     * The dialog and its window are only created on the first call. Later calls reuse them but
     * still rerun initView and initTime.
     */
    fun build(): TimePickerDialog {
        if (dialog == null) {
            mView = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null)
            dialog = Dialog(context, R.style.AlertDialogStyle)
            dialog!!.setCanceledOnTouchOutside(false) // 点击外部不可dismiss
            dialog!!.setCancelable(true)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(mView)
            val window = dialog!!.window!!
            window.setGravity(Gravity.BOTTOM)
            val lp = window.attributes
            //设置窗口宽度为充满全屏
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            // The window width is set to the screen width in pixels so the dialog fills the bottom
            // edge.
            lp.width = outMetrics.widthPixels
            window.attributes = lp
        }
        initView()
        initTime()

        return this
    }


    private fun initView() {
        wvHour = mView.findViewById(R.id.wvHour)
        wvMinute = mView.findViewById(R.id.wvMinute)
        confirmBtn = mView.findViewById(R.id.confirmBtn)
        cancelBtn = mView.findViewById(R.id.cancelBtn)
    }


    private fun initTime() {
        val cal = Calendar.getInstance()
        // Current time is the default whenever time is blank or cannot be parsed.
        var hour = cal.get(Calendar.HOUR_OF_DAY)
        var minute = cal.get(Calendar.MINUTE)
        if (!time.isNullOrBlank()) {
            try {
                // A parse failure is swallowed. If the hour parses but the minute does not, the
                // parsed hour is kept with the current minute.
                hour = time.substring(0, 2).toInt()
                minute = time.substring(3, 5).toInt()
            } catch (e: Exception) {

            }
        }
        hourData.clear()
        minuteData.clear()
        for (i in 0 until 24) {
            hourData.add(if (i < 10) "0$i" else "$i")
        }
        var i = 0
        // Steps of ten give six labels: 00, 10, 20, 30, 40 and 50.
        while (i < 60) {
            minuteData.add(if (i < 10) "0$i" else "$i")
            i += 10
        }
        wvHour.setEntries(hourData)
        wvMinute.setEntries(minuteData)
        hourIndex = hour
        // The hour index equals the hour because the list starts at 00. Minutes round down to
        // their ten-minute slot, for example 35 becomes index 3, shown as "30".
        minuteIndex = minute / 10
        wvHour.setCurrentIndex(hourIndex)
        wvMinute.setCurrentIndex(minuteIndex)
        wvHour.setOnWheelChangedListener { wheelView, oldValue, newValue -> hourIndex = newValue
        }
        wvMinute.setOnWheelChangedListener { wheelView, oldValue, newValue -> minuteIndex = newValue }

        confirmBtn.setOnClickListener {
            dialog?.dismiss()
            // The dialog is dismissed before onChange receives the zero-padded labels, for example
            // "09" and "30".
            onChange?.invoke(wvHour.getCurrentItem().toString(), wvMinute.getCurrentItem().toString())
        }

        cancelBtn.setOnClickListener { dialog?.dismiss() }
    }

    fun show() {
        dialog?.show()
    }

    /**
     * Matches an optional sign followed only by digits, for example "30" but not "3a".
     */
    fun isInteger(str: String): Boolean {
        val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }
}
