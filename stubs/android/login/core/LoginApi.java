// Stand-in for the one-key sign-in SDK's entry calls (vendor SDK, not served; a sign-in service is
// not rebuilt): configure accepts any app id and key that are present; fetchPhoneNumber reads the
// number back from a token that the carrier stand-in (com.cmic.gen.sdk) issued, "onekey-<phone>".
package login.core;

import android.text.TextUtils;

import com.callenex.onelogin.sdk.client.SubCallback;
import com.callenex.onelogin.sdk.model.RequestConfig;
import com.callenex.onelogin.sdk.utils.CallbackUtil;

public class LoginApi {
    public static void configure(RequestConfig config, LoginCallbackWrapper wrapper) {
        if (TextUtils.isEmpty(config.getAppid()) || TextUtils.isEmpty(config.getAppkey())) {
            wrapper.deliver(false, "appId或appKey为空");
        } else {
            wrapper.deliver(true, "初始化成功");
        }
    }

    public static void fetchPhoneNumber(String appId, String appKey, String token, SubCallback callback) {
        if (token != null && token.startsWith("onekey-") && token.length() > "onekey-".length()) {
            CallbackUtil.doCallback(callback, true, token.substring("onekey-".length()));
        } else {
            CallbackUtil.doCallback(callback, false, "token无效");
        }
    }
}
