/*
 * Shows a product page in a WebView with its price below, and a buy button that opens a private
 * chat instead of a checkout. The launching Intent supplies url, price, serviceId and serviceName;
 * initView reads them before setupWebView loads the page. The chat goes to the user's coach when
 * one is stored, and otherwise to the service account named in the extras. The inner chrome client
 * moves full-screen video into flVideo and switches to landscape. onConfigurationChanged toggles
 * the full-screen flags, onKeyDown leaves landscape on back, and onHideCustomView returns to
 * portrait.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.databinding.BuyBodyFatScaleBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

public class BuyBodyFatScaleActivity extends BaseActivity<BuyBodyFatScaleBinding> {
    /**
     * All four values come from Intent extras and stay null if the Intent or the extra is missing.
     */
    private String url,price,serviceId,serviceName;

    /**
     * Zoom is turned off, and wide viewport with overview mode makes the page fit the screen
     * width. Nothing loads when the url is null or empty.
     */
    private void setupWebView(BuyBodyFatScaleBinding binding) {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //设置http和https混合模式：https页面中允许http请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The chrome client drives the loading overlay and hosts video, while the view client
        // decides how link navigation is handled.
        binding.webView.setWebViewClient(new BodyFatWebViewClient(binding.webView));
        binding.webView.setWebChromeClient(new BodyFatWebChromeClient());
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @SuppressLint("CheckResult")
    private void startChatWithUser(String coachId) {
        ApiClientA.getService(AppContext.instance)
        .getUserInfo(coachId)
        .compose(RxSchedulers.ioMainTransformer())
        .subscribe(
        new Consumer<LoginInfo2>() {
            @Override
            public void accept(LoginInfo2 loginInfo2) throws Exception {
                if (loginInfo2.getCode() == 0) {
                    RongIM.getInstance().startPrivateChat(activity,"" + loginInfo2.getData().getId(),loginInfo2.getData().getNick_name());
                } else {
                    onError2(loginInfo2.getMessage());
                }
                onData(loginInfo2.toString());
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, BuyBodyFatScaleActivity.this));
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(getBinding().rltBack,getBinding().rltBuyScales);
    }

    @Override
    protected void initView(BuyBodyFatScaleBinding binding, Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            price = intent.getStringExtra("price");
            serviceId = intent.getStringExtra("serviceId");
            serviceName = intent.getStringExtra("serviceName");
        }
        getBinding().tvPrice.setText(price);
        setupWebView(binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_body_fat_scale;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.rlt_buy_scales:
                // The coach takes priority: a stored coach id that is neither empty nor "0" starts
                // the chat through a lookup and skips the service account.
                if (!UserPrefs.getCoachId().isEmpty() && !TextUtils.equals(UserPrefs.getCoachId(),"0")) {
                    startChatWithUser(UserPrefs.getCoachId());
                    return;
                }
                // Falls back to the service account from the extras only when both the id and the
                // name are present and the id is not "0"; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(serviceName) && !TextUtils.equals(serviceId,"0")) {
                    RongIM.getInstance().startPrivateChat(activity,serviceId,serviceName);
                    return;
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape comes from onShowCustomView, so these flags make video playback full screen
        // and restore the status bar once back in portrait.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //屏幕切换到竖屏
                //取消全屏设置
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //屏幕切换到横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down after super.onDestroy. Loading is stopped, the clients are
        // cleared so no callbacks reach the destroyed activity, and the content is blanked. The
        // view is then detached from its parent before destroy.
        super.onDestroy();
        if (getBinding().webView != null) {
            getBinding().webView.stopLoading();
            getBinding().webView.setWebChromeClient(null);
            getBinding().webView.setWebViewClient(null);
            getBinding().webView.loadDataWithBaseURL(null,"","text/html","utf-8",null);
            getBinding().webView.clearHistory();
            ViewGroup parent = (ViewGroup) getBinding().webView.getParent();
            parent.removeView(getBinding().webView);
            getBinding().webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves landscape, then steps back through the page history, and only after
        // that closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else if (getBinding().webView != null && getBinding().webView.canGoBack()) {
                getBinding().webView.goBack();
                return true;
            } else {
                // finish is called here, and the call then still falls through to super.onKeyDown
                // below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class BodyFatWebViewClient extends WebViewClient {
        private WebView webView;
        public BodyFatWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // below Android O the page is loaded in this WebView by hand
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                view.loadUrl(url);
                return true;
            }
            // Returning false lets the WebView load the URL itself.
            return false;
        }
    }

    private class BodyFatWebChromeClient extends WebChromeClient {
        /**
         * Holds the full-screen view while one is shown; null means none is shown, which both
         * onShowCustomView and onHideCustomView check.
         */
        private View customView;
        private WebChromeClient.CustomViewCallback customViewCallback;
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

            // With no view shown there is nothing to undo, so repeated hide calls are ignored.
            if (customView == null) {
                return;
            }
            //隐藏WebView之外自定义视图
            customView.setVisibility(View.GONE);

            //移除自定义视图
            getBinding().flVideo.removeView(customView);
            customView = null;
            //隐藏
            getBinding().flVideo.setVisibility(View.GONE);
            //关闭相关资源
            try {
                // The callback tells the WebView that the full-screen view is gone. Any exception
                // it throws is swallowed, so the page is still restored below.
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
                // Ignore exception
            }
            getBinding().webView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The overlay text covers the page until progress reaches 100, and the WebView stays
            // hidden until then.
            if (newProgress == 100) {
                getBinding().shaderTextView.setVisibility(View.GONE);
                getBinding().webView.setVisibility(View.VISIBLE);
            } else {
                getBinding().shaderTextView.setVisibility(View.VISIBLE);
                getBinding().webView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // Only one full-screen view is allowed: a second request is refused at once by
            // reporting it hidden, and the first view stays in place.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customView.setVisibility(View.VISIBLE);
            customViewCallback = callback;
            getBinding().flVideo.addView(customView);
            getBinding().flVideo.setVisibility(View.VISIBLE);
            // bringToFront lifts the video container above the page within its parent, before the
            // switch to landscape.
            getBinding().flVideo.bringToFront();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
