/*
 * Bridges the SDK's SynthesizerListener to OnTtsResultListener for one task id. It reports
 * CODE_START when speech begins and CODE_SUCCESS or CODE_ERROR when it completes; the other
 * callbacks do nothing.
 */
package com.galderel.family.tts

import android.os.Bundle
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

class SimpleTtsListener(val id: Int, var onTtsResultListener: OnTtsResultListener?) : SynthesizerListener {
    override fun onSpeakBegin() {
        onTtsResultListener?.onTtsResult(id, OnTtsResultListener.CODE_START)
    }

    override fun onSpeakPaused() {

    }

    override fun onSpeakResumed() {

    }

    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {

    }

    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {

    }

    override fun onCompleted(error: SpeechError?) {
        if (error == null) {
            onTtsResultListener?.onTtsResult(id, OnTtsResultListener.CODE_SUCCESS)
        } else {
            onTtsResultListener?.onTtsResult(id, OnTtsResultListener.CODE_ERROR)
        }
        // Clearing the listener means any later report for this task reaches no one; completed
        // then clears the task only while this listener still owns it.
        onTtsResultListener = null
        XFTtsUtil.completed(this)
    }

    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

    }
}
