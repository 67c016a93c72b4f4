/*
 * Wraps the activity_manage_address layout: an included base_title plus a RecyclerView, a
 * RelativeLayout and a Button found by id. mapBindings builds the nested BaseTitleBinding in slot
 * 1 from the include table, and the constructor registers it as an observed child. Lifecycle
 * owner, invalidation, pending-state checks and binding passes all reach that child as well. Dirty
 * bit 1 marks a change reported by the child, and bit 2 marks a full invalidation.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class ActivityManageAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAdd;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final RelativeLayout tvNoData;
    @NonNull
    public final RecyclerView rvAddress;
    /**
     * Holds bit 1 for a child change and bit 2 for invalidateAll. It is read and written only
     * under this object's monitor.
     */
    private long mDirtyFlags;

    public ActivityManageAddressBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // One local field is reserved so baseTitle can be observed as field 0.
        super(component, view, 1);
        this.mDirtyFlags = -1L;
        // Five slots: root 0, included binding 1, and ids 2 to 4.
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Without this call, changes in the title binding would not reach onFieldChange.
        this.setContainedBinding(this.baseTitle);
        this.btnAdd = (Button) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag after mapping, so a repeated bind on this root throws.
        this.rootLayout.setTag(null);
        this.rvAddress = (RecyclerView) bindings[2];
        this.tvNoData = (RelativeLayout) bindings[3];
        this.setRootTag(view);
        // Must come after baseTitle is set, because invalidateAll also invalidates it.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached from any parent and passes the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_manage_address, null, false), component);
    }

    @NonNull
    public static ActivityManageAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityManageAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_manage_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged layout/activity_manage_address_0 is accepted; otherwise a
        // RuntimeException reports the actual tag.
        if (!"layout/activity_manage_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManageAddressBinding(component, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int sdk) {
        // Only local field 0, baseTitle, is observed.
        switch(localFieldId) {
            case 0:
                return this.onChangeBaseTitle((BaseTitleBinding)object, sdk);
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding viewModel, int fieldId) {
        switch(fieldId) {
            // A field id 0 change sets bit 1 and returns true so a rebind is scheduled. Other ids
            // return false.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After the flags are cleared, the only work left is the title binding's pending pass.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation sets bit 2 and replaces any pending bit 1.
            this.mDirtyFlags = 2L;
        }
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding is clean. It delegates so that pending work in the title
        // still counts.
        return this.baseTitle.hasPendingBindings();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The base_title include inside the root (slot 0) becomes the binding in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_address, 2);
        // The id tv_no_data fills slot 3, which is exposed as tvNoData and cast to
        // RelativeLayout, so that view must be a RelativeLayout.
        sViewsWithIds.put(R.id.tv_no_data, 3);
        sViewsWithIds.put(R.id.btn_add, 4);
    }

}
