/*
 * Lets the current user send their own coach profile as a contact card into a chat from a small
 * dialog-styled screen. onCreate sets up the window and layout, initViews binds the text views,
 * and initData reads the target conversation from the intent, fills sex and age from the locally
 * stored user and starts loadCoachInfo. The coach request fills the name, head URL, people, fat,
 * grade and description fields. The send button packs those fields into a ContactMessage. A
 * successful send closes the screen, a failed one leaves it open with a toast, and cancel just
 * closes it.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetCoachInfo;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.rongyun.ContactMessage;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongBaseNoActionbarActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ContactDetailActivity extends RongBaseNoActionbarActivity{
    private TextView targetName,sex,age,helpPeopleNumber,helpReducedFatNumber,send,cancel;
    /**
     * Card fields start as empty strings, so a card sent before the coach response arrives carries
     * empty values rather than nulls; sexs and ages are only filled in the private-chat branch, so
     * a card sent from a group chat carries them empty.
     */
    private String targetId, name = "", headUrl = "", people = "", fat = "", grade = "", desc = "",sexs="",ages="";
    private Conversation.ConversationType conversationType;
    private UserInfo userInfo;
    private Group group;
    private UserInfo2 user;
    private GetCoachInfo coachInfo;

    private void initViews() {
        targetName = (TextView) findViewById(R.id.target_name);
        sex = (TextView) findViewById(R.id.tv_sex);
        age = (TextView) findViewById(R.id.tv_age);
        helpPeopleNumber = (TextView) findViewById(R.id.tv_help_people_number);
        helpReducedFatNumber = (TextView) findViewById(R.id.tv_help_reduced_fat_number);
        send = (TextView) findViewById(R.id.send);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.requestFocus();
        // Touching outside the dialog-styled window does not dismiss it; only cancel, a successful
        // send or a failed coach load close the screen.
        setFinishOnTouchOutside(false);
    }


    private void initData() {
        targetId = getIntent().getStringExtra("targetId");
        // The intent must carry this extra: the switch below throws a NullPointerException on a
        // null enum.
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        userInfo = getIntent().getParcelableExtra("contact");

        user = new UserDao(this).findBySubId(UserPrefs.getSubId());
        // Started before the branches so the request runs while local data is filled in; a code 0
        // response later writes the coach name into targetName, replacing what showUserName set.
        loadCoachInfo();
        switch (conversationType) {
            case PRIVATE:
                // In a private chat the contact extra is replaced by the current account's cached
                // user info, so the name shown first is the sender's own.
                userInfo = RongUserInfoManager.getInstance().getUserInfo(UserPrefs.getAccountId());
                if(user!=null){
                    sexs=user.getSex();
                    ages=user.getAge();
                    // Sex code "2" shows 女 and any other value, including null, shows 男; with no
                    // stored user the screen falls back to 女 and 0岁.
                    if (TextUtils.equals("2",user.getSex())){
                        sex.setText("女");
                    }else{
                        sex.setText("男");
                    }
                    age.setText(user.getAge()+"岁");
                }
                else{
                    sex.setText("女");
                    age.setText("0岁");
                }


                showUserName(userInfo);
                break;

            case GROUP:
                group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
                break;
        }


        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userinfo = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId());
                // This local name is the sender's display name from the chat SDK cache, or empty
                // when it is not cached; it shadows the field, which is why the coach name and the
                // other card fields are read through ContactDetailActivity.this.
                String name = userinfo == null ? "": userinfo.getName();
                ContactMessage contactMessage = ContactMessage.obtain(UserPrefs.getAccountId(),ContactDetailActivity.this.name,ContactDetailActivity.this.headUrl,RongIMClient.getInstance().getCurrentUserId(),name,"",
                        ContactDetailActivity.this.people,ContactDetailActivity.this.fat,ContactDetailActivity.this.grade,ContactDetailActivity.this.desc,sexs,ages);

                String content=String.format("[名片]",name,contactMessage.getNick_name());
                // The card goes to targetId in the conversation type received from the intent, and
                // the callback closes the screen only on success.
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, contactMessage), content, "[名片]", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        finish();

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // On failure the screen stays open, so the user can send again or cancel.
                        AppUtils.showToastNow(AppContext.context, "名片发送失败！");
                    }
                });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @SuppressLint("CheckResult")
    public void loadCoachInfo() {
        ApiService apiService = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);

        // The account id must parse as a decimal integer, otherwise Integer.valueOf throws before
        // any request is made.
        apiService.getCoachInfo(Integer.valueOf(UserPrefs.getAccountId())).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<GetCoachInfo>() {
            @Override
            public void accept(GetCoachInfo response) throws Exception {
                // Only code 0 copies the coach data into the card fields and views; any other code
                // shows a toast and closes the screen.
                if (response.getCode() == 0) {
                    coachInfo = response;
                    name = coachInfo.getData().getName();
                    headUrl = coachInfo.getData().getHead_url();
                    people = coachInfo.getData().getPeople();
                    fat = coachInfo.getData().getFat();
                    grade = coachInfo.getData().getGrade();
                    desc = coachInfo.getData().getDesc();

                    targetName.setText(coachInfo.getData().getName());
                    helpPeopleNumber.setText(coachInfo.getData().getPeople() + "人");
                    helpReducedFatNumber.setText(coachInfo.getData().getFat() + "kg");
                } else {
                    AppUtils.showToastNow(AppContext.context, "获取个人信息失败！");
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A transport or parsing failure closes the screen and only logs, with no toast.
                finish();
                LogHelper.logError("获取个人信息失败!");
            }
        });

    }

    public void showUserName(final UserInfo userInfo) {
        // Leaves the current text untouched when the info is null or its name is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            this.targetName.setText(userInfo.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, and initViews has to run before
        // initData because initData writes into the views it binds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rc_ac_contact_detail);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
