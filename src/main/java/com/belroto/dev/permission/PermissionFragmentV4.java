/*
 * Permission finds or adds this fragment under TAG, calls setPermission, then request; request
 * asks the system only for permissions not yet held, and the answer comes back in
 * onRequestPermissionsResult. mPermission links those two calls and is dropped once the matching
 * answer arrives. Denied permissions are split by whether a rationale may still be shown, then
 * reported in a fixed order: never-ask callback, settings dialog, refused callback. Granted runs
 * only when nothing was denied.
 */
package com.belroto.dev.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that does the runtime request for a {@link Permission} and sorts the answer:
 * granted, refused, or refused with "never ask again" (denied and no rationale to show).
 */
public class PermissionFragmentV4 extends Fragment {

    public static final String TAG = "PermissionFragmentTag";
    private static final int REQUEST_CODE = 0x5d0;

    /**
     * A later setPermission replaces a pending request, so only the newest one receives callbacks.
     */
    private Permission mPermission;

    public void setPermission(Permission permission) {
        mPermission = permission;
    }

    /**
     * Asks for the permissions of the request set last that are not held yet.
     */
    void request() {
        final Permission permission = mPermission;
        final Context context = getContext();
        if (permission == null || context == null) {
            return;
        }
        // Example: asked for A and B with A already held, only B goes to the system, yet the
        // granted callback still receives both.
        List<String> missing = new ArrayList<>();
        for (String name : permission.getPermissions()) {
            if (!Sudo.hasPermission(context, name)) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            if (permission.mGranted != null) {
                permission.mGranted.onCallBack(permission.getPermissions());
            }
            return;
        }
        requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final Permission permission = mPermission;
        if (requestCode != REQUEST_CODE || permission == null) {
            return;
        }
        // Cleared before any callback runs, so a repeated answer without a new setPermission does
        // nothing.
        mPermission = null;

        List<String> refused = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result entry counts as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                continue;
            }
            // A denial that still allows a rationale may be asked again; a denial without one is
            // treated as never ask again.
            if (shouldShowRequestPermissionRationale(permissions[i])) {
                refused.add(permissions[i]);
            } else {
                neverAsk.add(permissions[i]);
            }
        }
        // An empty answer means the request was interrupted: nothing was granted.
        if (permissions.length == 0) {
            refused.addAll(permission.getPermissions());
        }

        if (refused.isEmpty() && neverAsk.isEmpty()) {
            if (permission.mGranted != null) {
                permission.mGranted.onCallBack(permission.getPermissions());
            }
            return;
        }

        if (!neverAsk.isEmpty()) {
            if (permission.mNeverAsk != null) {
                permission.mNeverAsk.onCallBack(neverAsk);
            } else {
                // With no never-ask callback these join refused, so the refused callback alone
                // reports both kinds.
                refused.addAll(neverAsk);
            }
            FragmentActivity activity = getActivity();
            // The settings dialog does not depend on a never-ask callback being set.
            if (permission.mSettingInfo != null && activity != null) {
                PermissionHandler handler = new PermissionHandler(activity, neverAsk);
                handler.setSettingInfo(permission.mSettingInfo);
                handler.handle();
            }
        }
        if (!refused.isEmpty() && permission.mRefused != null) {
            permission.mRefused.onCallBack(refused);
        }
    }
}
