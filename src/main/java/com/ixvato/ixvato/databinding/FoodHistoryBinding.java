/*
 * Keeps typed references to the views of the activity_food_history layout. The static inflate and
 * bind methods check the root's tag and call the constructor. The constructor maps eleven ids plus
 * the root into a 12-slot array and casts each slot into a field. There are no variables or
 * observed fields, so invalidateAll, executeBindings and hasPendingBindings only set, clear and
 * test mDirtyFlags.
 */
package com.ixvato.ixvato.databinding;

import com.ixvato.ixvato.R;

public class FoodHistoryBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must match the indices the constructor reads; slot 0 is left for the root.
     * For example, R.id.btn_analysis at slot 5 becomes btnAnalysis through bindings[5].
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.rv_food_history, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.btn_analysis, 5);
        sViewsWithIds.put(R.id.v_start, 6);
        sViewsWithIds.put(R.id.v_end, 7);
        sViewsWithIds.put(R.id.rlv_all_food_calories, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.tv_all_food_calories, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
    }

    /**
     * All bits are set, so the binding reads as pending until its first pass. The constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnAnalysis;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlvAllFoodCalories;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvFoodHistory;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAllFoodCalories;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout tvNoData;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTip;
    @android.support.annotation.NonNull
    public final android.view.View vEnd;
    @android.support.annotation.NonNull
    public final android.view.View vStart;
    @android.support.annotation.NonNull
    public final android.view.View viewLine;

    public FoodHistoryBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // No observed fields are registered, as the empty switch in onFieldChange reflects.
        super(bindingComponent, root, 0);
        // Uses 12 slots: the root plus the eleven ids above. The count must stay above the highest
        // slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAnalysis = (android.widget.Button) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[1];
        // Clearing the root's tag removes layout/activity_food_history_0, so this class's bind()
        // will not accept the same root again.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlvAllFoodCalories = (android.widget.RelativeLayout) bindings[8];
        this.rvFoodHistory = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvAllFoodCalories = (android.widget.TextView) bindings[10];
        // tvNoData comes from R.id.tv_no_data and is cast to RelativeLayout. That id must sit on a
        // RelativeLayout in the layout, or this line throws ClassCastException.
        this.tvNoData = (android.widget.RelativeLayout) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTip = (android.widget.TextView) bindings[11];
        this.vEnd = (android.view.View) bindings[7];
        this.vStart = (android.view.View) bindings[6];
        this.viewLine = (android.view.View) bindings[9];
        // The binding is stored on the root, and then the first rebind is queued.
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FoodHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the root's layout_ attributes yield no
        // LayoutParams until the view is added to a parent.
        return bind(inflater.inflate(R.layout.activity_food_history, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FoodHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping activity_food_history to this class.
        return (FoodHistoryBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_food_history, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FoodHistoryBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodHistoryBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag mismatch, including null, throws with the tag that was found. This catches a view
        // from another layout or one that is already bound.
        if (!"layout/activity_food_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FoodHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. It is set under the lock before the pass is requested, so that
            // pass sees it.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing matches and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Any id is answered true, and nothing is stored because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock ends the pending state; there is nothing to
        // write to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, for example -1L before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
