/*
 * Builds a tabbed course browser. It fetches the course categories, creates one tab and one
 * OnlineCourseFragment per category, and binds the tabs to a ViewPager through CoursePagerAdapter.
 * The categories, titles and fragments lists are index-aligned: position i in the pager is
 * category i's fragment and title. The request's Disposable is kept so that onDestroy can cancel a
 * response still in flight.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ExerciseCourseTitleBean;
import com.ixvato.ixvato.databinding.OnlineCourseActivityBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.fragment.OnlineCourseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseActivity extends BaseActivity<OnlineCourseActivityBinding> {

    /**
     * Holds the most recent fragment created in createFragments; nothing else reads it.
     */
    private OnlineCourseFragment currentFragment;
    private List<ExerciseCourseTitleBean.DataBean>categories;
    private List<Fragment>fragments;
    private List<String>titles;
    /**
     * Held so onDestroy can cancel the category request.
     */
    private Disposable categoriesDisposable;

    private void setupCategories(List<ExerciseCourseTitleBean.DataBean> list) {
        categories = list;
        // On a null or empty list, no tabs or adapter are set up, and titles and fragments stay
        // null.
        if (categories == null || categories.size() == 0) {
            return;
        }

        titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i ++) {
            titles.add(list.get(i).getName());
            // Tabs added here are replaced once setupWithViewPager below rebuilds the tab row from
            // the adapter's page titles, which come from the same names.
            getBinding().tablayout.addTab(getBinding().tablayout.newTab().setText(list.get(i).getName()));
        }
        AppUtils.adjustTabMargins(getBinding().tablayout, 50, 50);

        createFragments();

        // Five or more categories get a scrollable tab row; four or fewer share the width equally.
        if (fragments.size() > 4) {
            getBinding().tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            getBinding().tablayout.setTabMode(TabLayout.MODE_FIXED);
        }

        OnlineCourseActivity.CoursePagerAdapter pagerAdapter = new OnlineCourseActivity.CoursePagerAdapter(fragmentManager);
        getBinding().vpOnlineCourse.setAdapter(pagerAdapter);
        getBinding().tablayout.setupWithViewPager(getBinding().vpOnlineCourse);
        // Setting the offscreen limit to the page count keeps every category page alive once
        // created, instead of rebuilding pages as the user swipes.
        getBinding().vpOnlineCourse.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setClickListeners(getBinding().baseTitle.layoutArrowBack);
    }

    @Override
    protected void initView(OnlineCourseActivityBinding binding, Bundle savedInstanceState) {
        getBinding().baseTitle.tvTitle.setText("线上商学院");
        getBinding().baseTitle.layoutShareTop.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // The ApiService is built directly from the client instance rather than through
        // ApiClientA.getService.
        ApiService service = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        categoriesDisposable = service.getCourseCategories().compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<ExerciseCourseTitleBean>() {
            @Override
            public void accept(ExerciseCourseTitleBean exerciseCourseTitleBean) {
                hideLoading();
                if (exerciseCourseTitleBean.getCode() == 0) {
                    setupCategories(exerciseCourseTitleBean.getData());
                } else {
                    onError2(exerciseCourseTitleBean.getMessage());
                }
                // The full response text is passed to onData whether or not the code is 0.
                onData(exerciseCourseTitleBean.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                hideLoading();
                handleError(throwable, OnlineCourseActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_online_course;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late response from calling setupCategories on views that are being
        // destroyed.
        if (categoriesDisposable != null && !categoriesDisposable.isDisposed()) {
            categoriesDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Appends one fragment per category to the existing list rather than replacing it. The list is
     * created on first use, so after this runs with a non-empty category list, fragments is not
     * null.
     */
    public void createFragments() {
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {

                currentFragment = new OnlineCourseFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its category's cate_id under the "id" argument key.
                bundle.putInt("id", categories.get(i).getCate_id());
                currentFragment.setArguments(bundle);
                if (fragments == null) {
                    fragments = new ArrayList<>();
                }
                fragments.add(currentFragment);
            }
        }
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
     * Serves the prebuilt fragments and titles by position. getItem returns an existing instance
     * rather than creating one, so it depends on createFragments having run first.
     */
    final class CoursePagerAdapter extends FragmentPagerAdapter {

        public CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
