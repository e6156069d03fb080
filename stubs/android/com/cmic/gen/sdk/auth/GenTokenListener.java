// Stand-in for the carrier one-key sign-in SDK (China Mobile, not served): the listener that
// getPhoneInfo and loginAuth hand their result JSON to (resultCode "103000" = success).
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onTokenResult(JSONObject result);
}
