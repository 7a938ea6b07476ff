package com.belroto.dev.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One permission request built by {@link Sudo#prepare()}. When everything is already held, the
 * granted callback runs at once; otherwise a headless {@link PermissionFragmentV4} asks the system.
 */
public class Permission {

    private String[] mPermissions = new String[0];
    PermissionCallBack mGranted;
    PermissionCallBack mRefused;
    PermissionCallBack mNeverAsk;
    SettingInfo mSettingInfo;

    Permission() {
    }

    public Permission setPermission(String permission) {
        return setPermissions(permission);
    }

    public Permission setPermissions(String... permissions) {
        mPermissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    /**
     * Called with all the requested permissions once every one of them is granted.
     */
    public Permission setGranted(PermissionCallBack granted) {
        mGranted = granted;
        return this;
    }

    /**
     * Called with the refused permissions. Those refused with "never ask again" go to the never-ask
     * callback when one is set, and here otherwise.
     */
    public Permission setRefused(PermissionCallBack refused) {
        mRefused = refused;
        return this;
    }

    public Permission setNeverAsk(PermissionCallBack neverAsk) {
        mNeverAsk = neverAsk;
        return this;
    }

    /**
     * With a SettingInfo, a "never ask again" refusal also shows the dialog leading to the settings.
     */
    public Permission setSettingInfo(SettingInfo settingInfo) {
        mSettingInfo = settingInfo;
        return this;
    }

    List<String> getPermissions() {
        return new ArrayList<>(Arrays.asList(mPermissions));
    }

    public void request(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        if (grantedAlready(activity)) {
            return;
        }
        request(activity.getSupportFragmentManager());
    }

    public void request(Fragment fragment) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        if (grantedAlready(fragment.getContext())) {
            return;
        }
        request(fragment.getChildFragmentManager());
    }

    private boolean grantedAlready(Context context) {
        for (String permission : mPermissions) {
            if (!Sudo.hasPermission(context, permission)) {
                return false;
            }
        }
        if (mGranted != null) {
            mGranted.onCallBack(getPermissions());
        }
        return true;
    }

    private void request(FragmentManager fragmentManager) {
        PermissionFragmentV4 fragment;
        Fragment found = fragmentManager.findFragmentByTag(PermissionFragmentV4.TAG);
        if (found instanceof PermissionFragmentV4) {
            fragment = (PermissionFragmentV4) found;
        } else {
            fragment = new PermissionFragmentV4();
            fragmentManager.beginTransaction()
                    .add(fragment, PermissionFragmentV4.TAG)
                    .commitNowAllowingStateLoss();
        }
        fragment.setPermission(this);
        fragment.request();
    }
}
