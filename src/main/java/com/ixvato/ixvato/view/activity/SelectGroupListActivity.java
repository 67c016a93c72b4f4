/*
 * Lets the user pick people for a group chat, in a mode chosen by the intent's "type" extra. The
 * modes are: start a new group from contacts, add contacts to a group, remove passed-in members,
 * or mention one group member. initView picks the title and one of three adapters and, except in
 * removal mode, starts loadMembers. initData then wires item listeners that mirror each row's
 * select flag into selectedContacts or selectedMembers. The confirm button in onClick joins the
 * selected ids with commas and either calls removeMembers or addMembers, or opens
 * CreateGroupActivity. In mention mode, tapping a row mentions that member and closes the screen.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GroupUserAdapter;
import com.ixvato.ixvato.adapter.RemindGroupListAdapter;
import com.ixvato.ixvato.adapter.SelectGroupListAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.ContactListInfo;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录的群
 */
public class SelectGroupListActivity extends BaseActivity {
    private RelativeLayout backLayout;

    private RelativeLayout groupOkLayout;
    private RecyclerView recyclerView;

    /**
     * Adapter for removal mode only, built over passedMembers, so its positions index that list.
     */
    private GroupUserAdapter memberAdapter;

    /**
     * Adapter for the new-group and add-member modes; its positions index contactList.
     */
    private SelectGroupListAdapter contactAdapter;

    /**
     * Adapter for mention mode; the listener resolves its positions against filteredMembers.
     */
    private RemindGroupListAdapter remindAdapter;
    private EditText searchEdit;
    private TextView groupOkText;
    private FrameLayout searchLayout;
    /**
     * Group id from the intent, sent with the get, add and kick group requests.
     */
    private String groupId;


    /**
     * Replaced by the contacts response in loadMembers, so it must stay the same list the adapter
     * shows for position lookups to match rows.
     */
    private List<ContactListInfo.DataBean> contactList = new ArrayList<>();
    private List<ContactListInfo.DataBean> selectedContacts = new ArrayList<>();
    /**
     * Replaced, not filled, by the group-users response; it is the source the search filter copies
     * from.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> allMembers = new ArrayList<>();
    /**
     * Current search result in mention mode, rebuilt on each text change.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> filteredMembers = new ArrayList<>();

    private LinearLayout noDataLayout;
    private TextView titleView;
    //0 邀请群成员, -1 发起群聊, 1 删除群成员, 2 选择提醒的人
    private int selectType = -1;

    /**
     * Members passed in the "mData" extra. It is the data of the removal-mode adapter, and in add
     * mode it goes to the contacts adapter with the contact list. It can be null when the extra is
     * absent.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> passedMembers = new ArrayList<>();

    private List<GetGroupUserInfo.DataBean.UserListBean> selectedMembers = new ArrayList<>();


    private LinearLayoutManager layoutManager;

    @SuppressLint("CheckResult")
    private void removeMembers(String userIds) {
        showLoadingMessage("加载中...");
        ApiService api = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        api.kickGroupUsers(userIds, groupId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        hideLoading();
                        if (booleanResultInfo.getCode() == 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, SelectGroupListActivity.this);
                        hideLoading();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addMembers(String userIds) {
        showLoadingMessage("加载中...");
        ApiService api = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        api.addGroupUsers(userIds,groupId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        hideLoading();
                        if (booleanResultInfo.getCode() == 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, SelectGroupListActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        backLayout = findViewById(R.id.layout_arrow_back);
        groupOkLayout = findViewById(R.id.layout_group_ok);
        recyclerView = findViewById(R.id.rlv_select_group_list);
        noDataLayout = findViewById(R.id.layout_no_data);
        titleView = findViewById(R.id.tv_title);
        groupOkText = findViewById(R.id.tv_group_ok);
        searchEdit = findViewById(R.id.et_search_group_member);
        groupOkLayout.setVisibility(View.VISIBLE);
        searchLayout = findViewById(R.id.fl_search_food);

        // A missing extra falls back to -1, the new-group mode.
        selectType = getIntent().getIntExtra("type", -1);
        passedMembers = (List<GetGroupUserInfo.DataBean.UserListBean>) getIntent().getSerializableExtra("mDatas");
        groupId = getIntent().getStringExtra("groupId");

        if (selectType == 0) {
            titleView.setText("选择联系人");
        } else if (selectType == 1) {
            titleView.setText("删除成员");
        } else if (selectType == 2) {
            // Mention mode hides the confirm button because a tap on a row completes the choice,
            // and it shows the search box, which no other mode shows.
            groupOkLayout.setVisibility(View.GONE);
            titleView.setText("选择提醒的人");
            groupOkText.setText("通告");
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setText("发起群聊");
        }
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (selectType == 1) {
            // Visibility is only switched when there are members; with none, the layout's own
            // visibility is left as is.
            if (passedMembers != null && passedMembers.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
            memberAdapter = new GroupUserAdapter(this, passedMembers);
            recyclerView.setAdapter(memberAdapter);

        } else if (selectType == 2) {
            // The request starts before the adapter field is assigned; its callbacks read the
            // field only when they run.
            loadMembers();
            remindAdapter = new RemindGroupListAdapter(this);
            recyclerView.setAdapter(remindAdapter);

        } else {
            loadMembers();
            contactAdapter = new SelectGroupListAdapter(this);
            recyclerView.setAdapter(contactAdapter);
        }

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both clicks go to this activity's onClick.
        backLayout.setOnClickListener(this);
        groupOkLayout.setOnClickListener(this);


        if (contactAdapter != null) {

            // The list follows the row's isSelect flag as read when the callback fires: a selected
            // row is added, an unselected one is removed if present. For example, tapping contact
            // 3 twice adds it and then removes it again.
            contactAdapter.setListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    LogHelper.logErrorFormat("选中的item=",position);
                    LogHelper.logErrorFormat("选中的item名字=",contactList.get(position).getName());

                    if (contactList.get(position).isSelect()) {
                        selectedContacts.add(contactList.get(position));
                    } else {
                        if (selectedContacts.contains(contactList.get(position))) {
                            selectedContacts.remove(contactList.get(position));
                        }
                    }
                    contactAdapter.notifyItemChanged(position);
                }
            });
        }


        if (memberAdapter != null) {
            memberAdapter.setListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    if (passedMembers.get(position).isSelect()) {
                        selectedMembers.add(passedMembers.get(position));
                    } else {
                        if (selectedMembers.contains(passedMembers.get(position))) {
                            selectedMembers.remove(passedMembers.get(position));
                        }
                    }
                    memberAdapter.notifyItemChanged(position);
                }
            });
        }

        if (remindAdapter != null) {
            remindAdapter.setListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Entries whose user_id equals the logged-in account id are dropped from
                    // filteredMembers first, so the tapped position is looked up in the list
                    // without the current user.
                    for (int i = 0; i < filteredMembers.size(); i++) {
                        if (filteredMembers.get(i).getUser_id() == Integer.valueOf(UserPrefs.getAccountId()).intValue()) {
                            filteredMembers.remove(i);
                        }
                    }
                    GetGroupUserInfo.DataBean.UserListBean userListBean = filteredMembers.get(position);
                    // The chosen member becomes an RongCloud UserInfo (id as a string, nick name,
                    // head url) that is handed to the mention manager before the screen closes.
                    UserInfo userInfo = new UserInfo(String.valueOf(userListBean.getUser_id()), userListBean.getNick_name(), Uri.parse(userListBean.getHead_url()));
                    RongMentionManager.getInstance().mentionMember(userInfo);
                    finish();

                }
            });
        }

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty query restores every member. Otherwise only members whose nick name
                // contains the text are copied as new beans with nick, head url and id. For
                // example, "an" keeps "Dan" and drops "Bo".
                filteredMembers.clear();
                if (!TextUtils.isEmpty(charSequence)) {
                    for (int cnt = 0; cnt < allMembers.size(); cnt++) {
                        if (allMembers.get(cnt).getNick_name().contains(charSequence)) {
                            filteredMembers.add(new GetGroupUserInfo.DataBean.UserListBean(allMembers.get(cnt).getNick_name(), allMembers.get(cnt).getHead_url(), allMembers.get(cnt).getUser_id()));
                        }
                    }
                } else {
                    filteredMembers.addAll(allMembers);
                }

                remindAdapter.setUsers(filteredMembers);
                remindAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_select_group_list;
    }


    //加载群成员或联系人列表
    @SuppressLint("CheckResult")
    public void loadMembers() {
        // Mention mode loads the group's users by groupId; all other modes load the contacts of
        // the logged-in account.
        showLoadingMessage("加载中...");

        if (selectType == 2) {
            ApiService api = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
            api.getGroupUsers(groupId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<GetGroupUserInfo>() {
                               @Override
                               public void accept(GetGroupUserInfo getGroupUserInfo) {
                                   hideLoading();
                                   if (getGroupUserInfo.getCode() == 0) {
                                       allMembers.clear();
                                       filteredMembers.clear();
                                       // Both lists hold the same entries after this, which keeps
                                       // the positions the adapter shows in line with
                                       // filteredMembers until the first search.
                                       allMembers = getGroupUserInfo.getData().getUser_list();
                                       filteredMembers.addAll(allMembers);
                                       getGroupUserInfo.getData().getGroup_user_id();
                                       Integer.valueOf(UserPrefs.getAccountId()).intValue();

                                       // Hidden again here so mention mode never shows a confirm
                                       // button.
                                       groupOkLayout.setVisibility(View.GONE);
                                       // Only an empty list shows the no-data view; a null list
                                       // falls through to the else branch.
                                       if (getGroupUserInfo.getData().getUser_list() != null && getGroupUserInfo.getData().getUser_list().size() == 0) {
                                           noDataLayout.setVisibility(View.VISIBLE);
                                           recyclerView.setVisibility(View.GONE);
                                       } else {
                                           noDataLayout.setVisibility(View.GONE);
                                           recyclerView.setVisibility(View.VISIBLE);

                                           remindAdapter.setUsers(allMembers);
                                       }
                                   } else {
                                       // A non-zero code shows the no-data view and the server
                                       // message.
                                       noDataLayout.setVisibility(View.VISIBLE);
                                       recyclerView.setVisibility(View.GONE);
                                       onError2(getGroupUserInfo.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   noDataLayout.setVisibility(View.VISIBLE);
                                   recyclerView.setVisibility(View.GONE);
                                   handleError(throwable, SelectGroupListActivity.this);
                                   hideLoading();
                               }
                           }
                    );
        } else {
            ApiService api = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
            api.getCoachContacts(UserPrefs.getAccountId())
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<ContactListInfo>() {
                               @Override
                               public void accept(ContactListInfo contactListInfo) {
                                   hideLoading();

                                   // The response code is not checked here; whatever data arrives
                                   // replaces contactList.
                                   contactList = contactListInfo.getData();
                                   if (contactList != null && contactList.size() == 0) {
                                       noDataLayout.setVisibility(View.VISIBLE);
                                       recyclerView.setVisibility(View.GONE);
                                   } else {
                                       noDataLayout.setVisibility(View.GONE);
                                       recyclerView.setVisibility(View.VISIBLE);
                                       contactList = contactListInfo.getData();

                                       // New-group mode shows plain contacts; add mode also hands
                                       // the adapter the members passed in.
                                       if (selectType == -1) {
                                           contactAdapter.setContacts(contactList);
                                       } else {
                                           contactAdapter.setContactsWithUsers(contactList, passedMembers);
                                       }

                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   noDataLayout.setVisibility(View.VISIBLE);
                                   recyclerView.setVisibility(View.GONE);
                                   handleError(throwable, SelectGroupListActivity.this);
                                   hideLoading();
                               }
                           }
                    );
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from request 102 (CreateGroupActivity, started below) or from request 200
        // closes this screen as well.
        if ((resultCode == RESULT_OK && requestCode == 200) || (resultCode == RESULT_OK && requestCode == 102)) {
            finish();
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // BaseActivity's handling runs before this screen's own cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back: {
                finish();
            }
            break;
            case R.id.layout_group_ok: {
                if (selectType == 1) {
                    if (selectedMembers.size() > 0) {
                        // The ids are joined with a trailing comma that is cut off afterwards. For
                        // example, ids 5 and 8 give "5,8," and then "5,8". The size check keeps
                        // the string non-empty before the cut.
                        String selectUserId = "";
                        for (int i = 0; i < selectedMembers.size(); i++) {
                            selectUserId = selectUserId + selectedMembers.get(i).getUser_id() + ",";
                        }
                        selectUserId = selectUserId.substring(0, selectUserId.length() - 1);

                        removeMembers(selectUserId);
                    }
                } else if (selectType == 2) {
                } else {
                    if (selectedContacts.size() > 0) {
                        String selectUserId = "";
                        for (int i = 0; i < selectedContacts.size(); i++) {
                            selectUserId = selectUserId + selectedContacts.get(i).getUser_id() + ",";
                        }
                        LogHelper.logErrorFormat("selectUserId = ", selectUserId);
                        //去掉最后的逗号
                        selectUserId = selectUserId.substring(0, selectUserId.length() - 1);
                        LogHelper.logErrorFormat("selectUserId = ", selectUserId);


                        // Add mode calls the API directly; new-group mode passes the ids as
                        // "userid" and waits for request 102 in onActivityResult.
                        if (selectType == 0) {
                            addMembers(selectUserId);
                        } else {
                            Intent intent = new Intent(this, CreateGroupActivity.class);
                            intent.putExtra("userid", selectUserId);
                            startActivityForResult(intent, 102);
                        }
                    } else {
                        // Only the contact modes warn on an empty selection; removal mode does
                        // nothing.
                        AppUtils.showToastNow(AppContext.context, "请选择好友!");
                    }
                }
            }
            break;
            default:
                break;
        }
    }
}
