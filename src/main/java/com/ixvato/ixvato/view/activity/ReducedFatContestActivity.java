/*
 * Hosts two tabs, the user's joined challenges and the full challenge list, and swaps them inside
 * layout_content. A tab click first recolours the two header labels, then calls switchFragment
 * with the tab index. getFragment creates each fragment once and keeps it for later switches. The
 * joined tab's join callback jumps to the list tab using the same two steps.
 */
package com.ixvato.ixvato.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.ReducedFatContestBinding;
import com.ixvato.ixvato.view.activity.fragment.JoinedActivitiesFragment;
import com.ixvato.ixvato.view.activity.fragment.MineJoinedFragment;
import com.ixvato.ixvato.view.activity.fragment.WorldActivityListFragment;

public class ReducedFatContestActivity extends BaseActivity<ReducedFatContestBinding> {
    /**
     * Tab indexes shared by onClick and getFragment; only 0 and 1 map to a fragment.
     */
    private static final int TAB_ME_JOIN = 0;
    private static final int TAB_ACTIVITY_LIST = 1;

    private MineJoinedFragment meJoinFragment;
    private WorldActivityListFragment activityListFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().tvWorldMeJoin, getBinding().tvWorldActivityList, getBinding().baseTitle.layoutArrowBack);
    }

    @Override
    protected void initView(ReducedFatContestBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(getString(R.string.activity_fat_reduction_challenge));
        // The screen opens on the joined tab.
        switchFragment(R.id.layout_content, TAB_ME_JOIN);
    }

    @Override
    protected Fragment getFragment(int position) {
        if (position == TAB_ME_JOIN) {
            if (null == meJoinFragment)
                meJoinFragment = new MineJoinedFragment();
            // The listener is set on every request for this tab, replacing any earlier one, so it
            // always points at this activity instance.
            if (meJoinFragment != null)
                meJoinFragment.setOnJoinClickListener(new JoinedActivitiesFragment.OnJoinClickListener() {
                    @Override
                    public void onJoinClick(View view) {
                        ReducedFatContestActivity.this.highlightActivityListTab();
                        ReducedFatContestActivity.this.switchFragment(R.id.layout_content, TAB_ACTIVITY_LIST);
                    }
                });
            return meJoinFragment;
        } else if (TAB_ACTIVITY_LIST == position) {
            if (null == activityListFragment)
                activityListFragment = new WorldActivityListFragment();
            return activityListFragment;
        }
        // Any position other than the two tab indexes gets no fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reduced_fat_contest;
    }

    /**
     * The selected tab gets white text on base_title_tv_color4, and the other tab gets
     * base_title_tv_color1 text on white; highlightActivityListTab is the mirror image.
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
        // typeIndex stays -1 only on paths that return early, so switchFragment only ever receives
        // 0 or 1.
        int typeIndex = -1;
        int status = v.getId();
        if (status == R.id.layout_arrow_back) {
            finish();
            return;
        }


        switch (v.getId()) {
            case R.id.tv_world_me_join:
                highlightMeJoinTab();
                typeIndex = TAB_ME_JOIN;
                break;
            case R.id.tv_world_activity_list:
                highlightActivityListTab();
                typeIndex = TAB_ACTIVITY_LIST;
                break;
            default:
                return;
        }
        switchFragment(R.id.layout_content, typeIndex);
    }
}
