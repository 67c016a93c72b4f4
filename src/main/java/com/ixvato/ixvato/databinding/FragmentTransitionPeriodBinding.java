/*
 * Binds the views of fragment_transition_period, a RecyclerView with an image and text group, to
 * typed fields. mapBindings fills a five-slot array once in the constructor and each field is cast
 * from its slot. The layout has no includes, variables or observed fields, so the rest only keeps
 * one dirty bit that is set on invalidation and cleared on execution.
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

public class FragmentTransitionPeriodBinding extends ViewDataBinding
{
    /**
     * This layout has no included layouts, so null is passed to mapBindings.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4; slot 0 is the root, which gives the 5 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_coachs, 1);
        sViewsWithIds.put(R.id.rlt_no_data, 2);
        sViewsWithIds.put(R.id.iv_no_data, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView ivNoData;
    /**
     * The root view from slot 0; it must be a LinearLayout in the layout, or the cast fails.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltNoData;
    @android.support.annotation.NonNull
    public final RecyclerView rlvCoachs;
    @android.support.annotation.NonNull
    public final TextView tvNoData;

    public FragmentTransitionPeriodBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A local field count of 0: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Example: R.id.iv_no_data is mapped to 3, so bindings[3] becomes ivNoData.
        this.ivNoData = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared after mapping, so a second bind on this view throws at the tag
        // check.
        this.rootLayout.setTag(null);
        this.rltNoData = (RelativeLayout) bindings[2];
        this.rlvCoachs = (RecyclerView) bindings[1];
        this.tvNoData = (TextView) bindings[4];
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * With no include to pass along, this only sets bit 0x1 under the lock and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidation and the next executeBindings, which clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout; every id gets true and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags under the lock; the layout has no expressions, so nothing else runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @android.support.annotation.NonNull
    public static FragmentTransitionPeriodBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTransitionPeriodBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTransitionPeriodBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_transition_period, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTransitionPeriodBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTransitionPeriodBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_transition_period, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentTransitionPeriodBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentTransitionPeriodBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's exact tag, including null on an already bound root,
        // throws a RuntimeException.
        if (!"layout/fragment_transition_period_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTransitionPeriodBinding(bindingComponent, view);
    }
}
