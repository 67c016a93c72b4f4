/*
 * Binds the forget-password layout, which holds five included layouts plus one text view, and
 * keeps the included bindings in step with this one. The static include table places the five
 * includes in slots 1 to 5 and the text view in slot 6 of a seven-slot array that the constructor
 * has the library fill. Each include is registered as a contained child, and setLifecycleOwner,
 * invalidateAll, executeBindings and hasPendingBindings all forward to the five children in the
 * same order: title, phone, code, password, new password. Changes reported by a child set that
 * child's own bit in mDirtyFlags, and invalidation of this binding uses bit 0x20.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityForgetPasswordBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.Nullable
    public final IncludeCodeBinding includeCode;
    @android.support.annotation.Nullable
    public final IncludePasswordBinding includePassword;
    @android.support.annotation.Nullable
    public final IncludeNewPasswordBinding includeNewPassword;
    @android.support.annotation.Nullable
    public final LoginPhoneBinding includeLoginPhone;
    @android.support.annotation.Nullable
    public final BaseTitleBinding includeBaseTitle;
    @android.support.annotation.NonNull
    public final TextView tvNewPasswordOk;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Sized 7 to match the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include tags sit inside the view in slot 0, the root; the names, slots and layout
        // ids line up by position, so "activity_include_code" goes to slot 3 with
        // R.layout.activity_include_code, and reordering one array without the others would put
        // the wrong binding type in a slot.
        sIncludes.setIncludes(0, new String[]{"base_title", "activity_login_include_phone",
                        "activity_include_code", "activity_include_password", "activity_include_new_password"},
                new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.base_title,
                        R.layout.activity_login_include_phone, R.layout.activity_include_code,
                        R.layout.activity_include_password, R.layout.activity_include_new_password});


        // Only the confirm text view needs an id slot here, because the includes already take
        // slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_new_password_ok, 6);
    }

    public ActivityForgetPasswordBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 5 is the count of observed local fields, one per included binding, matching the five
        // cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Slot 0 is the root, slots 1 to 5 hold the child bindings built for the includes, and
        // slot 6 holds the TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.includeCode = (IncludeCodeBinding) bindings[3];
        // Marks each include as contained in this binding, so the library treats it as a child of
        // this one.
        setContainedBinding(includeCode);
        this.includePassword = (IncludePasswordBinding) bindings[4];
        setContainedBinding(includePassword);
        this.includeNewPassword = (IncludeNewPasswordBinding) bindings[5];
        setContainedBinding(includeNewPassword);
        this.includeLoginPhone = (LoginPhoneBinding) bindings[2];
        setContainedBinding(includeLoginPhone);
        this.includeBaseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(includeBaseTitle);
        // The root's layout tag has done its job once mapping is over, so it is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNewPasswordOk = (TextView) bindings[6];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Schedules the first rebind of this binding and, through invalidateAll, of all five
        // includes.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so XML layout parameters of the root are not resolved against a
        // container, then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The library picks this class from the layout id and adds the root to the parent only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before the constructor runs, so a view from a different
        // layout cannot be bound here.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // Sets the owner here first, then hands the same owner to each include so all six bindings
        // follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
        includeLoginPhone.setLifecycleOwner(lifecycleOwner);
        includeCode.setLifecycleOwner(lifecycleOwner);
        includePassword.setLifecycleOwner(lifecycleOwner);
        includeNewPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any variable id is accepted and ignored, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends the change to the handler for the include behind each local field id: 0 phone, 1
        // new password, 2 password, 3 title, 4 code; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLoginPhone((LoginPhoneBinding) object, fieldId);
            case 1:
                return onChangeIncludeNewPassword((IncludeNewPasswordBinding) object, fieldId);
            case 2:
                return onChangeIncludePassword((IncludePasswordBinding) object, fieldId);
            case 3:
                return onChangeIncludeBaseTitle((BaseTitleBinding) object, fieldId);
            case 4:
                return onChangeIncludeCode((IncludeCodeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeLoginPhone(LoginPhoneBinding ViewDataBinding, int fieldId) {
        // Only field id 0 counts as a change; for example local field 0 with field id 0 sets bit
        // 0x1, while field id 0 with any other field id returns false and leaves the flags as they
        // are.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludeNewPassword(IncludeNewPasswordBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x2 records a change reported by the new-password include.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludePassword(IncludePasswordBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x4 records a change reported by the password include.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludeBaseTitle(BaseTitleBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x8 records a change reported by the title include.
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludeCode(IncludeCodeBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x10 records a change reported by the code include; the five child bits
                    // run 0x1 to 0x10 and 0x20 is left for invalidateAll.
                    mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same pass, so the included views refresh
        // together with this one.
        executeBindingsOn(includeBaseTitle);
        executeBindingsOn(includeLoginPhone);
        executeBindingsOn(includeCode);
        executeBindingsOn(includePassword);
        executeBindingsOn(includeNewPassword);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any child bits, or the starting -1L, with the single self bit 0x20.
            mDirtyFlags = 0x20L;
        }
        // Each include is invalidated before the single requestRebind, so one scheduled pass
        // covers all six bindings.
        includeBaseTitle.invalidateAll();
        includeLoginPhone.invalidateAll();
        includeCode.invalidateAll();
        includePassword.invalidateAll();
        includeNewPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each include in turn, and returns at the
        // first one with pending work; all must be clear for false.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        if (includeLoginPhone.hasPendingBindings()) {
            return true;
        }
        if (includeCode.hasPendingBindings()) {
            return true;
        }
        if (includePassword.hasPendingBindings()) {
            return true;
        }
        if (includeNewPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
