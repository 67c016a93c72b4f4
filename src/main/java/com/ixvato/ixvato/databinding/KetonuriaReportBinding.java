package com.ixvato.ixvato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvato.ixvato.R;

public class KetonuriaReportBinding extends android.databinding.ViewDataBinding  {

    /**
     * Eight slots: root 0, layoutTop 1 and layoutBottom 2, the includes base_title 3 and
     * layout_no_data 4, and id'd views 5 to 7.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The no-data include sits inside slot 1 (layoutTop), while the title include sits inside
        // the root, slot 0.
        sIncludes.setIncludes(1, new String[] {"layout_no_data"}, new int[] {4}, new int[] {R.layout.layout_no_data});
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {3}, new int[] {R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rlv_ketonuria_report, 6);
        sViewsWithIds.put(R.id.btn_add_ketonuria_report, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.Button btnAddKetonuriaReport;
    @Nullable
    public final com.ixvato.ixvato.databinding.LayoutNoDataBinding layoutNoData;
    @NonNull
    public final android.widget.RelativeLayout layoutTop;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout layoutBottom;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvKetonuriaReport;
    @Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;

    // Dirty flag value
    private long dirtyFlags = -1L;

    public KetonuriaReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is layoutNoData and 1 is baseTitle, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAddKetonuriaReport = (android.widget.Button) bindings[7];
        this.layoutNoData = (com.ixvato.ixvato.databinding.LayoutNoDataBinding) bindings[4];
        setContainedBinding(this.layoutNoData);
        // Slots 1 and 2 are not in the id map, so they are found by their layout tags, which are
        // cleared here like the root's.
        this.layoutTop = (android.widget.RelativeLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        this.layoutBottom = (android.widget.RelativeLayout) bindings[2];
        this.layoutBottom.setTag(null);
        this.rlvKetonuriaReport = (android.support.v7.widget.RecyclerView) bindings[6];
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[3];
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        invalidateAll();
    }

    // field id 0 marks a change of any property
    private boolean onChangeBaseTitle(com.ixvato.ixvato.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        // Title changes set bit 0x2, the bit the mapping below gives to local field 1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutNoData(com.ixvato.ixvato.databinding.LayoutNoDataBinding LayoutNoData, int fieldId) {
        // No-data changes set bit 0x1; e.g. flags of 0x2 after a title change become 0x3, and both
        // notices return true.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to both includes, so all three follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
        this.layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch by local field: 0 goes to the no-data handler, 1 to the title handler, and
        // anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoData((com.ixvato.ixvato.databinding.LayoutNoDataBinding) object, fieldId);
            case 1 :
                return onChangeBaseTitle((com.ixvato.ixvato.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under lock before running the two includes.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Title first, then no-data; each runs only its own pending work.
        executeBindingsOn(baseTitle);
        executeBindingsOn(layoutNoData);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the third bit and marks a full invalidation; assigning it clears a
                // pending 0x1 and 0x2, e.g. 0x3 becomes 0x4.
                dirtyFlags = 0x4L;
        }
        // Both includes are invalidated before the single rebind request.
        baseTitle.invalidateAll();
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the order own flags, title, no-data; the first pending one ends the check
        // with true.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing.
        return true;
    }

    @NonNull
    public static KetonuriaReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KetonuriaReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (KetonuriaReportBinding)android.databinding.DataBindingUtil.inflate(inflater, com.ixvato.ixvato.R.layout.activity_ketonuria_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KetonuriaReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KetonuriaReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached and passed to bind, so the tag check applies.
        return bind(inflater.inflate(com.ixvato.ixvato.R.layout.activity_ketonuria_report, null, false), bindingComponent);
    }
    @NonNull
    public static KetonuriaReportBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KetonuriaReportBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws, with the tag shown in the message.
        if (!"layout/activity_ketonuria_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KetonuriaReportBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutNoData
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
