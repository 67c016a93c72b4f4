/*
 * Maps the dialog_login_again layout to typed fields: a close area, title and content texts, and a
 * bottom bar with cancel and ok texts. This lets dialog code set texts and click listeners
 * directly. Every instance comes through the constructor, reached from inflate or bind, which
 * walks the view tree once, stores the binding on the root and marks it dirty. With no variables
 * or observed fields, the only state that changes is mDirtyFlags, read and written under the
 * instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class LoginAgainDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 follow the order of the puts below; slot 0 is the root, found by its layout
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutClose;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvDialogCommonCancel;
    @NonNull
    public final TextView tvDialogCommonContent;
    @NonNull
    public final TextView tvDialogCommonOk;
    @NonNull
    public final TextView tvDialogCommonTitle;
    /**
     * All bits are set at the start, so the binding stays pending until its first pass.
     */
    private long mDirtyFlags = -1;

    // maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.layout_close, 1);
        sViewsWithIds.put(R.id.tv_dialog_common_title, 2);
        sViewsWithIds.put(R.id.tv_dialog_common_content, 3);
        sViewsWithIds.put(R.id.layout_bottom, 4);
        sViewsWithIds.put(R.id.tv_dialog_common_cancel, 5);
        sViewsWithIds.put(R.id.tv_dialog_common_ok, 6);
    }

    public LoginAgainDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers slot 0 and the six ids; each cast below reads the slot its id was
        // given in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutBottom = (LinearLayout) bindings[4];
        this.layoutClose = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker from the root so that the view tag can hold this binding after
        // setRootTag.
        this.rootLayout.setTag(null);
        this.tvDialogCommonCancel = (TextView) bindings[5];
        this.tvDialogCommonContent = (TextView) bindings[3];
        this.tvDialogCommonOk = (TextView) bindings[6];
        this.tvDialogCommonTitle = (TextView) bindings[2];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value covers both the starting -1 and the 0x1 from invalidateAll.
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
    public static LoginAgainDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgainDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Can attach the root to the parent; DataBindingUtil finds this class from the layout id.
        return (LoginAgainDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_login_again, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgainDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Builds the tree with no parent, then hands it to bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_login_again, null, false), bindingComponent);
    }

    @NonNull
    public static LoginAgainDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgainDialogBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was replaced, throws here with its tag in
        // the message.
        if (!"layout/dialog_login_again_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginAgainDialogBinding(bindingComponent, view);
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
            // Only bit 0x1 is used; the value replaces earlier bits, and requestRebind schedules
            // the pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock, so no flag set between them
            // is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
