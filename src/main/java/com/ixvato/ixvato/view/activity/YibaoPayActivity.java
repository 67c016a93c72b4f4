/*
 * Shows, in a WebView with JavaScript on, the page whose address comes from the "yibao_url" intent
 * extra. A loading indicator and an image block last until the page reports full progress; the
 * back key walks web history before closing, and onDestroy tears the WebView down.
 */
package com.ixvato.ixvato.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;

public class YibaoPayActivity extends BaseActivity {
    private WebView webView;
    private TextView titleView;
    private RelativeLayout backLayout;
    @Override
    protected void initView(final ViewDataBinding binding, Bundle savedInstanceState) {
        // hideLoading is called only from the progress callback at 100, so the indicator stays
        // until some page completes.
        showLoading();
        titleView = (TextView)findViewById(R.id.tv_title);
        backLayout = (RelativeLayout)findViewById(R.id.layout_arrow_back);
        webView = (WebView)findViewById(R.id.webView);
        titleView.setText("易宝支付");
        String url = getIntent().getStringExtra("yibao_url");
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Images are held back while the page loads and re-enabled at progress 100, so text
        // renders first.
        settings.setBlockNetworkImage(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress){
                if (newProgress == 100){
                    settings.setBlockNetworkImage(false);
                    hideLoading();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new URL here and returning true keeps links and redirects in this
                // WebView instead of handing them to another app.
                view.loadUrl(url);       //当需要从一个页面载入到另一个页面时重新加载
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // backLayout must already be set by initView when this runs.
        setClickListeners(backLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouba_web;
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        if (view.getId() == R.id.layout_arrow_back) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The page is blanked, history cleared and the view detached before destroy; nulling
            // the field lets onKeyDown's null check skip the destroyed view.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back first steps through web history; with none left it finishes and the event still
            // reaches super.onKeyDown.
            if (webView != null && webView.canGoBack()){
                webView.goBack();
                return true;
            }
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
