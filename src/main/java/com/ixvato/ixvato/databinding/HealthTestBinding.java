/*
 * Binds the activity_health_test layout, which embeds a base_title layout with its own binding
 * alongside six id-mapped views. The static block registers the include and the view ids together.
 * The constructor adopts the nested binding as a child through setContainedBinding. From then on,
 * invalidation, pending checks, lifecycle owner changes and executeBindings all pass through to
 * baseTitle after this binding handles its own flags. A change reported by the child sets a bit in
 * this binding's flags, so the parent is dirtied as well.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class HealthTestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 records a change reported by baseTitle; bit 0x2 is set by invalidateAll. It starts
     * at -1 and is only touched under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rlvHealthTest;
    @NonNull
    public final TextView tvHealthTestContent;
    @NonNull
    public final TextView tvHealthTestTitle;
    /**
     * The binding of the included base_title layout, taken from slot 1 of the mapped array.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final LinearLayout layoutHealthTestTitle;
    @NonNull
    public final View viewHealthTestLine;

    static {
        // The include table covers 8 slots. Its entry says the root (slot 0) includes one layout
        // tagged base_title whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 belongs to the included
        // binding.
        sViewsWithIds.put(R.id.layout_health_test_title, 2);
        sViewsWithIds.put(R.id.tv_health_test_title, 3);
        sViewsWithIds.put(R.id.tv_health_test_content, 4);
        sViewsWithIds.put(R.id.view_health_test_line, 5);
        sViewsWithIds.put(R.id.rlv_health_test, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }

    public HealthTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 1 gives this binding one observable local field, which
        // setContainedBinding fills with baseTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[7];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers baseTitle as local field 0, so its change notifications reach onFieldChange
        // with localFieldId 0.
        setContainedBinding(baseTitle);
        this.layoutHealthTestTitle = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping no longer needs it.
        this.rootLayout.setTag(null);
        this.rlvHealthTest = (RecyclerView) bindings[6];
        this.tvHealthTestContent = (TextView) bindings[4];
        this.tvHealthTestTitle = (TextView) bindings[3];
        this.viewHealthTestLine = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and also invalidates the child, so both bindings rebind on the next
                // pass.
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
        // Even with no flags of its own set, a pending rebind in the child makes this binding
        // report pending.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, set up by setContainedBinding in the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle(((BaseTitleBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1 and returns true. Any other fieldId is ignored and returns
            // false.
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
        // After clearing its own flags, runs the child's pending bindings as part of the same
        // pass.
        executeBindingsOn(baseTitle);
    }
    @NonNull
    public static HealthTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_health_test, null, false), bindingComponent);
    }
    @NonNull
    public static HealthTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HealthTestBinding)DataBindingUtil.inflate(inflater, R.layout.activity_health_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HealthTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_health_test_0"; otherwise a
        // RuntimeException is thrown and no binding is built.
        if (!"layout/activity_health_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HealthTestBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
