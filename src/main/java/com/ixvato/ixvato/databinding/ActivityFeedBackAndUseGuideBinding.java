/*
 * Binds the inflated feed-back-and-use-guide layout to typed view fields. The static table gives
 * five view ids the slots 1 to 5, and the constructor has the library walk the view tree into a
 * six-slot array with the root in slot 0, then casts each slot into its field. Every inflate and
 * bind path ends in that constructor, after bind has checked the root's layout tag. With no
 * variables and no observed fields, the dirty-flag methods only track whether a scheduled rebind
 * is still outstanding.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class ActivityFeedBackAndUseGuideBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final FrameLayout fltFeedbackAndUseGuide;
    @android.support.annotation.NonNull
    public final ImageView ivArrowBack;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutArrowBack;
    @android.support.annotation.NonNull
    public final LinearLayout lltFeedBack;
    @android.support.annotation.NonNull
    public final LinearLayout lltUseGuide;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // No included layouts are mapped, so no slot of the bindings array ever holds a child
        // binding.
        sIncludes = null;


        // Each put pairs a view id with its slot in the bindings array, and the constructor reads
        // the same slot numbers: layout_arrow_back goes to slot 1 and becomes layoutArrowBack, so
        // a renumbering here needs the matching cast changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_arrow_back, 1);
        sViewsWithIds.put(R.id.iv_arrow_back, 2);
        sViewsWithIds.put(R.id.llt_use_guide, 3);
        sViewsWithIds.put(R.id.llt_feed_back, 4);
        sViewsWithIds.put(R.id.flt_feedback_and_use_guide, 5);
    }

    public ActivityFeedBackAndUseGuideBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 is the count of observed local fields, which fits onFieldChange having nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Walks the tree once and returns six slots: slot 0 is the root and slots 1 to 5 are the
        // views listed in sViewsWithIds, so the 6 must stay one more than the largest slot in the
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fltFeedbackAndUseGuide = (FrameLayout) bindings[5];
        this.ivArrowBack = (ImageView) bindings[2];
        this.layoutArrowBack = (RelativeLayout) bindings[1];
        this.lltFeedBack = (LinearLayout) bindings[4];
        this.lltUseGuide = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked, since it was needed only to recognise
        // the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can hand back the same binding for
        // that view later.
        setRootTag(root);
        // Schedules the first executeBindings pass, and until it runs hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityFeedBackAndUseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses the library's default binding component, then inflates with no parent and goes
        // through bind and its tag check.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityFeedBackAndUseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activitiy_feed_back_and_use_guide, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityFeedBackAndUseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityFeedBackAndUseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The library picks this class from the layout id, and attachToRoot true also adds the
        // root to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.activitiy_feed_back_and_use_guide, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityFeedBackAndUseGuideBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag string passes, so a root from another layout, or one with no tag at
        // all, throws before any field is set.
        if (!"layout/activitiy_feed_back_and_use_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityFeedBackAndUseGuideBinding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public static ActivityFeedBackAndUseGuideBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts any variable id, stores nothing and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit, including the starting -1L, with the single bit 0x1 before
            // asking the library to schedule executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, because the flags start at -1L, until executeBindings zeroes
        // them, and again after each invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
