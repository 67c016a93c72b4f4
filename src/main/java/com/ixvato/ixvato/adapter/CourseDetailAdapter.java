/*
 * Renders course detail rows, each with a title and a value, and picks one of three displays by
 * title. The "报名人数" row shows text with its first number highlighted through highlightNumber and
 * Html.fromHtml. The "课程介绍" row loads the value as HTML into a WebView with a CSS block in front,
 * and a CourseWebViewClient shrinks images to the page width once loading ends. Every other row
 * shows the raw value in a TextView and hides the WebView.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdSignTrainingDetailInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseDetailAdapter extends CommonAdapter<EdSignTrainingDetailInfo.DataBean.ExtendBean> {
    //设置字体样式大小的样式
    private String cssStyle = "<style>* " +
            "{font-size:14px;line-height:22px;} p {color:#333333;} a {color:#3E62A6;} " +
            "</style>";

    public CourseDetailAdapter(Context context, int layoutId, List<EdSignTrainingDetailInfo.DataBean.ExtendBean> beans) {
        super(context, layoutId, beans);
    }

    /**
     * 匹配字符串中的第一个整数
     */
    public static String extractNumber(String str) {
        String returnVal = "";
        String reg = "\\d+";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        if (m.find()) {
            returnVal = m.group(0);
        }
        return returnVal;
    }

    @Override
    protected void convert(ViewHolder viewHolder, EdSignTrainingDetailInfo.DataBean.ExtendBean item, int position) {
        viewHolder.setText(R.id.tv_item_title, item.getTitle());
        ((TextView) viewHolder.getView(R.id.tv_course_content)).setTextColor(Color.parseColor("#" + item.getColor()));
        WebView webView = (WebView) viewHolder.getView(R.id.webView_course_content);
        if (TextUtils.equals("报名人数", item.getTitle())) {
            webView.setVisibility(View.GONE);
            ((TextView) viewHolder.getView(R.id.tv_course_content)).setText(Html.fromHtml(highlightNumber(item.getValue())));
        } else if (TextUtils.equals("课程介绍", item.getTitle())) {
            webView.setVisibility(View.VISIBLE);
            // These settings are applied again on each bind, because a recycled holder reuses the
            // same WebView.
            WebSettings webSettings = webView.getSettings();
            //支持js
            webSettings.setJavaScriptEnabled(true);
            //设置缩放比例
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            //不使用内置缩放控件
            webSettings.setBuiltInZoomControls(false);
            //设置不支持缩放
            webView.getSettings().setSupportZoom(false);
            //放大缩小的控件设置隐藏
            webView.getSettings().setDisplayZoomControls(false);
            //加载带字体样式的内容
            webView.loadDataWithBaseURL(null, cssStyle + item.getValue(), "text/html", "utf-8", null);
            //页面加载完成后调整图片宽度
            webView.setWebViewClient(new CourseWebViewClient(webView));
        } else {
            webView.setVisibility(View.GONE);
            viewHolder.setText(R.id.tv_course_content, item.getValue());
        }
    }

    /**
     * 高亮显示字符串中的数字
     */
    public String highlightNumber(String text) {
        String temp = "";
        if (!TextUtils.isEmpty(text)) {
            String pattern = extractNumber(text);
            int index = text.indexOf(pattern);
            String[] strs = {text.substring(0, index), text.substring(index + pattern.length())};
            // Puts the highlighted number after the first part only, which rebuilds the text
            // around it.
            for (int j = 0; j < strs.length; j++) {
                if (j == 0) {
                    temp += strs[j] + "<font color='#7fd6be'>" + pattern + "</font>";
                } else {
                    temp += strs[j];
                }
            }
        }
        return temp;
    }

    /**
     * Keeps link navigation inside the same WebView and runs the image-fitting script after each
     * page finishes loading.
     */
    private class CourseWebViewClient extends WebViewClient {
        private WebView webView;

        public CourseWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the URL in this WebView itself and returns true, so the system does not handle
            // the link.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //图片自适应
            fitImagesToWidth(webView);
        }
    }

    //图片自适应宽度
    private void fitImagesToWidth(WebView webView) {
        //规定图片的最大宽度为浏览器的宽度
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++) " + " {"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" + "})()");
    }
}
