/*
 * Loads the category list from getFindCategories and builds a four-page ViewPager that is linked
 * to a TabLayout. The first three pages take their titles and ids from categories 0 to 2. The
 * fourth page has a fixed title and receives no id. On an error code or a request failure, the
 * no-data layout is shown, and tapping it or the refresh button runs the load again. The page
 * fragments are created once and reused, while the title and page lists are rebuilt on every
 * successful load. The fragment is registered on EventBus while it is alive, reports its
 * visibility hint there, and jumps to the last page when it receives UtilToFindFoodInfo.
 */
package com.ixvato.ixvato.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.GetFindCatesInfo;
import com.ixvato.ixvato.bean.eventbus.FindIsVisibleInfo;
import com.ixvato.ixvato.bean.eventbus.UtilToFindFoodInfo;
import com.ixvato.ixvato.databinding.FindBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.fragment.ActivityFragment;
import com.ixvato.ixvato.view.activity.fragment.FoodBankFragment;
import com.ixvato.ixvato.view.activity.fragment.KnowledgeBaseFragment;
import com.ixvato.ixvato.view.activity.fragment.RecommendFindFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发现界面
 */

public class FindFragment extends BaseFragment<FindBinding> {
    private RecommendFindFragment recommendFragment;
    private ActivityFragment activityFragment;
    private KnowledgeBaseFragment knowledgeFragment;
    private FoodBankFragment foodBankFragment;
    /**
     * Read by position through FindPagerAdapter.getPageTitle, in step with pages, so both lists
     * must hold the same number of entries.
     */
    private List<String> categoryTitles = new ArrayList<>();
    /**
     * Filled only by initFragments, in page order. FindPagerAdapter reads it for getItem and
     * getCount.
     */
    private List<Fragment> pages = new ArrayList<>();
    /**
     * Null until the first successful load; bindCategories replaces a null list with an empty one,
     * so initFragments can call size().
     */
    private List<GetFindCatesInfo.DataBean> categories;


    /**
     * 创建tab
     */
    private View createTabView(int position) {
        // Inflated with a null parent, so the root's XML layout parameters are not applied;
        // position must be within categoryTitles, from 0 to 3.
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, null);
        TextView textView = convertView.findViewById(R.id.tab_item_textview);
        textView.setText(categoryTitles.get(position));
        return convertView;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_find,null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check allows initView to
        // run again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initListeners();

    }

    private void bindCategories(GetFindCatesInfo getFindCatesInfo) {
        //设置tabLayout左右间距
        AppUtils.adjustTabMargins(getBinding().tablayout, 15.0F, 15.0F);

        // With 2 categories, for example, the loop below gives the titles of categories 0 and 1,
        // then "", then the food-bank title.
        categories = getFindCatesInfo.getData();
        if (categories == null) {
            categories = new ArrayList<>();
        }
        // Titles are rebuilt on every load, one per category page (blank if its category is missing),
        // and the food-bank title always goes last. This gives 4 titles, one per page.
        categoryTitles.clear();
        for(int i = 0; i< 3; i++) {
            categoryTitles.add(i < categories.size() ? categories.get(i).getCategory_name() : "");
        }
        categoryTitles.add("食物库");

        // Must run after the titles are rebuilt and before the adapter is set, because the adapter
        // reads pages and categoryTitles.
        initFragments();
        getBinding().vpFind.setAdapter(new FindPagerAdapter(getChildFragmentManager()));
        // A limit equal to the page count, 4, keeps every page alive as the user swipes.
        getBinding().vpFind.setOffscreenPageLimit(pages.size());

        //滑动tab联动fragment 点击tab相应切换
        getBinding().vpFind.setCurrentItem(0);

        // Tab labels come from the adapter's getPageTitle, so categoryTitles must already be
        // filled.
        getBinding().tablayout.setupWithViewPager(getBinding().vpFind);
    }

    private void initListeners() {



    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        loadCategories();
    }

    @SuppressLint("CheckResult")
    private void loadCategories() {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).getFindCategories().compose(RxSchedulers.ioMainTransformer()).subscribe((getFindCatesInfo)->{
            // Called in both the success and error paths, so the refresh loading message always
            // closes.
            hideLoading();
            // Code 0 means success. Any other code shows the no-data layout and leaves the pages
            // from an earlier load in place.
            if (getFindCatesInfo.getCode() == 0) {
                getBinding().noDataLayout.setVisibility(View.GONE);
                bindCategories(getFindCatesInfo);
            } else {
                onError2(getFindCatesInfo.getMessage());

                getBinding().noDataLayout.setVisibility(View.VISIBLE);
            }

            // Reached for every response that arrives, whatever its code.
            onData(getFindCatesInfo.toString());

        },(throwable)->{
            // A failed request clears the loading state and shows the no-data layout, so the user
            // can tap to retry.
            handleError(throwable, FindFragment.this);
            hideLoading();

            getBinding().noDataLayout.setVisibility(View.VISIBLE);
        });


    }

    /**
     * 初始化fragment列表
     */
    public void initFragments() {
        // Cleared first so that a reload does not append a second set of four pages.
        pages.clear();

        if (recommendFragment == null) {
            recommendFragment = new RecommendFindFragment();
            recommendFragment.setArguments(new Bundle());
        }

        // Page i takes the id of category i. If a category is missing, that page keeps its old
        // arguments, at first an empty bundle (the page's own default id). The food-bank page
        // never gets an id.
        if(categories.size() >0) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", categories.get(0).getCategory_id());
            recommendFragment.setArguments(bundle);
        }


        if (activityFragment == null) {
            activityFragment = new ActivityFragment();
            activityFragment.setArguments(new Bundle());
        }

        if(categories.size() > 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", categories.get(1).getCategory_id());
            activityFragment.setArguments(bundle);
        }


        if (knowledgeFragment == null) {
            knowledgeFragment = new KnowledgeBaseFragment();
            knowledgeFragment.setArguments(new Bundle());
        }

        if(categories.size() > 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", categories.get(2).getCategory_id());
            knowledgeFragment.setArguments(bundle);
        }

        if (foodBankFragment == null) {
            // The food-bank page is created without arguments and is never given a category id.
            foodBankFragment = new FoodBankFragment();
        }

        // The order of these four adds fixes the page positions 0 to 3 that the titles and
        // utilToFindFoodInfo rely on.
        pages.add(recommendFragment);
        pages.add(activityFragment);
        pages.add(knowledgeFragment);
        pages.add(foodBankFragment);

    }


    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        // Both views send their taps to onClick, which handles their ids.
        setClickListeners(getBinding().noDataLayout, getBinding().btnRefresh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
            // A tap on either view starts a new load and shows a loading message until the
            // response or the error arrives.
            case R.id.rlt_no_data:
                showLoadingMessage("刷新中，请稍候...");
                loadCategories();
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts an event every time the hint is set, true when the fragment becomes visible and
        // false otherwise.
        if (getUserVisibleHint()) {
            EventBus.getDefault().post(new FindIsVisibleInfo(true));
        } else {
            EventBus.getDefault().post(new FindIsVisibleInfo(false));
        }
    }

    @Subscribe
    public void utilToFindFoodInfo(UtilToFindFoodInfo info) {
        if (info != null) {
            // Position 3 is the food-bank page, the last one added in initFragments; any non-null
            // event switches to it.
            getBinding().vpFind.setCurrentItem(3);
        }
    }

    /**
     * Serves pages and titles straight from the outer lists. A new adapter is created on each load
     * so that the pager picks up the rebuilt lists.
     */
    final class FindPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public FindPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryTitles.get(position);
        }
    }

}
