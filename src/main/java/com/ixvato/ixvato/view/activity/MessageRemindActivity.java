/*
 * Settings screen with two switches that start from stored UserPrefs values: the first writes the
 * new-message preference back to UserPrefs, and the second clears quiet hours when switched on and
 * sets them when switched off, through NotificationSettings. A NotificationSettings listener
 * registered in initData and cleared in onDestroy lets a quiet-hours result with code 0 update the
 * second switch.
 */
package com.ixvato.ixvato.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.ActivityMessageRemindBinding;
import com.ixvato.ixvato.rongyun.NotificationSettings;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

public class MessageRemindActivity extends BaseActivity<ActivityMessageRemindBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_remind;
    }

    @Override
    protected void initView(ActivityMessageRemindBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(getString(R.string.main_tab_message_remind));
        boolean isApp = UserPrefs.isMessageStatues();
        boolean isChat = UserPrefs.isChatStatues();
        getBinding().slideSettingNewMessage.setInviteStatues(isApp);
        getBinding().slideSettingMessageNotice.setInviteStatues(isChat);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only result code 0 updates the switch, through setInviteStatuesTwo rather than
        // setInviteStatues; other codes and group notify callbacks are ignored.
        NotificationSettings.setListener(new NotificationSettings.NotificationListener() {
            @Override
            public void onQuietHoursError(boolean isQuietHours, int resultCode) {
                switch (resultCode) {
                    case 0:
                        getBinding().slideSettingMessageNotice.setInviteStatuesTwo(isQuietHours);
                        break;
                }
            }

            @Override
            public void onGroupNotifyError(boolean isAccepte) {
            }
        });

        getBinding().slideSettingNewMessage.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean on) {
                UserPrefs.setMessageStatues(on);
            }
        });

        getBinding().slideSettingMessageNotice.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean on) {
                // The outcome of either call arrives through the onQuietHoursError listener
                // registered above.
                if (on) {
                    NotificationSettings.clearQuietHours(on, true);
                } else {
                    NotificationSettings.setQuietHours(on, true);
                }
            }
        });
        setClickListeners(getBinding().baseTitle.layoutArrowBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener was set through a static call, so it is cleared here to stop callbacks into
        // this activity's views after destruction.
        NotificationSettings.clearListener();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_arrow_back) {
            finish();
        }
    }
}
