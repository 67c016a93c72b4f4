package com.ixvato.ixvato.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvato.ixvato.R;

import java.io.File;

/**
 * Bottom popup offering to take a photo or pick one from the album. The activity receives the
 * album pick under request code 101 (the image in the result's data) and the photo under 102 (the
 * image at cameraUri, a file uri; the camera app writes it through the app's FileProvider).
 */
public class PhotoPopupWindow extends PopupWindow implements View.OnClickListener {
    public static final int REQUEST_ALBUM = 101;
    public static final int REQUEST_CAMERA = 102;
    private final Activity activity;
    /**
     * Where the camera writes the photo; set each time the camera is opened.
     */
    public Uri cameraUri;

    public PhotoPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_photo_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_cancel).setOnClickListener(this);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            File file = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            cameraUri = Uri.fromFile(file);
            // the camera app gets the file through the app's FileProvider (a file:// uri may not leave the app)
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, MyFileProvider2.getUriForFile(activity, activity.getPackageName() + ".MyFileProvider2", file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } else if (id == R.id.tv_pick_photo) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        }
        dismiss();
    }
}
