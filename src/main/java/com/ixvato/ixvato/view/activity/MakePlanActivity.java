/*
 * Lets the user set a target weight and a number of days for a weight plan, then saves it with one
 * of two requests chosen by the edit extra. The ruler and the circular bar both write weightValue,
 * and the seek bar writes the day count into tvPlanCompleteTime; the save requests read both
 * values from there. initView reads the launch extras, presets the controls and asks the server
 * for a healthy weight range to display. On save, a target above the current weight first asks for
 * confirmation through a dialog, and either request ends with RESULT_OK on success.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.GetBestWeightBean;
import com.ixvato.ixvato.databinding.ActivityMakePlanBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.custom.CircleSeekBar;
import com.lsp.RulerView;

import io.reactivex.functions.Consumer;

public class MakePlanActivity extends BaseActivity<ActivityMakePlanBinding> {
    /**
     * Target weight as text, sent as is; it defaults to 60.0, matching the circle bar preset of 60
     * in mode 2.
     */
    private String weightValue = "60.0";
    /**
     * Comes from the edit extra: mode 1 saves through addPlan and mode 2 through updatePlan. With
     * the default of -1 neither branch runs, so the save button does nothing.
     */
    private int editMode = -1;
    /**
     * Preset target weight from the value extra; mode 1 parses it as a float, so it must then hold
     * a number.
     */
    private String initialValue = "";
    /**
     * Current weight from the now_value extra; mode 1 compares it with the target on save.
     */
    private String nowValue = "";
    /**
     * Day count from the time extra, shown on the label and set on the seek bar in mode 1.
     */
    private int time = -1;

    @SuppressLint("CheckResult")
    private void loadBestWeight() {
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getBestWeight("")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetBestWeightBean>() {
                    @Override
                    public void accept(GetBestWeightBean getBestBWeightBean) throws Exception {
                        if (getBestBWeightBean.getCode() == 0) {
                            getBinding2().tvMakePlanScopeWeight.setText("健康体重范围" + getBestBWeightBean.getData() + "kg");
                        } else {
                            onError2(getBestBWeightBean.getMessage());
                        }
                        onData(getBestBWeightBean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, MakePlanActivity.this);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addPlan() {
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .editReduce(UserPrefs.getSubId(), weightValue, getBinding2().tvPlanCompleteTime.getText().toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) throws Exception {
                        if (booleanResultInfo.getCode() == 0) {
                            // RESULT_OK tells the caller that a plan was saved before this screen
                            // closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                        onData(booleanResultInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, MakePlanActivity.this);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updatePlan() {
        // Unlike addPlan, this request shows a loading indicator, which is hidden after the
        // response is handled.
        showLoadingMessage("加载中...");
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .addReduce(weightValue, getBinding2().tvPlanCompleteTime.getText().toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) throws Exception {
                        if (booleanResultInfo.getCode() == 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                        onData(booleanResultInfo.toString());
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, MakePlanActivity.this);
                    }
                });
    }

    private void showIncreaseDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showDialog(this, fragmentManager);
        confirmDialog.setContent(1, "温馨提示", "您好，您是需要增肥吗？", "取消", "确定");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onButtonClick(int which) {
                // Button 1 cancels. Button 2 sends the same request the save button would have
                // sent for the current mode.
                if (1 == which) {
                    return;
                } else if (2 == which) {
                    if (editMode == 2) {
                        updatePlan();
                    } else if (editMode == 1) {
                        addPlan();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_plan;
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        getBinding2().rvMakePlan.setOnChooseResulterListener(new RulerView.RulerValueListener() {
            @Override
            public void onScrollResult(String perWeightNum) {

            }

            @Override
            public void onChooseResult(String weight) {
                weightValue = weight;
            }
        });

        getBinding2().circleSeekBar.setOnSeekBarChangeListener(new CircleSeekBar.CircleSeekBarListener() {
            @Override
            public void onProgressChanged(CircleSeekBar circleSeekBar, int curValue) {
                // curValue * 10 is integer math, and dividing by 10.0F turns it into a float, so
                // 65 becomes "65.0".
                weightValue = "" + curValue * 10 / 10.0F;
                getBinding2().tvWeightShow.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                getBinding2().tvWeightShow.setText(weightValue);
            }
        });
        getBinding2().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("onProgressChanged==", "" + progress);
                // The raw progress, from 0 to 90 once initView sets the max, is the plan length
                // shown here and later sent.
                getBinding2().tvPlanCompleteTime.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        setClickListeners(getBinding2().baseTitle.layoutArrowBack, getBinding2().updatePlanTv);
    }

    @Override
    protected void initView(ActivityMakePlanBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText("制定计划");
        // Caps the plan length at 90, the largest value the seek bar can give.
        binding.seekbar.setMax(90);
        editMode = getIntent().getIntExtra("edit", -1);
        initialValue = getIntent().getStringExtra("value");
        time = getIntent().getIntExtra("time", -1);
        nowValue = getIntent().getStringExtra("now_value");
        getBinding2().tvWeightShow.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
        getBinding2().circleSeekBar.setReachedWidth(AppUtils.dpToPx(this, 20.0F));
        getBinding2().circleSeekBar.setUnreachedWidth(AppUtils.dpToPx(this, 20.0F));
        if (editMode == 1) {
            binding.tvPlanCompleteTime.setText(time + "");
            // The bar sits at the stored time on the same 0 to 90 scale, so it matches the label.
            binding.seekbar.setProgress(time);
            // The circle bar takes a whole number, so a preset of 62.5 places the bar at 62 while
            // the label shows 62.5.
            getBinding2().circleSeekBar.setCurProcess((int) Float.parseFloat(initialValue));
            getBinding2().tvWeightShow.setText(Float.parseFloat(initialValue) * 10.0F / 10.0F + "");
        } else if (editMode == 2) {
            // New plans start at 30 days and at 60 on the circle bar, matching the default
            // weightValue shown just below.
            binding.tvPlanCompleteTime.setText("30");
            binding.seekbar.setProgress(30);
            getBinding2().circleSeekBar.setCurProcess(60);
            getBinding2().tvWeightShow.setText(weightValue);
        }
        // Runs in every mode; the result only fills the healthy range label.
        loadBestWeight();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.update_plan_tv:
                if (editMode == 2) {
                    // An empty stored weight skips the comparison and saves at once. For example,
                    // with a stored weight of 70, a target of 75.0 asks first, while 65.0 saves
                    // directly.
                    if (!TextUtils.isEmpty(UserPrefs.getWeight()) && Double.parseDouble(UserPrefs.getWeight()) < Double.parseDouble(weightValue)) {
                        showIncreaseDialog();
                    } else {
                        updatePlan();
                    }
                } else if (editMode == 1) {
                    // Mode 1 compares against the now_value extra instead of the stored weight, so
                    // that extra must hold a number.
                    if (Double.parseDouble(nowValue) < Double.parseDouble(weightValue)) {
                        showIncreaseDialog();
                    } else {
                        addPlan();
                    }
                }
                break;
        }
    }
}
