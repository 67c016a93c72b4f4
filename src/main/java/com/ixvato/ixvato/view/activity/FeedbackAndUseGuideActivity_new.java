/*
 * Shows the use-guide and feedback fragments as swipeable ViewPager pages, with a TabLayout
 * labelled from the adapter's page titles. The titles and fragments lists are paired by index, and
 * PageAdapter reads both at the same position. initViews fills the two lists before setting the
 * adapter, so the tabs see both pages when they are linked. The back view finishes the activity.
 */
package com.ixvato.ixvato.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.FeedbackGuideBinding;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.fragment.FeedbackFragment;
import com.ixvato.ixvato.view.activity.fragment.UseGuideFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAndUseGuideActivity_new extends BaseActivity<FeedbackGuideBinding> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setClickListeners(getBinding().rltBack);
    }

    @Override
    protected void initView(FeedbackGuideBinding binding, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_feed_back_and_use_guide_new;
    }

    private UseGuideFragment useGuideFragment;
    private FeedbackFragment feedbackFragment;

    /**
     * Index i of titles labels index i of fragments, so the two lists must stay the same length
     * and order.
     */
    private List<String> titles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * The lists are filled before the adapter is set and the tabs are linked, because
     * setupWithViewPager reads its tab labels from the adapter.
     */
    private void initViews() {
        AppUtils.adjustTabMargins(getBinding().tablayout, 30f, 30f);
        //设置标题显示
        titles.add("使用帮助");
        titles.add("意见反馈");
        initFragments();
        getBinding().vpFeedbackUseguide.setAdapter(new PageAdapter(fragmentManager));

        // The limit equals the page count of 2, so the pager keeps both pages alive instead of
        // rebuilding one when the user swipes.
        getBinding().vpFeedbackUseguide.setOffscreenPageLimit(fragments.size());
        getBinding().vpFeedbackUseguide.setCurrentItem(0);
        getBinding().tablayout.setupWithViewPager(getBinding().vpFeedbackUseguide);
    }


    /**
     * Page count comes from fragments and labels come from titles, so position 0 gives "使用帮助" and
     * position 1 gives "意见反馈".
     */
    final class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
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

    /**
     * Clearing first means a second call does not add duplicate entries, and the existing fragment
     * instances are reused.
     */
    public void initFragments() {
        fragments.clear();
        if (useGuideFragment == null) {
            useGuideFragment = new UseGuideFragment();
        }
        if (feedbackFragment == null) {
            feedbackFragment = new FeedbackFragment();
        }
        fragments.add(useGuideFragment);
        fragments.add(feedbackFragment);
    }



    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }
}
