package com.brivotec.xrouter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivotec.xrouter.utils.LogUtils;

/**
 * One launch of a route: the intent with its extras, the request code and the launch methods.
 * The target is named by class name, so the router does not depend on the activity classes.
 * Routes with extras subclass it with their setters (see XRouter).
 */
public class Navigator {

    protected final Intent mIntent = new Intent();

    /**
     * -1 starts the activity without asking for a result.
     */
    protected int mRequestCode = -1;

    private final String mClassName;

    Navigator(String className) {
        mClassName = className;
    }

    /**
     * A context that is or wraps an activity launches from that activity. Any other context
     * (the application) starts the activity in a new task.
     */
    public void launch(Context context) {
        Activity activity = findActivity(context);
        if (activity != null) {
            launch(activity);
            return;
        }
        if (context == null) {
            LogUtils.e("launch " + mClassName + ": no context");
            return;
        }
        Intent intent = buildIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void launch(Activity activity) {
        if (activity == null) {
            LogUtils.e("launch " + mClassName + ": no activity");
            return;
        }
        Intent intent = buildIntent(activity);
        if (mRequestCode >= 0) {
            activity.startActivityForResult(intent, mRequestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * The result, if a request code is set, goes to the fragment's onActivityResult.
     */
    @SuppressWarnings("deprecation")
    public void launch(Fragment fragment) {
        Context context = fragment == null ? null : fragment.getContext();
        if (context == null) {
            LogUtils.e("launch " + mClassName + ": fragment not attached");
            return;
        }
        Intent intent = buildIntent(context);
        if (mRequestCode >= 0) {
            fragment.startActivityForResult(intent, mRequestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    private Intent buildIntent(Context context) {
        Intent intent = new Intent(mIntent);
        intent.setClassName(context, mClassName);
        LogUtils.d("launch " + mClassName);
        return intent;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
