/*
 * Holds direct references to the 37 identified views of the activitiy_find_detail layout and to
 * its RelativeLayout root, so callers can reach them without lookups. Each static inflate method
 * and each bind call ends in the constructor. The constructor asks mapBindings to walk the view
 * tree once, placing every view at the slot given in sViewsWithIds, then casts those slots into
 * typed final fields. The layout declares no binding variables, so the dirty flag only records
 * whether the rebind requested at construction has run: invalidateAll sets one bit,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.GradientShaderTextView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Extends ViewDataBinding, which schedules rebinds; requestRebind and executeBindings below plug
 * into that scheduling.
 */
public class FindDetailBinding extends ViewDataBinding {

    /**
     * No other binding layouts are included, so mapBindings receives null and treats every slot as
     * a plain view.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is reserved for the
     * root, so ids start at 1, and the highest slot, 37, sets the array size of 38 passed in the
     * constructor.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // To add a view here, give it the next free slot, raise the size passed to mapBindings to
        // one more than the highest slot, and cast that slot in the constructor.
        sViewsWithIds.put(R.id.rlt_top, 1);
        sViewsWithIds.put(R.id.layout_arrow_back, 2);
        sViewsWithIds.put(R.id.iv_arrow_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.layout_share_top, 5);
        sViewsWithIds.put(R.id.base_share, 6);
        sViewsWithIds.put(R.id.webView_pb, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.rlt_author, 9);
        sViewsWithIds.put(R.id.tv_article_title, 10);
        sViewsWithIds.put(R.id.iv_head_url, 11);
        sViewsWithIds.put(R.id.tv_author, 12);
        sViewsWithIds.put(R.id.tv_date, 13);
        sViewsWithIds.put(R.id.tv_watch, 14);
        sViewsWithIds.put(R.id.nice_video_player, 15);
        sViewsWithIds.put(R.id.webView, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.rlt_click_praise, 18);
        sViewsWithIds.put(R.id.iv_click_praise, 19);
        sViewsWithIds.put(R.id.tv_praise_count, 20);
        // R.id.view is held as viewDivider, R.id.viewr below as viewRight and R.id.llt as
        // lltContent, so here the field names do not follow the ids.
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.tv_comment_count, 22);
        sViewsWithIds.put(R.id.tv_comment_count_detail, 23);
        sViewsWithIds.put(R.id.rlv_comment_list, 24);
        sViewsWithIds.put(R.id.ShaderTextView, 25);
        sViewsWithIds.put(R.id.tv_consulting_coach, 26);
        sViewsWithIds.put(R.id.viewr, 27);
        sViewsWithIds.put(R.id.llt_bottom, 28);
        sViewsWithIds.put(R.id.et_comment, 29);
        sViewsWithIds.put(R.id.tv_comment, 30);
        sViewsWithIds.put(R.id.llt, 31);
        sViewsWithIds.put(R.id.rlt_comment, 32);
        sViewsWithIds.put(R.id.iv_comment, 33);
        sViewsWithIds.put(R.id.tv_comment_num, 34);
        sViewsWithIds.put(R.id.rlt_praise, 35);
        sViewsWithIds.put(R.id.iv_praise, 36);
        sViewsWithIds.put(R.id.tv_praise_num, 37);
    }
    // views
    @android.support.annotation.NonNull
    public final GradientShaderTextView shaderTextView;
    @android.support.annotation.NonNull
    public final ImageView baseShare;
    @android.support.annotation.NonNull
    public final EditText etComment;
    @android.support.annotation.NonNull
    public final ImageView ivArrowBack;
    @android.support.annotation.NonNull
    public final ImageView ivClickPraise;
    @android.support.annotation.NonNull
    public final ImageView ivComment;
    @android.support.annotation.NonNull
    public final ImageView ivHeadUrl;
    @android.support.annotation.NonNull
    public final ImageView ivPraise;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutArrowBack;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutShareTop;
    @android.support.annotation.NonNull
    public final LinearLayout lltContent;
    @android.support.annotation.NonNull
    public final LinearLayout lltBottom;
    /**
     * Root of the layout at slot 0; it is private, and callers reach it through getRoot of the
     * base class.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final NiceVideoPlayer niceVideoPlayer;
    @android.support.annotation.NonNull
    public final RelativeLayout rltAuthor;
    @android.support.annotation.NonNull
    public final RelativeLayout rltClickPraise;
    @android.support.annotation.NonNull
    public final RelativeLayout rltComment;
    @android.support.annotation.NonNull
    public final RelativeLayout rltPraise;
    @android.support.annotation.NonNull
    public final RelativeLayout rltTop;
    @android.support.annotation.NonNull
    public final RecyclerView rlvCommentList;
    @android.support.annotation.NonNull
    public final NestedScrollView scrollView;
    @android.support.annotation.NonNull
    public final TextView tvArticleTitle;
    @android.support.annotation.NonNull
    public final TextView tvAuthor;
    @android.support.annotation.NonNull
    public final TextView tvComment;
    @android.support.annotation.NonNull
    public final TextView tvCommentCount;
    @android.support.annotation.NonNull
    public final TextView tvCommentCountDetail;
    @android.support.annotation.NonNull
    public final TextView tvCommentNum;
    @android.support.annotation.NonNull
    public final TextView tvConsultingCoach;
    @android.support.annotation.NonNull
    public final TextView tvDate;
    @android.support.annotation.NonNull
    public final TextView tvPraiseCount;
    @android.support.annotation.NonNull
    public final TextView tvPraiseNum;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    @android.support.annotation.NonNull
    public final TextView tvWatch;
    @android.support.annotation.NonNull
    public final View viewDivider;
    @android.support.annotation.NonNull
    public final View viewLine;
    @android.support.annotation.NonNull
    public final View viewRight;
    @android.support.annotation.NonNull
    public final WebView webView;
    @android.support.annotation.NonNull
    public final ProgressBar webViewProgress;


    /**
     * The third argument to super is 0 because this binding observes no fields, which is why
     * onFieldChange has no case to handle.
     */
    public FindDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 38 slots in one walk of root. Each cast below must match the view type
        // declared for that id in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.shaderTextView = (GradientShaderTextView) bindings[25];
        this.baseShare = (ImageView) bindings[6];
        this.etComment = (EditText) bindings[29];
        this.ivArrowBack = (ImageView) bindings[3];
        this.ivClickPraise = (ImageView) bindings[19];
        this.ivComment = (ImageView) bindings[33];
        this.ivHeadUrl = (ImageView) bindings[11];
        this.ivPraise = (ImageView) bindings[36];
        this.layoutArrowBack = (RelativeLayout) bindings[2];
        this.layoutShareTop = (RelativeLayout) bindings[5];
        this.lltContent = (LinearLayout) bindings[31];
        this.lltBottom = (LinearLayout) bindings[28];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string that bind checked, since the mapping no longer needs it;
        // setRootTag then stores this binding on the root so DataBindingUtil can look it up from
        // the view.
        this.rootLayout.setTag(null);
        this.niceVideoPlayer = (NiceVideoPlayer) bindings[15];
        this.rltAuthor = (RelativeLayout) bindings[9];
        this.rltClickPraise = (RelativeLayout) bindings[18];
        this.rltComment = (RelativeLayout) bindings[32];
        this.rltPraise = (RelativeLayout) bindings[35];
        this.rltTop = (RelativeLayout) bindings[1];
        this.rlvCommentList = (RecyclerView) bindings[24];
        this.scrollView = (NestedScrollView) bindings[8];
        this.tvArticleTitle = (TextView) bindings[10];
        this.tvAuthor = (TextView) bindings[12];
        this.tvComment = (TextView) bindings[30];
        this.tvCommentCount = (TextView) bindings[22];
        this.tvCommentCountDetail = (TextView) bindings[23];
        this.tvCommentNum = (TextView) bindings[34];
        this.tvConsultingCoach = (TextView) bindings[26];
        this.tvDate = (TextView) bindings[13];
        this.tvPraiseCount = (TextView) bindings[20];
        this.tvPraiseNum = (TextView) bindings[37];
        this.tvTitle = (TextView) bindings[4];
        this.tvWatch = (TextView) bindings[14];
        this.viewDivider = (View) bindings[21];
        this.viewLine = (View) bindings[17];
        this.viewRight = (View) bindings[27];
        this.webView = (WebView) bindings[16];
        this.webViewProgress = (ProgressBar) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // is true until that pass runs.
        invalidateAll();
    }

    /**
     * Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use. Any
     * nonzero value counts, so right after construction (0x1) this returns true, and after
     * executeBindings (0) it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts with all 64 bits set. Field initializers run before the rest of the constructor body,
     * so the invalidateAll call there replaces this value with 0x1 before any other method reads
     * it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for every id without storing anything, since the layout defines no variables to
     * set.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

        return true;
    }

    /**
     * With no observed fields, no change can dirty this binding, so it always answers false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigns rather than ORs, because 0x1 is the only bit in use; requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Takes and clears the flags under the lock. With no variables there are no view updates to
     * apply, so this pass only resets the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates to the four-argument overload with the app-wide default component from
     * DataBindingUtil.
     */
    @android.support.annotation.NonNull
    public static FindDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent by way of the two-argument overload.
     */
    @android.support.annotation.NonNull
    public static FindDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FindDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout params are not applied to any container; bind then
        // checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.activitiy_find_detail, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FindDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root, attaching only when attachToRoot is
        // true, and produce the binding.
        return DataBindingUtil.<FindDetailBinding>inflate(inflater, R.layout.activitiy_find_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an existing view with the default component.
     */
    @android.support.annotation.NonNull
    public static FindDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FindDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // When inflated, the root of this layout carries the tag layout/activitiy_find_detail_0.
        // Any other tag, including null, means the view came from a different layout whose slots
        // would not match the casts, so bind throws with that tag in the message.
        if (!"layout/activitiy_find_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
