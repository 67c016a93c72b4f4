/*
 * Binds the small fragment_his_rec_common_top layout, a LinearLayout root plus one TextView
 * exposed as tvManager. Static inflate and bind overloads reach bind, which checks the root tag,
 * or DataBindingUtil.inflate. dirtyFlags is set to 1 by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings, always inside synchronized(this) after its initial -1. No
 * variables are kept and no fields are observed.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FragmentHisRecCommonTopBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView tvManager;
    /**
     * Starts at -1 until the constructor's invalidateAll assigns 1.
     */
    private long dirtyFlags = -1;

    static {
        // No include tags, so only the id map assigns slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.tv_manager is slot 1; the root takes slot 0.
        sViewsWithIds.put(R.id.tv_manager, 1);
    }

    public FragmentHisRecCommonTopBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, one above the highest index, 1. If tv_manager is not found, slot 1 stays null
        // and tvManager is null.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind matched, so a direct second bind on this root would throw.
        rootLayout.setTag(null);
        // The view with R.id.tv_manager must be a TextView, or this cast throws
        // ClassCastException.
        tvManager = (TextView) bindings[1];
        // Stores this binding on root so the library can find it from the view.
        setRootTag(root);
        // Marks the binding pending and schedules the first pass.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentHisRecCommonTopBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHisRecCommonTopBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_his_rec_common_top, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHisRecCommonTopBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHisRecCommonTopBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and attaching to root; its result is cast here.
        return (FragmentHisRecCommonTopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_his_rec_common_top, root, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHisRecCommonTopBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other string reaches the RuntimeException, which reports that tag.
        if ("layout/fragment_his_rec_common_top_0".equals(view.getTag())) {
            return new FragmentHisRecCommonTopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @android.support.annotation.NonNull
    public static FragmentHisRecCommonTopBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Stores nothing and answers true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; the pass binds nothing else.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 outright, then schedules a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, only nonzero flags count as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
