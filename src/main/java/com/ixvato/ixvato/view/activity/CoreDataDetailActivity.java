/*
 * Shows the detail page for one body-composition indicator passed in the "paramBean" intent extra.
 * initView picks the panel for the indicator's key and reveals the one level label that fits its
 * value. initData requests the improvement suggestion for the same key and the stored visitor id.
 * The band thresholds are not constants in code: they are parsed from the text of threshold views
 * in the layout, so editing those texts moves the bands. Both methods read the same extra on their
 * own, and the back arrow registered in initListeners closes the page through onClick.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HealthAnalysisDetailInfo2;
import com.ixvato.ixvato.bean.HealthAnalysisInfo;
import com.ixvato.ixvato.databinding.CoreDataDetailBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

/**
 * 说明;核心数据
 * */
public class CoreDataDetailActivity extends BaseActivity<CoreDataDetailBinding> {
    /**
     * 初始化页面控件内容
     */
    @Override
    protected void initView(CoreDataDetailBinding databinding, Bundle savedInstanceState) {
        databinding.baseTitle.tvTitle.setText("数据详情");

        // The extra must be present and of this type; a missing extra leaves paramBean null, and
        // the next line then throws NullPointerException.
        HealthAnalysisInfo.DataBean.NowInfoBean paramBean = (HealthAnalysisInfo.DataBean.NowInfoBean) getIntent().getSerializableExtra("paramBean");
        String key = paramBean.getKey();
        String value = paramBean.getValData(); // 指标对应数值
        String tvIndicate = paramBean.getTitle();
        // Each case reveals one panel and at most one indicator inside it. A key that matches no
        // case changes no visibility, and a null key throws NullPointerException because a switch
        // on a String calls hashCode.
        switch (key) {
            // Obesity is matched by text, not by number: the title is compared with the caption of
            // each level label in turn. Only the first equal caption is shown, so a title that
            // matches none shows no level.
            case "obesity": // 肥胖等级
                LogHelper.logErrorFormat("item == ", key);
                databinding.lltFatLevel.setVisibility(View.VISIBLE);
                if (TextUtils.equals(tvIndicate, databinding.tvIndicateLighter.getText().toString())) {
                    databinding.tvIndicateLighter.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(tvIndicate, databinding.tvIndicateNormal.getText().toString())) {
                    databinding.tvIndicateNormal.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(tvIndicate, databinding.tvIndicateMildObesity.getText().toString())) {
                    databinding.tvIndicateMildObesity.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(tvIndicate, databinding.tvIndicateModerateObesity.getText().toString())) {
                    databinding.tvIndicateModerateObesity.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(tvIndicate, databinding.tvIndicateSeverelyObesity.getText().toString())) {
                    databinding.tvIndicateSeverelyObesity.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(tvIndicate, databinding.tvIndicateExtremeObesity.getText().toString())) {
                    databinding.tvIndicateExtremeObesity.setVisibility(View.VISIBLE);
                }
                break;

            // The value and each threshold text are parsed with Float.valueOf, so a value that is
            // not a number throws NumberFormatException. Bands are closed at the top: for example,
            // if the three threshold views read 16, 20 and 24, a value of 20 falls in the second
            // band and 20.1 in the third.
            case "fatRate": // 体脂率
                databinding.lltBodyFatRate.setVisibility(View.VISIBLE);
                if (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalBodyFatRate16.getText().toString())) {
                    databinding.tvIndicateLowerBodyFatRate.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) <= Float.valueOf(databinding.tvNormalBodyFatRate20.getText().toString()))
                        && (Float.valueOf(value) > Float.valueOf(databinding.tvNormalBodyFatRate16.getText().toString()))) {
                    databinding.tvIndicateNormalBodyFatRate.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) > Float.valueOf(databinding.tvNormalBodyFatRate20.getText().toString()))
                        && (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalBodyFatRate24.getText().toString()))) {
                    databinding.tvIndicateHighterBodyFatRate.setVisibility(View.VISIBLE);
                } else if (Float.valueOf(value) > Float.valueOf(databinding.tvNormalBodyFatRate24.getText().toString())) {
                    databinding.tvIndicateHightestBodyFatRate.setVisibility(View.VISIBLE);
                }
                break;

            // Same four-band scheme as fat rate, using its own three threshold views; a value
            // equal to a threshold belongs to the lower band.
            case "subcutaneousFat": // 皮下脂肪
                databinding.lltBodyFat.setVisibility(View.VISIBLE);
                if (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalBodyFat22.getText().toString())) {
                    databinding.tvIndicateLowerBodyFat.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) > Float.valueOf(databinding.tvNormalBodyFat22.getText().toString()))
                        && (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalBodyFat28.getText().toString()))) {
                    databinding.tvIndicateNormalBodyFat.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) > Float.valueOf(databinding.tvNormalBodyFat28.getText().toString()))
                        && (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalBodyFat34.getText().toString()))) {
                    databinding.tvIndicateHighterBodyFat.setVisibility(View.VISIBLE);
                } else if (Float.valueOf(value) > Float.valueOf(databinding.tvNormalBodyFat34.getText().toString())) {
                    databinding.tvIndicateHightestBodyFat.setVisibility(View.VISIBLE);
                }
                break;

            // Three bands from two thresholds: at or below the first, above it up to the second,
            // and above the second. Every finite value lands in exactly one of them.
            case "visceralFat": // 内脏脂肪
                databinding.lltVisceralFat.setVisibility(View.VISIBLE);
                if (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalVisceralFat10.getText().toString())) {
                    databinding.tvIndicateLowerVisceralFat.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) > Float.valueOf(databinding.tvNormalVisceralFat10.getText().toString()))
                        && (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalVisceralFat14.getText().toString()))) {
                    databinding.tvIndicateNormalVisceralFat.setVisibility(View.VISIBLE);
                } else if (Float.valueOf(value) > Float.valueOf(databinding.tvNormalVisceralFat14.getText().toString())) {
                    databinding.tvIndicateHighterVisceralFat.setVisibility(View.VISIBLE);
                }
                break;

            // Protein, moisture, muscle rate and bone mass below reuse this three-band scheme,
            // each reading its two limits from its own threshold views.
            case "proteinRate": // 蛋白质
                databinding.lltProtein.setVisibility(View.VISIBLE);
                if (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalProtein19.getText().toString())) {
                    databinding.tvIndicateLowerProtein.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) > Float.valueOf(databinding.tvNormalProtein19.getText().toString()))
                        && (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalProtein24.getText().toString()))) {
                    databinding.tvIndicateNormalProtein.setVisibility(View.VISIBLE);
                } else if (Float.valueOf(value) > Float.valueOf(databinding.tvNormalProtein24.getText().toString())) {
                    databinding.tvIndicateHighterProtein.setVisibility(View.VISIBLE);
                }
                break;

            case "moisture": // 水分
                databinding.lltMoisture.setVisibility(View.VISIBLE);
                if (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalMoisture76.getText().toString())) {
                    databinding.tvIndicateLowerMoisture.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) > Float.valueOf(databinding.tvNormalMoisture76.getText().toString()))
                        && (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalMoisture93.getText().toString()))) {
                    databinding.tvIndicateNormalMoisture.setVisibility(View.VISIBLE);
                } else if (Float.valueOf(value) > Float.valueOf(databinding.tvNormalMoisture93.getText().toString())) {
                    databinding.tvIndicateHighterMoisture.setVisibility(View.VISIBLE);
                }
                break;

            case "muscleRate": // 肌肉
                databinding.lltMuscle.setVisibility(View.VISIBLE);
                if (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalMuscle78.getText().toString())) {
                    databinding.tvIndicateLowerMuscle.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) > Float.valueOf(databinding.tvNormalMuscle78.getText().toString()))
                        && (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalMuscle96.getText().toString()))) {
                    databinding.tvIndicateNormalMuscle.setVisibility(View.VISIBLE);
                } else if (Float.valueOf(value) > Float.valueOf(databinding.tvNormalMuscle96.getText().toString())) {
                    databinding.tvIndicateHighterMuscle.setVisibility(View.VISIBLE);
                }
                break;

            // The bone mass key reveals the panel and labels whose ids carry the skeletal muscle
            // name; this pairing is made here in code, not in the layout.
            case "boneMass": // 骨量
                databinding.lltSkeletalMuscle.setVisibility(View.VISIBLE);
                if (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalSkeletalMuscle59.getText().toString())) {
                    databinding.tvIndicateLowerSkeletalMuscle.setVisibility(View.VISIBLE);
                } else if ((Float.valueOf(value) > Float.valueOf(databinding.tvNormalSkeletalMuscle59.getText().toString()))
                        && (Float.valueOf(value) <= Float.valueOf(databinding.tvNormalSkeletalMuscle72.getText().toString()))) {
                    databinding.tvIndicateNormalSkeletalMuscle.setVisibility(View.VISIBLE);
                } else if (Float.valueOf(value) > Float.valueOf(databinding.tvNormalSkeletalMuscle72.getText().toString())) {
                    databinding.tvIndicateHighterSkeletalMuscle.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * 请求数据详情
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra is read again here instead of being kept in a field, so this request uses the
        // same intent data as the panels chosen in initView.
        HealthAnalysisInfo.DataBean.NowInfoBean paramBean = (HealthAnalysisInfo.DataBean.NowInfoBean) getIntent().getSerializableExtra("paramBean");

        // Queries the detail for this indicator key and the stored visitor id; the reply supplies
        // the suggestion text shown below.
        ApiClientA.getInstance(this.getApplicationContext()).create(ApiService.class)
                .getHealthAnalysisDetailByType(UserPrefs.getVisitorId(), paramBean.getKey())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<HealthAnalysisDetailInfo2>() {
                    @Override
                    public void accept(HealthAnalysisDetailInfo2 healthAnalysisDetailInfo) {
                        // A non-zero code is treated as a failure and its message goes to
                        // onError2; only code 0 fills the suggestion text.
                        if (healthAnalysisDetailInfo.getCode()!=0)
                        {
                            onError2(healthAnalysisDetailInfo.getMessage());
                        } else {
                            showContent(healthAnalysisDetailInfo.getData());
                        }
                        // Runs for both outcomes, so onData receives the full response text
                        // whether or not the code was 0.
                        onData(healthAnalysisDetailInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing failures arrive here instead of at the code check;
                        // ErrorHandler turns the throwable into a message for onError2.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable,MyApplication.instance,CoreDataDetailActivity.this));
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_core_data_detail;
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Only the back arrow registers this activity as its listener, which is why onClick can
        // finish without checking the view id.
        getBinding().baseTitle.layoutArrowBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view that routes its clicks here closes the page, because the id is never inspected.
        finish();
    }
    /**
     * Writes the server's content into the suggestion view with line feeds removed; a null content
     * makes removeNewlines throw.
     */
    private void showContent(final HealthAnalysisDetailInfo2.DataBean data) {
        // 显示改善建议
        getBinding().tvImprovementSuggestionsExplain.setText(removeNewlines(data.getContent()));
    }
    /**
     * replaceAll reads its first argument as a regular expression; "\n" matches only line feeds,
     * so carriage returns and other whitespace remain. A null input throws NullPointerException.
     */
    public String removeNewlines(String input) {
        return input.replaceAll("\n", "");
    }
}
