/*
 * Binds the activity_health_test_main layout. It holds an included base_title binding and four
 * id-mapped views: two LinearLayouts, each with a text view. The static block records that the
 * root includes base_title at slot 1 and maps the other ids to slots 2 to 5. After construction,
 * baseTitle is a contained child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding's own lock-guarded flags and then on the child. A
 * change the child reports marks bit 0x1 here.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class HealthTestMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 at creation; invalidateAll sets 0x2, a child change ORs in 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final BaseTitleBinding baseTitle;
    /**
     * Holds the view with id llt_health_test from slot 2; the cast requires a LinearLayout.
     */
    @NonNull
    public final LinearLayout healthTestLayout;
    @NonNull
    public final LinearLayout healthTest2Layout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCheckResult;
    @NonNull
    public final TextView tvCheckResult2;

    static {
        // Six slots: the root at 0, the base_title binding at 1, and four mapped views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llt_health_test, 2);
        sViewsWithIds.put(R.id.tv_check_result, 3);
        sViewsWithIds.put(R.id.llt_health_test2, 4);
        sViewsWithIds.put(R.id.tv_check_result2, 5);
    }

    public HealthTestMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable local field, which setContainedBinding uses for baseTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes baseTitle local field 0, so its notifications arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(baseTitle);
        this.healthTestLayout = (LinearLayout) bindings[2];
        this.healthTest2Layout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        this.tvCheckResult = (TextView) bindings[3];
        this.tvCheckResult2 = (TextView) bindings[5];
        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, invalidates the child too, and schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending is true if either this binding or the included one has dirty flags.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both follow one lifecycle.
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle(((BaseTitleBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            // For fieldId 0 the child's change sets bit 0x1, which makes hasPendingBindings true
            // until the next pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the included binding's pending work after this binding's flags are cleared.
        executeBindingsOn(baseTitle);
    }
    @NonNull
    public static HealthTestMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTestMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without parent or attachment and sends the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_health_test_main, null, false), bindingComponent);
    }
    @NonNull
    public static HealthTestMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTestMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HealthTestMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_health_test_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HealthTestMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTestMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_health_test_main_0" is accepted. Any other tag,
        // including null, throws a RuntimeException.
        if (!"layout/activity_health_test_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HealthTestMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
