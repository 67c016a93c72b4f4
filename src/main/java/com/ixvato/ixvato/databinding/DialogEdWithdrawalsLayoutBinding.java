/*
 * Wraps the dialog_ed_withdrawals_layout layout, whose binding exposes only its LinearLayout root
 * and no child views or variables. With no id table, the base class maps just the root into a
 * one-slot array. bind checks the root tag before the constructor runs, and inflate funnels into
 * bind or DataBindingUtil. A dirty-flag word is set by invalidateAll and cleared by
 * executeBindings, which otherwise does nothing.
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

import com.ixvato.ixvato.R;

public class DialogEdWithdrawalsLayoutBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings gets a null include table.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is exposed; mapBindings then collects only the root.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;

    /**
     * The root must be this layout's root; bind verifies that before construction.
     */
    public DialogEdWithdrawalsLayoutBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout marker tag on the root is cleared once mapping has read it.
        this.mboundView0.setTag(null);
        // Associates this binding with the root for lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one tracked bit under the lock and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending while the flag word is nonzero.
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
     * With no variables declared, the arguments are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; there is nothing to write into views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @android.support.annotation.NonNull
    public static DialogEdWithdrawalsLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attach, then goes through bind.
     */
    @android.support.annotation.NonNull
    public static DialogEdWithdrawalsLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_ed_withdrawals_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogEdWithdrawalsLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogEdWithdrawalsLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (DialogEdWithdrawalsLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ed_withdrawals_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogEdWithdrawalsLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, including the tag found, unless the root is tagged
     * "layout/dialog_ed_withdrawals_layout_0".
     */
    @android.support.annotation.NonNull
    public static DialogEdWithdrawalsLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_ed_withdrawals_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEdWithdrawalsLayoutBinding(bindingComponent, view);
    }
}
