/*
 * Binds the medical report form. One mapBindings pass fills an 11-slot array from the include and
 * id tables, and the constructor assigns each slot to a typed field, with slot 1 holding the
 * nested base_title binding. That nested binding is the only observed object. Its whole-object
 * changes set bit 0x1, invalidateAll sets 2, and executeBindings clears the flags and then flushes
 * baseTitle. Instances come from inflate or bind, and bind throws for a view without this layout's
 * tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class AddMedicalReportActivityBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final IncludedLayouts INCLUDES;
    @android.support.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @android.support.annotation.NonNull
    public final Button btnSaveMedicalReport;
    @android.support.annotation.NonNull
    public final EditText editMedicalReport;
    @android.support.annotation.NonNull
    public final ImageView ivMedicalCalender;
    @android.support.annotation.NonNull
    private final RelativeLayout root;
    @android.support.annotation.NonNull
    public final RecyclerView rlvUploadPic;
    @android.support.annotation.NonNull
    public final TextView tvInstitutionName;
    @android.support.annotation.NonNull
    public final TextView tvMedicalCalenderDate;
    @android.support.annotation.NonNull
    public final TextView tvUpload;
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces that with 2. Bit
     * 0x1 records a baseTitle change.
     */
    private long mDirtyFlags = -1L;
    /**
     * view and viewLine are plain Views taken from slots 7 and 4 without a narrower cast.
     */
    @android.support.annotation.NonNull
    public final View view;
    @android.support.annotation.NonNull
    public final View viewLine;
    // include
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    static {
        // 11 slots: the root at 0, baseTitle at 1, and nine id views at 2 through 10.
        INCLUDES = new IncludedLayouts(11);
        // Index 0, the root, contains one base_title include, and its binding is placed in slot 1.
        INCLUDES.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_institution_name, 2);
        VIEWS_WITH_IDS.put(R.id.edit_medical_report, 3);
        VIEWS_WITH_IDS.put(R.id.view_line, 4);
        VIEWS_WITH_IDS.put(R.id.tv_medical_calender_date, 5);
        VIEWS_WITH_IDS.put(R.id.iv_medical_calender, 6);
        // The id named view maps to slot 7 and to the field that is also named view.
        VIEWS_WITH_IDS.put(R.id.view, 7);
        VIEWS_WITH_IDS.put(R.id.tv_upload, 8);
        VIEWS_WITH_IDS.put(R.id.rlv_upload_pic, 9);
        VIEWS_WITH_IDS.put(R.id.btn_save_medical_report, 10);
    }

    public AddMedicalReportActivityBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field, baseTitle, which onFieldChange receives as local field 0.
        super(bindingComponent, root, 1);
        // Every cast below reads a slot by the index given in the static tables, so the tables and
        // the casts must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        this.btnSaveMedicalReport = (Button) bindings[10];
        this.editMedicalReport = (EditText) bindings[3];
        this.ivMedicalCalender = (ImageView) bindings[6];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Routes baseTitle's rebind requests through this binding.
        setContainedBinding(this.baseTitle);
        this.root = (RelativeLayout) bindings[0];
        // The layout tag is cleared after mapping has used it, and setRootTag then ties the root
        // to this binding.
        this.root.setTag(null);
        this.rlvUploadPic = (RecyclerView) bindings[9];
        this.tvInstitutionName = (TextView) bindings[2];
        this.tvMedicalCalenderDate = (TextView) bindings[5];
        this.tvUpload = (TextView) bindings[8];
        this.view = (View) bindings[7];
        this.viewLine = (View) bindings[4];
        setRootTag(root);
        // Kept last, because it calls baseTitle.invalidateAll and schedules the first bind.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static AddMedicalReportActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AddMedicalReportActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Detached inflation that goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_add_medical_report, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AddMedicalReportActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AddMedicalReportActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (AddMedicalReportActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_medical_report, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AddMedicalReportActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_add_medical_report_0 passes. Any other tag, or none,
        // makes bind throw.
        if (!"layout/activity_add_medical_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddMedicalReportActivityBinding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public static AddMedicalReportActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The value is never kept, and every variableId gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known. Anything else returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a bit set after this moment waits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs baseTitle's pending bindings in this pass too.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 with 2. Both values keep hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 2;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's flags at 0, the answer comes from baseTitle.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // fieldId 0 is a whole-object change to baseTitle. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind.
            return true;
        }
        return false;
    }
}
