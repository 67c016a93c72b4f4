/*
 * Gives typed access to the root RelativeLayout and the save location TextView of the
 * dialog_list_select layout. Instances come from inflate or bind, and both reach the constructor.
 * The constructor maps the views once, tags the root with the binding and marks it dirty so that a
 * rebind is scheduled. No variables or observed fields exist, so mDirtyFlags, guarded by the
 * instance lock, is the only state that changes after construction.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ListSelectDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_save_location gets an id slot, slot 1; the root takes slot 0 through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvSaveLocation;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1;

    // maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.tv_save_location, 1);
    }

    public ListSelectDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 is the highest slot plus one; a slot at or past the count would not fit the
        // array, so a new id needs both a map entry and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root so that setRootTag can attach this binding
        // to it.
        this.rootLayout.setTag(null);
        this.tvSaveLocation = (TextView) bindings[1];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means construction or invalidateAll set the flags and no pass has
            // consumed them yet.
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

    @NonNull
    public static ListSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the root is added to the given parent; DataBindingUtil picks this
        // class by the layout id.
        return (ListSelectDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_list_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is built without parent layout params before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.dialog_list_select, null, false), bindingComponent);
    }

    @NonNull
    public static ListSelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListSelectDialogBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's marker, such as a view from another
        // layout or one whose tag was overwritten.
        if (!"layout/dialog_list_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListSelectDialogBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writes only bit 0x1 and drops earlier bits, then asks for a rebind on a later frame
            // instead of binding now.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block keeps any invalidateAll made during this
            // pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
