/*
 * Shows every member of one group chat in a five-column grid. initView binds the views, reads the
 * "group_id" extra and then starts loadGroupMembers, so the id is set before the request is built.
 * The request runs on an I/O thread and delivers on the main thread. A response with code 0 builds
 * the grid; any other code, or a thrown error, goes to the base class's error handlers. The only
 * subscription is kept in membersDisposable so that onDestroy can cancel it.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GroupMemberAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AllGroupMemberActivity extends BaseActivity {
    private TextView titleView;
    private RelativeLayout backLayout;
    private RecyclerView recyclerView;
    private String groupId;
    /**
     * Replaced as a whole by the server's list on each successful load, and that same list object
     * is passed to the adapter.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> members = new ArrayList<>();
    private Disposable membersDisposable;

    /**
     * Loading is shown here and hidden on both the success path and the error path, so every
     * outcome clears it.
     */
    @SuppressLint("CheckResult")
    private void loadGroupMembers() {
        showLoading();
        membersDisposable = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getGroupUsers(groupId)
        .compose(RxSchedulers.ioMainTransformer())
        .subscribe(
        new Consumer<GetGroupUserInfo>() {
            @Override
            public void accept(GetGroupUserInfo getGroupUserInfo) throws Exception {
                hideLoading();
                // Code 0 means success; any other code shows the server message and leaves the
                // list unchanged.
                if (getGroupUserInfo.getCode() == 0) {
                    members.clear();
                    members = getGroupUserInfo.getData().getUser_list();
                    // The layout manager and a new adapter are set on every successful load, so a
                    // repeat call rebuilds the grid rather than updating it; 5 is the column
                    // count.
                    recyclerView.setLayoutManager(new GridLayoutManager(AllGroupMemberActivity.this,5
                    ,GridLayoutManager.VERTICAL,false));
                    recyclerView.setAdapter(new GroupMemberAdapter(AllGroupMemberActivity.this,R.layout.rlv_group_setting_detail,members));
                } else {
                    onError2(getGroupUserInfo.getMessage());
                }
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable, AllGroupMemberActivity.this);
                hideLoading();
            }
        });
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        recyclerView = (RecyclerView) findViewById(R.id.rlv_all_group_member);
        titleView.setText("群聊成员");
        groupId = getIntent().getStringExtra("group_id");
        loadGroupMembers();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_group_member;
    }

    @Override
    protected void onDestroy() {
        // Only a request that is still running is disposed, which stops its callbacks from
        // touching views after destruction. Loading is hidden here because the cancelled request
        // will not reach its own hideLoading call.
        if (membersDisposable != null && !membersDisposable.isDisposed()) {
            membersDisposable.dispose();
            hideLoading();
        }
        super.onDestroy();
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
