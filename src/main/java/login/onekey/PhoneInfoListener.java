/*
 * Forwards the pre-fetch result JSON to the SubCallback, with success judged by resultCode alone.
 */
package login.onekey;

import com.callenex.onelogin.sdk.client.SubCallback;
import com.callenex.onelogin.sdk.utils.CallbackUtil;
import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONObject;

/**
 * Receives the pre-fetch result (access code). resultCode 103000 means the carrier knows this
 * line, so the auth page can be opened.
 */
public class PhoneInfoListener implements GenTokenListener {
    private final SubCallback callback;

    // The pre-fetch carries no token, so authHelper keeps the one it has.
    public PhoneInfoListener(SubCallback callback, OneKeyAuthHelper authHelper) {
        this.callback = callback;
    }

    @Override
    public void onTokenResult(JSONObject result) {
        // A missing resultCode reads as "" and counts as failure; the callback gets the full JSON
        // either way.
        boolean success = "103000".equals(result.optString("resultCode"));
        CallbackUtil.doCallback(callback, success, result.toString());
    }
}
