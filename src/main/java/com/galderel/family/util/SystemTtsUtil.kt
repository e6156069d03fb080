/*
 * Speaks text through the Android system TextToSpeech engine, held as a lazily built singleton.
 * play hands text to startTTS; with no engine, the text and listener are parked in mInitText and
 * mTtsResultListener while init builds one, and its ready callback replays the parked text with
 * fromInit true. Each utterance gets a fresh id in mLastUid, and the progress listener reports
 * only for that id. callbackResult hands a code to the listener once, then clears it. A failed
 * speak tears the engine down and rebuilds it once; a failure reached from the init path reports
 * CODE_ERROR instead.
 */
package com.galderel.family.util

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import com.mellalia.basiclibrary.util.ALogger
import com.mellalia.basiclibrary.util.IDCreator
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.App

import java.util.HashMap

object SystemTtsUtil {

    private val logger: ALogger = ALogger(SystemTtsUtil::class.java.simpleName)

    private var mTts: TextToSpeech? = null
    private var mTtsResultListener: OnTtsResultListener? = null
    private var mTtsOptions: HashMap<String, String>? = null

    private var mLastUid = ""
    private var mInitText: String? = null

    @Synchronized
    private fun init(context: Context) {
        // The status callback arrives after construction; on success it speaks any text still
        // parked, which stop() may have cleared.
        mTts = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                logger.d("tts引擎初始化成功")
                mInitText?.let {
                    startTTS(it, true, mTtsResultListener)
                }
            } else {
                logger.d("tts引擎初始化失败$status")
                // Shut down and cleared so the next play builds a fresh engine.
                mTts?.shutdown()
                mTts = null
                callbackResult(OnTtsResultListener.CODE_ERROR)
            }
        }
        // Before Lollipop, speak takes a HashMap of parameters, so the map is created only on
        // those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTtsOptions = HashMap()
        }
        mTts?.let {
            it.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                }

                // Only the current utterance reports, so a replaced one cannot end the new play.
                override fun onDone(utteranceId: String?) {
                    if (utteranceId == mLastUid) callbackResult(OnTtsResultListener.CODE_SUCCESS)
                }

                override fun onError(utteranceId: String?) {
                    if (utteranceId == mLastUid) callbackResult(OnTtsResultListener.CODE_ERROR)
                }
            })
        }
    }

    fun play(text: String, onTtsResultListener: OnTtsResultListener? = null) {
        startTTS(text, false, onTtsResultListener)
    }

    @Synchronized
    private fun startTTS(
        text: String,
        fromInit: Boolean = false,
        onTtsResultListener: OnTtsResultListener? = null
    ) {
        // No engine yet: park the request so the init callback can speak it once ready.
        if (mTts == null) {
            mInitText = text
            mTtsResultListener = onTtsResultListener
            init(context)
        } else {
            // Engine exists: drop any parked text so a later init callback cannot replay it.
            mInitText = null
            mTtsResultListener = onTtsResultListener

            var ret: Int? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The id is "system_tts" followed by a new live id, so onDone and onError can tell
                // this utterance from an earlier one.
                mLastUid = "${UID}${IDCreator.createLiveIdStr()}"
                val params = Bundle()
                ret = mTts?.speak(text, TextToSpeech.QUEUE_FLUSH, params, mLastUid)
                logger.d("speakRet:$ret,$mLastUid")
            } else {
                mLastUid = "${UID}${IDCreator.createLiveIdStr()}"
                mTtsOptions?. put(
                    TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "${UID}$mLastUid"
                )
                ret = mTts?.speak(
                    text,
                    TextToSpeech.QUEUE_FLUSH,
                    mTtsOptions
                )
                logger.d("speakRet:$ret,$mLastUid")
            }
            // A failed or missing result discards the engine. A direct call rebuilds it and
            // retries through init, while a call from init reports CODE_ERROR, which limits the
            // retries to one rebuild.
            if (ret == null || ret != TextToSpeech.SUCCESS) {
                try {
                    mTts?.shutdown()
                } catch (e: Exception) {
                    LogUtil.e("Utils", "错误：", e)
                }
                mTts = null
                if (fromInit) {
                    callbackResult(OnTtsResultListener.CODE_ERROR)
                } else {
                    mInitText = text
                    mTtsResultListener = onTtsResultListener
                    init(context)
                }
            }
        }
    }

    /**
     * Clearing the parked text and listener means an engine still initialising speaks nothing and
     * no result reaches the old listener.
     */
    fun stop() {
        mInitText = null
        mTtsResultListener = null
        mTts?.stop()
    }

    /**
     * The application instance, so the engine never holds an Activity.
     */
    private val context: App
        get() = App.get()

    /**
     * The listener is cleared before it is invoked, so each play reports at most one result.
     */
    private fun callbackResult(code: String) {
        logger.d("sendResult:$code")
        val listener = mTtsResultListener
        mTtsResultListener = null
        listener?.onTtsResult(code)
    }

    interface OnTtsResultListener {
        companion object {
            const val CODE_SUCCESS = "1"
            const val CODE_NO_FOCUS = "2"
            const val CODE_ERROR = "-1"
        }


        fun onTtsResult(code: String)
    }

    private const val UID = "system_tts"

}
