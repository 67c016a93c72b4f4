/*
 * Shows a coach's view of one student: it fetches the student's profile and a paged weight history
 * over the network, fills the header views and two lists, and lets the coach edit and save a
 * one-line remark. The lists and adapters built in initView must exist before initListeners starts
 * the requests, because the response callbacks fill them. The remark field works against
 * remarkText, the last remark loaded or saved: gaining focus clears the field, losing focus
 * restores remarkText, and leaving the screen compares the field with it. Weight pages are tracked
 * by pageIndex and totalPages; the load-more gesture moves the page forward, and failed loads move
 * it back.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.PersonalCenterAdapter3;
import com.ixvato.ixvato.adapter.WeightRecordAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.CoachsStudentInfo;
import com.ixvato.ixvato.bean.PersonalCenterInfo;
import com.ixvato.ixvato.bean.StudentWeightInfo;
import com.ixvato.ixvato.databinding.IndividuaCenter2Binding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员详细资料
 */
public class IndividuaCentreActivity2 extends BaseActivity<IndividuaCenter2Binding> {
    /**
     * Student id read from the "id" intent extra; it is sent with every request and stored in
     * every list item.
     */
    private String studentId;
    private List<PersonalCenterInfo> personalInfoList;
    /**
     * Grid adapter over guideItems; confirmExit treats it as the normal adapter of
     * rlvIndividuaCentre.
     */
    private PersonalCenterAdapter3 itemAdapter;

    /**
     * Adapter for rlvWeight; confirmExit also checks whether rlvIndividuaCentre holds it and, if
     * so, swaps back instead of leaving.
     */
    private WeightRecordAdapter weightAdapter;

    /**
     * Rows behind weightAdapter: replaced when page 1 loads, appended to for later pages.
     */
    private List<PersonalCenterInfo.ItemBean> weightItems;
    /**
     * The four fixed entries built in initView; showStudentInfo later sets each one's name to the
     * student's nickname.
     */
    private List<PersonalCenterInfo.ItemBean> guideItems;
    private List<PersonalCenterInfo.ItemBean> pendingItems;
    /**
     * Remark last known to the server. It starts as the no-remark text so exit comparisons work
     * before any load. A loaded remark gets the "备注:" prefix added, but a remark saved from the
     * editor is kept exactly as typed.
     */
    private String remarkText = "备注:无";
    /**
     * One-based number of the weight page last requested; it goes up before a load-more request
     * and back down when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last successful weight response. It is 0 until one arrives, so an early
     * load-more only shows the no-more-data toast.
     */
    private int totalPages;
    private CoachsStudentInfo.DataBean studentInfo;

    /**
     * Fills the header from the profile response and keeps the data so the chat button can use the
     * nickname.
     */
    private void showStudentInfo(CoachsStudentInfo.DataBean data) {
        if (guideItems != null) {
            for (PersonalCenterInfo.ItemBean bean : guideItems) {
                bean.setName(data.getUserInfo().getNickName());
            }
        }
        this.studentInfo = data;
        int defaultIcon;
        // The placeholder avatar depends on the locally stored "sex" config, not on the student's
        // data: "1" (also the default when unset) gives nan_normal, and any other value gives
        // nv_normal.
        if ("1".equals(UserPrefs.getConfig("sex", "1"))) {
            defaultIcon = R.mipmap.nan_normal;
        } else {
            defaultIcon = R.mipmap.nv_normal;
        }
        // The same icon serves as placeholder and error image, so it shows both while loading and
        // when the image URL fails.
        Glide.with(this).load(data.getUserInfo().getHeadUrl()).placeholder(defaultIcon).error(defaultIcon)
                .dontAnimate().into(getBinding2().imgHead);
        //年龄拼接处理
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
        String age = data.getUserInfo().getAge() + "岁";
        SpannableString agesSpan = new SpannableString(age);
        // Only the last character is shrunk: age 25 gives "25岁", and the span covers index 2 to 3,
        // which is just "岁".
        agesSpan.setSpan(sizeSpan, age.length() - 1, age.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding2().tvAge.setText(agesSpan);
        getBinding2().tvName.setText(data.getUserInfo().getNickName());
        //备注
        if (!data.getUserInfo().getRemark().startsWith("备注:")) {
            getBinding2().etRemark.setText(String.format("备注:%s", data.getUserInfo().getRemark()));
            remarkText = String.format("备注:%s", data.getUserInfo().getRemark());
        } else {
            getBinding2().etRemark.setText(data.getUserInfo().getRemark());
            remarkText = data.getUserInfo().getRemark();
        }
        //身高体重
        String weight = data.getUserInfo().getHeight() + "cm"; //身高
        String weight1 = data.getUserInfo().getStandardWeight() + "kg";//标准体重

        SpannableString weightSpan = new SpannableString(weight);
        SpannableString weight1Span = new SpannableString(weight1);
        weightSpan.setSpan(sizeSpan, weight.length() - 2, weight.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        weight1Span.setSpan(sizeSpan, weight1.length() - 2, weight1.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding2().tvHeight.setText(weightSpan);
        getBinding2().tvWeight.setText(weight1Span);
        //注册时间
        getBinding2().tvRegisterTime.setText(data.getUserInfo().getRegTime());
    }

    /**
     * Sends the remark. A response with code 0 makes it the new remarkText; any other code
     * restores the field to the old remarkText. When isFinish is true, the activity closes once a
     * response arrives, whichever code it has.
     */
    @SuppressLint("CheckResult")
    private void saveRemark(String remark, boolean isFinish) {
        // Both callbacks hide this loading message.
        showLoadingMessage("请稍候");
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .remarkStudent(studentId, remark)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        if (booleanResultInfo.getCode() == 0) {
                            // The field shows the new remark, and remarkText follows it.
                            ToastUtils.showShortToast("修改成功");
                            remarkText = remark;
                            getBinding2().etRemark.setText(remark);
                        } else {
                            IndividuaCentreActivity2.this.onError2(booleanResultInfo.getMessage());
                            getBinding2().etRemark.setText(remarkText);
                        }
                        IndividuaCentreActivity2.this.hideLoading();
                        // The cursor is hidden after every response, whether the save succeeded or
                        // not.
                        getBinding2().etRemark.setCursorVisible(false);
                        if (isFinish){
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a network failure, clearing focus lets the focus listener restore
                        // remarkText. The explicit setText also covers a field that had no focus.
                        // The screen stays open even when isFinish was requested.
                        IndividuaCentreActivity2.this.handleError(throwable, IndividuaCentreActivity2.this);
                        getBinding2().etRemark.clearFocus();
                        getBinding2().etRemark.setText(remarkText);
                        IndividuaCentreActivity2.this.hideLoading();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadWeightRecords() {
        ApiClientA.getService(getApplicationContext())
                .getStudentWeight(studentId, pageIndex + "")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<StudentWeightInfo>() {
                    @Override
                    public void accept(StudentWeightInfo studentWeightInfo) {
                        if (studentWeightInfo.getCode() == 0) {
                            if (pageIndex == 1) {
                                // Clearing first means a fresh page 1 never mixes with older rows.
                                weightItems.clear();
                                for (CoachsStudentInfo.DataBean.WeightListBean info : studentWeightInfo.getData().getList()) {
                                    // Each server record becomes an item holding weight, day, id
                                    // as a string, fat rate and the student id.
                                    PersonalCenterInfo.ItemBean itemBean = new PersonalCenterInfo.ItemBean(info.getWeight(),
                                            info.getDay(), String.valueOf(info.getId()), info.getFatRate(), studentId);
                                    weightItems.add(itemBean);
                                }
                                weightAdapter.notifyDataSetChanged();
                            } else {
                                for (CoachsStudentInfo.DataBean.WeightListBean info : studentWeightInfo.getData().getList()) {
                                    PersonalCenterInfo.ItemBean itemBean = new PersonalCenterInfo.ItemBean(info.getWeight(),
                                            info.getDay(), String.valueOf(info.getId()), info.getFatRate(), studentId);
                                    weightItems.add(itemBean);
                                }
                                weightAdapter.notifyDataSetChanged();
                                if (getBinding2().refreshLayout != null){
                                    getBinding2().refreshLayout.finishLoadMore(500);
                                }
                            }
                            // When the list ends up empty, a no-data label replaces the list.
                            if (weightItems.size() == 0) {
                                getBinding2().tvNoData.setVisibility(View.VISIBLE);
                                getBinding2().rlvWeight.setVisibility(View.GONE);
                            }else{
                                getBinding2().tvNoData.setVisibility(View.GONE);
                                getBinding2().rlvWeight.setVisibility(View.VISIBLE);
                            }
                            // totalPages changes only on a successful response.
                            totalPages = studentWeightInfo.getData().getAllPage();
                        } else {
                            IndividuaCentreActivity2.this.onError2(studentWeightInfo.getMessage());
                            // A failed later page steps pageIndex back so the next pull asks for
                            // the same page again: a failed page 3 returns pageIndex to 2, and the
                            // next pull requests 3.
                            if (pageIndex > 1) {
                                pageIndex --;
                                if (getBinding2().refreshLayout != null){
                                    getBinding2().refreshLayout.finishLoadMore(500);
                                }
                            }
                        }
                        // onData gets the response text whatever its code.
                        IndividuaCentreActivity2.this.onData(studentWeightInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        IndividuaCentreActivity2.this.handleError(throwable, IndividuaCentreActivity2.this);
                        // On a page 1 failure only the error is reported. Later pages step
                        // pageIndex back and stop the load-more animation.
                        if (pageIndex == 1) {
                            SmartRefreshLayout refreshLayout = getBinding2().refreshLayout;
                        } else {
                            pageIndex --;
                            if (getBinding2().refreshLayout != null){
                                getBinding2().refreshLayout.finishLoadMore(500);
                            }
                        }
                    }
                });
    }

    /**
     * Runs for both the back key and the back icon.
     */
    private void confirmExit() {
        if (getBinding2().rlvIndividuaCentre.getAdapter() == weightAdapter) {
            getBinding2().rlvIndividuaCentre.setAdapter(itemAdapter);
        } else {
            // A focused field has been cleared to "", so it also differs from remarkText. Focusing
            // and then leaving brings up the save prompt even with nothing typed.
            if (!remarkText.equals(getBinding2().etRemark.getText().toString())) {
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.showDialog(this, getSupportFragmentManager());
                dialog.setContent(1, "温馨提示", "您还没有保存备注,是否保存?", "取消", "确定");
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onButtonClick(int pos) {
                        // Position 2 ("确定") saves the field text and closes after the server
                        // answers. Any other position closes without saving.
                        if (2 == pos) {
                            saveRemark(getBinding2().etRemark.getText().toString(),true);
                        } else {
                            finish();
                        }
                    }
                });
                // The return keeps the screen open while the dialog waits for a choice.
                return;
            }
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getBinding2().etRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done saves the typed text. An empty field saves the default no-remark text
                // instead, so an empty remark is never sent.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String remark = v.getText().toString();
                    if (!TextUtils.isEmpty(remark)) {
                        saveRemark(remark,false);
                    } else {
                        saveRemark("备注:无",false);
                    }
                }
                // Returning false leaves the action to the default handling as well.
                return false;
            }
        });
        getBinding2().etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus empties the field for a fresh entry and toggles the soft keyboard.
                // Losing focus puts remarkText back, which drops any unsaved typing.
                if (hasFocus) {
                    getBinding2().etRemark.setText("");
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            IndividuaCentreActivity2.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    getBinding2().etRemark.setText(remarkText);
                }
            }
        });
        setClickListeners(getBinding2().ivBack,getBinding2().ivShare, getBinding2().btnTalk);
        getBinding2().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // pageIndex goes up before the check. When it passes totalPages it stays raised:
                // with 3 pages and pageIndex 3, a pull sets it to 4 and shows the toast, and the
                // next pull sets it to 5.
                pageIndex ++;
                if (pageIndex > totalPages){
                    // Ends the load-more animation after 1000 ms, because no request is made whose
                    // callback would end it.
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context,"没有更多数据了");
                }else{
                    loadWeightRecords();
                }
            }
        });
    }

    @Override
    protected void initView(IndividuaCenter2Binding binding,Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarDarkIcons(false, this.activity);
        studentId = getIntent().getStringExtra("id");
        personalInfoList = new ArrayList<>();
        weightItems = new ArrayList<>();
        guideItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
        // The four guide entries each carry an icon, a title and the student id.
        guideItems.add(new PersonalCenterInfo.ItemBean(R.mipmap.ic_coach_stu_reduce_fat, "减脂计划", studentId));
        guideItems.add(new PersonalCenterInfo.ItemBean(R.mipmap.ic_coach_stu_result, "禁忌结果", studentId));
        guideItems.add(new PersonalCenterInfo.ItemBean(R.mipmap.ic_coach_stu_record, "尿酮记录", studentId));
        guideItems.add(new PersonalCenterInfo.ItemBean(R.mipmap.ic_coach_stu_report, "体验报告", studentId));
        itemAdapter = new PersonalCenterAdapter3(this, R.layout.rlv_items_guide_situation, guideItems);
        // A four-column grid with vertical scrolling turned off, so the grid never scrolls by
        // itself.
        binding.rlvIndividuaCentre.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rlvIndividuaCentre.setAdapter(itemAdapter);

        binding.rlvWeight.setLayoutManager(new LinearLayoutManager(this));
        weightAdapter = new WeightRecordAdapter(this, R.layout.rlv_items_weight_records, weightItems);
        binding.rlvWeight.setAdapter(weightAdapter);

        // Single-line text with a Done key makes the editor listener in initData receive
        // IME_ACTION_DONE.
        binding.etRemark.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etRemark.setSingleLine(true);
        binding.etRemark.setInputType(InputType.TYPE_CLASS_TEXT);

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        showLoading();
        ApiClientA.getService(getApplicationContext()).getCoachStudent(studentId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<CoachsStudentInfo>() {
                    @Override
                    public void accept(CoachsStudentInfo coachStudentInfo) {
                        if (coachStudentInfo.getCode() == 0) {
                            // showStudentInfo runs only for code 0, so studentInfo stays null
                            // after a server error.
                            showStudentInfo(coachStudentInfo.getData());
                        } else {
                            IndividuaCentreActivity2.this.onError2(coachStudentInfo.getMessage());
                        }
                        IndividuaCentreActivity2.this.hideLoading();
                        IndividuaCentreActivity2.this.onData(coachStudentInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        IndividuaCentreActivity2.this.handleError(throwable, IndividuaCentreActivity2.this);
                    }
                });
        // pageIndex is still 1 here, so this load replaces the weight list.
        loadWeightRecords();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_individua_center2;
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                confirmExit();
                break;
            case R.id.iv_share:
                Bundle bundle = new Bundle();
                bundle.putString("pic", "学员详情");
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(this, getSupportFragmentManager());
                break;
            case R.id.btn_talk:
                // studentInfo is set only after a successful profile response, so chat cannot
                // start before the profile loads.
                if (studentInfo == null || studentInfo.getUserInfo() == null) {
                    AppUtils.showToastNow(AppContext.context, "请重新请求!");
                    return;
                }
                RongIM.getInstance().startPrivateChat(this, studentId, studentInfo.getUserInfo().getNickName());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            // A true result means the denial can still be asked about again, so
                            // nothing is done.
                            if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                                //点击了拒绝,并且未勾选 “不在提示 ”,用户拒绝了该权限，但没有选中“不再询问”
                            } else {
//用户拒绝了该权限，并且选中“不再询问”
                                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                                normalDialog.setMessage("悦动需要存储权限，您需要在设置中打开权限");
                                normalDialog.setPositiveButton("确认",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The app details settings page is opened for this
                                                // package with request code 2.
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivityForResult(intent, 2);
                                            }
                                        });
                                normalDialog.setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                normalDialog.create().dismiss();
                                            }
                                        });

                                // One dialog is shown for each permanently denied permission in
                                // the result.
                                normalDialog.create().show();
                            }
                        }
                    }
                }
                break;
        }
    }
}
