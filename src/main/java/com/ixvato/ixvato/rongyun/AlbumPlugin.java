/*
 * Adds a photo-album entry to the chat input's plugin panel, keeping the inherited image-plugin
 * behaviour but with its own icon and picker screen. A click records the conversation, then either
 * opens the picker or asks for storage and camera permission. Permission answers and activity
 * results go to the handlers inherited from ImagePlugin.
 */
package com.ixvato.ixvato.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.ixvato.ixvato.R;

import io.rong.imkit.MyPictureSelectorActivity;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class AlbumPlugin extends ImagePlugin {

    /**
     * Set again on every click from the extension, so they describe the conversation of the latest
     * click.
     */
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.photo_album);
    }


    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

            conversationType = extension.getConversationType();
            targetId = extension.getTargetId();
            String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            // Both permissions must already be granted; otherwise request code 255 routes the
            // answer back to this plugin.
            if(PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            Intent intent = new Intent(currentFragment.getActivity(), MyPictureSelectorActivity.class);
            intent.putExtra("imgSelect", true);
                extension.startActivityForPluginResult(intent, 23, this);
            } else {
                extension.requestPermissionForPluginResult(permissions, 255, this);
            }

    }



}
