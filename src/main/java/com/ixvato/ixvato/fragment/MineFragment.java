/*
 * Drives the user-profile screen. It loads the user's details from getUserInfo and falls back to
 * the values stored in UserPrefs when the response code is not 0. It checks the server's Android
 * version against the installed one to toggle an update tip and set hasUpdate, which is passed on
 * to the settings screen. Menu taps open activities: the profile editor opens for a result, with
 * request code 0, and its return with result code 11 redraws the header from UserPrefs.
 */
package com.ixvato.ixvato.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.databinding.MineNewFragmentBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.EdCourseOrderActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingOrderListActivity;
import com.ixvato.ixvato.view.activity.EditPerlInfoActivity;
import com.ixvato.ixvato.view.activity.InviteFriendsActivity;
import com.ixvato.ixvato.view.activity.MessageRemindActivity;
import com.ixvato.ixvato.view.activity.MyIncomeActivity;
import com.ixvato.ixvato.view.activity.SystemSettingActivity;
import com.ixvato.ixvato.view.activity.SystemSettingActivity2;

/**
 * 我的页面
 *
 */

public class MineFragment extends BaseFragment<MineNewFragmentBinding> {
    //默认头像
    private int defaultHead;
    /**
     * Set only by a successful version check; stays false if that request fails, and is read when
     * the settings screen is opened.
     */
    private boolean hasUpdate = false;


    private void bindMenuClicks() {
        // Registers nine menu views, each handled by an id case in onClick.
        setClickListeners(getBinding().layoutAccountBinding, getBinding().layoutUpdatePassword, getBinding().layoutMessageRemind, getBinding().rltHeadInfo, getBinding().layoutInviteBinding, getBinding().layoutSystemSetting, getBinding().layoutMyWallet,
                        getBinding().layoutBookingOrder, getBinding().layoutWatchRecord);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_new, container, false);
    }

    //初始化
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Placeholder image passed to every loadCircleImage call for the avatar.
        defaultHead = R.mipmap.default_head_bg;
        bindMenuClicks();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        loadUserInfo();
        checkUpdate();
    }

    //检测apk更新
    @SuppressLint("CheckResult")
    private void checkUpdate() {
        // The platform argument is "android". A failed request only logs and leaves both the tip
        // and hasUpdate unchanged.
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).getAppVersion("android").compose(RxSchedulers.ioMainTransformer()).subscribe((updataApkInfo) ->{
            // Versions are compared segment by segment, so "1.2.10" is newer than "1.2.9".
            // Both strings must hold only digits and dots, or parseInt throws.
            if (AppUtils.compareVersions(updataApkInfo.getData().getVersion().trim(), AppUtils.getVersionName(AppContext.context)) > 0) {
                getBinding().tvUpdateTip.setVisibility(View.VISIBLE);
                hasUpdate = true;
            } else {
                // INVISIBLE hides the tip but keeps its space in the layout.
                getBinding().tvUpdateTip.setVisibility(View.INVISIBLE);
                hasUpdate = false;
            }

        }, (throwable) -> {
            LogHelper.logErrorFormat("", "更新失败!");

        });



    }

    /**
     * 请求用户详情
     */
    @SuppressLint("CheckResult")
    public void loadUserInfo() {
        // Requests the details of the account id stored in UserPrefs.
        ApiClientA.getService(getContext())
                .getUserInfo(UserPrefs.getAccountId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe((loginInfo2) ->{
                    // Code 0 fills the header from the response; any other code uses the cached
                    // UserPrefs values, so the header is never left blank for an error code.
                    if (loginInfo2.getCode() == 0) {
                        ImageUtil.loadCircleImage(getBinding().ivUserPic, loginInfo2.getData().getHead_url(), defaultHead);
                        getBinding().tvUserNick.setText(loginInfo2.getData().getNick_name());
                        getBinding().tvUserId.setText(String.format("健轻ID:%s", loginInfo2.getData().getId()));
                    } else {
                        ImageUtil.loadCircleImage(getBinding().ivUserPic, UserPrefs.getHeadUrl(), defaultHead);
                        getBinding().tvUserNick.setText(UserPrefs.getNickName());
                        getBinding().tvUserId.setText(String.format("健轻ID:%s",UserPrefs.getAccountId()));
                    }
                }, (throwable) -> {
                    // On a request failure the header views keep whatever they already show.
                    handleError(throwable, MineFragment.this);

                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //从EditPerlInfoActivity返回
         if (requestCode == 0 && resultCode == 11) {
             ImageUtil.loadCircleImage(getBinding().ivUserPic, UserPrefs.getHeadUrl(), defaultHead);
             getBinding().tvUserNick.setText(UserPrefs.getNickName());
             getBinding().tvUserId.setText(String.format("健轻ID:%s",UserPrefs.getAccountId()));
        }
    }

    @Override
    public void onClick(View v) {
        // Some cases start their activity directly; the others assign intent so that it is started
        // once at the end. Unknown ids leave it null.
        Intent intent = null;

        switch (v.getId()) {
            //编辑个人信息
            case R.id.rlt_head_info:
                startActivityForResult(new Intent(getActivity(), EditPerlInfoActivity.class),0);
                break;

            //账号绑定
            case R.id.layout_account_binding:
                // The account-binding and change-password entries open the same activity and
                // differ only in the "type" extra, 1 or 2.
                startActivity(new Intent(getContext(), SystemSettingActivity.class).putExtra("type",1));

                break;
            //我的报名课程
            case R.id.layout_booking_order:
                startActivity(new Intent(getContext(), EdSignUpTrainingOrderListActivity.class));

                break;
            //我的观看记录
            case R.id.layout_watch_record:
                startActivity(new Intent(getContext(), EdCourseOrderActivity.class));
                break;
            //修改密码
            case R.id.layout_update_password:
                startActivity(new Intent(getContext(), SystemSettingActivity.class).putExtra("type",2));

                break;
            //消息提示
            case R.id.layout_message_remind:
                intent = new Intent(getContext(), MessageRemindActivity.class);

                break;
            //邀请好友
            case R.id.layout_invite_binding:
                intent = new Intent(getActivity(), InviteFriendsActivity.class);

                break;
            //系统设置
            case R.id.layout_system_setting:
                // Passes hasUpdate as it is at tap time, so a version check that has not finished
                // yet sends false.
                intent = new Intent(getContext(), SystemSettingActivity2.class).putExtra("update", hasUpdate);
                break;
            //我的钱包
            case R.id.layout_my_wallet:
                intent = new Intent(getContext(), MyIncomeActivity.class);

                break;

            default:
                break;
        }

        if(intent !=null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
