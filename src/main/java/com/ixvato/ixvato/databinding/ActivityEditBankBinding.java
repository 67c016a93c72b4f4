/*
 * Binds the activity_edit_bank layout to typed fields: three EditTexts with their captions, a
 * Button, a divider and the included base_title layout as a nested BaseTitleBinding. It follows
 * the same path as the other bindings with an include: the constructor maps a 10-slot array,
 * registers the title as a child, and invalidation, pending checks, lifecycle owner and execution
 * all pass through to it. A change reported by the title sets bit 0x1 in the dirty flags, and a
 * full invalidation sets bit 0x2.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityEditBankBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 10 slots are root 0, included title 1 and eight ids in 2 through 9. The include
        // entry says the root holds base_title, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0, new String[]{"base_title"},
                new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_snap, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tv_bank_num_snap, 5);
        sViewsWithIds.put(R.id.et_bank_num, 6);
        sViewsWithIds.put(R.id.tv_bank_name_snap, 7);
        sViewsWithIds.put(R.id.et_bank_name, 8);
        sViewsWithIds.put(R.id.btn_sure, 9);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etBankName;
    @NonNull
    public final EditText etBankNum;
    @NonNull
    public final EditText etName;
    /**
     * All bits start set, so the binding reports pending work until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvBankNameSnap;
    @NonNull
    public final TextView tvBankNumSnap;
    @NonNull
    public final TextView tvNameSnap;

    public ActivityEditBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field, local field id 0, which is the included title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the title's notifications arrive in onFieldChange, which is how a title change
        // dirties this binding.
        setContainedBinding(this.baseTitle);
        this.btnSure = (Button) bindings[9];
        this.divider = (View) bindings[4];
        this.etBankName = (EditText) bindings[8];
        this.etBankNum = (EditText) bindings[6];
        this.etName = (EditText) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker that bind has already checked.
        this.rootLayout.setTag(null);
        this.tvBankNameSnap = (TextView) bindings[7];
        this.tvBankNumSnap = (TextView) bindings[5];
        this.tvNameSnap = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityEditBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edit_bank, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for another layout throws here, before any cast to this layout's view
        // types.
        if (!"layout/activity_edit_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditBankBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets only the full-invalidation bit. The child gets its own
            // invalidateAll on the next line.
            mDirtyFlags = 2;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title alone makes this return true even when this binding's own
        // flags are 0.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {

            // Only field id 0 marks the title bit. For example, flags 2 become 3 and stay non-zero
            // until executeBindings.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock keeps a change that arrives during execution pending for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title's bindings, since this layout binds no expressions of its own.
        executeBindingsOn(baseTitle);
    }
}
