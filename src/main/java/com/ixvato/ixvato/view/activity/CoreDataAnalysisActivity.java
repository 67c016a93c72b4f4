/*
 * Shows a health data analysis for an account: a tip text, the user's avatar, name, id, date and
 * weight, and a list of current measurements. initView reads history_id and user_id from the
 * intent, starts loadAnalysisData, then creates the list adapter over nowInfoList.
 * bindAnalysisData fills the views from a successful response, and updateEmptyState switches
 * between the list and a no-data layout after every outcome. Tapping a row opens a detail screen
 * with the whole list and the tapped position, while the header offers back and share. onDestroy
 * disposes the running request, and the permission result handler sends the user to app settings
 * when a permission is denied without a rationale.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthDataAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HealthAnalysisInfo;
import com.ixvato.ixvato.databinding.ActivityCoreDataCompareBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.GlideCircleTransform;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoreDataAnalysisActivity extends BaseActivity<ActivityCoreDataCompareBinding> {

    private LinearLayoutManager layoutManager;

    private HealthDataAdapter adapter;

    /**
     * The single list shown by the adapter; it is never reassigned, only cleared and refilled, and
     * it is passed whole to the detail screen.
     */
    private List<HealthAnalysisInfo.DataBean.NowInfoBean> nowInfoList = new ArrayList<>();
    private String historyId;
    private String userId;
    /**
     * Set by bindAnalysisData before rows are added, so by the time a row can be tapped it already
     * holds the value forwarded to the detail screen.
     */
    private String headUrl;
    private Disposable analysisDisposable;



    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    private void bindAnalysisData(HealthAnalysisInfo.DataBean bean) {
        // Null or empty content hides the tip container; the text view is still updated either
        // way.
        if (TextUtils.isEmpty(bean.getContent())) {
            getBinding().rltContent.setVisibility(View.GONE);
        } else {
            getBinding().rltContent.setVisibility(View.VISIBLE);
        }

        getBinding().tvTipContent.setText(bean.getContent());

        // Gender 2 picks nv_normal and any other value nan_normal; the image is only used as the
        // error image when the avatar fails to load.
        int placeholder = bean.getUserInfo().getGender() == 2 ? R.mipmap.nv_normal : R.mipmap.nan_normal;
        headUrl=bean.getUserInfo().getHeadUrl();
        Glide.with(CoreDataAnalysisActivity.this)
                .load(headUrl)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(this, 2, getResources().getColor(R.color.white))})
                .error(placeholder)
                .dontAnimate()
                .into(getBinding().ivHeadView);

        getBinding().tvUserName.setText(bean.getUserInfo().getNickName());
        getBinding().tvUserId.setText("ID:" + bean.getUserInfo().getId());
        getBinding().tvDate.setText(bean.getUserInfo().getCreatedTime());
        getBinding().tvWeight.setText(bean.getUserInfo().getWeight());

        // Refilled in place, so the list object given to the adapter in initView stays the same
        // one; notifyDataSetChanged then redraws every row.
        nowInfoList.clear();
        nowInfoList.addAll(bean.getNowInfo());
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void loadAnalysisData(boolean isConnected) {
        if (isConnected) {
            ApiService apiService = ApiClientA.getService(getApplicationContext());


            // The visitor id is the account used for the request; "0" hides the visitor label, and
            // any other value, including empty, shows it unless the branch below hides it again.
            String accountId = UserPrefs.getVisitorId();

            if (TextUtils.equals("0", accountId)) {
                getBinding().tvIsVisitor.setVisibility(View.GONE);
            } else {
                getBinding().tvIsVisitor.setVisibility(View.VISIBLE);
            }

            Flowable<HealthAnalysisInfo> observable = null;
            // This reads the same user_id extra that initView stored in userId.
            String vistorUserId = getIntent().getStringExtra("user_id");
            // Endpoint choice, e.g. history_id empty or "0" loads the simple analysis for the
            // visitor account; history_id "12" with user_id empty or "0" loads that history for
            // the visitor account; history_id "12" with user_id "7" loads user 7's history and
            // hides the visitor label.
            if (TextUtils.isEmpty(historyId) || "0".equals(historyId)) {
                observable = apiService.getHealthAnalysisSimple(accountId);
            } else {
                if (TextUtils.isEmpty(vistorUserId) || "0".equals(vistorUserId)) {
                    observable = apiService.getHealthAnalysisByAccount(accountId, historyId);
                } else {
                    observable = apiService.getHealthAnalysis(vistorUserId, historyId);
                    getBinding().tvIsVisitor.setVisibility(View.GONE);
                }
            }

            analysisDisposable = observable.compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<HealthAnalysisInfo>() {
                @Override
                public void accept(HealthAnalysisInfo healthAnalysisInfo) throws Exception {

                    // A non-zero code keeps the current list, which starts empty, and reports the
                    // server message; onData and updateEmptyState run for every response.
                    if (healthAnalysisInfo.getCode() == 0) {
                        bindAnalysisData(healthAnalysisInfo.getData());
                    } else {
                        onError2(healthAnalysisInfo.getMessage());
                    }

                    onData(healthAnalysisInfo.toString());
                    updateEmptyState();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Transport or parsing failures are turned into a message by the shared
                    // ErrorHandler, and the empty state then reflects whatever was bound before.
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, CoreDataAnalysisActivity.this));
                    updateEmptyState();
                }
            });
        } else {
            // Without a network no request is made and the empty state is shown at once.
            ToastUtils.showShortToast("请检查网络");
            updateEmptyState();
        }
    }

    private void initPlaceholder() {
    }

    private void updateEmptyState() {
        // An empty list hides the list view and shows the no-data layout; a non-empty one does the
        // reverse.
        if (nowInfoList.size() == 0) {
            getBinding().rlvCoreDataCompare.setVisibility(View.GONE);
            getBinding().noDataLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().rlvCoreDataCompare.setVisibility(View.VISIBLE);
            getBinding().noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The listener is attached only if initView has already created the adapter.
        if (adapter != null) {
            adapter.setListener(new HealthDataAdapter.HealthItemListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getApplicationContext(), CoreDataDetailActivity3.class);
                    // The list's runtime type is ArrayList, which is Serializable, but its
                    // elements must be serializable too for the extra to be written.
                    intent.putExtra("paramBean", (Serializable) nowInfoList);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("history_id", historyId);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("head_url", headUrl);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(int position) {

                }
            });
        }

        getBinding().layoutArrowBack.setOnClickListener(this);
        getBinding().layoutShare1.setOnClickListener(this);
    }

    @Override
    protected void initView(final ActivityCoreDataCompareBinding binding, Bundle savedInstanceState) {
        binding.tvTitle.setText("核心数据分析");

        historyId = getIntent().getStringExtra("history_id");
        userId = getIntent().getStringExtra("user_id");

        initPlaceholder();

        // The request starts before the adapter exists, and bindAnalysisData calls
        // notifyDataSetChanged on it, so the adapter lines below must run before a response is
        // handled.
        loadAnalysisData(NetworkUtils.isNetworkAvailable(this));

        adapter = new HealthDataAdapter(this, nowInfoList);
        binding.rlvCoreDataCompare.setLayoutManager(new LinearLayoutManager(this));
        binding.rlvCoreDataCompare.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_core_data_compare;
    }

    @Override
    protected void onDestroy() {
        // The disposable is null when no request was made, e.g. when offline; disposing before
        // super stops a pending response from reaching views of the destroyed screen.
        if (analysisDisposable != null) {
            analysisDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_share1:
                Bundle bundle = new Bundle();
                // The share dialog receives a single "pic" argument holding this screen's title.
                bundle.putString("pic", "核心数据分析");
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(this,getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and each denied permission is checked on its own, so
        // several permanently denied permissions each open their own dialog.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // 被拒绝且不再提示时，引导用户去设置页开启权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("健轻需要存储权限，您需要在设置中打开权限")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Opens this app's details page in system settings,
                                        // addressed by its package name, with request code 2.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 2);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                builder.create().dismiss();
                            }
                        });
                        android.app.AlertDialog ad = builder.create();
                        ad.show();
                    }
                }
            }
        }
    }
}
