/*
 * Binds the views of the dialog_join_world_activitys_prompt layout to typed fields, so callers can
 * reach the close area and the dismiss text without findViewById. Callers get an instance from one
 * of the inflate overloads, or from bind on a view that is already inflated, and each path ends in
 * the constructor. The constructor maps the view tree once and then marks the binding dirty. There
 * are no variables or observed fields, so the dirty flag is the only state that changes;
 * invalidateAll sets it and executeBindings clears it, both under the instance lock.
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

public class JoinWorldPromptDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns; slot 0 is kept for the
     * root, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout layoutClose;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvDialogJoinWorldDismiss;
    /**
     * Starts at -1 so that every bit is set and hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    // maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.layout_close, 1);
        sViewsWithIds.put(R.id.tv_dialog_join_world_dismiss, 2);
    }

    public JoinWorldPromptDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two ids above; a cast below would throw
        // ClassCastException if the layout put a different view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutClose = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, which frees the view's tag
        // for setRootTag to store this binding there.
        this.rootLayout.setTag(null);
        this.tvDialogJoinWorldDismiss = (TextView) bindings[2];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether the starting -1 or the 0x1 written by invalidateAll, means a
            // rebind is still owed.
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
    public static JoinWorldPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JoinWorldPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the root can be attached to the parent; the util
        // recognises the layout id and builds this class.
        return (JoinWorldPromptDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_join_world_activitys_prompt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JoinWorldPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JoinWorldPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params from a parent are applied; bind then checks
        // the result and wraps it.
        return bind(inflater.inflate(R.layout.dialog_join_world_activitys_prompt, null, false), bindingComponent);
    }

    @NonNull
    public static JoinWorldPromptDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JoinWorldPromptDialogBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from a different layout; a view with no tag shows
        // "null" in the message.
        if (!"layout/dialog_join_world_activitys_prompt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JoinWorldPromptDialogBinding(bindingComponent, view);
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
            // Sets the single bit and replaces any earlier value; requestRebind schedules
            // executeBindings instead of running it inline.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidateAll that comes after
            // this point sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
