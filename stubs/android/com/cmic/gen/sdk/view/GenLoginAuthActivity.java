// Stand-in for the carrier one-key sign-in SDK (China Mobile, not served; a sign-in service is not
// rebuilt): the auth page that loginAuth opens. It shows the app's content view with the masked
// number, the login button and the terms line over it. The button hands back the token
// "onekey-<phone>" (resultCode 103000); closing the page without a result hands back 200020.
// The app's manifest declares it.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class GenLoginAuthActivity extends Activity {
    private static GenAuthThemeConfig sConfig;
    private static String sPhone;
    private static GenTokenListener sListener;
    private static WeakReference<GenLoginAuthActivity> sShown;

    private GenAuthThemeConfig config;
    private String phone;
    private GenTokenListener listener;
    private boolean resultGiven;
    private CheckBox checkBox;

    /** Opens the page for one login; the listener gets exactly one result. */
    public static void show(Context context, GenAuthThemeConfig config, String phone, GenTokenListener listener) {
        sConfig = config != null ? config : new GenAuthThemeConfig.Builder().build();
        sPhone = phone;
        sListener = listener;
        context.startActivity(new Intent(context, GenLoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Closes the page if it is open. */
    public static void quit() {
        GenLoginAuthActivity shown = sShown != null ? sShown.get() : null;
        if (shown != null && !shown.isFinishing()) {
            shown.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = sConfig;
        phone = sPhone;
        listener = sListener;
        sListener = null;
        if (config == null || listener == null) {
            // Re-created without a pending login: nothing to answer.
            resultGiven = true;
            finish();
            return;
        }
        sShown = new WeakReference<>(this);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        View content = config.authContentView;
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        }

        TextView number = new TextView(this);
        number.setText(mask(phone));
        number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.numberSize);
        number.setTextColor(config.numberColor);
        if (config.numberBold) number.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(number, params(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, config.numFieldOffsetY, 0, 0));

        FrameLayout loginButton = new FrameLayout(this);
        int background = config.logBtnImgPath == null ? 0
                : getResources().getIdentifier(config.logBtnImgPath, "drawable", getPackageName());
        if (background != 0) {
            loginButton.setBackgroundResource(background);
        } else {
            loginButton.setBackgroundColor(0xFFF06100);
        }
        TextView buttonText = new TextView(this);
        buttonText.setText(config.logBtnText);
        buttonText.setTextColor(config.logBtnTextColor);
        buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.logBtnTextSize);
        if (config.logBtnTextBold) buttonText.setTypeface(Typeface.DEFAULT_BOLD);
        loginButton.addView(buttonText, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        loginButton.setOnClickListener(v -> onLoginClick());
        root.addView(loginButton, params(-1, dp(config.logBtnHeight), Gravity.TOP,
                config.logBtnMarginLeft, config.logBtnOffsetY, config.logBtnMarginRight, 0));

        LinearLayout terms = new LinearLayout(this);
        terms.setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(this);
        checkBox.setChecked(config.privacyState);
        terms.addView(checkBox);
        TextView termsText = new TextView(this);
        termsText.setText(termsText(config));
        termsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.privacyTextSize);
        termsText.setTextColor(config.privacyBaseColor);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        terms.addView(termsText, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(terms, params(-1, -2, Gravity.BOTTOM,
                config.privacyMarginLeft, 0, config.privacyMarginRight, config.privacyOffsetYB));

        setContentView(root);
    }

    private void onLoginClick() {
        if (!checkBox.isChecked()) {
            if (config.genAuthLoginListener != null) {
                config.genAuthLoginListener.onAuthLoginListener(this, agreed -> {
                    if (agreed) {
                        checkBox.setChecked(true);
                        login();
                    }
                });
            } else if (!TextUtils.isEmpty(config.checkTipText)) {
                Toast.makeText(this, config.checkTipText, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        login();
    }

    private void login() {
        if (config.logBtnClickListener != null) {
            config.logBtnClickListener.onLoginClickStart(this, null);
        }
        JSONObject result = result("103000", "token", "onekey-" + phone);
        deliver(result);
        if (config.logBtnClickListener != null) {
            config.logBtnClickListener.onLoginClickComplete(this, result);
        }
    }

    private void deliver(JSONObject result) {
        resultGiven = true;
        listener.onTokenResult(result);
    }

    @Override
    protected void onDestroy() {
        if (!resultGiven && isFinishing()) {
            deliver(result("200020", "desc", "用户取消登录"));
        }
        if (sShown != null && sShown.get() == this) {
            sShown = null;
            sConfig = null;
        }
        super.onDestroy();
    }

    /** The JSON shape every result has: resultCode plus one value. */
    public static JSONObject result(String resultCode, String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", resultCode);
            json.put(key, value);
        } catch (JSONException ignored) {
            // keys and values are plain strings
        }
        return json;
    }

    private static String mask(String phone) {
        return phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    private static CharSequence termsText(GenAuthThemeConfig config) {
        String text = config.privacyText.replace("$$", "");
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i + 1 < config.clauses.length; i += 2) {
            String name = config.clauses[i];
            String url = config.clauses[i + 1];
            int start = TextUtils.isEmpty(name) ? -1 : text.indexOf(name);
            if (start >= 0) {
                int end = start + name.length();
                spannable.setSpan(new ForegroundColorSpan(config.privacyClauseColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!TextUtils.isEmpty(url)) {
                    spannable.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    private FrameLayout.LayoutParams params(int width, int height, int gravity, int leftDp, int topDp, int rightDp, int bottomDp) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, gravity);
        lp.setMargins(dp(leftDp), dp(topDp), dp(rightDp), dp(bottomDp));
        return lp;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
