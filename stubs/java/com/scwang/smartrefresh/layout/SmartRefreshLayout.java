/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): a ViewGroup hosting
 * one content view. Pulling the content down past the header height starts a refresh, pulling it up past the footer
 * height (or scrolling it to its end while auto load-more is on) starts a load-more; the listeners are told, and
 * finishRefresh/finishLoadMore put the content back. A line of text in the revealed space tells the state.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private int state = NONE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private float headerMaxDragRate = 2.5f;
    private final float dragRate = 0.5f;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private float downY;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (enableAutoLoadMore && content != null && state == NONE && canLoadMore()
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0, maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    private boolean canRefresh() {
        return isEnabled() && enableRefresh && headerMaxDragRate > 0;
    }

    private boolean canLoadMore() {
        return isEnabled() && enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || state != NONE && state != PULL_DOWN && state != PULL_UP) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canRefresh() && !content.canScrollVertically(-1)) {
                    state = PULL_DOWN;
                    return true;
                }
                if (dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1)) {
                    state = PULL_UP;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == NONE;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) * dragRate;
                if (state == NONE) {
                    if (dy > 0 && canRefresh()) state = PULL_DOWN;
                    else if (dy < 0 && canLoadMore()) state = PULL_UP;
                }
                if (state == PULL_DOWN) {
                    setOffset(Math.max(0, Math.min(dy, headerHeight * headerMaxDragRate)));
                } else if (state == PULL_UP) {
                    setOffset(Math.min(0, Math.max(dy, -footerHeight * 2f)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = content.getTranslationY();
                if (state == PULL_DOWN && offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (state == PULL_UP && offset <= -footerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else if (state == PULL_DOWN || state == PULL_UP) {
                    state = NONE;
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(float offset) {
        View content = getContent();
        if (content != null) content.setTranslationY(offset);
        invalidate();
    }

    private void startRefresh() {
        state = REFRESHING;
        noMoreData = false;
        setOffset(headerHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        setOffset(-footerHeight);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = getContent();
        if (content == null) return;
        float offset = content.getTranslationY();
        String text;
        if (offset > 0) {
            text = state == REFRESHING ? "正在刷新..." : offset >= headerHeight ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(text, getWidth() / 2f, getPaddingTop() + offset / 2f, textPaint);
        } else if (offset < 0) {
            text = state == LOADING ? "正在加载..." : offset <= -footerHeight ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(text, getWidth() / 2f, getPaddingTop() + content.getHeight() + offset / 2f, textPaint);
        }
    }

    private void finish(final int expected, int delayed, final boolean noMore) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (noMore) noMoreData = true;
                if (state == expected) {
                    state = NONE;
                    setOffset(0);
                }
            }
        }, Math.max(0, delayed));
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Drag flags the screens set in their setup; this stand-in has no behaviour tied to them. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        return this;
    }

    /** How far the header may be pulled, as a multiple of its height; 0 stops pull-to-refresh. */
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /**
     * The success flag is dropped here, so a failed refresh closes exactly like a good one,
     * whereas the library passes it on to the header, whose classic header shows a failure line
     * instead of the success one.
     */
    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        finish(REFRESHING, delayed, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    /**
     * success is dropped here as in finishRefresh, while the library hands it to the footer.
     */
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        finish(LOADING, delayed, noMoreData);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }
}
