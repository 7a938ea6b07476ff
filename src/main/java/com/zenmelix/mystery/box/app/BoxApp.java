/*
 * Starts third-party services when the application process is created. In the main process, and
 * only when READ_PHONE_STATE is already granted, it initialises JxManager and the tracking SDK. In
 * any process it tries to start push, then sets the tracking debug flag from the build
 * configuration. Both init methods are public static and guarded by static flags, so repeated
 * calls do their work at most once per process. The tracking SDK is exited on terminate.
 */
package com.zenmelix.mystery.box.app;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ProcessUtils;
import com.zenmelix.mystery.box.BuildConfig;
import com.zenmelix.mystery.box.ui.im.JxManager;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;
import com.belroto.dev.permission.Sudo;

public class BoxApp extends Application {

    private static boolean isInitTrack = false;
    private static boolean hasInitJPush = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both conditions must hold. Without the permission at launch, JxManager and tracking are
        // skipped here and wait for a later initTrack call.
        if (ProcessUtils.isMainProcess() && Sudo.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            JxManager.INSTANCE.init();
            initTrack(this);
        }
        // Runs in every process. The method's own flag and permission check decide whether push
        // really starts.
        initJPush(this);
        Tracking.setDebugMode(BuildConfig.DEBUG);
    }

    public static void initJPush(Context context) {
        if (context == null) {
            return;
        }
        // The flag is set only after init runs. A call made before the permission is granted
        // leaves it false, so a later call can still start push. Init always receives the
        // application context, even when an Activity is passed in.
        if (!hasInitJPush && Sudo.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            JPushInterface.setDebugMode(BuildConfig.DEBUG);
            JPushInterface.init(context.getApplicationContext());
            hasInitJPush = true;
        }
    }

    public static void initTrack(Application application) {
        if (isInitTrack) {
            return;
        }
        // The flag is set before the SDK call, so any later call returns at once.
        isInitTrack = true;
        InitParameters parameters = new InitParameters();
        parameters.appKey = "YOUR_REYUN_APP_KEY";
        parameters.channelId = "deflaut";
        parameters.oaid = "hahahahahahaha,oaid";
        parameters.assetFileName = "com.reyun.chicken.cert.pem";
        parameters.oaidLibraryString = "msaoaidsec";
        Tracking.initWithKeyAndChannelId(application, parameters);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Tracking.exitSdk();
    }
}
