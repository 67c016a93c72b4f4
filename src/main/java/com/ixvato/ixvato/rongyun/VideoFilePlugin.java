/*
 * Turns the file plugin into a video sender: once storage permissions are held, a click opens
 * MyVedioManagerActivity, and each file it returns is sent as a FileMessage to the conversation
 * recorded at click time. Missing permissions are requested with code 255, and
 * onRequestPermissionResult opens the same screen on success. onClick must run before
 * onActivityResult, since the send target comes from the fields it sets.
 */
package com.ixvato.ixvato.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.FileVedioBean;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.List;

public class VideoFilePlugin extends FilePlugin {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private static final String TAG = "FileInputProvider";

    /**
     * Request code shared by both launch paths and checked in onActivityResult; results with other
     * codes are ignored.
     */
    private static final int REQUEST_VIDEO = 100;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.video_plary);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_vedio_text_2);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), MyVedioManagerActivity.class), REQUEST_VIDEO, this);
        } else {
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with code 100 and non-null data is processed. The selected list arrives under
        // "sendSelectedFiles" as a serialized List of FileVedioBean.
        if (requestCode == REQUEST_VIDEO && data != null) {
            List<FileVedioBean> files = (List<FileVedioBean>) data.getSerializableExtra("sendSelectedFiles");
            for (FileVedioBean f : files) {

                FileMessage fileMessage = FileMessage.obtain(Uri.parse("file://" + f.getFilePath()));

                if (fileMessage != null) {
                    fileMessage.setType(f.getSuffix());

                    Message message = Message.obtain(targetId, conversationType, fileMessage);
                    // Sent with no push content, push data or progress callback, so send results
                    // are not observed here.
                    RongIM.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
                }
            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment currentFragment, RongExtension extension, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Re-checks the permissions instead of reading grantResults, and returns true for any
        // request code.
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), MyVedioManagerActivity.class), REQUEST_VIDEO, this);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(currentFragment.getActivity(), permissions, grantResults));
        }
        return true;
    }
}
