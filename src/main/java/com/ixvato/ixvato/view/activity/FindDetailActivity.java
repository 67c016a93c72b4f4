/*
 * Shows one article, fetched by the article_id extra, and lets the user like it, comment on it,
 * reply to comments, share it and contact a coach. loadArticleDetail is the central refresh: it
 * fills the header, the HTML body in the WebView, the optional video player, the counters and the
 * comment list. Posting a comment and returning from a successful reply both call it again. The
 * comment adapter reports taps on rows through EventBus events that carry a row position, which is
 * read back against the comments field. That field must therefore stay the same list the adapter
 * was last given. The scroll fields and contentHeight work together for the jump between the
 * article body and the comment section.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.FindDetailAdapter_new;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.FindDetailCommentInfo;
import com.ixvato.ixvato.bean.GetArticleDetail;
import com.ixvato.ixvato.bean.GetArticlePraise;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.eventbus.FindDetailPraiseInfo;
import com.ixvato.ixvato.bean.eventbus.FindDetailReplyInfo;
import com.ixvato.ixvato.bean.eventbus.IsShowShareCount;
import com.ixvato.ixvato.bean.eventbus.ShareCountChangeInfo;
import com.ixvato.ixvato.bean.eventbus.UpdatePraiseInfo;
import com.ixvato.ixvato.databinding.FindDetailBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.SoftKeyboardDetector;
import com.ixvato.ixvato.utils.ActivityKeyboardResizer;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.SystemUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindDetailActivity extends BaseActivity<FindDetailBinding> {
    public TxVideoPlayerController videoController;
    /**
     * Replaced, not merged, on every successful load, and handed to the adapter at the same
     * moment, so adapter positions index straight into it.
     */
    private List<GetArticleDetail.DataBean.CommentsBean> comments = new ArrayList<>();
    private FindDetailAdapter_new commentAdapter;
    private List<FindDetailCommentInfo.FindDetailCommentBean> commentInfos = new ArrayList<>();
    private int articleId;
    private boolean showConsult;
    private String shareLink;
    private String shareTitle;
    private String contentText;
    /**
     * True means the next tap on the comment button leaves the reading position for the other
     * section. False means the next tap goes back.
     */
    private boolean commentToggled = true;
    /**
     * Web content height in screen pixels, set after the page lays out. Until then it is 0, so any
     * position scrolled past the top counts as being below the content.
     */
    private int contentHeight = 0;
    /**
     * Latest vertical offset of the outer scroll view, kept current by the scroll listener in
     * initData.
     */
    private int scrollY = 0;
    /**
     * Copy of scrollY taken on the first comment-button tap, then zeroed if that tap jumped to the
     * top. The second tap uses it to choose its target.
     */
    private int scrollAnchor = 0;
    /**
     * Offset saved on the first tap, so the second tap can return to it.
     */
    private int scrollRestore = 0;
    /**
     * Together with praisePosition and commentLikes, describes the comment whose like request is
     * being sent; it is filled in findDetailPraiseInfo just before praiseComment runs.
     */
    private int commentId;
    private int praisePosition;
    private int commentLikes;
    private int replyPosition;
    /**
     * Set when the reply target is the final row, so the reload after a successful reply scrolls
     * to the bottom where that reply appears.
     */
    private boolean replyToLastComment = false;
    /**
     * Request code that onActivityResult matches to recognise results coming back from
     * ReplyCommentActivity.
     */
    private static final int replyRequestCode = 1099;
    private String categoryId;
    private List<String> imagePaths = new ArrayList<String>();
    /**
     * Holds the downloaded avatar of the current user for the share card. It is null when no
     * avatar URL is stored, and the share branch then falls back to the app logo.
     */
    private Vector<Bitmap> shareBitmaps;
    /**
     * When true, the praise and share success handlers skip the EventBus notifications keyed by
     * categoryId.
     */
    private boolean fromSearch = false;
    private String coverUrl;
    private String htmlStyle = "<style>* {font-size:14px;line-height:22px;color:#666666} p {color:#333333;} a {color:#3E62A6;} </style>";

    /**
     * Injects a script through a javascript: URL that caps every img at the page width and keeps
     * its aspect ratio. It only runs because setupWebView turns JavaScript on, and it is called
     * from onPageFinished so the images already exist in the DOM.
     */
    private void fitImagesToWidth(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Every view registered here ends up in onClick below.
        setClickListeners(getBinding().layoutArrowBack, getBinding().layoutShareTop,
                getBinding().rltClickPraise, getBinding().rltComment, getBinding().rltPraise, getBinding().tvComment, getBinding().tvConsultingCoach);

        // While the soft keyboard is open, the bottom action bar is swapped for the send button so
        // the input row has room; closing the keyboard swaps them back.
        SoftKeyboardDetector.attach(getBinding().scrollView, new SoftKeyboardDetector.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardSize) {
                getBinding().lltContent.setVisibility(View.GONE);
                getBinding().tvComment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden(int keyboardSize) {
                getBinding().lltContent.setVisibility(View.VISIBLE);
                getBinding().tvComment.setVisibility(View.GONE);
            }
        });
        getBinding().etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the send button disabled and grey while the input is empty, so tv_comment
                // is normally tapped only with text present.
                if (TextUtils.isEmpty(s)) {
                    getBinding().tvComment.setBackgroundResource(R.drawable.shape_btn_cc_25);
                    getBinding().tvComment.setTextColor(getResources().getColor(R.color.blank_bg4));
                    getBinding().tvComment.setEnabled(false);
                } else {
                    getBinding().tvComment.setBackgroundResource(R.drawable.shape_btn_maincolor_25);
                    getBinding().tvComment.setTextColor(getResources().getColor(R.color.white));
                    getBinding().tvComment.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Records the offset that the comment-button toggle in onClick saves and compares against
        // contentHeight.
        getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogHelper.logErrorFormat("onScrollChange", "" + scrollY);
                FindDetailActivity.this.scrollY = scrollY;
            }
        });
        // videoController must already exist here; it is created by setupVideoPlayer during
        // initView. The share icon inside the player simply triggers the same path as the top
        // share button.
        videoController.setShareClick(new TxVideoPlayerController.OnShareClickListener() {
            @Override
            public void onShareClick() {
                getBinding().layoutShareTop.performClick();
            }
        });

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // The first load passes false, so the page opens at the top rather than at the comments.
        loadArticleDetail(false);
    }

    @Override
    protected void initView(FindDetailBinding binding, Bundle savedInstanceState) {
        // Registration is balanced by the unregister in onDestroy; without it the @Subscribe
        // handlers below never receive events.
        EventBus.getDefault().register(this);
        binding.tvTitle.setText("");
        binding.shaderTextView.setTypeface(null, Typeface.ITALIC);

        showConsult = getIntent().getBooleanExtra("isShowConsult", false);
        // Defaults to -1 when the extra is absent, and that value is still sent to the server as
        // the article id.
        articleId = getIntent().getIntExtra("article_id", -1);
        categoryId = getIntent().getStringExtra("category_id");
        coverUrl = getIntent().getStringExtra("cover");
        fromSearch = getIntent().getBooleanExtra("isSearch", false);
        if (showConsult) {
            getBinding().tvConsultingCoach.setVisibility(View.VISIBLE);
            getBinding().tvConsultingCoach.getBackground().setAlpha(200);
        } else {
            getBinding().tvConsultingCoach.setVisibility(View.GONE);
        }
        // Starts downloading the avatar now so the bitmap can be ready when the user opens the
        // share dialog; the list holds at most this one path.
        if(TextUtils.isEmpty(UserPrefs.getHeadUrl())){
            shareBitmaps = null;
        }else {
            imagePaths.add(UserPrefs.getHeadUrl());
            shareBitmaps = AppUtils.downloadBitmaps(imagePaths);
        }
        // setupVideoPlayer must run before initData uses videoController.
        ActivityKeyboardResizer.attach(this);
        setupWebView(binding);
        setupCommentList(binding);
        setupVideoPlayer(binding);
    }

    private void setupVideoPlayer(FindDetailBinding binding) {
        ViewGroup.LayoutParams params = binding.niceVideoPlayer.getLayoutParams();
        // Sizes the player to the screen width minus 24dp, at 16:9. Example: a 1080px screen at
        // density 3 gives 1080 − 72 = 1008 wide and (int)(1008 × 9 / 16) = 567 high.
        params.width = SystemUtils.getScreenWidth(this) - AppUtils.dpToPx(this, 24.0f);
        params.height = (int) (params.width * 9.0f / 16.0f);// 16:9
        binding.niceVideoPlayer.setLayoutParams(params);
        binding.niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        videoController = new TxVideoPlayerController(this);
    }

    @Subscribe
    public void findDetailPraiseInfo(FindDetailPraiseInfo findDetailPraiseInfo) {
        if (findDetailPraiseInfo != null) {
            praisePosition = findDetailPraiseInfo.getPosition();
            // Position must still be valid for the current comments list; a reload between the tap
            // and this event replaces the list.
            commentId = comments.get(praisePosition).getId();
            commentLikes = comments.get(praisePosition).getLikes();
            praiseComment();
        }
    }

    @Subscribe
    public void findDetailReplyInfo(FindDetailReplyInfo replyInfo) {
        if (replyInfo != null) {
            replyPosition = replyInfo.getPosition();
            // Example: with 5 comments, replying to position 4 sets the flag, while position 2
            // clears it.
            if (replyPosition == comments.size() - 1) {
                replyToLastComment = true;
            } else {
                replyToLastComment = false;
            }
            startActivityForResult(new Intent(AppContext.context, ReplyCommentActivity.class).putExtra("name", comments.get(replyPosition).getUser().getNick_name())
                    .putExtra("parent_id", comments.get(replyPosition).getId()).putExtra("article_id", articleId), replyRequestCode);
        }
    }

    private void setupWebView(FindDetailBinding binding) {
        WebSettings webSettings = binding.webView.getSettings();
        // Needed for the image-sizing script in fitImagesToWidth. The zoom settings below keep the
        // article at a fixed scale.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // The client measures the rendered height that the comment-button toggle depends on.
        binding.webView.setWebViewClient(new ArticleWebViewClient(binding.webView));
    }

    private void setupCommentList(FindDetailBinding binding) {
        binding.rlvCommentList.setLayoutManager(new LinearLayoutManager(this));
        // Lets the list scroll as part of the outer NestedScrollView instead of on its own, so the
        // article and the comments scroll as one page.
        binding.rlvCommentList.setNestedScrollingEnabled(false);
        commentAdapter = new FindDetailAdapter_new(AppContext.context);
        ((SimpleItemAnimator) getBinding().rlvCommentList.getItemAnimator()).setSupportsChangeAnimations(false);
        getBinding().rlvCommentList.setAdapter(commentAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_find_detail;
    }

    private void showArticle(GetArticleDetail.DataBean.DiscoverPostBean discoverPostBean) {
        // A show_mode of 1 hides the player; any other value sets up the player with the video
        // URL, title and cover image.
        if(discoverPostBean.getShow_mode() == 1) {
            getBinding().niceVideoPlayer.setVisibility(View.GONE);
        }else {
            getBinding().niceVideoPlayer.setVisibility(View.VISIBLE);
            videoController.setTitle(discoverPostBean.getTitle());
            Glide.with(AppContext.context).load(discoverPostBean.getCover_url()).placeholder(R.mipmap.video_load_bg).placeholder(R.mipmap.video_load_bg).crossFade().into(videoController.imageView());
            getBinding().niceVideoPlayer.setUp(discoverPostBean.getVideo_url(), null);
            getBinding().niceVideoPlayer.setController(videoController);
        }
        getBinding().webView.setVisibility(View.VISIBLE);
        // The body is loaded as an HTML string with a null base URL, so relative links in it have
        // nothing to resolve against.
        getBinding().webView.loadDataWithBaseURL(null, discoverPostBean.getContent(), "text/html", "utf-8", null);
        getBinding().tvArticleTitle.setText(discoverPostBean.getTitle());
        getBinding().tvAuthor.setText(discoverPostBean.getAuthor_name());
        getBinding().tvDate.setText(discoverPostBean.getCreated_at());
        // Counts from 10000 up are shown in units of ten thousand, with one decimal truncated.
        // Example: 123456 clicks gives 12.3456, formatted "#.0" with RoundingMode.DOWN as "12.3",
        // followed by the 万 suffix. Exactly 10000 shows "1.0".
        if(discoverPostBean.getClicks() >= 10000) {
            double number = discoverPostBean.getClicks() / 10000d;
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            getBinding().tvWatch.setText("阅读 " + decimalFormat.format(number) +"万");
        }else {
            getBinding().tvWatch.setText("阅读 " + discoverPostBean.getClicks());
        }
    }

    @Subscribe
    public void isShowShareCount(IsShowShareCount isShowShareCount) {
        if(isShowShareCount != null && isShowShareCount.isDetail()) {
            notifyShareCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply reloads. It scrolls to the bottom only when the reply went to
        // the last comment.
        if (requestCode == replyRequestCode) {
            if (resultCode == RESULT_OK) {
                loadArticleDetail(replyToLastComment);
            }
        }
    }

    /**
     * Result handling is in getCommentRequest; the error path hides the loading state and reports
     * the failure.
     */
    @SuppressLint("CheckResult")
    private void postComment(String content) {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).commentPost(UserPrefs.getUid(),
                articleId + "", "0", content)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(getCommentRequest, throwable -> {
                    handleError(throwable, FindDetailActivity.this);
                    hideLoading();
                });
    }

    /**
     * On success it reloads with scrollToBottom true, so the page ends at the newly posted
     * comment.
     */
    private Consumer<GetArticlePraise> getCommentRequest = new Consumer<GetArticlePraise>() {
        @Override
        public void accept(GetArticlePraise getArticlePraise) {
            hideLoading();
            if (getArticlePraise.getCode() == 0) {
                AppUtils.showToastNow(AppContext.context, getArticlePraise.getData().getMessage());
                loadArticleDetail(true);
            } else {
                onError2(getArticlePraise.getMessage());
            }
            onData(getArticlePraise.toString());
        }
    };

    @SuppressLint("CheckResult")
    private void loadArticleDetail(final boolean scrollToBottom) {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).getArticleDetail(UserPrefs.getUid(), "" + articleId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetArticleDetail>() {
                    @Override
                    public void accept(GetArticleDetail getArticleDetail) {
                        hideLoading();
                        if (getArticleDetail.getCode() == 0) {
                            getBinding().shaderTextView.setVisibility(View.GONE);
                            ImageUtil.loadCircleImage(getBinding().ivHeadUrl, getArticleDetail.getData().getDiscoverPost().
                                    getAuthor_headurl(), R.mipmap.default_head_bg);
                            showArticle(getArticleDetail.getData().getDiscoverPost());
                            shareLink = getArticleDetail.getData().getShare_link();
                            shareTitle = getArticleDetail.getData().getDiscoverPost().getTitle();
                            getBinding().rltClickPraise.setVisibility(View.VISIBLE);
                            // Both like buttons take the highlighted style when the server says
                            // the current user already liked the article. Otherwise they take the
                            // grey style.
                            if (getArticleDetail.getData().getIsLike() == 1) {
                                getBinding().rltClickPraise.setBackgroundResource(R.drawable.shape_btn_radius_45_stroke);
                                getBinding().tvPraiseCount.setTextColor(getResources().getColor(R.color.btn_bg3));
                                getBinding().ivClickPraise.setImageResource(R.mipmap.praise_pressed);
                                getBinding().ivPraise.setImageResource(R.mipmap.praise_pressed);
                                getBinding().tvPraiseNum.setTextColor(getResources().getColor(R.color.btn_bg3));
                            } else {
                                getBinding().rltClickPraise.setBackgroundResource(R.drawable.shape_btn_radius_45_stroke_gray);
                                getBinding().tvPraiseCount.setTextColor(getResources().getColor(R.color.blank_bg2));
                                getBinding().ivClickPraise.setImageResource(R.mipmap.praise_normal);
                                getBinding().ivPraise.setImageResource(R.mipmap.praise_normal);
                                getBinding().tvPraiseNum.setTextColor(getResources().getColor(R.color.visitor_bg));
                            }
                            // Uses the same ten-thousand formatting as the click count in
                            // showArticle. Example: 25000 comments shows 2.5万, and the detail
                            // label wraps it in parentheses.
                            if(getArticleDetail.getData().getDiscoverPost().getComments() >= 10000) {
                                double number = getArticleDetail.getData().getDiscoverPost().getComments() / 10000d;
                                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                                getBinding().tvCommentNum.setText(decimalFormat.format(number) + "万");
                                getBinding().tvCommentCountDetail.setText("(" + decimalFormat.format(number) + "万)");
                            }else {
                                getBinding().tvCommentNum.setText("" + getArticleDetail.getData().getDiscoverPost().getComments());
                                getBinding().tvCommentCountDetail.setText("(" + getArticleDetail.getData().getDiscoverPost().getComments() + ")");
                            }
                            // Same formatting for likes. praiseRequest can later add one to these
                            // labels only while they still hold plain digits.
                            if(getArticleDetail.getData().getDiscoverPost().getLikes() >= 10000) {
                                double number = getArticleDetail.getData().getDiscoverPost().getLikes() / 10000d;
                                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                                getBinding().tvPraiseNum.setText(decimalFormat.format(number) + "万");
                                getBinding().tvPraiseCount.setText(decimalFormat.format(number) + "万");
                            }else {
                                getBinding().tvPraiseNum.setText(getArticleDetail.getData().getDiscoverPost().getLikes() + "");
                                getBinding().tvPraiseCount.setText(getArticleDetail.getData().getDiscoverPost().getLikes() + "");
                            }
                            comments = getArticleDetail.getData().getComments();
                            // The server list may be null or empty; in either case the header
                            // counts and the list view are hidden rather than showing an empty
                            // section.
                            commentAdapter.setComments(comments);
                            if (comments == null || comments.size() == 0) {
                                getBinding().tvCommentCount.setVisibility(View.GONE);
                                getBinding().tvCommentCountDetail.setVisibility(View.GONE);
                                getBinding().rlvCommentList.setVisibility(View.GONE);
                            } else {
                                getBinding().tvCommentCount.setVisibility(View.VISIBLE);
                                getBinding().tvCommentCountDetail.setVisibility(View.VISIBLE);
                                getBinding().rlvCommentList.setVisibility(View.VISIBLE);
                            }
                            if (scrollToBottom) {
                                // The 100 ms delay gives the new rows time to lay out before
                                // fullScroll, so the scroll reaches the real bottom.
                                getBinding().scrollView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                                    }
                                }, 100);
                            }
                        } else {
                            onError2(getArticleDetail.getMessage());
                            getBinding().shaderTextView.setVisibility(View.GONE);
                        }
                        onData(getArticleDetail.toString());
                    }
                }, throwable -> {
                    handleError(throwable, FindDetailActivity.this);
                    hideLoading();
                    getBinding().shaderTextView.setVisibility(View.GONE);
                });
    }

    @SuppressLint("CheckResult")
    private void praiseComment() {
        final int position = praisePosition;
        final int likes = commentLikes;
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).likeArticleComment(UserPrefs.getUid(), "" + commentId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(getArticlePraise -> {
                    praisePosition = position;
                    commentLikes = likes;
                    commentPraiseRequest.accept(getArticlePraise);
                }, throwable -> {
                    handleError(throwable, FindDetailActivity.this);
                    hideLoading();
                });
    }

    /**
     * Updates the liked comment locally instead of reloading. Example: a row showing 7 likes
     * becomes 8 with isLike 1, and only that row is redrawn.
     */
    private Consumer<GetArticlePraise> commentPraiseRequest = new Consumer<GetArticlePraise>() {
        @Override
        public void accept(GetArticlePraise getArticlePraise) {
            hideLoading();
            if (getArticlePraise.getCode() == 0) {
                AppUtils.showToastNow(AppContext.context, getArticlePraise.getData().getMessage());
                comments.get(praisePosition).setLikes(++commentLikes);
                comments.get(praisePosition).setIsLike(1);
                commentAdapter.notifyItemChanged(praisePosition);
            } else {
                onError2(getArticlePraise.getMessage());
            }
            onData(getArticlePraise.toString());
        }
    };

    @SuppressLint("CheckResult")
    private void praiseArticle() {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).likeArticle(UserPrefs.getUid(), "" + articleId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(praiseRequest, throwable -> {
                    handleError(throwable, FindDetailActivity.this);
                    hideLoading();
                });
    }

    /**
     * Switches both like buttons to the highlighted style without a reload. Unless the screen was
     * opened from search, it then tells other screens for categoryId to refresh their praise
     * state.
     */
    private Consumer<GetArticlePraise> praiseRequest = new Consumer<GetArticlePraise>() {
        @Override
        public void accept(GetArticlePraise getArticlePraise) {
            hideLoading();
            if (getArticlePraise.getCode() == 0) {
                AppUtils.showToastNow(AppContext.context, getArticlePraise.getData().getMessage());
                getBinding().rltClickPraise.setBackgroundResource(R.drawable.shape_btn_radius_45_stroke);
                getBinding().tvPraiseCount.setTextColor(getResources().getColor(R.color.btn_bg3));
                getBinding().ivClickPraise.setImageResource(R.mipmap.praise_pressed);
                getBinding().ivPraise.setImageResource(R.mipmap.praise_pressed);
                getBinding().tvPraiseNum.setTextColor(getResources().getColor(R.color.btn_bg3));
                // Adds one to the number already shown in each label rather than reloading the
                // article, when the label holds a plain number.
                String praiseText = getBinding().tvPraiseNum.getText().toString().trim();
                if (TextUtils.isDigitsOnly(praiseText)) {
                    getBinding().tvPraiseNum.setText("" + (Integer.parseInt(praiseText) + 1));
                    getBinding().tvPraiseCount.setText("" + (Integer.parseInt(getBinding().tvPraiseCount.getText().toString().trim()) + 1));
                }
                if(!fromSearch) {
                    EventBus.getDefault().post(new UpdatePraiseInfo(categoryId));
                }
            } else {
                onError2(getArticlePraise.getMessage());
            }
            onData(getArticlePraise.toString());
        }
    };

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_consulting_coach:
                // An empty or "0" coach id opens MainActivity2 with positions 1 instead of a chat;
                // any other id starts the consulting chat.
                if (UserPrefs.getCoachId().isEmpty() || TextUtils.equals("0", UserPrefs.getCoachId())) {
                    startActivity(new Intent(AppContext.context, MainActivity2.class).putExtra("positions", 1));
                } else {
                    startConsultChat(UserPrefs.getCoachId());
                }
                break;
            // Both like buttons send the same article like request; they differ only in the
            // animation they play.
            case R.id.rlt_praise:
                getBinding().ivPraise.startAnimation(AnimationUtils.loadAnimation(AppContext.context, R.anim
                        .zan_animator));
                praiseArticle();
                break;
            case R.id.rlt_click_praise:
                getBinding().ivClickPraise.startAnimation(AnimationUtils.loadAnimation(AppContext.context, R.anim
                        .zan_animator_new));
                praiseArticle();
                break;
            case R.id.rlt_comment:
                // The button toggles between the comment section and the saved reading position.
                // contentHeight is the web content height, converted from CSS pixels to screen
                // pixels. Example with contentHeight 1500: from scrollY 400 the first tap passes
                // 1500 and the second passes 400 back. From scrollY 2000 the first tap passes 0
                // and resets the anchor to 0, so the second tap passes 2000.
                if (commentToggled) {
                    scrollAnchor = scrollY;
                    scrollRestore = scrollY;
                    if (scrollAnchor > contentHeight) {
                        getBinding().scrollView.fling(0);
                        getBinding().scrollView.smoothScrollTo(0, 0);
                        scrollAnchor = 0;
                    } else {
                        getBinding().scrollView.fling(0);
                        getBinding().scrollView.smoothScrollTo(0, contentHeight);
                    }
                    commentToggled = false;
                } else {
                    if (scrollAnchor > contentHeight) {
                        getBinding().scrollView.fling(0);
                        getBinding().scrollView.smoothScrollTo(0, 0);
                    } else {
                        getBinding().scrollView.fling(0);
                        getBinding().scrollView.smoothScrollTo(0, scrollRestore);
                    }
                    commentToggled = true;
                }
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_share_top:
                // Sharing needs the link from a successful article load. Before that, or after a
                // failed load, the dialog is not opened.
                if (TextUtils.isEmpty(shareLink)) {
                    ToastUtils.showShortToast("分享链接为空！");
                    return;
                }
                Bundle bundle = new Bundle();
                // The "pic" key carries the share link, not an image; the image goes under "view"
                // as the avatar bitmap or, failing that, the app logo.
                bundle.putString("pic", shareLink);
                bundle.putString("title", shareTitle);
                bundle.putString("content", "享瘦有捷径，健康更重要！");
                if(shareBitmaps == null || shareBitmaps.size() == 0){
                    bundle.putParcelable("view", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new));
                }else {
                    bundle.putParcelable("view", shareBitmaps.get(0));
                }
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                // With the count options on, the dialog is set up to show and report the share
                // count; this screen reports it in isShowShareCount.
                shareDialog.setShouldPostCount(true);
                shareDialog.setShowCount(true);
                shareDialog.showDialog(this, getSupportFragmentManager());
                break;
            case R.id.tv_comment:
                // Empty text is never posted, but the input is cleared and the keyboard hidden
                // either way. Hiding the keyboard also restores the bottom bar through the
                // keyboard listener.
                String content = getBinding().etComment.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    postComment(content);
                }
                getBinding().etComment.setText("");
                AppUtils.hideSoftKeyboard(getBinding().etComment);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void startConsultChat(String userId) {
        ApiClientA.getService(AppContext.context).getUserInfo(userId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<LoginInfo2>() {
            @Override
            public void accept(LoginInfo2 loginInfo2) {
                if (loginInfo2.getCode() == 0) {
                    RongIM.getInstance().startPrivateChat(activity, "" + loginInfo2.getData().getId(),
                            loginInfo2.getData().getNick_name());
                } else {
                    onError2(loginInfo2.getMessage());
                }
                onData(loginInfo2.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, FindDetailActivity.this));
            }
        });
    }

    @SuppressLint("CheckResult")
    private void notifyShareCount() {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).sharePost(articleId + "")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(shareRequest, throwable -> {
                    handleError(throwable, FindDetailActivity.this);
                    hideLoading();
                });
    }

    /**
     * On success it notifies other screens for categoryId that the share count changed, with the
     * same search exception as praiseRequest.
     */
    private Consumer<BooleanResultInfo> shareRequest = new Consumer<BooleanResultInfo>() {
        @Override
        public void accept(BooleanResultInfo shareInfo) {
            hideLoading();
            if (shareInfo.getCode() == 0) {
                if(!fromSearch) {
                    EventBus.getDefault().post(new ShareCountChangeInfo(categoryId));
                }
            } else {
                onError2(shareInfo.getMessage());
            }
            onData(shareInfo.toString());
        }
    };

    /**
     * Toggles between the shaderTextView placeholder and the WebView by load progress, showing the
     * page only at 100%.
     */
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                getBinding().shaderTextView.setVisibility(View.GONE);
                getBinding().webView.setVisibility(View.VISIBLE);
            } else {
                getBinding().shaderTextView.setVisibility(View.VISIBLE);
                getBinding().webView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the WebView it was built for so onPageFinished can run the image script and measure
     * the content on that view.
     */
    private class ArticleWebViewClient extends WebViewClient {
        private WebView webView;

        public ArticleWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after the article HTML has loaded: images are shrunk first, then the height is
            // measured on the next layout pass, so contentHeight reflects the resized images.
            super.onPageFinished(view, url);
            fitImagesToWidth(webView);
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so contentHeight is measured
                    // once per page load. The version check picks the removal method the platform
                    // supports, since the non-deprecated name exists only from Jelly Bean on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // getContentHeight is in CSS pixels, so it is scaled by the display density to
                    // match scroll offsets. Example: 500 × 3.0 = 1500.
                    contentHeight = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
                    LogHelper.logErrorFormat("webView:onGlobalLayout==", "cotent.getHeight()===" + webView.getHeight() + "  cotent.getContentHeight()===" + webView.getContentHeight()
                            + "  cotent.getMeasuredHeight()===" + webView.getMeasuredHeight());
                }
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // On API 26 and up, returning false lets the WebView load the link itself. Below that
            // the link is loaded explicitly in the same view. Either way links open inside this
            // WebView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return false;
            } else {
                view.loadUrl(url);
                return true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration from initView. It then empties, detaches and destroys
        // the WebView, removing it from its parent before destroy() is called.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (getBinding().webView != null) {
            getBinding().webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            getBinding().webView.clearHistory();
            ((ViewGroup) getBinding().webView.getParent()).removeView(getBinding().webView);
            getBinding().webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is offered first to the video player manager, then to the WebView's own history,
        // and only then closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().onBackPressd()) {
                return true;
            }
            if(getBinding().webView!= null && getBinding().webView.canGoBack()) {
                getBinding().webView.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the video player whenever the screen stops, so playback does not continue in
        // the background.
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
