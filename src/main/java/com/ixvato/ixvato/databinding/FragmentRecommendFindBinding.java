/*
 * Binds the fragment_recommend_find layout to its refresh container, its RecyclerView and its
 * no-data TextView. A static factory inflates the layout or takes an existing root, bind checks
 * the layout tag, and the constructor reads each view from one mapBindings pass into a final
 * field. With no variables or expressions, mDirtyFlags only signals a pending rebind, and
 * executeBindings resets it without updating any view.
 */
package com.ixvato.ixvato.databinding;

import android.view.View;

import com.ixvato.ixvato.R;

public class FragmentRecommendFindBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 3, with slot 0 kept for the root. smartRefreshLayout is in slot 1,
     * rlvFragmentFind in 2 and tvNoData in 3.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.rlv_fragment_find, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rlvFragmentFind;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNoData;

    public FragmentRecommendFindBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker from the root, so a second bind on this view throws.
        this.rootLayout.setTag(null);
        // rlvFragmentFind reads slot 2 and smartRefreshLayout reads slot 1, which matches the
        // static mapping rather than the order of the lines.
        this.rlvFragmentFind = (android.support.v7.widget.RecyclerView) bindings[2];
        this.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.tvNoData = (android.widget.TextView) bindings[3];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Overwrites the initial -1 with 1 and schedules the first pass.
        invalidateAll();
    }
    /**
     * Nonzero means pending. The only values set are -1 at creation, 1 from invalidateAll and 0
     * from executeBindings.
     */
    private long mDirtyFlags = -1L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // The rebind is posted for later, and until it runs hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to 0 under the lock, so a concurrent invalidateAll either comes
        // before the reset and is covered by this pass, or comes after it and sets the flag again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendFindBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendFindBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_recommend_find, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendFindBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendFindBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot controls whether the root is added
        // to it.
        return (FragmentRecommendFindBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_find, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentRecommendFindBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendFindBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's marker tag is bound. Any other tag,
        // including null after an earlier bind, raises a RuntimeException.
        if (!"layout/fragment_recommend_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommendFindBinding(bindingComponent, view);
    }
}
