/*
 * Binds the fragment_activitys_list layout: it finds the refresh layout, the RecyclerView and the
 * empty-state LinearLayout once and exposes them as final fields. The bind or inflate factories
 * check the root's layout tag and then call the constructor. The constructor runs mapBindings over
 * the view tree and stores each found view. The layout has no variables or observed fields, so a
 * rebind only clears the dirty flag that invalidateAll set.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentActivitysListBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root, so the ids start at 1, and the array size of 4 passed in the constructor must be one
     * more than the highest slot.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshlayout, 1);
        sViewsWithIds.put(R.id.layout_activitys_list, 2);
        sViewsWithIds.put(R.id.layout_activity_list_null_data, 3);
    }

    /**
     * Dirty bits guarded by this object's lock. The value starts as -1 (all bits set), so the
     * binding counts as pending until the constructor's invalidateAll narrows it to 0x1; zero
     * means no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    // views
    @android.support.annotation.NonNull
    public final LinearLayout layoutActivityListNullData;
    @android.support.annotation.NonNull
    public final RecyclerView activitysList;
    @android.support.annotation.NonNull
    private final RelativeLayout root;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentActivitysListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument is 0 because this binding observes no local fields, so onFieldChange
        // never has a change to route.
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills one slot per listed id, plus slot 0 for the root
        // itself; for example, the view with id layout_activitys_list lands in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutActivityListNullData = (LinearLayout) bindings[3];
        this.activitysList = (RecyclerView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checks on the root before setRootTag attaches
        // this binding to the view.
        this.root.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of binding immediately, so several
        // invalidations collapse into one pass.
        requestRebind();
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id and does not store the value.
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
            // Snapshots the flags and clears them under the same lock, so a change that arrives
            // after this point sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @android.support.annotation.NonNull
    public static FragmentActivitysListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentActivitysListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses root for layout parameters, attaches the view to root only
        // when attachToRoot is true, and returns the binding it creates.
        return (FragmentActivitysListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_activitys_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentActivitysListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentActivitysListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout parameters come from a container; bind then checks
        // the root's tag before it builds the binding.
        return bind(inflater.inflate(R.layout.fragment_activitys_list, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentActivitysListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentActivitysListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_activitys_list carries this tag. A view from any other layout,
        // or one whose tag was cleared by an earlier binding, fails here with a RuntimeException
        // that shows the tag it found.
        if (!"layout/fragment_activitys_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActivitysListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
