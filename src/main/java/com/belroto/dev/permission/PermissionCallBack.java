package com.belroto.dev.permission;

import java.util.List;

/**
 * Receives the permissions of one outcome (granted, refused or never ask again).
 */
public interface PermissionCallBack {

    void onCallBack(List<String> permission);

}
