package com.galderel.family;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.mellalia.basiclibrary.BaseLib;
import com.mellalia.basiclibrary.util.LogUtil;
import com.mellalia.basiclibrary.util.SpUtil;
import com.mellalia.push.PushManager;
import com.tencent.mmkv.MMKV;
import com.galderel.family.helper.DaHelper;
import com.galderel.family.helper.glide.GlideImageUrlInterceptor;
import com.galderel.family.system.SystemSettings;
import com.galderel.family.tts.XFTtsUtil;
import com.galderel.family.ui.push.PushUtil;
import com.galderel.family.ui.receiver.BatteryReceiver;
import com.galderel.family.ui.services.StepAlive;
import com.galderel.family.util.AppWorkManager;
import com.galderel.family.util.DialogManager;
import com.galderel.family.util.InitUtil;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * onCreate sets up what every screen needs, the consent screen included; initApp, once the user
 * has agreed to the privacy terms, starts the rest (speech, settings, images, push, steps...).
 */
public class App extends Application {
    private static final String KEY_AUTO_PLAY_TTS = "auto_play_tts";
    private static App sApp;
    private final StepAlive mStepAlive = new StepAlive();
    private boolean mInitOk = false;

    public static App get() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        // ActivityUtils' activity list; where manifests are merged, the library's provider also does this
        Utils.init(this);
        BaseLib.INSTANCE.init(this, BuildConfig.DEBUG);
        BaseLib.INSTANCE.setTtsTipDialogManager(DialogManager.INSTANCE);
        MMKV.initialize(this);
        LogUtil.INSTANCE.init(this).openLog(SpUtil.getBoolean("open_log", false))
                .logToFile(SpUtil.getBoolean("open_log_file", false));
        AppWorkManager.INSTANCE.init();
        PushManager.init(this);
        if (!isNotInit()) {
            initApp(true);
        }
    }

    /**
     * True until the user has agreed to the privacy terms.
     */
    public boolean isNotInit() {
        return InitUtil.needShowProtected();
    }

    /**
     * Runs once, at start (fromCreate) or right after the user agreed.
     */
    public void initApp(boolean fromCreate) {
        if (mInitOk) return;
        mInitOk = true;
        LogUtil.INSTANCE.d("App", "initApp fromCreate=" + fromCreate);
        XFTtsUtil.INSTANCE.init(this);
        SystemSettings.INSTANCE.init(this);
        OkHttpClient imageClient = new OkHttpClient.Builder().addInterceptor(new GlideImageUrlInterceptor()).build();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(imageClient));
        BatteryReceiver.register(this);
        DaHelper.open();
        PushUtil.startPushService(this);
        mStepAlive.check();
    }

    /**
     * The user's voice read-out switch together with the system's voice switches.
     */
    public boolean isAutoPlayTts() {
        return isAppAutoPlayTts() && SystemSettings.INSTANCE.isAudioOpen();
    }

    public boolean isAppAutoPlayTts() {
        return SpUtil.getBoolean(KEY_AUTO_PLAY_TTS, true);
    }

    public void setAutoPlayTts(boolean autoPlay) {
        SpUtil.putBoolean(KEY_AUTO_PLAY_TTS, autoPlay);
    }

    public void finishAllActivity() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
        }
    }

    public StepAlive getStepAlive() {
        return mStepAlive;
    }
}
