// Stand-in for the carrier one-key sign-in SDK (China Mobile, not served; a sign-in service is not
// rebuilt): the calls OneKeyAuthHelper makes. The carrier knows this device's line as the
// TelephonyManager line number, else the System property "family.onekey.phone", and reports it as
// the bare 11 digits (no +86 or 86, no spaces); without one, pre-fetch and login fail. The login
// token is "onekey-<phone>", which the backend stand-in maps back to the phone. Results reach the
// listeners on the main thread, as JSON with "resultCode".
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    private static final GenAuthnHelper INSTANCE = new GenAuthnHelper();
    private static final String NO_NUMBER = "200010";

    private Context context;
    private GenAuthThemeConfig themeConfig;

    public static GenAuthnHelper getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    /** Nothing is pre-fetched and cached here, so there is nothing to drop. */
    public void delScrip() {
    }

    /** operatorType 1 (this carrier) when the line is known, else 0. */
    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("operatorType", phone() != null ? 1 : 0);
        } catch (JSONException ignored) {
            // plain int value
        }
        return json;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        this.themeConfig = config;
    }

    /** Nothing to time out: this stand-in answers at once. */
    public void setOverTime(long overTimeMs) {
    }

    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener) {
        answer(listener, phone() != null);
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        String phone = phone();
        if (phone == null) {
            answer(listener, false);
            return;
        }
        GenLoginAuthActivity.show(context, themeConfig, phone, listener);
    }

    public void quitAuthActivity() {
        GenLoginAuthActivity.quit();
    }

    /** Answers on the main thread: the line is known (103000) or there is no number (200010). */
    private static void answer(GenTokenListener listener, boolean known) {
        JSONObject result = known
                ? GenLoginAuthActivity.result("103000", "desc", "预取号成功")
                : GenLoginAuthActivity.result(NO_NUMBER, "desc", "无法获取本机号码");
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenResult(result));
    }

    private String phone() {
        String phone = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phone = tm != null ? tm.getLine1Number() : null;
        } catch (SecurityException ignored) {
            // no permission to read the number: fall back to the setting
        }
        if (TextUtils.isEmpty(phone)) {
            phone = System.getProperty("family.onekey.phone");
        }
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        // As the app's own prefill reads the line number: a country prefix, then spaces, dropped.
        if (phone.startsWith("+86")) {
            phone = phone.substring(3);
        } else if (phone.startsWith("86")) {
            phone = phone.substring(2);
        }
        return phone.replaceAll("\\s", "");
    }
}
