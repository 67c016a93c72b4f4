package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;

/**
 * Binds activity_second_food_bank with the included base_title header as its only observed child.
 */
public class SecondFoodBankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFood;
    @NonNull
    public final View space;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;
    @NonNull
    public final android.widget.TextView tvNoData;
    // state
    private long mDirtyFlags = -1L;
    static {
        // Six slots: slot 0 is the root, slot 1 the header, and slots 2 to 5 the ids below. The
        // count must equal the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root (index 0) and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {1},
            new int[] {R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 2);
        // space is typed as a plain View.
        sViewsWithIds.put(R.id.srl, 3);
        sViewsWithIds.put(R.id.rv_food, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
    }

    public SecondFoodBankBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, index 0, is reserved for the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        // Registers the header so its changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag bind() checks, so binding this same root again throws.
        this.rootLayout.setTag(null);
        this.rvFood = (android.support.v7.widget.RecyclerView) bindings[4];
        this.space = (android.view.View) bindings[2];
        this.srl = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.tvNoData = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Replaces the initial -1 flags with the full-refresh bit and refreshes the header too.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own flag is set or the header still has bindings to run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 means full refresh; bit 0x1 only marks a header change.
                mDirtyFlags = 0x2L;
        }
        // Flags and the header are invalidated before requestRebind so the scheduled pass sees
        // both.
        baseTitle.invalidateAll();
        requestRebind();
    }

    private boolean onChangeBaseTitle(com.ixvato.ixvato.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        // Field id 0 means the whole header object changed; other field ids are reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((com.ixvato.ixvato.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock so changes arriving during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this pass.
        executeBindingsOn(baseTitle);
    }
    /** Inflates and binds the layout and sets up its variables.
     *  @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SecondFoodBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** Inflates and binds the layout and sets up its variables.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param bindingComponent The bindingComponent to bind expressions.
     */
    @NonNull
    public static SecondFoodBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root receives no layout params from one.
        return bind(inflater.inflate(R.layout.activity_second_food_bank, null, false), bindingComponent);
    }
    /** Inflates, binds and attaches the layout into the specified parent view.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param root The root view that the inflated bindings view will be attached to as a child.
     *  @param attachToRoot Whether the inflated view will be attached to the root.
     */
    @NonNull
    public static SecondFoodBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** Inflates, binds and attaches the layout into the specified parent view.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param root The root view that the inflated bindings view will be attached to as a child.
     *  @param attachToRoot Whether the inflated view will be attached to the root.
     *  @param bindingComponent The bindingComponent to bind expressions.
     */
     @NonNull
    public static SecondFoodBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SecondFoodBankBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_second_food_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SecondFoodBankBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SecondFoodBankBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so only a root from this layout is accepted.
        if (!"layout/activity_second_food_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecondFoodBankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
