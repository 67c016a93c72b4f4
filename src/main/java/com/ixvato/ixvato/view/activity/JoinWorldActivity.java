package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ActivityInviteCodeInfo;
import com.ixvato.ixvato.bean.eventbus.JoinWorldEvent;
import com.ixvato.ixvato.databinding.JoinWorldBinding;
import com.ixvato.ixvato.dialog.JoinWorldActivitysPromptDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * 加入活动
 */
public class JoinWorldActivity extends BaseActivity<JoinWorldBinding> {


    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().titleBar.layoutArrowBack, getBinding().tvToObtainCode, getBinding().tvJoinActivitys);
    }

    @Override
    protected void initViews(JoinWorldBinding binding, Bundle savedInstanceState) {
        binding.titleBar.tvTitle.setText(getString(R.string.activity_join));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_world;
    }


    @SuppressLint("CheckResult")
    public void applyJoinActivity() {
        // The code is sent exactly as typed. Only an empty field is rejected; a field of only
        // spaces still goes to the server.
        String code = getBinding().etInviteCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToastNow(AppContext.application, "请输入邀请码");
            return;
        }
        showLoadingMessage("申请中");
        // Both callbacks call hideLoading first, so the "申请中" indicator closes whatever the
        // outcome.
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .applyActivityInviteCode(code)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ActivityInviteCodeInfo>() {
                    @Override
                    public void accept(ActivityInviteCodeInfo baseActivityinfo) throws Exception {
                        hideLoading();
                        // On success the joined activity's id is posted as a JoinWorldEvent so
                        // other screens can react, then this screen closes. Any non-zero code is
                        // shown as a wrong invite code, whatever the server says.
                        if (baseActivityinfo.getCode() == 0) {
                            EventBus.getDefault().post(new JoinWorldEvent(baseActivityinfo.getData().getActivity_id()));
                            finish();
                            // The toast uses the application context, so it still appears after
                            // finish().
                            AppUtils.showToastNow(AppContext.application, "申请加入活动成功!");
                        } else {
                            AppUtils.showToastNow(AppContext.application, "邀请码有误!");
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        handleError(throwable, JoinWorldActivity.this);
                    }

                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_join_activitys:
                applyJoinActivity();
                break;
            case R.id.tv_to_obtain_code:
                // Explains how to obtain an invite code; nothing is requested from the server.
                new JoinWorldActivitysPromptDialog().showDialog(this,getSupportFragmentManager());
                break;
        }
    }

}
