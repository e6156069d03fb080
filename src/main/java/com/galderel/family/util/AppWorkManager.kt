/*
 * Runs work on a new background thread, or on the main thread through one shared Handler. init
 * must run before post, postDelayed or remove, because they dereference the handler with !! and
 * throw otherwise.
 */
package com.galderel.family.util

import android.os.Handler
import android.os.Looper
import com.mellalia.basiclibrary.util.LogUtil

object AppWorkManager {

    private var handler: Handler? = null

    fun init() {
        handler = Handler(Looper.getMainLooper())
        LogUtil.d("AppWorkManager", "MAIN HANDLER LOOPER:" + Looper.getMainLooper().hashCode())
    }

    fun thread(block: () -> Unit) {
        kotlin.concurrent.thread(block = block)
    }

    fun post(r:Runnable){
        handler!!.post(r)
    }

    fun postDelayed(r:Runnable,delayMillis:Long){
        handler!!.postDelayed(r,delayMillis)
    }

    fun remove(r:Runnable){
        handler!!.removeCallbacks(r)
    }

    fun destroyAll(){

    }
}
