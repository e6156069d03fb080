/*
 * Shows and hides the soft keyboard through the InputMethodManager, which is looked up from the
 * activity on each call.
 */
package com.mellalia.basiclibrary.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    /** Hides the soft keyboard from whatever view of the activity holds it. */
    fun closeKeyBord(activity: Activity) {
        // Falls back to the decor view when nothing has focus, because hiding needs a window token
        // from the activity.
        val view = activity.currentFocus ?: activity.window.decorView
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses view and shows the soft keyboard for it. */
    fun showKeyBord(activity: Activity, view: View) {
        view.requestFocus()
        // SHOW_IMPLICIT marks the request as one the user did not make explicitly.
        inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(activity: Activity) =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
