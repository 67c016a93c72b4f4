/*
 * Shows one course's cover and introduction and lets the user watch its video, downloading it
 * first when no local copy exists. initView reads the course id and cover URL from the intent,
 * registers a local broadcast receiver for download progress and requests the course detail, from
 * which showCourseDetail derives fileName and localPath. Watch now asks for storage permission,
 * then either opens VideoLearningActivity on the local file or, after confirmation, starts
 * DownloadService. Progress broadcasts drive the progress bar, and at 100 percent progressHandler
 * opens the player once, guarded by canNavigate, which onResume sets again.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ExerciseCourseDetailBean;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.downfile.bean.Download;
import com.ixvato.ixvato.downfile.service.DownloadService;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.FileUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ExerciseCourseDetailActivity extends BaseActivity {

    public static final String TAG2 = "ExerciseCourseDetailActivity";
    private TextView titleView;
    private RelativeLayout backLayout;
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    private RelativeLayout watchNowLayout;
    private TextView watchNowButton;
    private LinearLayout downloadProgressLayout;
    private TextView progressText;
    private ProgressBar progressBar;
    private TextView introduceView;
    private ImageView coverImage;

    /**
     * From the "id" extra; -1 when the extra is absent.
     */
    private int courseId;
    private String imageUrl;
    /**
     * Replaced by a detail with a non-empty video URL. Until then fileName and localPath stay ""
     * and watch now does not download or play.
     */
    private String videoUrl = "http://gslb.miaopai.com/stream/3D~8BM-7CZqjZscVBEYr5g__.mp4";
    private String videoTitle;
    /**
     * Kept so onDestroy can dispose the detail request and stop its callbacks after the screen is
     * gone.
     */
    private Disposable detailDisposable;
    /**
     * Both are derived together in showCourseDetail from the video URL; an empty fileName makes
     * startDownloadOrPlay stop with a toast.
     */
    private String localPath = "";
    private String fileName = "";
    /**
     * Lets progressHandler open the player only once per visit: it is cleared when navigating and
     * set again in onResume, so repeated 100 percent broadcasts do not open the player twice.
     */
    private boolean canNavigate = true;
    private String[] permissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Used both by the receiver's intent filter and by the action check in onReceive.
     */
    public static final String ACTION_PROGRESS = "message_progress";
    private android.support.v4.content.LocalBroadcastManager localBroadcastManager;

    private String spareText = "";
    private String spareLabel = "";
    private String spareValue = "";

    @SuppressLint("HandlerLeak")
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1&&canNavigate) {
                watchNowButton.setVisibility(View.VISIBLE);
                downloadProgressLayout.setVisibility(View.GONE);
                canNavigate = false;
                Intent intent = new Intent(ExerciseCourseDetailActivity.this, VideoLearningActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("islocation", true);
                intent.putExtra("loaclPath", localPath);
                intent.putExtra("titleTv", videoTitle);
                startActivity(intent);
            }
        }
    };

    @SuppressLint("CheckResult")
    private void loadCourseDetail() {
        showLoadingMessage("加载中...");
        detailDisposable = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getCourseDetail(courseId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ExerciseCourseDetailBean>() {
                    @Override
                    public void accept(ExerciseCourseDetailBean bean) {
                        hideLoading();
                        if (bean.getCode() == 0) {
                            introduceView.setText(bean.getData().getIntroduce());
                            showCourseDetail(bean);
                        } else {
                            onError2(bean.getMessage());
                        }
                        // Runs for every response that arrives, whatever its code.
                        onData(bean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, ExerciseCourseDetailActivity.this));
                        hideLoading();
                    }
                });
    }

    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored; the parcelable "download" extra supplies the percent and
            // byte counts.
            if (intent.getAction().equals(ACTION_PROGRESS)) {
                Download download = intent.getParcelableExtra("download");
                progressBar.setProgress(download.getPercent());
                LogHelper.logError(download.getPercent() + "%");
                // Only an exact 100 starts the move to the player: message 1 is posted to
                // progressHandler after 100 ms, and the handler checks canNavigate before acting.
                if (download.getPercent() == 100) {
                    progressText.setText("下载完成，即将进入课程");
                    progressHandler.sendEmptyMessageDelayed(1, 100);
                } else {
                    // Shows bytes read against total bytes, both formatted by
                    // AppUtils.formatFileSize.
                    progressText.setText("正在下载" + AppUtils.formatFileSize(download.getBytesRead()) +
                            "/" + AppUtils.formatFileSize(download.getTotalBytes()));
                }
            }
        }
    };

    private void registerProgressReceiver() {
        // Registered in initView and unregistered in onDestroy, so progress updates reach the
        // screen only while it exists.
        localBroadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(ExerciseCourseDetailActivity.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_PROGRESS);
        localBroadcastManager.registerReceiver(progressReceiver, intentFilter);
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        introduceView = (TextView) findViewById(R.id.tv_introduce_detail);
        watchNowButton = (TextView) findViewById(R.id.btn_watch_now);
        watchNowLayout = (RelativeLayout) findViewById(R.id.layout_watch_now);
        downloadProgressLayout = (LinearLayout) findViewById(R.id.layout_down_progress);
        coverImage = (ImageView) findViewById(R.id.img_veido_picture);
        progressText = (TextView) findViewById(R.id.tv_down_progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        titleView.setText("课程详情");

        courseId = getIntent().getIntExtra("id", -1);
        imageUrl = getIntent().getStringExtra("img_url");
        // The cover loads from the passed image URL at once, without waiting for the detail
        // response.
        Glide.with(this).load(imageUrl).fitCenter().dontAnimate().into(coverImage);

        // Registered before any download can be started from this screen.
        registerProgressReceiver();
        loadCourseDetail();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
        watchNowLayout.setOnClickListener(this);
    }

    public void showCourseDetail(ExerciseCourseDetailBean bean) {
        // Only a non-empty video URL replaces videoUrl, videoTitle, fileName and localPath;
        // otherwise the earlier values stay and a toast reports an invalid address.
        if (bean != null && !TextUtils.isEmpty(bean.getData().getVideo_url())) {
            videoUrl = bean.getData().getVideo_url();
            videoTitle = bean.getData().getTitle();
            LogHelper.logErrorFormat("123", videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.length()));
            // The local file is named after the last path segment of the video URL
            fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.length());
            // For a URL ending in "/v/abc.mp4", fileName is "abc.mp4" and localPath is
            // DOWNLOAD_PATH followed by "abc.mp4"; a URL with no slash gives lastIndexOf -1, so
            // the whole URL becomes the file name.
            localPath = AppConstants.DOWNLOAD_PATH + fileName;
        } else {
            AppUtils.showToastNow(AppContext.context, "视频地址无效");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_course_detail;
    }

    @SuppressLint("CheckResult")
    public void checkPermissionAndDownload() {
        // RxPermissions emits true only when every requested permission is granted; otherwise a
        // dialog tells the user to enable it in settings.
        permissions.request(permissionList).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    startDownloadOrPlay();
                } else {
                    AppUtils.showPermissionDialog(ExerciseCourseDetailActivity.this, "健轻需要存储权限，您需要在设置中打开权限");
                }
            }
        });
    }

    public void startDownloadOrPlay() {
        if (TextUtils.isEmpty(fileName)) {
            AppUtils.showToastNow(AppContext.context, "视频地址无效");
            return;
        }
        // An existing file at localPath is played at once, with no download and no progress
        // broadcasts.
        if (FileUtils.fileExists(localPath)) {
            Intent intent = new Intent(ExerciseCourseDetailActivity.this, VideoLearningActivity.class);
            intent.putExtra("fileName", fileName);
            intent.putExtra("islocation", true);
            intent.putExtra("loaclPath", localPath);
            intent.putExtra("titleTv", videoTitle);
            ExerciseCourseDetailActivity.this.startActivity(intent);
        } else {
            final ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.showDialog(activity, getSupportFragmentManager());
            confirmDialog.setContent(1, "温馨提示", "确定要下载该视频吗?", "取消", "确定");
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onButtonClick(int which) {
                    // Button 1 only shows a toast; button 2 swaps the watch button for the
                    // progress row and passes the file name and video URL to DownloadService.
                    if (1 == which) {
                        ToastUtils.showShortToast("取消");
                    } else if (2 == which) {
                        watchNowButton.setVisibility(View.GONE);
                        downloadProgressLayout.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(ExerciseCourseDetailActivity.this, DownloadService.class);
                        intent.putExtra("fileName", fileName);
                        intent.putExtra("uri", videoUrl);
                        ExerciseCourseDetailActivity.this.startService(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_watch_now:
                checkPermissionAndDownload();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver from initView and disposes the detail request, so neither
        // reaches the views after destruction.
        localBroadcastManager.unregisterReceiver(progressReceiver);
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables navigation, so a download that finishes after the user returns can open the
        // player again.
        canNavigate=true;
    }
}
