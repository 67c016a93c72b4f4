/*
 * Plays one video through the Aliyun VOD player once the server grants a play authorization, and
 * stores per account and video where the viewer stopped. initView reads the intent extras, binds
 * views and requests the authorization; on success initPlayer creates the PlayerController, offers
 * to resume from the stored position and wires its callbacks. initData registers the player
 * listeners and uses videoView, so it depends on findViews having run inside initView. The back
 * key, the end-of-video dialog, the controller's exit callback and the error dialogs save the
 * position through VideoHitoryDao before finishing. The screen starts locked to portrait and
 * unlocks to full sensor once the device turns more than 30 degrees from its first reading.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bumptech.glide.Glide;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.aliyun.MediaController;
import com.ixvato.ixvato.aliyun.VideoView;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.GetVideoInfoAuth;
import com.ixvato.ixvato.db.Dao.VideoHitoryDao;
import com.ixvato.ixvato.db.entity.VideoHistory;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.dialog.VideoEndDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.window.PlayerController;

import io.reactivex.functions.Consumer;

public class VideoLearningActivity_new_two extends BaseActivity {

    private static final String LOG_TAG = "VideoLearningActivity";
    private LinearLayout loadingLayout;
    private ImageView coverImage;
    private RelativeLayout currentTimeLayout;      //当前时间布局
    private TextView currentTimeText;      //当前时间文本
    private RelativeLayout coverLayout;      //封面布局
    /**
     * Time in milliseconds when the last error-4002 dialog was allowed; a new one is shown only
     * more than 2000 ms later.
     */
    private long lastErrorDialogTime = 0;
    /**
     * One builder is shared by every error callback, so each error overwrites the message and
     * buttons left by the previous one.
     */
    AlertDialog.Builder dialogBuilder = null;
    /**
     * Used for the isShowing checks; after each display it is replaced by the dialog that show()
     * returns.
     */
    AlertDialog dialog = null;
    /**
     * Set from the authorization response code; onKeyDown uses it to choose between the
     * pause-and-ask path and an immediate finish.
     */
    private boolean playAuthorized = false;
    /**
     * True when the authorization response's video metadata has an empty cover URL.
     */
    private boolean coverMissing = false;

    @SuppressLint("HandlerLeak")
    private Handler controllerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_CONTROLLER:
                    mediaController.setType(0);
                    mediaController.refreshController();
                    break;
            }
        }
    };

    @SuppressLint("CheckResult")
    private void fetchPlayAuthAndPlay() {
        if (TextUtils.isEmpty(videoId)) {
            AppUtils.showToastDelayed(AppContext.context, "播放授权失败,请退出重试");
            return;
        }
        ApiService apiService = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        apiService.getVideoPlayAuth(videoId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<GetVideoInfoAuth>() {
            @Override
            public void accept(GetVideoInfoAuth auth) {
                hideLoading();
                // Code 0 is the only success case; any other code shows the server's message and
                // clears playAuthorized, so the back key then finishes at once.
                if (auth.getCode() == 0) {
                    playAuthorized = true;
                    playAuth = auth.getData().getPlayAuth();
                    videoView.setPlaySource(VideoLearningActivity_new_two.this, playAuth, videoId, false);
                    if (TextUtils.isEmpty(auth.getData().getVideoMeta().getCoverURL())) {
                        coverMissing = true;
                    } else {
                        coverMissing = false;
                    }
                    // The position is read from videoView after the new source is set, and
                    // playback is sought there.
                    videoView.seekToPosition(videoView.getCurrentPosition());
                    // Message 3 is the one that completion, errors and the back key remove from
                    // playerHandler, and that the end dialog's continue choice sends again.
                    mediaController.playerHandler.sendEmptyMessage(3);
                } else {
                    playAuthorized = false;
                    AppUtils.showToastNow(VideoLearningActivity_new_two.this, auth.getMessage());
                }

                // Called for both success and failure codes with the response's string form.
                onData(auth.toString());

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Transport or parsing failures leave playAuthorized unchanged and report the
                // message built by ErrorHandler.
                onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, VideoLearningActivity_new_two.this));
                hideLoading();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void fetchPlayAuth() {
        if (TextUtils.isEmpty(videoId)) {
            AppUtils.showToastDelayed(AppContext.context, "播放授权失败,请退出重试");
            return;
        }
        ApiService apiService = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        apiService.getVideoPlayAuth(videoId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<GetVideoInfoAuth>() {
            @Override
            public void accept(GetVideoInfoAuth auth) {
                hideLoading();
                if (auth.getCode() == 0) {
                    playAuthorized = true;
                    playAuth = auth.getData().getPlayAuth();
                    if (TextUtils.isEmpty(auth.getData().getVideoMeta().getCoverURL())) {
                        coverMissing = true;
                    } else {
                        coverMissing = false;
                    }
                    initPlayer();
                } else {
                    playAuthorized = false;
                    AppUtils.showToastNow(VideoLearningActivity_new_two.this, auth.getMessage());

                }
                onData(auth.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, VideoLearningActivity_new_two.this));
                hideLoading();
            }
        });


    }

    @Override
    protected void initView(ViewDataBinding dataBinding, Bundle savedInstanceState) {
        // Portrait is forced first; 200 ms later orientationHandler enables orientationListener,
        // which initData must have created by then.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationHandler.sendEmptyMessageDelayed(0, 200);
        videoTitle = getIntent().getStringExtra("titleTv");
        // A missing "vid" extra leaves videoId null, which makes both fetch methods stop with a
        // toast.
        videoId = getIntent().getStringExtra("vid");
        coverUrl = getIntent().getStringExtra("cover");

        // Filled by resetPlayerLayout from the default display.
        mDisplayMetrics = new DisplayMetrics();

        findViews();

        fetchPlayAuth();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The listener is only created here; orientationHandler enables it.
        initOrientationListener();

        videoView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // lastPosition is reset to 0 so that the end dialog's continue choice takes the
                // replay branch instead of startPlay.
                mediaController.playerHandler.removeMessages(3);
                lastPosition = 0;
                showExitDialog();
            }
        });
        //第一帧开始监听
        videoView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // The cover layout is only hidden once the first frame is drawn, with or without a
                // cover URL.
                if (coverMissing) {
                    coverLayout.setVisibility(View.GONE);
                } else {
                    coverLayout.setVisibility(View.GONE);
                }
            }
        });

        //防盗链失效回调
        videoView.setOnUrlTimeExpiredListener(new IAliyunVodPlayer.OnUrlTimeExpiredListener() {
            @Override
            public void onUrlTimeExpired(String oldVid, String newUrl) {
                LogHelper.logErrorFormat("onUrlTimeExpired:", oldVid + ";;" + newUrl);
            }
        });
        videoView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int code, int extra, String msg) {
                mediaController.playerHandler.removeMessages(3);
                // Error 4002 gets a dialog with continue and exit buttons, where continue
                // re-authorizes and resumes. It is suppressed while a dialog is showing, while the
                // player is paused, or within 2000 ms of the previous one. Every other code gets
                // an exit-only dialog, suppressed only while one is showing.
                if (code == 4002) {
                    if (dialogBuilder == null) {
                        dialogBuilder = new AlertDialog.Builder(VideoLearningActivity_new_two.this);
                    }
                    if (dialog == null) {
                        // Created once so that isShowing can be checked before the first real
                        // show.
                        dialog = dialogBuilder.create();
                    }
                    dialogBuilder.setTitle("温馨提示");

                    if (TextUtils.isEmpty(msg)) {
                        dialogBuilder.setMessage("播放出错!");
                    } else {
                        dialogBuilder.setMessage(msg);
                    }

                    dialogBuilder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            fetchPlayAuthAndPlay();

                            dialogInterface.dismiss();
                        }
                    });
                    dialogBuilder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The position is saved before destroyPlayer, since saveWatchHistory
                            // reads it from videoView.
                            saveWatchHistory();
                            if (videoView != null) {
                                videoView.destroyPlayer();
                            }

                            if (mediaController != null) {
                                mediaController.playerHandler.removeCallbacksAndMessages(null);
                            }
                            finish();
                        }
                    });
                    if (dialogBuilder == null) {
                        return;
                    }

                    if (dialog.isShowing()) {
                        return;
                    }
                    // A paused player, for example after the back key opened the end dialog, gets
                    // no error dialog.
                    if (videoView.isPlayPaused()) {
                        return;
                    }

                    //两次提示至少间隔2秒
                    if (System.currentTimeMillis() - lastErrorDialogTime > 2000) {
                        // Example: errors at 10000 ms and 11500 ms differ by 1500, so the second
                        // returns early; one at 12500 ms differs by 2500 from the first and is
                        // shown, moving the timestamp.
                        lastErrorDialogTime = System.currentTimeMillis();
                    } else {
                        return;
                    }

                } else {
                    if (dialogBuilder == null) {
                        dialogBuilder = new AlertDialog.Builder(VideoLearningActivity_new_two.this);
                    }
                    if (dialog == null) {
                        dialog = dialogBuilder.create();
                    }
                    if (TextUtils.isEmpty(msg)) {
                        dialogBuilder.setMessage("播放出错!");
                    } else {
                        dialogBuilder.setMessage(msg);
                    }
                    dialogBuilder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            saveWatchHistory();
                            if (videoView != null) {
                                videoView.destroyPlayer();
                            }
                            if (mediaController != null) {
                                mediaController.playerHandler.removeCallbacksAndMessages(null);
                            }
                            finish();
                        }
                    });

                    if (dialogBuilder == null) {
                        return;
                    }
                    if (dialog.isShowing()) {
                        return;
                    }


                }
                // show() builds a fresh dialog from the builder's current settings; keeping it
                // lets the next error see that it is showing.
                dialog = dialogBuilder.show();

            }
        });

        videoView.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                //播放授权过期
                AppUtils.showToastNow(VideoLearningActivity_new_two.this, "播放授权过期了，请退出重试");
            }
        });

        viewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap only opens the controller; it never hides a controller that is already
                // visible.
                if (mediaController != null && !mediaController.isControllerShowing()) {
                    mediaController.showController();
                }
            }
        });

        videoView.setOnInfoListener(new IAliyunVodPlayer.OnInfoListener() {
            @Override
            public void onInfo(int infoCode, int extraValue) {
                // Info code 101 shows the loading layout and 102 hides it; other codes are
                // ignored.
                switch (infoCode) {
                    case 101:
                        loadingLayout.setVisibility(View.VISIBLE);
                        break;
                    case 102:
                        loadingLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        //设置获取视频播放进度条监听事件
        videoView.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadEnd() {
                LogHelper.logError("onLoadEnd()");
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProgress(int progress) {
                // The progress value is shown as a percentage, for example 45 becomes "45%".
                // onLoadEnd hides the layout but leaves the text as it was.
                loadingLayout.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText(progress + "%");
            }

            @Override
            public void onLoadStart() {
                LogHelper.logError("onLoadStart()");
                loadingLayout.setVisibility(View.VISIBLE);
            }

        });

        videoView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                loadingLayout.setVisibility(View.GONE);
                // The controller is shown at once, and 5000 ms later MSG_SHOW_CONTROLLER switches
                // it to type 0 and refreshes it.
                controllerHandler.sendEmptyMessageDelayed(MSG_SHOW_CONTROLLER, 5 * 1000);
                mediaController.showController();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        //隐藏底部返回按钮
        setImmersiveMode();
        // Immersive mode is toggled each time the layout id is requested.
        return R.layout.activity_video_learning_new_two;
    }

    /**
     * The message code that controllerHandler handles.
     */
    private static final int MSG_SHOW_CONTROLLER = 2;

    /**
     * Binds the views by id and loads the cover with a center crop only when a cover URL was
     * passed. A one-shot layout listener logs the cover's measured size.
     */
    public void findViews() {
        viewContainer = (RelativeLayout) findViewById(R.id.layout_viewView);
        videoView = (VideoView) findViewById(R.id.videoView_player);

        currentTimeText = (TextView) findViewById(R.id.mediacontroller_time_currents);
        currentTimeLayout = (RelativeLayout) findViewById(R.id.layout_mediacontroller_time_currents);

        loadingLayout = (LinearLayout) findViewById(R.id.progressbar_play);
        loadingText = (TextView) findViewById(R.id.tv_play);

        coverImage = (ImageView) findViewById(R.id.iv_bg);
        coverLayout = (RelativeLayout) findViewById(R.id.rlt_bg);

        videoView.setZOrderOnTop(true);
        videoView.setZOrderMediaOverlay(true);

        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(this).load(coverUrl).centerCrop().into(coverImage);
        }
        coverImage.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so that only the first layout pass logs the size.
                        coverImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.e("TestMeasure", "w=" + coverImage.getWidth() + "  h=" + coverImage.getHeight());
                    }
                });
    }

    //跳转的时候带过来--------------------------------------------
    private String videoTitle;
    private String coverUrl;
    private String videoId;

    private RelativeLayout viewContainer;
    private TextView loadingText;
    private VideoView videoView;
    private PlayerController mediaController;

    /**
     * Credential from the latest successful authorization response, passed to setPlaySource.
     */
    private String playAuth;

    /**
     * Recorded in onPause and on the back key and reset to 0 on completion. onResume seeks to it,
     * and showExitDialog treats a nonzero value as a reason to resume rather than replay.
     */
    private long lastPosition;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Holds -2 until the listener's first reading replaces it with a base angle.
     */
    private int initialOrientation;
    private OrientationEventListener orientationListener;
    @SuppressLint("HandlerLeak")
    Handler orientationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //-2 表示尚未记录初始角度
            initialOrientation = -2;
            orientationListener.enable();
        }
    };

    /**
     * Builds the player and controller after authorization. The stored position for this account
     * and video decides whether a resume prompt appears. The controller's time and exit callbacks
     * are attached last.
     */
    public void initPlayer() {
        //先从数据库中得到历史记录的时间点
        VideoHitoryDao dao = new VideoHitoryDao(this);
        VideoHistory videoHistory = dao.findByIds(UserPrefs.getAccountId(), videoId);
        long currentPosition = 0;
        if (videoHistory != null) {
            currentPosition = videoHistory.getPosition();
        }
        //初始化MediaController，点击播放页面展示控制器
        boolean askToResume = false;
        // Only a nonzero stored position asks to resume; with no record, or a stored 0, playback
        // starts without a prompt.
        if (currentPosition != 0) {

            LogHelper.logErrorFormat("test_videoHistory.getPosition()1=", videoHistory.getPosition());
            askToResume = true;
        }
        videoView.setPlaySource(VideoLearningActivity_new_two.this, playAuth, videoId, askToResume);

        mediaController = new PlayerController(VideoLearningActivity_new_two.this, videoView, VideoLearningActivity_new_two.this, getSupportFragmentManager());
        mediaController.setType(1);
        mediaController.setFileName(videoTitle + "");
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.setVideoQuality("HD");

        if (askToResume) {
            final ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setCancelable(true);
            confirmDialog.showDialog(VideoLearningActivity_new_two.this, fragmentManager);
            // Button type 1 seeks to the stored position and starts; type 2 starts without
            // seeking.
            confirmDialog.setContent(1,
                    "温馨提示", "检测到上次播放时间点,是否继续播放？", "继续播放", "重新播放");
            // A final copy is needed for the listener because currentPosition is assigned more
            // than once.
            final long savedPosition = currentPosition;
            //点击对话框添加监听
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onButtonClick(int type) {
                    if (1 == type) {
                        videoView.seekToPosition(savedPosition);
                        videoView.startPlay();
                    } else if (2 == type) {
                        videoView.startPlay();

                    }

                }

            });
        }

        mediaController.setShowNowTimeCallBack(new MediaController.OnShowTimeListener() {
            @Override
            public void onShowTime(long currentPosition) {
                // The time overlay appears only while the controller is hidden and the position is
                // nonzero; otherwise it is hidden.
                if (!mediaController.isControllerShowing() && videoView.getCurrentPosition() != 0) {
                    currentTimeLayout.setVisibility(View.VISIBLE);
                    currentTimeText.setText(AppUtils.formatDuration(currentPosition));
                } else {
                    currentTimeLayout.setVisibility(View.GONE);
                }
            }
        });

        // The controller's exit path saves the position before finishing, like the other exits.
        mediaController.setGetVideoPositionCallBack(new PlayerController.ExitListener() {
            @Override
            public void onExit() {
                saveWatchHistory();
                finish();
            }
        });
    }

    /**
     * Shown at the end of the video and on the back key. Continue resumes with startPlay when the
     * player is paused and lastPosition is nonzero (the back path), and otherwise replays, as
     * after completion where lastPosition is 0. Both branches send message 3. The other choice
     * saves and finishes.
     */
    public void showExitDialog() {
        final VideoEndDialog videoEndDialog = new VideoEndDialog("继续播放", "退出播放");
        videoEndDialog.setOnChoiceListener(new VideoEndDialog.OnChoiceListener() {
            @Override
            public void onChoice(int choiceNum) {
                if (choiceNum == VideoEndDialog.CHOICE_START) {
                    if (videoView.isPlayPaused() && lastPosition != 0) {
                        videoView.startPlay();
                    } else {
                        videoView.replay();
                    }
                    mediaController.playerHandler.sendEmptyMessage(3);
                } else {
                    saveWatchHistory();
                    finish();
                }
            }
        });
        videoEndDialog.showDialog(VideoLearningActivity_new_two.this, fragmentManager);
    }

    //退出的时候需要保存退出的位置
    public void saveWatchHistory() {
        // An existing record for this account and video is reused; otherwise a new one is filled
        // with both ids and the current position.
        VideoHitoryDao dao = new VideoHitoryDao(this);
        VideoHistory videoHistory = dao.findByIds(UserPrefs.getAccountId(), videoId);
        if (videoHistory == null) {
            videoHistory = new VideoHistory();
        }

        videoHistory.setSSubId(UserPrefs.getAccountId());
        videoHistory.setSVideoId(videoId);
        videoHistory.setPosition(videoView.getCurrentPosition());
        LogHelper.logErrorFormat("test_videoHistory.getPosition()2=", videoHistory.getPosition());
        LogHelper.logErrorFormat("test_mVideoView.getCurrentPosition()=", videoView.getCurrentPosition());
        dao.save(videoHistory);
    }

    //隐藏底部的虚拟返回按钮
    @SuppressLint("LongLogTag")
    public void setImmersiveMode() {
        // Each flag is flipped with XOR, so calling this twice restores the previous state.
        // Example: with none of the three flags set, all become set; if they are all set, all are
        // cleared. The log line reports which way the toggle goes from the sticky bit.
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();

        boolean isImmersiveModeEnabled =
                ((newUiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == newUiOptions);
        Log.i(LOG_TAG, isImmersiveModeEnabled ? "Turning immersive mode mode off. " : "Turning immersive mode mode on.");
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

    //重力感应监听--------------------------------------------
    private void initOrientationListener() {
        // The first reading becomes the base, and the difference wraps around 360. Example: base
        // 350 and reading 20 give 330, wrapped to 30, which does not unlock. A reading of 25 gives
        // 325, wrapped to 35, which switches to full-sensor orientation and disables the listener,
        // so this happens only once.
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (initialOrientation == -2) {
                    initialOrientation = rotation;
                }

                int diff = Math.abs(initialOrientation - rotation);
                if (diff > 180) {
                    diff = 360 - diff;
                }


                if (diff > 30) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    this.disable();
                }
            }
        };
    }

    /**
     * Refreshes the display metrics, asks videoView to update its surface size with 1 and 0, and
     * reassigns its current layout params.
     */
    private void resetPlayerLayout() {
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int width = mDisplayMetrics.widthPixels;
        int height = mDisplayMetrics.heightPixels;

        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        int orientation = getResources().getConfiguration().orientation;
        videoView.updateSurfaceSize(1, 0);
        videoView.setLayoutParams(lp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The controller is attached again only if initPlayer has created it.
        super.onConfigurationChanged(newConfig);

        if (mediaController != null) {
            videoView.setMediaController(mediaController);
        }

        videoView.updateSurfaceSize(1, 0);//视频旋转后屏幕大小会变化，更新屏幕大小
    }

    @Override
    protected void onDestroy() {
        // The pending orientation message is removed so it cannot enable the listener after
        // destruction. An IllegalArgumentException while tearing down the player is swallowed.
        super.onDestroy();
        orientationHandler.removeCallbacksAndMessages(null);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        //销毁播放器
        try {
            if (videoView != null) {
                videoView.destroyPlayer();
            }
            if (mediaController != null) {
                mediaController.playerHandler.removeCallbacksAndMessages(null);
            }
        } catch (IllegalArgumentException e) {
            //Do nothing.
        }

    }

    //返回方法--------------------------------------------------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // When authorized, the position is stored and playback paused before the dialog, so
            // its continue choice resumes, unless the position read was 0, which leads to a
            // replay. When not authorized, the activity finishes without saving.
            if (playAuthorized) {
                lastPosition = videoView.getCurrentPosition();
                videoView.pausePlay();
                mediaController.playerHandler.removeMessages(3);
                showExitDialog();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 实现播放页的生命周期管理----------------------------------
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            //暂停播放
            videoView.pausePlay();
            // The position is read after pausing, so onResume seeks back to the point where
            // playback stopped.
            lastPosition = videoView.getCurrentPosition();
            videoView.setMediaController(mediaController);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Seeks to lastPosition and starts; after completion lastPosition is 0, so playback
            // restarts from the beginning.
            videoView.seekToPosition(lastPosition);
            videoView.startPlay();
        }
    }

}
