package com.brivotec.xrouter.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.brivotec.xrouter.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs the generated {@code <Activity>$$DataBinder} of an activity and reads the intent extras
 * for it. A binder is a plain class in the activity's package with a no-arg constructor and the
 * methods {@code bindData(target, IntentWrapper)} and {@code releaseData(target, IntentWrapper)}.
 * An activity without a binder is left alone.
 */
public class IntentWrapper {

    private static final String BINDER_SUFFIX = "$$DataBinder";

    private static final IntentWrapper sInstance = new IntentWrapper();

    private IntentWrapper() {
    }

    public static void bindData(Activity activity) {
        invokeBinder(activity, "bindData");
    }

    public static void release(Activity activity) {
        invokeBinder(activity, "releaseData");
    }

    /**
     * An exception thrown by the binder itself (a required extra missing) is rethrown; a binder
     * that cannot be found or called is logged and skipped.
     */
    private static void invokeBinder(Activity activity, String methodName) {
        if (activity == null) {
            return;
        }
        Class<?> activityClass = activity.getClass();
        Class<?> binderClass;
        try {
            binderClass = Class.forName(activityClass.getName() + BINDER_SUFFIX, true,
                    activityClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            LogUtils.d("no data binder for " + activityClass.getName());
            return;
        }
        Method method = findMethod(binderClass, methodName, activityClass);
        if (method == null) {
            LogUtils.e(binderClass.getName() + " has no " + methodName + "(" + activityClass.getSimpleName() + ", IntentWrapper)");
            return;
        }
        Object binder;
        try {
            binder = binderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            LogUtils.e("cannot create " + binderClass.getName() + ": " + e);
            return;
        }
        try {
            method.invoke(binder, activity, sInstance);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            LogUtils.e(binderClass.getName() + "." + methodName + " failed: " + cause);
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            LogUtils.e("cannot call " + binderClass.getName() + "." + methodName + ": " + e);
        }
    }

    private static Method findMethod(Class<?> binderClass, String methodName, Class<?> activityClass) {
        for (Method method : binderClass.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(methodName) && types.length == 2
                    && types[0].isAssignableFrom(activityClass)
                    && types[1] == IntentWrapper.class) {
                return method;
            }
        }
        return null;
    }

    /**
     * A missing extra gives -1, the "not set" value of the int route fields.
     */
    public int getInt(Intent intent, String key) {
        return intent == null ? -1 : intent.getIntExtra(key, -1);
    }

    public boolean getBoolean(Intent intent, String key) {
        return intent != null && intent.getBooleanExtra(key, false);
    }

    /**
     * A missing or null extra gives "": binders assign it to non-null String fields.
     */
    public String getString(Intent intent, String key) {
        String value = intent == null ? null : intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * A missing extra gives null; the binder casts the result to the field's type.
     */
    @SuppressWarnings("deprecation")
    public <T extends Parcelable> T getParcelable(Intent intent, String key) {
        return intent == null ? null : intent.<T>getParcelableExtra(key);
    }

}
