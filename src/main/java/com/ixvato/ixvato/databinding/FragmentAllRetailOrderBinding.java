/*
 * Binds the fragment_all_retail_order layout and keeps final references to its refresh layout, its
 * retail-order RecyclerView and its no-data container. A caller gets an instance through inflate
 * or bind. Both check the root's layout tag, and the constructor then collects the views through
 * mapBindings. No variables or observables are bound, so the invalidate, pending and execute
 * methods only set, test and clear one dirty bit.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAllRetailOrderBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its fixed slot in the binding array. The root sits at slot 0, so these
     * run from 1 to 3 and match the size 4 passed to mapBindings.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rlv_retail_order, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }

    /**
     * Starts as -1 so the binding reports pending work from construction onward; invalidateAll
     * later resets it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @android.support.annotation.NonNull
    private final RelativeLayout root;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RecyclerView rlvRetailOrder;
    @android.support.annotation.NonNull
    public final RelativeLayout noData;

    public FragmentAllRetailOrderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and fills each slot with the view whose id is mapped to it.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root; setRootTag then stores this binding on the
        // same view.
        this.root.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rlvRetailOrder = (RecyclerView) bindings[2];
        // The view with id tv_no_data is cast to RelativeLayout here, so that id must belong to a
        // RelativeLayout in the layout or construction throws ClassCastException.
        this.noData = (RelativeLayout) bindings[3];
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the write ordered against the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. After executeBindings clears the flags this returns
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts every variable id by returning true; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending bits and zeroes them in one locked step; there are no views to
            // update afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @android.support.annotation.NonNull
    public static FragmentAllRetailOrderBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAllRetailOrderBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_all_retail_order through DataBindingUtil, which attaches to root only
        // if attachToRoot is set, and casts the returned binding.
        return (FragmentAllRetailOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_all_retail_order, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentAllRetailOrderBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAllRetailOrderBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the new view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_all_retail_order, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentAllRetailOrderBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAllRetailOrderBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of fragment_all_retail_order, reporting the tag it
        // actually found.
        if (!"layout/fragment_all_retail_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAllRetailOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
