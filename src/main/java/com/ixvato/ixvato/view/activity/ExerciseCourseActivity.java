/*
 * Shows exercise courses in tabs. loadCategories requests the course index, appends each category
 * name to categoryTitles and then calls setupTabs, which gives the view pager an adapter with four
 * fixed fragments and links it to the tab layout. The adapter reads categoryTitles for both its
 * page count and its tab titles, so tabs appear only after a successful response; after an error
 * no adapter is set.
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
import com.ixvato.ixvato.bean.ExerciseCourseBean;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.view.activity.fragment.ExerciseCourseFragment;
import com.ixvato.ixvato.view.activity.fragment.ExerciseCourseFragment2;
import com.ixvato.ixvato.view.activity.fragment.ExerciseCourseFragment3;
import com.ixvato.ixvato.view.activity.fragment.ExerciseCourseFragment4;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExerciseCourseActivity extends BaseActivity {

    private TextView titleView;
    private RelativeLayout backLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View titleLine;

    /**
     * Filled only by loadCategories, in the order the server lists the categories; tab i is titled
     * with entry i.
     */
    private List<String> categoryTitles = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void loadCategories() {
        // hideLoading runs on both the success and the error path.
        showLoadingMessage("加载中...");
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getCourseIndex(1,0,0)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ExerciseCourseBean>() {
                    @Override
                    public void accept(ExerciseCourseBean bean) {
                        hideLoading();
                        if (bean.getCode() == 0) {
                            List<ExerciseCourseBean.DataBeanX.CateListBean> cateList = bean.getData().getCate_list();
                            // An empty category list yields no titles and so zero pages, although
                            // setupTabs still runs.
                            for (int i = 0; i < cateList.size(); i++) {
                                categoryTitles.add(cateList.get(i).getName());
                            }
                            setupTabs();
                        } else {
                            onError2(bean.getMessage());
                        }
                        // Runs for every response that arrives, whatever its code.
                        onData(bean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, ExerciseCourseActivity.this));
                        hideLoading();
                    }
                });
    }

    /**
     * The four fragments are fixed in this order and do not depend on how many categories arrived.
     * Tab i takes its title from categoryTitles.get(i), so only as many tabs as titles are shown.
     */
    private void setupTabs(){
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ExerciseCourseFragment3());
        fragments.add(new ExerciseCourseFragment());
        fragments.add(new ExerciseCourseFragment2());
        fragments.add(new ExerciseCourseFragment4());
        CourseFragmentAdapter adapter = new CourseFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's count and page titles, so the
        // adapter has to be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_exercise_course);
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleLine = findViewById(R.id.view_base_title_line);
        titleView.setText("运动课程");
        titleLine.setVisibility(View.INVISIBLE);
        // Started after the views are looked up, because the response handler writes to viewPager
        // and tabLayout.
        loadCategories();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_course;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if(v.getId() == R.id.layout_arrow_back){
            finish();
        }
    }

    /**
     * Inner rather than static, so getCount and getPageTitle read the enclosing activity's
     * categoryTitles.
     */
    public class CourseFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public CourseFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            // The given list is stored as is and becomes the adapter's list.
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Pages are capped by both lists: 3 titles give 3 pages and the fourth fragment is
            // never shown, while 6 titles still give only 4 pages.
            return Math.min(fragments.size(), categoryTitles.size());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions below getCount, which never exceeds
            // categoryTitles.size(), so this lookup stays in range.
            return categoryTitles.get(position);
        }
    }

}
