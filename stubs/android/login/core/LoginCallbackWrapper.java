// Stand-in for the one-key sign-in SDK's callback wrapper (vendor SDK, not served): hands a result to
// the caller's SubCallback on the main thread of the given context.
package login.core;

import android.content.Context;
import android.os.Handler;

import com.callenex.onelogin.sdk.client.SubCallback;
import com.callenex.onelogin.sdk.utils.CallbackUtil;

public class LoginCallbackWrapper {
    private final Context context;
    private final SubCallback callback;

    public LoginCallbackWrapper(Context context, SubCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    void deliver(boolean code, String resultInfo) {
        new Handler(context.getMainLooper()).post(() -> CallbackUtil.doCallback(callback, code, resultInfo));
    }
}
