/**
 * Stand-in for RongCloud IMKit's ImagePlugin (SDK not served): opens the picture selector and sends each picked
 * picture (Intent.EXTRA_RETURN_RESULT, a list of Uris) as an ImageMessage into the open conversation.
 */
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.rong.imkit.MyPictureSelectorActivity;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.ArrayList;

public class ImagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), MyPictureSelectorActivity.class), 23, this);
        } else {
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RongExtension extension = RongExtension.current();
        if (resultCode != Activity.RESULT_OK || data == null || extension == null) return;
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
        if (uris == null) return;
        for (Uri uri : uris) {
            // The picked Uri is passed as both thumbnail and local image, so no thumbnail is made,
            // unlike IMKit, which compresses the picture and makes a thumbnail before sending.
            Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(), ImageMessage.obtain(uri, uri));
            RongIM.getInstance().sendMediaMessage(message, null, null, null);
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            onClick(fragment, extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }
}
