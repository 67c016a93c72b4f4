/*
 * Settings menu screen. Some rows post a SystemSettingEvent carrying a numeric code for a
 * subscriber elsewhere to act on, while others open their own activity with a plain Intent. A
 * slide switch stores the AutoCon preference, and the privacy entry is shown only for some user
 * types.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.eventbus.SystemSettingEvent;
import com.ixvato.ixvato.databinding.FragmentSystemSettingBinding;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.FeedbackActivity;
import com.ixvato.ixvato.view.activity.LogoutAccountActivity;
import com.ixvato.ixvato.view.activity.MessageRemindActivity;
import com.ixvato.ixvato.view.activity.PayPasswordActivity;
import com.ixvato.ixvato.view.activity.PrivacySettingActivity;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

import org.greenrobot.eventbus.EventBus;

public class SystemSettingFragment extends BaseFragment<FragmentSystemSettingBinding> {

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_setting, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        getBinding().includedBaseTitle.tvTitle.setText(getString(R.string.setting));
        // Every view listed here routes to onClick and needs a matching case there, or its taps do
        // nothing.
        setClickListeners(
                getBinding().includedBaseTitle.layoutArrowBack, getBinding().layoutAccountBinding, getBinding().layoutUpdatePassword,
                getBinding().layoutAboutUs, getBinding().layoutEdit, getBinding().tvLogout,
                getBinding().tvPayPass, getBinding().tvPrivacy, getBinding().tvIdea, getBinding().layoutMessageRemind);
        // The switch starts from the stored AutoCon value.
        getBinding().slide.setInviteStatues(UserPrefs.getAutoCon());
        getBinding().slide.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isOn) {
                // Each toggle is saved at once, with no confirm step, and a short toast reports
                // the new state.
                UserPrefs.setAutoCon(isOn);
                AppUtils.showToastNow(MyApplication.instance, isOn ? "开启" : "关闭");
            }
        });
        // Only user types "3" and "5" see this entry
        if ("3".equals(UserPrefs.getType()) || "5".equals(UserPrefs.getType())) {
            getBinding().tvPrivacy.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPrivacy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // An id without a case falls through the switch and is ignored.
        switch (v.getId()) {
            case R.id.layout_edit:
                // For these rows the fragment does not navigate itself. It only posts the code, so
                // the handling lives with whatever subscribes to SystemSettingEvent.
                EventBus.getDefault().post(new SystemSettingEvent(5));
                break;
            case R.id.layout_arrow_back:
                EventBus.getDefault().post(new SystemSettingEvent(4));
                break;
            case R.id.tv_logout:
                // The remaining rows start their activities directly from this fragment's context.
                intent = new Intent(getContext(), LogoutAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                intent = new Intent(getContext(), PrivacySettingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_account_binding:
                EventBus.getDefault().post(new SystemSettingEvent(1));
                break;
            case R.id.layout_update_password:
                EventBus.getDefault().post(new SystemSettingEvent(2));
                break;
            case R.id.tv_pay_pass:
                intent = new Intent(getContext(), PayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_about_us:
                EventBus.getDefault().post(new SystemSettingEvent(3));
                break;
            case R.id.tv_idea:
                intent = new Intent(getContext(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_message_remind:
                intent = new Intent(getContext(), MessageRemindActivity.class);
                startActivity(intent);
                break;
        }
    }

}
