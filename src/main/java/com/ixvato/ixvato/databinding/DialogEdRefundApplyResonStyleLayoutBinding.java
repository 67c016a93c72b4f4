/*
 * Wraps the dialog_ed_refund_apply_reson_style_layout layout, exposing a title text view, a
 * RecyclerView and a commit text view as typed fields, with no bound variables. The static table
 * maps three view ids to slots 1 to 3. The constructor has the base class fill a 4-slot array with
 * the root at slot 0 and casts the slots into fields. inflate and bind are the entry points, and
 * bind refuses a root without the expected tag. The only binding state is a dirty-flag word that
 * invalidateAll sets and executeBindings clears.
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

public class DialogEdRefundApplyResonStyleLayoutBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so null is passed as the include table.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Taken from the layout id rlv_reason_style at slot 2; the cast throws if the layout puts a
     * different view type there.
     */
    @android.support.annotation.NonNull
    public final RecyclerView reasonStyleRv;
    @android.support.annotation.NonNull
    public final TextView commitTv;
    @android.support.annotation.NonNull
    public final TextView reasonStyleTv;
    /**
     * Initialised to -1 so every bit is set and a rebind counts as pending before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final RelativeLayout mboundView0;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.tv_reason_style, 1);
        sViewsWithIds.put(R.id.rlv_reason_style, 2);
        sViewsWithIds.put(R.id.tv_commit, 3);
    }

    /**
     * Called by bind once the root tag has been verified.
     */
    public DialogEdRefundApplyResonStyleLayoutBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: slot 0 for the root and slots 1 to 3 for tv_reason_style, rlv_reason_style and
        // tv_commit.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After mapping, the root's layout marker tag is set to null.
        this.mboundView0.setTag(null);
        this.reasonStyleRv = (RecyclerView) bindings[2];
        this.commitTv = (TextView) bindings[3];
        this.reasonStyleTv = (TextView) bindings[1];
        // Hooks this binding onto the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock, the flags become the single bit 0x1; then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True exactly when the flag word is nonzero.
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
     * Since the layout has no variables, nothing is stored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so every call returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes the flags atomically under the lock; there are no expressions, so nothing
     * follows.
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
    public static DialogEdRefundApplyResonStyleLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent, and relies on bind to check the tag.
     */
    @android.support.annotation.NonNull
    public static DialogEdRefundApplyResonStyleLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_ed_refund_apply_reson_style_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogEdRefundApplyResonStyleLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogEdRefundApplyResonStyleLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (DialogEdRefundApplyResonStyleLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ed_refund_apply_reson_style_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogEdRefundApplyResonStyleLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any root whose tag is not "layout/dialog_ed_refund_apply_reson_style_layout_0" causes a
     * RuntimeException that reports the tag it saw.
     */
    @android.support.annotation.NonNull
    public static DialogEdRefundApplyResonStyleLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_ed_refund_apply_reson_style_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEdRefundApplyResonStyleLayoutBinding(bindingComponent, view);
    }
}
