package com.ixvato.ixvato.rongyun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.widget.MyFileProvider2;

import java.io.File;
import java.util.ArrayList;

/**
 * The chat's camera entry: takes one photo with the system camera and returns it to the image
 * plugin as a one-item list under Intent.EXTRA_RETURN_RESULT.
 */
public class MyCameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String KEY_PHOTO = "photo_path";
    /**
     * Set in onCreate, either new or restored from KEY_PHOTO; onActivityResult dereferences it, so
     * it must be set before the camera result arrives.
     */
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means the camera was already launched before this activity was recreated;
        // returning here restores the target file and avoids starting a second capture.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_PHOTO) != null) {
            photo = new File(savedInstanceState.getString(KEY_PHOTO));
            return;
        }
        File dir = new File(AppConstants.IMAGE_CACHE_DIR);
        dir.mkdirs();
        photo = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = MyFileProvider2.getUriForFile(this, getPackageName() + ".MyFileProvider2", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString(KEY_PHOTO, photo.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file check covers a camera that reports success without having written the photo.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photo.exists()) {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(Uri.fromFile(photo));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, uris));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
