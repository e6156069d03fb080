// Stand-in for the carrier one-key sign-in SDK (China Mobile, not served): told when the auth
// page's login button starts and completes a login.
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface GenLoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
