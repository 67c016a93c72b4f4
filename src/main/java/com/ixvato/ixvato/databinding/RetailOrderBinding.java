/*
 * Binds fragment_ed_sign_up_training_list_layout's four views, the root, a refresh container, a
 * list and the tv_no_data view, to fields. A static id table sets their slots, and the constructor
 * casts them after one mapBindings pass. All factory methods lead into that constructor, through
 * bind's tag check or through DataBindingUtil. With no variables, executeBindings only clears the
 * dirty flag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RetailOrderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // binding index of each view that has an id
    static {
        // The root keeps slot 0, and refreshLayout, rlv_retail_order and tv_no_data take slots 1
        // to 3.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.refreshLayout, 1);
        viewsWithIds.put(R.id.rlv_retail_order, 2);
        viewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rlvRetailOrder;
    /**
     * Filled from slot 3, the view with id tv_no_data, even though the field name speaks of a
     * layout.
     */
    @NonNull
    public final RelativeLayout noDataLayout;
    // runtime
    private long dirtyFlags = -1;

    public RetailOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root plus three ids, matching the highest slot index, 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag so the same root cannot be bound a second time through
        // bind.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rlvRetailOrder = (RecyclerView) bindings[2];
        // The cast succeeds only if the view with id tv_no_data is a RelativeLayout. Otherwise the
        // constructor throws ClassCastException.
        this.noDataLayout = (RelativeLayout) bindings[3];
        // Saves this binding on the root under a keyed tag for later lookup by
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set while storing nothing. The class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (0 in the super call), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flag to zero under the lock ends the pending state, and no view is
            // updated.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static RetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is fragment_ed_sign_up_training_list_layout, not a retail-order name. It
        // is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_ed_sign_up_training_list_layout, null, false), bindingComponent);
    }

    @NonNull
    public static RetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class mapped to this layout id, and the cast assumes
        // that class is RetailOrderBinding.
        return (RetailOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_ed_sign_up_training_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RetailOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetailOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, another layout's tag or an already-bound root fails here and throws with the
        // actual tag.
        if (!"layout/fragment_ed_sign_up_training_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RetailOrderBinding(bindingComponent, view);
    }
}
