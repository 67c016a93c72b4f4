/*
 * Shows one image, whose address comes in through the fragment arguments, in a zoomable PhotoView.
 * newInstance stores the url under the "url" key, onCreate reads it back, and onCreateView
 * inflates the layout and hands the url to Glide. Glide shows the ket_rep_pic drawable while
 * loading and the same drawable if loading fails.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvato.ixvato.R;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览
 */

public class ImagePreviewFragment extends Fragment {

    private PhotoView photoView;

    private String imageUrl;

    /**
     * Creating the fragment this way puts the "url" argument in place; with a plain constructor,
     * getArguments() in onCreate returns null.
     */
    public static ImagePreviewFragment newInstance(String url) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance, or getString yields null and Glide
        // receives a null url.
        imageUrl = getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_img, container, false);
        photoView = (PhotoView) view.findViewById(R.id.photoview);

        photoView.setScaleType(ImageView.ScaleType.CENTER);
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        //加载图片
        com.bumptech.glide.Glide.with(getContext())
                .load(imageUrl)
                .placeholder(R.mipmap.ket_rep_pic)
                .error(R.mipmap.ket_rep_pic)
                .fitCenter()
                .into(photoView);

        return view;
    }

}
