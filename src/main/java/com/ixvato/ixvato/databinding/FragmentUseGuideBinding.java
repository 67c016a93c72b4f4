/*
 * Gives typed access to the views of the fragment_use_guide layout. A view tree is either inflated
 * from that layout or accepted by bind() when its root carries the expected layout tag. The
 * constructor then pulls eleven id-tagged views plus the root out of one array built by
 * mapBindings. No variables or observable fields are declared, so the rebind cycle only moves a
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FragmentUseGuideBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final LinearLayout layoutImgTvTitle;
    @android.support.annotation.NonNull
    public final LinearLayout rlvLine;
    @android.support.annotation.NonNull
    public final RecyclerView rlvVideoList;
    @android.support.annotation.NonNull
    public final TextView tvArticleDescription;
    @android.support.annotation.NonNull
    public final TextView tvArticleTitles;
    @android.support.annotation.NonNull
    public final TextView tvLine;
    @android.support.annotation.NonNull
    public final RelativeLayout tvNoData;
    @android.support.annotation.NonNull
    public final TextView tvVideoTitles;
    @android.support.annotation.NonNull
    public final View viewLine;
    @android.support.annotation.NonNull
    public final View viewLine1;
    @android.support.annotation.NonNull
    public final View viewLine2;
    @android.support.annotation.NonNull
    private final LinearLayout layoutRoot;
    /**
     * Bit set of pending bindings; -1 sets every bit so a new binding starts out pending, and 0
     * means nothing is pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_img_tv_title, 1);
        sViewsWithIds.put(R.id.tv_article_titiles, 2);
        sViewsWithIds.put(R.id.tv_article_description, 3);
        sViewsWithIds.put(R.id.view_line1, 4);
        sViewsWithIds.put(R.id.view_line2, 5);
        sViewsWithIds.put(R.id.rlv_line, 6);
        sViewsWithIds.put(R.id.tv_line, 7);
        sViewsWithIds.put(R.id.tv_video_titles, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.rlv_video_list, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
    }

    public FragmentUseGuideBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 12 covers slot 0 for the root plus the eleven ids above, e.g. R.id.rlv_video_list
        // is registered as 10, so bindings[10] becomes rlvVideoList; a cast fails with
        // ClassCastException if the layout element at an id has another type.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.layoutImgTvTitle = (LinearLayout) bindings[1];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() matched, once the views have been mapped.
        this.layoutRoot.setTag(null);
        this.rlvLine = (LinearLayout) bindings[6];
        this.rlvVideoList = (RecyclerView) bindings[10];
        this.tvArticleDescription = (TextView) bindings[3];
        this.tvArticleTitles = (TextView) bindings[2];
        this.tvLine = (TextView) bindings[7];
        this.tvNoData = (RelativeLayout) bindings[11];
        this.tvVideoTitles = (TextView) bindings[8];
        this.viewLine = (View) bindings[9];
        this.viewLine1 = (View) bindings[4];
        this.viewLine2 = (View) bindings[5];
        // Attaches this binding to the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so there is nothing to report and
        // false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so an invalidateAll arriving
            // afterwards is kept for the next pass; no expressions are bound, so nothing else
            // follows.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @android.support.annotation.NonNull
    public static FragmentUseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind() checks the root's tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.fragment_use_guide, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent, so its layout params apply and
        // attachToRoot decides whether the view is added to root.
        return (FragmentUseGuideBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_use_guide, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUseGuideBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUseGuideBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a view from another layout, or
        // a root whose tag was already cleared, reaches the exception, e.g. "view tag isn't
        // correct on view:null".
        if ("layout/fragment_use_guide_0".equals(view.getTag())) {
            return new FragmentUseGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // No variables are declared, yet every id and value are reported as accepted.
        return true;
    }
}
