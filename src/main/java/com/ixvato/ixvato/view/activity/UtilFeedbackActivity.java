package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.FeedbackAvatarAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ObjectCache;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback screen. For visitor id "0", earlier messages are loaded from and saved to ObjectCache
 * under FEEDBACK_KEY plus the sub id.
 */
public class UtilFeedbackActivity extends BaseActivity {
    private TextView titleText;
    private TextView sendButton;
    private TextView tipText;
    private RelativeLayout backLayout;
    private EditText inputEdit;
    private RecyclerView feedbackList;
    private FeedbackAvatarAdapter feedbackAdapter;
    private AlertDialog thanksDialog;
    private List<String> messages = new ArrayList<>();
    private boolean hasSent = false;
    //缓存的消息
    private List<String> savedMessages = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void sendFeedback() {
        // Trimmed, so whitespace-only input counts as empty and no request is sent.
        final String content = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入您的反馈内容");
            return;
        }
        showLoadingMessage("发送中，请稍候...");
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .submitFeedback(content)
                .compose(RxSchedulers.ioMainTransformer())
                .b(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        hideLoading();
                        // Code 0 is success. The text goes to messages, which the adapter shows,
                        // and to savedMessages, which is persisted.
                        if (booleanResultInfo.getCode() == 0) {
                            ToastUtils.showShortToast("发送成功!");
                            hasSent = true;
                            tipText.setVisibility(View.GONE);
                            feedbackList.setVisibility(View.VISIBLE);
                            messages.add(content);
                            // savedMessages is null when the cache lookup at init returned
                            // nothing.
                            if (savedMessages == null) {
                                savedMessages = new ArrayList<>();
                            }
                            savedMessages.add(content);
                            feedbackAdapter.f();
                            inputEdit.setText("");
                            // Only the visitor id "0" persists locally. Other users keep the list
                            // for this screen only.
                            if (TextUtils.equals("0", UserPrefs.getVisitorId())) {
                                //保存数据到本地缓存
                                ObjectCache.get(UtilFeedbackActivity.this).put(AppConstants.FEEDBACK_KEY + UserPrefs.getSubId(), (Serializable) savedMessages);
                            }
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                        // Called for both success and server-reported failure.
                        onData(booleanResultInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance,
                                UtilFeedbackActivity.this));
                        hideLoading();
                    }
                });
    }

    /**
     * Builds the thanks dialog once at init. It is shown so the 75% width can be applied, then
     * dismissed right away.
     */
    private void showThanksDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View vAlbumDeleteDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_weight_logging, null);
        RelativeLayout rlAlbumDeleteDialog = (RelativeLayout) vAlbumDeleteDialog.findViewById(R.id.rlt_delete);
        TextView mtvCancelDelete = (TextView) vAlbumDeleteDialog.findViewById(R.id.tv_confirm);
        TextView mtvConfirm = (TextView) vAlbumDeleteDialog.findViewById(R.id.tv_tip_detail);
        mtvCancelDelete.setText("返回");
        mtvConfirm.setText("亲爱的用户，感谢您对优禾提出宝贵的意见，我们已收到您的反馈，谢谢！");
        thanksDialog = builder.b();
        thanksDialog.setCanceledOnTouchOutside(true);//设置外围点击取消对话框
        thanksDialog.b(vAlbumDeleteDialog);
        Window dialogWindow = thanksDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // A transparent window background lets the inflated layout define the visible shape.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        thanksDialog.show();

        WindowManager windowService = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display disply = windowService.getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is 75% of the display, so 1080 px gives 810.
        p.width = (int) (disply.getWidth() * 0.75);
        dialogWindow.setAttributes(p);

        //设置关闭按钮点击事件
        thanksDialog.dismiss();
        rlAlbumDeleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thanksDialog.dismiss();
            }
        });
        mtvCancelDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thanksDialog.dismiss();
            }
        });

        // Attached after the immediate dismiss above, so that first dismiss does not finish the
        // activity. Every later dismissal does.
        thanksDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    protected void initViews(ViewDataBinding binding, Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        sendButton = (TextView) findViewById(R.id.tv_send);
        inputEdit = (EditText) findViewById(R.id.et_feed_back);
        feedbackList = (RecyclerView) findViewById(R.id.rlv_feedback_list);
        tipText = (TextView) findViewById(R.id.tv_tip);
        titleText.setText(getString(R.string.main_tab_free_back));
        //读取以前的数据
        if (TextUtils.equals("0", UserPrefs.getVisitorId())) {//查看本地是否有以前的数据
            // Unchecked cast of whatever the cache stored under this key. It may be null.
            savedMessages = (List<String>) ObjectCache.get(this).getObject(AppConstants.FEEDBACK_KEY + UserPrefs.getSubId());
            if (savedMessages != null && savedMessages.size() != 0) {
                messages.addAll(savedMessages);
            }
        }
        // messages is never null here. The null check only matters if that changes.
        if (messages == null || messages.size() == 0) {
            tipText.setVisibility(View.VISIBLE);
            feedbackList.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.GONE);
            feedbackList.setVisibility(View.VISIBLE);
        }
        feedbackList.setLayoutManager(new LinearLayoutManager(this));
        feedbackAdapter = new FeedbackAvatarAdapter(this, R.layout.rlv_util_feed_back, messages);
        feedbackList.setAdapter(feedbackAdapter);
        showThanksDialog();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backLayout,sendButton);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_util_feed_back;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.layout_arrow_back:
                //头部箭头按钮被点击的时候的响应事件
                if (hasSent && thanksDialog != null) {
                    //如果已经发送了反馈，那么就弹出感谢的对话框
                    if (thanksDialog.isShowing()) {
                        thanksDialog.dismiss();
                    } else {
                        thanksDialog.show();
                    }
                } else {
                    //如果没有发送反馈，那么直接finish就行了
                    finish();
                }
                break;
            case R.id.tv_send:
                sendFeedback();
                break;

        }
    }

    /**
     * 重写回退键的点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on. Returning false without calling super keeps the default
        // back handling from also finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //与类似于头部左上角箭头按钮点击的逻辑
            if (hasSent && thanksDialog != null) {
                if (thanksDialog.isShowing()) {
                    thanksDialog.dismiss();
                } else {
                    thanksDialog.show();
                }
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }
}
