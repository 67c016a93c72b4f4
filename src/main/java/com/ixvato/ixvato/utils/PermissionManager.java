/*
 * Gives callers one callback interface for single and batch permission requests through a single
 * shared instance. On API 23 (M) and above, each request goes to PermissionChecker with a listener
 * that passes its onGranted and onDenied results to the caller's callback. Below M, runtime
 * permissions are granted at install time, so onGranted is called right away without asking. A
 * null callback is accepted, and the result is then dropped.
 */
package com.ixvato.ixvato.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixvato.ixvato.permission.PermissionChecker;
import com.ixvato.ixvato.permission.PermissionListener;

public final class PermissionManager {
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and every caller
	 * shares this object.
	 */
	private static final PermissionManager instance = new PermissionManager();

	private PermissionManager() {
	}

	public static PermissionManager getInstance() {
		return instance;
	}

	/**
	 * 单一权限申请
	 */
	public void requestPermission(@Nullable final Activity context,
								  final PermissionCallback callback) {
		// Runtime permission prompts exist only from M onward; older devices skip straight to the
		// granted branch.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PermissionChecker.getInstance().requestPermission(context,
					new PermissionListener() {
						@Override
						public void onGranted() {
							if (callback != null) {
								callback.onGranted();
							}
						}

						@Override
						public void onDenied(String denyPermission) {
							if (callback != null) {
								callback.onDenied(denyPermission);
							}
						}
					});
		} else if (callback != null) {
			callback.onGranted();
		}
	}

	/**
	 * 批量权限申请
	 */
	public void requestPermissions(@Nullable final Activity context,
								   @NonNull final String[] permissions,
								   final PermissionCallback callback) {
		// The same version split as the single request; the permissions array is passed to
		// PermissionChecker unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PermissionChecker.getInstance().requestPermissions(context,
					permissions, new PermissionListener() {
						@Override
						public void onGranted() {
							if (callback != null) {
								callback.onGranted();
							}
						}

						@Override
						public void onDenied(String denyPermission) {
							if (callback != null) {
								callback.onDenied(denyPermission);
							}
						}
					});
		} else if (callback != null) {
			callback.onGranted();
		}
	}

	/**
	 * onDenied receives the denied permission as a string reported by PermissionChecker.
	 */
	public interface PermissionCallback {
		void onGranted();

		void onDenied(String denyPermission);
	}
}
