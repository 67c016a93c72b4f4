/*
 * Gives typed access to the views of activity_medical_report and to its two nested bindings,
 * base_title and layout_no_data. The constructor fills a seven-slot array from the inflated tree,
 * casts each slot into a field and ends with invalidateAll, so a new instance starts with pending
 * bindings. Change reports from the includes set bits in mDirtyFlags under the instance lock, and
 * executeBindings clears them and runs both includes.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMedicalReportBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final Button addButton;
    @android.support.annotation.NonNull
    public final RelativeLayout contentLayout;
    @android.support.annotation.Nullable
    public final LayoutNoDataBinding layoutNoData;
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bits guarded by this: 0x1 layoutNoData, 0x2 baseTitle, 0x4 full invalidation. The
     * constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    static {
        // Slots: 0 root, 1 contentLayout, 2 and 3 the includes, 4 to 6 the id-only views. The
        // first setIncludes argument is the parent's slot, so layout_no_data sits inside
        // contentLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"layout_no_data"}, new int[] {3}, new int[] {R.layout.layout_no_data});
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {2}, new int[] {R.layout.base_title});
        // Each value is the slot mapBindings fills, so rlv_medical_report goes to slot 5 and is
        // read as recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.rlv_medical_report, 5);
        sViewsWithIds.put(R.id.tv_add_medical_report, 6);
    }

    public ActivityMedicalReportBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 2 observed local fields, the includes at localFieldId 0 and 1.
        super(bindingComponent, root, 2);
        // The casts below rely on these slot numbers; a slot holding another view class throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addButton = (Button) bindings[6];
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.layoutNoData = (LayoutNoDataBinding) bindings[3];
        // Makes this binding the include's container, so the include's rebind requests go through
        // it.
        setContainedBinding(this.layoutNoData);
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutNoDataChanged((LayoutNoDataBinding) object, fieldId);
            case 1 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1; the OR keeps other bits, so 0x4 becomes 0x5.
     */
    private boolean onLayoutNoDataChanged(LayoutNoDataBinding layoutNoData, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 marks 0x2, so flags of 0x1 become 0x3.
     */
    private boolean onBaseTitleChanged(BaseTitleBinding baseTitle, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitle);
        executeBindingsOn(layoutNoData);
    }

    @android.support.annotation.NonNull
    public static ActivityMedicalReportBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMedicalReportBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_medical_report, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMedicalReportBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMedicalReportBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_medical_report, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMedicalReportBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMedicalReportBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_medical_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMedicalReportBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutNoData
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
