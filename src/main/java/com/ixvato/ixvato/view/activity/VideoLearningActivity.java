/*
 * Plays a local video file in full screen through a Vitamio VideoView with a
 * TrainingMediaController, and handles buffering, playback end, the back key and screen rotation.
 * initView locks portrait, reads the path and title extras, binds the views and builds the
 * controller; initData then creates the orientation listener and wires the player listeners.
 * playPosition is the shared resume point: onPause and the back key save it, completion resets it
 * to 0, and onResume and both "continue" choices seek to it. Ending playback goes through a
 * VideoEndDialog and then a ConfirmDialog before the activity finishes.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.dialog.VideoEndDialog;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.widget.TrainingMediaController;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VideoLearningActivity extends BaseActivity {

    private static final String TAG9 = "VideoLearningActivity";
    /**
     * Message code for hideHandler; it is posted 5000 ms after buffering ends, so the controller
     * hides itself five seconds later.
     */
    private static final int HIDE_CONTROLLER_WHAT = 2;

    private RelativeLayout clickLayout, timeLayout;
    private VideoView videoView;
    private TextView timeTextView;
    private TrainingMediaController mediaController;
    private String localPath, title;

    /**
     * Milliseconds, as returned by getCurrentPosition and taken by seekTo.
     */
    private long playPosition;  //播放时间
    private DisplayMetrics displayMetrics;
    private OrientationEventListener orientationListener;
    /**
     * -2 means no reference angle yet; orientationResetHandler sets it, and the next sensor
     * reading becomes the reference.
     */
    private int savedOrientation; //上一个方向
    @SuppressLint("HandlerLeak")
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_CONTROLLER_WHAT:
                    mediaController.setType(0);
                    mediaController.hide();
                    break;
            }
        }
    };

    /**
     * The listener stays inactive until orientationResetHandler enables it. It measures the
     * smallest angle between each reading and the first one, and once the device has turned more
     * than 30 degrees it hands orientation to the sensor and disables itself, so the check happens
     * once.
     */
    private final void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int orientation) {
                //初始化一个savedOrientation（-2 表示尚未记录）
                if (savedOrientation == -2) {
                    savedOrientation = orientation;
                }

                int diffOrientation = Math.abs(savedOrientation - orientation);

                //取两个方向之间的最小夹角
                if (diffOrientation > 180) {
                    // Wrap-around example: saved 350 and current 20 gives abs 330, which becomes
                    // 360 - 330 = 30 and does not trigger; current 25 gives 35 and does.
                    diffOrientation = 360 - diffOrientation;
                }
                // 方向改变超过30度 交给传感器自动旋转
                if (diffOrientation > 30) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    this.disable();//确定方向之后 就不要一直再启用了
                }
            }
        };

    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        //先设置成竖屏 再设置传感器
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // After 200 ms this resets savedOrientation and enables orientationListener, so rotation
        // is measured from the angle the device has after the portrait lock. The listener must
        // already have been created by initData when the message arrives.
        orientationResetHandler.sendEmptyMessageDelayed(0, 200);
        // The extra keys are matched exactly as written here; a missing extra leaves the field
        // null.
        localPath = getIntent().getStringExtra("loaclPath");
        title = getIntent().getStringExtra("titleTv");
        // displayMetrics is reused by onConfigurationChanged. initViews must run before
        // initMediaController, which dereferences videoView.
        displayMetrics = new DisplayMetrics();
        //绑定视图
        initViews();
        //播放器
        initMediaController();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initOrientationListener();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Zeroing the position makes a later "continue" restart the video from the
                // beginning.
                playPosition = 0;
                showExitDialog();
            }
        });
        //点击播放器,显示播放器控制器
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mediaController.isShowing()) {
                    mediaController.show();
                }
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    // 缓冲开始
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        // Playback is paused while the buffer fills and restarted below only if it
                        // is not already playing; returning false leaves the event unconsumed.
                        mp.pause();
                        break;
                    // 缓冲结束
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (!videoView.isPlaying()) {
                            mp.start();
                        }
                        // The controller is shown now and hidden five seconds later through
                        // hideHandler.
                        hideHandler.sendEmptyMessageDelayed(HIDE_CONTROLLER_WHAT, 5000);
                        mediaController.show();
                        break;
                }
                return false;
            }
        });
        //显示时间
        if (mediaController != null) {
            mediaController.setShowNowTimeCallBack(new MediaController.ShowNowTimeCallBack() {

                @Override
                public void showTime(long time) {
                    // The small time overlay appears only while the controller is hidden and
                    // playback has moved past 0; otherwise the controller shows the time itself.
                    if (!mediaController.isShowing() && videoView.getCurrentPosition() != 0) {
                        timeLayout.setVisibility(View.VISIBLE);
                        timeTextView.setText(AppUtils.formatDuration(time));
                    } else {
                        timeLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toggleImmersiveMode();
        return R.layout.activity_video_learning;
    }

    public void initViews() {
        clickLayout = (RelativeLayout) findViewById(R.id.layout_viewView);
        videoView = (VideoView) findViewById(R.id.videoView_player);
        timeTextView = (TextView) findViewById(R.id.mediacontroller_time_currents);
        timeLayout = (RelativeLayout) findViewById(R.id.layout_mediacontroller_time_currents);
    }

    public void initMediaController() {
        // The path is set before the controller is built, because the controller receives this
        // videoView.
        videoView.setVideoPath(localPath);
        mediaController = new TrainingMediaController(this, videoView, this, getSupportFragmentManager());
        mediaController.setType(1);
        // Concatenation always yields a String, so a missing title shows as the text "null".
        mediaController.setFileName(title + "");
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        //设置显示质量,高清
        videoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
    }

    /**
     * Choice 1 resumes from playPosition. Any other choice opens a confirmation dialog: index 1
     * stops playback, clears the controller's pending messages and finishes; index 2 resumes from
     * playPosition.
     */
    public void showExitDialog() {
        VideoEndDialog videoEndDialog = new VideoEndDialog();
        videoEndDialog.setOnChoiceListener(new VideoEndDialog.OnChoiceListener() {
            @Override
            public void onChoice(int choice) {
                if (choice == 1) {
                    //继续播放
                    if (!videoView.isPlaying()) {
                        videoView.seekTo(playPosition);
                        videoView.start();
                    }
                } else {
                    ConfirmDialog dialog = new ConfirmDialog();
                    // The dialog is shown first, and its content and listener are set afterwards.
                    dialog.showDialog(VideoLearningActivity.this, fragmentManager);
                    String title = "温馨提示";
                    String text = "结束当前训练将无法保存数据和发布动态，确定要结束吗？";
                    String certain = "结束训练";
                    String cancel = "再练会儿";
                    dialog.setContent(1, title, text, certain, cancel);
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onButtonClick(int index) {
                            if (1 == index) {
                                try {
                                    if (videoView != null) {
                                        videoView.stopPlayback();
                                    }
                                    if (mediaController != null) {
                                        // Pending controller messages are dropped so none of them
                                        // runs against the stopped player.
                                        mediaController.mHandler.removeCallbacksAndMessages(null);
                                    }
                                } catch (IllegalArgumentException e) {
                                    // 忽略
                                }
                                // finish runs even if the cleanup above threw
                                // IllegalArgumentException.
                                finish();
                            } else if (2 == index) {
                                //继续播放
                                if (!videoView.isPlaying()) {
                                    videoView.seekTo(playPosition);
                                    videoView.start();
                                }
                            }
                        }
                    });
                }
            }
        });
        videoEndDialog.showDialog(this, fragmentManager);
    }

    @SuppressLint("LongLogTag")
    public void toggleImmersiveMode() {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        // True only if the sticky bit is already present, because OR-ing it in then changes
        // nothing. The log message depends on this bit alone.
        boolean isImmersiveMode = (uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions;
        Log.i(TAG9, isImmersiveMode ? "Turning immersive mode mode off. " : "Turning immersive mode mode on.");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

    }

    /**
     * Re-attaches the controller and resizes the video view. In landscape it fills the screen; in
     * portrait it keeps the full width and 0.382 of the height, so a 1920-pixel height gives (int)
     * 733.44 = 733.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mediaController != null) {
            videoView.setMediaController(mediaController);
        }
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        ViewGroup.LayoutParams params = videoView.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = width;
            params.height = height;
        } else {
            params.width = width;
            params.height = (int) (height * 0.382);
        }
        videoView.setLayoutParams(params);
    }

    @SuppressLint("HandlerLeak")
    Handler orientationResetHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            savedOrientation = -2;
            orientationListener.enable();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            if (mediaController != null) {
                mediaController.mHandler.removeCallbacksAndMessages(null);
            }
            // Pending hide and orientation-reset messages are removed so that neither touches the
            // views or the listener after destroy.
            hideHandler.removeCallbacksAndMessages(null);
            orientationResetHandler.removeCallbacksAndMessages(null);
            if (orientationListener != null) {
                orientationListener.disable();
            }
        } catch (IllegalArgumentException e) {
            // 忽略
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the position and asks for confirmation instead of calling super, so the back key
        // alone does not close the activity; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            playPosition = videoView.getCurrentPosition();
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Pausing first makes the saved position the point where playback actually stopped.
            videoView.pause();
            playPosition = videoView.getCurrentPosition();
            videoView.setMediaController(mediaController);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Resumes from the saved position; before any pause it is still 0.
            videoView.seekTo(playPosition);
            videoView.resume();
        }
    }
}
