/*
 * Shows the signed-in user's visitor list and lets the user add, edit or delete a visitor, or
 * switch to one. loadVisitors fetches the list and hands it to VisitorsAdapter. The adapter's rows
 * answer through EventBus: a DelVisitorEvent either deletes an entry or asks to switch the active
 * profile, and an UpdataVisitorEvent opens the edit screen. Switching and deleting both rewrite
 * the active ids in UserPrefs, post a GetDbEvent and clear AppConstants.userDataCache so the
 * chosen profile is reloaded. Row actions only arrive while the activity is registered on
 * EventBus, from initView until onDestroy.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.VisitorsAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.DelVisitorInfo;
import com.ixvato.ixvato.bean.VisitorListInfo;
import com.ixvato.ixvato.bean.eventbus.DelVisitorEvent;
import com.ixvato.ixvato.bean.eventbus.GetDbEvent;
import com.ixvato.ixvato.bean.eventbus.UpdataVisitorEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.VisitorsBinding;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitorsActivity extends BaseActivity<VisitorsBinding> {
    private LinearLayoutManager layoutManager;
    private VisitorsAdapter adapter;
    /**
     * While true, the adapter is editable and the manage button shows its done label; row taps
     * that are not deletions are then ignored in delVisitorEvent.
     */
    private boolean manageMode = false;
    /**
     * Captured in initView and passed both to the adapter and to each ConfirmDialog opened here.
     */
    private FragmentManager fragmentManager3;
    /**
     * Each successful list response replaces it entirely. updateEmptyView reads its size, so it
     * must not be null when a response arrives; initView ensures this by creating an empty list.
     */
    private List<VisitorListInfo.DataBean> visitorList;
    /**
     * onActivityResult compares this to the result code, not the request code: a child screen that
     * finishes with result code 103 causes the list to reload.
     */
    public final static int REQUEST_REFRESH = 103;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().baseTitle.layoutArrowBack, getBinding().addVisitorLayout, getBinding().baseTitle.layoutManage);
    }

    /**
     * Deletes the visitor on the server by account id. On code 0 it returns to the main account
     * whichever visitor was active: visitor id "0", uid back to the account id, nick back to the
     * user's own name, and a GetDbEvent carrying "0" and zeros. It then clears the cache and
     * reloads the list. A non-zero code only shows the server message. The empty view is refreshed
     * in both cases, against the list as it stood before the reload.
     */
    @SuppressLint("CheckResult")
    public void deleteVisitor(VisitorListInfo.DataBean dataBean) {
        String accountId = dataBean.getAccountId();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .deleteVisitor(accountId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<DelVisitorInfo>() {
                    @Override
                    public void accept(DelVisitorInfo data) {
                        if (data.getCode()==0){
                            ToastUtils.showShortToast("删除访客成功!");
                            UserPrefs.setVisitorId("0");
                            UserPrefs.setUid(UserPrefs.getAccountId());
                            UserPrefs.setVisitorNick(UserPrefs.getNickName());
                            EventBus.getDefault().post(new GetDbEvent("0",0,0,0));
                            AppConstants.userDataCache.clear();
                            loadVisitors();
                        }else {
                            onError2(data.getMessage());
                        }
                        updateEmptyView();
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) {
                        // On a network or parsing failure, a readable message is shown and the
                        // list and prefs stay as they were.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(e, MyApplication.instance, VisitorsActivity.this));
                    }
                });
    }

    @Override
    protected void initView(VisitorsBinding binding, Bundle savedInstanceState) {
        // Guards against a second registration, which EventBus rejects, if initView runs again on
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.baseTitle.tvTitle.setVisibility(View.VISIBLE);
        binding.baseTitle.layoutManage.setVisibility(View.VISIBLE);
        binding.baseTitle.tvTitle.setText("访客");
        binding.baseTitle.tvManage.setText("管理");
        // The request is asynchronous and its callback runs on the main thread, so the empty list
        // and the adapter created below exist before the response is applied.
        loadVisitors();
        fragmentManager3 = getSupportFragmentManager();
        if (visitorList == null) {
            visitorList = new ArrayList<>();
        }

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new VisitorsAdapter(this);
        binding.visitorRecycler.setLayoutManager(layoutManager);
        binding.visitorRecycler.setAdapter(adapter);
    }

    /**
     * Handles taps from adapter rows. An event with del set deletes at once, even outside manage
     * mode. Any other tap is ignored in manage mode. Tapping the profile that is already active
     * only shows its name, with position 0 labelled as the main account. Any other tap opens a
     * ConfirmDialog before switching.
     */
    @Subscribe
    public void delVisitorEvent(DelVisitorEvent event) {
        if (event != null) {
            VisitorListInfo.DataBean dataBean = event.dataBean;
            if (event.del){
                deleteVisitor(dataBean);
                return;
            }
            if (manageMode) {
                return;
            }
            if (UserPrefs.getVisitorId().equals(dataBean.getAccountId())) {
                String tip="";
                if (event.position==0){
                    tip = "当前主账号:";
                } else {
                    tip = "当前访客:";
                }
                ToastUtils.showShortToast(tip + dataBean.getNickName());
                return;
            }

            ConfirmDialog dialog = new ConfirmDialog();
            dialog.showDialog(this, fragmentManager3);
            String tip="";
            if (event.position==0){
                tip = "将切换到主账号 ";
            } else {
                tip = "将切换到访客 ";
            }
            dialog.setContent(1, "温馨提示", tip + dataBean.getNickName(), "取消", "确定");
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void onButtonClick(int which) {
                    // Button 1 is the cancel button and 2 the confirm button, matching the order
                    // passed to setContent.
                    if (1==which){
                        return;
                    }
                    if (2 == which) {
                        // Account id "0" stands for the main account, the same value deleteVisitor
                        // writes. Switching to it only updates the visitor prefs and posts a
                        // zeroed GetDbEvent, with no database write.
                        if ("0".equals(dataBean.getAccountId())) {
                            UserPrefs.setVisitorId(dataBean.getAccountId());
                            UserPrefs.setVisitorNick(dataBean.getNickName());
                            EventBus.getDefault().post(new GetDbEvent("0",0,0,0));
                        } else {
                            int age;
                            int gender;
                            int height;
                            // Height is parsed as a float and then truncated, so "172.5" becomes
                            // 172. Age and gender must be plain integers such as "30".
                            try {
                                age = Integer.parseInt(dataBean.getAge());
                                gender = Integer.parseInt(dataBean.getGender());
                                height = (int) Float.parseFloat(dataBean.getHeight());
                            } catch (NumberFormatException e) {
                                ToastUtils.showShortToast("访客信息有误");
                                return;
                            }
                            //把用户的信息保存在数据库中
                            UserDao userDao = new UserDao(VisitorsActivity.this);
                            // Reuses the stored row for this sub id when one exists, so switching
                            // to the same visitor twice updates one row instead of adding another.
                            UserInfo2 info = userDao.findBySubId(dataBean.getAccountId());
                            if (info == null) {
                                info = new UserInfo2();
                            }
                            info.setSSubId(dataBean.getAccountId());
                            info.setAge(dataBean.getAge());
                            info.setSex(dataBean.getGender());
                            info.setHeadIcon(dataBean.getHeadUrl());
                            info.setNickName(dataBean.getNickName());
                            info.setWeight(dataBean.getWeight());
                            info.setHeight(dataBean.getHeight());
                            info.setPhone(dataBean.getMobile());
                            userDao.save(info);
                            UserPrefs.setVisitorId(dataBean.getAccountId());
                            UserPrefs.setVisitorNick(dataBean.getNickName());
                            ToastUtils.showShortToast("切换成功");
                            // Age, gender and height were parsed before anything was written; a
                            // non-numeric value stops the switch there.
                            EventBus.getDefault().post(new GetDbEvent(dataBean.getAccountId(), age, gender, height));
                        }
                        AppConstants.userDataCache.clear();
                        finish();

                        // finish only asks the system to close the screen, so this write still
                        // runs; the uid from the list entry becomes the active uid.
                        UserPrefs.setUid(dataBean.getUid());
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitors;
    }

    @SuppressLint("CheckResult")
    public void loadVisitors() {
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getVisitorList()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<VisitorListInfo>() {
                       @Override
                       public void accept(VisitorListInfo data) {
                           if (data.getCode()==0){
                               // A non-zero code keeps the previous list on screen and only shows
                               // the message.
                               visitorList = data.getData();
                               adapter.setVisitors(visitorList,fragmentManager3);
                           } else {
                               onError2(data.getMessage());
                           }
                           updateEmptyView();
                           onData(data.toString());
                           hideLoading();
                       }
                   }, new Consumer<Throwable>() {

                       @Override
                       public void accept(Throwable e) {
                           handleError(e, VisitorsActivity.this);
                           // The error path leaves the empty view as it was.
                           hideLoading();
                       }
                   }

                );
    }
    private void updateEmptyView() {
        if (visitorList.size()==0){
            getBinding().visitorRecycler.setVisibility(View.GONE);
            getBinding().noDataLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().noDataLayout.setVisibility(View.GONE);
            getBinding().visitorRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==REQUEST_REFRESH){
            loadVisitors();
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.add_visitor_layout:
                startActivityForResult(new Intent(this, AddVisitorsActivity.class),0);
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_manage:
                // The label and the adapter's edit state are set from the old value before
                // manageMode is flipped, so both end up matching the new mode.
                if (!manageMode) {
                    getBinding().baseTitle.tvManage.setText("完成");
                    adapter.setEditable(true);
                } else {
                    getBinding().baseTitle.tvManage.setText("管理");
                    adapter.setEditable(false);
                }
                manageMode = !manageMode;
                break;
        }
    }

    /**
     * Opens the edit screen for the row's account id. If that screen returns result code
     * REQUEST_REFRESH, the list reloads.
     */
    @Subscribe
    public void updateVisitorEvent(UpdataVisitorEvent event) {
        if (event != null) {
            String account_id = event.account_id;
            Intent intent = new Intent(this,EditVisitorsInfoActivity.class);
            intent.putExtra("account_id",account_id);
            startActivityForResult(intent,0);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
