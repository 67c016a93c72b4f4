package com.ixvato.ixvato.permission;

/**
 * Outcome of a permission request: all granted, or the first permission that was denied.
 */
public interface PermissionListener {

    void onGranted();

    void onDenied(String denyPermission);
}
