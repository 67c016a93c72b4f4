/*
 * Binds the fragment_calendar_pattern layout: a MyCalendar view, a back image, today's date text,
 * a RecyclerView and a no-data frame with text, plus one included fragment_his_rec_common_top
 * binding. The constructor collects these through mapBindings, registers the included binding as
 * contained and watches it as local field 0. A whole-object change in it sets dirty bit 0x1.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * included binding, so the top section rebinds in the same pass.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.calender.MyCalendar;

public class FragmentCalendarPatternBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 2 through 8. Slot 1 is reserved for the included common top
     * binding and slot 0 is the root.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final RelativeLayout calendarLayout;
    /**
     * Included binding for the common top layout, placed at slot 1 by sIncludes.
     */
    @android.support.annotation.Nullable
    public final FragmentHisRecCommonTopBinding commonTop;
    @android.support.annotation.NonNull
    public final FrameLayout noDataFrame;
    @android.support.annotation.NonNull
    public final ImageView calendarBack;
    @android.support.annotation.NonNull
    private final RelativeLayout root;
    @android.support.annotation.NonNull
    public final MyCalendar myCalendar;
    @android.support.annotation.NonNull
    public final RecyclerView rlvCalendarPattern;
    @android.support.annotation.NonNull
    public final TextView dateToday;
    @android.support.annotation.NonNull
    public final TextView noData;

    static {
        // The size 9 counts the root, one included binding and seven views with ids, and must
        // match the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 means the common top layout is included directly under the root, with its
        // binding stored in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"fragment_his_rec_common_top"},
                new int[]{1},
                new int[]{R.layout.fragment_his_rec_common_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_layout, 2);
        sViewsWithIds.put(R.id.my_calender, 3);
        sViewsWithIds.put(R.id.iv_calender_back, 4);
        sViewsWithIds.put(R.id.tv_date_today, 5);
        sViewsWithIds.put(R.id.rlv_calendar_pattern, 6);
        sViewsWithIds.put(R.id.fl_no_data, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
    }

    /**
     * Bit 0x1 tracks commonTop and 0x2 is the full-invalidate bit. The value starts as -1, so the
     * binding is pending until invalidateAll sets just 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalendarPatternBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, the included commonTop binding, which onFieldChange knows as
        // id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.calendarLayout = (RelativeLayout) bindings[2];
        this.commonTop = (FragmentHisRecCommonTopBinding) bindings[1];
        // Registers commonTop as a child binding so its rebinds are driven from this binding's
        // executeBindings.
        setContainedBinding(this.commonTop);
        this.noDataFrame = (FrameLayout) bindings[7];
        this.calendarBack = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.myCalendar = (MyCalendar) bindings[3];
        this.rlvCalendarPattern = (RecyclerView) bindings[6];
        this.dateToday = (TextView) bindings[5];
        this.noData = (TextView) bindings[8];
        setRootTag(root);
        // Relies on commonTop already being assigned, because invalidateAll also invalidates it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included top binding as well, so a full refresh covers its views.
        this.commonTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the child has any, even when this binding's own bits are clear.
        if (commonTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as the parent.
        this.commonTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id; the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (commonTop) is routed; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCommonTop((FragmentHisRecCommonTopBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonTop(FragmentHisRecCommonTopBinding CommonTop, int fieldId) {
        // Field id 0 means the whole child object changed. Only then is 0x1 set and true returned;
        // a change to any single field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked block means a change that arrives
            // during the pass is left for the next one.
            mDirtyFlags = 0;
        }
        // Flushes the child's pending bindings now so the top section updates in the same pass as
        // this layout.
        executeBindingsOn(this.commonTop);
        // batch finished
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_calendar_pattern through DataBindingUtil, attaching to root only when
        // attachToRoot is true, and casts the returned binding.
        return (FragmentCalendarPatternBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_pattern, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind, which checks its tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.fragment_calendar_pattern, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarPatternBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root of fragment_calendar_pattern; any other tag, including null,
        // throws a RuntimeException that shows the tag it found.
        if (!"layout/fragment_calendar_pattern_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCalendarPatternBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): commonTop
        flag 1 (0x2L): null
    flag mapping end*/
}
