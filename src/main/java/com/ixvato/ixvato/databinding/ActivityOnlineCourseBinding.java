/*
 * Binds the activitiy_online_course_new layout to typed view fields and keeps the binding of the
 * included base_title layout as titleBar. Every static inflate and bind overload ends in either
 * bind or DataBindingUtil.inflate. The constructor maps the view tree into a slot array through
 * sIncludes and sViewsWithIds, then calls invalidateAll to schedule a first pass. After its
 * initial -1, dirtyFlags is changed only inside synchronized(this), by onChangeBaseTitle,
 * invalidateAll and executeBindings. requestRebind schedules executeBindings, which clears the
 * bits and runs titleBar's pending bindings. setVariable keeps nothing, so titleBar is all a pass
 * drives.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityOnlineCourseBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ImageView ivArrowOne;
    @android.support.annotation.NonNull
    public final ImageView ivArrowTwo;
    @android.support.annotation.NonNull
    public final LinearLayout tabLayout;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltTypeOne;
    @android.support.annotation.NonNull
    public final RelativeLayout rltTypeTwo;
    @android.support.annotation.NonNull
    public final RecyclerView rlvCourse;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutEmpty;
    @android.support.annotation.NonNull
    public final TextView tvTypeOne;
    @android.support.annotation.NonNull
    public final TextView tvTypeTwo;
    @android.support.annotation.NonNull
    public final View viewLineOne;
    @android.support.annotation.NonNull
    public final View viewLineTwo;
    @android.support.annotation.Nullable
    public final BaseTitleBinding titleBar;
    /**
     * -1 keeps the binding pending. Value 1 marks a titleBar change and value 2 marks a full
     * invalidation.
     */
    private long dirtyFlags = -1;

    static {
        // 14 slots: 0 is the root, 1 the included title and 2 to 13 the id-mapped views. The count
        // must stay above the highest slot index used, or mapBindings would write past the array.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llt_tab, 2);
        sViewsWithIds.put(R.id.rlt_type_one, 3);
        sViewsWithIds.put(R.id.tv_type_one, 4);
        sViewsWithIds.put(R.id.iv_type_one, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.rlt_type_two, 7);
        sViewsWithIds.put(R.id.tv_type_two, 8);
        sViewsWithIds.put(R.id.iv_type_two, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rlv_course_list, 12);
        sViewsWithIds.put(R.id.tv_no_data, 13);
    }

    public ActivityOnlineCourseBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 1 observed field: titleBar, which is local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks root once and fills the slots. Any slot whose view it does not find
        // stays null, as every element of a new Java array starts, so its field below ends up
        // null.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        titleBar = (BaseTitleBinding) bindings[1];
        setContainedBinding(titleBar);
        // Each cast needs the view at that slot to have the shown type, or construction fails with
        // ClassCastException. Slot numbers come from sViewsWithIds, not from field order.
        ivArrowOne = (ImageView) bindings[5];
        ivArrowTwo = (ImageView) bindings[9];
        tabLayout = (LinearLayout) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched. Calling the static bind directly on this same
        // root afterwards would reach the RuntimeException.
        rootLayout.setTag(null);
        refreshLayout = (SmartRefreshLayout) bindings[11];
        rltTypeOne = (RelativeLayout) bindings[3];
        rltTypeTwo = (RelativeLayout) bindings[7];
        rlvCourse = (RecyclerView) bindings[12];
        layoutEmpty = (RelativeLayout) bindings[13];
        tvTypeOne = (TextView) bindings[4];
        tvTypeTwo = (TextView) bindings[8];
        viewLineOne = (View) bindings[6];
        viewLineTwo = (View) bindings[10];
        // Stores this binding on root so the data binding library can find it from the view later.
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidation value and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityOnlineCourseBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityOnlineCourseBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag and builds
        // the binding.
        return bind(inflater.inflate(R.layout.activitiy_online_course_new, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityOnlineCourseBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityOnlineCourseBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToParent is true; the
        // binding it returns is cast to this type.
        return (ActivityOnlineCourseBinding) DataBindingUtil.inflate(inflater, R.layout.activitiy_online_course_new, root, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityOnlineCourseBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException. A
        // null tag, or any other string, reaches the throw with that tag in the message.
        if ("layout/activitiy_online_course_new_0".equals(view.getTag())) {
            return new ActivityOnlineCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * fieldId 0 is data binding's id for all properties at once. In that case bit 1 is set and
     * true is returned, so the base class requests a rebind. Any other fieldId returns false and
     * is ignored.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding titleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static ActivityOnlineCourseBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // super runs first; the same owner then goes to titleBar so the included binding follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Stores nothing and answers true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            // Any local id other than 0 returns false, so that change requests no rebind.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A bit set by another thread after this
        // block stays set for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs titleBar's pending bindings within this pass, whatever bits were set.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing, so earlier bits are replaced. The child is invalidated
            // too, so both rebind in the scheduled pass.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, under the lock. titleBar is asked only when they are 0:
            // for example, flags 0 with a pending title still gives true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
