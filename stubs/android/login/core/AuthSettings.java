// Stand-in for the one-key sign-in SDK's settings (vendor SDK, not served): the members SubSDK and
// OneKeyAuthHelper use. One instance holds what init stores and what the auth calls read; the log
// switch is accepted and ignored.
package login.core;

public class AuthSettings {
    private static final AuthSettings INSTANCE = new AuthSettings();

    public String appId;
    public String appKey;
    /** Seconds; OneKeyAuthHelper turns it into the SDK's milliseconds. */
    public int timeout;

    public static AuthSettings getInstance() {
        return INSTANCE;
    }

    public void setShowLog(boolean showLog) {
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
