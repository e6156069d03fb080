package com.callenex.onelogin.sdk.client;

/**
 * Result of every SubSDK call: code is true on success, resultInfo carries the SDK's text or JSON.
 */
public interface SubCallback {
    void callback(boolean code, String resultInfo);
}
