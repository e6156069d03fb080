package com.callenex.onelogin.sdk.utils;

import android.util.Log;

public class Logger {
    // Switched by SubSDK.isShowLog together with AuthSettings.
    public static boolean isShowLog = false;

    // Always logged, whatever isShowLog says.
    public static void force(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isShowLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
