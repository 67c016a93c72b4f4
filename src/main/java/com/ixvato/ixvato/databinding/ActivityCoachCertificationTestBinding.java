/*
 * Binds the coach certification test screen, a title bar include plus one RecyclerView, into typed
 * fields. The constructor fills a three-slot array from the view tree, casts the slots into
 * fields, and starts with a full invalidation. Dirty tracking has two bits: a change reported by
 * the title binding sets value 1, and invalidateAll sets value 2. Each binding pass clears them
 * and forwards to the title binding.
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
import android.widget.LinearLayout;

import com.ixvato.ixvato.R;

public class ActivityCoachCertificationTestBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout, slot 1 the base_title include and slot 2 the RecyclerView
        // listed below; the size 3 has to match.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_coach_test, 2);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final RecyclerView rlvCoachTest;
    private long mDirtyFlags = -1;

    public ActivityCoachCertificationTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field, the slot 0 that onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag string once the binding exists, so bind on this same root view
        // later fails its check.
        this.mRootLayout.setTag(null);
        this.rlvCoachTest = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityCoachCertificationTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachCertificationTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCoachCertificationTestBinding)DataBindingUtil.inflate(inflater, R.layout.activity_coach_certification_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCoachCertificationTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachCertificationTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_coach_certification_test, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCoachCertificationTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachCertificationTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; anything else throws before a binding is
        // built.
        if (!"layout/activity_coach_certification_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachCertificationTestBinding(bindingComponent, view);
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        // Field id 0 from the title binding marks bit 1 and requests a rebind by returning true;
        // other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title binding so both observe on one lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to 2, replacing any title bit, then invalidates the title binding
                // and asks for a pass.
                mDirtyFlags = 2;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or if the title binding has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically so bits set during the pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included title binding is run; the RecyclerView gets nothing here.
        executeBindingsOn(this.baseTitle);
    }
}
