/*
 * Caches the system voice-announcement settings from Settings.System and answers whether audio may
 * play right now. init() marks the object ready, registers content observers on each key and loads
 * the values. Each observer reloads all values on the main looper when its key changes. The
 * master-switch observer also pushes the new state to App and posts a TTSSwitchChangedMsg on
 * EventBus. Until init() runs, refreshSettings() does nothing and isAudioOpen() allows audio.
 */
package com.galderel.family.system

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.App
import com.galderel.family.bean.TTSSwitchChangedMsg
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

object SystemSettings {
    private const val KEY_ALL_SWITCH_VOICE = "mz_elderly_care_open_voice_announcements"
    private const val KEY_ANNOUNCE_SWITCH_VOICE = "mz_elderly_care_voice_announcements_dnd"
    private const val KEY_ANNOUNCE_SWITCH_VOICE_START_H = "mz_elderly_care_dnd_start_time_h"
    private const val KEY_ANNOUNCE_SWITCH_VOICE_START_M = "mz_elderly_care_dnd_start_time_m"
    private const val KEY_ANNOUNCE_SWITCH_VOICE_END_H = "mz_elderly_care_dnd_stop_time_h"
    private const val KEY_ANNOUNCE_SWITCH_VOICE_END_M = "mz_elderly_care_dnd_stop_time_m"
    private var initOk = false
    private var allAudioOpen = true
    private var announceOpen: Boolean = false
    /**
     * These are the do-not-disturb window bounds on a 24-hour clock, filled by loadSettings.
     */
    private var startHour: Int = 0
    private var startMinute: Int = 0
    private var endHour: Int = 0
    private var endMinute: Int = 0
    private var observer: SettingsObserver? = null

    /**
     * 初始化
     */
    fun init(context: Context) {
        initOk = true
        register(context)
        refreshSettings()
    }

    fun refreshSettings() {
        if (initOk) {
            try {
                // Reads through App.get() rather than a passed context; a failure is logged and
                // leaves each field as it was last loaded.
                loadSettings(App.get())
            } catch (e: Exception) {
                LogUtil.e("Utils", "错误：", e)
            }
        }
    }


    /**
     * 从系统设置文件读取
     */
    private fun loadSettings(context: Context) {
        val resolver = context.contentResolver
        // Missing keys fall back to defaults: master switch on, do-not-disturb off, window from
        // 22:00 to 07:00.
        allAudioOpen = Settings.System.getInt(resolver, KEY_ALL_SWITCH_VOICE, 1) == 1
        announceOpen = Settings.System.getInt(resolver, KEY_ANNOUNCE_SWITCH_VOICE, 0) == 1
        startHour = Settings.System.getInt(resolver, KEY_ANNOUNCE_SWITCH_VOICE_START_H, 22)
        startMinute = Settings.System.getInt(resolver, KEY_ANNOUNCE_SWITCH_VOICE_START_M, 0)
        endHour = Settings.System.getInt(resolver, KEY_ANNOUNCE_SWITCH_VOICE_END_H, 7)
        endMinute = Settings.System.getInt(resolver, KEY_ANNOUNCE_SWITCH_VOICE_END_M, 0)
        LogUtil.d("sysSettings", "allAudioOpen=$allAudioOpen,announceOpen=$announceOpen,$startHour:$startMinute-$endHour:$endMinute")
    }

    /**
     * 系统语音总开关是否开启
     */
    fun isAllAudioOpen(): Boolean {
        return allAudioOpen
    }

    /**
     * Returns false when the master switch is off, or when do-not-disturb is on and the current
     * minute falls inside its window; both bounds count as inside.
     */
    fun isAudioOpen(): Boolean {
        if (!initOk) return true
        if (!allAudioOpen) return false
        if (announceOpen) { //禁播开关是否打开
            // An equal start and end counts as no window, so audio stays allowed.
            if (startHour == endHour && startMinute == endMinute) return true
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val now = hour * 60 + minute
            val start = startHour * 60 + startMinute
            val end = endHour * 60 + endMinute
            // 区间可能跨越午夜
            val inRange = if (start <= end) now in start..end else now >= start || now <= end
            if (inRange) {
                return false // 禁播区间
            }
        }
        return true
    }

    /**
     * 注册监听者
     */
    private fun register(context: Context) {
        // One shared observer is created once and reused for the five do-not-disturb keys; it only
        // reloads values.
        if (observer == null) observer = SettingsObserver(Handler(Looper.getMainLooper()))
        // The master switch gets its own observer. After onChange reloads the values, its callback
        // reloads them again, sets App's auto-play TTS flag from the switch and notifies EventBus
        // subscribers.
        context.contentResolver.registerContentObserver(
            Settings.System.getUriFor(KEY_ALL_SWITCH_VOICE), true,
            SettingsObserver(Handler(Looper.getMainLooper())) {
                try {
                    loadSettings(App.get())
                    App.get().setAutoPlayTts(isAllAudioOpen())
                    EventBus.getDefault().post(TTSSwitchChangedMsg())
                } catch (e: Exception) {
                    LogUtil.e("Utils", "错误：", e)
                }
            })
        context.contentResolver.registerContentObserver(Settings.System.getUriFor(KEY_ANNOUNCE_SWITCH_VOICE),
            true, observer!!)

        context.contentResolver.registerContentObserver(Settings.System.getUriFor(KEY_ANNOUNCE_SWITCH_VOICE_START_H),
            true, observer!!)

        context.contentResolver.registerContentObserver(Settings.System.getUriFor(KEY_ANNOUNCE_SWITCH_VOICE_START_M),
            true, observer!!)

        context.contentResolver.registerContentObserver(Settings.System.getUriFor(KEY_ANNOUNCE_SWITCH_VOICE_END_H),
            true, observer!!)

        context.contentResolver.registerContentObserver(Settings.System.getUriFor(KEY_ANNOUNCE_SWITCH_VOICE_END_M),
            true, observer!!)
    }

    /**
     * Given a main-looper Handler, onChange is delivered on the main thread; exceptions from
     * loading or from the callback are logged and not rethrown.
     */
    private class SettingsObserver(handler: Handler, val onChangeCallback: ((Boolean) -> Unit)?=null) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            try {
                loadSettings(App.get())
                onChangeCallback?.invoke(selfChange)
            } catch (e: Exception) {
                LogUtil.e("Utils", "错误：", e)
            }
        }
    }
}
