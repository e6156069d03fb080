package com.callenex.onelogin.sdk.utils;

import com.callenex.onelogin.sdk.client.SubCallback;

public class CallbackUtil {
    // A null callback means the caller does not want the result.
    public static void doCallback(SubCallback callback, boolean code, String resultInfo) {
        if (callback != null) {
            callback.callback(code, resultInfo);
        }
    }
}
