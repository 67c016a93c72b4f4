/*
 * Holds the views of the QR-code screen, which are looked up once when the binding is built. The
 * constructor has mapBindings fill a five-slot array: slot 0 is the root layout, slot 1 is the
 * included base_title binding, and slots 2 to 4 are the views listed in the static id table. The
 * class itself binds no variables, so rebinding work is handed to titleBar. dirtyFlags records
 * whether a pass is pending, and invalidateAll, hasPendingBindings and executeBindings each both
 * read or reset it and forward to titleBar.
 */
package com.ixvato.ixvato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvato.ixvato.R;

/**
 * Binds the QR-code invite screen: the included base_title, the card holding the code (shared
 * as an image) and the share button.
 */
public class ActivityQrCodeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Registers base_title as an include directly under the root (slot 0), to be bound into
        // slot 1. The name, index and layout arrays must line up entry for entry.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot in the bindings array. The slots must match the
        // casts in the constructor; for example, iv_qr_code in slot 3 is read back as the
        // ImageView.
        sViewsWithIds.put(R.id.layout_qr_code, 2);
        sViewsWithIds.put(R.id.iv_qr_code, 3);
        sViewsWithIds.put(R.id.tv_share_qr_code, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding titleBar;
    @NonNull
    public final android.widget.LinearLayout layoutQrCode;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.TextView tvShareQrCode;

    /**
     * Starts at -1, which has every bit set, so a rebind counts as pending from the start.
     * invalidateAll then sets it to 1, and executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityQrCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this binding observes no local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleBar = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        // Makes the include a child of this binding so it takes part in this binding's rebinds.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root layout before setRootTag stores this binding on the
        // view.
        this.rootLayout.setTag(null);
        this.layoutQrCode = (android.widget.LinearLayout) bindings[2];
        this.ivQrCode = (android.widget.ImageView) bindings[3];
        this.tvShareQrCode = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so its bindings follow the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset here. None of this screen's own views is updated, and the
            // real work is titleBar's pass.
            dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The include is invalidated too, so hasPendingBindings stays true until both bindings
        // have run.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending flag on this binding answers first; otherwise the answer comes from the
            // include.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, yet every id is reported as accepted.
        return true;
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (ActivityQrCodeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_qr_code, root, attachToRoot);
    }

    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View view) {
        // Only a view carrying activity_qr_code's layout tag is accepted. Any other tag, including
        // none, throws before a binding is built.
        if (!"layout/activity_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrCodeBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
