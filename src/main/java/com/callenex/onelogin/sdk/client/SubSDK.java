/*
 * Wraps a one-key phone-number login service behind static calls that report results through a
 * SubCallback. init stores the app id and key in the shared AuthSettings and configures LoginApi.
 * getPhoneNumber later reads those same values, plus a token held by the shared OneKeyAuthHelper,
 * so init must run first. The methods that take a callback report bad input and caught exceptions
 * as a failure callback rather than throwing.
 */
package com.callenex.onelogin.sdk.client;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.callenex.onelogin.sdk.model.RequestConfig;
import com.callenex.onelogin.sdk.utils.CallbackUtil;
import com.callenex.onelogin.sdk.utils.Logger;

import login.core.AuthSettings;
import login.core.LoginApi;
import login.core.LoginCallbackWrapper;
import login.onekey.OneKeyAuthHelper;

public class SubSDK {
    // 获取本机号码
    public static void getPhoneNumber(Context context, SubCallback subCallback) {
        try {
            if (context == null) {
                Logger.force("PlatformManager", "error param");
                CallbackUtil.doCallback(subCallback, false, "本机号码校验参数错误");
                return;
            }

            // These are whatever init last stored. This method does not check them itself.
            String appId = AuthSettings.getInstance().appId;
            String appKey = AuthSettings.getInstance().appKey;
            // The token comes from the shared OneKeyAuthHelper, not from a parameter. A null or
            // empty token ends here with a failure callback, so no request is made without one.
            String token = OneKeyAuthHelper.getInstance().getToken();
            if (token == null || token.equals("")) {
                CallbackUtil.doCallback(subCallback, false, "token为空");
                return;
            }
            LoginApi.fetchPhoneNumber(appId, appKey, token, subCallback);
        } catch (Exception e) {
            // Any exception, including one from fetchPhoneNumber, becomes the same generic failure
            // callback, and its cause is lost.
            CallbackUtil.doCallback(subCallback, false, "获取手机号码失败");
        }
    }

    // 获取access_code
    public static void getLoginAccessCode(Context context, SubCallback subCallback) {
        try {
            OneKeyAuthHelper.getInstance().fetchPhoneInfo(context, subCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CallbackUtil.doCallback(subCallback, false, "access_code获取失败");
        }
    }

    // 获取登录token
    public static void getLoginToken(Context context, GenAuthThemeConfig genAuthThemeConfig, SubCallback subCallback) {
        try {
            OneKeyAuthHelper.getInstance().startLogin(context, genAuthThemeConfig, subCallback);
        } catch (Exception e) {
            Logger.d("exception", e.getMessage());
            CallbackUtil.doCallback(subCallback, false, "login_token获取失败");
        }
    }

    // 获取运营商类型
    public static int getNetworkType(Context context) {
        // No try/catch here, so exceptions reach the caller, unlike the callback-based methods.
        return OneKeyAuthHelper.getOperatorType(context);
    }

    public static void init(Context ctx, String appId, String appKey, SubCallback subCallback) {
        try {
            // Only null is rejected; empty strings pass on to configure.
            if (ctx == null || appId == null || appKey == null) {
                Logger.force("PlatformManager", "error param");
                CallbackUtil.doCallback(subCallback, false, "一键登录参数错误");
                return;
            }

            // 初始化setting参数
            AuthSettings.getInstance().appId = appId;
            // The credentials are stored in the shared settings before configure, so later calls
            // such as getPhoneNumber read the same pair.
            AuthSettings.getInstance().appKey = appKey;

            RequestConfig config = new RequestConfig();
            config.setAppid(appId);
            config.setAppkey(appKey);
            config.setAuthcode("YOUR_AUTH_CODE");

            // 初始化
            LoginApi.configure(config, new LoginCallbackWrapper(ctx, subCallback));
        } catch (Exception e) {
            CallbackUtil.doCallback(subCallback, false, "网络异常");
        }
    }

    // 是否显示log log调试使用
    public static void isShowLog(boolean show) {
        AuthSettings.getInstance().setShowLog(show);
        // Both flags are set so that the settings and the Logger stay in step.
        Logger.isShowLog = show;
    }

    // 删除scrip
    public static void delScrip(Context context) {
        try {
            // Exceptions are printed and swallowed, so the caller gets no signal of failure.
            OneKeyAuthHelper.getInstance().clearScrip(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭登录授权页
    public static void quitActivity(Context context){
        try {
            OneKeyAuthHelper.getInstance().quitAuthPage(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置超时时间
    public static void setTimeout(int timeout) {
        AuthSettings.getInstance().setTimeout(timeout);
    }
}
