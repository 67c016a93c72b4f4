/*
 * Media controller for guide videos that adds a status row above the standard controls, with time
 * text, battery text and a full-screen button. The caller fills the texts through setTime and
 * setBattery and attaches its own handler to the button it gets from getFullScreen. These views
 * exist only once makeControllerView has built the layout. After setPlayCommplte(true), the next
 * play/pause press starts the video again from the beginning.
 */
package com.ixvato.ixvato.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * 用户引导视频的控制条: 在基本控制条上加了时间、电量和全屏按钮
 */
public class VideoController extends MediaController {

    private TextView timeText;
    private TextView batteryText;
    private ImageView fullScreen;
    private boolean playComplete;

    public VideoController(Context context, VideoView videoView, Activity activity) {
        super(context);
    }

    @Override
    protected View makeControllerView() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout statusRow = new LinearLayout(context);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        statusRow.addView(timeText);
        batteryText = new TextView(context);
        batteryText.setTextColor(Color.WHITE);
        statusRow.addView(batteryText);
        fullScreen = new ImageView(context);
        fullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        statusRow.addView(fullScreen);
        layout.addView(statusRow);
        layout.addView(super.makeControllerView());
        return layout;
    }

    public void setTime(String time) {
        timeText.setText(time);
    }

    public void setBattery(String battery) {
        // The caller passes the level without a percent sign: "80" shows as 80%.
        batteryText.setText(battery + "%");
    }

    public ImageView getFullScreen() {
        return fullScreen;
    }

    /** 播放完成后, 播放键重新从头播放 */
    public void setPlayCommplte(boolean complete) {
        playComplete = complete;
    }

    @Override
    protected void doPauseResume() {
        // The flag is cleared before seeking, so only the first press after completion goes back
        // to the start. mPlayer is the base controller's player.
        if (playComplete && mPlayer != null) {
            playComplete = false;
            mPlayer.seekTo(0);
        }
        // The normal toggle still runs after going back to the start, so playback resumes from
        // position 0.
        super.doPauseResume();
    }
}
