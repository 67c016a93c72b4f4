/*
 * Binds the activity_include_email layout to typed fields: a public RelativeLayout root, an
 * EditText and two ImageViews. bind checks the root tag and then builds the binding, whose
 * constructor copies the slots filled by mapBindings into fields and ends by invalidating to
 * schedule a pass. Nothing is included, bound or observed, so mDirtyFlags alone carries state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class IncludeEmailBinding extends ViewDataBinding {
    /**
     * Null since no include tags appear in this layout.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 3 hold the id'd views and slot 0 the root, matching the size of 4 used below.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final EditText activityInputEmail;
    @android.support.annotation.NonNull
    public final ImageView imgInputEmail;
    @android.support.annotation.NonNull
    public final ImageView imgInputEmailLeft;
    /**
     * Slot 0, exposed publicly here.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the constructor's reads; img_input_email_left at 3 is cast
        // from bindings[3].
        sViewsWithIds.put(R.id.img_input_email, 1);
        sViewsWithIds.put(R.id.activity_input_email, 2);
        sViewsWithIds.put(R.id.img_input_email_left, 3);
    }

    public IncludeEmailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Registers no local fields for observation.
        super(bindingComponent, root, 0);
        // Fills a 4-element array indexed by slot in a single tree walk.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityInputEmail = (EditText) bindings[2];
        this.imgInputEmail = (ImageView) bindings[1];
        this.imgInputEmailLeft = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag after mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the starting -1L with 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @android.support.annotation.NonNull
    public static IncludeEmailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params apply, then goes through bind for the
     * tag check.
     */
    @android.support.annotation.NonNull
    public static IncludeEmailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_include_email, null, false), bindingComponent);
    }

    /**
     * Same, with the default component.
     */
    @android.support.annotation.NonNull
    public static IncludeEmailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil chooses the class by layout id; the cast requires that id to map here.
     */
    @android.support.annotation.NonNull
    public static IncludeEmailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (IncludeEmailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_include_email, root, attachToRoot, bindingComponent);
    }

    /**
     * Any view lacking this layout's marker tag, including an untagged one, causes a
     * RuntimeException.
     */
    @android.support.annotation.NonNull
    public static IncludeEmailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_include_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeEmailBinding(bindingComponent, view);
    }

    /**
     * Binds with the default component.
     */
    @android.support.annotation.NonNull
    public static IncludeEmailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No variables exist here, so every id returns true and none is stored.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so no change is reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears flags under the lock; there are no bound values to update.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Sets flag 1 and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work exactly when the flags are nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
