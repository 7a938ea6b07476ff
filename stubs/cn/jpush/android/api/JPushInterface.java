// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface; not served by any registry):
// keeps the debug flag, the init state and the alias it is given; no push service, no network.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    private JPushInterface() {
    }

    /** BoxApp.initJPush: JPushInterface.setDebugMode(BuildConfig.DEBUG). */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** BoxApp.initJPush: JPushInterface.init(context.getApplicationContext()). */
    public static void init(Context context) {
        initialized = true;
    }

    /**
     * MainActivity.initView: JPushInterface.setAlias(this, sequence, nickname). The alias is kept
     * (the last call wins); the sequence only numbers the request and is not kept.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
