/*
 * Drives the app's read-out settings through Settings.System, as the system would change them, and
 * reads the effects back from App, SystemSettings and EventBus. change() writes a value and then
 * idles the main looper, so whatever the app posts in answer runs before the next assertion. The
 * first test keeps the effective read-out (isAutoPlayTts) apart from the user's own choice
 * (isAppAutoPlayTts). The second runs a Robolectric TextToSpeech for SystemTtsUtil one looper task
 * at a time.
 */
package com.galderel.family.system

import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import com.galderel.family.App
import com.galderel.family.bean.TTSSwitchChangedMsg
import com.galderel.family.util.SystemTtsUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class SystemSettingsTest {
    class Events {
        var count = 0

        @Subscribe
        fun onEvent(msg: TTSSwitchChangedMsg) {
            count++
        }
    }

    private fun change(key: String, value: Int) {
        val resolver = App.get().contentResolver
        Settings.System.putInt(resolver, key, value)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSystemVoiceSwitchesGovernReadOutOnceTheAppIsSetUp() {
        val app = App.get()
        app.setAutoPlayTts(true)
        app.initApp(false)
        assertTrue(app.isAutoPlayTts)

        // A do-not-disturb window around the whole day silences read-out, not the user's choice.
        change("mz_elderly_care_dnd_start_time_h", 0)
        change("mz_elderly_care_dnd_stop_time_h", 23)
        change("mz_elderly_care_dnd_stop_time_m", 59)
        // The start hour and stop time are set first, so the window already spans the day when the
        // do-not-disturb flag turns on.
        change("mz_elderly_care_voice_announcements_dnd", 1)
        assertFalse(app.isAutoPlayTts)
        assertTrue(app.isAppAutoPlayTts())
        change("mz_elderly_care_voice_announcements_dnd", 0)
        assertTrue(app.isAutoPlayTts)

        // The master switch turns the user's choice off too, and says so.
        val events = Events()
        // The subscriber is registered only around this one change, so a count of 1 is the master
        // switch's own event.
        EventBus.getDefault().register(events)
        change("mz_elderly_care_open_voice_announcements", 0)
        EventBus.getDefault().unregister(events)
        assertEquals(1, events.count)
        assertFalse(app.isAppAutoPlayTts())
        assertFalse(SystemSettings.isAllAudioOpen())
        change("mz_elderly_care_open_voice_announcements", 1)
    }

    @Test
    fun theSystemVoiceReportsEachPlayByItsOwnUtterance() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val codes = mutableListOf<String>()
        fun play(text: String) = SystemTtsUtil.play(text, object : SystemTtsUtil.OnTtsResultListener {
            override fun onTtsResult(code: String) { codes.add(text + code) }
        })
        play("a")
        // The captured init listener is called by hand with SUCCESS, after "a" has asked to play.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        looper.runOneTask() // "a" starts
        play("b")
        looper.runOneTask() // "a" ends while "b" plays
        assertEquals(listOf<String>(), codes)
        looper.idle()
        // Each entry is the text followed by the code its listener got, so "b1" means b's listener
        // got "1". Since "a" has no entry, its end went unreported once "b" took over.
        assertEquals(listOf("b1"), codes)
    }
}
