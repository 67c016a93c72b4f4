/*
 * Shows a use-guide tab and a feedback tab that share one container. initView creates both
 * fragments, adds each once under the tags "1" and "2", and opens the use-guide tab. Each tab
 * click updates the selected states and then calls hideFragment on that tab's fragment and
 * removeFragment on the other one.
 */
package com.ixvato.ixvato.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.ActivityFeedBackAndUseGuideBinding;
import com.ixvato.ixvato.view.activity.fragment.FeedbackFragment;
import com.ixvato.ixvato.view.activity.fragment.UseGuideFragment;

public class FeedbackAndUseGuideActivity extends BaseActivity<ActivityFeedBackAndUseGuideBinding> {
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(getBinding().lltUseGuide, getBinding().lltFeedBack, getBinding().layoutArrowBack);
    }

    @Override
    protected void initView(ActivityFeedBackAndUseGuideBinding binding, Bundle savedInstanceState) {
        // Must run before the isAdded checks, which would otherwise be called on null fields.
        initFragments();
        selectUseGuideTab();
        // The isAdded guards keep a fragment from being added to the container a second time.
        if (!useGuideFragment.isAdded()) {
            addFragment(R.id.flt_feedback_and_use_guide, useGuideFragment, "1");
        }
        if (!feedbackFragment.isAdded()) {
            addFragment(R.id.flt_feedback_and_use_guide, feedbackFragment, "2");
        }
        hideFragment(useGuideFragment);
        removeFragment(feedbackFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_feed_back_and_use_guide;
    }

    /**
     * Created once by initFragments and reused for every tab switch.
     */
    private UseGuideFragment useGuideFragment;
    private FeedbackFragment feedbackFragment;

    /**
     * Creates only the fragments that are still null, so calling it again keeps the existing
     * instances.
     */
    public void initFragments() {
        if (useGuideFragment == null) {
            useGuideFragment = new UseGuideFragment();
        }
        if (feedbackFragment == null) {
            feedbackFragment = new FeedbackFragment();
        }
    }

    /**
     * The two selectors always set opposite states, so exactly one tab appears selected.
     */
    private void selectUseGuideTab() {
        getBinding().lltUseGuide.setSelected(true);
        getBinding().lltFeedBack.setSelected(false);
    }

    private void selectFeedbackTab() {
        getBinding().lltUseGuide.setSelected(false);
        getBinding().lltFeedBack.setSelected(true);
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.llt_use_guide:
                selectUseGuideTab();
                hideFragment(useGuideFragment);
                removeFragment(feedbackFragment);
                break;
            case R.id.llt_feed_back:
                selectFeedbackTab();
                hideFragment(feedbackFragment);
                removeFragment(useGuideFragment);
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
