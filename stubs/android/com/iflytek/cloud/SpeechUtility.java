// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which can't be had: the members XFTtsUtil calls.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sUtility;

    /**
     * The params are ignored; the SDK reads its app id from them.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) sUtility = new SpeechUtility();
        return sUtility;
    }

    public static SpeechUtility getUtility() {
        return sUtility;
    }
}
