/*
 * Shows a full-screen advertisement image with a countdown, then moves on to the fill-information
 * screen or the main screen, chosen by the "need_fill" extra. initView reads the extras, loads the
 * image and starts the countdown bar. initData wires the skip and image clicks and the countdown
 * listener. Tapping the image when it has an http link opens that link in
 * AdvertisingPageSkipActivity instead, passing the flag along, and each exit finishes this page.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.widget.custom.CircleProgressBar2;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 广告页
 */
public class AdvertisingPageActivity extends BaseActivity {
    private ImageView advertisingBgView, appLogoView;
    private LinearLayout skipLayout;
    /**
     * Both come from the launching intent: img is the picture to show and url is the link opened
     * when the picture is tapped; either may be null.
     */
    private String imageUrl, url;
    /**
     * Countdown length from the "time" extra; a missing extra reads as 0, which keeps the progress
     * bar's own length.
     */
    private int timeMillis;
    /**
     * 是否需要补充信息
     */
    private boolean needFillInformation;
    private CircleProgressBar2 countdownProgressBar;
    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        advertisingBgView = (ImageView) findViewById(R.id.iv_advertising_bg);
        skipLayout = (LinearLayout) findViewById(R.id.llt_skip);
        appLogoView = (ImageView) findViewById(R.id.iv_app_logo);
        countdownProgressBar = (CircleProgressBar2) findViewById(R.id.circleProgressBar);

        needFillInformation = getIntent().getBooleanExtra("need_fill", false);
        imageUrl = getIntent().getStringExtra("img");
        timeMillis = getIntent().getIntExtra("time", 0);
        url = getIntent().getStringExtra("url");
        // If the ad image fails to load, the rounded app logo is shown in its place and the ad
        // view is set to GONE, so the link tap can no longer happen.
        Glide.with(AppContext.context).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                Glide.with(AppContext.context).load(R.mipmap.ic_logo_new).bitmapTransform(new CenterCrop(AppContext.context), new RoundedCornersTransformation(AppContext.context, 10, 0, RoundedCornersTransformation.CornerType.ALL)).into(appLogoView);
                appLogoView.setVisibility(View.VISIBLE);
                advertisingBgView.setVisibility(View.GONE);
                // Returning true marks the failure as handled, so Glide does not apply its own
                // failure handling to advertisingBgView.
                return true;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into advertisingBgView as
                // usual.
                return false;
            }
        }).into(advertisingBgView);
        // Only a positive value overrides the bar's duration; 0 or less leaves it unchanged before
        // start().
        if (timeMillis > 0) {
            countdownProgressBar.setTimeMillis(timeMillis);
        }
        countdownProgressBar.start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(skipLayout, advertisingBgView);
        countdownProgressBar.setCountdownProgressListener(new CircleProgressBar2.CountdownProgressListener() {
            @Override
            public void onProgress(int what) {
                // A report of 0 ends the ad: needFillInformation picks the same destination as the
                // skip button, and finish() drops this page from the back stack.
                if (what == 0) {
                    if (needFillInformation) {
                        startActivity(new Intent(AppContext.context, FillInformationActivity.class));
                    } else {
                        startActivity(new Intent(AppContext.context, MainActivity2.class));
                    }
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_advertising_page;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // intent is left null only on paths that return early, so startActivity below always
        // receives a built intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.llt_skip:
                if (needFillInformation) {
                    intent = new Intent(AppContext.context, FillInformationActivity.class);
                } else {
                    intent = new Intent(AppContext.context, MainActivity2.class);
                }
                break;
            case R.id.iv_advertising_bg:
                // An empty or missing link, or one without "http" in it, makes the tap do nothing;
                // an http or https link opens in AdvertisingPageSkipActivity, which also gets the
                // flag so it can pick the same next screen on back.
                if (TextUtils.isEmpty(url)) {
                    return;
                } else if (url.contains("http") || url.contains("https")) {
                    intent = new Intent(this, AdvertisingPageSkipActivity.class).putExtra("url", url).putExtra("need_fill", needFillInformation);
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown bar on every exit path: skip, ad tap or countdown end.
        countdownProgressBar.stop();
    }


}
