/*
 * Binds the fragment_online_course layout to typed view fields. A static inflate or bind call
 * first checks the root's layout tag, then the constructor walks the view tree once with
 * mapBindings and puts each id-mapped view into a final field. The layout has no binding variables
 * or expressions, so the dirty flag only records whether a rebind is pending. executeBindings
 * clears that flag and sets no view property, and callers then use refreshLayout, rlvOnlineCourse
 * and tvNoData directly.
 */
package com.ixvato.ixvato.databinding;

import android.view.View;

import com.ixvato.ixvato.R;

public class FragmentOnlineCourseBinding extends android.databinding.ViewDataBinding  {

    /**
     * There is no include in this layout, so mapBindings receives null for included layouts.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, for example R.id.rlv_online_course to
     * slot 2, which the constructor casts to RecyclerView. Slot 0 is kept for the tagged root, so
     * the id-mapped slots run from 1 to 3.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rlv_online_course, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rlvOnlineCourse;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNoData;

    public FragmentOnlineCourseBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 4 is the root plus the three id-mapped views, so every slot put in
        // sViewsWithIds must stay below 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the plain tag removes the layout marker, so a second call to bind on the same
        // root fails its tag check.
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.rlvOnlineCourse = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvNoData = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Field initializers run after super returns and before this body, so this call replaces
        // the initial -1 in mDirtyFlags with 1 and schedules the first pass.
        invalidateAll();
    }
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets bit 0x1 and executeBindings
     * resets the value to 0.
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
        // Schedules executeBindings instead of running it at once, so hasPendingBindings stays
        // true until that pass has run.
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
        // The flags are read and reset under the same lock that invalidateAll uses, so a
        // concurrent invalidation sets the flag again after the reset and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentOnlineCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentOnlineCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new root through bind so
        // that the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_online_course, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentOnlineCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentOnlineCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent lets layout params be created for the root, and attachToRoot decides whether
        // the root is added to that parent.
        return (FragmentOnlineCourseBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_online_course, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentOnlineCourseBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentOnlineCourseBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag passes. Any other view, or a root whose tag
        // was cleared by an earlier bind, throws with the tag it found, which can be null.
        if (!"layout/fragment_online_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnlineCourseBinding(bindingComponent, view);
    }
}
