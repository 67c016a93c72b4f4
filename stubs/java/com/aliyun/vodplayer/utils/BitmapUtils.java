package com.aliyun.vodplayer.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the Aliyun player SDK's BitmapUtils (SDK not served): saves a bitmap as
 * "<name>.jpg" in a directory and gives the path ("" when it could not be written).
 */
public class BitmapUtils {

    public static String bitmap2File(Bitmap bitmap, String name, String dir) {
        File file = new File(dir, name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
