/*
 * Hosts one settings page chosen by the "type" extra: account binding, password change or about
 * us. Each page is shown in the frame layout with a matching title. The TAB_ constants are the
 * indices passed to switchFragment and mapped back to fragments by getFragment, which creates each
 * fragment on first request and returns the same instance afterwards. A missing or unknown type
 * closes the activity at once.
 */
package com.ixvato.ixvato.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.SystemSettingBinding;
import com.ixvato.ixvato.view.activity.fragment.AboutUsFragment;
import com.ixvato.ixvato.view.activity.fragment.AccountBindingFragment;
import com.ixvato.ixvato.view.activity.fragment.SystemSettingFragment;
import com.ixvato.ixvato.view.activity.fragment.UpdatePasswordFragment;

/**
 * Class Purpose:系统设置，账户绑定，修改帐号密码，关于我们
 */
public class SystemSettingActivity extends BaseActivity<SystemSettingBinding> {
    /**
     * initView never chooses indices 0 or 4–6; getFragment maps 0 to the general settings fragment
     * and returns null for 4–6.
     */
    public static final int TAB_SLOT_0 = 0;
    public static final int TAB_ACCOUNT_BIND = 1;//账户绑定
    public static final int TAB_CHANGE_PASSWORD = 2;//修改帐号密码
    public static final int TAB_ABOUT_US = 3;//关于我们
    public static final int TAB_SLOT_4 = 4;//空
    public static final int TAB_SLOT_5 = 5;//空
    public static final int TAB_SLOT_6 = 6;//空

    private SystemSettingFragment settingsFragment;
    private UpdatePasswordFragment changePasswordFragment;
    private AccountBindingFragment accountBindFragment;//账户绑定
    private AboutUsFragment aboutUsFragment;
    private boolean hasUpdate = false;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(getBinding2().baseTitle.layoutArrowBack);
    }

    @Override
    protected void initView(SystemSettingBinding binding, Bundle savedInstanceState) {
        // -1 when the extra is absent, which falls to the default branch.
        int type = getIntent().getIntExtra("type", -1);
        hasUpdate = getIntent().getBooleanExtra("update", false);
        switch (type) {
            case TAB_ACCOUNT_BIND:
                switchFragment(R.id.frame_layout_system_setting, TAB_ACCOUNT_BIND);
                getBinding2().baseTitle.tvTitle.setText("账户绑定");
                break;
            case TAB_CHANGE_PASSWORD:
                switchFragment(R.id.frame_layout_system_setting, TAB_CHANGE_PASSWORD);
                getBinding2().baseTitle.tvTitle.setText("修改密码");
                break;
            case TAB_ABOUT_US:
                switchFragment(R.id.frame_layout_system_setting, TAB_ABOUT_US);
                getBinding2().baseTitle.tvTitle.setText("关于我们");
                break;
            // Any other type, including TAB_SLOT_0, finishes the activity without showing a
            // fragment.
            default:
                finish();
                break;
        }
    }

    @Override
    protected Fragment getFragment(int index) {
        // Creates and caches one fragment per known index, so repeated calls return the same
        // instance.
        if (index == TAB_SLOT_0) {
            if (settingsFragment == null) {
                settingsFragment = new SystemSettingFragment();
            }
            return settingsFragment;
        } else if (index == TAB_ACCOUNT_BIND) {
            if (accountBindFragment == null) {
                accountBindFragment = new AccountBindingFragment();
            }
            return accountBindFragment;
        } else if (index == TAB_CHANGE_PASSWORD) {
            if (changePasswordFragment == null) {
                changePasswordFragment = new UpdatePasswordFragment();
            }
            return changePasswordFragment;
        } else if (index == TAB_ABOUT_US) {
            if (aboutUsFragment == null) {
                aboutUsFragment = new AboutUsFragment();
            }
            return aboutUsFragment;
        } else {
            // Any index without a fragment, such as TAB_SLOT_4 to TAB_SLOT_6, yields null.
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The title bar's back arrow closes the page.
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
