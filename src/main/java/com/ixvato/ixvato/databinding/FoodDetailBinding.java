/*
 * Holds typed references to the views of the activity_food_detail layout, plus a nested binding
 * for its included base_title layout. The static inflate and bind methods check the root's tag and
 * run the constructor. The constructor maps view ids and the include into one array and links the
 * nested binding as a child. That child is the one observed field, so a change to the whole child
 * sets flag 0x1, while invalidateAll sets 0x2 and also invalidates the child. Rebind passes,
 * pending checks and lifecycle owner changes are all passed on to baseTitle.
 */
package com.ixvato.ixvato.databinding;

import com.ixvato.ixvato.R;

public class FoodDetailBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses 25 slots, the same count the constructor passes to mapBindings, so include indices
        // and view ids share one array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(25);
        // Inside the root (index 0), the include tagged base_title goes to slot 1 and is inflated
        // as R.layout.base_title. As a result, bindings[1] holds a BaseTitleBinding rather than a
        // View.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] { R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the include. For example,
        // R.id.tv_food_name goes to slot 6 and is read as bindings[6] into tvFoodName.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.v_divide1, 3);
        sViewsWithIds.put(R.id.iv_food_pic, 4);
        sViewsWithIds.put(R.id.ll_food, 5);
        sViewsWithIds.put(R.id.tv_food_name, 6);
        sViewsWithIds.put(R.id.tv_food_power, 7);
        sViewsWithIds.put(R.id.v_divide2, 8);
        sViewsWithIds.put(R.id.rv_food_nutrition, 9);
        sViewsWithIds.put(R.id.tv_food_nutrition_more, 10);
        sViewsWithIds.put(R.id.v_divide3, 11);
        sViewsWithIds.put(R.id.iv_food_recommend, 12);
        sViewsWithIds.put(R.id.tv_recommend, 13);
        sViewsWithIds.put(R.id.v_divide6, 14);
        sViewsWithIds.put(R.id.tv_food_recommend_detail, 15);
        sViewsWithIds.put(R.id.v_divide5, 16);
        sViewsWithIds.put(R.id.tv, 17);
        sViewsWithIds.put(R.id.rv_food_heat, 18);
        sViewsWithIds.put(R.id.tv_food_heat_unfold, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.tv_collect_food, 21);
        sViewsWithIds.put(R.id.tv_correct_food, 22);
        sViewsWithIds.put(R.id.tv_compare_food, 23);
        sViewsWithIds.put(R.id.tv_record_food, 24);
    }

    /**
     * Every bit is set until the first pass, and the constructor's invalidateAll narrows it to
     * 0x2. Bit 0x1 tracks the included title and bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    // views
    @android.support.annotation.Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivFoodPic;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivFoodRecommend;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBottom;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llFood;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvFoodHeat;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvFoodNutrition;
    @android.support.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @android.support.annotation.NonNull
    public final android.widget.TextView tv;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCollectFood;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCompareFood;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCorrectFood;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFoodHeatUnfold;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFoodName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFoodNutritionMore;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFoodPower;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFoodRecommendDetail;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRecommend;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRecordFood;
    @android.support.annotation.NonNull
    public final android.view.View vDivide1;
    @android.support.annotation.NonNull
    public final android.view.View vDivide2;
    @android.support.annotation.NonNull
    public final android.view.View vDivide3;
    @android.support.annotation.NonNull
    public final android.view.View vDivide5;
    @android.support.annotation.NonNull
    public final android.view.View vDivide6;

    public FoodDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 1 reserves one observed local field, id 0, for baseTitle. onFieldChange routes that
        // id to onChangeBaseTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Links baseTitle as a child of this binding, so the child's rebind requests are served by
        // this binding's pass. This is why executeBindings runs the child through
        // executeBindingsOn.
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.ivFoodPic = (android.widget.ImageView) bindings[4];
        this.ivFoodRecommend = (android.widget.ImageView) bindings[12];
        this.llBottom = (android.widget.LinearLayout) bindings[20];
        this.llFood = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so bind() rejects this root if it is
        // called on it again.
        this.rootLayout.setTag(null);
        this.rvFoodHeat = (android.support.v7.widget.RecyclerView) bindings[18];
        this.rvFoodNutrition = (android.support.v7.widget.RecyclerView) bindings[9];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.tv = (android.widget.TextView) bindings[17];
        this.tvCollectFood = (android.widget.TextView) bindings[21];
        this.tvCompareFood = (android.widget.TextView) bindings[23];
        this.tvCorrectFood = (android.widget.TextView) bindings[22];
        this.tvFoodHeatUnfold = (android.widget.TextView) bindings[19];
        this.tvFoodName = (android.widget.TextView) bindings[6];
        this.tvFoodNutritionMore = (android.widget.TextView) bindings[10];
        this.tvFoodPower = (android.widget.TextView) bindings[7];
        this.tvFoodRecommendDetail = (android.widget.TextView) bindings[15];
        this.tvRecommend = (android.widget.TextView) bindings[13];
        this.tvRecordFood = (android.widget.TextView) bindings[24];
        this.vDivide1 = (android.view.View) bindings[3];
        this.vDivide2 = (android.view.View) bindings[8];
        this.vDivide3 = (android.view.View) bindings[11];
        this.vDivide5 = (android.view.View) bindings[16];
        this.vDivide6 = (android.view.View) bindings[14];
        setRootTag(root);
        // invalidateAll reads baseTitle, so it must come after that field is assigned above.
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1, under the lock, and returns true so the caller asks for a
     * rebind. Any other id leaves the flags untouched and returns false.
     */
    private boolean onChangeBaseTitle(com.ixvato.ixvato.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static FoodDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes.
        // The included title is inflated along with it and bound in the constructor.
        return bind(inflater.inflate(R.layout.activity_food_detail, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FoodDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the class by layout id, so this cast holds while
        // activity_food_detail maps to this class.
        return (FoodDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_food_detail, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FoodDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FoodDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_food_detail carries layout/activity_food_detail_0. Any other
        // tag, including null, throws with that tag in the message.
        if (!"layout/activity_food_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FoodDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then handed to baseTitle, so the included
        // title uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-refresh flag and replaces any pending bits. The child is
            // invalidated as well before this binding's pass is queued.
            mDirtyFlags = 0x2;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered and always refers to baseTitle. Any other id
        // falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((com.ixvato.ixvato.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variables exist, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. With no expressions of its own, this pass
        // only runs the child's pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs baseTitle's pending bindings as part of this pass.
        executeBindingsOn(baseTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has any bit set or the child still has work. For
            // example, flags of 0 here with an unrun change in baseTitle still give true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
