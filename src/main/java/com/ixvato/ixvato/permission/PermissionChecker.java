/*
 * Handles runtime-permission requests for an activity. requestPermissions drops the permissions
 * already granted. If none are left, or the device runs below Android M, the listener hears
 * onGranted at once. Otherwise a viewless RequestFragment carrying the missing permissions and the
 * listener is added. It makes the request in onCreate, reports success or the first denial, then
 * removes itself.
 */
package com.ixvato.ixvato.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment added to the activity, which receives
 * the result and reports it to the listener.
 */
public class PermissionChecker {

    private static final String TAG = "PermissionChecker";
    /**
     * The fragment sends its request with this code and ignores results that carry any other code.
     */
    private static final int REQUEST_CODE = 0x7e;
    private static final PermissionChecker instance = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return instance;
    }

    /**
     * Nothing to ask for: the listener hears granted.
     */
    public void requestPermission(Activity activity, PermissionListener listener) {
        requestPermissions(activity, new String[0], listener);
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Below Android M nothing is asked at run time, so the listener hears granted even for
        // permissions the check found missing.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (listener != null) listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // These fields are set before the transaction commits, so they are in place when onCreate
        // runs.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        FragmentManager manager = activity.getFragmentManager();
        // commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has null fields, so it sends no second request.
            if (permissions != null) requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            String denied = null;
            // Stops at the first denial; for example, results of granted, denied, denied report
            // the second permission.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = permissions[i];
                    break;
                }
            }
            if (listener != null) {
                // An empty results array counts as a denial and reports the first permission asked
                // for.
                if (denied == null && grantResults.length > 0) listener.onGranted();
                else listener.onDenied(denied == null && permissions.length > 0 ? permissions[0] : denied);
            }
            // The fragment removes itself after reporting, so a finished request leaves nothing
            // attached.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
