/*
 * Shows the detail page of one event whose id and type arrive as intent extras. loadDetail fetches
 * the detail from the server, and bindDetail fills the text views, chooses between an HTML WebView
 * and plain rule text, and sets the join button from status, isIn and isParticipateIn. bindDetail
 * also stores price and activityName, which the join request and the ranking screen read later.
 * The join button sends an apply request and, on success, opens the payment screen. The top row
 * opens one of two ranking screens depending on activityType.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EasyWorldDetailInfo;
import com.ixvato.ixvato.bean.GetPayStyleInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.EaseWorldDetailNewBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;

import io.reactivex.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EaseWorldDetailActivity_new extends BaseActivity<EaseWorldDetailNewBinding> {

    /**
     * Read from the "activity_id" extra and sent with the detail, apply and ranking requests.
     */
    private String activityId;
    /**
     * Defaults to -1 when the extra is missing. Only 0 selects the direct-apply request and
     * EaseWorldRankActivity; every other value, -1 included, takes the other path.
     */
    private int activityType;
    /**
     * Prepended to the explanation HTML so the WebView renders it with fixed font size, line
     * height and colours.
     */
    private String htmlStyle;
    private String activityName;
    /**
     * Null until bindDetail runs, then forwarded to the payment screen after a successful apply.
     */
    private String price;
    /**
     * Built up by appending in bindDetail, so it holds whatever earlier calls left in it.
     */
    String surplusDayHtml = "";

    /**
     * Copied from the detail data in bindDetail and read only there to pick the join button state.
     */
    private int status;
    private int isIn;
    private int isParticipateIn;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // These three views are routed to onClick below.
        setClickListeners(getBinding().layoutArrowBack, getBinding().tvJoinActivity, getBinding().rltTop);

        // Swap the top bar and status bar icons once the page is scrolled down
        getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Past 500 px of scroll, the second top bar is fully shown and the status bar
                // icons turn dark; at 500 or less the first bar returns with light icons.
                if (scrollY > 500) {
                    getBinding().rltTopBack.setAlpha(0);
                    getBinding().rltTopBacks.setAlpha(1);
                    StatusBarUtils.setStatusBarDarkIcons(true, activity);
                } else {
                    getBinding().rltTopBack.setAlpha(1);
                    getBinding().rltTopBacks.setAlpha(0);
                    StatusBarUtils.setStatusBarDarkIcons(false, activity);
                }
            }
        });
    }

    @Override
    protected void initView(EaseWorldDetailNewBinding binding, Bundle savedInstanceState) {
        // Starts with light icons to match the unscrolled state that the scroll listener restores
        // below 500 px.
        StatusBarUtils.setStatusBarDarkIcons(false, activity);
        activityId = getIntent().getStringExtra("activity_id");
        activityType = getIntent().getIntExtra("activity_type", -1);
        htmlStyle = "<style>" +
                "* {font-size:14px;line-height:22px;color:#666666} p {color:#333333;} a {color:#3E62A6;} " +
                "</style>";

        // JavaScript must be on, or the javascript: URL in fitImagesToWidth would not run after a
        // page loads.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setDisplayZoomControls(false);
        // The client gets the same WebView so its page-finished hook can resize images in it.
        binding.webView.setWebViewClient(new DetailWebViewClient(binding.webView));
    }


    @Override
    protected void initListeners(Bundle savedInstanceState) {
        loadDetail();

    }
    /**
     * Runs a script in the loaded page that caps every img at 100% width with automatic height, so
     * wide images shrink to the view instead of overflowing it.
     */
    private void fitImagesToWidth(WebView webView) {
        String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()";
        webView.loadUrl(js);
    }

    /**
     * Post-processes each finished page and keeps link navigation inside this WebView.
     */
    private class DetailWebViewClient extends WebViewClient {

        private WebView webView;
        public DetailWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including links followed through
            // shouldOverrideUrlLoading, so images are fitted on each page.
            fitImagesToWidth(webView);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same WebView; returning true tells the WebView the navigation
            // is already handled.
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ease_world_detail_new;
    }
    @SuppressLint("CheckResult")
    private void loadDetail() {
        showLoading();
        // Sends the event id, the platform string "android" and the app's version name. Results
        // come back on the main thread through the io-to-main transformer.
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getActivityDetailByDevice(activityId, "android", AppUtils.getVersionName(AppContext.context))
                .compose(RxSchedulers.<EasyWorldDetailInfo>ioMainTransformer())
                .subscribe(new Consumer<EasyWorldDetailInfo>() {
                    @Override
                    public void accept(EasyWorldDetailInfo easyWorldDetailInfo) throws Exception {
                        hideLoading();
                        // Code 0 means success. Any other code shows the server message, and the
                        // views keep their layout defaults.
                        if (easyWorldDetailInfo.getCode() == 0) {
                            bindDetail(easyWorldDetailInfo.getData());
                        } else {
                            onError2(easyWorldDetailInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        handleError(throwable, EaseWorldDetailActivity_new.this);
                    }
                });
    }

    /**
     * Fills the page from one detail record. It must run before joinActivity or the rank click can
     * forward a non-null price or activity name.
     */
    private void bindDetail(EasyWorldDetailInfo.DataBean dataBean) {
        activityName = dataBean.getName();
        // Also written to a static field in AppConstants, where other code can read the current
        // event name.
        AppConstants.currentActivityName = dataBean.getName();
        getBinding().tvName.setText(dataBean.getName());
        getBinding().tvStatus.setText(dataBean.getFlag());
        getBinding().tvActivityTimeDetail.setText(dataBean.getActivityDate());
        price = dataBean.getPrice();
        getBinding().tvActivityPriceDetail.setText("¥ " + price);
        getBinding().tvApplyTimeDetail.setText(dataBean.getParticipate_date());

        // Highlight the first number in the remaining-days text
        if (!TextUtils.isEmpty(dataBean.getSurplusDay())) {
            // Example: "还剩12天" gives num "12", the split gives ["还剩", "天"], and the result is
            // "还剩<font>12</font>天". With no digits num is "", so the split yields the first
            // character and the rest, and the text stays the same apart from an empty font tag.
            String num = extractFirstNumber(dataBean.getSurplusDay());

            // The limit of 2 splits only at the first occurrence, so later copies of the same
            // number remain plain text. num holds only digits, so its use as a regex matches it
            // literally.
            String[] ss = dataBean.getSurplusDay().split(num, 2);
            // The coloured number goes after the first piece only. Later pieces are appended
            // unchanged.
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    surplusDayHtml = surplusDayHtml + ss[i] + "<font color='#7fd6be'>" + num + "</font>";
                } else {
                    surplusDayHtml = surplusDayHtml + ss[i];
                }
            }
        }

        // When the remaining-days text is empty, this shows whatever surplusDayHtml already holds,
        // initially nothing.
        getBinding().tvDateRemain.setText(Html.fromHtml(surplusDayHtml));


        // Renders joined count over limit with only the joined count coloured, for example 8 and
        // 20 give a green "8" then "/20".
        getBinding().tvActivityPeopleDetail
                .setText(Html.fromHtml("<font color='#7fd6be'>" + dataBean.getNumPeople() + "</font>/" + dataBean.getLimit_people()));
        // HTML explanation takes precedence. The rules layout is hidden and the styled HTML is
        // loaded with no base URL. Otherwise the plain explanation and rule text are shown.
        if (!TextUtils.isEmpty(dataBean.getExplain_html())) {
            getBinding().rltRules.setVisibility(View.GONE);
            getBinding().webView.setVisibility(View.VISIBLE);
            getBinding().webView.loadDataWithBaseURL
                    (null, htmlStyle + dataBean.getExplain_html(), "text/html", "utf-8", null);
        } else {
            getBinding().rltRules.setVisibility(View.VISIBLE);
            getBinding().webView.setVisibility(View.GONE);
            getBinding().tvActivityExplainDetail.setText(dataBean.getExplain());
            getBinding().tvActivityRuleDetail.setText(dataBean.getRule());
        }


        status = dataBean.getStatus();
        isIn = dataBean.isIn();
        isParticipateIn = dataBean.is_participate_in();

        // Status 0 depends on isIn and isParticipateIn. Example: status 0, isIn 0, isParticipateIn
        // 1 shows an enabled "我要参加" button and returns before the disable step. Status 0 with isIn
        // 1 shows "已参加" and then falls through to be disabled.
        if (status == 0) {
            if (isIn == 1) {
                getBinding().tvJoinActivity.setVisibility(View.VISIBLE);
                getBinding().tvJoinActivity.setText("已参加");
            } else if (isIn == 0) {
                if (isParticipateIn == 0) {
                    getBinding().tvJoinActivity.setVisibility(View.VISIBLE);
                    getBinding().tvJoinActivity.setText("报名已截止");
                } else if (isParticipateIn == 1) {
                    getBinding().tvJoinActivity.setVisibility(View.VISIBLE);
                    getBinding().tvJoinActivity.setText("我要参加");
                    getBinding().tvJoinActivity.setEnabled(true);
                    getBinding().tvJoinActivity.setBackgroundResource(R.drawable.shape_btn_radius_45);
                    return;
                } else {
                    // Values of isParticipateIn other than 0 and 1 leave the button exactly as it
                    // was.
                    return;
                }
            } else {
                // Values of isIn other than 0 and 1 also leave the button as it was.
                return;
            }
        } else if (status == 1 || status == 3) {
            getBinding().tvJoinActivity.setVisibility(View.VISIBLE);
            getBinding().tvJoinActivity.setText("报名已截止");
        } else if (status == 5) {
            getBinding().tvJoinActivity.setVisibility(View.VISIBLE);
            getBinding().tvJoinActivity.setText("已满员");
        } else {
            getBinding().tvJoinActivity.setVisibility(View.VISIBLE);
            getBinding().tvJoinActivity.setText("报名已截止");
        }

        // Every branch that did not return ends here, with a disabled grey button.
        getBinding().tvJoinActivity.setEnabled(false);
        getBinding().tvJoinActivity.setBackgroundResource(R.drawable.shape_btn_gray_radius_45);


    }
    /**
     * Returns the first run of digits in str, or "" when there is none. For example, "a12b34"
     * gives "12".
     */
    public static String extractFirstNumber(String str){
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(str);
        if(matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }
    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.rlt_top:
                Intent intent;
                // Type 0 opens EaseWorldRankActivity and any other type opens
                // EaseWorldFreeRankActivity. The "activtyName" key is the one
                // EaseWorldFreeRankActivity reads back.
                if (activityType == 0) {
                    intent = new Intent(this, EaseWorldRankActivity.class);
                } else {
                    intent = new Intent(this, EaseWorldFreeRankActivity.class);
                }
                startActivity(intent.putExtra("activity_id", activityId)
                        .putExtra("activtyName", activityName));
                break;
            case R.id.tv_join_activity:
                joinActivity();
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void joinActivity() {

        if (activityType == 0) {
            showLoading();
            ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).applyActivityDirect(activityId)
                    .compose(RxSchedulers.<GetPayStyleInfo>ioMainTransformer())
                    .subscribe(new Consumer<GetPayStyleInfo>() {
                        @Override
                        public void accept(GetPayStyleInfo businessError) throws Exception {
                            hideLoading();
                            if (businessError.getCode() == 0) {
                                // Passes the price stored by bindDetail and the whole response
                                // object under "datas" to the payment screen.
                                startActivity(new Intent(EaseWorldDetailActivity_new.this, PayGoodsCostActivity.class)
                                        .putExtra("price", price)
                                        .putExtra("datas", businessError));
                            } else {
                                onError2(businessError.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            handleError(throwable, EaseWorldDetailActivity_new.this);
                        }
                    });
        } else {
            showLoading();
            ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).applyActivity(activityId)
                    .compose(RxSchedulers.<GetPayStyleInfo>ioMainTransformer())
                    .subscribe(new Consumer<GetPayStyleInfo>() {
                        @Override
                        public void accept(GetPayStyleInfo businessError) throws Exception {
                            hideLoading();
                            if (businessError.getCode() == 0) {
                                // On success, opens the same payment screen with the same extras
                                // as the type-0 branch.
                                startActivity(new Intent(EaseWorldDetailActivity_new.this, PayGoodsCostActivity.class)
                                        .putExtra("price", price)
                                        .putExtra("datas", businessError));
                            } else {
                                onError2(businessError.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            handleError(throwable, EaseWorldDetailActivity_new.this);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getBinding().webView != null) {
            // Before destroying the WebView, its content is emptied, its history cleared and it is
            // detached from its parent.
            getBinding().webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            getBinding().webView.clearHistory();
            ((ViewGroup) getBinding().webView.getParent()).removeView(getBinding().webView);
            getBinding().webView.destroy();
        }

    }


}
