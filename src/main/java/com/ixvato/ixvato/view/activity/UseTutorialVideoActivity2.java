/*
 * Plays one video file in a fullscreen activity through a Vitamio VideoView driven by a
 * TrainingMediaController. initView reads the title and path from the launching intent, wires the
 * controller, registers a battery receiver and starts a background thread (this class's run) that
 * posts the clock time to uiHandler each second. initData then installs the playback, buffering,
 * tap and time callbacks. lastPosition carries the playback point across onPause and onResume and
 * into the end-of-video and back-key dialogs, which can resume, replay or finish. onDestroy stops
 * the thread, playback, the controller's handler and the receiver.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.dialog.VideoEndDialog;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The activity implements Runnable so that it can itself serve as the clock thread's body.
 */
public class UseTutorialVideoActivity2 extends BaseActivity implements Runnable {

    public static final String TAG = "UseTutorialVideoActivity";

    private RelativeLayout videoLayout;
    private VideoView videoView;
    private RelativeLayout surfaceLayout;
    private View playView;
    private LinearLayout progressLayout;
    private TextView bufferText;
    private ImageView thumbnail;
    private ImageView playButton;
    private TextView timeText;
    private com.ixvato.ixvato.widget.TrainingMediaController mediaController;
    private String videoPath="";
    /**
     * Playback position from getCurrentPosition, saved by onPause and sought to by onResume and
     * the dialogs; onCompletion resets it to 0, so resuming after the end starts over.
     */
    private long lastPosition;
    private Thread clockThread;

    private static final int MSG_TIME = 0;
    private static final int MSG_BATTERY = 1;
    private static final int MSG_HIDE_CONTROLLER = 2;
    /**
     * Baseline angle for orientationListener; -2 means the next sensor reading becomes the new
     * baseline. It stays 0 until resetHandler sets it to -2.
     */
    private int orientation;
    private OrientationEventListener orientationListener;
    private String title="";
    /**
     * Builds a sensor listener without enabling it; it is enabled only in resetHandler. Once the
     * device turns more than 30 degrees from the baseline, the listener unlocks rotation and
     * disables itself.
     */
    private final void initOrientationListener() {
        orientationListener = new OrientationEventListener( this) {
            @Override
            public void onOrientationChanged(int rotation) {
                //-2 表示以当前角度作为新的基准
                if (orientation == -2) {
                    orientation = rotation;
                }
                // The difference wraps across the 0/360 seam. Baseline 350 and reading 10 give
                // rawDiff 340 and differ 20, so nothing changes. Baseline 0 and reading 45 give
                // 45, which is over 30 and unlocks rotation.
                int rawDiff = Math.abs(orientation - rotation);
                int differ = rawDiff > 180 ? 360 - rawDiff : rawDiff;
                if (differ > 30) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    // Disabling here makes this a one-shot trigger until resetHandler enables the
                    // listener again.
                    disable();
                }
            }

        };
    }
    /**
     * Any message re-arms the orientation listener; its what and obj are ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            orientation = -2;
            orientationListener.enable();
        }
    };
    @SuppressLint("HandlerLeak")
    private  Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME:
                    break;

                case MSG_BATTERY:
                    break;
                // This message is sent 5000 ms after buffering ends, so the controller stays up
                // for about five seconds. The type is set to 0 before hiding, while initView
                // starts it at 1.
                case MSG_HIDE_CONTROLLER:
                    mediaController.setType(0);
                   mediaController.hide();
                    break;
                default:
                    break;
            }
        }
    };
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getIntExtra("level", 0);// 获得当前电量
                int scale = intent.getIntExtra("scale", 100);// 获得手机总电量
                Message message = new Message();
                // Integer percentage: level 57 of scale 100 gives "57", and level 1 of scale 3
                // gives "33". When the extras are missing, the defaults 0 and 100 give "0".
                message.obj = 100 * level / scale + ""; // 当前电量百分比
                message.what = MSG_BATTERY;
                uiHandler.sendMessage(message);
            }
        }
    };
    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // getStringExtra returns null for an absent extra, so title + "" below would then pass the
        // text "null".
        title=getIntent().getStringExtra("titleTv");
        videoPath=getIntent().getStringExtra("loaclPath");
        videoLayout= (RelativeLayout)findViewById(R.id.layout_videoView);
        videoView= (VideoView)findViewById(R.id.surface_view);
        playView=findViewById(R.id.view_play);
        progressLayout= (LinearLayout)findViewById(R.id.progressbar_play);
        bufferText= (TextView)findViewById(R.id.tv_play);
        thumbnail= (ImageView)findViewById(R.id.videoThumbnail);
        playButton= (ImageView)findViewById(R.id.iv_play);
        timeText= (TextView)findViewById(R.id.mediacontroller_time_currents);
        surfaceLayout= (RelativeLayout)findViewById(R.id.layout_surface_view);


        videoView.setVideoPath(videoPath);
        mediaController=new com.ixvato.ixvato.widget. TrainingMediaController (this, videoView, this, getSupportFragmentManager());
        mediaController.setType(1);
        mediaController.setFileName (title + "");
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
        // The receiver registered here is unregistered in onDestroy, whose catch absorbs the
        // IllegalArgumentException thrown for an unregistered receiver.
        registerBatteryReceiver();
        // This thread runs run() below until onDestroy interrupts it.
        clockThread = new Thread(this);
        clockThread.start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The listener must exist before resetHandler handles a message, because handleMessage
        // calls enable on it.
        initOrientationListener();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play button acts only when the video is not playing, and it always restarts
                // from 0, unlike the dialogs, which seek to lastPosition.
                if (videoView != null&&!videoView.isPlaying()) {
                    videoView.seekTo(0);
                    videoView.start();
                }
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Zeroing the position before the dialog means that choosing to continue replays
                // from the start.
                lastPosition=0;
                showExitDialog ();
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    // Buffering start shows the overlay and progress view and pauses playback.
                    // Buffering end hides them, restarts playback, shows the controller and queues
                    // a hide for 5 s later. Returning false marks the event as not handled here.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        playView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.VISIBLE);
                        mp.pause();
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        playView.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        mp.start();
                        uiHandler.sendEmptyMessageDelayed (MSG_HIDE_CONTROLLER, 5000);
                        mediaController.show();
                        break;
                }
                return false;
            }
        });

        videoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Shows the buffered percentage; for example, 42 becomes "42%".
                bufferText.setText(percent + "%");
            }
        });

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaController != null&&!mediaController.isShowing()){
                    mediaController.show();
                }
            }
        });

        if(mediaController!=null){
            mediaController.setShowNowTimeCallBack(new MediaController.ShowNowTimeCallBack() {
                @Override
                public void showTime(long nowTime) {
                    // The separate time text shows the current position only while the controller
                    // is hidden, and it is hidden whenever the controller is showing.
                    if(!mediaController.isShowing()){
                        timeText.setVisibility(View.VISIBLE);
                        timeText.setText(AppUtils.formatDuration(nowTime));
                    }else {
                        timeText.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this method applies fullscreen window flags and immersive
        // system UI as a side effect.
        Window window = getWindow();
        window.setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setImmersiveMode();
        return R.layout.activity_use_tutorial_video;
    }

    public void registerBatteryReceiver() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);
    }

    @SuppressLint("LongLogTag")
    public void setImmersiveMode() {

        // The sticky bit counts as set when OR-ing it in leaves the value unchanged; this check
        // only picks the log wording.
        boolean isImmersiveModeEnabled =
                ((getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == getWindow().getDecorView().getSystemUiVisibility());
        Log.i(TAG, "Turning immersive mode mode " +
                (isImmersiveModeEnabled ? "off. " : "on."));

        // Each flag is toggled with XOR. From 0, all three end up set, and a second call on those
        // bits clears them again. Each toggle is gated on the SDK level.
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    /**
     * In the VideoEndDialog, CHOICE_START resumes at lastPosition. Any other choice opens a
     * ConfirmDialog in which button 1 finishes the activity and button 2 resumes the same way.
     * Both resume paths act only when the video is not already playing.
     */
    public void showExitDialog() {
        final VideoEndDialog videoEndDialog = new VideoEndDialog();
        //视频停止对话框选择的回调
        videoEndDialog.setOnChoiceListener(new VideoEndDialog.OnChoiceListener() {
            @Override
            public void onChoice(int resultCode) {
                if (resultCode == VideoEndDialog.CHOICE_START) {
                    if (!videoView.isPlaying()) {
                        videoView.seekTo(lastPosition);
                        videoView.start();
                    }
                } else {
                    final ConfirmDialog confirmDialog = new ConfirmDialog ();
                    confirmDialog.showDialog (UseTutorialVideoActivity2.this, fragmentManager);
                    confirmDialog.setContent (1, "温馨提示", "结束当前训练将无法保存数据和发布动态，确定要结束吗？", "结束训练", "再练会儿");
                    confirmDialog.setListener (new ConfirmDialog.ConfirmDialogListener () {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onButtonClick(int position) {
                            if (1 == position) {
                                finish ();
                            } else if (2 == position) {
                                if (!videoView.isPlaying()) {
                                    videoView.seekTo(lastPosition);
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
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mediaController != null) {
            // Re-attaches the same controller to the view after the configuration change.
            videoView.setMediaController(mediaController);
        }

        // Replaces the whole visibility value with FULLSCREEN alone, which clears the
        // hide-navigation and sticky bits that setImmersiveMode set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;

        ViewGroup.LayoutParams params = videoView.getLayoutParams();

        // Landscape fills the display. Portrait keeps the full width and takes 0.382 of the
        // height, so a 1080x1920 screen gives 1080x733. Any other orientation leaves the params
        // unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            params.width = w;
            params.height = h;

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //非全屏
            params.width = w;
            params.height = (int) (h * 0.382);
        }

        videoView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // run() spends most of its time in Thread.sleep, which throws InterruptedException and
        // returns. If the interrupt lands between sleeps, the flag stays set and the next sleep
        // throws at once.
        if (clockThread != null) {
            clockThread.interrupt();
        }
        try {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            if (mediaController != null) {
                // Drops pending messages and callbacks on the controller's handler so none fire
                // after destruction.
                mediaController.mHandler.removeCallbacksAndMessages(null);
            }
            // This call comes last in the try, so playback and the handler are already cleaned up
            // if it throws.
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            //接收器未注册时忽略
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听回退事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog resumes from lastPosition, which holds the value from the last onPause,
            // or 0 if none ran or the video completed.
            showExitDialog();
            //取消该回退事件（对退出事件进行拦截）
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            // The position is read after pausing, and onResume seeks back to it.
            lastPosition=videoView.getCurrentPosition();
            videoView.setMediaController(mediaController);
            LogHelper.logErrorFormat("playPosition2",videoView.getDuration());
            LogHelper.logErrorFormat("playPosition2",lastPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.seekTo(lastPosition);
            LogHelper.logErrorFormat("playPosition1",videoView.getDuration());
            LogHelper.logErrorFormat("playPosition",lastPosition);
            // seekTo runs before resume so playback continues from the saved position.
            videoView.resume();
        }
    }

    @Override
    public void run() {
        // The loop repeats every 1000 ms and ends when the thread is interrupted in onDestroy.
        while (true) {
            // A new formatter is built on each pass, and the time is posted as 24-hour "HH:mm"
            // text (for example "14:05") under MSG_TIME.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date date = new Date();
            String time = sdf.format(date);

            Message message = new Message();
            message.obj = time;
            message.what = MSG_TIME;
            uiHandler.sendMessage(message);

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }
  }
