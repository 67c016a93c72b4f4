/*
 * Privacy screen with one switch that allows or forbids being found by search. initData loads the
 * stored flag into the switch and listens for changes. For allowed account types,
 * updateSearchVisibility shows a loading indicator, waits 1.5 seconds on a background thread, and
 * then sends "1" or "0" to the server from the UI thread. Success saves the new state to
 * preferences. Failure puts the last accepted value back into both the preference and the switch.
 * The back arrow closes the screen.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.databinding.PrivacySettingBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

import io.reactivex.functions.Consumer;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity<PrivacySettingBinding>  {

    /**
     * The value read from preferences when the screen opened, then each value the server accepts.
     * A failed update rolls the switch and the preference back to this value.
     */
    private boolean savedSearchState;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base setup runs first, and then the switch state and listeners are set.
        super.initData(savedInstanceState);
        savedSearchState = UserPrefs.isPrivacy();
        // The stored state is applied before the listener is attached.
        getBinding().privacyNearSwitch.setInviteStatues(savedSearchState);
        getBinding().privacyNearSwitch.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean state) {
                // Only account types "3" and "5" send the change to the server. Other types get a
                // toast, and the switch returns to the value from screen start.
                if (!("3".equals(UserPrefs.getType())||"5".equals(UserPrefs.getType()))) {
                    AppUtils.showToastNow(AppContext.context, "体脂师专属功能哦!");
                    getBinding().privacyNearSwitch.setInviteStatues(savedSearchState);
                    return;
                }
                updateSearchVisibility(state);
            }
        });
        // Only the back arrow is registered; the switch reports changes through its own listener.
        setClickListeners(getBinding().baseTitle.layoutArrowBack);
    }


    /**
     * Sets only the title; the switch state is set in initData.
     */
    @Override
    protected void initView(PrivacySettingBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(getString(R.string.main_tab_privacy_setting));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void onClick(@NonNull View v) {
        // The back arrow is the only click source; any other id is ignored.
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void updateSearchVisibility(final boolean state) {
        // true becomes "1" and false becomes "0" for the server.
        final String flag = state ? "1" : "0";
        showLoading();

                // The background thread only waits. After the 1500 ms sleep, the request is built
                // and subscribed on the UI thread, and RxSchedulers.ioMainTransformer decides
                // where it runs and where its result arrives.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ApiClientA.getService(getApplicationContext()).setReportOpen(flag)
                                            .compose(RxSchedulers.ioMainTransformer())
                                            .subscribe(new Consumer<BooleanResultInfo>() {
                                                @Override
                                                public void accept(BooleanResultInfo booleanResultInfo) {
                                                    // Whether the code is 0 or not, the loading
                                                    // indicator is hidden. The requested state is
                                                    // saved locally only when the code is 0.
                                                    if (booleanResultInfo.getCode() == 0) {
                                                        ToastUtils.showShortToast(state ? "允许搜索" : "禁止搜索");
                                                        UserPrefs.setPrivacy(state);
                                                        savedSearchState = state;
                                                    } else {
                                                        onError2(booleanResultInfo.getMessage());
                                                        UserPrefs.setPrivacy(savedSearchState);
                                                        getBinding().privacyNearSwitch.setInviteStatues(savedSearchState);
                                                    }
                                                    hideLoading();

                                                }
                                            }, new Consumer<Throwable>() {
                                                // A failed request restores the last accepted state
                                                // in preferences and on the switch, then reports the
                                                // error through handleError.
                                                @Override
                                                public void accept(Throwable throwable) {
                                                    UserPrefs.setPrivacy(savedSearchState);
                                                    getBinding().privacyNearSwitch.setInviteStatues(savedSearchState);
                                                    handleError(throwable, PrivacySettingActivity.this);
                                                }
                                            });
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, no request is sent, and the preference
                            // and switch go back to the last accepted state.
                            e.printStackTrace();
                            UserPrefs.setPrivacy(savedSearchState);
                            getBinding().privacyNearSwitch.setInviteStatues(savedSearchState);
                        }
                    }
                }.start();


    }

}
