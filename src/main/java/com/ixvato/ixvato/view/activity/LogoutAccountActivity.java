/*
 * Shows a list of account-deletion reasons with one selectable at a time. After a confirm dialog,
 * it sends the chosen reason to the server to disable the account. initView attaches an adapter to
 * the still-empty mDatas list and initData fills it, so rows appear only after both have run.
 * selectIndex is shared by the row binder, which draws and moves the check mark, and by logout,
 * which reads it to pick the reason text. On a successful response disabledUser wipes stored user
 * data and the chat session, then returns the user to the login screen.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.LogoutAccountBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ActivityStack;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public final class LogoutAccountActivity extends BaseActivity<LogoutAccountBinding> {
    /**
     * Reason texts in display order; selectIndex is an index into this list.
     */
    private final List<String> mDatas = new ArrayList<>();
    /**
     * Position of the checked reason; it starts at 0, so the first reason is preselected.
     */
    private int selectIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_account;
    }

    @Override
    protected void initView(final LogoutAccountBinding binding, Bundle savedInstanceState) {
        if (binding != null && binding.baseTitle != null && binding.baseTitle.tvTitle != null) {
            binding.baseTitle.tvTitle.setText("注销账户号");
        }
        if (binding != null && binding.rvReason != null) {
            // Binds one reason row and marks the currently selected reason
            final class ReasonItemBinder implements Function3<View, String, Integer, Unit> {

                /**
                 * Sets the row text and picks the check icon by comparing selectIndex with this
                 * row's index. A tap on an unselected row moves selectIndex and redraws the rows,
                 * which is what clears the old row's icon.
                 */
                public final void bindReasonItem(View itemView, String data, final int index) {
                    TextView reasonText = (TextView) itemView.findViewById(R.id.tv_reason);
                    reasonText.setText(data);
                    ImageView reasonCheck = (ImageView) itemView.findViewById(R.id.iv_reason_check);
                    reasonCheck.setImageResource(selectIndex == index
                            ? R.mipmap.refund_apply_select
                            : R.mipmap.refund_apply_unselect);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (selectIndex != index) {
                                selectIndex = index;
                                if (binding != null) {
                                    RecyclerView rvReason = binding.rvReason;
                                    if (rvReason != null) {
                                        RecyclerView.Adapter adapter = rvReason.getAdapter();
                                        if (adapter != null) {
                                            // A full refresh rather than a single-item update,
                                            // because two rows change: the old selection and the
                                            // new one.
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                /**
                 * Entry point the adapter calls through the Kotlin function type; it unboxes the
                 * index and returns Unit as that type requires.
                 */
                @Override
                public Unit invoke(View itemView, String data, Integer index) {
                    this.bindReasonItem(itemView, data, index);
                    return Unit.INSTANCE;
                }
            }
            // mDatas is still empty at this point; rows appear once initData adds the reasons and
            // notifies.
            binding.rvReason.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_logout, mDatas,
                    new ReasonItemBinder()));
        }
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        LogoutAccountBinding binding = this.getBinding2();
        View layoutArrowBack = binding != null && binding.baseTitle != null ? binding.baseTitle.layoutArrowBack : null;
        View btnSure = binding != null ? binding.btnSure : null;
        // onClick below tells these two views apart by view id.
        this.setClickListeners(new View[]{layoutArrowBack, btnSure});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                this.finish();
                break;
            // The confirm button only opens the dialog; the request is sent from the dialog
            // callback.
            case R.id.btn_sure:
                this.logout();
        }

    }

    @SuppressLint({"CheckResult"})
    public final void disabledUser(String reason) {
        // The loading indicator is hidden in both the success callback and the error callback.
        this.showLoading();
        ApiClientA.getInstance(this.getApplicationContext()).create(ApiService.class).disableUser(reason).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
            @Override
            public final void accept(BooleanResultInfo info) {
                LogoutAccountActivity.this.hideLoading();
                if (info.getCode() == 0) {
                    AppUtils.showToastNow(AppContext.instance, "账号注销成功!");
                    // On success each listed user field is reset, strings to empty and age, height
                    // and sex to zero, before the chat logout and the switch to login.
                    UserPrefs.setPassword("");
                    UserPrefs.setToken("");
                    UserPrefs.setBandedDevice("");
                    UserPrefs.setCoachPhone("");
                    UserPrefs.setWeixinId("");
                    UserPrefs.setCoachId("");
                    UserPrefs.setNickName("");
                    UserPrefs.setAccountId("");
                    UserPrefs.setUid("");
                    UserPrefs.setHeadUrl("");
                    UserPrefs.setType("");
                    UserPrefs.setSubId("");
                    UserPrefs.setAge("0");
                    UserPrefs.setHeight(0.0F);
                    UserPrefs.setSex(0);
                    AppConstants.sessionData.clear();
                    RongIM.getInstance().logout();
                    // LoginActivity is started before the stack is asked to finish everything
                    // except that class, so the login screen is the one left open.
                    LogoutAccountActivity.this.startActivity(new Intent(LogoutAccountActivity.this, LoginActivity.class));
                    ActivityStack.getInstance().finishAllExceptClassName(LoginActivity.class.getName());
                } else {
                    LogoutAccountActivity.this.onError2(info.getMessage());
                }

                // onData receives the response text in both the success branch and the failure
                // branch.
                LogoutAccountActivity.this.onData(info.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                LogoutAccountActivity.this.hideLoading();
                LogoutAccountActivity.this.handleError(e, LogoutAccountActivity.this);
            }
        });
    }

    private final void logout() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.showDialog(this.activity, this.fragmentManager);
        dialog.setContent(1, "温馨提示", "注销以后,您将无法登录示例APP,您的数据将不再保留?", "取消", "确定");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public final void onButtonClick(int which) {
                // Only button 2 sends the request; button 1 or any other value does nothing here.
                if (which != 1 && 2 == which) {
                    // Sends the text of the checked reason; for example, selectIndex 2 sends the
                    // third entry added in initData.
                    LogoutAccountActivity.this.disabledUser(mDatas.get(selectIndex));
                }

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order of these calls fixes both the on-screen order and the index that logout reads
        // through selectIndex.
        mDatas.add("需要解绑手机");
        mDatas.add("需要解绑邮箱");
        mDatas.add("购物遇到困难");
        mDatas.add("其他");
        // Depends on initView having set the adapter; getAdapter() would otherwise return null here.
        RecyclerView rvReason = this.getBinding2().rvReason;
        rvReason.getAdapter().notifyDataSetChanged();
    }
}
