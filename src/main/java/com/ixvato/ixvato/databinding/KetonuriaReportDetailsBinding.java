package com.ixvato.ixvato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvato.ixvato.R;

public class KetonuriaReportDetailsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Seventeen slots: root 0, the base_title include 1 inside the root, and fifteen id'd views at
     * 2 through 16.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        // Each id's number is the slot the constructor reads; changing one here without the
        // matching cast there would break those casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ket_rep_des_line, 2);
        sViewsWithIds.put(R.id.layout_ket_rep_des_timer, 3);
        sViewsWithIds.put(R.id.img_ket_rep_des_timer, 4);
        sViewsWithIds.put(R.id.tv_ket_rep_des_name, 5);
        sViewsWithIds.put(R.id.tv_ket_rep_des_timer, 6);
        sViewsWithIds.put(R.id.layout_ket_rep_des_result, 7);
        sViewsWithIds.put(R.id.img_ket_rep_des_result, 8);
        sViewsWithIds.put(R.id.tv_ket_rep_des_result, 9);
        sViewsWithIds.put(R.id.tv_ket_rep_des_result_value, 10);
        sViewsWithIds.put(R.id.tv_ket_rep_des_result_value_bg, 11);
        sViewsWithIds.put(R.id.tv_show_pic, 12);
        sViewsWithIds.put(R.id.rlv_ket_rep_des_pic, 13);
        // The id ll maps to slot 14, which the constructor exposes as llContent.
        sViewsWithIds.put(R.id.ll, 14);
        sViewsWithIds.put(R.id.btn_delete_ketonuria_report, 15);
        sViewsWithIds.put(R.id.btn_updata_ketonuria_report, 16);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.Button btnDeleteKetonuriaReport;
    @NonNull
    public final android.widget.Button btnUpdataKetonuriaReport;
    @NonNull
    public final android.widget.ImageView imgKetRepDesResult;
    @NonNull
    public final android.widget.ImageView imgKetRepDesTimer;
    @NonNull
    public final android.widget.RelativeLayout ketRepDesLine;
    @NonNull
    public final android.widget.RelativeLayout layoutKetRepDesResult;
    @NonNull
    public final android.widget.RelativeLayout layoutKetRepDesTimer;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvKetRepDesPic;
    @Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.TextView tvKetRepDesName;
    @NonNull
    public final android.widget.TextView tvKetRepDesResult;
    @NonNull
    public final android.widget.TextView tvKetRepDesResultValue;
    @NonNull
    public final android.widget.TextView tvKetRepDesResultValueBg;
    @NonNull
    public final android.widget.TextView tvKetRepDesTimer;
    @NonNull
    public final android.widget.TextView tvShowPic;

    // Dirty flag value
    private long dirtyFlags = -1L;

    public KetonuriaReportDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title, as local field 0.
        super(bindingComponent, root, 1);
        // Returns 17 entries; e.g. bindings[15] and bindings[16] are the delete and update
        // buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnDeleteKetonuriaReport = (android.widget.Button) bindings[15];
        this.btnUpdataKetonuriaReport = (android.widget.Button) bindings[16];
        this.imgKetRepDesResult = (android.widget.ImageView) bindings[8];
        this.imgKetRepDesTimer = (android.widget.ImageView) bindings[4];
        this.ketRepDesLine = (android.widget.RelativeLayout) bindings[2];
        this.layoutKetRepDesResult = (android.widget.RelativeLayout) bindings[7];
        this.layoutKetRepDesTimer = (android.widget.RelativeLayout) bindings[3];
        this.llContent = (android.widget.LinearLayout) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is the only view whose tag is cleared; the rest were found by id.
        this.rootLayout.setTag(null);
        this.rlvKetRepDesPic = (android.support.v7.widget.RecyclerView) bindings[13];
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        // Links the title binding to this one as its containing binding.
        setContainedBinding(this.baseTitle);
        this.tvKetRepDesName = (android.widget.TextView) bindings[5];
        this.tvKetRepDesResult = (android.widget.TextView) bindings[9];
        this.tvKetRepDesResultValue = (android.widget.TextView) bindings[10];
        this.tvKetRepDesResultValueBg = (android.widget.TextView) bindings[11];
        this.tvKetRepDesTimer = (android.widget.TextView) bindings[6];
        this.tvShowPic = (android.widget.TextView) bindings[12];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    // field id 0 marks a change of any property
    private boolean onChangeBaseTitle(com.ixvato.ixvato.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        // Field id 0 ORs in 0x1 and returns true; e.g. flags of 0x0 become 0x1, and
        // hasPendingBindings then returns true.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner on to the title binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title; other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((com.ixvato.ixvato.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero the flags under lock, so notices arriving during the pass are kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title's pending work is the only work this pass performs.
        executeBindingsOn(baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2, per the mapping below, marks a full invalidation and replaces any pending
                // 0x1.
                dirtyFlags = 0x2L;
        }
        // Invalidate the title before requesting the rebind so that it is pending too.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first; when they are zero, the title's pending state decides.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @NonNull
    public static KetonuriaReportDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KetonuriaReportDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and creates the binding, optionally
        // attaching it to root.
        return (KetonuriaReportDetailsBinding)android.databinding.DataBindingUtil.inflate(inflater, com.ixvato.ixvato.R.layout.activity_ketonuria_report_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KetonuriaReportDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KetonuriaReportDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation, then bind with its tag check.
        return bind(inflater.inflate(com.ixvato.ixvato.R.layout.activity_ketonuria_report_details, null, false), bindingComponent);
    }
    @NonNull
    public static KetonuriaReportDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KetonuriaReportDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the tag equals the layout tag string; a null tag throws too.
        if (!"layout/activity_ketonuria_report_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KetonuriaReportDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
