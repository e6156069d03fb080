package com.galderel.family.tts

import android.os.Bundle
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

/**
 * One instance per task. Its result listener is cleared after the first final result, so later
 * engine callbacks report nothing.
 */
class SimpleTtsListener(val id: Int, var onTtsResultListener: OnTtsResultListener?) : SynthesizerListener {
    override fun onSpeakBegin() {
        onTtsResultListener?.onTtsResult(id, OnTtsResultListener.CODE_START)
    }

    override fun onSpeakPaused() {

    }

    override fun onSpeakResumed() {

    }

    override fun onBufferProgress(p0: Int, p1: Int, p2: Int, p3: String?) {

    }

    override fun onSpeakProgress(p0: Int, p1: Int, p2: Int) {

    }

    override fun onCompleted(error: SpeechError?) {
        if (error == null) {
            onTtsResultListener?.onTtsResult(id, OnTtsResultListener.CODE_SUCCESS)
        } else {
            onTtsResultListener?.onTtsResult(id, OnTtsResultListener.CODE_ERROR)
        }
        // Clearing the listener here stops a later cancel from sending a second result for the
        // same id.
        onTtsResultListener = null
        XFTtsUtil.completed(this)
    }

    override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {

    }
}
