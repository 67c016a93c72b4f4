/*
 * Shows a coach's view of one student, identified by the "user_id" extra: a profile header, a
 * fat-loss summary, an editable short remark and a paged list of weight records. initView builds
 * the list and requests page 1, initListeners requests the fat summary and the profile, and the
 * refresh layout loads further pages through the shared page and totalPage fields. The remark is
 * edited in place and saved when the soft keyboard closes. originalRemark holds the last saved
 * value and remark holds the current one. A saved remark is passed back to the caller as result
 * 996.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.WeightRecordsAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.CoachsStudentInfo;
import com.ixvato.ixvato.bean.StudentRecordInfo;
import com.ixvato.ixvato.bean.StudentWeightRecordsInfo;
import com.ixvato.ixvato.databinding.StudentWeightRecordsBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.SoftKeyboardDetector;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.widget.GlideCircleTransform;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain： 学员体重记录Activity
 */
public class StudentWeightRecordsActivity extends BaseActivity<StudentWeightRecordsBinding> {

    /**
     * Built in initView over the records list itself, so loadRecords changes that list and calls
     * notifyDataSetChanged rather than giving the adapter new data.
     */
    private WeightRecordsAdapter adapter;
    /**
     * 1-based page to request next: reset to 1 on pull-to-refresh, raised by load-more, and
     * lowered again when a later page fails with an exception.
     */
    private int page = 1;
    private List<StudentWeightRecordsInfo.DataBean.ListBean> records = new ArrayList<>();
    private String userId;
    /**
     * Page count (all_page) from the last successful response. It stays 0 until one arrives, so a
     * load-more before then is refused because page 2 is already greater than 0.
     */
    private int totalPage;
    /**
     * Last remark known to be stored on the server, compared with remark to decide whether a save
     * is needed.
     */
    private String originalRemark = "";
    /**
     * Remark as currently edited; onClick also uses it as the suffix of the chat title.
     */
    private String remark = "";
    /**
     * Set only when the profile request succeeds and null before that, which onClick checks before
     * opening a chat.
     */
    private CoachsStudentInfo.DataBean student;

    private void showStudentInfo(CoachsStudentInfo.DataBean studentBean) {
        // Sex value 1 picks the first placeholder avatar and any other value the second; the same
        // image is used while loading and on failure.
        int studentHead = (studentBean.getUserInfo().getSex() == 1 ? R.mipmap.nan_normal : R.mipmap.nv_normal);
        Glide.with(this).load(studentBean.getUserInfo().getHeadUrl()).transform(new BitmapTransformation[]{new GlideCircleTransform(this, 2.0F, getResources().getColor(R.color.white))}).placeholder(studentHead).error(studentHead).dontAnimate().into(getBinding2().headImage);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);//相对大小
        String ageStr = studentBean.getUserInfo().getAge() + "岁";
        SpannableString ageSpan = new SpannableString(ageStr);
        // Shrinks only the trailing unit character to 80%; e.g. "25岁" is spanned from index 2 to
        // 3, leaving the digits at full size.
        ageSpan.setSpan(sizeSpan, ageStr.length() - 1, ageStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置大小
        getBinding2().ageText.setText(ageSpan);
        String nameStr = studentBean.getUserInfo().getNickName() + " ID:" + userId;
        SpannableString nickNameSpan = new SpannableString(nameStr);
        RelativeSizeSpan nickNameSizeSpan = new RelativeSizeSpan(0.9f);//相对大小
        // Shrinks from the last "ID:" to the end to 90%, so the nickname stays full size even if
        // it contains "ID:" itself.
        nickNameSpan.setSpan(nickNameSizeSpan, nameStr.lastIndexOf("ID:"), nameStr.length(), 0);//设置大小
        getBinding2().nameText.setText(nickNameSpan);
        if (studentBean.getUserInfo().getSex() == 1) {
            getBinding2().sexImage.setImageResource(R.mipmap.indivi_man);
        } else {
            getBinding2().sexImage.setImageResource(R.mipmap.indivi_woman);
        }
        getBinding2().remarkEditText.setText(studentBean.getUserInfo().getRemark());
        // Seeds both remark fields from the server so that no save is triggered until the user
        // actually changes the text.
        originalRemark = studentBean.getUserInfo().getRemark();
        remark = originalRemark;
        if (!TextUtils.isEmpty(remark)) {
            getBinding2().remarkEditText.setText(remark);
        } else {
            // Placeholder for an empty remark; onKeyboardShown swaps in the real, empty remark
            // before editing, so the placeholder is not what gets compared or saved.
            getBinding2().remarkEditText.setText("无");
        }
        String heightStr = studentBean.getUserInfo().getHeight() + "cm";
        String weightStr = studentBean.getUserInfo().getStandardWeight() + "kg";
        SpannableString heightSpan = new SpannableString(heightStr);
        SpannableString weightSpan = new SpannableString(weightStr);
        // Both units are two characters long, so the last two characters are shrunk; e.g. "170cm"
        // is spanned from index 3 to 5.
        heightSpan.setSpan(sizeSpan, heightStr.length() - 2, heightStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置大小
        weightSpan.setSpan(sizeSpan, weightStr.length() - 2, weightStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置大小
        getBinding2().heightText.setText(heightSpan);
        getBinding2().weightText.setText(weightSpan);
        getBinding2().registerTimeLabelText.setText(studentBean.getUserInfo().getRegTime());
    }

    @SuppressLint("CheckResult")
    private void updateRemark(final String remark) {
        // Saves the remark for userId behind a loading message.
        showLoadingMessage("请稍候");
        ApiClientA.getService(getApplicationContext())
                .remarkStudent(userId, remark)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo resultInfo) {
                        // On code 0 the sent value becomes originalRemark, so a later keyboard
                        // close with the same text sends nothing, and result 996 carries it back
                        // to the caller under "remark".
                        if (resultInfo.getCode() == 0) {
                            ToastUtils.showShortToast("修改成功");
                            originalRemark = remark;
                            setResult(996, new Intent().putExtra("remark", remark));
                        } else {
                            onError2(resultInfo.getMessage());
                        }
                        // Reached on both success and a server-reported failure.
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, StudentWeightRecordsActivity.this);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadRecords() {
        // Requests the current page for userId, either replaces the list (page 1) or appends to
        // it, then ends the matching refresh or load-more animation.
        ApiClientA.getService(getApplicationContext())
                .getStudentWeightRecords(userId, page + "")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<StudentWeightRecordsInfo>() {
                    @Override
                    public void accept(StudentWeightRecordsInfo studentWeightRecordsInfo) {
                        if (studentWeightRecordsInfo.getCode() == 0) {
                            // Page 1 clears the list first, so a pull-to-refresh does not
                            // duplicate rows already shown.
                            if (page == 1) {
                                records.clear();
                                records.addAll(studentWeightRecordsInfo.getData().getList());
                                adapter.notifyDataSetChanged();
                                if (getBinding2().refreshLayout != null) {
                                    getBinding2().refreshLayout.finishRefresh(500);
                                }
                            } else {
                                records.addAll(studentWeightRecordsInfo.getData().getList());
                                adapter.notifyDataSetChanged();
                                if (getBinding2().refreshLayout != null) {
                                    getBinding2().refreshLayout.finishLoadMore(500);
                                }
                            }
                            // Checked after the merge, so the empty text replaces the list only
                            // when nothing at all has been loaded.
                            if (records.size() == 0) {
                                getBinding2().noDataText.setVisibility(View.VISIBLE);
                                getBinding2().recyclerView.setVisibility(View.GONE);
                            } else {
                                getBinding2().noDataText.setVisibility(View.GONE);
                                getBinding2().recyclerView.setVisibility(View.VISIBLE);
                            }
                            // Updated on each successful page, so the load-more limit follows the
                            // server.
                            totalPage = studentWeightRecordsInfo.getData().getAll_page();
                        } else {
                            // A non-zero code leaves records untouched and only stops the running
                            // animation.
                            onError2(studentWeightRecordsInfo.getMessage());
                            if (getBinding2().refreshLayout != null) {
                                if (page == 1) {
                                    getBinding2().refreshLayout.finishRefresh(500);
                                } else {
                                    getBinding2().refreshLayout.finishLoadMore(500);
                                }
                            }
                        }
                        onData(studentWeightRecordsInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, StudentWeightRecordsActivity.this);
                        if (page == 1) {
                            if (getBinding2().refreshLayout != null) {
                                getBinding2().refreshLayout.finishRefresh(500);
                            }
                        } else {
                            if (getBinding2().refreshLayout != null) {
                                getBinding2().refreshLayout.finishLoadMore(500);
                            }
                            // Undoes the increment made in onLoadMore, so the next load-more asks
                            // for the same page again.
                            page -= 1;
                        }
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Registers the click targets, then the list and keyboard listeners.
        setClickListeners(getBinding2().backImage, getBinding2().shareImage, getBinding2().talkText, getBinding2().remarkLayout);
        getBinding2().refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes loadRecords replace the list.
                page = 1;
                loadRecords();
            }
        });
        getBinding2().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Incremented before the check, so the comparison is made against the page about
                // to be requested; e.g. with totalPage 3 and page 3, page becomes 4 and no request
                // is sent.
                page += 1;
                if (page > totalPage) {
                    refreshLayout.finishLoadMore(500);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                    return;
                }
                loadRecords();
            }
        });
        // Remark editing is tied to the soft keyboard: showing it prepares the field, and hiding
        // it validates and saves.
        SoftKeyboardDetector.attach(getBinding2().constraintLayout, new SoftKeyboardDetector.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int softKeyboardHeight) {
                // Replaces the displayed text, which may be the "无" placeholder, with the real
                // remark and puts the cursor after it.
                getBinding2().remarkEditText.setText(remark);
                getBinding2().remarkEditText.setCursorVisible(true);
                if (!TextUtils.isEmpty(remark)) {
                    getBinding2().remarkEditText.setSelection(remark.length());
                }
            }

            @Override
            public void onKeyboardHidden(int softKeyboardHeight) {
                // Trimmed, so input made only of whitespace counts as empty.
                remark = getBinding2().remarkEditText.getText().toString().trim();
                getBinding2().remarkEditText.setCursorVisible(false);
                // More than 6 characters is rejected. E.g. a 7-character remark shows the limit
                // toast and reverts remark to originalRemark without sending anything.
                if (!TextUtils.isEmpty(remark) && remark.length() > 6) {
                    AppUtils.showToastNow(AppContext.context, "备注限制字数为6个!");
                    remark = originalRemark;
                    return;
                }
                // Only a changed value is sent; on this path the field keeps the typed text and is
                // not redrawn below.
                if (!TextUtils.equals(originalRemark, remark)) {
                    updateRemark(remark);
                    return;
                }
                // Unchanged remark: redraws the field, using the placeholder when the remark is
                // empty.
                if (TextUtils.isEmpty(remark)) {
                    getBinding2().remarkEditText.setText("无");
                } else {
                    getBinding2().remarkEditText.setText(remark);
                }
            }
        });
    }

    @Override
    protected void initView(StudentWeightRecordsBinding binding, Bundle savedInstanceState) {
        // Read before the adapter and the first loadRecords call, both of which use it.
        userId = this.getIntent().getStringExtra("user_id");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WeightRecordsAdapter(this, R.layout.rlv_items_weight_records, records, userId);
        getBinding2().daysText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
        getBinding2().reducedFatText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
        binding.recyclerView.setAdapter(adapter);
        getBinding2().remarkEditText.setCursorVisible(false);// 设置Cursor不可见

        // Initial load; page is still 1 here, so the list is replaced.
        loadRecords();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Without a student id, neither the fat summary nor the profile is requested.
        if (TextUtils.isEmpty(userId)) {
            AppUtils.showToastNow(AppContext.context, "获取学员数据异常，请退出重试！");
            return;
        }
        // One loading indicator covers both requests below. Both success paths and the summary's
        // error path hide it.
        showLoading();
        // 得到学员记录
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getStudentFatRecord(userId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<StudentRecordInfo>() {
                    @Override
                    public void accept(StudentRecordInfo result) {
                        hideLoading();
                        if (result.getCode() == 0) {
                            // Entries are read by position: 0 is days, 1 is weight lost and 2 is
                            // the fat-rate drop. A missing or empty entry falls back to a zero
                            // text; e.g. a one-element list shows the real days and "减脂0kg".
                            String totalDays = result.getData().size() > 0 && !TextUtils.isEmpty(result.getData().get(0)) ? result.getData().get(0) : "0天内";
                            String reducedWeight = result.getData().size() > 1 && !TextUtils.isEmpty(result.getData().get(1)) ? result.getData().get(1) : "减脂0kg";
                            String reducedFatRate = result.getData().size() > 2 && !TextUtils.isEmpty(result.getData().get(2)) ? result.getData().get(2) : "体脂率下降0%";
                            getBinding2().daysText.setText(AppUtils.styleNumericText(totalDays, 0));
                            // Weight and fat-rate texts share one view, separated by three spaces.
                            getBinding2().reducedFatText.setText(AppUtils.styleNumericText(reducedWeight + "   " + reducedFatRate, 0));
                        } else {
                            onError2(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, StudentWeightRecordsActivity.this);
                        hideLoading();
                    }
                });
        ApiClientA.getService(getApplicationContext())
                .getCoachStudent(userId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<CoachsStudentInfo>() {
                    @Override
                    public void accept(CoachsStudentInfo coachsStudentInfo) {
                        if (coachsStudentInfo.getCode() == 0) {
                            // Kept for the chat action in onClick.
                            student = coachsStudentInfo.getData();
                            showStudentInfo(coachsStudentInfo.getData());
                        } else {
                            onError2(coachsStudentInfo.getMessage());
                        }
                        hideLoading();
                        onData(coachsStudentInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, StudentWeightRecordsActivity.this);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_weight_records;
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_talk:
                // Chat needs the profile, so until it has loaded a network-error toast is shown
                // instead.
                if (student == null || student.getUserInfo() == null) {
                    AppUtils.showToastNow(AppContext.context, "网络异常，请刷新重试!");
                    return;
                }
                // The chat title is the nickname, with the current remark in parentheses when
                // there is one; e.g. "Amy" and "VIP" give "Amy(VIP)".
                String name= TextUtils.isEmpty(remark)?student.getUserInfo().getNickName():student.getUserInfo().getNickName() + "(" + remark + ")";
                RongIM.getInstance().startPrivateChat(this, userId,name);
                break;
            case R.id.llt_remark:
                // The remark row has no action of its own; editing goes through the text field and
                // the keyboard listener.
                break;
            case R.id.iv_share:
                Bundle args=new Bundle();
                // The share dialog receives only this fixed "pic" argument.
                args.putString("pic","学员详情");
                ShareDialog dialog=new ShareDialog();
                dialog.setArguments(args);
                dialog.showDialog(this,getSupportFragmentManager());
                break;
        }
    }
}
