/*
 * Plays one video full screen, starting in landscape, using a Vitamio VideoView wrapped by a
 * custom VideoController; the title and path come from the "titleTv" and "loaclPath" intent
 * extras. Two main-thread handlers carry the shared state. timeHandler passes clock strings from
 * the run() loop and battery percentages from a battery broadcast receiver into the controller.
 * orientationHandler re-arms an OrientationEventListener 200 ms after each forced orientation, so
 * turning the device more than 30 degrees hands rotation back to the sensor. Buffering events
 * pause playback behind a progress overlay, and onDestroy clears both handlers, stops playback and
 * unregisters the receiver.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.widget.VideoController;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 系统工具--用户引导--视频播放页面
 */

public class UseTutorialVideoActivity extends BaseActivity implements Runnable {


    public static final String TAG = "UseTutorialVideoActivity";
    private VideoView videoView;     //播放视频
    private View playView;
    private LinearLayout progressLayout;
    private TextView bufferText;

    /**
     * Message.what codes dispatched by timeHandler; both expect a String in msg.obj.
     */
    private static final int MSG_UPDATE_TIME = 0;
    private static final int MSG_UPDATE_BATTERY = 1;
    //视频控制条
    private VideoController mediaController;
    private ImageView thumbnail;
    private ImageView playButton;
    private int videoWidth;
    private OrientationEventListener orientationListener;
    /**
     * Reference angle in degrees, taken from the first sensor reading after re-arming; -2 marks
     * that no reference has been captured yet.
     */
    private int startOrientation;
    private int screenWidth;
    private String localPath = "";
    private String titleText;

    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_TIME:
                    mediaController.setTime(msg.obj.toString());
                    break;
                case MSG_UPDATE_BATTERY:
                    mediaController.setBattery(msg.obj.toString());
                    break;
            }
        }
    };

    private final void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // -2 means no reference orientation has been captured yet
                if (startOrientation == -2)
                    startOrientation = rotation;
                // The difference is folded into 0–180 so a wrap past 0 counts as small. With a
                // start of 350, a reading of 10 gives 340, folded to 20, which stays locked. A
                // reading of 30 gives 320, folded to 40, which exceeds 30 and releases the lock.
                int absOrientation = Math.abs(startOrientation - rotation);
                if ((absOrientation > 180 ? 360 - absOrientation : absOrientation) > 30) {
                    // Returns rotation to the sensor, then disables the listener so no further
                    // checks run until orientationHandler enables it again.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    disable();
                }
            }
        };
    }

    @SuppressLint("HandlerLeak")
    Handler orientationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clearing the reference makes the next reading the new baseline, so the 30-degree
            // threshold is measured from where the device is held after the forced change.
            startOrientation = -2;
            orientationListener.enable();
        }
    };

    @Override
    protected int getLayoutId() {
        // Fullscreen and immersive window flags are applied as a side effect of supplying the
        // layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setImmersiveMode();
        return R.layout.activity_use_tutorial_video;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // When this message arrives, handleMessage calls orientationListener.enable(), so
        // initOrientationListener in initData must have run within these 200 ms.
        orientationHandler.sendEmptyMessageDelayed(0, 200);
        titleText = getIntent().getStringExtra("titleTv");
        localPath = getIntent().getStringExtra("loaclPath");
        videoView = (VideoView) findViewById(R.id.surface_view);
        playView = findViewById(R.id.view_play);
        progressLayout = (LinearLayout) findViewById(R.id.progressbar_play);
        bufferText = (TextView) findViewById(R.id.tv_play);
        thumbnail = (ImageView) findViewById(R.id.videoThumbnail);
        playButton = (ImageView) findViewById(R.id.iv_play);
        videoView.setVideoPath(localPath);
        mediaController = new VideoController(this, videoView, this);
        mediaController.show(5000);
        // Appending "" turns a null title into the text "null" instead of passing null to the
        // controller.
        mediaController.setFileName(titleText + "");
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
        // Playback opens locked to landscape; the orientation listener armed above is what later
        // lets the sensor take over.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Registered here and unregistered in onDestroy.
        registerBatteryReceiver();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initOrientationListener();
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    // Restarts from position 0 only when nothing is playing; the button is made
                    // visible after playback completes.
                    if (!videoView.isPlaying()) {
                        videoView.seekTo(0);
                        videoView.start();
                    }
                }
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // The full-screen click handler is attached only after the media is prepared,
                // through the controller's getFullScreen view.
                setFullScreenListener();
                videoWidth = mp.getVideoWidth();

            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // The play button is shown at completion only while the controller is hidden; the
                // controller is told in either case that playback finished.
                if (!mediaController.isShowing()) {
                    playButton.setVisibility(View.VISIBLE);
                }
                mediaController.setPlayCommplte(true);
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        playView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);
                        // Playback is paused while buffering and always restarted when buffering
                        // ends, whatever the state was before buffering began.
                        mp.pause();
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        playView.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        mp.start();
                        break;
                }
                return false;
            }
        });
        videoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Shows the raw percentage, for example 45 becomes "45%".
                bufferText.setText(percent + "%");
            }
        });

    }

    public void setFullScreenListener() {
        if (mediaController != null) {
            mediaController.getFullScreen().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between portrait and landscape based on the current configuration;
                    // any other orientation value changes nothing except the re-arm below.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 切换为竖屏
                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 切换为横屏
                    }
                    // Re-arms the orientation listener so that a later physical rotation can
                    // release the forced orientation.
                    orientationHandler.sendEmptyMessageDelayed(0, 200);
                }
            });
        }
    }

    public void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // Defaults are level 0 and scale 100 when the extras are absent. With a level of
                // 37 and a scale of 50, the percentage is 37*100/50 = 74, sent as the string "74";
                // integer division drops any fraction.
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                Message message = new Message();
                message.obj = "" + (level * 100 / scale);
                message.what = MSG_UPDATE_BATTERY;
                timeHandler.sendMessage(message);
            }
        }
    };

    @SuppressLint("LongLogTag")
    public void setImmersiveMode() {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        // True when IMMERSIVE_STICKY is already set; this only chooses the log text.
        boolean isImmersiveMode = (uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions;
        Log.i(TAG,
                isImmersiveMode ? "Turning immersive mode mode off. " : "Turning immersive mode mode on.");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Each flag is toggled with XOR rather than set, so a second call turns them off
            // again. Starting from 0, one call sets HIDE_NAVIGATION, FULLSCREEN and
            // IMMERSIVE_STICKY.
            uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // immersive
            // mode
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm;
        ViewGroup.LayoutParams lpf;
        int w;
        int h;
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // setSystemUiVisibility replaces every flag, so this leaves only FULLSCREEN and drops
            // the immersive and hide-navigation flags set in setImmersiveMode.
            this.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            System.out.println("-----------------onConfigurationChanged--------->:1");
            dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            w = dm.widthPixels;
            h = dm.heightPixels;
            screenWidth = w;
            // The view's existing LayoutParams object is changed in place and then reassigned so
            // the new size takes effect.
            lpf = videoView.getLayoutParams();
            // In landscape the view fills the whole screen.
            lpf.width = w;
            lpf.height = h;
            videoView.setLayoutParams(lpf);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // VISIBLE clears all system UI flags, bringing the status and navigation bars back.
            this.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            System.out.println("-----------------onConfigurationChanged--------->:2");
            dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            w = dm.widthPixels;
            h = dm.heightPixels;
            screenWidth = w;
            lpf = videoView.getLayoutParams();
            // In portrait the video view also takes the full display width and height.
            lpf.width = w;
            lpf.height = h;
            videoView.setLayoutParams(lpf);
        }
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_UNDEFINED) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending re-arm message so the listener is not enabled after destroy.
        orientationHandler.removeCallbacksAndMessages(null);
        if (orientationListener != null)
            orientationListener.disable();
        // The catch is for unregisterReceiver, which throws IllegalArgumentException when the
        // receiver is not registered.
        try {
            if (videoView != null)
                videoView.stopPlayback();
            if (null != timeHandler) {
                timeHandler.removeCallbacksAndMessages(null);
            }
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens a confirmation dialog, and super is not called, so leaving the screen
        // depends on the dialog's answer.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            final ConfirmDialog dialog = new ConfirmDialog();
            dialog.showDialog(activity, fragmentManager);
            dialog.setContent(1, "温馨提示", "确定结束观看?", "取消", "确定");
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onButtonClick(int action) {
                    // Action 1 only returns, action 2 finishes the activity, and any other action
                    // is ignored.
                    if (1 == action) {
                        return;
                    }
                    if (2 == action) {
                        finish();
                    }
                }
            });
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void run() {
        // Posts the current HH:mm every second until the screen is destroyed or the thread is
        // interrupted.
        while (!isDestroyed()) {
            String currTime;
            // A new formatter is built on each pass and yields 24-hour text such as "09:05". The
            // same string is re-sent every second until the minute changes.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date date = new Date();
            currTime = sdf.format(date);
            Message message = new Message();
            message.obj = currTime;
            message.what = MSG_UPDATE_TIME;
            timeHandler.sendMessage(message);
            try {
                // An interrupt during the sleep ends the loop as well as destruction does.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
