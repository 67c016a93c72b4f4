/*
 * Binds the activity_health_test2 layout, exposing its back icon, title, tip text, list and
 * check-result button as typed fields. The root RelativeLayout is kept private. inflate and bind
 * both end in the constructor once the root's layout tag matches. The constructor pulls each view
 * from a 6-slot array built by mapBindings from the static id table. With no variables in the
 * layout, the remaining methods only keep the dirty flag that marks a pending rebind, guarded by a
 * lock on the instance.
 */
package com.ixvato.ixvato.databinding;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class HealthTest2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1; invalidateAll sets it to 0x1 and executeBindings resets it to 0. All access is
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnCheckResult;
    @NonNull
    public final ImageView ivArrowBack;
    /**
     * Kept private, so the root is reached through the binding's root accessor rather than this
     * field.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rlvHealthTest;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;

    static {
        // Indexes 1 to 5 hold the mapped views; index 0 is the root, giving the array size of 6
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.rlv_health_test, 4);
        sViewsWithIds.put(R.id.btn_check_result, 5);
    }

    public HealthTest2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields: no data object is watched for changes.
        super(bindingComponent, root, 0);
        // Each cast below must match the view class in the layout. For example, slot 5
        // (btn_check_result) must be a Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCheckResult = (Button) bindings[5];
        this.ivArrowBack = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout-identifying tag from the root now that the views are mapped.
        this.rootLayout.setTag(null);
        this.rlvHealthTest = (RecyclerView) bindings[4];
        this.tvTip = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the pending bit and schedules a bind pass through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HealthTest2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated unattached and with a null parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_health_test2, null, false), bindingComponent);
    }
    @NonNull
    public static HealthTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout id to this class.
        return (HealthTest2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_health_test2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HealthTest2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTest2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag equals "layout/activity_health_test2_0",
        // so a view of a different layout cannot be wrapped.
        if (!"layout/activity_health_test2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HealthTest2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
