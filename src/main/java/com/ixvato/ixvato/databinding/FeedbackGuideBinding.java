/*
 * Gives typed access to the views of the layout activitiy_feed_back_and_use_guide_new. The
 * two-argument inflate and both bind overloads reach the constructor directly, while the
 * parent-taking inflate hands off to DataBindingUtil. The constructor walks the view tree once
 * with mapBindings and caches the root and four id-tagged views in final fields. No variables or
 * expressions are bound, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class FeedbackGuideBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is always the
     * root, so these slots run 1-4.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltBack;
    @android.support.annotation.NonNull
    public final TabLayout tablayout;
    @android.support.annotation.NonNull
    public final View view;
    @android.support.annotation.NonNull
    public final ViewPager vpFeedbackUseguide;
    /**
     * Bit set of pending work; hasPendingBindings reports true while it is nonzero, and every
     * access outside the constructor holds this instance's monitor.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlt_back, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.vp_feedback_useguide, 4);
    }

    public FeedbackGuideBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, then invalidateAll below narrows it to the single bit 1.
        this.dirtyFlags = -1;
        // Size 5 covers slot 0 for the root plus slots 1-4 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's string tag once the views are found, so calling bind again on this
        // root fails the tag check with a RuntimeException.
        this.rootLayout.setTag(null);
        this.rltBack = (RelativeLayout) bindings[1];
        this.tablayout = (TabLayout) bindings[2];
        this.view = (View) bindings[3];
        this.vpFeedbackUseguide = (ViewPager) bindings[4];
        // Stores this binding on the root view so the data binding library can find it again from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FeedbackGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FeedbackGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached anywhere, then goes through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.activitiy_feed_back_and_use_guide_new, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FeedbackGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FeedbackGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Leaves inflation, optional attachment to root and the choice of binding class to
        // DataBindingUtil.
        return (FeedbackGuideBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activitiy_feed_back_and_use_guide_new, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FeedbackGuideBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FeedbackGuideBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this tag is accepted; any other tag, including null,
        // throws, and the message shows the tag that was found.
        if ("layout/activitiy_feed_back_and_use_guide_new_0".equals(view.getTag())) {
            return new FeedbackGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock lets hasPendingBindings report false once this pass
        // has run.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings to run later rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
