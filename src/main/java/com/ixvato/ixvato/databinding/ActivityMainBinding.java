/*
 * Wraps the activity_main layout: a root LinearLayout and three views found by id. These are a
 * FrameLayout, an ImageView and a FragmentTabHost, which callers reach through public final
 * fields. The static inflate and bind methods build the binding, and bind checks the root tag
 * before the constructor maps views to slots. With no layout variables, the single dirty flag only
 * tracks whether a binding pass is still due.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvato.ixvato.R;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fltRealcontent;
    @NonNull
    public final ImageView ivQuickOption;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FragmentTabHost tabHost;
    private long mDirtyFlags;

    public ActivityMainBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The final argument 0 means no local fields are observed, so onFieldChange always returns
        // false.
        super(component, view, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0 and the three ids at 1 to 3.
        Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag after mapping. A second bind on this root then fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.fltRealcontent = (FrameLayout) bindings[1];
        this.ivQuickOption = (ImageView) bindings[2];
        // The tab host is found through the platform id android.R.id.tabhost rather than an app
        // id. The layout must therefore declare that id, or this slot stays empty.
        this.tabHost = (FragmentTabHost) bindings[3];
        this.setRootTag(view);
        // Replaces the -1 with 1 and schedules a rebind, so a binding pass is pending right after
        // construction.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and passes the root to bind, which still applies the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_main, null, false), component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged layout/activity_main_0 is accepted. Any other tag, including null,
        // raises a RuntimeException that names the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int sdk) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags gate no bindings, so this pass only resets them to 0.
            long ignored = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // The rebind request happens after the lock is released.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flt_realcontent, 1);
        sViewsWithIds.put(R.id.iv_quick_option, 2);
        sViewsWithIds.put(android.R.id.tabhost, 3);
    }

}
