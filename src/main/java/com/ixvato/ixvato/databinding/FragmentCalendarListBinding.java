/*
 * Binds the fragment_calendar_list layout. Along with its refresh layout, list, empty view and the
 * total-weight row of five TextViews, it holds two child bindings for the included base_title and
 * fragment_his_rec_common_top layouts. The constructor registers both children as contained
 * bindings and watches them as local fields 0 and 1. A whole-object change in either one sets its
 * dirty bit, and each invalidate, pending check, lifecycle-owner update and execute pass is passed
 * on to both children. This keeps them rebinding together with the parent.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCalendarListBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 3 through 12. Slots 1 and 2 are reserved for the included
     * layouts listed in sIncludes, and slot 0 is the root.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final View divider;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutTotalWeight;
    @android.support.annotation.NonNull
    private final RelativeLayout root;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RecyclerView rlvCalendarListPattern;
    @android.support.annotation.NonNull
    public final RelativeLayout noData;
    @android.support.annotation.NonNull
    public final TextView total;
    @android.support.annotation.NonNull
    public final TextView total1;
    @android.support.annotation.NonNull
    public final TextView total2;
    @android.support.annotation.NonNull
    public final TextView total3;
    @android.support.annotation.NonNull
    public final TextView total4;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    /**
     * Child binding for the included common top layout; its slot, 2, comes from sIncludes rather
     * than sViewsWithIds.
     */
    @android.support.annotation.Nullable
    public final FragmentHisRecCommonTopBinding commonTop;

    static {
        // The count of 13 covers the root, the 2 included bindings and the 10 views with ids,
        // matching the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 means both layouts are included directly under the root. Their bindings go in
        // slots 1 and 2, in the same order as the layout names and layout resources.
        sIncludes.setIncludes(0,
                new String[]{"base_title", "fragment_his_rec_common_top"},
                new int[]{1, 2},
                new int[]{R.layout.base_title, R.layout.fragment_his_rec_common_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.rlv_calendar_list_pattern, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
        sViewsWithIds.put(R.id.layout_total_weight, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.tv_total1, 9);
        sViewsWithIds.put(R.id.tv_total2, 10);
        sViewsWithIds.put(R.id.tv_total3, 11);
        sViewsWithIds.put(R.id.tv_total4, 12);
    }

    /**
     * Bit 0x1 tracks commonTop, 0x2 tracks baseTitle and 0x4 is the full-invalidate bit. The
     * initial -1 marks everything pending until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalendarListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument is 2, the number of local fields this binding observes: commonTop and
        // baseTitle.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Links the child to this binding so that its rebinds run as part of this binding's pass.
        setContainedBinding(this.baseTitle);
        this.commonTop = (FragmentHisRecCommonTopBinding) bindings[2];
        setContainedBinding(this.commonTop);
        this.divider = (View) bindings[3];
        this.layoutTotalWeight = (RelativeLayout) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.rlvCalendarListPattern = (RecyclerView) bindings[5];
        this.noData = (RelativeLayout) bindings[6];
        this.total = (TextView) bindings[8];
        this.total1 = (TextView) bindings[9];
        this.total2 = (TextView) bindings[10];
        this.total3 = (TextView) bindings[11];
        this.total4 = (TextView) bindings[12];
        setRootTag(root);
        // Needs baseTitle and commonTop assigned first, because invalidateAll calls into both of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included bindings too, so a full refresh also reaches the title and top
        // views.
        this.baseTitle.invalidateAll();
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
        // Pending work in either child counts as pending for the whole layout, even when this
        // binding's own flags are zero.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (commonTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner to both included bindings so they observe under the same
        // owner as the parent.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
        this.commonTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are fixed by registration order: 0 is commonTop and 1 is baseTitle.
        // Any other id is not handled and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCommonTop((FragmentHisRecCommonTopBinding) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonTop(FragmentHisRecCommonTopBinding CommonTop, int fieldId) {
        // Field id 0 stands for a change to the whole object. Only then is bit 0x1 set and true
        // returned to request a rebind; a change to any single field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // Same rule as onChangeCommonTop, except that a whole-object change in the title binding
        // sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
            // Clears all three bits at once under the lock; later changes set new bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs pending bindings in the two children now, title first and then the top layout, so
        // they finish in the same pass as the parent.
        executeBindingsOn(this.baseTitle);
        executeBindingsOn(this.commonTop);
        // batch finished
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_calendar_list through DataBindingUtil and casts the result; the
        // included layouts are bound while the constructor maps the tree.
        return (FragmentCalendarListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_calendar_list, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCalendarListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_calendar_list passes; any other view throws and the message
        // shows its actual tag.
        if (!"layout/fragment_calendar_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCalendarListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): commonTop
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
