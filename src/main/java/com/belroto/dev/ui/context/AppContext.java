/*
 * Holds the application Context in a static field and offers resource lookups on it; injectContext
 * must run before get or any lookup, or get returns null.
 */
package com.belroto.dev.ui.context;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * DESC：添加静态的Context
 */
public class AppContext {

    static Context sApplication;

    public static Context get() {
        return sApplication;
    }

    /**
     * 仅在尚未初始化时，把传入的Context转换为Application保存，并初始化Utils
     *
     * @param context 初始化进去的Context，使用{@link #get()}获取到的是Application
     */
    static void injectContext(Context context) {
        Application app = null;
        // Only the first call with a non-null context stores anything; later calls and null
        // contexts leave the stored value unchanged.
        if (sApplication == null) {
            if (context instanceof Application) {
                app = (Application) context;
            } else if (context != null) {
                // Any other Context is replaced by its application context, so an Activity passed
                // in is not retained.
                app = (Application) context.getApplicationContext();
            }
        }
        if (app != null) {
            sApplication = app;
            Utils.init(app);
        }
    }

    public static String getString(int resourceId) {
        return get().getString(resourceId);
    }

    public static Drawable getDrawable(int resourceId) {
        return ContextCompat.getDrawable(get(), resourceId);
    }

    @ColorInt
    public static int getColor(int resourceId) {
        return ContextCompat.getColor(get(), resourceId);
    }

    public static int getDimension(int resourceId) {
        // Returns pixels rounded to an int, not the raw dimension.
        return get().getResources().getDimensionPixelSize(resourceId);
    }
}
