/*
 * Shows the certification test screen as a vertical list of books fetched once from the server.
 * initView builds the adapter over the bookList field. initListeners shows a loader, requests the
 * book list and refills that same list object in place, then tells the adapter the data changed.
 * The back arrow, wired in initData, closes the screen.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.AuthBookAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AuthBookInfo;
import com.ixvato.ixvato.databinding.ActivityCoachCertificationTestBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面描述：减脂师认证考试-Test页
 **/
public class CoachCertificationTestActivity extends BaseActivity<ActivityCoachCertificationTestBinding> {
    /**
     * Handed to the adapter in initView; the response callback refills this same object with clear
     * and addAll, so the adapter built on it can show the new rows.
     */
    private List<AuthBookInfo.DataBean>  bookList = new ArrayList<>();
    private AuthBookAdapter adapter;

    @Override
    protected void initView(ActivityCoachCertificationTestBinding activityCoachCertificationTestBinding, Bundle savedInstanceState) {
        activityCoachCertificationTestBinding.baseTitle.tvTitle.setText("减脂师认证");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        adapter = new AuthBookAdapter(this,R.layout.rlv_item_coach_certification_test,bookList);
        activityCoachCertificationTestBinding.rlvCoachTest.setLayoutManager(layoutManager);
        activityCoachCertificationTestBinding.rlvCoachTest.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getBinding().baseTitle.layoutArrowBack.setOnClickListener(this);
        // Item clicks do nothing, and returning false from the long-click leaves that event
        // unconsumed.
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        showLoading();
        ApiClientA.getService(getApplicationContext()).getAuthBook()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<AuthBookInfo>() {
                    @Override
                    public void accept(AuthBookInfo authBookInfo) {
                        // Code 0 is the success case; any other code shows the server message and
                        // leaves the current list as it was.
                        if (authBookInfo.getCode() == 0) {
                            bookList.clear();
                            bookList.addAll(authBookInfo.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            onError2(authBookInfo.getMessage());
                        }
                        // Runs after both success and a nonzero code, so the loader is hidden
                        // either way; a thrown error goes to handleError instead.
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, CoachCertificationTestActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_certification_test;
    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view given this activity as its click listener, in initData.
        if (view.getId() == R.id.layout_arrow_back){
            finish();
        }
    }
}
