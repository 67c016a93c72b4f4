/*
 * Binds the views of fragment_unget to typed fields: a refresh layout holding a RecyclerView, plus
 * a row of views, and the binding of an included fragment_ranking_top layout. mapBindings fills a
 * 13-slot array once in the constructor and each field is cast from its slot. No variables or
 * fields are observed. Invalidation, pending checks, the lifecycle owner and execution are passed
 * on to the included ranking binding, which is private, so only this class drives it.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentUngetBinding extends ViewDataBinding
{
    /**
     * Sized 13 to match the slot count given to mapBindings.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds one include tagged fragment_ranking_top, built from
        // R.layout.fragment_ranking_top, whose binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"fragment_ranking_top"}, new int[] {1},
            new int[] {R.layout.fragment_ranking_top});
        // Ids take slots 2 to 12. With the root and the include that makes 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_activity_list_null_data, 2);
        sViewsWithIds.put(R.id.refreshlayout, 3);
        sViewsWithIds.put(R.id.rlv_unget, 4);
        sViewsWithIds.put(R.id.layout_mine_paiming, 5);
        sViewsWithIds.put(R.id.tv_rank_number_unget_my, 6);
        sViewsWithIds.put(R.id.iv_user_headview_unget_my, 7);
        sViewsWithIds.put(R.id.tv_username_unget_my, 8);
        sViewsWithIds.put(R.id.tv_user_count_unget_my, 9);
        sViewsWithIds.put(R.id.tv_ease_fat_account_unget_my, 10);
        sViewsWithIds.put(R.id.iv_zan_number_unget_my, 11);
        sViewsWithIds.put(R.id.tv_like_unget_my, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView ivUserHeadviewUngetMy;
    @android.support.annotation.NonNull
    public final ImageView ivZanNumberUngetMy;
    @android.support.annotation.NonNull
    public final LinearLayout layoutActivityListNullData;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutMinePaiming;
    /**
     * Private, so outside code reaches the included views only through this class's own calls on
     * it.
     */
    @android.support.annotation.Nullable
    private final FragmentRankingTopBinding includedRankingTop;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * From slot 3, the id refreshlayout; the view there must be a SmartRefreshLayout.
     */
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RecyclerView rlvUnget;
    @android.support.annotation.NonNull
    public final TextView tvEaseFatAccountUngetMy;
    @android.support.annotation.NonNull
    public final TextView tvLikeUngetMy;
    @android.support.annotation.NonNull
    public final TextView tvRankNumberUngetMy;
    @android.support.annotation.NonNull
    public final TextView tvUserCountUngetMy;
    @android.support.annotation.NonNull
    public final TextView tvUsernameUngetMy;

    public FragmentUngetBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A local field count of 0 means the included binding is not registered as an observed
        // field. Its pending work is found through hasPendingBindings and run through
        // executeBindingsOn instead.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Example: R.id.iv_user_headview_unget_my is mapped to 7, so bindings[7] becomes
        // ivUserHeadviewUngetMy.
        this.ivUserHeadviewUngetMy = (ImageView) bindings[7];
        this.ivZanNumberUngetMy = (ImageView) bindings[11];
        this.layoutActivityListNullData = (LinearLayout) bindings[2];
        this.layoutMinePaiming = (RelativeLayout) bindings[5];
        this.includedRankingTop = (FragmentRankingTopBinding) bindings[1];
        // Makes this object the containing binding of the ranking top, so its rebind requests go
        // through this binding.
        setContainedBinding(this.includedRankingTop);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the layout tag means a second bind on the same root fails the tag check.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.rlvUnget = (RecyclerView) bindings[4];
        this.tvEaseFatAccountUngetMy = (TextView) bindings[10];
        this.tvLikeUngetMy = (TextView) bindings[12];
        this.tvRankNumberUngetMy = (TextView) bindings[6];
        this.tvUserCountUngetMy = (TextView) bindings[9];
        this.tvUsernameUngetMy = (TextView) bindings[8];
        setRootTag(root);
        // Sets the flags to 0x1 in place of the all-ones start, marks the include dirty and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets flag 0 (0x1), the only flag listed in the mapping below, under the lock. It then marks
     * the ranking top fully dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includedRankingTop.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's flag is set or while the ranking top still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedRankingTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives the included ranking binding the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedRankingTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The layout declares no variables; each id gets true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases, so every change report returns false and nothing is marked dirty
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, then runs the ranking top's pending bindings, its
     * only work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedRankingTop);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FragmentUngetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentUngetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentUngetBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_unget, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentUngetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentUngetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind.
        return bind(inflater.inflate(R.layout.fragment_unget, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentUngetBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentUngetBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout's tag is accepted; any other tag, or null,
        // throws a RuntimeException.
        if (!"layout/fragment_unget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUngetBinding(bindingComponent, view);
    }
    /* Flag mapping
        flag 0 (0x1L): null
    flag mapping end */
}
