/*
 * Replaces the default location entry's icon and requires location and network-state permissions
 * before opening MyAMapLocationActivity. A click checks the three permissions and either launches
 * the map screen or requests them. The answer comes back to onRequestPermissionResult, which
 * launches on success or shows the SDK's denial alert. The location result itself is left to the
 * inherited DefaultLocationPlugin handling.
 */
package com.ixvato.ixvato.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.ixvato.ixvato.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class LocationPlugin extends DefaultLocationPlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.location);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_NETWORK_STATE"};
        if(PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            startLocationActivity(currentFragment, extension);
        } else {
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    private void startLocationActivity(Fragment currentFragment, RongExtension extension){
        // Request code 1 routes the screen's result back to this plugin.
        extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), MyAMapLocationActivity.class), 1, this);
    }

    @Override
    public boolean onRequestPermissionResult(Fragment currentFragment, RongExtension extension, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Re-checks the granted state rather than reading grantResults, which are used only to
        // build the denial message. It returns true whatever the request code.
        if(PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            startLocationActivity(currentFragment, extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(currentFragment.getActivity(), permissions, grantResults));
        }

        return true;
    }


}
