/*
 * Binds the activitiy_online_course layout, which holds an included base_title as a
 * BaseTitleBinding, a TabLayout and a ViewPager. The constructor, reached from inflate or bind,
 * maps the views, registers the title as a contained binding and marks everything dirty. This
 * binding forwards pending checks, invalidation, the lifecycle owner and each binding pass to the
 * title binding. mDirtyFlags, guarded by the instance lock, holds bit 0x1 for a title change
 * routed through onFieldChange and bit 0x2 set by invalidateAll.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvato.ixvato.R;

public class OnlineCourseActivityBinding extends ViewDataBinding {
    /**
     * Four slots are used: the root in 0, the included title in 1, the tab layout in 2 and the
     * pager in 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final ViewPager vpOnlineCourse;
    private long mDirtyFlags = -1;

    // included title layout and view ids mapped to their binding indexes
    static {
        // The root in slot 0 contains the base_title include, whose view takes slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.vp_online_course, 3);
    }

    public OnlineCourseActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field id, the id 0 that onFieldChange routes to the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // The title binding now has this binding as its container, so its rebind requests are
        // handled here.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tablayout = (TabLayout) bindings[2];
        // A view at vp_online_course that is not a ViewPager fails this cast.
        this.vpOnlineCourse = (ViewPager) bindings[3];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title also makes this binding pending.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static OnlineCourseActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineCourseActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id back to this class and calls bind.
        return (OnlineCourseActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activitiy_online_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnlineCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineCourseActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With a null parent, no layout params are applied to the root.
        return bind(inflater.inflate(R.layout.activitiy_online_course, null, false), bindingComponent);
    }

    @NonNull
    public static OnlineCourseActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineCourseActivityBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The check stops a view from any other layout being bound, since its views would not fit
        // the slot indexes.
        if (!"layout/activitiy_online_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OnlineCourseActivityBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner as this one.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title; any other id falls through to false.
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        // Title field 0 sets bit 0x1 and returns true so that a rebind is requested; other field
        // ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 and drops the other bits, then invalidates the title and schedules one
            // rebind.
            mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap is done under the lock, but the title pass below runs without holding this
            // lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the title in this pass.
        executeBindingsOn(baseTitle);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
