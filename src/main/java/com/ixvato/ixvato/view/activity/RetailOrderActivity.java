/*
 * Shows retail orders in a tabbed pager whose tab titles and counts come from an order-status
 * request made in initListeners. When no adapter exists yet and needRefresh is false, a successful
 * response binds each status to the fragment at the same position, builds a TabPagerAdapter over
 * statusTexts and statusCounts, and wires it to the ViewPager and TabLayout; otherwise it only
 * refills those two lists and rebuilds the tab views. Reloads come from onActivityResult and from
 * an EventBus title-update event, and needRefresh is cleared after each response. The activity
 * registers with EventBus in initView and unregisters in onDestroy.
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
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.fragment.AllRetailOrderFragment;
import com.ixvato.ixvato.view.activity.fragment.RetailOrderFragment;
import com.ixvato.ixvato.view.activity.fragment.RetailOrderListFragment;
import com.ixvato.ixvato.view.activity.fragment.OrderListFragment;
import com.ixvato.ixvato.view.activity.fragment.RetailOrderFragment2;
import com.ixvato.ixvato.widget.custom.BadgeView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RetailOrderActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView titleText;
    private RelativeLayout backLayout;
    private View titleLine;


    /**
     * Tab text and count lists; these same list objects are handed to the adapter, so refreshes
     * clear and refill them instead of replacing them.
     */
    private List<String> statusTexts = new ArrayList<>();
    private List<Integer> statusCounts = new ArrayList<>();
    private List<BadgeView> badgeViews;
    /**
     * Value of the "type" extra, or -1 when absent; it is put into the arguments of every bound
     * fragment.
     */
    private int orderType;
    private String  orderName;
    // true when the pager already exists and only tab titles and counts are reloaded
    private boolean needRefresh = false;
    private ArrayList<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;

    /**
     * Fixes five pages in a set order; the status at index i of the first response is bound to the
     * fragment at index i, so this order must match the server's status order, and more than five
     * statuses would fail on fragments.get(i).
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new RetailOrderFragment2());
        fragments.add(new RetailOrderListFragment());
        fragments.add(new AllRetailOrderFragment());
        fragments.add(new RetailOrderFragment());
        fragments.add(new OrderListFragment());

    }

    /**
     * Creates one badge per page, only on the first call; the null check stops repeated calls from
     * adding duplicates.
     */
    private void initBadgeViews() {
        if (badgeViews == null) {
            badgeViews = new ArrayList<>();
            for (int i = 0; i < fragments.size(); i++) {
                BadgeView badge = new BadgeView(this);
                badge.setBadgeMargin(0, 0, 0, 0);
                badge.setTextSize(9);
                badgeViews.add(badge);
            }
        }
    }

    /**
     * Replaces every tab's custom view with a fresh one from the adapter. An old custom view is
     * detached from its parent first, because a View that still has a parent cannot be added to
     * another. The loop runs over fragments.size(), so the TabLayout must hold at least five tabs.
     */
    private void setupTabs() {
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(pagerAdapter.createTabView(i));
        }
        // Marks the selected tab's new view as selected so its selected styling shows right after
        // the rebuild.
        tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }


    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_exercise_course);
        titleText = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_arrow_back);
        titleLine = findViewById(R.id.view_base_title_line);

        titleLine.setVisibility(View.INVISIBLE);
        orderType = getIntent().getIntExtra("type",-1);
        orderName = getIntent().getStringExtra("orderName");
        // Concatenating with an empty string turns a missing "orderName" extra into the text
        // "null" instead of throwing.
        titleText.setText(""+orderName);
        initFragments();
        showLoading();

    }

    @Override
    protected  void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        backLayout.setOnClickListener(this);
    }

    public void showOrderStatuses(EdOrderStatuesInfo edOrderStatuesInfo) {
        // Refresh path: only the list contents change, and fragment arguments set on the first
        // build are kept.
        if (needRefresh || pagerAdapter != null) {
            statusTexts.clear();
            statusCounts.clear();
            for (int i = 0; i < edOrderStatuesInfo.getData().size(); i++) {
                statusTexts.add(edOrderStatuesInfo.getData().get(i).getText());
                statusCounts.add(edOrderStatuesInfo.getData().get(i).getCount());
            }
        } else {
            // First build: collect titles and counts and give fragment i its status code and the
            // order type as arguments before the adapter is created.
            for (int i = 0; i < edOrderStatuesInfo.getData().size(); i++) {
                statusTexts.add(edOrderStatuesInfo.getData().get(i).getText());
                statusCounts.add(edOrderStatuesInfo.getData().get(i).getCount());
                        Bundle bundle = new Bundle();
                        bundle.putString("status_code", edOrderStatuesInfo.getData().get(i).getStatus_code());
                        bundle.putInt("type",orderType);
                        fragments.get(i).setArguments(bundle);

            }
            pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments,  statusTexts, statusCounts);
            AppUtils.adjustTabMargins(tabLayout,0,0);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // A limit of 5 keeps all five pages alive alongside the current one, so switching tabs
            // does not recreate them.
            viewPager.setOffscreenPageLimit(5);
        }
        setupTabs();
        needRefresh = false;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Requests the status list off the main thread and delivers it on the main thread; onData
        // receives the response's string form whether its code is 0 or not.
        ApiClientB.getInstance(AppContext.context).create(ApiService.class).getOrderStatuses()
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<EdOrderStatuesInfo>() {
            @Override
            public void accept(EdOrderStatuesInfo edOrderStatuesInfo) {
                hideLoading();
                // Code 0 means success; any other code shows the server message and leaves the
                // tabs unchanged.
                if (edOrderStatuesInfo.getCode() == 0) {
                    showOrderStatuses(edOrderStatuesInfo);
                } else {
                    needRefresh = false;
                    onError2(edOrderStatuesInfo.getMessage());
                }
                onData(edOrderStatuesInfo.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // needRefresh is cleared on failure too, so a failed reload does not carry its
                // flag into the next one.
                needRefresh = false;
                hideLoading();
                handleError(throwable,RetailOrderActivity.this);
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
        // Any returning activity, whatever its request or result code, triggers a status reload
        // that only refreshes the existing tabs.
        needRefresh = true;
        initListeners(null);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updataOrderListTitle(EdUpdataOrderListTitleEvent edUpdataOrderListTitleEvent) {
        if (edUpdataOrderListTitleEvent == null) {
            return;
        }
        // The event decides whether the pager is only refreshed or built; a pager that already exists is always only refreshed.
        needRefresh = edUpdataOrderListTitleEvent.isExitUpdata;
        initListeners(null);
    }
}
