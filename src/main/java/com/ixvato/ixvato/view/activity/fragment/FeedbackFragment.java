/*
 * Lets a user send free-text feedback and lists the feedback sent so far. For visitor id "0" the
 * list is read from ObjectCache in initView and written back after each successful send, under
 * FEEDBACK_CACHE_PREFIX plus the sub id. For any other visitor id the list starts empty every
 * time. initExtras attaches the send button, onClick routes it to submitFeedback, and a successful
 * response appends the text to both lists. Pending requests are kept in `disposables` and cleared
 * in onDestroyView.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.FeedbackAvatarAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.FeedBackBinding2;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ObjectCache;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class FeedbackFragment extends BaseFragment<FeedBackBinding2> {

    /**
     * Backing list of the adapter, so new entries are added here and followed by
     * notifyDataSetChanged.
     */
    private List<String> feedbacks = new ArrayList<>();
    private AlertDialog dialog;
    private boolean submitted = false;
    private FeedbackAvatarAdapter feedbackAdapter;
    /**
     * Kept apart from `feedbacks` and written to the cache in full after each send. It becomes
     * null when the cache has no entry for the key, because the lookup result is assigned
     * directly.
     */
    private List<String> cachedFeedbacks = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_feed_back, null);
    }

    /** 初始化 */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Only visitor id "0" reads cached feedback; any other visitor id sees an empty list here.
        if (TextUtils.equals("0", UserPrefs.getVisitorId())) {
            cachedFeedbacks = (List<String>) ObjectCache.getInstance(getContext())
                    .get(AppConstants.FEEDBACK_CACHE_PREFIX + UserPrefs.getSubId());
            if (cachedFeedbacks != null && cachedFeedbacks.size() != 0) {
                feedbacks.addAll(cachedFeedbacks);
            }
        }
        // With nothing to show, the title and tip appear on a white background; otherwise the list
        // appears on gray.
        if (feedbacks == null || feedbacks.size() == 0) {
            getBinding().tvTitle.setVisibility(View.VISIBLE);
            getBinding().tvTip.setVisibility(View.VISIBLE);
            getBinding().rlvFeedbackList.setVisibility(View.GONE);
            getBinding().rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            getBinding().tvTitle.setVisibility(View.GONE);
            getBinding().tvTip.setVisibility(View.GONE);
            getBinding().rlvFeedbackList.setVisibility(View.VISIBLE);
            getBinding().rootLayout.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        }
        getBinding().rlvFeedbackList.setLayoutManager(new LinearLayoutManager(getContext()));
        feedbackAdapter = new FeedbackAvatarAdapter(getContext(), R.layout.rlv_util_feed_back, feedbacks);
        getBinding().rlvFeedbackList.setAdapter(feedbackAdapter);

    }

    /** 设置点击事件*/
    @Override
    protected void initExtras(View rootView, Bundle savedInstanceState) {
        super.initExtras(rootView, savedInstanceState);
        setClickListeners(getBinding().tvSend);
    }

    @Override
    public void onClick(@android.support.annotation.NonNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_send) {
            submitFeedback();
        }
    }

    @SuppressLint("CheckResult")
    private void submitFeedback() {
        // The text is trimmed, so whitespace-only input counts as empty and is rejected before any
        // request.
        String feedback = getBinding().etFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.showShortToast("请输入您的反馈内容");
            return;
        }
        // Both the success and the error callback hide this loading message.
        showLoadingMessage("发送中，请稍候...");
        disposables.add(ApiClientA.getInstance(getContext())
                .create(ApiService.class)
                .submitFeedback(feedback)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        hideLoading();
                        if (booleanResultInfo.getCode() == 0) {
                            ToastUtils.showShortToast("发送成功!");
                            submitted = true;
                            getBinding().tvTitle.setVisibility(View.GONE);
                            getBinding().tvTip.setVisibility(View.GONE);
                            getBinding().rlvFeedbackList.setVisibility(View.VISIBLE);
                            getBinding().rootLayout.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                            feedbacks.add(feedback);
                            // Needed because the cache lookup in initView can leave this field
                            // null.
                            if (cachedFeedbacks == null) {
                                cachedFeedbacks = new ArrayList<>();
                            }
                            // Both lists get the text, since `feedbacks` holds a copy of the
                            // cached entries rather than the same list.
                            cachedFeedbacks.add(feedback);
                            feedbackAdapter.notifyDataSetChanged();
                            getBinding().etFeedBack.setText("");
                            if (TextUtils.equals("0",UserPrefs.getVisitorId())) {
                                // The whole list is rewritten under the same key; the Serializable
                                // cast works because the list is always an ArrayList.
                                ObjectCache.getInstance(getContext())
                                        .put(AppConstants.FEEDBACK_CACHE_PREFIX + UserPrefs.getSubId(),
                                                (Serializable) cachedFeedbacks);
                            }
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                        // Called for error codes as well as successes.
                        onData(booleanResultInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(
                                throwable, MyApplication.instance, FeedbackFragment.this));
                        hideLoading();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending requests, so their callbacks cannot touch the binding after
        // the view is gone, while the container stays usable if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }
}
