/*
 * Shows the user's profile header (avatar, nickname, ID) plus settings entries, and opens a
 * separate screen for each tapped entry. initView wires the click handlers and the invite switch,
 * and initData starts loadUserInfo. loadUserInfo fetches the profile for the stored account ID and
 * fills the header from the response. When the response code is not 0, it fills the header from
 * locally stored values instead. Returning from the profile editor refreshes the header from
 * stored values, with a default avatar chosen by gender. The pending request is disposed in
 * onDestroyView.
 */
package com.ixvato.ixvato.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.MineSettingAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.databinding.FragmentSystemSettingBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.ToastUtils2;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.EditPerlInfoActivity;
import com.ixvato.ixvato.view.activity.InviteFriendsActivity;
import com.ixvato.ixvato.view.activity.MessageRemindActivity;
import com.ixvato.ixvato.view.activity.SystemSettingActivity;
import com.ixvato.ixvato.view.activity.SystemSettingActivity2;
import com.ixvato.ixvato.widget.GlideCircleTransform;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SystemSettingFragment extends BaseFragment<FragmentSystemSettingBinding> {
    /**
     * Serves as both Glide's error image and the fallback avatar. onActivityResult replaces it by
     * gender, so later loads keep that choice.
     */
    private int defaultAvatarRes = R.mipmap.default_head_bg;//默认头像
    private List<String> menuItems;
    MineSettingAdapter adapter;
    /**
     * Kept so onDestroyView can dispose the request. Each loadUserInfo call overwrites it, so only
     * the latest subscription is disposed.
     */
    private Disposable userInfoDisposable;

    private void initViews() {
        // onClick below switches on these views' ids. A view registered here with no matching case
        // does nothing when tapped.
        setClickListeners(
                getBinding().includedBaseTitle.layoutArrowBack,
                getBinding().layoutAccountBinding,
                getBinding().layoutUpdatePassword,
                getBinding().tvPayPass,
                getBinding().layoutMessageRemind,
                getBinding().ivUserPic,
                getBinding().layoutInviteBinding,
                getBinding().layoutSystemSetting);
        // Restores the saved invite flag before the listener is attached, so the switch opens in
        // its stored position.
        getBinding().slide.setInviteStatues(UserPrefs.getInviteStatus());
        getBinding().slide.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean status) {
                // Each toggle is saved at once, and a toast shows 开启 (on) or 关闭 (off).
                UserPrefs.setInviteStatus(status);
                ToastUtils2.toast(status ? "开启" : "关闭");
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_setting, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        loadUserInfo();
    }

    @SuppressLint("CheckResult")
    public void loadUserInfo() {

        // Looks up the profile by the stored account ID. The result reaches exactly one of the two
        // consumers below.
        userInfoDisposable = ApiClientA.getService(getContext()).getUserInfo(UserPrefs.getAccountId()).
                compose(RxSchedulers.<LoginInfo2>ioMainTransformer()).
                subscribe(new Consumer<LoginInfo2>() {
                    @Override
                    public void accept(LoginInfo2 loginInfo) throws Exception {
                        // Code 0 means the server data is shown. Any other code falls back to the
                        // values kept in UserPrefs.
                        if (loginInfo.getCode() == 0) {
                            // Loads the head URL through GlideCircleTransform with 2.0F and white.
                            // If loading fails, it shows defaultAvatarRes.
                            Glide.with(getContext())
                                    .load(loginInfo.getData().getHead_url())
                                    .transform(new BitmapTransformation[]{new GlideCircleTransform(getContext(), 2.0F, Color.WHITE)}).error(defaultAvatarRes)
                                    .into(getBinding().ivUserPic);
                            getBinding().tvUserNick.setText(loginInfo.getData().getNick_name());
                            // For example, an ID of 1024 displays as "健轻ID:1024".
                            getBinding().tvUserId.setText(String.format("健轻ID:%s", loginInfo.getData().getId()));
                        } else {
                            ImageUtil.loadCircleImage(getBinding().ivUserPic, UserPrefs.getHeadUrl(), defaultAvatarRes);
                            getBinding().tvUserNick.setText(UserPrefs.getNickName());
                            getBinding().tvUserId.setText(String.format("健轻ID:%s", UserPrefs.getAccountId()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing failure goes to handleError, and the header keeps
                        // whatever it already showed.
                        handleError(throwable, SystemSettingFragment.this);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0, started by tapping the avatar, together with result code 11 refreshes
        // the header. Every other result is ignored.
        if (requestCode == 0 && resultCode == 11) {
            defaultAvatarRes = R.mipmap.nan_normal; //男
            // Gender "2" selects the female avatar. Any other value, including a missing extra,
            // keeps the male one.
            if ("2".equals(data.getStringExtra("gender"))) {
                defaultAvatarRes = R.mipmap.nv_normal;//女
            }
            // Reads back from UserPrefs rather than fetching again, so the header shows the
            // locally stored profile.
            ImageUtil.loadCircleImage(getBinding().ivUserPic, UserPrefs.getHeadUrl(), defaultAvatarRes);
            getBinding().tvUserNick.setText(UserPrefs.getNickName());
            getBinding().tvUserId.setText(String.format("健轻ID:%s", UserPrefs.getAccountId()));

        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_system_setting:
                startActivity(new Intent(getContext(), SystemSettingActivity2.class));
                break;
            case R.id.layout_invite_binding:
                //邀请好友页面
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
            case R.id.layout_account_binding:
                // The same activity serves both entries, and the "type" extra picks the mode: 1
                // for account binding, 2 for password change.
                startActivity(new Intent(getContext(), SystemSettingActivity.class).putExtra("type", 1));
                break;
            case R.id.layout_update_password:
                startActivity(new Intent(getContext(), SystemSettingActivity.class).putExtra("type", 2));
                break;
            case R.id.layout_message_remind:
                startActivity(new Intent(getContext(), MessageRemindActivity.class));
                break;
            case R.id.iv_user_pic:
                intent = new Intent(getActivity(), EditPerlInfoActivity.class);
                // Request code 0 is what onActivityResult checks for to refresh the header.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The field is null if loadUserInfo never ran. Disposing stops the consumers from touching
        // the binding after the view is gone.
        if (userInfoDisposable != null) {
            userInfoDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
