package com.ixvato.ixvato.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view with Glide, showing the given drawable until and unless it loads.
 */
public class ImageLoaderUtils {

    public static void loadImage(ImageView imageView, String url, int placeholderResId) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }
}
