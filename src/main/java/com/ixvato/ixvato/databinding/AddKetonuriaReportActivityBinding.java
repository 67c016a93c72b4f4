/*
 * Holds the views of the ketonuria report form and the binding of its included base_title layout,
 * all built from one mapBindings pass over an 8-slot array. The nested binding is the only
 * observed field. A whole-object change to it sets bit 0x1, and invalidateAll sets the flags to 2.
 * Both lead to executeBindings, which clears the flags and flushes baseTitle. Lifecycle owner,
 * invalidation and pending checks are passed on to baseTitle, so the pair behaves as one binding.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class AddKetonuriaReportActivityBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final IncludedLayouts INCLUDES;
    @android.support.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @android.support.annotation.NonNull
    public final Button btnSaveKetonuriaReport;
    @android.support.annotation.NonNull
    public final FrameLayout layoutAddKetRepDesTimer;
    @android.support.annotation.NonNull
    public final RecyclerView rlvAddKetRepDesPic;
    @android.support.annotation.NonNull
    public final RecyclerView rlvAddKetRepDesValues;
    @android.support.annotation.NonNull
    private final LinearLayout root;
    @android.support.annotation.NonNull
    public final TextView tvAddKetRepDesTimer;
    /**
     * Starts at -1 with every bit set and is reset to 2 by invalidateAll at the end of the
     * constructor. Bit 0x1 marks a baseTitle change.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final View viewAddBaseTitleLine;
    // include
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    static {
        // 8 slots: the root at 0, baseTitle at 1, and six id views at 2 through 7.
        INCLUDES = new IncludedLayouts(8);
        // The root at index 0 holds one base_title include, whose binding goes into slot 1.
        INCLUDES.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_add_ket_rep_des_timer, 2);
        VIEWS_WITH_IDS.put(R.id.tv_add_ket_rep_des_timer, 3);
        // Slot 4 is stored as a plain View with no narrower cast, so any view type with this id is
        // accepted.
        VIEWS_WITH_IDS.put(R.id.view_add_base_title_line, 4);
        VIEWS_WITH_IDS.put(R.id.rlv_add_ket_rep_des_values, 5);
        VIEWS_WITH_IDS.put(R.id.rlv_add_ket_rep_des_pic, 6);
        VIEWS_WITH_IDS.put(R.id.btn_save_ketonuria_report, 7);
    }

    public AddKetonuriaReportActivityBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 1 is the count of observed fields, and baseTitle is local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.btnSaveKetonuriaReport = (Button) bindings[7];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes baseTitle send its rebind requests through this binding.
        setContainedBinding(this.baseTitle);
        this.layoutAddKetRepDesTimer = (FrameLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then attaches this binding to
        // the root.
        this.root.setTag(null);
        this.rlvAddKetRepDesPic = (RecyclerView) bindings[6];
        this.rlvAddKetRepDesValues = (RecyclerView) bindings[5];
        this.tvAddKetRepDesTimer = (TextView) bindings[3];
        this.viewAddBaseTitleLine = (View) bindings[4];
        setRootTag(root);
        // Must follow every assignment, because invalidateAll calls baseTitle.invalidateAll.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static AddKetonuriaReportActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AddKetonuriaReportActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the tag check in bind still guards the cast slots.
        return bind(inflater.inflate(R.layout.activity_add_ketonuria_report, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AddKetonuriaReportActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AddKetonuriaReportActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (AddKetonuriaReportActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_ketonuria_report, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AddKetonuriaReportActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not layout/activity_add_ketonuria_report_0, including a
        // view with no tag at all.
        if (!"layout/activity_add_ketonuria_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddKetonuriaReportActivityBinding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public static AddKetonuriaReportActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, baseTitle, is handled. Other ids give false, which means no rebind.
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
            // Clearing under the lock means a flag raised after this point is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Flushes baseTitle's pending work in this same pass.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 with 2. Either value keeps hasPendingBindings true until
            // the next executeBindings.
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
        // Pending work in baseTitle counts even when this binding's own flags are 0.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // fieldId 0 means the whole object changed. Any other field of baseTitle is ignored here
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
