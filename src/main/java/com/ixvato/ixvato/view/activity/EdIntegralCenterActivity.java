/*
 * Shows the user's score total, today's score and a paged list of score log entries, filtered by a
 * type picked from a drop-down popup. initListeners is the one fetch routine: it requests the
 * current page and scoreType, and on success passes the result to showScoreLog, which replaces or
 * extends dataList and updates the empty view and load-more state. Pull-to-refresh sets page to 1,
 * load-more increments it, and each drop-down choice sets scoreType and resets page before
 * fetching again. Failed requests step page back. initData uses the adapter that initView creates,
 * so initView has to run first.
 */
package com.ixvato.ixvato.view.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdIntegralCenterAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdScoreLogInfo;
import com.ixvato.ixvato.databinding.ActivityEdIntegralCenterBinding;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.widget.popwindow.CustomPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 积分中心
 */

public class EdIntegralCenterActivity extends BaseActivity<ActivityEdIntegralCenterBinding> {

    /**
     * List handed to the adapter. On page 1 it becomes the server's own list object, and later
     * pages are appended to that same object.
     */
    List<EdScoreLogInfo.DataBeanX.DataBean> dataList = new ArrayList<>();
    private EdIntegralCenterAdapter adapter;
    /**
     * One-based page number of the latest request. The refresh listeners, the drop-down and both
     * response handlers all share it, and the handlers use it to choose between finishRefresh and
     * finishLoadMore.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Sent with every request. It stays 0 until the drop-down sets 1 for the income entry or 2 for
     * the spending entry.
     */
    private int scoreType = 0;

    /**
     * A null response is ignored, but info.getData() is read without a check, so it must be
     * present whenever info is.
     */
    private void showScoreLog(EdScoreLogInfo info){
        if (info == null){
            return;
        }
        //积分台账总数
        getBinding().tvIntegralSubsidiaryNumber.setText(""+info.getData().getMy_score());
        //今天收入积分
        getBinding().tvIntegralSubsidiaryNumberToday.setText(""+info.getData().getToday_score());

        // A page-1 response replaces the list outright. If the server sends no list, the null
        // check below substitutes an empty one.
        if (page == 1) {
            dataList = info.getData().getData();
        } else {
            if (info.getData().getData() != null) {
                dataList.addAll(info.getData().getData());
            }
            // When the request runs past the last page, page is clamped. For example, page 4 with
            // all_page 3 sets page back to 3 and shows the toast, so the next load-more asks for
            // page 4 again.
            if (page > info.getData().getAll_page()) {
                page = info.getData().getAll_page();
                AppUtils.showToastNow(AppContext.context, "没有更多数据了!");
            }
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        // An empty result shows the no-data text and disables the whole refresh layout. A
        // non-empty result enables it again.
        if (dataList.size() == 0) {
            getBinding().tvNoData.setVisibility(View.VISIBLE);
            getBinding().refreshLayout.setEnabled(false);
        } else {
            getBinding().tvNoData.setVisibility(View.GONE);
            getBinding().refreshLayout.setEnabled(true);
        }
        // Fewer than 5 entries turns load-more off. For example, a first page of 3 entries offers
        // no further paging.
        if (dataList.size() < 5) {
            getBinding().refreshLayout.setEnableLoadMore(false);
        } else {
            getBinding().refreshLayout.setEnableLoadMore(true);
        }
        adapter.setItems(dataList);
    }

    /**
     * Sets up a vertical list with the adapter and shows the loading indicator, which both
     * response handlers in initListeners hide.
     */
    private void initView() {
        getBinding().tvTitles.setText("积分中心");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().rlvIntegralSubsidiary.setLayoutManager(layoutManager);
        adapter = new EdIntegralCenterAdapter(this);
        getBinding().rlvIntegralSubsidiary.setAdapter(adapter);
        showLoading();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Clicks on these three views are routed to onClick.
        setClickListeners(getBinding().layoutArrowBack, getBinding().tvExchangeMallTop,getBinding().layoutDropDown);

        adapter.setOnItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {

            }
        });
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always returns to page 1 and keeps the current scoreType.
                page = 1;
                initListeners(null);
            }
        });
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request. Both handlers lower it again if the request
                // fails.
                page++;
                initListeners(null);
            }
        });
    }

    /**
     * Turns the view from 0 to degrees over 400 ms.
     */
    public void rotateIcon(View imageView, float degrees){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation",new float[] {0f, degrees});
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    public void rotateIconBack(View imageView,float fromDegrees){
        // Always ends at -360, whatever the start. With fromDegrees = -180 the icon turns a
        // further half turn, from -180 to -360.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", new float[] {fromDegrees, -360f});
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_integral_center_layout;
    }

    @Override
    protected void initView(ActivityEdIntegralCenterBinding binding, Bundle savedInstanceState) {
        // Sets the status bar icon style for this screen before the views are set up.
        StatusBarUtils.setStatusBarDarkIcons(false, activity);
        initView();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        // Refresh, load-more and both drop-down choices call this method with null to fetch page
        // and scoreType as they stand when the call is made.
        super.initListeners(savedInstanceState);
        ApiClientB.getInstance(AppContext.context).create(ApiService.class)
                .getScoreLog(page,scoreType)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdScoreLogInfo>() {
                    @Override
                    public void accept(EdScoreLogInfo info) {
                        // The page value picks which pull animation to close. On a non-zero code,
                        // the list is left as it is, page steps back but not below 1, and refresh
                        // and load-more are enabled again from the current list size.
                        hideLoading();
                        if (page == 1) {
                            getBinding().refreshLayout.finishRefresh(true);
                        } else {
                            getBinding().refreshLayout.finishLoadMore(true);
                        }
                        if (info.getCode() == 0) {
                            showScoreLog(info);
                        } else {
                            onError2(info.getMessage());
                            if (page > 1) {
                                page--;
                            }
                            if (dataList != null && dataList.size() < 5) {
                                getBinding().refreshLayout.setEnableLoadMore(false);
                            }
                            // Because && binds tighter than ||, this reads (non-null and empty) or
                            // null.
                            if (dataList != null && dataList.size() == 0 || dataList == null) {
                                getBinding().refreshLayout.setEnabled(false);
                            } else {
                                getBinding().refreshLayout.setEnabled(true);
                            }
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // On a network or parse failure, the same availability checks run on the
                        // unchanged list. A failed load-more also undoes its page increment, so a
                        // failed page 3 leaves page at 2.
                        hideLoading();
                        if (dataList != null && dataList.size() < 5) {
                            getBinding().refreshLayout.setEnableLoadMore(false);
                        }
                        if (dataList != null && dataList.size() == 0 || dataList == null) {
                            getBinding().refreshLayout.setEnabled(false);
                        } else {
                            getBinding().refreshLayout.setEnabled(true);
                        }
                        if (page == 1) {
                            getBinding().refreshLayout.finishRefresh(false);
                        } else {
                            getBinding().refreshLayout.finishLoadMore(false);
                            page--;
                        }
                        handleError(e, EdIntegralCenterActivity.this);
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_exchange_mall_top:
                startActivity(new Intent(EdIntegralCenterActivity.this,EdExchangeMallActivity.class));
                break;
            case R.id.layout_drop_down:
                // Turns the arrow 180 degrees and opens a 154 by 123 dp popup as a drop-down below
                // the arrow icon.
                rotateIcon(getBinding().ivDropDown,180f);
                CustomPopupWindow popupWindow =  new CustomPopupWindow.Builder(this)
                        .setLayout(R.layout.window_popup_ed_integral_center_layout)
                        .setWidth(AppUtils.dpToPx(this,154.0F))
                        .setHeight(AppUtils.dpToPx(this,123.0F))
                        .setFocusable(true)
                        .setTouchable(true)
                        .build().showAsDropDown(getBinding().ivDropDown, Gravity.CENTER, AppUtils.dpToPx(this,1.0F), AppUtils.dpToPx(this,0.0F));

                // Choosing income copies the popup's label into the drop-down text, sets scoreType
                // 1, restarts at page 1, closes the popup and fetches again with the loading
                // indicator shown.
                popupWindow.findViewById(R.id.layout_income).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBinding().tvDropDown.setText(((TextView) popupWindow.findViewById(R.id.tv_income)).getText().toString());
                        scoreType = 1;
                        page = 1;
                        popupWindow.dismiss();
                        rotateIconBack(getBinding().ivDropDown,-180f);
                        showLoading();
                        initListeners(null);
                    }
                });

         // Same as the income choice, but with the spending label and scoreType 2.
         popupWindow.findViewById(R.id.layout_spending).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 getBinding().tvDropDown.setText(((TextView) popupWindow.findViewById(R.id.tv_spending)).getText().toString());
                 scoreType = 2;
                 page = 1;
                 popupWindow.dismiss();
                 rotateIconBack(getBinding().ivDropDown,-180f);
                 showLoading();
                 initListeners(null);
             }
         });

         // Turns the arrow from -180 to -360 each time the popup is dismissed, whether by an entry
         // above or by a touch outside it.
         popupWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
             @Override
             public void onDismiss() {
                 rotateIconBack(getBinding().ivDropDown,-180f);
             }
         });

            default:
                break;
        }
    }

}
