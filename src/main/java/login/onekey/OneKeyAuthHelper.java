/*
 * Wraps the mobile-operator one-key login SDK in a lazily created singleton. startLogin and
 * fetchPhoneInfo each check the context, configure the shared GenAuthnHelper, pass the app id and
 * key from AuthSettings, and hand the outcome to a listener object that is given this instance. A
 * token field is read and written under the instance lock.
 */
package login.onekey;

import android.content.Context;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.callenex.onelogin.sdk.client.SubCallback;
import com.callenex.onelogin.sdk.utils.CallbackUtil;
import login.core.AuthSettings;

import org.json.JSONObject;

public class OneKeyAuthHelper {
    public static volatile OneKeyAuthHelper instance;
    private String token;

    public static OneKeyAuthHelper getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance; volatile makes the finished object visible to other threads.
            synchronized (OneKeyAuthHelper.class) {
                if (instance == null) {
                    instance = new OneKeyAuthHelper();
                }
            }
        }
        return instance;
    }

    public void clearScrip(Context context){
        GenAuthnHelper.getInstance(context).delScrip();
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized String getToken() {
        return this.token;
    }

    public static int getOperatorType(Context context) {
        try {
            JSONObject object = GenAuthnHelper.getInstance(context).getNetworkType(context);
            // optInt yields 0 when the key is absent, so 0 covers both a missing value and a
            // thrown exception.
            return object.optInt("operatorType");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void startLogin(Context context, GenAuthThemeConfig config, SubCallback callback) {
        // A null context is reported as a failure through the callback, and the SDK is never
        // touched.
        if(context == null){
            CallbackUtil.doCallback(callback,false,"context is null");
            return;
        }
        GenAuthnHelper helper = GenAuthnHelper.getInstance(context);
        // The theme is set before loginAuth so the authorization page opens with it.
        helper.setAuthThemeConfig(config);
        helper.loginAuth(AuthSettings.getInstance().appId, AuthSettings.getInstance().appKey, new LoginAuthListener(helper,this,callback));
    }

    public void fetchPhoneInfo(Context context, SubCallback callback) {
        if(context == null){
            CallbackUtil.doCallback(callback,false,"context is null");
            return;
        }
        GenAuthnHelper authnHelper = GenAuthnHelper.getInstance(context);
        // timeout is configured in seconds, the SDK expects milliseconds
        authnHelper.setOverTime(AuthSettings.getInstance().timeout * 1000);
        authnHelper.getPhoneInfo(AuthSettings.getInstance().appId, AuthSettings.getInstance().appKey, new PhoneInfoListener(callback,this));
    }

    public void quitAuthPage(Context context){
        GenAuthnHelper.getInstance(context).quitAuthActivity();
    }
}
