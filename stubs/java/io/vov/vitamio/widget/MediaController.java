/*
 * Builds its bar in code and joins the anchor as a full-size child, while Vitamio's controller
 * inflates a layout and shows in a popup window. Its one-second tick, begun by setMediaPlayer,
 * also runs while the bar is hidden, where Vitamio ticks only while the bar is shown.
 */
package io.vov.vitamio.widget;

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

import java.util.Locale;

/**
 * Stand-in for Vitamio's MediaController as this app used it (library not served): a bar laid
 * over the video's parent with the file name, play/pause, the position and a seek bar. It hides
 * itself after a timeout; mHandler ticks every second while attached, updating the bar and the
 * ShowNowTimeCallBack with the position.
 */
public class MediaController extends FrameLayout {

    public interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();

        void seekTo(long position);

        long getCurrentPosition();

        long getDuration();
    }

    public interface ShowNowTimeCallBack {
        void showTime(long time);
    }

    private static final int DEFAULT_TIMEOUT = 3000;
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;

    protected MediaPlayerControl mPlayer;
    protected View mAnchor;
    private boolean showing;
    private ShowNowTimeCallBack showNowTimeCallBack;
    protected TextView mFileName;
    protected ImageButton mPauseButton;
    protected TextView mCurrentTime;
    protected TextView mEndTime;
    protected SeekBar mProgress;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    long position = setProgress();
                    if (showNowTimeCallBack != null) {
                        showNowTimeCallBack.showTime(position);
                    }
                    sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
                    break;
            }
        }
    };

    public MediaController(Context context) {
        super(context);
        addView(makeControllerView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setVisibility(GONE);
    }

    /** The bar's views; subclasses may add theirs around it. */
    protected View makeControllerView() {
        Context context = getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundColor(Color.argb(128, 0, 0, 0));
        mFileName = new TextView(context);
        mFileName.setTextColor(Color.WHITE);
        bar.addView(mFileName);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mPauseButton = new ImageButton(context);
        mPauseButton.setImageResource(android.R.drawable.ic_media_play);
        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
            }
        });
        row.addView(mPauseButton);
        mCurrentTime = new TextView(context);
        mCurrentTime.setTextColor(Color.WHITE);
        row.addView(mCurrentTime);
        mProgress = new SeekBar(context);
        mProgress.setMax(1000);
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null && mPlayer.getDuration() > 0) {
                    mPlayer.seekTo(mPlayer.getDuration() * progress / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        row.addView(mProgress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEndTime = new TextView(context);
        mEndTime.setTextColor(Color.WHITE);
        row.addView(mEndTime);
        bar.addView(row);
        return bar;
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        mHandler.removeMessages(SHOW_PROGRESS);
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    public void setAnchorView(View view) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mAnchor = view;
        // An anchor that is not a ViewGroup, such as a VideoView with no parent, leaves the bar
        // detached, so show() makes nothing visible.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setFileName(String name) {
        mFileName.setText(name);
    }

    public void setShowNowTimeCallBack(ShowNowTimeCallBack callBack) {
        showNowTimeCallBack = callBack;
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /** A timeout of 0 keeps the bar shown until hide(). */
    public void show(int timeout) {
        showing = true;
        setVisibility(VISIBLE);
        setProgress();
        mHandler.removeMessages(FADE_OUT);
        if (timeout != 0) {
            mHandler.sendEmptyMessageDelayed(FADE_OUT, timeout);
        }
    }

    public void hide() {
        showing = false;
        setVisibility(GONE);
        mHandler.removeMessages(FADE_OUT);
    }

    public boolean isShowing() {
        return showing;
    }

    protected void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    protected void updatePausePlay() {
        boolean playing = mPlayer != null && mPlayer.isPlaying();
        mPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private long setProgress() {
        if (mPlayer == null) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (duration > 0) {
            mProgress.setProgress((int) (1000L * position / duration));
        }
        mCurrentTime.setText(stringForTime(position));
        mEndTime.setText(stringForTime(duration));
        updatePausePlay();
        return position;
    }

    protected static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
