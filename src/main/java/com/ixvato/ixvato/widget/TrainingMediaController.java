/*
 * Media controller for training videos that adds a back button above the standard controls.
 * setType chooses how long the controls stay up each time show() is called.
 */
package com.ixvato.ixvato.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * 训练视频的控制条. type 1: 一直显示; type 0: 显示后自动隐藏. 返回键按页面的返回处理.
 */
public class TrainingMediaController extends MediaController {

    private final Activity activity;
    /**
     * Defaults to 0, so the controls hide themselves until setType(1) is called.
     */
    private int type;

    public TrainingMediaController(Context context, VideoView videoView, Activity activity, FragmentManager fragmentManager) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected View makeControllerView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView back = new ImageView(getContext());
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a synthetic back key-down to the activity, so the activity's own onKeyDown
                // decides what happens.
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        });
        layout.addView(back);
        layout.addView(super.makeControllerView());
        return layout;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void show() {
        // Type 1 passes a timeout of 0, which keeps the controls shown, and any other type hides
        // them after 3000 ms.
        show(type == 1 ? 0 : 3000);
    }
}
