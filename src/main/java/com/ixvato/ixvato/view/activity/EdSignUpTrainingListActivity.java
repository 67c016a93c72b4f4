/*
 * Builds a tabbed ticket list whose tabs come from the server. initListeners fetches the
 * categories, and on a success code bindTabs creates one list fragment per category and passes its
 * id as "cate_id". bindTabs then attaches the pager and shows the tabs. The loading state lasts
 * from initView until either callback runs. The subscription is kept so that onDestroy can dispose
 * it, which stops a late reply from reaching the views.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.TabPagerAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdSignUpTrainingStatuesInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.fragment.SignUpTrainingListFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EdSignUpTrainingListActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView titleView;
    private RelativeLayout backLayout;
    private View titleLine;
    /**
     * Created empty in initView; bindTabs relies on it being empty so that fragment i matches
     * category i.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab的适配器
     */
    private TabPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    /**
     * Kept only so that onDestroy can cancel the categories request.
     */
    private Disposable categoriesDisposable;

    @Override
    protected void initView(ViewDataBinding dataBinding, Bundle savedInstanceState) {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_exercise_course);
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleLine = (View) findViewById(R.id.view_base_title_line);
        titleView.setText("预定门票");
        titleLine.setVisibility(View.INVISIBLE);
        fragments = new ArrayList<>();
        showLoading();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
    }

    public void bindTabs(EdSignUpTrainingStatuesInfo info) {
        AppUtils.adjustTabMargins(tabLayout, 25.0F, 25.0F);
        // More than four categories switch the tabs to scrollable; with four or fewer, the mode
        // from the layout stays.
        if (info.getData().size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        for (int i = 0; i < info.getData().size(); i++) {
            fragments.add(new SignUpTrainingListFragment());
            titles.add(info.getData().get(i).getText());
            Bundle bundle = new Bundle();
            // The category id is passed to the fragment as a string, built by concatenation.
            bundle.putString("cate_id", "" + info.getData().get(i).getId());
            fragments.get(i).setArguments(bundle);
        }
        pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // An offscreen limit equal to the tab count keeps every category page alive once it is
        // created, so switching tabs does not rebuild those lists.
        viewPager.setOffscreenPageLimit(titles.size());
        // The tab strip is made visible only after it holds the categories.
        tabLayout.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        categoriesDisposable = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getTicketCategories().compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdSignUpTrainingStatuesInfo>() {
                    @Override
                    public void accept(EdSignUpTrainingStatuesInfo info) throws Exception {
                        hideLoading();
                        // A non-zero code shows the server's message and builds no tabs.
                        if (info.getCode() == 0) {
                            bindTabs(info);
                        } else {
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        handleError(throwable, EdSignUpTrainingListActivity.this);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null if the activity is destroyed before initListeners has run.
        if (categoriesDisposable != null) {
            categoriesDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_sign_up_training_list_layout;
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
}
