/*
 * Shows one certification's detail in a WebView, fetched by the id and titled with the title
 * passed in the Intent. initView reads the extras and configures the WebView. initListeners then
 * requests the detail and replaces the title with the server's. It loads the returned text as a
 * URL, or renders it as HTML with cssStyle in front. After each page finishes, the web client runs
 * a script that fits images to the width, and it keeps all link navigation inside this WebView.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CertificateIndexDetailInfo;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;

import io.reactivex.functions.Consumer;

public class CertificationMaterialsDetailActivity extends BaseActivity {
    private RelativeLayout backLayout;
    private TextView titleView;
    private WebView webView;
    private int id;
    private String title;
    /**
     * Placed in front of HTML detail text. It sets font size, line height and color for every
     * element, with separate colors for paragraphs and links.
     */
    private String cssStyle = "<style>* {font-size:14px;line-height:22px;color:#666666} p {color:#333333;} a {color:#3E62A6;} </style>";

    /**
     * Runs inside the page after it loads. Each img gets a max width of 100% and auto height, so
     * wide images shrink to the view's width and keep their proportions.
     */
    private void injectImageStyle(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
        "var objs = document.getElementsByTagName('img'); " +
        "for(var i=0;i<objs.length;i++) " +
        " {" +
        "var img = objs[i];       " +
        "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
        "}" +
        "})()");
    }


    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // Without an "id" extra the id is 0, and that value is still sent to getCertificateDetail.
        id = getIntent().getIntExtra("id",0);
        title = getIntent().getStringExtra("title");
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webView);
        titleView.setText(""+title);

        // JavaScript is required for injectImageStyle. Zoom is supported through gestures, while
        // the on-screen zoom buttons stay hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new DetailWebViewClient(webView));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Loading is shown here and hidden in both the success handler and the error handler.
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
        .getCertificateDetail(id)
        .compose(RxSchedulers.ioMainTransformer())
        .subscribe(
        new Consumer<CertificateIndexDetailInfo>() {
            @Override
            public void accept(CertificateIndexDetailInfo certificateIndexDetailInfo) throws Exception {
                hideLoading();
                if (certificateIndexDetailInfo.getCode() == 0) {
                    titleView.setText("" + certificateIndexDetailInfo.getData().getTitle());
                    String detailUrl = certificateIndexDetailInfo.getData().getText();
                    // Text starting with "http", including "https", loads as a URL. Everything
                    // else is rendered as HTML with a null base URL.
                    if (!detailUrl.startsWith("http") && !detailUrl.startsWith("https")) {
                        String detail = cssStyle + certificateIndexDetailInfo.getData().getText();
                        webView.loadDataWithBaseURL(null, detail,"text/html","utf-8",null);
                    } else {
                        webView.loadUrl(certificateIndexDetailInfo.getData().getText());
                    }
                } else {
                    onError2(certificateIndexDetailInfo.getMessage());
                }
                // onData receives the response on both code branches.
                onData(certificateIndexDetailInfo.toString());
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                handleError(throwable, CertificationMaterialsDetailActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_materials_detail_layout;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    private class DetailWebViewClient extends WebViewClient {
        private WebView webView;
        public DetailWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Uses the WebView passed to the constructor, which is the same one this client is set
            // on, so images are restyled after every page load, including pages reached through
            // links.
            injectImageStyle(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this WebView, and returning true tells the WebView the
            // navigation has been handled here.
            view.loadUrl(url);
            return true;
        }
    }
}
