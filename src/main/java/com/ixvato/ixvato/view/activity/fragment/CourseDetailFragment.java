/*
 * Shows one online course: createView prepares the views and a WebView for the HTML introduction,
 * initView starts the detail request for the course id read in onCreate, and bindDetail fills the
 * cover, title, introduction, price, extension list and buy button from the answer. bindDetail
 * also stores the pay state, video id, cover and title that onClick later uses to open either the
 * video player or the order page. It also stores the detail and downloaded cover bitmaps that
 * showShareDialog hands to the share dialog. The WebView client rescales images after each page
 * load, and onDestroy cancels the request and tears the WebView down.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ExerciseCourseDetailAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.ExerciseCourseDetailBean;
import com.ixvato.ixvato.bean.GetVideoInfoAuth;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.EdMakeSureOrderActivity;
import com.ixvato.ixvato.view.activity.VideoLearningActivity_new_two;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * description: 课程详情
 */
public class CourseDetailFragment extends BaseFragment {

    private ImageView coverImage;
    private TextView titleView,statusView,subtitleView,introView,extraView,buyView,priceView,countView;
    private WebView contentWebView;  //图文详情
    private RecyclerView extendList;
    private RelativeLayout priceLayout;
    private LinearLayoutManager layoutManager;
    private ExerciseCourseDetailAdapter extendAdapter;
    private int courseId; // 上过渡页传过来的
    /**
     * Last successful detail answer; showShareDialog needs it non-null and reads the share URL and
     * title from it.
     */
    private ExerciseCourseDetailBean courseDetail;
    /**
     * Bitmaps fetched from imageUrls in bindDetail; showShareDialog uses the first one, or the app
     * logo when this is null or empty.
     */
    private Vector<Bitmap> shareBitmaps;
    private String title;
    /**
     * CSS put in front of the introduction HTML so its text is 14px with 22px line height, and
     * paragraphs and links get their own colors.
     */
    private String styleHtml = "<style>* {font-size:14px;line-height:22px;color:#666666} p {color:#333333;} a {color:#3E62A6;} </style>";
    /**
     * Purchase state from is_pay, with 0 for not bought and 1 for bought; it stays -1 until a
     * detail arrives, and onClick ignores buy taps for any other value.
     */
    private int payState = -1;
    /**
     * bindDetail appends the cover URL here before passing the list to AppUtils.downloadBitmaps.
     */
    private List<String> imageUrls = new ArrayList<>();
    private String videoUrl,coverUrl,playAuth,vid;
    /**
     * Held so onDestroy can cancel the detail request if it is still running.
     */
    private io.reactivex.disposables.Disposable detailDisposable;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ed_course_details_layout, container, false);
        coverImage = (ImageView) view.findViewById(R.id.iv_course);
        titleView = (TextView) view.findViewById(R.id.tv_course_title);

        introView = (TextView) view.findViewById(R.id.tv_course_introduction);
        contentWebView = (WebView) view.findViewById(R.id.webView_course_content);
        buyView = (TextView) view.findViewById(R.id.tv_buy_course);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        priceLayout = (RelativeLayout) view.findViewById(R.id.rlt_price);
        extendList = (RecyclerView) view.findViewById(R.id.rlv_course_detail);
        // JavaScript must be on for the javascript: URL in injectImageScaling to run; zoom is
        // turned off so the introduction stays at the style sheet's sizes.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        contentWebView.getSettings().setBuiltInZoomControls(false);
        contentWebView.getSettings().setSupportZoom(false);
        contentWebView.getSettings().setDisplayZoomControls(false);
        contentWebView.setWebViewClient(new CourseWebViewClient(contentWebView));
        return view;
    }

    /**
     * Keeps link taps inside the same WebView and rescales images after each page finishes
     * loading.
     */
    private class CourseWebViewClient extends WebViewClient {
        private WebView webView;

        public CourseWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including the introduction loaded by bindDetail,
            // whose images can be wider than the view.
            injectImageScaling(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app.
            webView.loadUrl(s);
            return true;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // courseId comes from onCreate's arguments; -1 means there is no course to request, so
        // only a toast is shown.
        if (courseId != -1){
            loadCourseDetail();
        }else {
            AppUtils.showToastNow(AppContext.context,"网络错误，请重试");
        }
        // Only the layout manager is set here; bindDetail attaches the adapter once the detail
        // arrives.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        extendList.setLayoutManager(layoutManager);
    }

    public void showShareDialog(){
        // Sharing needs a loaded detail with a non-empty share URL; before the first successful
        // answer courseDetail is null and only a toast is shown.
        if (courseDetail == null || TextUtils.isEmpty(courseDetail.getData().getShare_url()) || TextUtils.equals("",courseDetail.getData().getShare_url())){
            AppUtils.showToastNow(AppContext.context,"暂不能分享!");
        }else {
            Bundle bundle = new Bundle();
            // The share URL is passed under the key "pic", alongside the course title and a fixed
            // text.
            bundle.putString("pic", courseDetail.getData().getShare_url());
            bundle.putString("title", courseDetail.getData().getTitle());
            bundle.putString("content", "享瘦有捷径，健康更重要！");
            Bitmap bitmap;
            // Falls back to the bundled logo when no cover bitmap was downloaded, e.g. when the
            // detail had an empty img_url.
            if (shareBitmaps == null || shareBitmaps.size() == 0){
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new);
            }else {
                bitmap = shareBitmaps.get(0);
            }
            bundle.putParcelable("view",bitmap);
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setArguments(bundle);
            shareDialog.showDialog(activity,childFragmentManager);
        }
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        buyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_buy_course:
                Intent intent = null;
                // payState 1 opens the player with the title, cover and video id stored by
                // bindDetail; 0 opens the order page as type 1 for this course; any other value,
                // such as the initial -1, returns without starting anything.
                if (payState == 1){
                    intent = new Intent(getContext(), VideoLearningActivity_new_two.class)
                            .putExtra("titleTv",title)
                            .putExtra("cover",coverUrl)
                            .putExtra("vid",vid);
                }else if (payState == 0){
                    intent = new Intent(activity, EdMakeSureOrderActivity.class)
                            .putExtra("type",1)
                            .putExtra("course_id", courseId);
                }else {
                    return;
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Sets max-width 100% and auto height on every img element through a javascript: URL, so wide
     * images shrink to the view width and keep their aspect ratio; e.g. a 1200px-wide image in a
     * 360px-wide view is drawn 360px wide.
     */
    private void injectImageScaling(WebView webView) {
        String js = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()";
        webView.loadUrl(js);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            courseId = getArguments().getInt("course_id");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a detail request still in flight so its callback does not touch the views of a
        // destroyed fragment.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        // The WebView is emptied, cleared of history and detached from its parent before destroy;
        // nulling the field makes a second pass skip this block.
        if (contentWebView != null) {
            contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            contentWebView.clearHistory();
            ((ViewGroup) contentWebView.getParent()).removeView(contentWebView);
            contentWebView.destroy();
            contentWebView = null;
        }
    }

    /**
     * Shows the loading view, requests the detail for courseId and keeps the Disposable for
     * onDestroy; a code 0 answer is bound, another code shows its message, and a thrown error goes
     * to handleError, with the loading view hidden on both paths.
     */
    @SuppressLint("CheckResult")
    private void loadCourseDetail() {
        showLoading();
        detailDisposable = ApiClientA.getInstance(getContext()).create(ApiService.class)
                .getOnlineCourseDetail(courseId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new io.reactivex.functions.Consumer<ExerciseCourseDetailBean>() {
                    @Override
                    public void accept(ExerciseCourseDetailBean detail) {
                        hideLoading();
                        if (detail.getCode() == 0) {
                            bindDetail(detail);
                        }else {
                            onError2(detail.getMessage());
                        }
                        // onData receives the raw answer whatever its code.
                        onData(detail.toString());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable,CourseDetailFragment.this);
                        hideLoading();
                    }
                });
    }

    /**
     * Fetches a play authorization for vid and keeps it in playAuth when the code is 0; with an
     * empty vid it only shows a toast and makes no request.
     */
    @SuppressLint("CheckResult")
    private void loadPlayAuth() {
        if (TextUtils.isEmpty(vid)){
            AppUtils.showToastDelayed(AppContext.context,"播放授权失败,请重试");
            return;
        }
        ApiClientA.getInstance(getContext()).create(ApiService.class)
                .getVideoPlayAuth(vid)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new io.reactivex.functions.Consumer<GetVideoInfoAuth>() {
                    @Override
                    public void accept(GetVideoInfoAuth auth) {
                        hideLoading();
                        if (auth.getCode() == 0){
                            playAuth = auth.getData().getPlayAuth();
                        }else {
                            onError2(auth.getMessage());
                        }
                        onData(auth.toString());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are turned into a message by ErrorHandler and shown with onError2
                        // rather than passed to handleError.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable,MyApplication.instance,CourseDetailFragment.this));
                        hideLoading();
                    }

                });
    }

    /**
     * Fills the page from a successful answer and records the state that onClick and
     * showShareDialog read later.
     */
    private void bindDetail(ExerciseCourseDetailBean detail) {
        if (detail == null){ return; }
        courseDetail = detail;

        // Only a non-empty cover URL is downloaded as share bitmaps; otherwise shareBitmaps is
        // reset so sharing falls back to the logo.
        if (!TextUtils.isEmpty(detail.getData().getImg_url()) && !TextUtils.equals("", detail.getData().getImg_url())) {
            imageUrls.add(detail.getData().getImg_url());
            shareBitmaps = AppUtils.downloadBitmaps(imageUrls);
        } else {
            shareBitmaps = null;
        }
        // Glide shows the default video background while loading and when the load fails.
        com.bumptech.glide.Glide.with(getContext()).load(detail.getData().getImg_url()).placeholder(R.mipmap.video_bg_default).error(R.mipmap.video_bg_default).into(coverImage);
        title = detail.getData().getTitle();
        titleView.setText(title);
        // 简介等信息
        contentWebView.setVisibility(View.VISIBLE);
        // The style sheet is prefixed to the introduction HTML so its rules apply to the whole
        // fragment of markup.
        contentWebView.loadDataWithBaseURL(null, styleHtml + detail.getData().getIntroduce(), "text/html", "utf-8", null);
        priceView.setText(detail.getData().getFee());
        videoUrl = detail.getData().getVideo_url();

        // Extension rows come from the detail's extend list; each bind creates a new adapter.
        extendAdapter = new ExerciseCourseDetailAdapter(activity,R.layout.rlv_item_course_detail_layout,detail.getData().getExtend());
        extendList.setAdapter(extendAdapter);

        // is_pay decides both onClick's target and the button below; values other than 0 and 1
        // leave the price bar and button text as the layout had them.
        payState = detail.getData().getIs_pay();
        vid = detail.getData().getVid();
        coverUrl = detail.getData().getImg_url();
        // 根据是否已购买切换价格栏和按钮文字
        if (payState == 0){
            priceLayout.setVisibility(View.VISIBLE);
            buyView.setText("立即购买");
        }else if (payState == 1){
            priceLayout.setVisibility(View.GONE);
            buyView.setText("立即观看");
        }else {
            return;
        }
    }
}
