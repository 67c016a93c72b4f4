package com.ixvato.ixvato.permission;

/**
 * Outcome of a permission request made through PermissionChecker.
 */
public interface PermissionListener {
    void onGranted();

    /**
     * @param denyPermission the first permission the user refused
     */
    void onDenied(String denyPermission);
}
