/*
 * Opens a web site in a WebView and shows a gradient text view in place of the page while it
 * loads. initView turns on JavaScript, zoom and a wide viewport and sets a progress callback that
 * swaps the shader text and the WebView. It also keeps links in this view and loads the address.
 * initData wires the back layout that initView looked up. Back key presses walk back through
 * WebView history before finishing, and onDestroy blanks, detaches and destroys the WebView.
 */
package com.ixvato.ixvato.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Build;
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
import com.ixvato.ixvato.widget.custom.GradientShaderTextView;

public class ShoubaWebActivity extends BaseActivity {
    private TextView titleView;
    private RelativeLayout backLayout;
    private WebView webView;
    private GradientShaderTextView shaderTextView;

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        shaderTextView = (GradientShaderTextView) findViewById(R.id.ShaderTextView);
        webView = (WebView) findViewById(R.id.webView);

        titleView.setText("悦康官网");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Network images are allowed so the page shows its images.
        webSettings.setBlockNetworkImage(false);
        // A wide viewport together with overview mode lays the page out at its own width and then
        // zooms out so it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the WebView stays hidden behind the shader text; at 100 they swap. A
                // later navigation that reports lower progress hides the page again until it
                // completes.
                if (newProgress == 100) {
                    shaderTextView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    shaderTextView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the url is loaded in this view and true is returned. From 26 on,
                // returning false lets the WebView load it itself. Either way the link stays in
                // this WebView.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The shader text stays visible until this load reports 100 percent progress.
        webView.loadUrl("http://www.yuekang.example");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // backLayout is assigned in initView; if this ran before it, null would be passed here.
        setClickListeners(backLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouba_web;
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Replaces the current page with an empty document before teardown. clearHistory then
            // drops the earlier entries.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            // The WebView is detached from its parent before destroy(). The field is then nulled,
            // so the null check in onKeyDown skips it afterwards.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks through the page history. Only when none is left does the activity
        // finish, and the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
