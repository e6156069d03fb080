// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which can't be had: the members XFTtsUtil
// calls. No audio is made: a text "plays" for 100 ms per character, reporting begin and completion to
// its listener on the main thread, and stopSpeaking drops the pending completion. Parameters are
// accepted and ignored.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Needs the utility; the init result arrives on the main thread after the synthesizer is returned. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        int code = SpeechUtility.getUtility() != null ? 0 : 21001;
        if (listener != null) synthesizer.mHandler.post(() -> listener.onInit(code));
        return code == 0 ? synthesizer : null;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        // Posted under this synthesizer as token, so stopSpeaking drops them and nothing else.
        mHandler.postDelayed(listener::onSpeakBegin, this, 0);
        // Only begin and completion are sent; the SDK also reports buffer and speaking progress.
        mHandler.postDelayed(() -> listener.onCompleted(null), this, 100L * (text == null ? 0 : text.length()));
        return 0;
    }

    public void stopSpeaking() {
        mHandler.removeCallbacksAndMessages(this);
    }
}
