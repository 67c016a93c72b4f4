/*
 * Shows whether the account is linked to WeChat and lets the user unlink it or start linking it.
 * The stored WeChat id in UserPrefs decides the state, and the isBound flag picks which branch a
 * tap on the row takes. Unlinking asks for confirmation, calls the unbind API and clears the
 * stored id when the call succeeds. Linking fetches the WeChat profile through the Umeng share SDK
 * and passes it to WeiXinLoginActivity together with the stored phone number.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.eventbus.SystemSettingEvent;
import com.ixvato.ixvato.databinding.FragmentAccountBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.WeiXinLoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class AccountBindingFragment extends BaseFragment<FragmentAccountBinding> {

    /**
     * Decides whether a tap on rl_unbind unlinks or starts linking; it is set from UserPrefs and
     * only cleared by a successful unbind call.
     */
    private boolean isBound = false;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_binding, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        getBinding().baseTitle.tvTitle.setText(getString(R.string.main_tab_account_binding));//title
        setClickListeners(getBinding().baseTitle.layoutArrowBack, getBinding().rlUnbind);
        // Relies on getWeixinId returning a non-null string; an empty string is read as "not
        // bound".
        String weiXinId = UserPrefs.getWeixinId();
        if (!weiXinId.isEmpty()) {
            isBound = true;
            getBinding().tvAccountUnbing.setText("解除绑定");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                // Back does not pop this fragment itself; it posts SystemSettingEvent(0) and
                // leaves navigation to whoever handles that event.
                EventBus.getDefault().post(new SystemSettingEvent(0));
                break;
            case R.id.rl_unbind:
                if (isBound) {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.showDialog(activity, getFragmentManager());
                    dialog.setContent(1, "温馨提示", "该操作将会解除当前账户与微信的绑定", "取消", "确定");
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        @SuppressLint("CheckResult")
                        public void onButtonClick(int whichType) {
                            // Only whichType 2 sends a request; 1 just lets the dialog close with
                            // no change.
                            switch (whichType) {
                                case 1:
                                    break;
                                case 2:
                                    // Code 0 clears local state, any other code shows the server
                                    // message through onError2, and a thrown error goes to
                                    // handleError.
                                    ApiClientA.getService(getContext()).unbindWeChat().compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
                                        @Override
                                        public void accept(BooleanResultInfo booleanResultInfo) throws Exception {
                                            if (booleanResultInfo.getCode() == 0) {
                                                ToastUtils.showShortToast("解绑成功");
                                                // Clearing the stored id to "" keeps a later
                                                // initView or onResume from marking the account as
                                                // bound again.
                                                UserPrefs.setWeixinId("");
                                                getBinding().tvAccountUnbing.setText("未绑定");
                                                isBound = false;
                                            } else {
                                                onError2(booleanResultInfo.getMessage());
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            handleError(throwable, AccountBindingFragment.this);
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                } else {
                    // not bound yet: sign in to WeChat, then bind it on the phone screen
                    showLoadingMessage("授权中");
                    // The loading message is hidden on error, on cancel, or by goToWeiXinLogin on
                    // completion; onStart leaves it showing.
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                            // The "uid" entry is sent as the unionid. A gender of "男" maps to "1",
                            // and any other value, including a missing one, maps to "2".
                            goToWeiXinLogin(data.get("uid"), data.get("iconurl"), data.get("name"), "男".equals(data.get("gender")) ? "1" : "2");
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                            ToastUtils.showShortToast("授权失败");
                            hideLoading();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int action) {
                            hideLoading();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Hides the loading message and packs the profile fields under fixed keys; the HashMap can be
     * cast to Serializable because HashMap implements it.
     */
    private void goToWeiXinLogin(String unionid, String head_url, String nick_name, String gender) {
        hideLoading();
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("head_url", head_url);
        map.put("nick_name", nick_name);
        map.put("gender", gender);
        //跳转到微信登录界面
        startActivity(new Intent(activity, WeiXinLoginActivity.class)
                .putExtra("map", (Serializable) map)
                .putExtra("account", UserPrefs.getPhone()));
    }

    /**
     * Re-reads the stored id so a binding completed in WeiXinLoginActivity shows on return; it
     * only switches to bound and never back.
     */
    @Override
    public void onResume() {
        super.onResume();
        String weiXinId = UserPrefs.getWeixinId();
        if (!weiXinId.isEmpty()) {
            isBound = true;
            getBinding().tvAccountUnbing.setText("解除绑定");
        }
    }
}
