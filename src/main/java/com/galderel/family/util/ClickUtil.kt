/*
 * Flags taps that arrive less than 500 ms after the last accepted tap, using one process-wide
 * timestamp.
 */
package com.galderel.family.util

object ClickUtil {
    private var sLastClickTime: Long = 0//上次点击的时间

    @JvmStatic
    val isFastClicked: Boolean
        get() {
            val time = System.currentTimeMillis()// 当前系统时间
            //防止用户把时间调到以前调到未来（否则可以在调到未来后一段时间内不能快速点击）
            if (time > sLastClickTime && time - sLastClickTime < 500) {// 点击太频繁
                return true
            }
            sLastClickTime = time
            return false
        }

}
