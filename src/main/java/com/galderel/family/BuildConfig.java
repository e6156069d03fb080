package com.galderel.family;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.galderel.family";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Hmaimang";
    public static final int VERSION_CODE = 20230822;
    public static final String VERSION_NAME = "V1.1.0.20230822";

    public static final boolean foregroundNotifyService = true;
    /** 是否上传电量 */
    public static final boolean uploadPowerDetail = false;
    /** OneLogin的AppId */
    public static final String oneLoginAppId = "YOUR_ONELOGIN_APP_ID";
    /** OneLogin的AppKey */
    public static final String oneLoginAppKey = "YOUR_ONELOGIN_APP_KEY";
    /** 应用ChannelId */
    public static final String appChannelId = "1";

    public static final boolean DEBUG = false;

}
