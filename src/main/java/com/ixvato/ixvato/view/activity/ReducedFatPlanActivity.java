/*
 * Shows a fat-reduction plan loaded from the server: weight summary, a progress ring, remaining or
 * overdue days, and a weight curve with a row of date labels under it. loadPlan picks the request
 * from editMode: the visitor's own plan, or the plan whose id came in the intent. On success it
 * either switches to the empty layout or fills the summary and hands off to drawCurve, which reads
 * the curveList and hasCurve fields that loadPlan has just set. Editing, resetting and adding a
 * plan all open MakePlanActivity for a result, and a RESULT_OK return reloads the plan. The
 * response callbacks write to views that initViews looks up, so those lookups must be done before
 * a response can arrive.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.XPointAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.DateForLine;
import com.ixvato.ixvato.bean.ReduceIndexInfo2;
import com.ixvato.ixvato.databinding.RedFatPlanBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.calender.LineChartBinder;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PointValue;

public class ReducedFatPlanActivity extends BaseActivity<RedFatPlanBinding> {

    /**
     * Holds the latest ConfirmDialog. The second, confirm-reset step reuses it, and onDestroy
     * dismisses it.
     */
    private ConfirmDialog optionDialog;
    // 是否为编辑模式，如果为true，则当用户没有减脂计划时，提示用户创建减脂计划，否则提示没有减脂计划。
    // 这个参数来源于活动启动参数 edit，缺省时为true.
    private boolean editMode = true;
    /**
     * Plan id from the intent extra "id". Only sent to the server when editMode is false.
     */
    private String planId;
    /**
     * Name from the intent extra "name". When editMode is false the title becomes "name-减脂计划".
     */
    private String planName;
    /**
     * Null after a successful response with no data. The reset confirmation calls resetPlan only
     * when this is non-null.
     */
    private ReduceIndexInfo2.DataBean planData;
    // 减脂曲线数据列表
    private List<ReduceIndexInfo2.DataBean.CurveBean> curveList = new ArrayList<>();
    /**
     * Scratch copy of the points, used only inside drawCurve to find the largest and smallest
     * weight. drawCurve clears it after each draw, so values never carry over to the next draw.
     */
    private List<DateForLine> lineData = new ArrayList<>();
    // 用于标记是否有减脂曲线数据
    private boolean hasCurve = false;
    /**
     * targetValue, targetTime and nowWeight are copied from the loaded plan. They are passed to
     * MakePlanActivity as "value", "time" and "now_value" when the user edits the target.
     */
    private String targetValue;
    private String nowWeight;
    private int targetTime;
    /**
     * These views are found by id in initViews rather than through the binding.
     */
    private Button addReportButton;
    private RelativeLayout noDataLayout;
    private LinearLayout chartDataLayout;
    private TextView updatePlanTv;
    private RelativeLayout shareTopLayout;
    /**
     * Request code for every MakePlanActivity launch. onActivityResult reloads the plan only for
     * this code.
     */
    private static final int EDIT_PLAN_REQUEST_CODE = 0x3df;
    /**
     * tvMedicalReport holds the empty-state message. tvTime shows the plan's dep text and is
     * hidden when dep is empty.
     */
    private TextView tvMedicalReport, tvTime;
    /**
     * Returns the first run of ASCII digits in input, for example "ab12c34" gives "12". Returns ""
     * when input contains no digit.
     */
    public static String extractFirstNumber(String input) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return matcher.group(0); // Return the first matching number
        }
        return ""; // Return an empty string if no number found
    }

    /**
     * The subscription result is ignored, so nothing disposes it when the activity is destroyed.
     */
    @SuppressLint("CheckResult")
    private void loadPlan(boolean isOnline) {
        // When offline, only a toast is shown and the views keep whatever the previous load
        // displayed.
        if (isOnline) {
            Flowable<ReduceIndexInfo2> observable;
            // Edit mode fetches the current visitor's own plan by visitor id. Otherwise the plan
            // is fetched by the planId from the intent.
            if (editMode) {
                observable = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getReduceIndex(UserPrefs.getVisitorId());
            } else {
                observable = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getReduceIndexByUser(planId);
            }
            // The loading indicator is hidden in both consumers, on a response and on a failure.
            showLoadingMessage("加载中...");
            observable.compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<ReduceIndexInfo2>() {
                @Override
                public void accept(ReduceIndexInfo2 info) {
                    // Code 0 means success. Any other code shows the server message, but onData
                    // and hideLoading still run below.
                    if (info.getCode() == 0) {
                        planData = info.getData();
                        // A successful response with no data shows the empty state. It uses a
                        // white title bar, dark title text and the back icon, and the add button
                        // appears only in edit mode.
                        if (planData == null) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            getBinding().headLayout.setVisibility(View.GONE);
                            chartDataLayout.setVisibility(View.GONE);
                            updatePlanTv.setVisibility(View.GONE);
                            shareTopLayout.setVisibility(View.GONE);

                            if (editMode) {
                                addReportButton.setVisibility(View.VISIBLE);
                                getBinding().baseTitle.tvTitle.setText(R.string.util_reduce_fat_plan);
                            } else {
                                addReportButton.setVisibility(View.GONE);
                                getBinding().baseTitle.tvTitle.setText(planName + "-" + "减脂计划");
                            }
                            Glide.with(AppContext.context).load(R.mipmap.sb_back).error(R.mipmap.sb_back).into(getBinding().baseTitle.ivArrowBack);
                            getBinding().baseTitle.layoutBaseTitle.setBackgroundColor(Color.WHITE);
                            getBinding().baseTitle.tvTitle.setTextColor(Color.parseColor("#333333"));
                            getBinding().baseTitle.viewBaseTitleLine.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            getBinding().headLayout.setVisibility(View.VISIBLE);
                            chartDataLayout.setVisibility(View.VISIBLE);
                            updatePlanTv.setVisibility(View.VISIBLE);
                            shareTopLayout.setVisibility(View.VISIBLE);
                            Glide.with(AppContext.context).load(R.mipmap.right_arrow).error(R.mipmap.right_arrow).into(getBinding().baseTitle.ivArrowBack);
                            getBinding().baseTitle.layoutBaseTitle.setBackgroundColor(Color.parseColor("#555555"));
                            getBinding().baseTitle.tvTitle.setTextColor(Color.WHITE);
                            Glide.with(AppContext.context).load(R.mipmap.share_top_new).error(R.mipmap.share).into(getBinding().baseTitle.baseShare);
                            getBinding().baseTitle.viewBaseTitleLine.setVisibility(View.GONE);
                            if (editMode) {
                                getBinding().updatePlanText.setVisibility(View.VISIBLE);
                                getBinding().baseTitle.tvTitle.setText(R.string.util_reduce_fat_plan);
                            } else {
                                getBinding().updatePlanText.setVisibility(View.GONE);
                                getBinding().baseTitle.tvTitle.setText(planName + "-" + "减脂计划");
                            }
                            // hasCurve is true when the list has at least one point. It controls
                            // both drawCurve and whether sharing is allowed.
                            curveList = planData.getCurve();
                            if (curveList.size() == 0) {
                                hasCurve = false;
                            } else {
                                hasCurve = true;
                            }

                            // Stored so the edit-target intent in onClick can pass them on.
                            targetValue = info.getData().getPlan().getTarget_value();
                            targetTime = info.getData().getPlan().getTarget_time();
                            nowWeight = info.getData().getPlan().getNow_weight();
                            getBinding().agoWeightText.setText(String.format("%skg", info.getData().getPlan().getFirst_weight()));
                            getBinding().nowWeightText.setText(String.format("%skg", info.getData().getPlan().getNow_weight()));
                            getBinding().activityTargetWeightText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                            // The target weight is shown with a "kg" suffix through
                            // AppUtils.getRelativeSizeText with a scale of 0.4f.
                            getBinding().activityTargetWeightText.setText(AppUtils.getRelativeSizeText(String.format("%skg", targetValue), 0.4f));
                            getBinding().targetDataText.setText(info.getData().getPlan().getCreated_at());

                            // completed_fat may arrive as "label:value". The label and its colon
                            // go to increaseReduceText and the value to completeWeightText, so
                            // "A:3.2" shows "A:" and "3.2". Only the first two parts are used.
                            // Without a colon, the whole string goes to the value view.
                            if (info.getData().getPlan().getCompleted_fat().contains(":")) {
                                String[] arr = info.getData().getPlan().getCompleted_fat().split(":");
                                getBinding().increaseReduceText.setText(arr[0] + ":");
                                getBinding().completeWeightText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().completeWeightText.setText(arr[1]);
                            } else {
                                getBinding().completeWeightText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().completeWeightText.setText(info.getData().getPlan().getCompleted_fat());
                            }

                            // target_fat is split the same way between increaseTargetText and
                            // planTargetWeightText.
                            if (info.getData().getPlan().getTarget_fat().contains(":")) {
                                String[] arr = info.getData().getPlan().getTarget_fat().split(":");
                                getBinding().increaseTargetText.setText(arr[0] + ":");
                                getBinding().planTargetWeightText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().planTargetWeightText.setText(arr[1]);
                            } else {
                                getBinding().planTargetWeightText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().planTargetWeightText.setText(info.getData().getPlan().getTarget_fat());
                            }
                            // Progress is the percentage of the plan's days already used, in
                            // integer arithmetic. For example, target_time 30 with surplus_day 12
                            // gives 100*18/30 = 60, and 7 days used of 30 gives 23. If surplus_day
                            // is not an integer, parseInt throws.
                            getBinding().circleProgressView.setProgress(100 * (info.getData().getPlan().getTarget_time()-
                                    Integer.parseInt(info.getData().getPlan().getSurplus_day()))/ info.getData().getPlan().getTarget_time());
                            // A non-empty dep switches the tile to overdue mode: the label becomes
                            // "超时天数" and the value comes from getDay. Otherwise the tile shows
                            // "剩余天数" with surplus_day.
                            if (!TextUtils.isEmpty(info.getData().getPlan().getDep())) {
                                tvTime.setVisibility(View.VISIBLE);
                                tvTime.setText(info.getData().getPlan().getDep());
                                getBinding().timeoutText.setText("超时天数");
                                getBinding().timeoutDaysText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().timeoutDaysText.setText(info.getData().getPlan().getDay());
                            } else {
                                tvTime.setVisibility(View.INVISIBLE);
                                getBinding().timeoutText.setText("剩余天数");
                                getBinding().timeoutDaysText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().timeoutDaysText.setText(info.getData().getPlan().getSurplus_day());
                            }
                            // Runs last because it reads the curveList and hasCurve values set
                            // above.
                            drawCurve();
                        }
                    } else {
                        onError2(info.getMessage());
                    }
                    onData(info.toString());
                    hideLoading();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    // Any failure, including an exception thrown inside the success consumer,
                    // which RxJava passes to this consumer, ends in the same empty-state layout as
                    // a plan with no data.
                    hideLoading();
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(error, MyApplication.instance, ReducedFatPlanActivity.this));
                    noDataLayout.setVisibility(View.VISIBLE);
                    getBinding().headLayout.setVisibility(View.GONE);
                    chartDataLayout.setVisibility(View.GONE);
                    updatePlanTv.setVisibility(View.GONE);
                    shareTopLayout.setVisibility(View.GONE);

                    if (editMode) {
                        addReportButton.setVisibility(View.VISIBLE);
                        getBinding().baseTitle.tvTitle.setText(R.string.util_reduce_fat_plan);
                    } else {
                        addReportButton.setVisibility(View.GONE);
                        getBinding().baseTitle.tvTitle.setText(planName + "-" + "减脂计划");
                    }
                    Glide.with(AppContext.context).load(R.mipmap.sb_back).error(R.mipmap.sb_back).into(getBinding().baseTitle.ivArrowBack);
                    getBinding().baseTitle.layoutBaseTitle.setBackgroundColor(Color.WHITE);
                    getBinding().baseTitle.tvTitle.setTextColor(Color.parseColor("#333333"));
                    getBinding().baseTitle.viewBaseTitleLine.setVisibility(View.VISIBLE);
                }
            });
        } else {
            AppUtils.showToast(AppContext.context, "检查你的网络");
        }
    }

    /**
     * Deletes the current plan using the sub id, not the visitor id used for loading. Only after
     * the server answers with code 0 does it open MakePlanActivity in create mode ("edit" = 2). No
     * loading indicator is shown, and failures go to handleError.
     */
    @SuppressLint("CheckResult")
    private void resetPlan() {
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).deleteReduce(UserPrefs.getSubId())
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
            @Override
            public void accept(BooleanResultInfo info) {
                if (info.getCode() == 0) {
                    Intent intent = new Intent(ReducedFatPlanActivity.this, MakePlanActivity.class);
                    intent.putExtra("edit", 2);
                    startActivityForResult(intent, EDIT_PLAN_REQUEST_CODE);
                } else {
                    onError2(info.getMessage());
                }
                onData(info.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                handleError(error, ReducedFatPlanActivity.this);
            }
        });
    }

    /**
     * Builds the chart points in server order, works out the vertical viewport from the smallest
     * and largest weights, binds the chart, then fills the row of x-axis date labels.
     */
    private void drawCurve() {
        List<DateForLine> dateForLines = new ArrayList<>();
        float maxDisplay;
        float minDisplay;
        // With no curve, a single placeholder point (a key of twelve zeros, value "0") is bound
        // through bindSingleSeries. The date row is hidden and the rest of the method is skipped.
        if (!hasCurve) {
            dateForLines.add(new DateForLine("000000" + "000000", "0"));
            LineChartBinder binder = new LineChartBinder();
            binder.bindSingleSeries(dateForLines, getBinding().chartView, false);
            getBinding().xPointsList.setVisibility(View.GONE);
            return;
        }
        getBinding().xPointsList.setVisibility(View.VISIBLE);

        // A single real point gets a zero-key point with the same weight placed before it, so the
        // series always has at least two points.
        if (curveList.size() == 1) {
            dateForLines.add(new DateForLine("000000" + "000000", curveList.get(0).getWeight()));
        }
        for (ReduceIndexInfo2.DataBean.CurveBean weightOfDay : curveList) {
            // Each key is the day string followed by "0000". An 8-character day therefore gives a
            // 12-character key, the same length as the placeholder key.
            dateForLines.add(new DateForLine(weightOfDay.getDay() + "0000", weightOfDay.getWeight()));
        }
        // A copy is sorted instead of dateForLines, because the chart needs the points in their
        // original order.
        lineData.addAll(dateForLines);
        // After the descending sort, index 0 holds the largest weight and the last index holds the
        // smallest.
        sortByValueDesc(lineData);
        if (lineData == null || lineData.size() <= 0) {
            maxDisplay = 150;
            minDisplay = 0;
        } else {
            // Weights are parsed from strings and rounded to whole numbers with Math.rint, which
            // rounds halves to the even neighbour, so 72.5 becomes 72.
            float max = (float) Math.rint(Float.valueOf(lineData.get(0).getValue()));
            float min = (float) Math.rint(Float.valueOf(lineData.get(lineData.size() - 1).getValue()));
            // A spread of 10 or less gets a tight viewport with padding. A wider spread starts at
            // 0 and rounds max up to the next multiple of 10, adding a full 10 when max already is
            // one: 73 gives 80 and 70 gives 80.
            if (!(max - min > 10)) {
                float unitDisplay = 0;
                // Top padding by the last digit of max: 61 gives 63, 63 gives 65, 66 gives 68, 69
                // gives 70. A last digit of 5 yields unitDisplay 0, which the check below turns
                // into +2, so 65 gives 67.
                if (max % 10 <= 5) {
                    if (max % 10 < 3) {
                        unitDisplay = 2;
                    } else {
                        unitDisplay = 5 - max % 10;
                    }
                } else {
                    if (max % 10 < 8) {
                        unitDisplay = 2;
                    } else {
                        unitDisplay = 10 - max % 10;
                    }
                }
                if (unitDisplay != 0) {
                    maxDisplay = max + unitDisplay;
                } else {
                    maxDisplay = max + 2;
                }
                // Bottom padding by the last digit of min: 62 gives 58, 64 gives 60, 65 gives 60,
                // 66 gives 63, 69 gives 65.
                if (min % 10 <= 5) {
                    if (min % 10 < 3) {
                        minDisplay = min - min % 10 - 2;
                    } else {
                        minDisplay = min - min % 10;
                    }
                } else {
                    if (min % 10 < 8) {
                        minDisplay = min - (min % 10 - 5) - 2;
                    } else {
                        minDisplay = min - (min % 10 - 5);
                    }
                }
                if (minDisplay < 0) {
                    minDisplay = 0;
                }
                // A flat viewport falls back to starting at 0.
                if (minDisplay == maxDisplay || lineData.size() == 1) {
                    minDisplay = 0;
                }
                // When the axis starts at 0, the top is raised to the next multiple of 10, a full
                // 10 higher if already on one: 67 gives 70 and 70 gives 80.
                if (minDisplay == 0) {
                    maxDisplay = maxDisplay + (10 - maxDisplay % 10);
                }
                float dis = maxDisplay - minDisplay;
                // Keeps the visible range at least 5 units tall by lowering the bottom.
                if (dis < 5) {
                    minDisplay = minDisplay - (5 - dis);
                }
            } else {
                maxDisplay = max + (10 - max % 10);
                minDisplay = 0;
            }
        }
        // Emptied so the next drawCurve call sorts only its own points.
        lineData.clear();
        LineChartBinder binder = new LineChartBinder();
        String start = curveList.get(0).getDay().substring(0, 4) + "-" + curveList.get(0).getDay().substring(4, 6) + "-" +
                curveList.get(0).getDay().substring(6, 8);
        String end = curveList.get(curveList.size() - 1).getDay().substring(0, 4) + "-" + curveList.get(curveList.size() - 1).
                getDay().substring(4, 6) + "-" + curveList.get(curveList.size() - 1).getDay().substring(6, 8);

        // The chart gets the points in original order with the computed top and bottom, drawn in
        // grey.
        binder.bindSeriesWithViewport(dateForLines, getBinding().chartView, false, maxDisplay, minDisplay, Color.parseColor("#666666"));
        List<String> xPorints = new ArrayList<>();
        // Up to five points, every day becomes a label. With more, exactly five days are picked:
        // first, about a quarter, middle, about three quarters, and last.
        if (curveList.size() <= 5) {
            for (int i = 0; i < curveList.size(); i++) {
                xPorints.add(curveList.get(i).getDay());
            }
        } else {
            // 超过5个点时只取首、约1/4、中间、约3/4、末尾五个日期作为横坐标
            xPorints.add(curveList.get(0).getDay());
            int middle;
            int quarter;
            int rest;
            // Worked indices: size 6 gives 0,1,2,3,5; size 7 gives 0,1,3,4,6; size 8 gives
            // 0,1,3,5,7; size 9 gives 0,1,4,6,8.
            if (curveList.size() % 2 == 0) {
                middle = curveList.size() / 2 - 1;
                if (curveList.size() / 2 % 2 != 0) {
                    quarter = (curveList.size() / 2 - 1) / 2;
                    rest = curveList.size() - 1 - middle - 1;
                } else {
                    quarter = curveList.size() / 2 / 2 - 1;
                    rest = curveList.size() - 1 - middle;
                }
            } else {
                middle = (curveList.size() - 1) / 2;
                if ((curveList.size() - 1) / 2 % 2 != 0) {
                    quarter = ((curveList.size() - 1) / 2 - 1) / 2;
                    rest = curveList.size() - 1 - middle - 1;
                } else {
                    quarter = (curveList.size() - 1) / 2 / 2 - 1;
                    rest = curveList.size() - 1 - middle;
                }
            }
            // rest counts the points after the middle that are spread over, so middle plus half of
            // rest lands about three quarters of the way along.
            int threeQuarter = rest / 2 + middle;

            xPorints.add(curveList.get(quarter).getDay());
            xPorints.add(curveList.get(middle).getDay());
            xPorints.add(curveList.get(threeQuarter).getDay());
            xPorints.add(curveList.get(curveList.size() - 1).getDay());
        }
        // One grid column per label puts all labels on one evenly spaced row under the chart.
        getBinding().xPointsList.setLayoutManager(new GridLayoutManager(this, xPorints.size(), GridLayoutManager.VERTICAL, false));
        getBinding().xPointsList.setAdapter(new XPointAdapter(ReducedFatPlanActivity.this, R.layout.rlv_item_x_points, xPorints));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // addReportButton is a field set by initViews, so the button is only registered here if
        // initViews ran first.
        setClickListeners(new View[]{getBinding().baseTitle.layoutArrowBack, getBinding().baseTitle.layoutShareTop, getBinding().updatePlanText, addReportButton});
        getBinding().chartView.setOnValueTouchListener(valueTouchListener);

    }

    // 点击曲线上的点时提示该点的体重
    private LineChartOnValueSelectListener valueTouchListener = new LineChartOnValueSelectListener() {
        @Override
        public void onValueSelected(int selectedValue, int selectedIndex, PointValue v) {
            // Shows the weight of the touched point, its y value, with a "kg" suffix.
            AppUtils.showToast(AppContext.context, v.getY() + "kg");
        }

        @Override
        public void onValueDeselected() {

        }
    };

    /**
     * Reads the intent extras and finds the views used by the load callbacks.
     */
    @Override
    protected void initView(RedFatPlanBinding binding, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Sorts the list in place from largest to smallest weight. Each comparison parses both value
     * strings again, and equal weights compare as 0.
     */
    public void sortByValueDesc(List<DateForLine> lineData) {
        Collections.sort(lineData, new Comparator<DateForLine>() {
            public int compareByValueDesc(DateForLine lineA, DateForLine lineB) {
                if (Float.valueOf(lineA.getValue()) > Float.valueOf(lineB.getValue())) {
                    return -1;
                } else if (Float.valueOf(lineA.getValue()).floatValue() == Float.valueOf(lineB.getValue()).floatValue()) {
                    return 0;
                } else {
                    return 1;
                }
            }

            @Override
            public int compare(DateForLine dateForLineA, DateForLine dateForLineB) {
                return compareByValueDesc(dateForLineA, dateForLineB);
            }
        });
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // onResume also calls loadPlan.
        loadPlan(NetworkUtils.isNetworkAvailable(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_fat_plan;
    }

    /**
     * A null intent keeps the defaults: edit mode, no id and no name. editMode also decides the
     * empty-state text: a prompt to add a plan, or a plain "no plan" message.
     */
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            editMode = intent.getBooleanExtra("edit", true);
            planId = intent.getStringExtra("id");
            planName = intent.getStringExtra("name");
        }
        tvTime = findViewById(R.id.tv_time);
        addReportButton = findViewById(R.id.btn_add_medical_report);
        noDataLayout = findViewById(R.id.rlt_no_data);
        chartDataLayout = findViewById(R.id.rlt_chart_data);
        updatePlanTv = findViewById(R.id.update_plan_tv);
        shareTopLayout = findViewById(R.id.layout_share_top);
        tvMedicalReport = findViewById(R.id.tv_medical_report);
        if (editMode) tvMedicalReport.setText("您暂无减脂计划，请立即添加计划");
        else tvMedicalReport.setText("暂无减脂计划");
        addReportButton.setText("立即添加");
        getBinding().baseTitle.tvTitle.setText(R.string.util_reduce_fat_plan);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as request code 2 from the app settings screen, are ignored.
        if (requestCode == EDIT_PLAN_REQUEST_CODE && resultCode == RESULT_OK) {
            loadPlan(NetworkUtils.isNetworkAvailable(this));
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.update_plan_tv:
                // Shows a two-button dialog. Action 1 edits the target. Action 2 asks for a second
                // confirmation before resetting the plan.
                optionDialog = new ConfirmDialog();
                optionDialog.showDialog(ReducedFatPlanActivity.this, getSupportFragmentManager());
                optionDialog.setContent(2, "温馨提示", "", "修改目标", "重置计划");
                optionDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onButtonClick(int action) {
                        if (1 == action) {
                            Intent intent = new Intent(ReducedFatPlanActivity.this, MakePlanActivity.class);
                            // "edit" = 1 means edit the target, and the current target, duration
                            // and weight are sent along. The create paths send 2 instead.
                            intent.putExtra("edit", 1);
                            intent.putExtra("value", targetValue);
                            intent.putExtra("time", targetTime);
                            intent.putExtra("now_value", nowWeight);
                            startActivityForResult(intent, EDIT_PLAN_REQUEST_CODE);
                        } else if (2 == action) {
                            if (optionDialog == null) {
                                optionDialog = new ConfirmDialog();
                            }
                            // The same field now shows a cancel/confirm dialog, replacing the
                            // listener set above.
                            optionDialog.showDialog(ReducedFatPlanActivity.this, getSupportFragmentManager());
                            optionDialog.setContent(1, "温馨提示", "确定终止当前计划，重新制定新计划吗？", "取消", "确定");
                            optionDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onButtonClick(int action) {
                                    // Action 2 confirms. With a loaded plan, it is first deleted
                                    // on the server by resetPlan, which then opens the creator.
                                    // With no plan, the creator opens directly.
                                    if (2 == action) {
                                        if (null != planData) {
                                            resetPlan();
                                        } else {
                                            Intent intent = new Intent(ReducedFatPlanActivity.this, MakePlanActivity.class);
                                            intent.putExtra("edit", 2);
                                            startActivityForResult(intent, EDIT_PLAN_REQUEST_CODE);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.btn_add_medical_report:
                Intent intent = new Intent(ReducedFatPlanActivity.this, MakePlanActivity.class);
                // Opens MakePlanActivity in create mode; the result is handled in
                // onActivityResult.
                intent.putExtra("edit", 2);
                startActivityForResult(intent, EDIT_PLAN_REQUEST_CODE);
                break;
            case R.id.layout_share_top:
                // Sharing needs at least one curve point. Otherwise a toast explains that there is
                // no weigh-in data to share.
                if (!hasCurve) {
                    AppUtils.showToast(AppContext.context, "暂无上秤数据，无法分享");
                    return;
                }
                bundle = new Bundle();
                // ShareDialog receives the argument "pic" set to "减脂计划".
                bundle.putString("pic", "减脂计划");
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(ReducedFatPlanActivity.this, getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed and cleared so the dialog does not stay attached after the activity is gone.
        if (null != optionDialog) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // For request code 1, each denied permission whose rationale Android no longer offers,
            // as after "don't ask again", gets its own dialog. The dialog explains that storage
            // access is needed and opens this app's settings page.
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (!b) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("健轻需要存储权限，您需要在设置中打开权限")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            // Started with request code 2, which onActivityResult
                                            // does not act on.
                                            startActivityForResult(intent, 2);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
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


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, so changes made elsewhere show up
        // without restarting the activity.
        loadPlan(NetworkUtils.isNetworkAvailable(this));
    }


}
