/*
 * Builds a bottom control bar in code and drives a VideoView through it. The play button toggles
 * play and pause and starts or stops the once-a-second progress message on playerHandler. The seek
 * bar maps its 0–1000 range onto the video's duration. showController makes the bar visible and
 * refreshController schedules the auto-hide. The buttons do nothing until setVideoView has linked
 * a video. setAnchorView moves the bar into the view it should cover.
 */
package com.ixvato.ixvato.aliyun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvato.ixvato.utils.AppUtils;

/**
 * 阿里云播放视图的控制条: 标题、播放/暂停、当前时间、进度条. type 1 一直显示, type 0 显示后自动隐藏.
 * playerHandler 的消息 3 每秒刷新一次进度并回调当前时间(播放时发出, 停止时移除).
 */
public class MediaController extends FrameLayout {

    public interface OnShowTimeListener {
        void onShowTime(long currentPosition);
    }

    /**
     * Message codes on playerHandler. MSG_HIDE hides the bar and MSG_PROGRESS refreshes the time
     * and seek bar.
     */
    private static final int MSG_HIDE = 1;
    private static final int MSG_PROGRESS = 3;
    /**
     * Milliseconds the bar stays up after showController or refreshController before MSG_HIDE
     * fires.
     */
    private static final int HIDE_TIMEOUT = 3000;

    protected VideoView videoView;
    private OnShowTimeListener showTimeListener;
    /**
     * Only the value 1 keeps the bar on screen. Any other value, including the default 0, lets
     * refreshController schedule the hide.
     */
    private int type;
    /**
     * Set by showController and cleared by hideController. refreshController schedules a hide only
     * while it is true.
     */
    private boolean controllerShowing;
    protected TextView fileNameText;
    protected ImageButton playButton;
    protected TextView timeText;
    protected SeekBar seekBar;

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the controller,
     * normally the UI thread. That is required because its messages touch views.
     */
    @SuppressLint("HandlerLeak")
    public Handler playerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE:
                    hideController();
                    break;
                case MSG_PROGRESS:
                    long position = refreshProgress();
                    if (showTimeListener != null) {
                        showTimeListener.onShowTime(position);
                    }
                    // Any queued progress message is dropped before the next is posted. If the
                    // play button starts a second chain, the first message handled removes the
                    // other, and a single one-second chain remains.
                    removeMessages(MSG_PROGRESS);
                    sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                    break;
            }
        }
    };

    /**
     * Adds the bar pinned to the bottom and starts hidden. showController is needed to make it
     * appear.
     */
    public MediaController(Context context) {
        super(context);
        addView(makeControllerView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setVisibility(GONE);
    }

    protected View makeControllerView() {
        Context context = getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        // Alpha 128 gives a half-transparent black behind the title and controls.
        bar.setBackgroundColor(Color.argb(128, 0, 0, 0));
        fileNameText = new TextView(context);
        fileNameText.setTextColor(Color.WHITE);
        bar.addView(fileNameText);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                // Pausing also removes the pending progress message, so the time stops updating
                // until play is pressed again.
                if (videoView.isPlaying()) {
                    videoView.pausePlay();
                    playerHandler.removeMessages(MSG_PROGRESS);
                } else {
                    videoView.startPlay();
                    playerHandler.sendEmptyMessage(MSG_PROGRESS);
                }
                // Updates the time and the play or pause icon right away instead of waiting for
                // the next progress tick.
                refreshProgress();
            }
        });
        row.addView(playButton);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        row.addView(timeText);
        seekBar = new SeekBar(context);
        // Progress is in thousandths of the duration. Dragging to 250 on a 120000 ms video seeks
        // to 120000 * 250 / 1000 = 30000 ms.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. refreshProgress's own setProgress calls arrive with
                // fromUser false, so they do not seek back into the video. A duration of 0 or less
                // is ignored.
                if (fromUser && videoView != null && videoView.getDuration() > 0) {
                    videoView.seekToPosition(videoView.getDuration() * progress / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Width 0 with weight 1 lets the seek bar take whatever space the button and time text
        // leave.
        row.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(row);
        return bar;
    }

    /**
     * Package-private. VideoView.setMediaController calls it, and every video action here checks
     * that it was set.
     */
    void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * A view can have only one parent, so the bar leaves its old parent before it joins the
     * anchor. Asking for the current parent again does nothing. An anchor that is not a ViewGroup
     * leaves the bar detached.
     */
    void setAnchorView(View anchor) {
        if (getParent() == anchor) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (anchor instanceof ViewGroup) {
            ((ViewGroup) anchor).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFileName(String name) {
        fileNameText.setText(name);
    }

    public void setShowNowTimeCallBack(OnShowTimeListener listener) {
        showTimeListener = listener;
    }

    public boolean isControllerShowing() {
        return controllerShowing;
    }

    /**
     * Marks the bar shown before calling refreshController, because refreshController schedules a
     * hide only while controllerShowing is true.
     */
    public void showController() {
        controllerShowing = true;
        setVisibility(VISIBLE);
        refreshProgress();
        refreshController();
    }

    /** 按当前 type 决定一直显示还是稍后隐藏 */
    public void refreshController() {
        playerHandler.removeMessages(MSG_HIDE);
        if (type != 1 && controllerShowing) {
            playerHandler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_TIMEOUT);
        }
    }

    /**
     * Also cancels any pending hide, so a later showController starts a fresh timeout.
     */
    public void hideController() {
        controllerShowing = false;
        setVisibility(GONE);
        playerHandler.removeMessages(MSG_HIDE);
    }

    /**
     * Returns the current position in milliseconds, or 0 when no video is linked. A duration of 0
     * or less leaves the seek bar alone, which avoids division by zero. The time text is still
     * written.
     */
    private long refreshProgress() {
        if (videoView == null) {
            return 0;
        }
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        if (duration > 0) {
            // The 1000L makes the product a long before dividing. Position 30000 of duration
            // 120000 gives progress 250.
            seekBar.setProgress((int) (1000L * position / duration));
        }
        timeText.setText(AppUtils.formatDuration(position) + "/" + AppUtils.formatDuration(duration));
        playButton.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        return position;
    }
}
