/*
 * Shows a group's notice and lets the person passed as able to edit write, publish or clear it.
 * The caller supplies the group id, an edit flag, the poster's profile and the current notice text
 * and time as intent extras. The TextWatcher compares the typed text with the original notice to
 * enable the confirm button and to set the `canFinish` and `clearRequested` flags. Confirm then
 * opens either the publish dialog, which sends an @all group message through RongIM before calling
 * `publishNotice`, or the clear dialog, which calls `publishNotice` directly. `publishNotice`
 * sends the text to the server and returns result 1011 for an empty notice or `RESULT_OK`
 * otherwise.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.AppContext;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 群公告
 */
public class GroupAnnouncementActivity extends BaseActivity implements TextWatcher {

    private String groupId;
    /**
     * Read from the `is_group` extra. True shows the confirm button and hides `editLayout`; false
     * does the opposite.
     */
    private boolean isGroup = false;
    /**
     * Profile whose avatar and nickname are shown above the notice. `initView` reads it without a
     * check, so the caller must pass it.
     */
    private GetGroupUserInfo.DataBean.UserListBean userBean = null;
    /**
     * Original notice text from the caller, used by `onTextChanged` as the baseline for detecting
     * edits.
     */
    private String notice;
    private String noticeTime;
    private ImageView headView;
    private TextView timeView, nicknameView, confirmView, titleView;
    private EditText editArea;
    private RelativeLayout backLayout, confirmLayout, userInfoLayout;
    private LinearLayout editLayout;
    /**
     * Set to false by the first real edit, after which back and the back arrow ask through
     * `showExitDialog` instead of closing.
     */
    private boolean canFinish = true;
    /**
     * True when a previously non-empty notice has been emptied, so confirm opens the clear dialog
     * rather than the publish dialog.
     */
    private boolean clearRequested = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_announcement_layout;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        isGroup = getIntent().getBooleanExtra("is_group", false);
        userBean = (GetGroupUserInfo.DataBean.UserListBean) getIntent().getSerializableExtra("userListBean");
        notice = getIntent().getStringExtra("notice");
        noticeTime = getIntent().getStringExtra("notice_time");
        editArea = findViewById(R.id.edit_area);
        confirmView = findViewById(R.id.tv_group_ok);
        confirmLayout = findViewById(R.id.layout_group_ok);
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_arrow_back);
        userInfoLayout = findViewById(R.id.rlt_user_info);
        nicknameView = findViewById(R.id.tv_nickname);
        timeView = findViewById(R.id.tv_time);
        headView = findViewById(R.id.iv_head_view);
        editLayout = findViewById(R.id.llt_edit);
        titleView.setText("群公告");
        // With no existing notice the screen opens straight into editing: the label is "完成" and
        // the button stays disabled until `onTextChanged` sees some text.
        if (TextUtils.isEmpty(notice)) {
            userInfoLayout.setVisibility(View.GONE);
            confirmView.setText("完成");
            confirmLayout.setEnabled(false);
            confirmView.setTextColor(getResources().getColor(android.R.color.darker_gray));
            editArea.setFocusable(true);
            editArea.setFocusableInTouchMode(true);
            editArea.requestFocus();
        } else {
            userInfoLayout.setVisibility(View.VISIBLE);
            editArea.setText(notice);
            confirmView.setText("编辑");
            confirmLayout.setEnabled(true);
            confirmView.setTextColor(Color.parseColor("#333333"));
        }

        if (isGroup) {
            confirmLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
        } else {
            confirmLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        }
        int radius = 8;         //圆角大小
        int margin = 0;
        // Loads the avatar center-cropped with 8 px rounded corners on all sides, falling back to
        // `nan_normal` if loading fails.
        Glide.with(this)
                .load(userBean.getHead_url())
                .error(R.mipmap.nan_normal)
                .bitmapTransform(new CenterCrop(this), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(this, radius,
                        margin, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL)).into(headView);
        nicknameView.setText(userBean.getNick_name());
        timeView.setText(noticeTime);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        editArea.addTextChangedListener(this);
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as the mode flag. "编辑" means viewing and switches to
                // editing; any other label means the user is confirming an edit.
                if (TextUtils.equals("编辑", confirmView.getText())) {
                    confirmView.setText("完成");
                    confirmLayout.setEnabled(false);
                    confirmView.setTextColor(getResources().getColor(android.R.color.darker_gray));
                    AppUtils.showKeyboard(GroupAnnouncementActivity.this, editArea);
                    // Places the cursor after the existing text so typing continues at the end of
                    // the notice.
                    if (editArea.getText().toString().length() != 0)
                        editArea.setSelection(editArea.getText().toString().length());
                } else {
                    // Typed text goes through the publish dialog, while an emptied notice goes
                    // through the clear dialog.
                    if (!clearRequested) {
                        showPublishDialog();
                        return;
                    }
                    showClearDialog();
                }
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canFinish) {
                    finish();
                } else {
                    showExitDialog();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example with notice "abc": deleting everything lands here and sets `clearRequested`;
        // typing "abcd" takes the next branch; restoring "abc" takes the last branch, which
        // disables the button but leaves `canFinish` false. With no original notice, empty text
        // equals "" and also takes the last branch.
        if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(notice)) {
            confirmLayout.setEnabled(true);
            confirmView.setTextColor(getResources().getColor(R.color.visitor_bg));
            canFinish = false;
            clearRequested = true;
        } else if (!TextUtils.equals(s.toString(), TextUtils.isEmpty(notice) ? "" : notice)) {
            confirmLayout.setEnabled(true);
            confirmView.setTextColor(getResources().getColor(R.color.visitor_bg));
            canFinish = false;
            clearRequested = false;
        } else {
            confirmLayout.setEnabled(false);
            confirmView.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            int selStart = editArea.getSelectionStart();
            int selEnd = editArea.getSelectionEnd();

            // `setText` would fire the watcher again and loop without end, so the listener is
            // detached while the text is replaced by its emoji-processed form.
            editArea.removeTextChangedListener(this);
            editArea.setText(AndroidEmoji.ensure(editable.toString()));
            editArea.addTextChangedListener(this);
            // Restores the selection that `setText` resets, using the offsets captured before the
            // rewrite.
            editArea.setSelection(selStart, selEnd);
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the back arrow: once an edit is made, leaving needs
        // confirmation.
        if (canFinish) {
            finish();
        } else {
            showExitDialog();
        }
    }

    /**
     * 显示退出提示框
     */
    public void showExitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_edit_edit, null);
        TextView content = view.findViewById(R.id.tv_content);
        TextView exit = view.findViewById(R.id.tv_exit);
        TextView edit = view.findViewById(R.id.tv_edit);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        // Resizes after `show()` so the window attributes exist; `dialog_edit_edit` keeps its
        // default texts here.
        dialog.show();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Sizes the dialog from the display, for example 1080×1920 gives 939×441 px.
        lp.height = (int) (display.getHeight() * 0.23);
        lp.width = (int) (display.getWidth() * 0.87);
        dialog.getWindow().setAttributes(lp);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Leaves without saving, discarding the edit.
                finish();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog so the user keeps editing.
                dialog.dismiss();
            }
        });
    }

    /**
     * 清空公告dialog
     */
    public void showClearDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_edit_edit, null);
        TextView content = view.findViewById(R.id.tv_content);
        TextView exit = view.findViewById(R.id.tv_exit);
        TextView edit = view.findViewById(R.id.tv_edit);
        content.setText("确定清空群公告？");
        exit.setText("取消");
        edit.setText("清空");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.23);
        lp.width = (int) (display.getWidth() * 0.87);
        dialog.getWindow().setAttributes(lp);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing skips the @all message and saves the empty text directly, which makes
                // `publishNotice` return result 1011.
                publishNotice();
                dialog.dismiss();
            }
        });
    }

    /**
     * 发布公告dialog
     */
    public void showPublishDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_edit_edit, null);
        TextView content = view.findViewById(R.id.tv_content);
        TextView exit = view.findViewById(R.id.tv_exit);
        TextView edit = view.findViewById(R.id.tv_edit);
        content.setText("该公告会通知全部群成员，是否发布？");
        exit.setText("取消");
        edit.setText("发布");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Taller than the other two dialogs (28% of the height) to fit the longer prompt.
        lp.height = (int) (display.getHeight() * 0.28);
        lp.width = (int) (display.getWidth() * 0.87);
        dialog.getWindow().setAttributes(lp);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing first notifies the group; the server update happens only inside the
                // send callback.
                sendNoticeMessage();
                dialog.dismiss();
            }
        });
    }

    /**
     * 群公告先发送@所有人的通知消息，发送成功后再发布
     */
    public void sendNoticeMessage() {
        //@所有人
        TextMessage textMessage = TextMessage.obtain(RongContext.getInstance().getString(R.string.group_notice_prefix) + editArea.getText().toString());
        // Type ALL mentions every group member, so the notice prefix text reaches everyone as an
        // @all message.
        MentionedInfo info = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
        textMessage.setMentionedInfo(info);
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, textMessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // The server notice is saved only after the IM message succeeds; on error only a
                // toast appears and nothing is saved.
                publishNotice();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                AppUtils.showToastNow(AppContext.context, "群公告发送失败!");

            }
        });
    }

    /**
     * 发布群公告
     */
    @SuppressLint("CheckResult")
    public void publishNotice() {
        // This local value shadows the `notice` field and carries the edited text, possibly empty,
        // to the server.
        String notice = editArea.getText().toString();
        if (TextUtils.isEmpty(notice)) {
            notice = "";
        }
        showLoading();
        ApiService mApiService = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        mApiService.updateGroupNotice(groupId, notice)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo groupCreationResultInfo) throws Exception {
                        hideLoading();
                        // Code 0 means the server accepted the update.
                        if (groupCreationResultInfo.getCode() == 0) {
                            // Result 1011 tells the caller the notice was cleared and `RESULT_OK`
                            // that it was published. `GroupSettingDetailActivity` reloads on the
                            // first and finishes on the second.
                            if (TextUtils.isEmpty(editArea.getText().toString()))
                                setResult(1011);
                            else
                                setResult(RESULT_OK);
                            finish();
                        } else {
                            onError2(groupCreationResultInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The loading indicator is hidden and a failure toast shown; the activity
                        // stays open so the user can retry.
                        handleError(throwable, GroupAnnouncementActivity.this);
                        AppUtils.showToastNow(AppContext.context, "群公告发送失败!");
                        hideLoading();
                    }
                });
    }

}
