package com.callenex.onelogin.sdk.model;

/**
 * The values SubSDK.init hands to LoginApi.configure.
 */
public class RequestConfig {
    private String appid;
    private String appkey;
    private String authcode;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }
}
