// Stand-in for the Reyun tracking SDK (com.reyun.tracking.sdk.Tracking; not served by any registry):
// analytics that records each call to the log (android.util.Log, tag "Tracking"); nothing is sent.
package com.reyun.tracking.sdk;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class Tracking {

    private static final String TAG = "Tracking";

    private static volatile boolean debugMode;
    private static volatile boolean initialized;

    private Tracking() {
    }

    /** BoxApp.onCreate: Tracking.setDebugMode(BuildConfig.DEBUG). */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        Log.d(TAG, "setDebugMode " + debug);
    }

    /** BoxApp.initTrack: Tracking.initWithKeyAndChannelId(application, parameters). */
    public static void initWithKeyAndChannelId(Application application, InitParameters parameters) {
        initialized = true;
        if (parameters == null) {
            Log.i(TAG, "init without parameters");
            return;
        }
        Log.i(TAG, "init appKey=" + parameters.appKey + " channelId=" + parameters.channelId
                + " oaid=" + parameters.oaid + " assetFileName=" + parameters.assetFileName
                + " oaidLibrary=" + parameters.oaidLibraryString);
    }

    /** BoxApp.onTerminate: Tracking.exitSdk(). */
    public static void exitSdk() {
        initialized = false;
        Log.i(TAG, "exitSdk");
    }

    /** Tracking.setEvent(TrackEventEnum.X.eventName) in the screens. */
    public static void setEvent(String eventName) {
        Log.i(TAG, "event " + eventName + state());
    }

    /**
     * Tracking.setEvent(name, map): the callers pass maps of String to Int, String, Any and Any?,
     * so the values are taken as any type.
     */
    public static void setEvent(String eventName, Map<String, ?> params) {
        Log.i(TAG, "event " + eventName + " " + params + state());
    }

    /** LoginViewModel.fetchToken: Tracking.setLoginSuccessBusiness(loginID). */
    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "login " + accountId + state());
    }

    private static String state() {
        return initialized ? "" : " (before init)";
    }
}
