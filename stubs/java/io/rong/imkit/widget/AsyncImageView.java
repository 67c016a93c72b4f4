/** Stand-in for RongCloud IMKit's AsyncImageView (SDK not served): an ImageView that shows a default picture, then loads the avatar URL with Glide. */
package io.rong.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String imageUri, int defaultResId) {
        setImageResource(defaultResId);
        if (!TextUtils.isEmpty(imageUri)) {
            Glide.with(getContext()).load(imageUri).placeholder(defaultResId).error(defaultResId).into(this);
        }
    }
}
