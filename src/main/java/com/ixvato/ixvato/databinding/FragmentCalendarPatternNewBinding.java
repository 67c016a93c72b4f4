/*
 * Gives typed access to the views of a calendar screen layout: month navigation, a calendar view,
 * a list and a no-data view. A common top section comes from an included layout. The constructor
 * maps the root into 14 slots and casts each one into a field, and the include's binding,
 * layoutHisRecCommonTop, is held as a child. A synchronized dirty mask records a change reported
 * by that child in bit 0 and a full invalidation in bit 1. Rebinds, lifecycle owner and pending
 * checks are all passed on to the child. The static inflate and bind methods create instances only
 * for a root carrying this layout's tag.
 */
package com.ixvato.ixvato.databinding;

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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ixvato.ixvato.R;

public class FragmentCalendarPatternNewBinding extends ViewDataBinding {
    /**
     * Puts the include under slot 1 (layoutContent), binding fragment_his_rec_common_top into slot
     * 2.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 3 through 13.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Filled from id calendar_layout as a plain RelativeLayout, slot 3. The field below named
     * calendarLayoutView is the one filled from id calendarLayout.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout calendarLayout;
    /**
     * Filled from id calendarLayout, slot 4. The cast needs that view to be the calendar library's
     * CalendarLayout.
     */
    @android.support.annotation.NonNull
    public final CalendarLayout calendarLayoutView;
    @android.support.annotation.NonNull
    public final CalendarView calendarView;
    /**
     * Filled from id iv_calender_back, slot 12.
     */
    @android.support.annotation.NonNull
    public final ImageView ivCalenderBack;
    @android.support.annotation.NonNull
    public final ImageView ivNextMonth;
    @android.support.annotation.NonNull
    public final ImageView ivPreMonth;
    /**
     * The include's binding from slot 2. setLifecycleOwner, executeBindings, invalidateAll and
     * hasPendingBindings all call into it.
     */
    @android.support.annotation.Nullable
    public final FragmentHisRecCommonTopBinding layoutHisRecCommonTop;
    /**
     * Has no id entry. It fills slot 1 as the parent of the include, and the constructor clears
     * its tag.
     */
    @android.support.annotation.NonNull
    public final LinearLayout layoutContent;
    @android.support.annotation.NonNull
    public final LinearLayout lltNoData;
    @android.support.annotation.NonNull
    public final RecyclerView rlvCalendarPattern;
    @android.support.annotation.NonNull
    public final TextView tvDateShow;
    @android.support.annotation.NonNull
    public final TextView tvDateToday;
    @android.support.annotation.NonNull
    public final TextView tvNoData;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 slots: the root, layoutContent, the included top binding and 11 id-bearing views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"fragment_his_rec_common_top"}, new int[]{2}, new int[]{R.layout.fragment_his_rec_common_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_layout, 3);
        sViewsWithIds.put(R.id.calendarLayout, 4);
        sViewsWithIds.put(R.id.iv_pre_month, 5);
        sViewsWithIds.put(R.id.tv_date_show, 6);
        sViewsWithIds.put(R.id.iv_next_month, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.rlv_calendar_pattern, 9);
        sViewsWithIds.put(R.id.llt_no_data, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
        sViewsWithIds.put(R.id.iv_calender_back, 12);
        sViewsWithIds.put(R.id.tv_date_today, 13);
    }

    public FragmentCalendarPatternNewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Reserves one observable local field. onFieldChange treats id 0 as the included top
        // binding.
        super(bindingComponent, root, 1);
        // Fills the array in one walk. A listed id missing from the layout leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.calendarLayout = (RelativeLayout) bindings[3];
        this.calendarLayoutView = (CalendarLayout) bindings[4];
        this.calendarView = (CalendarView) bindings[8];
        this.ivCalenderBack = (ImageView) bindings[12];
        this.ivNextMonth = (ImageView) bindings[7];
        this.ivPreMonth = (ImageView) bindings[5];
        this.layoutHisRecCommonTop = (FragmentHisRecCommonTopBinding) bindings[2];
        // Makes this binding the container of the top binding, so that child's rebind requests are
        // handled through this one.
        setContainedBinding(this.layoutHisRecCommonTop);
        this.layoutContent = (LinearLayout) bindings[1];
        // Clears the tag mapBindings used to place this id-less view.
        this.layoutContent.setTag(null);
        this.lltNoData = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlvCalendarPattern = (RecyclerView) bindings[9];
        this.tvDateShow = (TextView) bindings[6];
        this.tvDateToday = (TextView) bindings[13];
        this.tvNoData = (TextView) bindings[11];
        // Stores this binding on the root, so later lookups on that view return it.
        setRootTag(root);
        // Sets the mask to 2, invalidates the top binding and schedules the first bind.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternNewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternNewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent. bind then insists on this layout's root tag.
        return bind(inflater.inflate(R.layout.fragment_calendar_pattern_new, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternNewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternNewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping fragment_calendar_pattern_new to this class.
        return (FragmentCalendarPatternNewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_pattern_new, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternNewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws, and the message shows the tag that was found.
        if ("layout/fragment_calendar_pattern_new_0".equals(view.getTag())) {
            return new FragmentCalendarPatternNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * A fieldId of 0 means the whole child changed: bit 0 is set and true asks for a rebind.
     * Example: a mask of 2 becomes 3. Other field ids return false and leave the mask unchanged.
     */
    private boolean onChangeLayoutHisRecCommonTop(FragmentHisRecCommonTopBinding LayoutHisRecCommonTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternNewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the top section observes the same lifecycle.
        this.layoutHisRecCommonTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Keeps no variables; any id and value is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHisRecCommonTop((FragmentHisRecCommonTopBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the mask inside the lock, so a bit set during this pass stays for the next
            // one. The value read is not used to update any view.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the included top binding's pending work in this same pass.
        executeBindingsOn(this.layoutHisRecCommonTop);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bit 0, but the nonzero value still marks the binding as
            // pending.
            this.mDirtyFlags = 2;
        }
        this.layoutHisRecCommonTop.invalidateAll();
        // Schedules the bind instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set here counts as pending; otherwise the answer comes from the included top
            // binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutHisRecCommonTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
