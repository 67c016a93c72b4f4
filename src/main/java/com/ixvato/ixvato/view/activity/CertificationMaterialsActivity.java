/*
 * Lists certification materials page by page, with pull to refresh and load more. page is the
 * shared state. initView sets it to 1, the refresh listener resets it and the load-more listener
 * advances it, and initListeners doubles as the fetch routine that requests that page. The
 * response goes to showMaterials, which replaces or extends materials and hands the list to the
 * adapter. Item taps read the same list to open CertificationMaterialsDetailActivity with the
 * item's id and title.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.CertificationMaterialsAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CertificateIndexInfo;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CertificationMaterialsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout noDataLayout;
    private RelativeLayout backLayout;
    private TextView titleView;
    private LinearLayoutManager layoutManager;
    private CertificationMaterialsAdapter adapter;
    /**
     * One-based number of the page last requested. The success and error handlers read it to
     * decide whether they are finishing a refresh or a load more.
     */
    private int page;
    private List<CertificateIndexInfo.DataBean.ListBean> materials = new ArrayList<>();
    private Disposable certificatesDisposable;

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.rlv_certification_materials);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        noDataLayout = (RelativeLayout) findViewById(R.id.tv_no_data);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("证照材料");
        page = 1;
        // Loading is shown before any request is made; the success and error handlers in
        // initListeners hide it.
        showLoading();
        layoutManager = new LinearLayoutManager(this);
        adapter = new CertificationMaterialsAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (adapter != null) {
            adapter.setListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // position indexes materials directly, so the adapter must show that list in
                    // the same order.
                    startActivity(new Intent(CertificationMaterialsActivity.this,CertificationMaterialsDetailActivity.class)
                            .putExtra("id",materials.get(position).getId())
                            .putExtra("title",materials.get(position).getTitle()));
                }
            });
        }
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes showMaterials replace the list instead
                // of appending to it.
                page = 1;
                initListeners(null);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initListeners(null);
            }
        });
        backLayout.setOnClickListener(this);
    }

    /**
     * Page 1 swaps in the server list, and later pages append to it. When page reaches or passes
     * all_page, it is clamped to all_page and a no-more-data toast is shown, but that page's items
     * are still appended. Example: with all_page 3, a load more from page 3 asks for page 4, which
     * is clamped back to 3, so the next load more asks for page 4 again.
     */
    public void showMaterials(CertificateIndexInfo certificateIndexInfo) {
        if (page == 1) {
            materials.clear();
            materials = certificateIndexInfo.getData().getList();
        } else {
            if (page >= certificateIndexInfo.getData().getAll_page()) {
                page = certificateIndexInfo.getData().getAll_page();
                AppUtils.showToastNow(AppContext.instance, "没有更多数据了");
            }

            materials.addAll(certificateIndexInfo.getData().getList());
        }
        // When the list is empty or null, the no-data layout replaces the refresh layout.
        if (materials != null && materials.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

        adapter.setData(materials);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        // Requests the current page; the value of page when the response arrives decides which
        // refresh indicator is finished.
        super.initListeners(savedInstanceState);
        certificatesDisposable = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
        .getCertificates(page)
        .compose(RxSchedulers.ioMainTransformer())
        .subscribe(
        new Consumer<CertificateIndexInfo>() {
            @Override
            public void accept(CertificateIndexInfo certificateIndexInfo) throws Exception {
                hideLoading();
                if (page == 1) {
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                if (certificateIndexInfo.getCode() == 0) {
                    showMaterials(certificateIndexInfo);
                } else {
                    // A non-zero code on a later page undoes the increment made in onLoadMore, so
                    // the same page is retried; page never drops below 1 here.
                    if (page > 1) {
                        page--;
                    }
                    onError2(certificateIndexInfo.getMessage());
                }
                onData(certificateIndexInfo.toString());
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    // Only a failed load more steps page back; a failed refresh stays on page 1.
                    page--;
                }
                handleError(throwable, CertificationMaterialsActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (certificatesDisposable != null) {
            // Cancels the latest request so that its callbacks do not touch views after
            // destruction.
            certificatesDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_materials_layout;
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
}
