package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EasyWorldDetailInfo;
import com.ixvato.ixvato.bean.GetPayStyleInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.EaseWorldDetailBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 描述：    减肥活动详情
 */

public class EaseWorldDetailActivity extends BaseActivity<EaseWorldDetailBinding> {

    private String activityId;//活动id
    private int status;
    private int inState;//是否参加
    private int participateState;

    private  String price;//活动金额
private String activityName;//活动名称
    private String htmlStyle;
    private int activityType;

    /**
     * 对webview中的图片适配
     */
    private void scaleImagesToWidth(WebView webView) {
        //动态注入js脚本对图片的大小处理
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /** 将详情数据绑定到界面
     * @param bean 活动详情
     */
    private void bindDetail(EasyWorldDetailInfo.DataBean bean) {

    activityName=bean.getName();
    getBinding().btnCheckCodeList.setVisibility(View.GONE);
        //活动背景图
        Glide.with(this)
                .load(bean.getImg())
                .bitmapTransform(new RoundedCornersTransformation(AppContext.context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .e(R.mipmap.free_activity)
                .into(getBinding().ivActivityBg);
    AppConstants.activityName=bean.getName();
        //活动名称
        getBinding().tvOfficialActivityName.setText(bean.getName());
        //活动标签显示
        getBinding().tvActivityNameFlag.setText(bean.getFlag()+"...");
        //活动日期
        getBinding().tvActivityDate.setText(bean.getActivityDate());


        //活动金额
        price=bean.getPrice();
        getBinding().tvActivityAmount.setText(price + "");
        //活动剩余时间
        if (!TextUtils.isEmpty(bean.getSurplusDay())) {
            String br=extractSeparator(bean.getSurplusDay());
            String[] str = bean.getSurplusDay().split(br);
            for (int i = 0; i < str.length; i++) {
                if (i == 0) {
                    surplusDayHtml += str[i] + "<font color='#7fd6be'>" + br + "</font>";
                } else {
                    surplusDayHtml += str[i];
                }
            }
        }
        getBinding().tvActivityDateRemain.setText(Html.fromHtml(surplusDayHtml));
        //活动参与人数与减脂斤数
        getBinding().tvPeopleCount.setText(Html.fromHtml( bean.getNumPeople() + ""));
        if (TextUtils.isEmpty(bean.getWeight())) {
            bean.setWeight("0.00");
        }
        if (TextUtils.isEmpty(bean.getUnit())) {
            getBinding().tvFatCount.setText(Html.fromHtml("" + bean.getWeight() + ""));
        } else {
            getBinding().tvFatCount.setText(Html.fromHtml("" + bean.getWeight()+ ""+ bean.getUnit()));
        }
        //活动详情
        if (!TextUtils.isEmpty(bean.getExplain_html())) {
            getBinding().webView.setVisibility(View.VISIBLE);
            getBinding().webView.loadDataWithBaseURL(null, htmlStyle + bean.getExplain_html(), "text/html", "utf-8", null);
        }

        //判断该活动是否可以参加
        status=bean.getStatus();
        inState=bean.isIn();
        participateState 	=bean.is_participate_in();
  if(inState == 1){
        getBinding().btnJoin.setVisibility(View.GONE);
  }else if(inState == 0){
      if(participateState==0){
          getBinding().btnJoin.setVisibility(View.GONE);
      }else if(participateState==1){
          getBinding().btnJoin.setVisibility(View.VISIBLE);//参赛按钮
          getBinding().btnJoin.setText("");
          getBinding().btnJoin.setBackgroundColor(getResources().getColor(R.color.btn_bg3));
      }
  }

    }
    String surplusDayHtml="";//活动剩余时间

    public static String extractSeparator(String input) {
        String pattern = "";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(input);
        if (m.find()) {
            return m.group(0);
        }
        return "";
    }

    @SuppressLint("CheckResult")
    private void loadDetail() {
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getEaseWorldDetail(activityId,"android", AppUtils.getVersionName(AppContext.context))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EasyWorldDetailInfo>() {
                    @Override
                    public void accept(EasyWorldDetailInfo easyWorldInfo) throws Exception {
                        hideLoading();
                        if (easyWorldInfo.getCode() == 0) {
                            bindDetail(easyWorldInfo.getData());
                        } else {
                            onError2(easyWorldInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        handleError(throwable, EaseWorldDetailActivity.this);
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().baseTitle.backLayout,
                getBinding().rlTitle,
                getBinding().btnJoin,getBinding().btnCheckCodeList);
    }

    @Override
    protected void initViews(EaseWorldDetailBinding binding, Bundle savedInstanceState) {
        activityId = getIntent().getStringExtra("activity_id");
        activityType = getIntent().getIntExtra("activity_type", -1);
        binding.baseTitle.titleView.setText("\u51cf\u8102\u6bd4\u8d5b\u6d3b\u52a8");

        htmlStyle = "<style>" +
                "* {" +
                "font-size:14px;" +
                "line-height:22px;" +
                "color:#666666" +
                "} " +
                "p {" +
                "color:#333333;" +
                "} " +
                "a {" +
                "color:#3E62A6;" +
                "} " +
                "</style>";
        //进行webview的相关设置
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 隐藏缩放按钮
        binding.webView.getSettings().setBuiltInZoomControls(false);
        //是否支持手势缩放，默认为true。
        binding.webView.getSettings().setSupportZoom(false);
        //是否显示缩放按钮，默认为true
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.setWebViewClient(new DetailWebViewClient(binding.webView));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        //加载详情

        loadDetail();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ease_world_datail;
    }

    private class DetailWebViewClient extends WebViewClient {
        private WebView webView;

        public DetailWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            scaleImagesToWidth(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            //返回true表示webView处理url，返回false表示由系统处理
            return true;
        }
    }

    @SuppressLint("CheckResult")
    public void openPayment() {
        if (activityType == 0) {
            showLoading();
            ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getActivityPayStyle(activityId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<GetPayStyleInfo>() {
                        @Override
                        public void accept(GetPayStyleInfo data) throws Exception {
                            hideLoading();
                            if (data.getCode() == 0) {
                                startActivity(new Intent(EaseWorldDetailActivity.this, PayGoodsCostActivity.class)
                                        .putExtra("price",price)
                                        .putExtra("datas",data));
                            }else{
                                onError2(data.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            handleError(throwable, EaseWorldDetailActivity.this);
                        }
                    });
        } else {
            showLoading();
            ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getFreeActivityPayStyle(activityId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<GetPayStyleInfo>() {
                        @Override
                        public void accept(GetPayStyleInfo data) throws Exception {
                            hideLoading();
                            if (data.getCode() == 0) {
                                startActivity(new Intent(EaseWorldDetailActivity.this, PayGoodsCostActivity.class)
                                        .putExtra("price",price)
                                .putExtra("datas",data));
                            }else{
                                onError2(data.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            handleError(throwable, EaseWorldDetailActivity.this);
                        }
                    });
        }

    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        Intent intent = null;
        if (id == R.id.btn_join) {
            openPayment();

        } else if (id == R.id.layout_arrow_back) {
            finish();
        } else if (id == R.id.rl_title) {
            //查看排行
            if (activityType == 0) {
                intent = new Intent(this, EaseWorldRankActivity.class);
            } else {
                intent = new Intent(this, EaseWorldFreeRankActivity.class);
            }
            intent.putExtra("activity_id", activityId);
            intent.putExtra("activtyName", activityName);
            startActivity(intent);

        } else if (id == R.id.btn_check_code_list) {
            startActivity(new Intent(this, InviteCodeListActivity.class).putExtra("activity_id", activityId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getBinding().webView != null) {
            getBinding().webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            getBinding().webView.clearHistory();

            ((ViewGroup) getBinding().webView.getParent()).removeView(getBinding().webView);
            getBinding().webView.destroy();
        }
    }
}
