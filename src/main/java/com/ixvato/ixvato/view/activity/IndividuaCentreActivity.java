/*
 * Shows one student, identified by the "id" intent extra, to a coach: profile, weight list,
 * fat-loss summary, an editable short remark, chat, share and test results. initView builds a
 * RecyclerView whose two sections wrap functionItems and weightItems. initData then loads the
 * profile, which bindStudentInfo binds, and the fat-loss summary. Remark editing follows the soft
 * keyboard: hiding it validates the text and uploads it through updateRemark only when it differs
 * from savedRemark. EventBus events open the records screen for a result, or swap the list for a
 * test-result panel that back closes before the activity finishes.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthTestResultAdapter;
import com.ixvato.ixvato.adapter.MultiTypeAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.CoachsStudentInfo;
import com.ixvato.ixvato.bean.HealthTestResult;
import com.ixvato.ixvato.bean.HealthTestResult2;
import com.ixvato.ixvato.bean.PersonalCenterInfo;
import com.ixvato.ixvato.bean.StudentRecordInfo;
import com.ixvato.ixvato.bean.eventbus.StudentWeightRecordsEvent;
import com.ixvato.ixvato.bean.eventbus.WeightRecordsEvent;
import com.ixvato.ixvato.databinding.ActivityIndividuaCenterBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.SoftKeyboardDetector;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.widget.GlideCircleTransform;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 学员详情页
 */
public class IndividuaCentreActivity extends BaseActivity<ActivityIndividuaCenterBinding> {
    /**
     * This activity sets this result code after any remark upload response and when the records
     * screen returns it; onActivityResult also matches it.
     */
    public static final int RESULT_CODE_UPDATE = 996;
    private LinearLayoutManager layoutManager;
    /**
     * Top-level rows of the main list: index 0 wraps functionItems and index 1 wraps weightItems,
     * as built in initView.
     */
    private List<PersonalCenterInfo> personalInfoList;
    private MultiTypeAdapter adapter;
    /**
     * Filled only by bindStudentInfo, which appends one entry per weight record and then notifies
     * the adapter.
     */
    private List<PersonalCenterInfo.ItemBean> weightItems;
    private List<PersonalCenterInfo.ItemBean> menuItems;
    /**
     * Four fixed entries are built in initView; bindStudentInfo later sets each entry's name to
     * the student's nickname.
     */
    private List<PersonalCenterInfo.ItemBean> functionItems;
    /**
     * Null until the profile request succeeds; the chat click checks it before building the chat
     * title.
     */
    private CoachsStudentInfo.DataBean studentInfo;
    /**
     * Read once in initView and sent with every request. It is also stored in each list item and
     * shown after "ID:" in the name.
     */
    private String studentId;
    private int selectedTab;
    //备注相关
    //已保存的备注
    private String savedRemark = "";
    /**
     * Working copy of the remark, read from the field each time the keyboard closes. It can differ
     * from savedRemark, which changes only on profile load, a successful upload or a returned
     * result. That difference is what triggers an upload.
     */
    private String remark = "";

    /**
     * Backing list of the rlvTest adapter. weightRecordsEvent clears and refills this same list,
     * so the adapter keeps its reference.
     */
    private List<HealthTestResult2.DataBean> testResults = new ArrayList<>();
    private int currentPage = 1;

    /**
     * 将教练端学员详情数据绑定在view上
     */
    private void bindStudentInfo(CoachsStudentInfo.DataBean data) {
        // Renames every function entry to the student's nickname, replacing the labels given in
        // initView.
        if (functionItems != null) {
            for (PersonalCenterInfo.ItemBean value : functionItems) {
                value.setName(data.getUserInfo().getNickName());
            }
        }
        studentInfo = data;
        int defId;
        // Sex code 1 selects the male icon and default avatar; any other value falls back to the
        // female ones.
        if (data.getUserInfo().getSex() == 1) {
            defId = R.mipmap.nan_normal;
            getBinding().ivSex.setImageResource(R.mipmap.indivi_man);
        } else {
            defId = R.mipmap.nv_normal;
            getBinding().ivSex.setImageResource(R.mipmap.indivi_woman);
        }
        // defId serves both as the placeholder while the head image loads and as the image shown
        // if the load fails, so the avatar stays sex-specific.
        Glide.with(this).load(data.getUserInfo().getHeadUrl()).centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(this, 1.0f,
                        getResources().getColor(R.color.white))})
                .placeholder(defId).error(defId).dontAnimate().into(getBinding().imgHead);
        // sizeSpan shrinks the unit suffixes of age, height and weight to 80% of the text size.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
        String age = data.getUserInfo().getAge() + "岁";
        SpannableString ageSpanStr = new SpannableString(age);
        // Only the last character is shrunk. Age 25 gives "25岁", length 3, so the span covers 2 to
        // 3, the unit character.
        ageSpanStr.setSpan(sizeSpan, age.length() - 1, age.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvAge.setText(ageSpanStr);
        String name = data.getUserInfo().getNickName() + " ID:" + studentId;
        SpannableString nameSpanStr = new SpannableString(name);
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.9f);
        // lastIndexOf finds the appended "ID:" suffix even if the nickname itself contains "ID:".
        // For nickname "Ann" and id 42, the text "Ann ID:42" gets the span from 4 to 9.
        int start = name.lastIndexOf("ID:");
        nameSpanStr.setSpan(sizeSpan2, start, name.length(), 0);
        getBinding().tvName.setText(nameSpanStr);
        getBinding().etRemark.setText(data.getUserInfo().getRemark());
        // Loading the profile resets both remark copies, so any unsaved edit is discarded and the
        // next keyboard hide compares against the server value.
        savedRemark = data.getUserInfo().getRemark();
        remark = savedRemark;
        // An empty remark is displayed as the "无" placeholder. The keyboard-shown listener swaps
        // in the real, empty remark before editing.
        if (!TextUtils.isEmpty(remark)) {
            getBinding().etRemark.setText(remark);
        } else {
            getBinding().etRemark.setText("无");
        }
        if (getIntent().getBooleanExtra("follow", false)) {
            getBinding().tvAttention.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvAttention.setVisibility(View.GONE);
        }
        getBinding().tvAttention.setVisibility(View.GONE);
        String height = data.getUserInfo().getHeight() + "cm";
        String weight = data.getUserInfo().getStandardWeight() + "kg";
        SpannableString heightStr = new SpannableString(height);
        SpannableString weightStr = new SpannableString(weight);
        // Both unit suffixes are two characters, so length-2 covers them: height 170 gives "170cm"
        // with the span on 3 to 5.
        heightStr.setSpan(sizeSpan, height.length() - 2, height.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        weightStr.setSpan(sizeSpan, weight.length() - 2, weight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvHeight.setText(heightStr);
        getBinding().tvWeight.setText(weightStr);
        getBinding().tvRegisterTime.setText(data.getUserInfo().getRegTime());
        // Appends without clearing, in the order getWeightList returns; bindStudentInfo runs only
        // from initData's success path.
        for (CoachsStudentInfo.DataBean.WeightListBean bean : data.getWeightList()) {
            weightItems.add(new PersonalCenterInfo.ItemBean(bean.getWeight(), bean.getDay(),
                    String.valueOf(bean.getId()), bean.getFatRate(), studentId));
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void updateRemark(final String remark) {
        // The response callback hides the loading indicator for both success and non-zero codes;
        // the throwable path only calls handleError.
        showLoadingMessage("请稍候");
        // Moves focus to the back icon, away from the remark field, before the request starts.
        getBinding().ivBack.requestFocus();
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class).remarkStudent(studentId, remark)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo resultInfo) {
                        // Code 0 means accepted. The field shows the new text or "无", and both
                        // savedRemark and the remark field are updated, so the next keyboard hide
                        // sees no change.
                        if (resultInfo.getCode() == 0) {
                            ToastUtils.showShortToast("修改成功");
                            if (TextUtils.isEmpty(remark)) {
                                getBinding().etRemark.setText("无");
                            } else {
                                getBinding().etRemark.setText(remark);
                            }
                            savedRemark = remark;
                            // Qualified with the class name because the parameter remark shadows
                            // the field.
                            IndividuaCentreActivity.this.remark = remark;
                        } else {
                            onError2(resultInfo.getMessage());
                        }
                        hideLoading();
                        // Set even when the server rejected the change, because this line sits
                        // outside the code check.
                        setResult(RESULT_CODE_UPDATE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, IndividuaCentreActivity.this);
                    }
                });
    }

    private void handleBackPressed() {
        // While the list is hidden the test panel is on screen, so back restores the list and
        // hides the panel instead of finishing.
        if (getBinding().rlvIndividuaCentre.getVisibility() != View.VISIBLE) {
            getBinding().rlvIndividuaCentre.setVisibility(View.VISIBLE);
            getBinding().svTest.setVisibility(View.INVISIBLE);
            getBinding().rlTest.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The detector's shown and hidden callbacks drive remark editing, rather than the Done
        // action or focus changes.
        SoftKeyboardDetector.attach(getBinding().rootLayout, new SoftKeyboardDetector.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int softkeyboardHeight) {
                // Replaces the displayed text, which may be the "无" placeholder, with the real
                // working remark before editing.
                getBinding().etRemark.setText(remark);
                getBinding().etRemark.setCursorVisible(true);
                if (!TextUtils.isEmpty(remark))
                    getBinding().etRemark.setSelection(remark.length());
            }

            @Override
            public void onKeyboardHidden(int softkeyboardHeight) {
                // The trimmed input becomes the working remark even when it is too long, so a
                // rejected value stays in remark until the next edit.
                remark = getBinding().etRemark.getText().toString().trim();
                getBinding().etRemark.setCursorVisible(false);
                // More than 6 characters only shows a toast; nothing is uploaded and savedRemark
                // is unchanged. A 7-character entry is rejected, while a 6-character one goes on
                // to the comparison.
                if (!TextUtils.isEmpty(remark) && remark.length() > 6) {
                    AppUtils.showToastNow(AppContext.context, "备注限制字数为6个!");
                } else {
                    // Uploads only a real change. Clearing a saved remark "VIP" gives "" here,
                    // which differs, so an empty remark is sent.
                    if (!TextUtils.equals(savedRemark, remark)) {
                        updateRemark(remark);
                    } else {
                        // Unchanged text is simply redisplayed, and the placeholder comes back
                        // when it is empty.
                        if (TextUtils.isEmpty(remark)) {
                            getBinding().etRemark.setText("无");
                        } else {
                            getBinding().etRemark.setText(remark);
                        }
                    }
                }
            }
        });
        setClickListeners(getBinding().ivBack, getBinding().ivShare, getBinding().btnTalk,
                getBinding().tvTalk, getBinding().etRemark);
    }

    @Override
    protected void initView(ActivityIndividuaCenterBinding binding, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the two @Subscribe methods below receive
        // events only in between.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarDarkIcons(false, activity);
        // Must be read before the item beans below, each of which captures studentId.
        studentId = getIntent().getStringExtra("id");
        personalInfoList = new ArrayList<>();
        weightItems = new ArrayList<>();
        functionItems = new ArrayList<>();
        menuItems = new ArrayList<>();
        functionItems.add(new PersonalCenterInfo.ItemBean(R.mipmap.ic_coach_stu_reduce_fat, "减脂计划", studentId));
        functionItems.add(new PersonalCenterInfo.ItemBean(R.mipmap.ic_coach_stu_result, "禁忌结果", studentId));
        functionItems.add(new PersonalCenterInfo.ItemBean(R.mipmap.ic_coach_stu_record, "尿酮记录", studentId));
        functionItems.add(new PersonalCenterInfo.ItemBean(R.mipmap.ic_coach_stu_report, "体验报告", studentId));
        // The function section comes first with type 1 and the weight section second with type 0.
        // weightItems is still empty here and is filled later by bindStudentInfo.
        personalInfoList.add(new PersonalCenterInfo(functionItems, 1));
        personalInfoList.add(new PersonalCenterInfo(weightItems, 0));
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new MultiTypeAdapter(this, personalInfoList);
        getBinding().rlvIndividuaCentre.setLayoutManager(layoutManager);
        getBinding().rlvIndividuaCentre.setAdapter(adapter);
        // Single-line plain text with a Done key; the cursor stays hidden until the keyboard-shown
        // callback enables it.
        getBinding().etRemark.setImeOptions(EditorInfo.IME_ACTION_DONE);
        getBinding().etRemark.setSingleLine(true);
        getBinding().etRemark.setInputType(InputType.TYPE_CLASS_TEXT);
        getBinding().etRemark.setCursorVisible(false);
        getBinding().rlvTest.setLayoutManager(new LinearLayoutManager(this));
        // rlvTest's adapter wraps testResults, which starts empty and is filled by
        // weightRecordsEvent.
        getBinding().rlvTest.setAdapter(new HealthTestResultAdapter(this, R.layout.rlv_item_health_test_result,
                testResults));
        // The asset font applies to the two summary values that initData sets.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf");
        getBinding().tvDays.setTypeface(typeface);
        getBinding().tvReducedFatDetail.setTypeface(typeface);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The two requests below start together, and only the profile response hides the loading
        // indicator. The summary may therefore arrive before or after it.
        showLoading();
        ApiClientA.getService(getApplicationContext()).getCoachStudent(studentId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<CoachsStudentInfo>() {
                    @Override
                    public void accept(CoachsStudentInfo resultInfo) {
                        if (resultInfo.getCode() == 0) {
                            bindStudentInfo(resultInfo.getData());
                        } else {
                            onError2(resultInfo.getMessage());
                        }
                        hideLoading();
                        onData(resultInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, IndividuaCentreActivity.this);
                    }
                });
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getStudentFatRecord(studentId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<StudentRecordInfo>() {
                    @Override
                    public void accept(StudentRecordInfo studentRecordInfo) {
                        if (studentRecordInfo.getCode() == 0) {
                            // The defaults are shown when the server list is short or an entry is
                            // empty. Indexes 0, 1 and 2 fill the days, the fat-loss detail and the
                            // fat-rate drop. A list of size 2 with an empty first entry keeps
                            // "0天内" and uses only entry 1.
                            String keepTime = "0天内";
                            String reduceFatDetail = "减脂0kg";
                            String fatReduced = "体脂率下降0%";
                            if (studentRecordInfo.getData().size() > 0 && !TextUtils.isEmpty(studentRecordInfo.getData().get(0))) {
                                keepTime = studentRecordInfo.getData().get(0);
                            }
                            if (studentRecordInfo.getData().size() > 1 && !TextUtils.isEmpty(studentRecordInfo.getData().get(1))) {
                                reduceFatDetail = studentRecordInfo.getData().get(1);
                            }
                            if (studentRecordInfo.getData().size() > 2 && !TextUtils.isEmpty(studentRecordInfo.getData().get(2))) {
                                fatReduced = studentRecordInfo.getData().get(2);
                            }

                            getBinding().tvDays.setText(AppUtils.styleNumericText(keepTime, 0));
                            // The detail and the rate share one view, joined by three spaces.
                            getBinding().tvReducedFatDetail.setText(AppUtils.styleNumericText(reduceFatDetail + "   " + fatReduced, 0));

                        } else {
                            onError2(studentRecordInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, IndividuaCentreActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_individua_center;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 11 is the records screen started in studentWeightRecordsEvent. data must be
        // non-null here. The displayed text, remark and savedRemark all take the returned value.
        if (requestCode == 11 && resultCode == RESULT_CODE_UPDATE) {
            // Passes the update code on to this activity's own caller as well.
            setResult(RESULT_CODE_UPDATE);
            savedRemark = data.getStringExtra("remark");
            remark = savedRemark;
            getBinding().etRemark.setText(data.getStringExtra("remark"));
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public void onClick(@NonNull View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_share:
                Bundle bundle = new Bundle();
                // ShareDialog receives a fixed "pic" argument for this screen and is shown on the
                // support fragment manager.
                bundle.putString("pic", "学员详情");
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(this, getSupportFragmentManager());
                break;
            case R.id.tv_talk:
                if (studentInfo != null && studentInfo.getUserInfo() != null) {
                    // The title uses the working remark, not savedRemark. Nickname "Lee" with
                    // remark "VIP" gives "Lee(VIP)"; an empty remark gives just "Lee".
                    String title = TextUtils.isEmpty(remark) ? studentInfo.getUserInfo().getNickName() :
                            studentInfo.getUserInfo().getNickName() + "(" + remark + ")";
                    RongIM.getInstance().startPrivateChat(this, studentId, title);
                } else {
                    // Reached when the profile request has not yet succeeded or returned no user
                    // info.
                    AppUtils.showToastNow(AppContext.context,
                            "网络异常，请刷新重试!");
                }
                break;
            case R.id.iv_back:
                // The back icon takes the same path as the system back key, so an open test panel
                // closes first.
                handleBackPressed();
                break;
            // These ids are registered as click targets in initListeners, but a click on them
            // takes no action here.
            case R.id.btn_talk:
            case R.id.et_remark:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1. Each denied permission whose rationale should no longer be shown
            // gets a dialog offering the app's settings page; several such denials show several
            // dialogs.
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(IndividuaCentreActivity.this, permissions[i])) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(IndividuaCentreActivity.this);
                            builder.setMessage("示例应用需要存储权限，您需要在设置中打开权限").setPositiveButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                            // Opens the app's details settings page with request
                                            // code 2.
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

    /**
     * 学员记录
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void studentWeightRecordsEvent(StudentWeightRecordsEvent event) {
        // Opens the weight records screen for this student with request code 11; onActivityResult
        // picks up an updated remark from it.
        if (event != null) {
            startActivityForResult(new Intent(this, StudentWeightRecordsActivity.class)
                    .putExtra("user_id", studentId), 11);
        }
    }

    /**
     * 具体检测结果记录
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void weightRecordsEvent(WeightRecordsEvent event) {
        // Starts two requests for the same student: the first, with argument 2, fills the
        // reduce-fat summary in rlTest, and the second, with argument 1, fills the result list in
        // rlvTest. Each success path shows svTest and hides the main list on its own.
        if (event != null) {
            showLoading();
            ApiClientA.getService(getApplicationContext()).getHealthTestResultByUser(2, studentId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<HealthTestResult>() {
                        @Override
                        public void accept(HealthTestResult healthTestResult) {
                            // Hidden first, so the indicator clears on every response; the
                            // hideLoading in the error branch repeats it.
                            hideLoading();
                            if (healthTestResult.getCode() == 0) {
                                String max = healthTestResult.getData().getMax();
                                String min = healthTestResult.getData().getMin();
                                String company = healthTestResult.getData().getCompany();
                                // The summary panel opens only when max, min and company are all
                                // non-empty; otherwise the screen stays as it was.
                                if (!TextUtils.isEmpty(max) && !TextUtils.isEmpty(min)
                                        && !TextUtils.isEmpty(company)) {
                                    getBinding().svTest.setVisibility(View.VISIBLE);
                                    getBinding().rlTest.setVisibility(View.VISIBLE);
                                    getBinding().rlvIndividuaCentre.setVisibility(View.INVISIBLE);
                                    // Html.fromHtml colours the value inside the font tag #7fd6be.
                                    // max "3" renders as 可减掉3 followed by company and 脂肪, with
                                    // only 3 coloured.
                                    getBinding().tvBigReduceFat.setText(Html.fromHtml("可减掉<font color='#7fd6be'>" + max + "</font>" + company + "脂肪"));
                                    getBinding().tvSmallReduceFat.setText(Html.fromHtml("可减掉<font color='#7fd6be'>" + min + "</font>" + company + "脂肪"));
                                }
                            } else {
                                onError2(healthTestResult.getMessage());
                                hideLoading();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On failure the summary panel is hidden and the main list comes back.
                            onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, IndividuaCentreActivity.this));
                            getBinding().svTest.setVisibility(View.INVISIBLE);
                            getBinding().rlTest.setVisibility(View.GONE);
                            getBinding().rlvIndividuaCentre.setVisibility(View.VISIBLE);
                        }
                    });
            ApiClientA.getService(getApplicationContext()).getHealthTestResult2ByUser(1, studentId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<HealthTestResult2>() {
                        @Override
                        public void accept(HealthTestResult2 healthTestResult2) {
                            if (healthTestResult2.getCode() == 0) {
                                getBinding().svTest.setVisibility(View.VISIBLE);
                                getBinding().rlvIndividuaCentre.setVisibility(View.INVISIBLE);
                                // Refilled in place, so the adapter created in initView shows the
                                // new rows after notifyDataSetChanged.
                                testResults.clear();
                                testResults.addAll(healthTestResult2.getData());
                                // An empty result shows tvNoData in place of the list.
                                if (testResults.isEmpty()) {
                                    getBinding().tvNoData.setVisibility(View.VISIBLE);
                                    getBinding().rlvTest.setVisibility(View.GONE);
                                } else {
                                    getBinding().tvNoData.setVisibility(View.GONE);
                                    getBinding().rlvTest.setVisibility(View.VISIBLE);
                                    getBinding().rlvTest.getAdapter().notifyDataSetChanged();
                                }
                            } else {
                                onError2(healthTestResult2.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            handleError(throwable, IndividuaCentreActivity.this);
                            // Failure brings the main list back and leaves the no-data label
                            // showing in the test area.
                            getBinding().svTest.setVisibility(View.INVISIBLE);
                            getBinding().rlvIndividuaCentre.setVisibility(View.VISIBLE);
                            getBinding().tvNoData.setVisibility(View.VISIBLE);
                            getBinding().rlvTest.setVisibility(View.GONE);
                        }
                    });
        }
    }
}
