/*
 * Converts dp to pixels for the verification code view's default sizes.
 */
package com.mellalia.basiclibrary.widget.vcode

import android.content.Context
import android.content.res.Resources

object DensityUtils {

    /** dp to whole pixels, rounded; without a context the system density is used. */
    fun dp2px(context: Context?, dpValue: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Adding 0.5 before truncating rounds the result: 15 dp at density 1.5 is 22.5, which
        // becomes 23.
        return (dpValue * density + 0.5f).toInt()
    }
}
