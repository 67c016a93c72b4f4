/*
 * Shows the signed-in user's coach. Once the layout is measured it sizes the card's spacers and
 * photo in proportion to the card, then fetches the coach's details for the coach id stored in
 * UserPrefs and fills in the photo, name, counts and rating. Taps on the registered views are
 * routed to onClick by view id. The back control closes the screen, and the evaluation row opens
 * the full evaluation list for the same stored coach id.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CoachInfo;
import com.ixvato.ixvato.databinding.ActivityMyCoachBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.GlideCircleTransform;

import io.reactivex.functions.Consumer;

/**
 * 我的教练
 */
public final class MyCoachActivity extends BaseActivity<ActivityMyCoachBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coach;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only views registered here deliver taps to onClick, so a new case added there also needs
        // its view added here.
        setClickListeners(getBinding().layoutArrowBack, getBinding().rltEvaluate);
    }

    @Override
    protected void initView(ActivityMyCoachBinding binding, Bundle savedInstanceState) {
        if (binding != null) {
            if (binding.tvTitle != null) {
                binding.tvTitle.setText(getText(R.string.fragment_my_coach));
            }
            View root = binding.getRoot();
            if (root != null) {
                // Posting defers the sizing until after the first layout pass, when the card's
                // measured width and height are no longer 0.
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        // The target height is 1.398 times the card width, e.g. a width of 1000
                        // gives 1398. If the card is only 1200 tall, the height falls back to 1200
                        // minus the y100 dimension.
                        int height = (int) (binding.card.getMeasuredWidth() * 1.398f);
                        if (height > binding.card.getMeasuredHeight()) {
                            height = binding.card.getMeasuredHeight() - (int) getResources().getDimension(R.dimen.y100);
                        }

                        // Each spacer is a fixed fraction of that height. With a height of 1000:
                        // space1 175, space2 55, space3 20, spaceRate 60, space4 30, space5 40,
                        // photo 350.
                        binding.space1.getLayoutParams().height = (int) (height * 0.175f);
                        binding.space2.getLayoutParams().height = (int) (height * 0.055f);
                        binding.space3.getLayoutParams().height = (int) (height * 0.02f);
                        binding.spaceRate.getLayoutParams().height = (int) (height * 0.06f);
                        binding.space4.getLayoutParams().height = (int) (height * 0.03f);
                        binding.space5.getLayoutParams().height = (int) (height * 0.04f);
                        binding.ivPhoto.getLayoutParams().height = (int) (height * 0.35f);
                        // Width is copied from height so the circular transform gets a square
                        // photo.
                        binding.ivPhoto.getLayoutParams().width = binding.ivPhoto.getLayoutParams().height;

                        // Editing LayoutParams fields in place does not remeasure anything, so the
                        // relayout is requested explicitly.
                        binding.getRoot().requestLayout();
                    }
                });
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        // The spinner is hidden as the first step of the success consumer.
        showLoading();
        ApiService service = ApiClientA.getService(getApplicationContext());
        service.getMyCoach(UserPrefs.getCoachId()).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachInfo>() {
            @Override
            public void accept(CoachInfo info) throws Exception {
                hideLoading();
                // A code of 0 means success; any other code hands the server message to onError2
                // and leaves the views untouched.
                if (info.getCode() == 0) {
                    // The same drawable serves as placeholder while loading and as fallback on
                    // failure. The image is center-cropped and then cropped to a circle.
                    Glide.with(AppContext.context)
                            .load(info.getData().getUserInfo().getHeadUrl())
                            .centerCrop()
                            .placeholder(R.mipmap.nan_normal)
                            .error(R.mipmap.nan_normal)
                            .transform(new GlideCircleTransform(AppContext.context))
                            .into(getBinding().ivPhoto);

                    getBinding().tvName.setText(info.getData().getUserInfo().getName());

                    // Html.fromHtml renders the font tag, so only the number is colored and the
                    // surrounding text keeps the view's color.
                    getBinding().tvNum.setText(Html.fromHtml(
                            "已帮助<font color='#7fd6be'>" + info.getData().getUserInfo().getPeople() + "</font>人"));

                    getBinding().tvWeight.setText(Html.fromHtml(
                            "减脂<font color='#7fd6be'>" + info.getData().getUserInfo().getFat() + "</font>kg"));

                    getBinding().rcRate.setStar(info.getData().getUserInfo().getGrade());

                    // The grade drives both the star bar and the text, which gets the 分 suffix.
                    getBinding().tvRate.setText(info.getData().getUserInfo().getGrade() + "分");
                } else {
                    onError2(info.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable, MyCoachActivity.this);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_arrow_back:
                finish();
                break;

            case R.id.rlt_evaluate:
                // The evaluation screen receives the same stored coach id under the "coach_id"
                // extra.
                startActivity(new Intent(activity, AllEvaluationActivity.class)
                        .putExtra("coach_id", UserPrefs.getCoachId()));
                break;
        }

    }
}
