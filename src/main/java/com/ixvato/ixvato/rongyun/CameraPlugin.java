/*
 * Adds a take-photo entry to the chat plugin panel, with its own icon and title, that launches
 * MyCameraActivity instead of the inherited image flow. A click stores the conversation, then
 * either starts the camera screen or requests storage and camera permission. Both kinds of result
 * are left to the inherited ImagePlugin handlers.
 */
package com.ixvato.ixvato.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.ixvato.ixvato.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public  class CameraPlugin extends ImagePlugin{
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {

        return ContextCompat.getDrawable(context, R.mipmap.take_photo);
    }

    @Override
    public String obtainTitle(Context context) {

        return context.getString(R.string.rc_plugin_camera);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // Opens the camera with request code 23 only when both permissions are held; otherwise
        // code 255 asks for them.
        if(PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), MyCameraActivity.class), 23, this);
        }else {
            extension.requestPermissionForPluginResult(permissions, 255, this);

        }
    }


}
