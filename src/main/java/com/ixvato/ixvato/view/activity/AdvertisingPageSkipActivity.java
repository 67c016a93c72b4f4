/*
 * Shows the advertisement link in a WebView and keeps followed links inside it. On back, it either
 * steps through the web history or leaves for the fill-information screen or the main screen,
 * chosen by the "need_fill" extra. Network images are held back until the page reports full
 * progress, and the loading indicator shown at start is hidden at that point too.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.utils.AppContext;

/**
 * 广告页跳转
 */

public class AdvertisingPageSkipActivity extends BaseActivity {
    private WebView webView;
    private String url;
    /**
     * 是否需要补充信息
     */
    private boolean needFill;
    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_advertising_page_skip;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        showLoading();
        webView = (WebView) findViewById(R.id.webView);
        url = getIntent().getStringExtra("url");
        needFill = getIntent().getBooleanExtra("need_fill",false);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(true);//把图片加载放在最后来加载渲染
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is done: network images blocked in setup are now allowed, and
                // the loading indicator started in initView is hidden.
                if(newProgress==100){
                    settings.setBlockNetworkImage(false);
                    hideLoading();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the link is loaded into this same WebView by hand and true is
                // returned. From 26 on, returning false lets the WebView load it itself, so both
                // branches keep navigation inside the page.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanks the page, drops the history and detaches the view before destroy(). Setting
            // the field to null afterwards makes onKeyDown's null check skip the WebView.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 设置回退
     * 覆盖Activity类的onKeyDown(int keyCode, KeyEvent event)方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history. With no history left, it opens the same next screen
        // the ad page would have opened, finishes, and still passes the key on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                Intent intent = null;
                if (needFill) {
                    intent = new Intent(AppContext.context, FillInformationActivity.class);
                } else {
                    intent = new Intent(AppContext.context, MainActivity2.class);
                }
                startActivity(intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
