/*
 * Shows the user's profile header and a grouped settings list, and opens a screen for each tapped
 * entry. initView reads the role from UserPrefs and calls initSettingList, which builds three
 * groups, creates the adapter and shows cached profile values. initData then asks the server for
 * user info and overwrites the header. initExtras hooks the adapter's click callback, so it needs
 * the adapter that initSettingList created. The group index in settingGroups and each entry's type
 * code together decide which activity opens, and avatarResId is shared by every path that redraws
 * the avatar.
 */
package com.ixvato.ixvato.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.MineSettingAdapter2;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.MineSettingInfo;
import com.ixvato.ixvato.databinding.FragmentEdMineBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.AddressManageActivity;
import com.ixvato.ixvato.view.activity.EdCourseOrderActivity;
import com.ixvato.ixvato.view.activity.EdIntegralCenterActivity;
import com.ixvato.ixvato.view.activity.EdShopCartActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingOrderListActivity;
import com.ixvato.ixvato.view.activity.EditPerlInfoActivity;
import com.ixvato.ixvato.view.activity.FeedbackActivity;
import com.ixvato.ixvato.view.activity.InviteFriendsActivity;
import com.ixvato.ixvato.view.activity.MessageRemindActivity;
import com.ixvato.ixvato.view.activity.MyIncomeActivity;
import com.ixvato.ixvato.view.activity.PrivacySettingActivity;
import com.ixvato.ixvato.view.activity.RetailOrderActivity;
import com.ixvato.ixvato.view.activity.SystemSettingActivity;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;
import com.ixvato.ixvato.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 我的(SETTING)
 */
public class MineFragment2 extends BaseFragment<FragmentEdMineBinding> {


    /**
     * Created in initSettingList; initExtras calls a method on it, so initView must have run first
     * or this is still null.
     */
    MineSettingAdapter2 adapter;
    /**
     * Holds the three groups in the order added at the end of initSettingList; that order is what
     * the click callback's position 0, 1 and 2 refer to.
     */
    private List<MineSettingInfo> settingGroups = new ArrayList<>();
    /**
     * Role code from UserPrefs; only the values "3" and "5" change the list, by adding an extra
     * order entry.
     */
    private String userRole;
    /**
     * Placeholder avatar resource passed to every loadCircleImage call; it is still 0 when
     * initSettingList first uses it, until a server reply or an edit result sets it.
     */
    private int avatarResId;
    private CustomLinearLayoutManager layoutManager;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ed_mine, container, false);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

        // Read before initSettingList because the role decides whether the extra order entry is
        // built.
        userRole = UserPrefs.getType();
        initSettingList();
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        loadUserInfo();
    }


    /**
     * 获取个人信息
     */
    @SuppressLint("CheckResult")
    public void loadUserInfo() {
        // Requests the profile for the stored account id; a code of 0 fills the header from the
        // reply, any other code falls back to the cached UserPrefs values, and a thrown error goes
        // to handleError.
        ApiClientA.getService(getContext())
                .getUserInfo(UserPrefs.getAccountId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe((LoginInfo2 info) -> {
                    if (info.getCode() == 0) {
                        // Sex 1 picks nan_normal and any other value picks nv_normal, so a reply
                        // with sex 2 shows nv_normal as the placeholder.
                        avatarResId = 1 == info.getData().getSex() ? R.mipmap.nan_normal : R.mipmap.nv_normal;
                        ImageUtil.loadCircleImage(getBinding().ivUserPic, info.getData().getHead_url(), avatarResId);
                        getBinding().tvUserNick.setText(info.getData().getNick_name());
                        getBinding().tvUserId.setText(String.format("健轻ID:%s", info.getData().getId()));
                    } else {
                        // Uses avatarResId as it stands, which is still 0 if no earlier reply or
                        // edit result has set it.
                        ImageUtil.loadCircleImage(getBinding().ivUserPic, UserPrefs.getHeadUrl(), avatarResId);
                        getBinding().tvUserNick.setText(UserPrefs.getNickName());
                        getBinding().tvUserId.setText(String.format("健轻ID:%s", UserPrefs.getAccountId()));
                    }
                }, (Throwable throwable) -> handleError(throwable, this));
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initExtras(View contentView, Bundle savedInstanceState) {
        super.initExtras(contentView, savedInstanceState);

        // position is the group index in settingGroups and item.getType() is the type code given
        // to the entry in initSettingList, so entries are matched by code, not by their place
        // inside the group.
        adapter.setSettingTypeListener((position, item) -> {
            MineSettingInfo settingGroup = settingGroups.get(position);

            Intent intent;
            // Order group: codes 0 and 1 open the same order screen with different extras, 2 and 3
            // open the course and booking order lists, and 4 exists only for roles "3" and "5".
            if (position == 0) {
                switch (item.getType()) {
                    //零售订单
                    case 0:
                        // The "type" extra tells the two order screens apart: retail sends 1, and
                        // tapping the integral entry (code 1) sends 2.
                        intent = new Intent(getContext(), RetailOrderActivity.class).putExtra("type", 1).putExtra("orderName", "零售订单");
                        startActivity(intent);
                        // Starts the activity itself and returns, so the shared startActivity
                        // after the switch does not launch it a second time.
                        return;
                    //积分订单
                    case 1:
                        intent = new Intent(getContext(), RetailOrderActivity.class).putExtra("type", 2).putExtra("orderName", "积分订单");
                        startActivity(intent);
                        return;
                    case 2:
                        intent = new Intent(getActivity(), EdCourseOrderActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), EdSignUpTrainingOrderListActivity.class);
                        break;
                    case 4:
                        // Code 4 opens nothing and only shows a toast.
                        AppUtils.showToastNow(AppContext.context, "我的订单");
                        return;
                    // Unknown codes do nothing; returning here also keeps intent from reaching the
                    // shared launch unassigned.
                    default:
                        return;
                }
            } else if (position == 1) {
                switch (item.getType()) {
                    case 0:
                        intent = new Intent(getActivity(), EdShopCartActivity.class);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), AddressManageActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), EdIntegralCenterActivity.class);
                        break;
                    case 3:
                        // The wallet screen is started directly and returns, skipping the shared
                        // launch.
                        startActivity(new Intent(getActivity(), MyIncomeActivity.class));
                        return;
                    default:
                        return;
                }
            } else if (position == 2) {
                switch (item.getType()) {
                    case 0:
                        intent = new Intent(getActivity(), MessageRemindActivity.class);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), FeedbackActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), SystemSettingActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), PrivacySettingActivity.class);
                        break;
                    default:
                        return;
                }
            } else {
                // Positions past the third group are ignored.
                return;
            }
            // Shared launch for every case that ended with break.
            startActivity(intent);
        });
        // Routes taps on the avatar and the invite-friends layout to onClick.
        setClickListeners(
                getBinding().ivUserPic,
                getBinding().layoutAddFriends
        );
    }

    /**
     * Builds the three groups, sets up the RecyclerView and fills the header from UserPrefs before
     * any server reply arrives.
     */
    public void initSettingList() {
        List<MineSettingInfo.MineSettingTypeInfo> orderGroups = new ArrayList<>();
        List<MineSettingInfo.MineSettingTypeInfo> manageGroups = new ArrayList<>();
        List<MineSettingInfo.MineSettingTypeInfo> otherGroups = new ArrayList<>();
        /*
         * 订单中心modules
         * */
        if ("3".equals(userRole) || "5".equals(userRole)) {
            orderGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.retail_orders, "我的订单", 4));
        }

        orderGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.retail_orders, "零售订单", 0));
        orderGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.integral_order, "积分订单", 1));
        orderGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.courses_order, "课程订单", 2));
        orderGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.booking_order, "订票订单", 3));


        /*
         * 管理中心modules
         * */
        manageGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.shopping_cart, "购物车", 0));
        manageGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.shipping_address, "收货地址", 1));
        manageGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.integral_center, "积分中心", 2));
        manageGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.my_wallet, "我的钱包", 3));

        /*
         * 其他设置modules
         * */
        otherGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.message_remind, "消息提醒", 0));
        otherGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.feedback, "意见反馈", 1));
        otherGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.system_settings, "系统设置", 2));
        otherGroups.add(new MineSettingInfo.MineSettingTypeInfo(R.mipmap.privacy_settings, "隐私设置", 3));

        // Changing the order of these three adds shifts the positions that initExtras switches on,
        // so both must change together.
        settingGroups.add(new MineSettingInfo("订单中心", orderGroups));
        settingGroups.add(new MineSettingInfo("管理中心", manageGroups));
        settingGroups.add(new MineSettingInfo("其他设置", otherGroups));

        layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        adapter = new MineSettingAdapter2(getActivity());
        getBinding().rlvMine.setLayoutManager(layoutManager);
        getBinding().rlvMine.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(activity, 10.0F), false));
        getBinding().rlvMine.setAdapter(adapter);
        getBinding().rlvMine.setNestedScrollingEnabled(false);
        // Hands the adapter the whole list after it is attached to the RecyclerView.
        adapter.setItems(settingGroups);
        // Shows cached values at once; loadUserInfo overwrites them when a successful reply
        // arrives.
        getBinding().tvUserNick.setText(UserPrefs.getNickName());
        getBinding().tvUserId.setText(String.format("健轻ID:%s", UserPrefs.getAccountId()));
        ImageUtil.loadCircleImage(getBinding().ivUserPic, UserPrefs.getHeadUrl(), avatarResId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the profile editor started in onClick, and 11 is the result code
        // this screen waits for.
        if (requestCode == 0 && resultCode == 11) {
            // Defaults to nan_normal; only a "gender" extra equal to "2" switches to nv_normal, so
            // a missing extra keeps nan_normal.
            avatarResId = R.mipmap.nan_normal;
            //头像
            if ("2".equals(data.getStringExtra("gender"))) {
                avatarResId = R.mipmap.nv_normal;
            }
            // Redraws the header from UserPrefs rather than from the returned Intent; only the
            // gender comes from the result.
            ImageUtil.loadCircleImage(getBinding().ivUserPic, UserPrefs.getHeadUrl(), avatarResId);
            getBinding().tvUserNick.setText(UserPrefs.getNickName());
            getBinding().tvUserId.setText(String.format("健轻ID:%s", UserPrefs.getAccountId()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_pic:
                // Started for a result with request code 0 so onActivityResult can refresh the
                // header afterwards.
                startActivityForResult(new Intent(getActivity(), EditPerlInfoActivity.class), 0);
                break;
            case R.id.layout_add_friends:
                //邀请好友
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
