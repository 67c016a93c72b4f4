/*
 * Runs the app's main screen: a ViewPager of five pages driven by a custom bottom tab bar,
 * together with the RongIM chat wiring, the location-permission flow, an "add" popup menu and a
 * few dialogs. initView stores the binding, picks the second page from the stored user type,
 * builds the pager and opens page 2. Tab clicks end in setCurrentItem, and the resulting
 * onPageSelected repaints the bar by calling resetTabColors and then updateTabState. onCreate
 * registers a package broadcast receiver and EventBus and handles article deep links. onDestroy
 * undoes those registrations and removes the unread-count observer.
 */
package com.ixvato.ixvato;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HistoryRecordInfoMark;
import com.ixvato.ixvato.bean.RequestPermission;
import com.ixvato.ixvato.bean.eventbus.SystemSettingEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.MainActivity2Binding;
import com.ixvato.ixvato.fragment.FindFragment;
import com.ixvato.ixvato.fragment.GroupChatFragment;
import com.ixvato.ixvato.fragment.MineFragment;
import com.ixvato.ixvato.fragment.StuCoachFragment;
import com.ixvato.ixvato.fragment.UtilFragment;
import com.ixvato.ixvato.rongyun.RongInfoRefresher;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppInitializer;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.ObjectCache;
import com.ixvato.ixvato.utils.PackageUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.utils.ActivityStack;
import com.ixvato.ixvato.view.activity.FindDetailActivity;
import com.ixvato.ixvato.view.activity.InviteFriendsActivity;
import com.ixvato.ixvato.view.activity.SelectGroupListActivity;
import com.ixvato.ixvato.view.activity.SplashingActivity;
import com.ixvato.ixvato.widget.calender.LocationHelper;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each tab click and each page swipe ends in onPageSelected, so the bottom bar is repainted in one
 * place whichever way the page changes.
 */
public class MainActivity2 extends BaseActivity<MainActivity2Binding> implements ViewPager.OnPageChangeListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    /**
     * Compared only in onActivityResult, where this result code makes a user of type "1" post a
     * RequestPermission event.
     */
    private static final int REQUEST_PERMISSION_CODE = 101;
    /**
     * Request code passed to startActivityForResult when the app-details settings screen is opened
     * from the notification prompt.
     */
    private static final int REQUEST_APP_SETTINGS = 1039;
    /**
     * Pager pages in tab order. Positions 0 to 4 match the tab cases only when the user type is
     * "1", "3" or "5", because only those types add a second page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Cached by getConversationFragment so the pager reuses one conversation list.
     */
    private ConversationListFragment conversationFragment = null;

    /**
     * Filled with the six conversation types when the conversation fragment is first built.
     */
    private Conversation.ConversationType[] conversationTypes = null;

    /**
     * Left empty: the location permission result arrives through RxPermissions in
     * requestLocationPermission.
     */
    @Override
    public void onPermissionsGranted(int zone, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int zone, List<String> perms) {

    }

    /**
     * Registers this activity as the click handler for the five tab buttons, the add-friend area,
     * the centre bottom image and the notification prompt, all dispatched in onClick.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().mainBottom.sealChat);
        setClickListeners(getBinding().mainBottom.sealContactList);
        setClickListeners(getBinding().mainBottom.sealFind);
        setClickListeners(getBinding().mainBottom.sealMe);
        setClickListeners(getBinding().mainBottom.sealMessage);
        setClickListeners(getBinding().rltAddFriend, getBinding().mainBottom.ivMainBottom, getBinding().shadowlayout);
    }

    /**
     * Requested together by RxPermissions, which grants only when both are granted.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Set in initView before any method that reads it, including resetTabColors, initViewPager and
     * the tab handlers.
     */
    private MainActivity2Binding mainBinding;
    /**
     * Created lazily on the first toggleAddMenu call and reused after that.
     */
    private PopupWindow addPopup = null;
    /**
     * Inflated once in initView, so its rows can be shown or hidden by user type before the popup
     * itself exists.
     */
    private LinearLayout popupView;
    private RelativeLayout inviteFriendsItem;
    private RelativeLayout groupChatItem;
    private RelativeLayout addFriendScanItem;
    private RelativeLayout viewItem;
    private RxPermissions rxPermissions;
    private Dialog cameraDialog;
    private List<String> labels;
    private String label;

    /**
     * Shared by all four buttons of the camera dialog. Each button only dismisses the dialog, and
     * the camera button also writes a log line first.
     */
    private View.OnClickListener cameraDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_open_camera:
                    if (cameraDialog != null) {
                        LogHelper.logErrorFormat("activity--", "\u6253\u5f00\u7167\u76f8\u673a");
                        cameraDialog.dismiss();
                    }
                    break;
                case R.id.btn_open_picture:
                case R.id.btn_open_text:
                case R.id.btn_delete:
                    if (cameraDialog != null) {
                        cameraDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the bottom dialog with the camera, picture and text options.
     */
    private void showCameraDialog() {
        // A new Dialog is built on every call, and the cameraDialog field always points at the
        // most recent one.
        cameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_dialog, null);
        ImageView deleteButton = layout.findViewById(R.id.btn_delete);
        // Turns the close button from 0 to 315 degrees about its own centre over one second, and
        // fillAfter keeps it at the end angle.
        RotateAnimation animation = new RotateAnimation(0f, 315f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        deleteButton.setAnimation(animation);
        animation.startNow();
        layout.findViewById(R.id.btn_open_camera).setOnClickListener(cameraDialogClickListener);
        layout.findViewById(R.id.btn_open_picture).setOnClickListener(cameraDialogClickListener);
        layout.findViewById(R.id.btn_open_text).setOnClickListener(cameraDialogClickListener);
        layout.findViewById(R.id.btn_delete).setOnClickListener(cameraDialogClickListener);
        cameraDialog.setContentView(layout);
        Window window = cameraDialog.getWindow();
        // With bottom gravity, a y of -20 moves the dialog 20 pixels relative to the bottom edge,
        // and the width is set to the full screen width in pixels.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -20;
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.measure(0, 0);
        params.alpha = 4.0f;
        window.setAttributes(params);
        cameraDialog.setCanceledOnTouchOutside(true);
        cameraDialog.show();
    }

    /**
     * Order matters here. mainBinding, userType and the popup rows must be set before resetTabColors
     * and initViewPager, which read them. The adapter must be attached before setCurrentItem(2)
     * selects the util page.
     */
    @Override
    protected void initView(MainActivity2Binding binding, Bundle savedInstanceState) {
        LogHelper.logErrorFormat("MainActivity2", "init");
        // Runs before anything else so that user and group lookups triggered by the chat views
        // reach these providers.
        setInfoProviders();
        mainBinding = binding;
        // Registered before newMessageBadge is found a few lines down, which is why the observer
        // checks the badge for null.
        registerUnreadObserver();

        // The stored user type decides both the second pager page and whether the group-chat popup
        // rows are shown.
        userType = UserPrefs.getType();
        bottomBarView = binding.layoutBaseTitle;
        newMessageBadge = findViewById(R.id.v_new_message_number);
        popupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_layout, null, false);
        inviteFriendsItem = popupView.findViewById(R.id.rlt_invite_friends);
        groupChatItem = popupView.findViewById(R.id.rlt_group_chat);
        addFriendScanItem = popupView.findViewById(R.id.rlt_add_friend_scan);
        viewItem = popupView.findViewById(R.id.rlt_view);
        // Sets every tab to its grey state first, and onPageSelected later highlights the active
        // tab.
        resetTabColors();
        initViewPager();
        // Passing false skips the scroll animation, and the page index 2 is the utility page.
        binding.mainViewpager.setCurrentItem(2, false);
        AppInitializer.init(getApplicationContext());
        // Asked last, after the pager exists, so the event posted on denial reaches a subscriber
        // that is already set up.
        checkLocationPermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }

    /**
     * Declared here, but not read by the shown methods.
     */
    private List<HistoryRecordInfoMark.DataBean> historyRecords = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    /**
     * Shows the new-message badge while there are unread private or group messages.
     */
    public void registerUnreadObserver() {
        // The library reports the combined unread count for the registered types. Any count above
        // zero shows the badge and zero hides it; for example, counts 3 then 0 show it and then
        // hide it.
        IUnReadMessageObserver observer = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                if (newMessageBadge == null) {
                    return;
                }
                newMessageBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        };

        // Kept in a field so onDestroy can remove exactly this observer.
        unreadObserver = observer;
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer,
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP
        );
    }

    /**
     * Loads user and group info asynchronously; the providers return null until it arrives.
     */
    public void setInfoProviders() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                LogHelper.logErrorFormat("LoginActivity-userId:", userId);
                // Starts an async refresh and returns null, so the chat UI shows the entry without
                // details until the refreshed info is delivered.
                RongInfoRefresher.refreshUserInfo(userId, getApplicationContext());
                return null;
            }
        }, true);

        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public io.rong.imlib.model.Group getGroupInfo(String groupId) {
                RongInfoRefresher.refreshGroupInfo(groupId, getApplicationContext());
                return null;
            }
        }, true);
    }

    @SuppressLint("CheckResult")
    public void checkLocationPermission() {
        // Below Marshmallow, permissions are granted at install time, so location can start
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rxPermissions = new RxPermissions(this);
            requestLocationPermission();
        } else {
            LocationHelper.start(true);
        }
    }

    @SuppressLint("CheckResult")
    public void requestLocationPermission() {
        // RxPermissions emits a single boolean, true only when every permission in the array is
        // granted.
        rxPermissions.request(permissions)
                .subscribe(grant -> {
                    if (grant) {
                        if (AppUtils.isLocationEnabled(this)) {
                            LocationHelper.start(true);
                        } else {
                            // With permissions granted but location services off, only user type
                            // "1" is prompted, through a RequestPermission event. Other types get
                            // no prompt.
                            if (TextUtils.equals("1", userType)) {
                                EventBus.getDefault().post(new RequestPermission());
                            }
                        }
                    } else {
                        // Denial shows a dialog that points the user to system settings.
                        AppUtils.showPermissionDialog(this,
                                "\u793a\u4f8b\u9700\u8981\u5b9a\u4f4d\u6743\u9650\uff0c\u60a8\u9700\u8981\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u6743\u9650");
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 1 starts location here, and only when the first result is granted.
            // An empty results array is ignored.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationHelper.start(true);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows the order success dialog.
     */
    public void showOrderDialog() {

        // The dialog is built from dialog_order, and its text joins a fixed prefix with
        // AppConstants.JOIN_NAME.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_order, null);

        TextView tv_names = view.findViewById(R.id.tv_names);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);

        tv_content.setText("\u606d\u559c\u60a8\u52a0\u5165" + AppConstants.JOIN_NAME);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        // The transparent background lets the layout's own shape show, so no default dialog frame
        // is drawn.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Size is applied after show() because the dialog window exists by then. On a 1080 x 1920
        // display the dialog becomes 810 pixels wide and 576 pixels tall.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // size relative to the screen
        params.height = (int) (display.getHeight() * 0.3);
        params.width = (int) (display.getWidth() * 0.75);
        dialog.getWindow().setAttributes(params);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * EventBus subscriber, registered in onCreate. Only an event with index 6 closes this screen,
     * and other indexes are ignored.
     */
    @Subscribe
    public void localCityEvent(SystemSettingEvent event) {
        if (event != null && event.index == 6) {
            finish();
        }
    }

    /**
     * Shows or hides the "add" popup menu below the add button, dimming the window while it is shown.
     */
    public void toggleAddMenu() {
        // The first call builds the popup and its row listeners and then falls through to show it.
        // Later calls either dismiss a showing popup or show it again.
        if (addPopup == null) {
            addPopup = new PopupWindow(popupView, AppUtils.dpToPx(MyApplication.instance.getContext(), 125f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            addPopup.setBackgroundDrawable(new ColorDrawable(0));
            addPopup.setFocusable(true);
            addPopup.setTouchable(true);
            addPopup.setOutsideTouchable(true);

            // Covers every way the popup closes, including outside touches, so the window dimming
            // is always lifted.
            addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AppUtils.setWindowAlpha(MainActivity2.this, 1f);
                }
            });

            // These starts use the application context, so FLAG_ACTIVITY_NEW_TASK is required.
            inviteFriendsItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.instance.getContext().startActivity(new Intent(MyApplication.instance.getContext(), InviteFriendsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    addPopup.dismiss();
                }
            });
            groupChatItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.instance.getContext().startActivity(new Intent(MyApplication.instance.getContext(), SelectGroupListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    addPopup.dismiss();
                }
            });
            // Started for a result, so the scanned text comes back to onActivityResult under
            // REQUEST_CODE_SCAN.
            addFriendScanItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApplication.instance.getContext(), CaptureActivity.class);
                    startActivityForResult(intent, AppConstants.REQUEST_CODE_SCAN);
                    addPopup.dismiss();
                }
            });
        } else {
            // Here the popup is hidden and the alpha restored before returning, so a second tap on
            // the button closes the menu.
            if (addPopup.isShowing()) {
                addPopup.dismiss();
                AppUtils.setWindowAlpha(this, 1f);
                return;
            }
        }
        // The x offset is the negative popup width plus 70 pixels, which pulls the popup left from
        // the button: a 250-pixel-wide popup gives an offset of -180.
        addPopup.showAsDropDown(mainBinding.ivAddFriend, -addPopup.getWidth() + 70, AppUtils.dpToPx(MyApplication.instance.getContext(), 9f), 0);
        // Dims the activity window to 40 percent while the menu shows, and the dismiss listener
        // restores it to 1.
        AppUtils.setWindowAlpha(this, 0.4f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan result: the scanned text is toasted, followed by one of two toasts depending on
        // whether the package check succeeds. A null intent shows nothing.
        if (requestCode == AppConstants.REQUEST_CODE_SCAN) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                AppUtils.showToastNow(AppContext.application, "\u626b\u63cf\u7ed3\u679c\u4e3a\uff1a" + codedContent);
                if (PackageUtils.isPackageInstalled(getApplicationContext(), "com.ixvato.ixvato")) {
                    AppUtils.showToastNow(AppContext.application, "\u662f\u5426\u52a0\u5165\u9080\u8bf7");
                } else {
                    AppUtils.showToastNow(AppContext.application, "\u662f\u5426\u4e0b\u8f7d\u793a\u4f8b");
                }
            }
        } else if (requestCode == 1003 || requestCode == 1089) {
            // Request codes 1003 and 1089 both retry location, but only when location services are
            // now on.
            if (AppUtils.isLocationEnabled(this)) {
                LocationHelper.start(true);
            }
        } else if (requestCode == REQUEST_PERMISSION_CODE) {
            // Same prompt path as in requestLocationPermission: only user type "1" gets the event.
            if (TextUtils.equals("1", userType)) {
                EventBus.getDefault().post(new RequestPermission());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case sets the status bar icon style, stores the position, hides or shows the
        // bars and then moves the pager. The page change then repaints the tabs through
        // onPageSelected.
        switch (v.getId()) {
            // The centre image and the chat tab both open the utility page at position 2, the only
            // page that uses light status bar icons.
            case R.id.iv_main_bottom:
            case R.id.seal_chat:
                StatusBarUtils.setStatusBarDarkIcons(false, activity);
                currentPosition = 2;
                bottomBarView.setVisibility(View.GONE);
                getBinding().shadowlayout.setVisibility(View.GONE);
                mainBinding.mainViewpager.setCurrentItem(2, false);
                break;
            case R.id.seal_find:
                StatusBarUtils.setStatusBarDarkIcons(true, activity);
                currentPosition = 0;
                bottomBarView.setVisibility(View.GONE);
                getBinding().shadowlayout.setVisibility(View.GONE);
                mainBinding.mainViewpager.setCurrentItem(0, false);
                break;
            case R.id.seal_contact_list:
                StatusBarUtils.setStatusBarDarkIcons(true, activity);
                currentPosition = 1;
                bottomBarView.setVisibility(View.GONE);
                getBinding().shadowlayout.setVisibility(View.GONE);
                mainBinding.mainViewpager.setCurrentItem(1, false);
                break;
            case R.id.rlt_add_friend_iv:
                toggleAddMenu();
                break;
            // The notification prompt strip opens this app's system settings, and onResume hides
            // the strip again once notifications are on.
            case R.id.shadowlayout:
                openAppSettings();
                break;
            case R.id.seal_me:
                StatusBarUtils.setStatusBarDarkIcons(true, activity);
                currentPosition = 4;
                bottomBarView.setVisibility(View.GONE);
                getBinding().shadowlayout.setVisibility(View.GONE);
                mainBinding.mainViewpager.setCurrentItem(4, false);
                break;
            // Only the message tab shows the title bar, and it shows the prompt strip only while
            // notifications are off.
            case R.id.seal_message:
                StatusBarUtils.setStatusBarDarkIcons(true, activity);
                currentPosition = 3;
                // prompt for notifications only while they are disabled
                if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
                    getBinding().shadowlayout.setVisibility(View.GONE);
                } else {
                    getBinding().shadowlayout.setVisibility(View.VISIBLE);
                }
                bottomBarView.setVisibility(View.VISIBLE);
                mainBinding.mainViewpager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * "1", "3" and "5" are the values checked. Any other value adds no second page.
     */
    private String userType;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * Mirrors the pager position. It is written by onClick and onPageSelected.
     */
    private int currentPosition;
    /**
     * The title bar from layoutBaseTitle. It is visible only on the message page.
     */
    private View bottomBarView;
    /**
     * Badge view toggled by the unread observer.
     */
    private View newMessageBadge;
    private IUnReadMessageObserver unreadObserver;

    /**
     * Highlights only the selected tab, because resetTabColors has already greyed them all, and
     * sets the title bar and prompt for that page.
     */
    private void updateTabState(int position) {
        switch (position) {
            case 0:
                bottomBarView.setVisibility(View.GONE);
                getBinding().shadowlayout.setVisibility(View.GONE);
                mainBinding.mainBottom.tabTextFind.setTextColor(getResources().getColor(R.color.visitor_bg));
                mainBinding.mainBottom.tabImgFind.setBackgroundDrawable(getResources().getDrawable(R.mipmap.find_pressed));
                break;
            case 1:
                bottomBarView.setVisibility(View.GONE);
                getBinding().shadowlayout.setVisibility(View.GONE);
                mainBinding.mainBottom.tabTextContact.setTextColor(getResources().getColor(R.color.visitor_bg));
                mainBinding.mainBottom.tabImgContact.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coatch_pressed));
                break;
            case 2:
                bottomBarView.setVisibility(View.GONE);
                getBinding().shadowlayout.setVisibility(View.GONE);
                mainBinding.mainBottom.tabTextChats.setTextColor(getResources().getColor(R.color.visitor_bg));
                mainBinding.mainBottom.ivMainBottom.setBackgroundDrawable(getResources().getDrawable(R.mipmap.main2_bottom));
                break;
            // The message page is the only one that shows the title bar, the add-friend button and
            // a title text. The prompt strip follows the notification setting here too.
            case 3:
                bottomBarView.setVisibility(View.VISIBLE);
                mainBinding.rltAddFriend.setVisibility(View.VISIBLE);
                mainBinding.tvTitle.setText("\u4fe1\u606f");
                if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
                    getBinding().shadowlayout.setVisibility(View.GONE);
                } else {
                    getBinding().shadowlayout.setVisibility(View.VISIBLE);
                }
                mainBinding.mainBottom.tabTextMessage.setTextColor(getResources().getColor(R.color.visitor_bg));
                mainBinding.mainBottom.tabImgMessage.setBackgroundDrawable(getResources().getDrawable(R.mipmap.info_pressed));
                break;
            case 4:
                bottomBarView.setVisibility(View.GONE);
                getBinding().shadowlayout.setVisibility(View.GONE);
                mainBinding.mainBottom.tabTextMe.setTextColor(getResources().getColor(R.color.visitor_bg));
                mainBinding.mainBottom.tabImgMe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.mine_pressed));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The utility page at position 2 is the only one with light status bar icons. Every other
        // page uses dark icons.
        switch (position) {
            case 0:
                StatusBarUtils.setStatusBarDarkIcons(true, activity);
                break;
            case 1:
                StatusBarUtils.setStatusBarDarkIcons(true, activity);
                break;
            case 2:
                StatusBarUtils.setStatusBarDarkIcons(false, activity);
                break;
            case 3:
                StatusBarUtils.setStatusBarDarkIcons(true, activity);
                break;
            case 4:
                StatusBarUtils.setStatusBarDarkIcons(true, activity);
                break;
        }
        currentPosition = position;

        // Reset must come before updateTabState, or the previously selected tab would stay
        // highlighted.
        resetTabColors();
        updateTabState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private View tabContainer;

    /**
     * Builds the page list in tab order, creates the adapter once and attaches this activity as
     * the page listener. It must run after userType and the popup rows are set.
     */
    private void initViewPager() {
        StatusBarUtils.setStatusBarDarkIcons(true, activity);
        // Fetched before the list is built so the same cached conversation list instance is added
        // at position 3.
        Fragment conversationFragment = getConversationFragment();
        fragments.add(new FindFragment());
        // Types "3" and "5" get the group-chat page and the group rows in the popup. Type "1" gets
        // the coach page with those rows hidden.
        if (TextUtils.equals("3", userType) || TextUtils.equals("5", userType)) {
            fragments.add(new GroupChatFragment());
            groupChatItem.setVisibility(View.VISIBLE);
            viewItem.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("1", userType)) {
            fragments.add(new StuCoachFragment());
            groupChatItem.setVisibility(View.GONE);
            viewItem.setVisibility(View.GONE);
        }
        fragments.add(new UtilFragment());
        fragments.add(conversationFragment);
        fragments.add(new MineFragment());

        // Guarded so a repeated call keeps the same adapter. The adapter reads the shared
        // fragments list on each call, so it always sees the current pages.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            };
        }

        mainBinding.mainViewpager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen, so switching tabs never recreates a fragment.
        mainBinding.mainViewpager.setOffscreenPageLimit(fragments.size());
        // Registered after the adapter is set, so the setCurrentItem(2) in initView reaches
        // onPageSelected.
        mainBinding.mainViewpager.addOnPageChangeListener(this);
    }

    /**
     * Puts all five tabs into their unselected icon and grey text state. updateTabState then
     * highlights one.
     */
    private void resetTabColors() {
        mainBinding.mainBottom.tabImgContact.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coatch_normal));
        mainBinding.mainBottom.tabImgFind.setBackgroundDrawable(getResources().getDrawable(R.mipmap.find_normal));
        mainBinding.mainBottom.tabImgMe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.mine_normal));
        mainBinding.mainBottom.tabImgMessage.setBackgroundDrawable(getResources().getDrawable(R.mipmap.info_normal));
        mainBinding.mainBottom.ivMainBottom.setBackgroundDrawable(getResources().getDrawable(R.mipmap.main2_bottom_gray));
        mainBinding.mainBottom.tabTextChats.setTextColor(getResources().getColor(R.color.color_9f));
        mainBinding.mainBottom.tabTextContact.setTextColor(getResources().getColor(R.color.color_9f));
        mainBinding.mainBottom.tabTextFind.setTextColor(getResources().getColor(R.color.color_9f));
        mainBinding.mainBottom.tabTextMe.setTextColor(getResources().getColor(R.color.color_9f));
        mainBinding.mainBottom.tabTextMessage.setTextColor(getResources().getColor(R.color.color_9f));
    }

    /**
     * Builds the conversation list fragment on first use and returns the cached instance
     * afterwards.
     */
    private Fragment getConversationFragment() {
        if (conversationFragment == null) {
            ConversationListFragment fragment = new ConversationListFragment();
            // "false": conversations of each type are not aggregated
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversationlist").
                    appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").
                            appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false").
                            appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false").
                            appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false").
                            appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false").
                            appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false").
                            build();

            // Lists the same six types that appear in the URI.
            conversationTypes = new Conversation.ConversationType[]{
                    Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.PUBLIC_SERVICE,
                    Conversation.ConversationType.APP_PUBLIC_SERVICE,
                    Conversation.ConversationType.SYSTEM,
                    Conversation.ConversationType.DISCUSSION
            };
            fragment.setUri(uri);
            conversationFragment = fragment;
            return fragment;
        } else {
            return conversationFragment;
        }
    }


    /**
     * Opens this app's system details screen so the user can turn notifications on.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches split at API 9, so every SDK level gets an action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        // Returning here causes onResume to run, which refreshes the prompt strip.
        startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the two calls stay paired for
        // each activity instance.
        registerPackageReceiver();
        // The isRegistered check stops a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // deep link to an article
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            final Uri uri = getIntent().getData();
            if (uri != null) {
                // id must parse as an int; a missing or non-numeric id opens nothing. Without a
                // stored token the splash screen opens
                // instead of the article. This activity finishes in both cases.
                String id = uri.getQueryParameter("id");
                Intent intent = null;
                if (TextUtils.isEmpty(UserPrefs.getToken())) {
                    intent = new Intent(this, SplashingActivity.class);
                } else {
                    intent = new Intent(this, FindDetailActivity.class);
                }
                try {
                    startActivity(intent.putExtra("article_id", Integer.parseInt(id)));
                } catch (NumberFormatException e) {
                    LogHelper.logErrorFormat("MainActivity2", "invalid article id: " + id);
                }
                finish();
            }
        }
    }

    /**
     * Releases what onCreate and initView registered: EventBus, the unread observer, location
     * updates and the package receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The list is cleared and set to null, so nothing may touch fragments after destroy.
        fragments.clear();
        fragments = null;
        EventBus.getDefault().unregister(this);
        if (unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
            unreadObserver = null;
        }
        LocationHelper.stop();
        LocationHelper.destroy();
        // When auto-connect is off, the stored bound device is cleared on exit.
        if (!UserPrefs.getAutoCon()) {
            UserPrefs.setBandedDevice("");
        }
        unregisterReceiver(packageReceiver);
    }

    /**
     * Reads the cached apk path on every broadcast and deletes that file only for package added,
     * removed or replaced actions. Media-mounted broadcasts just log the path.
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String apkFilePath = ObjectCache.get(AppContext.application).getAsString("apkFilePath");
            LogHelper.logErrorFormat("apkFilePath:", apkFilePath);
            String action = intent.getAction();
            // the downloaded apk is no longer needed once a package was installed, removed or replaced
            if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REMOVED.equals(action) ||
                    Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                AppUtils.deleteFile(apkFilePath);
            }
        }
    };

    private void registerPackageReceiver() {
        // MEDIA_MOUNTED is in the filter but has no handling in onReceive. The "package" scheme is
        // required because package broadcasts carry package: data URIs.
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addDataScheme("package");
        registerReceiver(packageReceiver, packageFilter);
    }

    /**
     * Back sends the user to the home screen, so this activity stays alive in the background.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back goes to the home screen instead of closing the activity
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogHelper.logErrorFormat("MainActivity2", "onNewIntent");

        // Checks run in order, and a later matching extra overrides the page chosen by an earlier
        // one. For example, with both "systemconversation" and "pay_style" set, the pager ends on
        // page 3 and the order dialog shows.
        boolean pay_style = intent.getBooleanExtra("systemconversation", false);
        if (pay_style) {
            mainBinding.mainViewpager.setCurrentItem(0, false);
        }
        if (intent != null) {
            // -1 is the "no page" default. Any other value moves the pager straight to that index.
            int positions = intent.getIntExtra("positions", -1);
            if (positions != -1) {
                mainBinding.mainViewpager.setCurrentItem(positions, false);
            }
        }
        boolean pay_style1 = intent.getBooleanExtra("pay_style", false);
        if (pay_style1) {
            mainBinding.mainViewpager.setCurrentItem(3, false);
            showOrderDialog();
        }

        // Unlike the onCreate path, this deep link skips the token check and keeps the activity
        // open.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            final Uri uri = intent.getData();
            if (uri != null) {
                String id = uri.getQueryParameter("id");
                try {
                    startActivity(new Intent(this, FindDetailActivity.class).putExtra("article_id", Integer.parseInt(id)));
                } catch (NumberFormatException e) {
                    LogHelper.logErrorFormat("MainActivity2", "invalid article id: " + id);
                }
            }
        }

    }

    /**
     * Time of the last first back press in milliseconds. 0 means none, so the first press always
     * shows the toast.
     */
    private long exitTime = 0;

    /**
     * Exits only on a second press within 2000 ms. A press at 10000 shows the toast, a press at
     * 11500 exits, and a press at 12500 would show the toast again.
     */
    private void handleBackPress() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Turns off the connection listener and logs out of RongIM before the activity stack
            // is closed.
            setConnectionListenerEnabled(false);
            RongIM.getInstance().logout();
            ActivityStack.getInstance().exitApp();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the notification setting on return from system settings, but only while the
        // message page is shown.
        if (getBinding().mainViewpager.getCurrentItem() == 3) {
            if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
                getBinding().shadowlayout.setVisibility(View.GONE);
            } else {
                getBinding().shadowlayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
