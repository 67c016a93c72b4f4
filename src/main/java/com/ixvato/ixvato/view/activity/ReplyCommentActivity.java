/*
 * Shows a screen for writing a reply to a comment on an article. The article id, parent comment id
 * and the name being replied to arrive as intent extras read in initView, with -1 as the default
 * for a missing id. While the user types, a counter shows the length against 140. Tapping send
 * requires non-empty trimmed text and both ids before submitReply posts the reply and, on server
 * code 0, returns RESULT_OK and closes.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.GetArticlePraise;
import com.ixvato.ixvato.databinding.ReplyCommentBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

/**
 * 回复评论
 */
public class ReplyCommentActivity extends BaseActivity<ReplyCommentBinding> {

    /**
     * Stays -1 when the "parent_id" extra is missing; onClick refuses to submit in that case.
     */
    private int parentId;
    private String replyTargetName;
    private int articleId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(getBinding().layoutArrowBack, getBinding().tvUploadReply);
        getBinding().etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts raw characters, spaces included; a toast warns when the
                // length is exactly 140, for example on typing the 140th character.
                if (TextUtils.isEmpty(s)) {
                    getBinding().tvWordCount.setText("0/140");
                } else {
                    getBinding().tvWordCount.setText(s.length() + "/140");
                    if (s.length() == 140) {
                        AppUtils.showToastNow(AppContext.application, "已达到字数限制!");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView(ReplyCommentBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarDarkIcons(false, activity);
        binding.tvTitle.setText("回复");
        replyTargetName = getIntent().getStringExtra("name");
        // -1 is the default when the extra is absent and is the value onClick checks for before
        // submitting.
        parentId = getIntent().getIntExtra("parent_id", -1);
        articleId = getIntent().getIntExtra("article_id", -1);
        getBinding().etReply.setHint("回复：" + replyTargetName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_reply_comment;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The base class runs its own click handling before this screen's ids are matched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                AppUtils.hideSoftKeyboard(getBinding().etReply);
                finish();
                break;
            case R.id.tv_upload_reply:
                // Text made only of spaces counts as empty; the trimmed text is what gets sent.
                if (TextUtils.isEmpty(getBinding().etReply.getText().toString().trim())) {
                    AppUtils.showToastNow(AppContext.application, "请输入回复内容哦！");
                } else {
                    AppUtils.hideSoftKeyboard(getBinding().etReply);
                    String comment = getBinding().etReply.getText().toString().trim();
                    // A missing article or parent id blocks the request and shows a retry message
                    // instead.
                    if (parentId == -1 || articleId == -1) {
                        AppUtils.showToastNow(AppContext.application, "网络异常，请退出页面重试！");
                    } else {
                        submitReply(comment);
                    }
                }
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void submitReply(String comment) {
        showLoading();
        // The article and parent ids are sent as decimal strings, together with the stored user id
        // from UserPrefs.
        ApiClientA.getInstance(AppContext.application).create(ApiService.class)
                .commentPost(UserPrefs.getSubId(), articleId + "", parentId + "", comment)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetArticlePraise>() {
                    @Override
                    public void accept(GetArticlePraise praise) {
                        hideLoading();
                        // Code 0 shows the message from the response data, sets RESULT_OK and
                        // closes; any other code shows the server message and keeps the screen
                        // open.
                        if (praise.getCode() == 0) {
                            AppUtils.showToastNow(AppContext.application, praise.getData().getMessage());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            onError2(praise.getMessage());
                        }
                        // Runs after either branch, so onData gets the response text on success
                        // and on failure.
                        onData(praise.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ReplyCommentActivity.this);
                        hideLoading();
                    }
                });

    }
}
