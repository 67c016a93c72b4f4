/*
 * Shows one exercise course: it reads the course id from the launching intent, fetches the course
 * detail, shows its introduction and plays its video in a Vitamio VideoView with a custom media
 * controller. initView binds the views and then starts the request, and a successful response
 * flows through loadCourseDetail into playVideo, which starts playback once the player is
 * prepared. The watch button forces the opposite orientation and, 200 ms later, arms an
 * orientation listener that gives rotation back to the sensor once the device turns more than 30
 * degrees. onConfigurationChanged and exitFullScreen resize the video area for each orientation.
 * The static lastPosition carries the playback position from onPause to onResume.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ExerciseCourseDetailBean;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.widget.MyMediaController2;

import io.reactivex.functions.Consumer;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

public class ExerciseCourseDetailActivity2 extends BaseActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {
    public static final String TAG = "ExerciseCourseDetailActivity";
    private LinearLayout titleLayout ;
    private RelativeLayout backLayout;
    private TextView titleView;
    private LinearLayout progressLayout;
    private TextView downloadRateView, loadRateView;
    private FrameLayout videoContainer;
    private VideoView videoView;
    private MyMediaController2 mediaController;
    private Uri videoUri;
    /**
     * Shared by every instance because it is static. onPause saves the position here, onCompletion
     * and onDestroy reset it to 0, and onResume seeks only when it is nonzero.
     */
    public static  long lastPosition;
    private String videoUrl="http://gslb.miaopai.com/stream/3D~8BM-7CZqjZscVBEYr5g__.mp4";
    /**
     * Set true only by onConfigurationChanged for landscape and set false by portrait changes and
     * exitFullScreen. The back key reads it to choose between leaving full screen and closing.
     */
    private Boolean isFullScreen= false;
    private TextView introduceView;
    private Button watchNowButton;
    private ExerciseCourseDetailBean courseBean;
    /**
     * Read in bindViews from the "id" intent extra, which gives -1 when the extra is missing.
     */
    private int courseId;
    /**
     * -2 is a marker telling the orientation listener to take its next reading as the baseline.
     * Only the handler sets it.
     */
    private int lastOrientation;
    private OrientationEventListener orientationListener;
    public static final int ORIENTATION_LANDSCAPE =0;
    public static final int ORIENTATION_PORTRAIT = 1;
    @SuppressLint("CheckResult")
    private void loadCourseDetail() {
        showLoadingMessage("加载中...");//第一次进入加载

        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getCourseDetail(courseId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ExerciseCourseDetailBean>() {
                    @Override
                    public void accept(ExerciseCourseDetailBean detailBean) {
                        hideLoading();
                        if (detailBean.getCode() == 0) {
                            // This must be assigned before playVideo, because playVideo refuses to
                            // play while courseBean is null.
                            courseBean = detailBean;
                            introduceView.setText(detailBean.getData().getIntroduce());
                            playVideo(detailBean);
                        } else {
                            onError2(detailBean.getMessage());
                        }
                        onData(detailBean.toString());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.application, ExerciseCourseDetailActivity2.this));
                        hideLoading();
                    }
                });
    }
    /**
     * Measures the shortest angle between the baseline and each reading. With a baseline of 350
     * and a reading of 10, abs is 340, which folds to 20, so the lock stays. A reading of 40 gives
     * 310, which folds to 50, so the lock is released.
     */
    private final void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (lastOrientation == -2) {
                    lastOrientation = orientation;
                }
                int abs = Math.abs((lastOrientation - orientation));
                if (abs > 180) {
                    abs = 360 - abs;
                }
                if (abs > 30) {
                    // Hands rotation back to the sensor, then stops the callbacks until the next
                    // toggle arms the listener again.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    disable();
                }

            }
        };
    }
    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // bindViews must come first because it reads courseId for the request and creates the
        // views that the response callback fills.
        bindViews() ;
        loadCourseDetail();

    }
    /**
     * Any message resets the baseline and enables the listener. This is the only place that
     * enables it, so the listener stays inactive until the first toggle.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            lastOrientation = -2;
            orientationListener.enable();

        }
    };
    /**
     * Needs bindViews to have run, since backLayout, watchNowButton and mediaController are
     * assigned there. The controller's back callback leaves full screen.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        initOrientationListener();
        backLayout.setOnClickListener(this);
        watchNowButton.setOnClickListener(this);
        if (mediaController!=null) {
            mediaController.setBackUpdataView(new MyMediaController2.BackUpdateListener() {
                @Override
                public void onBackUpdate() {
                    exitFullScreen();
                }
            });
        }

    }

    /**
     * Plays only when courseBean is set and the response has a non-empty video URL, and otherwise
     * shows a toast. The data is read from the argument. Listener registration is done before
     * playback starts, and playback itself waits for onPrepared.
     */
    public void playVideo(ExerciseCourseDetailBean mCourseDetailBean) {
        if (courseBean != null && !TextUtils.isEmpty(mCourseDetailBean.getData().getVideo_url())  ) {

            mediaController.setFileName(mCourseDetailBean.getData().getTitle() + "");
            videoUri = Uri.parse(mCourseDetailBean.getData().getVideo_url());
            videoView.setVideoURI(videoUri);
            mediaController.show(5000);
            videoView.setMediaController(mediaController);
            videoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
            videoView.requestFocus();
            // 512 * 1024 gives a buffer of 524288 bytes.
            videoView.setBufferSize(512 * 1024);
            videoView.setOnInfoListener(this);
            videoView.setOnBufferingUpdateListener(this);
            videoView.setOnCompletionListener(this);

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("Tag", "setOnPreparedListener");
                    mediaPlayer.setPlaybackSpeed(1.0f);
                    videoView.setVideoLayout(1, 0);
                    videoView.start();
                }
            });
        } else {
            AppUtils.showToastNow(AppContext.context, "视屏地址无效");
        }
    }

    @Override
    protected int getLayoutId() {
        getWindow();
        return R.layout.activity_exercise_course_detail2;

    }

    /**
     * The media controller is built around the video view and its container, so both must be
     * looked up before it is created.
     */
    public void bindViews() {
        titleLayout = (LinearLayout) findViewById(R.id.base_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        videoView = (VideoView) findViewById(R.id.surface_view);
        videoContainer = (FrameLayout) findViewById(R.id.rlt_video);
        mediaController = new MyMediaController2(this, videoView,true, videoContainer);
        progressLayout = (LinearLayout) findViewById(R.id.progressbar_play);
        downloadRateView = (TextView) findViewById(R.id.download_rate);
        loadRateView = (TextView) findViewById(R.id.load_rate);
        introduceView= (TextView) findViewById(R.id.tv_introduce_detail);
        watchNowButton= (Button) findViewById(R.id.btn_watch_now);
        titleView.setText("课程详情");
        courseId=getIntent().getIntExtra("id",-1);

    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.btn_watch_now:
                toggleOrientation();
                break;
        }

    }

    /**
     * Requests the opposite of the current orientation, which locks the screen there. For any
     * other configuration value nothing is requested, but the delayed message is still sent, so
     * the listener is armed 200 ms later either way.
     */
    public void toggleOrientation() {
        switch (activity.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
        handler.sendEmptyMessageDelayed(0,200);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar and marks the screen as full screen, and portrait shows
        // them again. Landscape fills the container. Portrait sets the video to the screen width and
        // 0.382 of the screen height, so a 1920 px tall screen gives 733 px.
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        getWindow().getDecorView().setSystemUiVisibility(landscape ? View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_VISIBLE);
        super.onConfigurationChanged(newConfig);
        titleLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
        // This is the only place that sets isFullScreen to true, so it follows actual
        // configuration changes rather than requests.
        isFullScreen=landscape;
        if (landscape) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            videoContainer.setLayoutParams(layoutParams);
            videoView.setVideoLayout(1, 0);
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;

        // In portrait the container also matches its parent, while the video view gets the
        // explicit size below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        videoContainer.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams Params = videoView.getLayoutParams();
        Params.width = screenWidth;
        Params.height = (int) (screenHeigh * 0.382);
        videoView.setLayoutParams(Params);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        loadRateView.setText("缓冲" + percent + "%");
        Log.e("Tag", "+++++++" + percent);
    }

    /**
     * 下载速率变化和缓冲开始、结束都在这里回调
     */
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // A rate change shows extra as kb/s. Buffering start pauses and shows the progress layout
        // only while playing. Buffering end always starts playback and hides the progress layout.
        // Every branch returns true.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                Log.e("Tag", what+"----下载flag---"+extra);
                downloadRateView.setText(extra + "kb/s");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (videoView.isPlaying()) {
                    Log.e("Tag", what+"---缓存flag----");
                    videoView.pause();
                    progressLayout.setVisibility(View.VISIBLE);
                    return true;
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                videoView.start();
                progressLayout.setVisibility(View.GONE);
                break;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Tag", "onDestroy");
        handler.removeCallbacksAndMessages(null);
        orientationListener.disable();
        if (videoView != null) {
            videoView.destroyDrawingCache();
            videoView.stopPlayback();
            videoView = null;
            lastPosition=0;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Tag", "onResume");
        if (videoView != null && lastPosition != 0) {
            videoView.seekTo(lastPosition);
            videoView.start();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("Tag", "onPause");
        lastPosition = videoView.getCurrentPosition();
        Log.e("Tag", lastPosition+"");
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        lastPosition=0;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                exitFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else {
                finish();
            }


        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
    /**
     * Requests portrait, restores the system UI and the title bar, and sets the container to 240
     * dp converted to pixels. If the orientation then actually changes, onConfigurationChanged
     * sets the container back to MATCH_PARENT and sizes the video view itself.
     */
    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        StatusBarUtils.setStatusBarDarkIcons(true, activity);
        titleLayout.setVisibility(View.VISIBLE);
        isFullScreen=false;
        LinearLayout.LayoutParams layoutParamsPortrait = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(ExerciseCourseDetailActivity2.this,240f));
        videoContainer.setLayoutParams(layoutParamsPortrait);
        videoView.setVideoLayout(1, 0);

    }
}
