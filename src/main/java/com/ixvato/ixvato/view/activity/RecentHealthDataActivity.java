/*
 * Lists the user's recent health readings and lets them share a summary card. initView sets up the
 * title bar, downloads the user's head image when a head URL is stored, and binds
 * HealthDataAdapter to healthDataList. initListeners then starts two independent requests keyed by
 * the visitor id: one fills the list, the other stores the share image URL. onClick opens
 * ShareDialog only once both the URL and at least one reading are present, so the two request
 * callbacks together decide whether sharing works. Permission results use the same settings-page
 * fallback as the QR screen.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthDataAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.GetShareDataInfo;
import com.ixvato.ixvato.bean.ShareNowHealthInfo;
import com.ixvato.ixvato.databinding.RecentHealDataBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class RecentHealthDataActivity extends BaseActivity<RecentHealDataBinding> {

    private LinearLayoutManager layoutManager;
    private HealthDataAdapter adapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, then
     * notifyDataSetChanged is called; replacing the list would leave the adapter on the old one.
     */
    private List<ShareNowHealthInfo.DataBean> healthDataList = new ArrayList<>();
    /**
     * Holds the downloaded head image(s). It stays null when no head URL is stored, and the share
     * step then falls back to the logo.
     */
    private Vector<Bitmap> shareBitmaps;
    /**
     * Set only by a successful getShareUrl response. While TextUtils.isEmpty is true for it, the
     * share button refuses to open the dialog.
     */
    private String shareImageUrl = "";
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Recomputed from the list size after each health-data response; a failed request leaves it at
     * false.
     */
    private boolean hasHealthData = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().baseTitle.layoutArrowBack, getBinding().baseTitle.layoutShareTop);
    }

    @Override
    protected void initView(RecentHealDataBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setVisibility(View.VISIBLE);
        binding.baseTitle.layoutShareTop.setVisibility(View.VISIBLE);
        binding.baseTitle.tvTitle.setText("最近健康数据");
        // A head URL is added to imagePaths only when it is non-empty, so downloadBitmaps is never
        // given a blank path.
        if (!TextUtils.isEmpty(UserPrefs.getHeadUrl())) {
            imagePaths.add(UserPrefs.getHeadUrl());
            shareBitmaps = AppUtils.downloadBitmaps(imagePaths);
        }
        adapter = new HealthDataAdapter(this, healthDataList, true);
        binding.recentHealList.setLayoutManager(new LinearLayoutManager(this));
        binding.recentHealList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_heal_data;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {

        // Only the health-data request shows and hides the loading indicator. The share URL
        // request runs alongside it without one, and either request may finish first.
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getShareNowHealth(UserPrefs.getVisitorId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ShareNowHealthInfo>() {
                    @Override
                    public void accept(ShareNowHealthInfo shareNowHealthInfo) {
                        hideLoading();
                        // A code of 0 means success. Any other code leaves the list as it was
                        // (empty on first load) and shows the server message.
                        if (shareNowHealthInfo.getCode() == 0) {
                            healthDataList.clear();
                            healthDataList.addAll(shareNowHealthInfo.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            onError2(shareNowHealthInfo.getMessage());
                        }

                        // This runs for both success and server error codes, so the no-data text
                        // and hasHealthData always match the list after a response. For example, a
                        // successful response with zero items shows the text and blocks sharing.
                        if (healthDataList.size() != 0) {
                            getBinding().noDataText.setVisibility(View.GONE);
                            hasHealthData = true;
                        } else {
                            getBinding().noDataText.setVisibility(View.VISIBLE);
                            hasHealthData = false;
                        }

                        onData(shareNowHealthInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // Network and parsing failures are turned into a user-facing message; the
                        // list, the no-data text and hasHealthData are left untouched.
                        String errorMessage = ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, RecentHealthDataActivity.this);
                        onError2(errorMessage);
                    }
                });

        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getShareUrl(UserPrefs.getVisitorId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetShareDataInfo>() {
                    @Override
                    public void accept(GetShareDataInfo getShareDataInfo) {
                        if (getShareDataInfo.getCode() == 0) {
                            shareImageUrl = getShareDataInfo.getData();
                        } else {
                            onError2(getShareDataInfo.getMessage());
                        }
                        onData(getShareDataInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        String errorMessage = ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, RecentHealthDataActivity.this);
                        onError2(errorMessage);
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_share_top:

                // Sharing needs both asynchronous results: a share image URL and at least one
                // health reading.
                if (TextUtils.isEmpty(shareImageUrl) || !hasHealthData) {
                    ToastUtils.showShortToast("暂无上秤数据,无法分享");
                    return;
                }

                String shareTitle = "";

                // User type "1" gets the first label and every other type gets the second. For
                // example, type "1", nickname N and sub id 7 give the first label, "N", a newline,
                // then "ID：7".
                if ("1".equals(UserPrefs.getType())) {
                    shareTitle = shareTitle + "学员：" + UserPrefs.getNickName() + "\n";//用户昵称
                } else {
                    shareTitle = shareTitle + "体脂师：" + UserPrefs.getNickName() + "\n";
                }

                shareTitle = shareTitle + "ID：" + UserPrefs.getSubId();
                Bundle bundle = new Bundle();
                bundle.putString("pic", shareImageUrl);
                bundle.putString("title", "最近健康数据");
                bundle.putString("content", shareTitle);
                // The first downloaded head image becomes the share thumbnail. If no head URL was
                // stored or nothing was downloaded, the app logo is decoded instead.
                bundle.putParcelable("view", shareBitmaps == null || shareBitmaps.size() == 0 ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new) : shareBitmaps.get(0));
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(getApplicationContext(), getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // For each denied permission with no rationale to show (the user chose not to be
                // asked again), a dialog offers to open this app's details page in system
                // settings, which returns with request code 2.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("健轻需要存储权限，您需要在设置中打开权限")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivityForResult(intent, 2);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            builder.create().dismiss();
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                }
                break;

        }
    }
}
