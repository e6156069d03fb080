/*
 * Turns the carrier SDK's token result into a SubCallback call and, on success, stores the token
 * on OneKeyAuthHelper first.
 */
package login.onekey;

import com.callenex.onelogin.sdk.client.SubCallback;
import com.callenex.onelogin.sdk.utils.CallbackUtil;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONObject;

/**
 * Receives the result of the carrier auth page. On success the token is kept in OneKeyAuthHelper
 * and the whole result JSON goes to the callback; any other result, the user's cancel (200020)
 * included, goes to the callback as a failure with the same JSON.
 */
public class LoginAuthListener implements GenTokenListener {
    private final OneKeyAuthHelper authHelper;
    private final SubCallback callback;

    // helper: the SDK instance that opened the page; the result alone decides what follows.
    public LoginAuthListener(GenAuthnHelper helper, OneKeyAuthHelper authHelper, SubCallback callback) {
        this.authHelper = authHelper;
        this.callback = callback;
    }

    @Override
    public void onTokenResult(JSONObject result) {
        // optString gives "" for a missing resultCode, so such a result counts as failure.
        boolean success = "103000".equals(result.optString("resultCode"));
        if (success) {
            // Stored before the callback runs, so code reacting to success can already read it
            // from authHelper.
            authHelper.setToken(result.optString("token"));
        }
        CallbackUtil.doCallback(callback, success, result.toString());
    }
}
