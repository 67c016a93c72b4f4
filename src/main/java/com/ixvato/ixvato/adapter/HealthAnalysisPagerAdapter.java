/*
 * Pages through current health-analysis entries, creating one CoreDataFragment for each
 * NowInfoBean with that bean and the same three extra strings, and titling each page with the
 * bean's name.
 */
package com.ixvato.ixvato.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvato.ixvato.bean.HealthAnalysisInfo;
import com.ixvato.ixvato.view.activity.fragment.CoreDataFragment;

import java.util.List;

public class HealthAnalysisPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private String extraOne;
    private String extraTwo;
    private String extraThree;
    private List<HealthAnalysisInfo.DataBean.NowInfoBean> nowInfos;

    public HealthAnalysisPagerAdapter(FragmentManager fm, List<HealthAnalysisInfo.DataBean.NowInfoBean> nowInfos,
                                      String extraOne, String extraTwo, String extraThree) {
        super(fm);
        this.nowInfos = nowInfos;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // pages already created keep the bean and extras they were built with.
        return CoreDataFragment.newInstance(nowInfos.get(position), extraOne, extraTwo, extraThree);
    }

    @Override
    public int getCount() {
        return nowInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return nowInfos.get(position).getName();
    }
}
