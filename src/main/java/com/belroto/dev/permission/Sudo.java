package com.belroto.dev.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Entry point for runtime permissions: {@link #hasPermission} checks one, and
 * {@code getInstance().prepare()} starts a request ({@link Permission}).
 */
public class Sudo {

    private static volatile Sudo sInstance;

    public static Sudo getInstance() {
        if (sInstance == null) {
            synchronized (Sudo.class) {
                if (sInstance == null) {
                    sInstance = new Sudo();
                }
            }
        }
        return sInstance;
    }

    /**
     * False for a null context.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Sudo() {
    }

    public Permission prepare() {
        return new Permission();
    }
}
