/*
 * Writes debug and error messages to Logcat under one fixed tag, but only while the public static
 * switch sLog is true; it starts out true.
 */
package com.brivotec.xrouter.utils;

import android.util.Log;

public class LogUtils {

    public static boolean sLog = true;

    public static final String TAG = "XRouterLog";

    public static void d(String message) {
        if (sLog) {
            Log.d(TAG, message);
        }
    }

    public static void e(String message) {
        if (sLog) {
            Log.e(TAG, message);
        }
    }

}
