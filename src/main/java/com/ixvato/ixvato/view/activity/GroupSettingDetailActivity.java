/*
 * Shows a group's details: its name from the intent, a member grid, the notice, and a per-group
 * notification switch stored in `UserPrefs`. `loadGroupInfo` fetches the members and notice and
 * finds the owner. It then trims the grid to 8 members plus two placeholder cells (add and edit)
 * for the owner, or to 10 members for others, and sets up a 5-column grid. Taps open the full
 * member list, `GroupAnnouncementActivity` or `SelectGroupListActivity`; `onActivityResult` either
 * finishes or reloads depending on what those screens return. `onDestroy` clears the
 * `NotificationSettings` listener and disposes the pending request.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GroupMemberAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.rongyun.NotificationSettings;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群信息详情
 */

public class GroupSettingDetailActivity extends BaseActivity {
    private String groupId;
    private String groupName;
    private TextView titleView, groupNameView, checkMemberView, announcementView;
    private RelativeLayout backLayout, announcementLayout;
    private RecyclerView memberRecycler;
    private GroupMemberAdapter memberAdapter;
    private SlideSwitch noticeSwitch;
    private String notice, noticeTime;
    /**
     * After loading, this holds the list shown in the grid: trimmed, and for the owner ending with
     * two placeholder beans.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> members = new ArrayList<>();
    /**
     * Every member except the owner, passed to the edit-members screen.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> otherMembers = new ArrayList<>();//除群主外的成员
    /**
     * Members at index 8 and later, removed from the owner's grid.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> overflowMembers = new ArrayList<>();//群主视角下不显示的成员
    /**
     * Members at index 10 and later, removed from a regular member's grid.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> hiddenMembers = new ArrayList<>();//群成员视角下不显示的成员
    private boolean isOwner = false;
    /**
     * Owner's user id from the response. It stays 0 until the first load succeeds, and `onClick`
     * compares it with the logged-in account.
     */
    private int groupUserId;
    private GetGroupUserInfo.DataBean.UserListBean groupOwner = null;
    private Disposable groupInfoDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting_detail;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_arrow_back);
        memberRecycler = findViewById(R.id.rlv_group_setting);
        groupNameView = findViewById(R.id.tv_group_name);
        checkMemberView = findViewById(R.id.tv_check_member);
        announcementLayout = findViewById(R.id.layout_group_announcement);
        noticeSwitch = findViewById(R.id.slide_setting_message_notice);
        announcementView = findViewById(R.id.tv_group_announcement_detail);
        titleView.setText("群聊信息");
        groupId = getIntent().getStringExtra("group_id");
        groupName = getIntent().getStringExtra("group_name");
        groupNameView.setText(groupName);

        //消息提醒开关状态
        boolean notifyGroup = (boolean) UserPrefs.getConfig(groupId, false);
        noticeSwitch.setInviteStatues(notifyGroup);
        loadGroupInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backLayout, checkMemberView, announcementLayout);
        NotificationSettings.setListener(new NotificationSettings.NotificationListener() {
            @Override
            public void onQuietHoursError(boolean into, final int tag) {

            }

            @Override
            public void onGroupNotifyError(final boolean into) {
                // When a notification change fails, the settings callback resets the switch to the
                // state it reports.
                noticeSwitch.setInviteStatues(into);
            }
        });

        //消息提醒开关切换时更新群消息通知设置
        noticeSwitch.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isCheck) {
                NotificationSettings.setGroupNotification(isCheck, groupId);
            }
        });
    }

    /**
     * 加载群信息
     */
    @SuppressLint("CheckResult")
    private void loadGroupInfo() {
        showLoading();
        ApiService mApiService = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        groupInfoDisposable = mApiService.getGroupUsers(groupId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetGroupUserInfo>() {
                    @Override
                    public void accept(GetGroupUserInfo groupInfo) {
                        hideLoading();
                        if (groupInfo.getCode() == 0) {
                            members.clear();
                            members = groupInfo.getData().getUser_list();
                            // Shows the full member count before the list is trimmed for display.
                            checkMemberView.setText("查看全部群成员(" + members.size() + ")");
                            notice = groupInfo.getData().getNotice();
                            noticeTime = groupInfo.getData().getNoticeTime();
                            if (TextUtils.isEmpty(notice)) {
                                announcementView.setVisibility(View.GONE);
                            } else {
                                announcementView.setVisibility(View.VISIBLE);
                            }
                            announcementView.setText(groupInfo.getData().getNotice());
                            for (int i = 0; i < members.size(); i++) {
                                groupUserId = groupInfo.getData().getGroup_user_id();
                                // On the owner's row, `otherMembers` is rebuilt as a copy of the
                                // list without index `i`.
                                if (members.get(i).getUser_id() == groupUserId) {
                                    groupOwner = members.get(i);
                                    otherMembers.clear();
                                    otherMembers.addAll(members);
                                    otherMembers.remove(i);
                                }

                                // Example with 12 members: indices 8–11 go to `overflowMembers`
                                // and indices 10–11 to `hiddenMembers`.
                                if (i > 7) {
                                    overflowMembers.add(members.get(i));//群主视角下超出显示范围的成员
                                }
                                if (i > 9) {
                                    hiddenMembers.add(members.get(i));
                                }
                            }
                            // The account id is parsed as an int to match the numeric owner id; a
                            // match makes this viewer the owner.
                            if (groupInfo.getData().getGroup_user_id() == Integer.parseInt(UserPrefs.getAccountId())) {//群主
                                isOwner = true;
                                // With 12 members, the owner sees 8 members plus 2 placeholders,
                                // which is 10 cells, or two full rows of 5. With 8 or fewer, all
                                // members are shown plus the placeholders.
                                if (members.size() > 8) {
                                    checkMemberView.setVisibility(View.VISIBLE);
                                    members.removeAll(overflowMembers);//群主只显示前8个成员
                                    members.add(new GetGroupUserInfo.DataBean.UserListBean("", "", 0));
                                    members.add(new GetGroupUserInfo.DataBean.UserListBean("", "", 0));
                                } else {
                                    members.add(new GetGroupUserInfo.DataBean.UserListBean("", "", 0));
                                    members.add(new GetGroupUserInfo.DataBean.UserListBean("", "", 0));
                                    checkMemberView.setVisibility(View.GONE);
                                }
                            } else {
                                isOwner = false;
                                // With more than 10 members a regular member sees the first 10 and
                                // the "view all" link.
                                if (members.size() > 10) {
                                    checkMemberView.setVisibility(View.VISIBLE);
                                    members.removeAll(hiddenMembers);//成员只显示前10个
                                } else {
                                    checkMemberView.setVisibility(View.GONE);
                                }
                            }
                            //群成员列表
                            memberRecycler.setLayoutManager(new GridLayoutManager(GroupSettingDetailActivity.this, 5, GridLayoutManager.VERTICAL, false) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            memberAdapter = new GroupMemberAdapter(GroupSettingDetailActivity.this, R.layout.rlv_group_setting_detail, members, isOwner);
                            memberRecycler.setAdapter(memberAdapter);
                            if (memberAdapter != null) {
                                if (isOwner) {
                                    memberAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, RecyclerView.ViewHolder position, int pos) {
                                            // The two placeholders sit at the end, so with 10
                                            // cells position 8 opens add (type 0, request 995) and
                                            // position 9 opens edit (type 1, request 996, with
                                            // `otherMembers`).
                                            if (pos == members.size() - 2) {//点击添加群成员
                                                startActivityForResult(new Intent(GroupSettingDetailActivity.this, SelectGroupListActivity.class).putExtra("type", 0)
                                                        .putExtra("mDatas", (Serializable) members)
                                                        .putExtra("groupId", groupId), 995);
                                            } else if (pos == members.size() - 1) {//点击编辑群成员
                                                startActivityForResult(new Intent(GroupSettingDetailActivity.this, SelectGroupListActivity.class).putExtra("type", 1)
                                                        .putExtra("mDatas", (Serializable) otherMembers)
                                                        .putExtra("groupId", groupId), 996);
                                            }
                                        }

                                        @Override
                                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder position, int pos) {
                                            return false;
                                        }
                                    });
                                }
                            }
                        } else {
                            onError2(groupInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, GroupSettingDetailActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_check_member:
                startActivity(new Intent(this, AllGroupMemberActivity.class).putExtra("group_id", groupId));
                break;
            case R.id.layout_group_announcement:
                // A non-owner may only open an existing notice, which is read-only for them
                // because `is_group` is false; with no notice they get a toast instead.
                if (groupUserId != Integer.parseInt(UserPrefs.getAccountId())) {
                    if (TextUtils.isEmpty(notice)) {
                        AppUtils.showToastNow(AppContext.context, "只有群主才能发公告哦！");
                        return;
                    }
                }
                // Request 200 marks the announcement screen for `onActivityResult`.
                startActivityForResult(new Intent(this, GroupAnnouncementActivity.class)
                        .putExtra("userListBean", groupOwner)
                        .putExtra("notice", notice)
                        .putExtra("notice_time", noticeTime)
                        .putExtra("is_group", isOwner)
                        .putExtra("groupId", groupId), 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A published notice (`RESULT_OK` from request 200) closes this screen.
        if (resultCode == RESULT_OK && requestCode == 200) {
            finish();
        } else if (resultCode == RESULT_OK || (requestCode == 200 && resultCode == 1011)) {
            loadGroupInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The settings listener refers to this activity's switch, so it is cleared when the
        // activity is destroyed.
        NotificationSettings.clearListener();
        if (groupInfoDisposable != null) {
            groupInfoDisposable.dispose();
        }
    }
}
