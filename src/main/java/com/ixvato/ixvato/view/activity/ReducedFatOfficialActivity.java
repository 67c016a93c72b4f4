/*
 * Same two-tab screen as the contest activity, but it uses JoinedActivitiesFragment and
 * ActivitysListFragment under the official-activity title. A tab click recolours the header
 * labels, then switchFragment shows the fragment that getFragment creates once and reuses. The
 * joined fragment's join callback moves to the list tab the same way, and back finishes the
 * activity.
 */
package com.ixvato.ixvato.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.ReducedFatContestBinding;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.view.activity.fragment.ActivitysListFragment;
import com.ixvato.ixvato.view.activity.fragment.JoinedActivitiesFragment;

public class ReducedFatOfficialActivity extends BaseActivity<ReducedFatContestBinding> {

    private static final int TAB_ME_JOIN = 0;
    private static final int TAB_ACTIVITY_LIST = 1;

    private JoinedActivitiesFragment meJoinFragment;
    private ActivitysListFragment activityListFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().tvWorldMeJoin, getBinding().tvWorldActivityList, getBinding().baseTitle.layoutArrowBack);
    }

    @Override
    protected void initView(ReducedFatContestBinding binding, Bundle savedInstanceState) {
        // Asks for light (non-dark) status bar icons on this screen before the title is set.
        StatusBarUtils.setStatusBarDarkIcons(false, activity);
        binding.baseTitle.tvTitle.setText(getString(R.string.easy_world_official_activity));
        // The screen opens on the joined tab.
        switchFragment(R.id.layout_content, TAB_ME_JOIN);
    }

    @Override
    protected Fragment getFragment(int position) {
        if (position == TAB_ME_JOIN) {
            if (null == meJoinFragment)
                meJoinFragment = new JoinedActivitiesFragment();
            if (meJoinFragment != null)
                meJoinFragment.setListener(new JoinedActivitiesFragment.OnJoinClickListener() {
                    @Override
                    public void onJoinClick(View view) {
                        ReducedFatOfficialActivity.this.highlightActivityListTab();
                        ReducedFatOfficialActivity.this.switchFragment(R.id.layout_content, TAB_ACTIVITY_LIST);
                    }
                });
            return meJoinFragment;
        } else if (TAB_ACTIVITY_LIST == position) {
            if (null == activityListFragment)
                activityListFragment = new ActivitysListFragment();
            return activityListFragment;
        }
        // Positions other than 0 and 1 get null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reduced_fat_contest;
    }

    /**
     * The selected tab gets white text on base_title_tv_color4; the unselected tab gets
     * base_title_tv_color1 text on white.
     */
    public void highlightMeJoinTab() {
        getBinding().tvWorldMeJoin.setTextColor(Color.WHITE);
        getBinding().tvWorldActivityList.setTextColor(getResources().getColor(R.color.base_title_tv_color1));
        getBinding().tvWorldMeJoin.setBackgroundResource(R.color.base_title_tv_color4);
        getBinding().tvWorldActivityList.setBackgroundColor(Color.WHITE);
    }

    public void highlightActivityListTab() {
        getBinding().tvWorldMeJoin.setTextColor(getResources().getColor(R.color.base_title_tv_color1));
        getBinding().tvWorldActivityList.setTextColor(Color.WHITE);
        getBinding().tvWorldMeJoin.setBackgroundColor(Color.WHITE);
        getBinding().tvWorldActivityList.setBackgroundResource(R.color.base_title_tv_color4);
    }

    @Override
    public void onClick(View v) {
        // type stays -1 only when the switch returns early, so switchFragment receives 0 or 1.
        int type = -1;
        switch (v.getId()) {
            case R.id.tv_world_me_join:
                highlightMeJoinTab();
                type = TAB_ME_JOIN;
                break;
            case R.id.tv_world_activity_list:
                highlightActivityListTab();
                type = TAB_ACTIVITY_LIST;
                break;
            case R.id.layout_arrow_back:
                finish();
                return;
            default:
                return;
        }
        switchFragment(R.id.layout_content, type);
    }
}
