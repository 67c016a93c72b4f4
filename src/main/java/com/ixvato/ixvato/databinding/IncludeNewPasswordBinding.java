/*
 * Wraps the activity_include_new_password layout in a binding that exposes its EditText and two
 * ImageViews as typed fields. Every static inflate and bind overload ends in the constructor. The
 * constructor maps the view tree once into an array indexed by the slots in sViewsWithIds. The
 * class holds no bound variables, so the dirty flags only track whether a rebind is pending, and
 * executeBindings just clears them.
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

public class IncludeNewPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets an array slot for mapBindings; slot 0 is reserved for the root, so
        // numbering starts at 1.
        sViewsWithIds.put(R.id.img_input_new_password_second, 1);
        sViewsWithIds.put(R.id.edit_input_new_password_second, 2);
        sViewsWithIds.put(R.id.img_show_pass_second, 3);
    }

    /**
     * -1L sets every bit, so the binding counts as pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText editInputNewPasswordSecond;
    @NonNull
    public final ImageView imgInputNewPasswordSecond;
    @NonNull
    public final ImageView imgShowPassSecond;
    @NonNull
    private final RelativeLayout rootLayout;

    public IncludeNewPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root slot plus the three id slots, so bindings[1] to bindings[3]
        // hold the listed views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editInputNewPasswordSecond = (EditText) bindings[2];
        this.imgInputNewPasswordSecond = (ImageView) bindings[1];
        this.imgShowPassSecond = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag was already checked by bind, so it is cleared here before
        // setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the reset in executeBindings, so a set and a clear from different
        // threads never interleave.
        synchronized (this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending; after executeBindings zeroes the flags this stays false
            // until invalidateAll runs again.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // to a container; bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_include_new_password, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeNewPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_include_new_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeNewPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one with no tag at all, fails here; with no tag
        // the message ends in "null".
        if (!"layout/activity_include_new_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeNewPasswordBinding(bindingComponent, view);
    }
}
