/*
 * Gives typed access to the two TextViews of the dialog_select_accord_type layout and to its root
 * LinearLayout. Both inflate paths and bind end in the constructor. The constructor maps the views
 * once, stores the binding on the root and marks it dirty so that a rebind is scheduled. No
 * variables or observed fields exist, so mDirtyFlags, used under the instance lock, is the only
 * state that changes later.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class SelectAccordTypeDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * dialog_tv_shenzhen gets slot 1 and dialog_tv_zhongsan gets slot 2; slot 0 stays for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView tvShenzhen;
    @NonNull
    public final TextView tvZhongsan;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets all bits, so the binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    // maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.dialog_tv_shenzhen, 1);
        sViewsWithIds.put(R.id.dialog_tv_zhongsan, 2);
    }

    public SelectAccordTypeDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root and the two ids; mapBindings fills them by walking the tree
        // from the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tvShenzhen = (TextView) bindings[1];
        this.tvZhongsan = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared so that setRootTag can put this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over from construction or invalidateAll keeps the result true.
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
    public static SelectAccordTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAccordTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root may be attached to the parent; DataBindingUtil chooses this class from the
        // layout id.
        return (SelectAccordTypeDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_select_accord_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectAccordTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAccordTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent view, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.dialog_select_accord_type, null, false), bindingComponent);
    }

    @NonNull
    public static SelectAccordTypeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAccordTypeDialogBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout passes; any other view throws with its tag in the
        // message.
        if (!"layout/dialog_select_accord_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectAccordTypeDialogBinding(bindingComponent, view);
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
            // 0x1 replaces any earlier value, and requestRebind schedules the pass instead of
            // running it now.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen inside one lock, so an invalidateAll that races with
            // this pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
