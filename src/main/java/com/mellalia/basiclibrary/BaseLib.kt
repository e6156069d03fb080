/*
 * Holds library-wide state: init stores the Context and debug flag and initialises font sizing,
 * and a tip dialog manager may be set separately. Reading application before init throws, because
 * the getter uses a non-null assertion.
 */
package com.mellalia.basiclibrary

import android.content.Context

import com.mellalia.basiclibrary.util.AppFontSizeUtil

object BaseLib {

    private var context: Context? = null
    private var debug=false
    private var ttsTipDialog: OnTtsTipDialogManager? = null

    val dialogManager: OnTtsTipDialogManager?
        get() {
            return ttsTipDialog
        }

    fun init(context: Context, debug: Boolean) {
        this.context = context
        this.debug = debug

        AppFontSizeUtil.init()
    }

    fun setTtsTipDialogManager(ttsTipDialog: OnTtsTipDialogManager) {
        this.ttsTipDialog = ttsTipDialog
    }

    val application: Context
        get() {
            return context!!
        }
    val isDebug: Boolean
        get() {
            return debug
        }
}
