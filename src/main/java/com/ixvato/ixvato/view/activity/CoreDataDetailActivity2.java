/*
 * Shows the detail page for one body-composition indicator, finding its views by id instead of
 * through the binding, and fills them from a single server request. initView first wires the views
 * in initViews and then calls loadCoreData. loadCoreData fetches the detail for the key in the
 * "paramBean" extra. On success it fills the header, the image, the explanation and the
 * suggestion, and builds two grids: one of value cells from the response info list and one of
 * level titles derived from that list. The order matters because loadCoreData writes into the
 * fields that initViews assigns.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.BodyIndicatorAdapter;
import com.ixvato.ixvato.adapter.FatLevelAdapter2;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HealthAnalysisDetailInfo2;
import com.ixvato.ixvato.bean.HealthAnalysisInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.GridSpacingItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CoreDataDetailActivity2 extends BaseActivity implements View.OnClickListener {

    private ImageView backArrow; // 返回键
    private TextView titleText; // 标题
    private ImageView fatLevelIcon; // 标题前面色块
    private TextView fatLevelText; // 标题前面文字
    private RecyclerView dataLevelList; // 数值指标列表
    private RecyclerView dataLevelTitleList; // 标题列表
    private ImageView compositionImage; // 核心数据详情控件
    private TextView compositionText; // 核心数据详情控件
    private TextView compositionExplain; // 核心数据详情控件
    private TextView suggestionExplain; // 改善建议
    private TextView coreDataFat;
    /**
     * Pixel width of each title cell when a leading title is inserted; it stays 0 otherwise.
     */
    private int itemWidth;
    // 要展示的数值
    private List<HealthAnalysisDetailInfo2.DataBean.InfoBean> infoList = new ArrayList<>();

    // 要展示的标题
    private List<HealthAnalysisDetailInfo2.DataBean.InfoBean> titleList = new ArrayList<>();
    /**
     * Tells FatLevelAdapter2 how the title list was built: 1 when a leading title was inserted, 2
     * when the titles are the info names unchanged; it stays 0 until a successful response
     * arrives.
     */
    private int titleType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_core_data_detail2;
    }
    private void initViews() {
        backArrow = (ImageView) findViewById(R.id.iv_arrow_back);
        titleText = (TextView) findViewById(R.id.tv_title); // 标题
        fatLevelText = (TextView) findViewById(R.id.tv_fat_level); //标题前面文字
        fatLevelIcon = (ImageView) findViewById(R.id.iv_fat_level);
        dataLevelList = (RecyclerView) findViewById(R.id.rlv_data_level); // 数值指标列表
        dataLevelTitleList = (RecyclerView) findViewById(R.id.rlv_data_level_title); // 标题列表
        compositionImage = (ImageView) findViewById(R.id.iv_composition); // 核心数据详情控件
        compositionExplain = (TextView) findViewById(R.id.tv_composition_explain); // 核心数据详情控件
        suggestionExplain = (TextView) findViewById(R.id.tv_improvement_suggestions_explain);
        coreDataFat = (TextView) findViewById(R.id.tv_core_data_fat);
        compositionText = (TextView) findViewById(R.id.tv_composition);

        // 初始化标题和返回键
        titleText.setText("数据详情");
        // The activity itself handles the back arrow, and onClick finishes on any click without
        // checking the id.
        backArrow.setOnClickListener(this);
    }
    @SuppressLint("CheckResult")
    private void loadCoreData() {
        HealthAnalysisInfo.DataBean.NowInfoBean nowInfoBean = (HealthAnalysisInfo.DataBean.NowInfoBean) getIntent().getSerializableExtra("paramBean");

        String visitorIdNow = "";
        // A stored visitor id of "0" is sent as an empty string; any other value is passed on
        // unchanged.
        if (!TextUtils.equals("0", UserPrefs.getVisitorId())) {
            visitorIdNow = UserPrefs.getVisitorId();
        }

        ApiClientA.getInstance(this.getApplicationContext()).create(ApiService.class)
                .getHealthAnalysisDetailByType(visitorIdNow, nowInfoBean.getKey())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<HealthAnalysisDetailInfo2>() {
                    @Override
                    public void accept(HealthAnalysisDetailInfo2 healthAnalysisDetailInfo) {
                        // A non-zero code returns silently, leaving the page with only the title
                        // set in initViews.
                        if (healthAnalysisDetailInfo.getCode() != 0) {
                            return;
                        }
                        // 顶部肥胖等级
                        fatLevelText.setText(healthAnalysisDetailInfo.getData().getTitle());
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot parse, and that would stop the rest of this callback.
                        fatLevelIcon.setBackgroundColor(Color.parseColor(healthAnalysisDetailInfo.getData().getColour()));
                        // If the image fails to load, the fat_level mipmap is shown in its place.
                        Glide.with(CoreDataDetailActivity2.this).
                                load(healthAnalysisDetailInfo.getData().getUrl())
                                .error(R.mipmap.fat_level)
                                .into(compositionImage);
                        // 数据详情说明
                        compositionExplain.setText(removeNewlines(healthAnalysisDetailInfo.getData().getDep().toString().trim()));
                        // 改善建议
                        suggestionExplain.setText(removeNewlines(healthAnalysisDetailInfo.getData().getContent().toString().trim()));
                        coreDataFat.setText(healthAnalysisDetailInfo.getData().getDetail().getName());
                        compositionText.setText(healthAnalysisDetailInfo.getData().getDetail().getName());
                        // 要展示的数值
                        infoList = healthAnalysisDetailInfo.getData().getInfo();
                        // The span count equals the entry count, so all entries share one row.
                        // GridLayoutManager rejects a span below 1, so an empty list uses one span.
                        GridLayoutManager gridLayoutManagerIndicator =
                                new GridLayoutManager(CoreDataDetailActivity2.this,
                                        Math.max(1, infoList.size()), GridLayoutManager.VERTICAL, false);
                        dataLevelList.setLayoutManager(gridLayoutManagerIndicator);
                        // Nested scrolling is turned off so this grid does not take part in a
                        // parent's nested scroll; the title grid below does the same.
                        dataLevelList.setNestedScrollingEnabled(false);
                        BodyIndicatorAdapter bodyIndicatorAdapter = new BodyIndicatorAdapter(CoreDataDetailActivity2.this,
                                R.layout.rv_activity_core_data,
                                infoList, healthAnalysisDetailInfo.getData().getDetail().getVal());

                        dataLevelList.setAdapter(bodyIndicatorAdapter);


                        // 要展示的标题
                        titleList.addAll(infoList);
                        // 名称以数字开头时，在首位补一个标题
                        if (!titleList.isEmpty() && titleList.get(0).getName().substring(0, 1).matches("[0-9]")) {
                            // A digit as the first character of the first name makes the code put
                            // one extra title in front, so the title row has one cell more than
                            // the value row. The visceral fat detail gets "标准" there, and every
                            // other detail gets "低".
                            if ("内脏脂肪".equals(healthAnalysisDetailInfo.getData().getDetail().getName())) {
                                titleList.add(0, new HealthAnalysisDetailInfo2.DataBean.InfoBean("标准"));
                            } else {
                                titleList.add(0, new HealthAnalysisDetailInfo2.DataBean.InfoBean("低"));
                            }
                            titleType = 1;
                            // Width left for titles is the screen width, less 20dp, less 5dp per
                            // title, shared out evenly. For example, if the screen is 1080px, 20dp
                            // is 60px and the per-title total is 60px, four titles get (1080 - 60
                            // - 60) / 4 = 240px each; integer division drops any remainder.
                            int emptyWidth = AppUtils.getScreenWidth2(getBaseContext()) - AppUtils.dpToPx(getBaseContext(), 20.0F);
                            emptyWidth = emptyWidth - AppUtils.dpToPx(getBaseContext(), (float) (titleList.size() * 5));
                            // 空白平分宽度
                            itemWidth = emptyWidth / titleList.size();
                            // The spacing decoration gets the column count and the computed cell
                            // width, and it is added only when a leading title was inserted.
                            dataLevelTitleList.addItemDecoration(new GridSpacingItemDecoration(titleList.size(), itemWidth, false));
                        } else {
                            // The titles are the info names with no extra cell, so both rows have
                            // the same count.
                            titleType = 2;
                        }
                        // 标题
                        GridLayoutManager gridLayoutManagerTitle =
                                new GridLayoutManager(CoreDataDetailActivity2.this,
                                        Math.max(1, titleList.size()), GridLayoutManager.VERTICAL, false);
                        // The span count equals the title count so all titles share a single row,
                        // matching the value grid; max(1, …) keeps an empty list legal.
                        dataLevelTitleList.setLayoutManager(gridLayoutManagerTitle);
                        dataLevelTitleList.setNestedScrollingEnabled(false);
                        FatLevelAdapter2 fatLevelAdapter = new FatLevelAdapter2(CoreDataDetailActivity2.this,
                                R.layout.rv_activity_core_data2,
                                titleList, titleType);
                        dataLevelTitleList.setAdapter(fatLevelAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing errors become a message through ErrorHandler and go
                        // to onError2; a non-zero response code, by contrast, calls nothing.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, CoreDataDetailActivity2.this));
                    }
                });


    }

    @Override
    protected void initView(ViewDataBinding databinding, Bundle savedInstanceState) {
        initViews();
        loadCoreData();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Removes only line feed characters, since replaceAll reads "\n" as a regex; a null input
     * throws NullPointerException.
     */
    public String removeNewlines(String input) {
        return input.replaceAll("\n", "");
    }
}
