/*
 * Shows ticket orders in tabs, one page per order status returned by
 * ApiService.getTicketStatusList. The first successful response builds one
 * RetailOrderListFragment2 per status, wires them into the ViewPager and TabLayout through
 * TabPagerAdapter, and replaces each tab with a custom view. Later fetches come from
 * onActivityResult or an EdUpdataOrderListTitleEvent and set the refreshing flag first. With that
 * flag set, showOrderStatuses only refills titles and counts and rebuilds the tab views, keeping
 * the existing fragments.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.TabPagerAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdOrderStatuesInfo;
import com.ixvato.ixvato.bean.eventbus.EdUpdataOrderListTitleEvent;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.fragment.RetailOrderListFragment2;
import com.ixvato.ixvato.widget.custom.BadgeView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EdSignUpTrainingOrderListActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView titleView;
    private RelativeLayout backLayout;
    private View titleLine;
    /**
     * Refilled from the response data on every successful fetch, so index i always holds the text
     * of status i; counts follows the same indexing.
     */
    private List<String> titles = new ArrayList<>(); // 标题集合
    private List<Integer> counts = new ArrayList<>();
    private ArrayList<Fragment> fragments; // ViewPager适配的页面集合
    private TabPagerAdapter adapter;
    private List<BadgeView> badgeViews;
    private int orderType;
    /**
     * Set just before a re-fetch and reset to false after every response or error, so one refresh
     * request never leaks into the next fetch.
     */
    private boolean refreshing = false; // 是否需要刷新集合及显示样式

    /**
     * Rebuilds one tab view per fragment with adapter.createTabView, so it needs the adapter and
     * the tabs that the first-load path sets up.
     */
    private void refreshTabs() {
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab currentTab = tabLayout.getTabAt(i);
            View customView = currentTab.getCustomView();
            if (customView != null) {
                // Before the replacement is installed, the old custom view is detached from
                // whatever view group holds it.
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            View view = adapter.createTabView(i);
            currentTab.setCustomView(view);
        }
        // New tab views start unselected, so the selected tab's view is marked again; this is
        // skipped when no tab is selected.
        int selectedPosition = tabLayout.getSelectedTabPosition();
        if (selectedPosition >= 0) {
            tabLayout.getTabAt(selectedPosition).getCustomView().setSelected(true);
        }
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_exercise_course);
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleLine = findViewById(R.id.view_base_title_line);
        titleView.setText("订票订单");
        titleLine.setVisibility(View.INVISIBLE);
        // Falls back to -1 when the launching intent has no "type" extra.
        orderType = getIntent().getIntExtra("type", -1);
        fragments = new ArrayList<>();
        // The loading indicator stays up until the status request in initListeners hides it, on
        // either success or error.
        showLoading();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
    }

    /**
     * 显示选项卡内容
     */
    public void showOrderStatuses(EdOrderStatuesInfo orderStatuesInfo) {
        if (refreshing) {
            titles.clear();
            counts.clear();
            for (int i = 0; i < orderStatuesInfo.getData().size(); i++) {
                titles.add(orderStatuesInfo.getData().get(i).getText());
                counts.add(orderStatuesInfo.getData().get(i).getCount());
            }
            refreshTabs();
        } else {
            // First load only: tab margins of 25 on each side, then one fragment, title and count
            // per status.
            AppUtils.adjustTabMargins(tabLayout, 25.0F, 25.0F);
            for (int i = 0; i < orderStatuesInfo.getData().size(); i++) {
                fragments.add(new RetailOrderListFragment2());
                titles.add(orderStatuesInfo.getData().get(i).getText());
                counts.add(orderStatuesInfo.getData().get(i).getCount());
                // Each fragment gets its status's status_code as an argument, so the fragment at
                // index i lists the orders of tab i.
                Bundle bundle = new Bundle();
                bundle.putString("status_code", orderStatuesInfo.getData().get(i).getStatus_code());
                fragments.get(i).setArguments(bundle);
            }
            adapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles, counts);
            viewPager.setAdapter(adapter);
            // setupWithViewPager creates the tabs from the adapter, and refreshTabs then swaps in
            // the custom views.
            tabLayout.setupWithViewPager(viewPager);
            // A limit equal to the tab count keeps every page in memory, so switching tabs does
            // not recreate fragments.
            viewPager.setOffscreenPageLimit(titles.size());
            refreshTabs();
            tabLayout.setVisibility(View.VISIBLE);
        }
        refreshing = false;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getTicketStatusList()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdOrderStatuesInfo>() {
                    @Override
                    public void accept(EdOrderStatuesInfo orderStatesInfo) {

                        hideLoading();
                        // A code of 0 is taken as success; any other code shows the server message
                        // instead.
                        if (orderStatesInfo.getCode() == 0) {
                            showOrderStatuses(orderStatesInfo);
                        } else {
                            onError2(orderStatesInfo.getMessage());
                            refreshing = false;
                        }
                        // Runs for every successful response, whatever its code.
                        onData(orderStatesInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a network or parsing error the flag is also cleared, so a later
                        // first-load path is not mistaken for a refresh.
                        refreshing = false;
                        hideLoading();
                        handleError( throwable, EdSignUpTrainingOrderListActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_order_list_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its request or result code, triggers a refresh fetch.
        refreshing = true;
        initListeners(null);
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updataOrderListTitle(EdUpdataOrderListTitleEvent event) {
        if (event != null) {
            // Once tabs are loaded they are refreshed in place; before that the event's flag
            // decides between refreshing and the first-load path.
            refreshing = event.isExitUpdata || adapter != null;
            initListeners(null);
        }
    }
}
