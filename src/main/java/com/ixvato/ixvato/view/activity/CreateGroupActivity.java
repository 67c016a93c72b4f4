/*
 * Lets the user name a new group chat and create it for the user id in the "userid" extra.
 * initView finds the views, initListeners makes this activity the click listener of the create
 * button and the back layout, and onClick dispatches by view id. createGroup checks the name,
 * shows a loading message and calls the createGroup API. On success it opens the group chat
 * through RongIM and finishes with RESULT_OK.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CreateGroupInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

/***
 * 说明: 发起群聊
 */
public class CreateGroupActivity extends BaseActivity {
    private TextView titleText;
    private RelativeLayout backLayout;
    private EditText groupNameInput;
    private TextView createButton;
    private String userId;
    private String groupName;
    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userid");
        backLayout = findViewById(R.id.layout_arrow_back);
        groupNameInput = findViewById(R.id.edit_input_group_name);
        createButton = findViewById(R.id.tv_start_create_group);
        titleText = findViewById(R.id.tv_title);
        titleText.setText("群名称");
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // createButton and backLayout are assigned in initView, so they must be set before these
        // calls or setOnClickListener throws NullPointerException.
        super.initListeners(savedInstanceState);
        createButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }
    @SuppressLint("CheckResult")
    public void createGroup(){
        groupName = groupNameInput.getText().toString();
        // Only an empty name is rejected; a name made of spaces passes and is sent exactly as
        // typed.
        if (TextUtils.isEmpty(groupName)){
            AppUtils.showToastNow(AppContext.appContext,"群组不能为空");
            return;
        }
        showLoadingMessage("创建中...");
        ApiClientA.getInstance(this.getApplicationContext()).create(ApiService.class)
                .createGroup(userId,groupName)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<CreateGroupInfo>() {
                    @Override
                    public void accept(CreateGroupInfo data) {
                        // The loading message is hidden first, whatever the response code.
                        hideLoading();
                        // An error_code of 0 opens the chat with the server's group id and the
                        // name typed here, reports RESULT_OK to the caller and closes. Any other
                        // code keeps the page open with a toast, so the user can try again.
                        if (data.getError_code()==0){
                            RongIM.getInstance().startGroupChat(CreateGroupActivity.this,data.getData().getGroup_id(),groupName);
                            setResult(RESULT_OK);
                            CreateGroupActivity.this.finish();
                        } else {
                            AppUtils.showToastNow(AppContext.appContext,"创建群组失败！");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The throwable goes to handleError before the loading message is hidden.
                        handleError(throwable,CreateGroupActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        // Both registered views arrive here; any other id does nothing.
        int id = view.getId();
        if (id == R.id.layout_arrow_back) {
            finish();
        } else if (id == R.id.tv_start_create_group) {
           createGroup();
        }
    }
}
