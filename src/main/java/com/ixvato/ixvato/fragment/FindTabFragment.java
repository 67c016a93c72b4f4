/*
 * Switches between four child fragments inside R.id.fragment_find by showing one and hiding the
 * rest, instead of using a pager. Each tab tap first restyles the four tab headers, then adds the
 * chosen fragment on its first use with the tag "1" to "4", shows it and hides the other three.
 * The fragment instances are created once in initFragments and kept in fields, so their state
 * survives tab switches. initView starts on the recommend fragment. The fragment is registered on
 * EventBus from initView until onDestroy.
 */
package com.ixvato.ixvato.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.databinding.FindNewBinding;
import com.ixvato.ixvato.view.activity.fragment.ActivityFragment;
import com.ixvato.ixvato.view.activity.fragment.FoodBankFragment;
import com.ixvato.ixvato.view.activity.fragment.KnowledgeBaseFragment;
import com.ixvato.ixvato.view.activity.fragment.RecommendFindFragment;

import org.greenrobot.eventbus.EventBus;

public class FindTabFragment extends BaseFragment<FindNewBinding> {
    private RecommendFindFragment recommendFragment;
    private ActivityFragment activityFragment;
    private KnowledgeBaseFragment knowledgeFragment;
    private FoodBankFragment foodBankFragment;

    /**
     * 推荐
     */
    private void selectRecommendTab() {
        getBinding().tvRecommend.setTextColor(getResources().getColor(R.color.visitor_bg));
        getBinding().viewRecommend.setVisibility(View.VISIBLE);

        getBinding().tvActivity.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewActivity.setVisibility(View.INVISIBLE);

        getBinding().tvKnowledgeBase.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewKnowledgeBase.setVisibility(View.INVISIBLE);

        getBinding().tvFoodBank.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewFoodBank.setVisibility(View.INVISIBLE);
    }

    /**
     * 活动
     */
    private void selectActivityTab() {
        getBinding().tvRecommend.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewRecommend.setVisibility(View.INVISIBLE);

        getBinding().tvActivity.setTextColor(getResources().getColor(R.color.visitor_bg));
        getBinding().viewActivity.setVisibility(View.VISIBLE);

        getBinding().tvKnowledgeBase.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewKnowledgeBase.setVisibility(View.INVISIBLE);

        getBinding().tvFoodBank.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewFoodBank.setVisibility(View.INVISIBLE);
    }

    /**
     * 知识库
     */
    private void selectKnowledgeTab() {
        getBinding().tvKnowledgeBase.setTextColor(getResources().getColor(R.color.visitor_bg));
        getBinding().viewKnowledgeBase.setVisibility(View.VISIBLE);

        getBinding().tvRecommend.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewRecommend.setVisibility(View.INVISIBLE);

        getBinding().tvActivity.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewActivity.setVisibility(View.INVISIBLE);

        getBinding().tvFoodBank.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewFoodBank.setVisibility(View.INVISIBLE);
    }

    /**
     * 食物库
     */
    private void selectFoodBankTab() {
        getBinding().tvRecommend.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewRecommend.setVisibility(View.INVISIBLE);

        getBinding().tvActivity.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewActivity.setVisibility(View.INVISIBLE);

        getBinding().tvKnowledgeBase.setTextColor(getResources().getColor(R.color.color_92));
        getBinding().viewKnowledgeBase.setVisibility(View.INVISIBLE);

        getBinding().tvFoodBank.setTextColor(getResources().getColor(R.color.visitor_bg));
        getBinding().viewFoodBank.setVisibility(View.VISIBLE);
    }




    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_find_new,null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before the isAdded check below, because the fields are null until initFragments
        // creates them.
        initFragments();

        //开始在“推荐”页面
        if (!recommendFragment.isAdded()) {
            addFragmentWithTag(R.id.fragment_find, recommendFragment, "1");
        } else {
            //从其他页面返回“推荐”页面
            showFragment(recommendFragment);
            hideFragment(activityFragment);
            hideFragment(knowledgeFragment);
            hideFragment(foodBankFragment);
        }

    }

    /**
     * 初始化FragmentList
     */
    public void initFragments() {
        // Each fragment is created only when its field is null, so calling this again keeps the
        // existing instances and their state.
        if (recommendFragment == null) {
            recommendFragment = new RecommendFindFragment();
        }

        if (activityFragment == null) {
            activityFragment = new ActivityFragment();
        }

        if (knowledgeFragment == null) {
            knowledgeFragment = new KnowledgeBaseFragment();
        }

        if (foodBankFragment == null) {
            foodBankFragment = new FoodBankFragment();
        }
    }


    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        // Routes taps on the four tab areas to onClick.
        setClickListeners(getBinding().rltRecommend, getBinding().rltActivity, getBinding().rltKnowledgeBase, getBinding().rltFoodBank);
    }

    @Override
    public void onClick(@NonNull View v) {
        BaseFragment addFragmentTab;
        BaseFragment hideTab1;
        BaseFragment hideTab2;
        BaseFragment hideTab3;
        String addFragmentTabTag;
        // Each case picks the target fragment, its tag and the three fragments to hide, so every
        // tab always leaves exactly one fragment shown.
        switch (v.getId()) {
            case R.id.rlt_recommend:
                selectRecommendTab();
                addFragmentTab = recommendFragment;
                addFragmentTabTag = "1";
                hideTab1 = activityFragment;
                hideTab2 = knowledgeFragment;
                hideTab3 = foodBankFragment;
                break;
            case R.id.rlt_activity:
                selectActivityTab();
                addFragmentTab = activityFragment;
                addFragmentTabTag = "2";
                hideTab1 = recommendFragment;
                hideTab2 = knowledgeFragment;
                hideTab3 = foodBankFragment;
                break;

            case R.id.rlt_knowledge_base:
                selectKnowledgeTab();
                addFragmentTab = knowledgeFragment;
                addFragmentTabTag = "3";
                hideTab1 = activityFragment;
                hideTab2 = recommendFragment;
                hideTab3 = foodBankFragment;
                break;

            case R.id.rlt_food_bank:
                selectFoodBankTab();
                addFragmentTab = foodBankFragment;
                addFragmentTabTag = "4";
                hideTab1 = activityFragment;
                hideTab2 = knowledgeFragment;
                hideTab3 = recommendFragment;
                break;

            default:
                // Returning here for any other id means the code below only runs after every local
                // has been assigned.
                return;
        }

        // The first tap on a tab adds its fragment under that tab's tag; later taps only change
        // visibility, since adding again would throw.
        if(!addFragmentTab.isAdded()) {
            addFragmentWithTag(R.id.fragment_find, addFragmentTab, addFragmentTabTag);
        }

        // Shows the target before hiding the other three.
        showFragment(addFragmentTab);
        hideFragment(hideTab1);
        hideFragment(hideTab2);
        hideFragment(hideTab3);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
