package com.belroto.dev.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.belroto.dev.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles permissions refused with "never ask again": they can only be granted in the app's system
 * settings, so with a SettingInfo set, a dialog shows its message and offers to open them.
 * Without a SettingInfo nothing is shown.
 */
public class PermissionHandler {

    private final Activity mActivity;
    private final List<String> mPermissions;
    private SettingInfo mSettingInfo;

    public PermissionHandler(Activity activity, List<String> permissions) {
        mActivity = activity;
        mPermissions = permissions == null ? new ArrayList<>() : permissions;
    }

    public List<String> getPermissions() {
        return mPermissions;
    }

    public SettingInfo getSettingInfo() {
        return mSettingInfo;
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        mSettingInfo = settingInfo;
    }

    /**
     * Shows the settings dialog when a SettingInfo is set and the activity is still alive.
     */
    public void handle() {
        final SettingInfo settingInfo = mSettingInfo;
        final Activity activity = mActivity;
        if (settingInfo == null || activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.belroto_permission_setting_title)
                .setMessage(settingInfo.getMessage())
                .setPositiveButton(R.string.belroto_permission_go_setting, (dialog, which) -> openSettings(activity))
                .setNegativeButton(R.string.belroto_permission_cancel, null)
                .show();
    }

    private static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
