/*
 * Keeps typed references to the views of the activity_food_bank layout. The static inflate and
 * bind methods check the root's tag and call the constructor, which casts each slot of the mapped
 * array into a field. There are no variables or observed fields, so invalidation only changes
 * mDirtyFlags, and the rebind pass writes nothing to the views.
 */
package com.ixvato.ixvato.databinding;

import com.ixvato.ixvato.R;

public class FoodBankBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eleven ids fill slots 1 to 11 and the root takes slot 0, giving the 12 slots that
     * mapBindings is asked for below. A new id needs the next free slot and a larger count.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.fl_search_food, 2);
        sViewsWithIds.put(R.id.fl_food_analysis, 3);
        sViewsWithIds.put(R.id.tv_food_analysis, 4);
        sViewsWithIds.put(R.id.divider_h, 5);
        sViewsWithIds.put(R.id.divider_h_bottom, 6);
        sViewsWithIds.put(R.id.divider_v_left, 7);
        sViewsWithIds.put(R.id.divider_v_right, 8);
        // Field names here do not always follow the id: R.id.tv at slot 9 becomes tvLabel, and
        // R.id.v at slot 10 becomes viewV.
        sViewsWithIds.put(R.id.tv, 9);
        sViewsWithIds.put(R.id.v, 10);
        sViewsWithIds.put(R.id.rv_food_classify, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings stays true until a pass runs. The
     * invalidateAll call in the constructor resets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @android.support.annotation.NonNull
    public final android.view.View dividerH;
    @android.support.annotation.NonNull
    public final android.view.View dividerHBottom;
    @android.support.annotation.NonNull
    public final android.view.View dividerVLeft;
    @android.support.annotation.NonNull
    public final android.view.View dividerVRight;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flFoodAnalysis;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flSearchFood;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvFoodClassify;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFoodAnalysis;
    @android.support.annotation.NonNull
    public final android.view.View viewV;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FoodBankBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 means zero observed fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.dividerH = (android.view.View) bindings[5];
        this.dividerHBottom = (android.view.View) bindings[6];
        this.dividerVLeft = (android.view.View) bindings[7];
        this.dividerVRight = (android.view.View) bindings[8];
        this.flFoodAnalysis = (android.widget.FrameLayout) bindings[3];
        this.flSearchFood = (android.widget.FrameLayout) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[1];
        // Slot 0 is the root. Clearing its tag removes the layout/activity_food_bank_0 string, so
        // this class's bind() cannot wrap the same root a second time.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvFoodClassify = (android.support.v7.widget.RecyclerView) bindings[11];
        this.tvLabel = (android.widget.TextView) bindings[9];
        this.tvFoodAnalysis = (android.widget.TextView) bindings[4];
        this.viewV = (android.view.View) bindings[10];
        // Stores the binding on the root before the first rebind is queued.
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FoodBankBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodBankBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is detached and its layout_ attributes are not
        // turned into LayoutParams. The tag check in bind still runs.
        return bind(inflater.inflate(R.layout.activity_food_bank, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FoodBankBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodBankBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil choosing this class for activity_food_bank.
        return (FoodBankBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_food_bank, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FoodBankBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodBankBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than layout/activity_food_bank_0, including null, throws with the tag that
        // was found.
        if (!"layout/activity_food_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FoodBankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag. It is set under the lock before the pass is requested.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Every variable id is answered true and the value is dropped, because the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock marks this pass as done. With no expressions, nothing
        // else happens.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit remains, for example 0x1 between invalidateAll and
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
