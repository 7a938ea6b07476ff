/*
 * Static helpers that show or dismiss a dialog while swallowing any exception, so callers need no
 * guards.
 */
package com.belroto.dev.ui.utils;

import android.app.Dialog;
import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * DESC：提供一些操作Dialog的工具类
 */
public class DialogUtils {
    private DialogUtils() {
    }

    /**
     * 仅在Context能找到对应的Activity时显示，防止Context不可用Crash
     *
     * @param dialog the dialog
     */
    public static void safeShow(Dialog dialog) {
        try {
            // A null dialog, or one whose context does not resolve to an Activity, is skipped
            // silently.
            if (dialog == null || ActivityUtils.getActivityByContext(dialog.getContext()) == null) {
                return;
            }
            dialog.show();
        } catch (Exception e) {
            // ignore
        }
    }


    /**
     * Safe dismiss.
     *
     * @param dialogInterface the dialog interface
     */
    public static void safeDismiss(DialogInterface dialogInterface) {
        // A null interface is a no-op.
        if (dialogInterface == null) {
            return;
        }
        try {
            dialogInterface.dismiss();
        } catch (Exception e) {
            // ignore
        }
    }
}
