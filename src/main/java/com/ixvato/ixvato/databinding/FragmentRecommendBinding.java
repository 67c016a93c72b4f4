/*
 * Binds the fragment_recommend layout to seven views: a SmartRefreshLayout wrapping a header and a
 * RecyclerView, and a no-data area with a text and a refresh button. Factories inflate the layout
 * or take an inflated root, bind checks the root's layout tag, and the constructor fills every
 * field from one mapBindings walk. The layout has no variables or expressions, so mDirtyFlags only
 * marks a pending rebind, which executeBindings clears without changing any view.
 */
package com.ixvato.ixvato.databinding;

import android.view.View;

import com.ixvato.ixvato.R;

public class FragmentRecommendBinding extends android.databinding.ViewDataBinding  {

    /**
     * No include is present, so mapBindings is passed null.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a slot from 1 to 6, with 0 left for the tagged root. For example,
     * R.id.btn_refresh takes slot 6, which the constructor casts to Button for btnRefresh.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.tv_head, 2);
        sViewsWithIds.put(R.id.rlv_fragment_recommend, 3);
        sViewsWithIds.put(R.id.rlt_no_data, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
        sViewsWithIds.put(R.id.btn_refresh, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnRefresh;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rltNoData;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rlvFragmentRecommend;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHead;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNoData;

    public FragmentRecommendBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 covers the root plus six id-mapped views. A new id needs slot 7 and a larger
        // array here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnRefresh = (android.widget.Button) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag means the same view fails the tag check if bind is called
        // on it again.
        this.rootLayout.setTag(null);
        // Fields are assigned in declaration order, but each one reads the slot its id was given,
        // for example rltNoData from 4 and rlvFragmentRecommend from 3.
        this.rltNoData = (android.widget.RelativeLayout) bindings[4];
        this.rlvFragmentRecommend = (android.support.v7.widget.RecyclerView) bindings[3];
        this.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.tvHead = (android.widget.TextView) bindings[2];
        this.tvNoData = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root so that it can be retrieved from the view later.
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags goes from -1 to 1 before the first rebind
        // is scheduled.
        invalidateAll();
    }
    /**
     * Nonzero while a rebind is pending. Only bit 0x1 is ever set, by invalidateAll.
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
        // Posts the binding pass instead of running it synchronously.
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
        // The snapshot and reset share the lock used by invalidateAll, so an invalidation made
        // after the reset stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_recommend, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets the parent supply layout params and attaches the root only when attachToRoot is
        // true.
        return (FragmentRecommendBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentRecommendBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRecommendBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires this layout's marker tag on the view. A mismatched or null tag throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommendBinding(bindingComponent, view);
    }
}
