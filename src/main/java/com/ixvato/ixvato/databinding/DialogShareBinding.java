/*
 * Binds the dialog_share layout to typed view fields: a title TextView, a dismiss RelativeLayout
 * and a RecyclerView. The static inflate overloads either inflate the layout themselves and pass
 * the result to bind, or hand the layout id to DataBindingUtil. bind checks the root's tag before
 * the constructor maps views into fields by slot number through sViewsWithIds. The layout has no
 * variables or expressions, so the dirty-flag methods only track whether a rebind is still
 * pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class DialogShareBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings creates no nested bindings for this layout.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
     * which the constructor reads as rootLayout.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final TextView dialogShareTitle;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutDialogShareDismiss;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final RecyclerView rlvDialogShare;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogShareBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the highest slot in sViewsWithIds plus one (3 + 1). Each cast below
        // relies on the slot number from the static block, so changing one without the other puts
        // the wrong view in a field or throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dialogShareTitle = (TextView) bindings[1];
        this.layoutDialogShareDismiss = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked on the root before setRootTag stores this
        // binding on the same view.
        this.rootLayout.setTag((Object) null);
        this.rlvDialogShare = (RecyclerView) bindings[2];
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a new instance starts with pending
        // bindings.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static DialogShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the inflated
        // root must carry the layout/dialog_share_0 tag or bind throws.
        return bind(inflater.inflate(R.layout.dialog_share, (ViewGroup) null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Leaves both inflation and binding to DataBindingUtil; the cast assumes the binding it
        // returns for R.layout.dialog_share is this class.
        return (DialogShareBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogShareBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogShareBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag is rejected rather than causing an NPE;
        // the exception message shows the tag that was found.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogShareBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to super, so there is nothing to observe and every
        // change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock and does nothing else, so hasPendingBindings returns
            // false afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes the flag under the same lock that executeBindings and hasPendingBindings use;
            // requestRebind is called only after the lock is released.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Slot numbers here must equal the array indices read in the constructor. For example,
        // R.id.rlv_dialog_share maps to 2, which becomes rlvDialogShare = bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_share_title, 1);
        sViewsWithIds.put(R.id.rlv_dialog_share, 2);
        sViewsWithIds.put(R.id.layout_dialog_share_dismiss, 3);
    }
}
