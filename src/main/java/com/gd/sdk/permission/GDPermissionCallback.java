package com.gd.sdk.permission;

/**
 * Permission request callback, implemented by the game.
 */
public interface GDPermissionCallback {
    /**
     * @param backType GDPermissions.PERMISSION_SUCCESS, PERMISSION_FAIL or PERMISSION_SETTING
     */
    void onPermissionCallback(int requestCode, int backType);
}
