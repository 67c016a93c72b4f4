/*
 * Hosts a chat conversation whose target, title and type come from the launching intent's data
 * URI, and wires a title bar and a group-settings link around it. initView puts the logged-in
 * user's profile into the chat SDK cache. For group chats it then refreshes group info and members
 * and registers a listener; for private chats it decides at once. In both cases an
 * AddOrRemovePluginEvent tells subscribers whether to show an extra plugin. loadUserInfo and
 * loadGroupInfo fetch a profile or group from the server and push it into the SDK caches, and
 * onDestroy clears the refresher listener.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.GetGroupInfo;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.eventbus.AddOrRemovePluginEvent;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.rongyun.RongInfoRefresher;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {

    private TextView titleText, groupSettingText;
    private RelativeLayout backLayout;

    private String targetId;
    private String title;
    private Conversation.ConversationType conversationType;

    @SuppressLint("CheckResult")
    private void loadUserInfo(String userId) {
        ApiService apiService = ApiClientA.getService(getApplicationContext());

        apiService.getUserInfo(userId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<LoginInfo2>() {
            @Override
            public void accept(LoginInfo2 loginInfo2) throws Exception {
                // The server profile is mapped to the SDK UserInfo with its numeric id turned into
                // a string, the form the SDK cache is keyed by elsewhere in this activity.
                UserInfo userInfo = new UserInfo(
                        String.valueOf(loginInfo2.getData().getId())
                        , loginInfo2.getData().getNick_name()
                        , Uri.parse(loginInfo2.getData().getHead_url()));

                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable, ConversationActivity.this);
            }
        });
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // Done before the intent is read, so the own entry is cached whatever the conversation
        // type turns out to be.
        UserInfo userInfo = new UserInfo(UserPrefs.getAccountId(), UserPrefs.getNickName(), Uri.parse(UserPrefs.getHeadUrl()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);

        titleText = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        groupSettingText = (TextView) findViewById(R.id.tv_group_setting);

        // The intent must carry a data URI; targetId is used as given, and title may be absent.
        targetId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");
        // The last path segment names the type, e.g. a URI ending in /private becomes "PRIVATE"
        // and maps to PRIVATE; Locale.US keeps the upper-casing independent of the device
        // language, and an unknown segment makes valueOf throw IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.US));

        // Conversation types other than GROUP and PRIVATE post no plugin event and leave the
        // settings link as the layout defines it.
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            groupSettingText.setVisibility(View.VISIBLE);

            // 刷新群信息
            RongInfoRefresher.refreshGroupInfo(targetId,this);

            // 刷新群群员
            RongInfoRefresher.refreshGroupMembers(targetId,this);

            // 类型为 3 或 5 且回调的用户 id 是自己时，才显示插件
            RongInfoRefresher.setRefreshListener(new RongInfoRefresher.RefreshListener() {
                @Override
                public void onGroupUserIdReceived(int userId) {
                    // The id arrives as an int and is compared as a string, e.g. account "42" with
                    // callback 42 gives "42" equals "42" and posts true.
                    if (TextUtils.equals("3", UserPrefs.getType()) || TextUtils.equals("5", UserPrefs.getType())){
                        if (TextUtils.equals(UserPrefs.getAccountId(),String.valueOf(userId))){
                            EventBus.getDefault().post(new AddOrRemovePluginEvent(true));
                        }else{
                            EventBus.getDefault().post(new AddOrRemovePluginEvent(false));
                        }
                    }else{
                        EventBus.getDefault().post(new AddOrRemovePluginEvent(false));
                    }
                }
            });
            
        }else if (conversationType.equals(Conversation.ConversationType.PRIVATE)){
            // 类型为 3 或 5 时，只有对方不是自己的 coachId 才显示插件
            if (TextUtils.equals("3", UserPrefs.getType()) || TextUtils.equals("5", UserPrefs.getType())){
                // With no coach set, empty or "0", every private chat shows the plugin; otherwise
                // only the chat with that coach hides it, e.g. coachId "17" with targetId "17"
                // posts false.
                if (TextUtils.isEmpty(UserPrefs.getCoachId()) || TextUtils.equals("0",UserPrefs.getCoachId())){
                    EventBus.getDefault().post(new AddOrRemovePluginEvent(true));
                }else{
                    if (TextUtils.equals(targetId,UserPrefs.getCoachId())){
                        EventBus.getDefault().post(new AddOrRemovePluginEvent(false));
                    }else{
                        EventBus.getDefault().post(new AddOrRemovePluginEvent(true));
                    }
                }
            }else{
                EventBus.getDefault().post(new AddOrRemovePluginEvent(false));
            }
            groupSettingText.setVisibility(View.GONE);
            // 刷新单聊信息
            RongInfoRefresher.refreshUserInfo(targetId,this);
        }

        // An empty or missing title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title from the URI is passed on as the group name.
        groupSettingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 群聊设置
                ConversationActivity.this.startActivity(new Intent(ConversationActivity.this, GroupSettingDetailActivity.class).putExtra("group_id", targetId).putExtra("group_name", title));
            }
        });

    }

    @SuppressLint("CheckResult")
    public void loadGroupInfo(String groupId) {

        ApiService apiService = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);

        apiService.getGroupInfo(groupId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<GetGroupInfo>() {
            @Override
            public void accept(GetGroupInfo getGroupInfo) throws Exception {
                // Loading is hidden on both success and error; only error_code 0 updates the SDK
                // group cache, and other codes change nothing.
                hideLoading();
                if (getGroupInfo.getError_code() == 0) {
                    Group group = new Group(String.valueOf(getGroupInfo.getData().getGroup_id()), getGroupInfo.getData().getGroup_name(), Uri.parse(getGroupInfo.getData().getHead_url()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable, ConversationActivity.this);
                hideLoading();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener registered for group chats in initView; the call is made for every
        // conversation type.
        RongInfoRefresher.clearRefreshListener();
    }
}
