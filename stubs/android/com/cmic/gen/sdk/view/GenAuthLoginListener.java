// Stand-in for the carrier one-key sign-in SDK (China Mobile, not served): asked when the login
// button is pressed while the terms box is unchecked; the app answers through the callback.
package com.cmic.gen.sdk.view;

import android.content.Context;

public interface GenAuthLoginListener {
    void onAuthLoginListener(Context context, AuthLoginCallBack callBack);
}
