// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which can't be had: the members XFTtsUtil calls.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {
    public enum RESOURCE_TYPE { assets }

    /** The path inside the given resource type, e.g. "assets/tts/common.jet". */
    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return type.name() + "/" + path;
    }
}
