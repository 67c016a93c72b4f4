/*
 * Shows a terms page, bundled with the app as an asset, inside a WebView, with a loading indicator
 * until the page finishes. initView looks up the views and configures the WebView for JavaScript,
 * zoom, a wide viewport and single-column layout. It installs a progress callback that hides the
 * loading indicator and a client that keeps links in the same WebView, then loads the asset.
 * initData wires the back layout, so it needs initView to have assigned that field first. Back key
 * presses step through WebView history before closing, and onDestroy empties and detaches the
 * WebView before destroying it.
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

public class ShoubaProtocolActivity extends BaseActivity {
    private TextView titleView;
    private RelativeLayout backLayout;
    private WebView webView;

    /**
     * Builds a script that adds a width=device-width viewport meta tag to the head. It also sets
     * every img to at most 100 percent width with automatic height, and hands the whole string to
     * loadUrl.
     */
    private void injectViewportScript() {
        webView.loadUrl("var meta = document.createElement('meta'); " +
                "meta.setAttribute('name', 'viewport'); " +
                "meta.setAttribute('content', 'width=device-width'); " +
                "document.getElementsByTagName('head')[0].appendChild(meta); " +
                "var imgs = document.getElementsByTagName('img');" +
                "for (var i in imgs){imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';}");
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // The indicator stays up until the progress callback below reports 100.
        showLoading();
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        webView = (WebView) findViewById(R.id.webView);

        titleView.setText("悦康APP服务条款");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode lays the page out at its own width and then
        // zooms out so it fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        /** 设置显示缩放按钮 隐藏*/
        settings.setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Built-in zoom enables pinch zooming, while the on-screen zoom buttons stay hidden by the
        // earlier setDisplayZoomControls(false).
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets http resources load
            // into an https page. The setting exists only from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(0);
        }
        //设置让HTML按照WebView的宽度进行排版（即自适应WebView的宽度）
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a progress value of 100 ends the loading state; lower values leave the
                // indicator showing.
                if (newProgress == 100) {
                    settings.setBlockNetworkImage(false);
                    hideLoading();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in this same view and returning true keeps every tapped link
                // inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl("file:///android_asset/ixvatoPrivacy_ch.html");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // backLayout is assigned in initView; if this ran before it, null would be passed here.
        setClickListeners(backLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouba_protocol;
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
        // Back first walks through pages opened by links. Only when there is no history left does
        // the activity finish, and the event is still passed on to super.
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
