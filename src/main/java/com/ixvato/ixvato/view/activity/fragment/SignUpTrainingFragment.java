/*
 * Shows one training camp for the ticket id given in the arguments. initView reads the id and sets
 * up the list, initData requests the detail, and bindDetail sets the cover, title, extension list
 * and buy button from the answer. On a non-zero code or an error the title falls back to a fixed
 * text. The title reaches the host only through TitleCallback, so setCallback must be called
 * before the answer arrives. Taps on the cover open the image viewer with imageUrls, and taps on
 * the buy button open the order page with the ticket id and buy_max.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.CourseDetailAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.EdSignTrainingDetailInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.ixvato.ixvato.view.activity.EdMakeSureOrderActivity;
import com.ixvato.ixvato.view.activity.PhotoViewActivity;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SignUpTrainingFragment extends BaseFragment {

    private ImageView coverImage;
    private RecyclerView recyclerView;
    private Button buyButton;
    private CustomLinearLayoutManager layoutManager;
    private CourseDetailAdapter adapter;
    /**
     * buyState comes from is_buy: 0 makes the button show tips_msg and not clickable, 1 makes it a
     * clickable purchase button.
     */
    private int ticketId, buyState;
    /**
     * Host that receives the page title; it may be null, and every use checks for that.
     */
    private TitleCallback callback;
    /**
     * Purchase limit from buy_max, passed on to the order page.
     */
    private int buyMax;
    private Disposable detailDisposable;

    /**
     * Lets the host show the detail's title, or the fallback title on failure.
     */
    public interface TitleCallback {
        public void setTitle(String title);
    }

    /**
     * Cover URLs for the image viewer; bindDetail appends one per successful answer.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ed_sign_up_training_layout, container, false);
        coverImage = (ImageView) view.findViewById(R.id.iv_sign_up_tra_course);
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_sign_up_training);
        buyButton = (Button) view.findViewById(R.id.tv_buy_course);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            ticketId = getArguments().getInt("ticket_id");
        }
        layoutManager = new CustomLinearLayoutManager(activity);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCallback(TitleCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        showLoading();
        // The Disposable is kept so onDestroyView can cancel the request.
        detailDisposable = ApiClientA.getInstance(getContext()).create(ApiService.class)
                .getTrainingDetail(ticketId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new io.reactivex.functions.Consumer<EdSignTrainingDetailInfo>() {
                    @Override
                    public void accept(EdSignTrainingDetailInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            bindDetail(info);
                        } else {
                            // With a non-zero code the title still gets a value before the message
                            // is shown.
                            if (callback != null) {
                                callback.setTitle("脂20减脂训练营");
                            }
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        if (callback != null) {
                            callback.setTitle("脂20减脂训练营");
                        }
                        handleError(throwable, SignUpTrainingFragment.this);
                    }
                });
    }

    private void bindDetail(EdSignTrainingDetailInfo info) {
        if (info == null) {
            return;
        }
        // Values other than 0 and 1 leave the button text, color and clickability as they were.
        buyState = info.getData().getIs_buy();
        buyMax = info.getData().getBuy_max();
        if (buyState == 0) {
            buyButton.setText(info.getData().getTips_msg());
            buyButton.setBackgroundColor(activity.getResources().getColor(R.color.blank_bg4));
            buyButton.setClickable(false);
        } else if (buyState == 1) {
            buyButton.setText("立即购买");
            buyButton.setBackgroundColor(activity.getResources().getColor(R.color.btn_bg3));
            buyButton.setClickable(true);
        }

        imageUrls.add(info.getData().getImg());

        // thumbnail(0.3f) shows a version at 30% of the target size first, the placeholder also
        // covers a failed load, and dontAnimate skips the crossfade.
        com.bumptech.glide.Glide.with(this).load(info.getData().getImg()).placeholder(R.mipmap.video_bg_default).error(R.mipmap.video_bg_default)
                .thumbnail(0.3f).dontAnimate().centerCrop().into(coverImage);

        if (callback != null) {
            callback.setTitle(info.getData().getTitle());
        }
        // Extension rows come from the detail's extend list.
        adapter = new CourseDetailAdapter(activity, R.layout.rlv_ed_item_sign_up_training_layout, info.getData().getExtend());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending detail request when the view goes away; nulling the field makes a
        // repeat call skip this.
        if (detailDisposable != null) {
            detailDisposable.dispose();
            detailDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        // Both the cover and the buy button route their taps to onClick.
        setClickListeners(coverImage, buyButton);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_sign_up_tra_course:
                intent = new Intent(activity, PhotoViewActivity.class)
                        .putStringArrayListExtra("dataBean", imageUrls);
                break;
            case R.id.tv_buy_course:
                // The buy path checks the network first and stops with a toast when there is none.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToastNow(AppContext.context, "网络错误");
                    return;
                }
                // The order page gets type 2 here, whereas the course detail page sends type 1
                // with a course_id.
                intent = new Intent(activity, EdMakeSureOrderActivity.class)
                        .putExtra("type", 2)
                        .putExtra("ticket_id", ticketId)
                        .putExtra("buy_max", buyMax);
                break;
            default:
                // Other views return here, so startActivity is only reached with an intent set.
                return;
        }
        startActivity(intent);
    }
}
