/*
 * Settings menu built with findViewById instead of the binding: each row opens another screen, and
 * the exit row signs the user out. initView calls initViews to look up the rows, and initData then
 * registers those fields for clicks, so it relies on them already being assigned. The "update"
 * extra controls a tip badge and is passed on to the about-us page. The privacy row appears only
 * for stored user types "3" and "5".
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.utils.ActivityStack;
import com.ixvato.ixvato.utils.UserPrefs;

import io.rong.imkit.RongIM;

/**
 * 设置页
 */
public class SystemSettingActivity2 extends BaseActivity {

    private RelativeLayout backLayout;
    private TextView titleView;
    private RelativeLayout feedBackLayout;
    private RelativeLayout privacyLayout;
    private RelativeLayout aboutUsLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout exitLayout;
    private TextView updateTipView;

    private boolean hasUpdate = false;

    private void initViews() {
        backLayout = findViewById(R.id.layout_arrow_back);
        titleView = findViewById(R.id.tv_title);
        feedBackLayout = findViewById(R.id.rlt_feed_back);
        privacyLayout = findViewById(R.id.rlt_privacy_setting);
        aboutUsLayout = findViewById(R.id.rlt_about_us);
        logoutLayout = findViewById(R.id.rlt_logout_account);
        exitLayout = findViewById(R.id.layout_exit);
        updateTipView = findViewById(R.id.tv_update_tip);

        titleView.setText("设置");

        // Any other type, including the empty type left after logout3, hides the privacy row.
        if ("3".equals(UserPrefs.getType()) || "5".equals(UserPrefs.getType())){
            privacyLayout.setVisibility(View.VISIBLE);

        }else {
            privacyLayout.setVisibility(View.GONE);
        }

        // Also passed on in onClick, so the about-us page receives the same update state.
        hasUpdate = getIntent().getBooleanExtra("update", false);
        if (hasUpdate){
            updateTipView.setVisibility(View.VISIBLE);
        }else {
            updateTipView.setVisibility(View.GONE);
        }
    }

    /**
     * 清除信息，退出
     */
    private void logout3() {
        // Blanks every stored account field; age, height and sex are reset to zero values rather
        // than to empty text.
        UserPrefs.setPassword("");
        UserPrefs.setToken("");
        UserPrefs.setBandedDevice("");
        UserPrefs.setCoachPhone("");
        UserPrefs.setWeixinId("");
        UserPrefs.setCoachId("");
        UserPrefs.setNickName("");
        UserPrefs.setAccountId("");
        UserPrefs.setUid("");
        UserPrefs.setHeadUrl("");
        UserPrefs.setType("");
        UserPrefs.setSubId("");
        UserPrefs.setAge("0");
        UserPrefs.setHeight(0.0F);
        UserPrefs.setSex(0);
        /**
         * 清空未读信息集合
         */
        AppConstants.unreadMessages.clear();
        /**
         * 融云退出
         */
        RongIM.getInstance().logout();
        // Login is started before the stack is cleared, and LoginActivity's class name is passed
        // so activities of that class are spared while the rest of the stack is finished.
        startActivity(new Intent(this, LoginActivity.class));
        ActivityStack.getInstance().finishAllExceptClassName(LoginActivity.class.getName());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_system_setting_activity2;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backLayout, feedBackLayout, privacyLayout, aboutUsLayout, logoutLayout, exitLayout);
    }


    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.rlt_feed_back:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.rlt_privacy_setting:
                startActivity(new Intent(this, PrivacySettingActivity.class));
                break;
            case R.id.rlt_about_us:
                // Opens the shared settings host on its about-us tab and passes on the update
                // flag.
                Intent intent = new Intent(this, SystemSettingActivity.class)
                        .putExtra("type", SystemSettingActivity.TAB_ABOUT_US)
                        .putExtra("update", hasUpdate);
                startActivity(intent);
                break;
            case R.id.rlt_logout_account:
                startActivity(new Intent(this, LogoutAccountActivity.class));
                break;
            case R.id.layout_exit:
                // Exit goes straight to logout3 with no confirmation step.
                logout3();
                break;
        }
    }
}
