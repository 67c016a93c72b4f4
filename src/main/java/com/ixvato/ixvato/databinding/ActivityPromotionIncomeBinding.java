/*
 * Binds the promotion income layout to typed fields. mapBindings fills a six-slot array: slot 0 is
 * the root, slot 1 the included title, and slots 2 to 5 the income text, refresh layout, list and
 * empty view. The static inflate and bind overloads fall back to the default binding component and
 * all end in a tag check or in DataBindingUtil. Rebinding clears the dirty bits and rebinds only
 * the title. Bindings are pending when this binding has dirty bits or the title has pending work.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_promotion_income: the title, the income total and the paged income list.
 */
public class ActivityPromotionIncomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final RecyclerView rvIncomeDetail;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final RelativeLayout tvNoData;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set, so bindings count as pending before the constructor's
     * invalidateAll narrows the value.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_income, 2);
        sViewsWithIds.put(R.id.srl_refresh, 3);
        sViewsWithIds.put(R.id.rv_income_detail, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
    }

    public ActivityPromotionIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable field slot; onFieldChange handles slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.tvIncome = (TextView) bindings[2];
        this.srlRefresh = (SmartRefreshLayout) bindings[3];
        this.rvIncomeDetail = (RecyclerView) bindings[4];
        this.tvNoData = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityPromotionIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPromotionIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_promotion_income, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPromotionIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPromotionIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding, attaching to root only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_promotion_income, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPromotionIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPromotionIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check comes first, so a view inflated from another layout throws instead of
        // being mis-cast. A null component is passed through as given.
        if ("layout/activity_promotion_income_0".equals(view.getTag())) {
            return new ActivityPromotionIncomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to field slot 0 with fieldId 0 marks this binding dirty, by setting bit 1.
        // Any other change is ignored and returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Only the title binding has anything to bind. The flags are reset first, so a field
        // change that lands after the reset is kept for the next pass.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value 2 rather than 1, a bit that no field change sets; any nonzero value
            // still makes hasPendingBindings true.
            mDirtyFlags = 2L;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending when this binding has dirty bits or when the included title still
        // has work.
        return this.baseTitle.hasPendingBindings();
    }
}
