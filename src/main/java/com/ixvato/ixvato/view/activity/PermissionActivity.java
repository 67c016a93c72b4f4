/*
 * Base activity that requests location, phone-state and storage permissions on resume and, once
 * none are denied, starts LocationHelper. With nothing denied it first checks, on API 23 and
 * above, that a GPS or network location provider is on, and otherwise shows a dialog leading to
 * the system location settings. A refusal shows a dialog leading to this app's details screen and
 * turns off the resume-time requests through requestOnResume, so returning from that screen in
 * onActivityResult becomes the path that requests again.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.widget.calender.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionActivity<T extends ViewDataBinding> extends BaseActivity<T> implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final int SETTINGS_REQUEST_CODE = 1;


    /**
     * Protected so subclasses can replace it; both onResume and the return from app settings
     * request exactly these entries.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * Starts true so the first onResume requests; the first refusal sets it false and nothing here
     * sets it back.
     */
    private boolean requestOnResume = true;

    /**
     * A non-empty denied list goes to the system prompt with request code 0, equal to
     * PERMISSION_REQUEST_CODE, and the answer arrives in onRequestPermissionsResult. An empty list
     * skips the prompt and moves straight to the location check.
     */
    private void requestPermissions(String... permissions) {
        List<String> deniedPermissions = findDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(PermissionActivity.this, deniedPermissions.toArray(new String[deniedPermissions.size()]), 0);
        } else {
            //已经有权限，去判断地理定位权限是否打开
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Returning here defers LocationHelper until the location settings screen comes
                // back with request 1003.
                if (!isLocationEnabled()) {
                    showLocationDialog();
                    return;
                }
            }
            LocationHelper.start(false);
        }

    }

    /**
     * An empty grantResults array counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults)
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> denyPermissions = new ArrayList<>();
        // A permission is listed when it is not granted or when the system says a rationale should
        // be shown for it.
        for (String value : permissions)
            if (ContextCompat.checkSelfPermission(PermissionActivity.this, value) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, value))
                denyPermissions.add(value);
        return denyPermissions;
    }
    private void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("你的定位服务未打开，将搜索不到设备,请前往设置!");
        builder.setNegativeButton(R.string.activity_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();//打开应用详情。

            }
        });
        // This button opens the location settings with request 1003, whose result starts
        // LocationHelper without checking the providers again.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLocationSettings();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    private boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Either provider being on is enough; only both off returns false.
        return gps || network;
    }
    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 1003);
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.activity_prompt);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.activity_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });

        // Not cancelable, so the user has to pick either closing the activity or opening app
        // settings.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 打开 APP 的详情设置界面
     */
    private void openAppSettings() {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app.
        localIntent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(localIntent, SETTINGS_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from app settings repeats the whole request, the only path back into it once
        // requestOnResume is false; 1003 comes from openLocationSettings.
        if (requestCode == SETTINGS_REQUEST_CODE){
            requestPermissions(permissions);
        }else if (requestCode == 1003){
            LocationHelper.start(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity and consumes the event, skipping the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE){
            // A single refused entry is enough to show the settings dialog.
            if (!allGranted(grantResults)){
                showPermissionDialog();
                requestOnResume = false;
            }
            // The location check runs even after a refusal, so both dialogs can appear together.
            // When onResume will request again, it runs the location check itself.
            if (!requestOnResume && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isLocationEnabled()) {
                    showLocationDialog();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after the system prompt closes, until a refusal clears
        // the flag.
        if (requestOnResume)
            requestPermissions(permissions);
    }
}
