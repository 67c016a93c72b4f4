/*
 * Binds the activity_include_password layout to an object holding its password EditText, the icon
 * beside it and the show-password icon. Callers reach it through the inflate overloads or bind,
 * and every path arrives at the constructor. The constructor looks up the three id-bearing views
 * once and then schedules a first binding pass. No variables are bound, so that pass and every
 * later one only reset the pending state.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class IncludePasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are indexes into the array returned by mapBindings and must match the casts
        // in the constructor.
        sViewsWithIds.put(R.id.img_input_new_password, 1);
        sViewsWithIds.put(R.id.edit_input_new_password, 2);
        sViewsWithIds.put(R.id.img_show_pass, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before any pass has run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText editInputNewPassword;
    @NonNull
    public final ImageView imgInputNewPassword;
    @NonNull
    public final ImageView imgShowPass;
    @NonNull
    private final RelativeLayout rootLayout;

    public IncludePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and places each view whose id appears in
        // sViewsWithIds at its slot, with the root itself at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editInputNewPassword = (EditText) bindings[2];
        this.imgInputNewPassword = (ImageView) bindings[1];
        this.imgShowPass = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so executeBindings runs later and clears
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step; there is nothing to write to the
            // views afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form fills in the default DataBindingComponent, which is null unless
        // the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_include_password, null, false), bindingComponent);
    }

    @NonNull
    public static IncludePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the two-argument overload, this one lets DataBindingUtil inflate into root and
        // attach the result when attachToRoot is true.
        return (IncludePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_include_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_include_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePasswordBinding(bindingComponent, view);
    }
}
