package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;

/**
 * Binds activity_search_food. It has no includes and no observable fields, so the dirty flags only
 * ever record a full refresh.
 */
public class SearchFoodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final View viewDivider;
    @NonNull
    public final android.widget.EditText etFoodSearch;
    @NonNull
    public final android.widget.FrameLayout flNoData;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFoodSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHotSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearchHistory;
    @NonNull
    public final android.widget.Space space;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;
    @NonNull
    public final android.widget.TextView tvNoData;
    // state
    private long mDirtyFlags = -1L;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Twelve slots: slot 0 is the root and slots 1 to 11 follow the ids below. The count must
        // equal the 12 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_food_search, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        // The divider id fills viewDivider; that field name does not follow its id.
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.rv_food_search, 7);
        sViewsWithIds.put(R.id.rv_search_history, 8);
        sViewsWithIds.put(R.id.fl_no_data, 9);
        sViewsWithIds.put(R.id.tv_no_data, 10);
        sViewsWithIds.put(R.id.rv_hot_search, 11);
    }

    public SearchFoodBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange never receives anything to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.viewDivider = (android.view.View) bindings[5];
        this.etFoodSearch = (android.widget.EditText) bindings[2];
        this.flNoData = (android.widget.FrameLayout) bindings[9];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivClear = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that bind() checks, so binding this same root again throws.
        this.rootLayout.setTag(null);
        this.rvFoodSearch = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvHotSearch = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvSearchHistory = (android.support.v7.widget.RecyclerView) bindings[8];
        this.space = (android.widget.Space) bindings[3];
        this.srl = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.tvNoData = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Replaces the initial all-bits -1 flags with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag this class uses; it means everything must rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a concurrent invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /** Inflates and binds the layout and sets up its variables.
     *  @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SearchFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** Inflates and binds the layout and sets up its variables.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param bindingComponent The bindingComponent to bind expressions.
     */
    @NonNull
    public static SearchFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root receives no layout params from one.
        return bind(inflater.inflate(R.layout.activity_search_food, null, false), bindingComponent);
    }
    /** Inflates, binds and attaches the layout into the specified parent view.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param root The root view that the inflated bindings view will be attached to as a child.
     *  @param attachToRoot Whether the inflated view will be attached to the root.
     */
    @NonNull
    public static SearchFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** Inflates, binds and attaches the layout into the specified parent view.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param root The root view that the inflated bindings view will be attached to as a child.
     *  @param attachToRoot Whether the inflated view will be attached to the root.
     *  @param bindingComponent The bindingComponent to bind expressions.
     */
     @NonNull
    public static SearchFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchFoodBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_search_food, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchFoodBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchFoodBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or any other tag throws, and the message includes the tag that was found.
        if (!"layout/activity_search_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFoodBinding(bindingComponent, view);
    }
}
