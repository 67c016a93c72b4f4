/** Stand-in for RongCloud IMKit's Utils (SDK not served): the image sampling helper. */
package io.rong.imkit;

import android.graphics.BitmapFactory;

public class Utils {
    /** The largest power of two that keeps the decoded image at least reqWidth x reqHeight (1 when bounds are unknown). */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
