/*
 * Shows the official challenge summary above a ViewPager with two tabs: the activity list and the
 * user's joined activities. initView runs setupTabs, which fills tabTitles and tabFragments in
 * matching order and binds them to the pager through TabPagerAdapter and the TabLayout.
 * initListeners then loads the summary with getActivityIndex("1") and writes its name and counts
 * into the header. The joined fragment's join callback moves the pager back to the list page.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EasyWorldInfo2;
import com.ixvato.ixvato.databinding.ActivityReducedFatOfficialNewBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.view.activity.fragment.ActivitysListFragment;
import com.ixvato.ixvato.view.activity.fragment.JoinedActivitiesFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReducedFatOfficialActivity_new extends BaseActivity<ActivityReducedFatOfficialNewBinding> {

    private JoinedActivitiesFragment meJoinFragment;
    private ActivitysListFragment activityListFragment;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    @SuppressLint("DefaultLocale")
    private void showOfficialInfo(EasyWorldInfo2.DataBean data) {
        getBinding().titleText.setText(data.getList().getOfficial().getName());
        getBinding().activityAmountText.setText(String.format("活动进行中：%d个", data.getList().getOfficial().getCount()));
        getBinding().peopleCountText.setText(String.format("参赛人数：%d人", data.getList().getOfficial().getNum_people()));
    }

    private void setupTabs() {
        AppUtils.adjustTabMargins(
                getBinding().tabLayout, 20.0F, 20.0F);
        // Titles are cleared first so a repeated call does not add duplicates. Their order must
        // match tabFragments, because getPageTitle and getItem use the same position.
        tabTitles.clear();
        tabTitles.add("活动列表");
        tabTitles.add("我的加入");
        initTabFragments();
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager);
        getBinding().reduceFatViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set before this call.
        getBinding().tabLayout.setupWithViewPager(getBinding().reduceFatViewPager);
        // The limit equals the page count (2), so both fragments stay alive while the user swipes
        // between them.
        getBinding().reduceFatViewPager.setOffscreenPageLimit(tabFragments.size());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(getBinding().arrowBackLayout);
    }

    @Override
    protected void initView(ActivityReducedFatOfficialNewBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarDarkIcons(false, activity);
        setupTabs();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getActivityIndex("1").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<EasyWorldInfo2>() {
            @Override
            public void accept(EasyWorldInfo2 worldInfoPrivate) {
                // hideLoading is called after either branch here and in the error consumer, so
                // every outcome ends the loading state.
                if (worldInfoPrivate.getCode() == 0) {
                    showOfficialInfo(worldInfoPrivate.getData());
                } else {
                    onError2(worldInfoPrivate.getMessage());
                }
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, ReducedFatOfficialActivity_new.this);
                hideLoading();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reduced_fat_official_new;
    }

    public void initTabFragments() {
        // Clearing and then re-adding keeps exactly two entries; each fragment is created only
        // once and reused.
        tabFragments.clear();
        if (null == activityListFragment) {
            activityListFragment = new ActivitysListFragment();
        }
        if (null == meJoinFragment) {
            meJoinFragment = new JoinedActivitiesFragment();
        }

        if (meJoinFragment != null) {
            meJoinFragment.setListener(new JoinedActivitiesFragment.OnJoinClickListener() {
                @Override
                public void onJoinClick(View view) {
                    // Page 0 is the activity list, since it is added first below.
                    getBinding().reduceFatViewPager.setCurrentItem(0);
                }
            });
        }

        tabFragments.add(activityListFragment);
        tabFragments.add(meJoinFragment);
    }

    @Override
    public void onClick(@NonNull View v) {
        // The base class handles the click first; this class then finishes on the back-arrow id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            default:
                break;
        }
    }

    final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instances rather than new ones, so state set on them, such as the
            // join listener, is kept.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
