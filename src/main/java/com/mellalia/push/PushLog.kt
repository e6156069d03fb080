/*
 * Debug logging with a "push-" tag prefix, so tag "mqtt" logs as "push-mqtt".
 */
package com.mellalia.push

import android.util.Log

object PushLog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d("push-$tag", msg)
    }
}
