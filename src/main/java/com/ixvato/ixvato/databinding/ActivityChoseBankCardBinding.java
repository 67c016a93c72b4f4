/*
 * Gives typed access to the views of the activitiy_chose_bank_card layout. A static table assigns
 * each view id a slot, and the constructor reads the views back out of the slot array that
 * mapBindings fills. The included base_title layout becomes a child binding. Every inflate and
 * bind overload ends in bind(View, component), which accepts a view only if its tag names this
 * layout. mDirtyFlags, guarded by synchronized(this), tracks pending work: invalidateAll sets it
 * and requests a rebind, executeBindings clears it and forwards to the child, and
 * hasPendingBindings checks both levels.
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

public class ActivityChoseBankCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final Button btnSure;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlvNoData;
    @NonNull
    public final RecyclerView rvBank;
    /**
     * All bits start set; the constructor's invalidateAll() call then replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are five slots: the root is slot 0, the included title is slot 1, and the three
        // id-mapped views are slots 2 to 4, so the constructor's indexes must match this table.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (slot 0), and its binding goes into slot 1.
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_bank, 2);
        sViewsWithIds.put(R.id.rlv_no_data, 3);
        sViewsWithIds.put(R.id.btn_sure, 4);
    }

    public ActivityChoseBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observable local field, the child title binding, which
        // onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding)bindings[1];
        // Links the title binding to this one as its container.
        setContainedBinding(this.baseTitle);
        this.btnSure = (Button)bindings[4];
        this.rootLayout = (RelativeLayout)bindings[0];
        // The root's tag held the layout marker that bind() checked; it is cleared here, and
        // setRootTag then ties the root to this binding.
        this.rootLayout.setTag(null);
        this.rlvNoData = (RelativeLayout)bindings[3];
        this.rvBank = (RecyclerView)bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityChoseBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoseBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view through bind(), so a view whose tag
        // does not match throws here.
        return bind(inflater.inflate(R.layout.activitiy_chose_bank_card, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChoseBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoseBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activitiy_chose_bank_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChoseBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this test; a null tag appears in
        // the message as "null".
        if ("layout/activitiy_chose_bank_card_0".equals(view.getTag())) {
            return new ActivityChoseBankCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true, which lets the change schedule a rebind; any
     * other field id is reported as not handled.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @NonNull
    public static ActivityChoseBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner, even null, to the title so both levels observe one lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeBaseTitle((BaseTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits and triggers a later pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses a different bit from the 1 that onChangeBaseTitle sets, so a title change that
            // follows gives 2 | 1 = 3.
            this.mDirtyFlags = 2L;
        }

        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child alone still counts, even when this level's flags are 0.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
}
