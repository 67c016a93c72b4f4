/*
 * Holds typed references to the views of the activity_food_analysis layout. The static inflate and
 * bind methods create or wrap that layout, check the root's tag, and run the constructor. The
 * constructor maps each listed view id to a slot in one array and casts each slot into a field.
 * The layout binds no variables, so the dirty-flag methods only track whether a rebind pass is
 * still pending, and executeBindings writes nothing to the views.
 */
package com.ixvato.ixvato.databinding;

import com.ixvato.ixvato.R;

public class FoodAnalysisBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no include tags, so mapBindings gets no included-layout table.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root, so the 24 ids here fill slots 1 to 24. Each slot number must match the index the
     * constructor reads: for example, R.id.tv_score is put at 6 and read back as bindings[6] into
     * tvScore.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.bg_view, 2);
        sViewsWithIds.put(R.id.tv_sv_title, 3);
        sViewsWithIds.put(R.id.iv_sv_back, 4);
        sViewsWithIds.put(R.id.iv_sv_share, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        sViewsWithIds.put(R.id.tv_fen, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.ll_record_food_bg, 9);
        sViewsWithIds.put(R.id.rv_food, 10);
        sViewsWithIds.put(R.id.tv_calorie_sum, 11);
        sViewsWithIds.put(R.id.tv_record_food, 12);
        sViewsWithIds.put(R.id.ll_food_hot, 13);
        sViewsWithIds.put(R.id.ccv_food_hot, 14);
        sViewsWithIds.put(R.id.rv_food_hot, 15);
        sViewsWithIds.put(R.id.tv_food_hot, 16);
        sViewsWithIds.put(R.id.ll_food_nutrition, 17);
        sViewsWithIds.put(R.id.ccv_food_nutrition, 18);
        sViewsWithIds.put(R.id.rv_food_nutrition, 19);
        sViewsWithIds.put(R.id.tv_food_nutrition, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.iv_back, 22);
        sViewsWithIds.put(R.id.iv_share, 23);
        sViewsWithIds.put(R.id.title_bar, 24);
    }

    /**
     * All 64 bits are set (-1L), so the binding counts as pending until a pass clears it. The
     * constructor's invalidateAll narrows it to 0x1 right away.
     */
    private long mDirtyFlags = -1L;

    // views
    @android.support.annotation.NonNull
    public final android.view.View bgView;
    @android.support.annotation.NonNull
    public final com.ixvato.ixvato.widget.custom.CircleChartView ccvFoodHot;
    @android.support.annotation.NonNull
    public final com.ixvato.ixvato.widget.custom.CircleChartView ccvFoodNutrition;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivShare;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout titleBar;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivSvBack;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivSvShare;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llFoodHot;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llFoodNutrition;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llRecordFoodBg;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.NestedScrollView nsv;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvFood;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvFoodHot;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvFoodNutrition;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCalorieSum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFen;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFoodHot;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFoodNutrition;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRecordFood;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvScore;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSvTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public FoodAnalysisBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 tells the base class that this binding observes no fields, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns 25 slots: the root at 0 plus one for each id
        // in sViewsWithIds. The count must be at least one more than the highest slot number,
        // which is 24 here.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Each cast must agree with the view type in the layout, or a ClassCastException is thrown
        // here at construction time.
        this.bgView = (android.view.View) bindings[2];
        this.ccvFoodHot = (com.ixvato.ixvato.widget.custom.CircleChartView) bindings[14];
        this.ccvFoodNutrition = (com.ixvato.ixvato.widget.custom.CircleChartView) bindings[18];
        this.ivBack = (android.widget.ImageView) bindings[22];
        this.ivShare = (android.widget.ImageView) bindings[23];
        this.titleBar = (android.widget.RelativeLayout) bindings[24];
        this.ivSvBack = (android.widget.ImageView) bindings[4];
        this.ivSvShare = (android.widget.ImageView) bindings[5];
        this.llFoodHot = (android.widget.LinearLayout) bindings[13];
        this.llFoodNutrition = (android.widget.LinearLayout) bindings[17];
        this.llRecordFoodBg = (android.widget.LinearLayout) bindings[9];
        // The root is read from slot 0 and its tag is cleared, so the string tag that bind()
        // checks is gone once the binding exists. Calling this class's bind() again on the same
        // root therefore fails that check.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nsv = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.rvFood = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rvFoodHot = (android.support.v7.widget.RecyclerView) bindings[15];
        this.rvFoodNutrition = (android.support.v7.widget.RecyclerView) bindings[19];
        this.tvCalorieSum = (android.widget.TextView) bindings[11];
        this.tvDate = (android.widget.TextView) bindings[8];
        this.tvFen = (android.widget.TextView) bindings[7];
        this.tvFoodHot = (android.widget.TextView) bindings[16];
        this.tvFoodNutrition = (android.widget.TextView) bindings[20];
        this.tvRecordFood = (android.widget.TextView) bindings[12];
        this.tvScore = (android.widget.TextView) bindings[6];
        this.tvSvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[21];
        // Attaches this binding to the root view only after every field is assigned.
        setRootTag(root);
        // Sets the only flag and queues the first rebind pass.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FoodAnalysisBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodAnalysisBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes produce
        // no LayoutParams until the caller adds the view to a parent. The tag check in bind still
        // runs.
        return bind(inflater.inflate(R.layout.activity_food_analysis, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FoodAnalysisBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodAnalysisBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class from the layout id, so this cast holds
        // as long as activity_food_analysis maps to this class.
        return (FoodAnalysisBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_food_analysis, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FoodAnalysisBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodAnalysisBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root inflated from activity_food_analysis carries the tag
        // layout/activity_food_analysis_0. Any other tag, including null, means the view came from
        // another layout or was already bound, and the exception message shows the tag found.
        if (!"layout/activity_food_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FoodAnalysisBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 (0x1) is the only flag. It is set under the lock before requestRebind, so the
            // queued pass sees it.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no local field id can match and every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variables are declared, so any id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a concurrent invalidateAll is either taken
        // by this pass or kept for the next one. There are no expressions to evaluate, so clearing
        // the flags is all this pass does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending while any flag bit is set, for example -1L before the first
            // pass or 0x1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
