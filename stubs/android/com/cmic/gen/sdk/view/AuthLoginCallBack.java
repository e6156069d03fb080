// Stand-in for the carrier one-key sign-in SDK (China Mobile, not served): the answer the app gives
// when the auth page asks for consent to the terms (true = agreed, go on with the login).
package com.cmic.gen.sdk.view;

public interface AuthLoginCallBack {
    void onAuthLoginCallBack(boolean agreed);
}
