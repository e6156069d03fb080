/*
 * Holds the single PushThread of the process. startPush creates it from the first config with id
 * >= 0 and forwards every later config to it, and checkPing asks it to ping. appContext is
 * lateinit, so reading it before init throws.
 */
package com.mellalia.push

import android.content.Context
import com.mellalia.push.thread.PushThread

/**
 * Entry point of the push module: App calls init once, then startPush with each new config.
 */
object PushManager {

    lateinit var appContext: Context
        private set

    /** Secret from which PUtils.createNamePass derives the broker user name and password. */
    val security: String = ""

    private var pushThread: PushThread? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** The broker URI, a setting (System property family.push) that defaults to this machine. */
    @JvmStatic
    fun getHost(): String = System.getProperty("family.push", "tcp://127.0.0.1:18883")

    /**
     * The first config starts PushThread, later ones reconfigure it. A disconnect config (id < 0)
     * starts nothing while no thread runs.
     */
    @JvmStatic
    @Synchronized
    fun startPush(config: PushConfig) {
        // @Synchronized keeps two first calls from both starting a thread.
        val thread = pushThread
        if (thread != null) {
            thread.changeConfig(config)
        } else if (config.id >= 0) {
            pushThread = PushThread().apply { start(config) }
        }
    }

    @JvmStatic
    fun checkPing(): Boolean = pushThread?.sendPing() ?: false
}
