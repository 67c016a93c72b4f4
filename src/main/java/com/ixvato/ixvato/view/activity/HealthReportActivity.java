/*
 * Shows the visitor's health report and lets it be shared. initView sizes the header background,
 * binds a two-column grid to healthReportItems, and loads the stored head image when a head URL
 * exists. initListeners requests the report, and on success bindReport fills the header texts,
 * appends the comparison rows and stores the share URL in pic. The share click reads pic, the
 * health-index text and image to build the ShareDialog arguments. A non-empty pic is the only gate
 * for sharing. The permission-result handler sends the user to this app's settings page when a
 * permission is denied with no rationale to show.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthReportAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HealthReportInfo;
import com.ixvato.ixvato.databinding.HealthReportBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class HealthReportActivity extends BaseActivity<HealthReportBinding> {
    /**
     * This list instance is handed to HealthReportAdapter in initView, so bindReport adds rows to
     * it and then calls notifyDataSetChanged rather than creating a new list.
     */
    private List<HealthReportInfo.HealthReportBean> healthReportItems = new ArrayList<>();
    private TextView tv_healthIndex;
    /**
     * Share URL from the report; it stays empty until a successful response, and onClick refuses
     * to share while it is empty.
     */
    private String pic = "";
    /**
     * Set true after a response with code 0, and false after an error code or a request failure.
     */
    private boolean isSubmit = false;
    /**
     * Null when no head URL is stored; otherwise the result of downloadBitmaps for the one-element
     * urls list. The share click falls back to the app logo when this is null or empty.
     */
    private Vector<Bitmap> image = null;
    private List<String> urls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding2().ivArrowBack, getBinding2().ivShare);
    }

    @Override
    protected void initView(HealthReportBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarDarkIcons(false, activity);
        int height = AppUtils.getScreenHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding2().viewBg.getLayoutParams();
        // The background takes 30% of the screen height, e.g. a 2000 px screen gives a 600 px tall
        // view.
        layoutParams.height = (int) (height * 0.3);
        getBinding2().viewBg.setLayoutParams(layoutParams);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);// 两列
        getBinding2().rvHealthData.setLayoutManager(layoutManager);
        HealthReportAdapter healthReportAdapter = new HealthReportAdapter(this, R.layout.item_recycleview_health_report, healthReportItems);
        getBinding2().rvHealthData.setAdapter(healthReportAdapter);

        // Found by id rather than through the binding; bindReport writes the score here, and the
        // share click reads its full text as the share title.
        tv_healthIndex = findViewById(R.id.tv_health_index);
        if (TextUtils.isEmpty(UserPrefs.getHeadUrl())) {
            image = null;
        } else {
            urls.add(UserPrefs.getHeadUrl());
            image = AppUtils.downloadBitmaps(urls);
        }

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {

        showLoading();
        ApiService apiService = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        // The report is requested for the visitor id kept in UserPrefs.
        apiService.getHealthReport(UserPrefs.getVisitorId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<HealthReportInfo>() {
                    @Override
                    public void accept(HealthReportInfo healthReportInfo) throws Exception {
                        // Code 0 is treated as success; any other code shows the server message
                        // and leaves the page unfilled.
                        if (healthReportInfo.getCode() == 0) {
                            bindReport(healthReportInfo.getData());
                            isSubmit = true;
                        } else {
                            onError2(healthReportInfo.getMessage());
                            isSubmit = false;
                        }
                        // Runs after both the success and the error-code branches; the throwable
                        // consumer does not reach this line.
                        hideLoading();
                        // onData receives the string form of the whole response, whatever its
                        // code.
                        onData(healthReportInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, HealthReportActivity.this);
                        isSubmit = false;
                    }
                });
    }

    /**
     * Header texts come from data.getCurve(), and the grid rows come from data.getContrast(). Each
     * row pairs a current value with a best value, in the order BMI, weight, fat rate, fat. The
     * rows are appended to the existing list without clearing it first.
     */
    private void bindReport(HealthReportInfo.DataBean data) {
        getBinding2().tvHealthType.setText(data.getCurve().getHealthy());
        // The label and score are joined directly, e.g. a score of 85 gives "健康指数85". The share
        // dialog later uses this whole string as its title.
        tv_healthIndex.setText("健康指数" + data.getScore());
        Typeface bodyAgeFont = Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf");
        getBinding2().tvBodyAge.setTypeface(bodyAgeFont);
        CharSequence sizedText = AppUtils.setRelativeSizeSpan(data.getCurve().getAge(), 0.478f);// 可缩小年龄的字
        getBinding2().tvBodyAge.setText(sizedText);

        // Body age, basal metabolism and weight all get the same asset font and the same 0.478
        // size factor.
        Typeface baseMbiFont = Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf");
        getBinding2().tvBaseMbi.setTypeface(baseMbiFont);
        sizedText = AppUtils.setRelativeSizeSpan(data.getCurve().getBasalMetabolic(), 0.478f);
        getBinding2().tvBaseMbi.setText(sizedText);

        Typeface bodyWeightFont = Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf");
        getBinding2().tvBodyWeight.setTypeface(bodyWeightFont);
        sizedText = AppUtils.setRelativeSizeSpan(data.getCurve().getDefattedWeight(), 0.478f);
        getBinding2().tvBodyWeight.setText(sizedText);

        HealthReportInfo.HealthReportBean bmiRow = new HealthReportInfo.HealthReportBean(data.getContrast().getNowBmi(), data.getContrast().getBestBmi());
        HealthReportInfo.HealthReportBean weightRow = new HealthReportInfo.HealthReportBean(data.getContrast().getNowWeight(), data.getContrast().getBestWeight());
        HealthReportInfo.HealthReportBean fatRateRow = new HealthReportInfo.HealthReportBean(data.getContrast().getNowFatRate(), data.getContrast().getBestFatRate());
        HealthReportInfo.HealthReportBean fatRow = new HealthReportInfo.HealthReportBean(data.getContrast().getNowFat(), data.getContrast().getBestFat());
        healthReportItems.add(bmiRow);
        healthReportItems.add(weightRow);
        healthReportItems.add(fatRateRow);
        healthReportItems.add(fatRow);

        // Storing the share URL here is what enables the share button.
        pic = data.getShare_url();
        getBinding2().rvHealthData.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.iv_arrow_back:
                finish();
                break;
            case R.id.iv_share:
                // Without a share URL there is no report to share, so the user gets a toast and no
                // dialog opens.
                if (TextUtils.isEmpty(pic)) {
                    ToastUtils.showShortToast("暂无上秤数据,无法分享");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pic", pic);
                String desc;
                // User type "1" is labelled as a student and every other type as a body-fat coach.
                // Both add nickname and sub id on a second line, e.g. nickname A and sub id 7 give
                // "学员：A\nID：7".
                if ("1".equals(UserPrefs.getType())) {
                    String content = "学员：" + UserPrefs.getNickName();
                    desc = content + "\n" + "ID：" + UserPrefs.getSubId();
                } else {
                    String content = "体脂师：" + UserPrefs.getNickName();
                    desc = content + "\n" + "ID：" + UserPrefs.getSubId();
                }
                bundle.putString("title", tv_healthIndex.getText().toString());
                bundle.putString("content", desc);
                // The dialog always receives a bitmap: the first downloaded head image, or else
                // the logo resource.
                if (image == null || image.size() == 0) {
                    bundle.putParcelable("view", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new));
                } else {
                    bundle.putParcelable("view", image.get(0));
                }

                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(this, getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Each denied permission is checked on its own, so several denials can each open a
                // dialog.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        // No rationale to show is taken to mean the system will not ask again, so
                        // the only route left is the settings screen.
                        if (!showRationale) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("健轻需要存储权限，您需要在设置中打开权限")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent localIntent = new Intent(
                                                    "android.settings.APPLICATION_DETAILS_SETTINGS");
                                            // The package URI opens the details page of this app
                                            // rather than the general settings list.
                                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivityForResult(localIntent, 2);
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
