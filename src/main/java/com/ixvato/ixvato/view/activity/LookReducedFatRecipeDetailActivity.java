/*
 * Fetches one recipe's details by the id passed in the launching intent and shows them as tabs,
 * one page per day. initView looks up the views and starts the request. When the response
 * succeeds, dayBeans is replaced by the returned days and dayTitles gets each day's label in the
 * same order. setupViewPager then builds the pager so that tab i and page i both come from day i,
 * with each page a RecipeDetailFragment made from that day's data.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.RecipeDetailBean;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.view.activity.fragment.RecipeDetailFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LookReducedFatRecipeDetailActivity extends BaseActivity {
    /**
     * Tab labels, appended in step with dayBeans so that index i in both lists refers to the same
     * day.
     */
    private List<String> dayTitles = new ArrayList<>();
    private List<RecipeDetailBean.DataBeanX> dayBeans = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout backLayout;
    private TextView titleView;
    private View titleLine;
    private String recipeId;

    @SuppressLint("CheckResult")
    private void loadRecipeDetail() {
        showLoadingMessage("加载中...");
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getRecipeFoodDetail(recipeId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<RecipeDetailBean>() {
                    @Override
                    public void accept(RecipeDetailBean recipeDetailBean) throws Exception {
                        hideLoading();
                        if (recipeDetailBean.getCode() == 0) {
                            // The returned list replaces the empty default; the adapter built next
                            // is given this same reference.
                            dayBeans = recipeDetailBean.getData();

                            for (int i = 0; i < dayBeans.size(); i++) {
                                dayTitles.add(dayBeans.get(i).getDay());
                            }
                            // Called only on success, so after a failed request the pager has no
                            // adapter and no tabs are shown.
                            setupViewPager();
                        } else {
                            onError2(recipeDetailBean.getMessage());
                        }
                        onData(recipeDetailBean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures are turned into a message by ErrorHandler;
                        // the loading indicator is then cleared here, as it is on success.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable,
                                MyApplication.instance, LookReducedFatRecipeDetailActivity.this
                        ));
                        hideLoading();
                    }
                });
    }

    private void setupViewPager() {
        DayPagerAdapter viewPagerAdapter =
                new DayPagerAdapter(getSupportFragmentManager(), dayBeans);
        // The adapter is set before setupWithViewPager, so the tabs are built from its page count
        // and page titles.
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_course;
    }

    @Override
    protected void initView(ViewDataBinding binding, @Nullable Bundle savedInstanceState) {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_exercise_course);
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleLine = findViewById(R.id.view_base_title_line);
        titleView.setText("食谱详情");
        titleLine.setVisibility(View.INVISIBLE);
        // The recipe id must be read before loadRecipeDetail runs, because that method sends it
        // with the request.
        recipeId = getIntent().getStringExtra("id");
        loadRecipeDetail();

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // backLayout is assigned in initView, so this needs initView to have run first.
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    /**
     * getItem builds a fragment for the day at a position. Titles come from the activity's
     * dayTitles, so that list must have at least as many entries as days.
     */
    public class DayPagerAdapter extends FragmentPagerAdapter {
        private List<RecipeDetailBean.DataBeanX> days;

        public DayPagerAdapter(FragmentManager fm, List<RecipeDetailBean.DataBeanX> days) {
            super(fm);
            this.days = days;
        }

        @Override
        public Fragment getItem(int i) {
            return RecipeDetailFragment.newInstance(days.get(i));
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return dayTitles.get(position);
        }
    }
}
