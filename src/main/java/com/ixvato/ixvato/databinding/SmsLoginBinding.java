/*
 * Binds the layout activity_login_by_sms, which includes the phone and code layouts next to two
 * id-tagged TextViews. The constructor maps everything in one pass and registers both includes as
 * contained bindings. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each handle this binding's own flags and then forward to the phone and code includes in that
 * order. The dirty bits are 1 for a phone change, 2 for a code change and 4 for a full invalidate.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class SmsLoginBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * codeInclude and phoneInclude come from slots 2 and 1 and are dereferenced without null
     * checks in every forwarding method below.
     */
    @android.support.annotation.Nullable
    public final IncludeCodeBinding codeInclude;
    @android.support.annotation.Nullable
    public final LoginPhoneBinding phoneInclude;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView tvLoginInto;
    @android.support.annotation.NonNull
    public final TextView tvLoginTop;
    private long dirtyFlags;

    static {
        // Included layouts go to binding slots 1-2, views with ids to the slots after them
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 names the root as the parent of both includes; phone pairs with slot 1 and code
        // with slot 2, by position.
        sIncludes.setIncludes(0, new String[]{"activity_login_include_phone", "activity_include_code"}, new int[]{1, 2}, new int[]{R.layout.activity_login_include_phone, R.layout.activity_include_code});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 3 and 4, so mapBindings needs 5 slots with the root.
        sViewsWithIds.put(R.id.tv_login_top, 3);
        sViewsWithIds.put(R.id.tv_login_into, 4);
    }

    public SmsLoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two local observers, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.codeInclude = (IncludeCodeBinding) bindings[2];
        setContainedBinding(this.codeInclude);
        this.phoneInclude = (LoginPhoneBinding) bindings[1];
        // Registers each include as a child of this binding for rebinding.
        setContainedBinding(this.phoneInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so binding this root again throws in bind.
        this.rootLayout.setTag(null);
        this.tvLoginInto = (TextView) bindings[4];
        this.tvLoginTop = (TextView) bindings[3];
        setRootTag(root);
        // Invalidates both includes as well, so the first pass binds everything.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static SmsLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SmsLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_login_by_sms, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static SmsLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SmsLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and optionally attaches it to root.
        return (SmsLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login_by_sms, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static SmsLoginBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SmsLoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this root tag is accepted; any other tag, or null, throws.
        if ("layout/activity_login_by_sms_0".equals(view.getTag())) {
            return new SmsLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes observe with the same owner, phone first.
        this.phoneInclude.setLifecycleOwner(lifecycleOwner);
        this.codeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here localFieldId follows slot order, phone 0 and code 1; each case sets bit 1 <<
        // localFieldId, so a code change sets bit 2.
        switch (localFieldId) {
            case 0:
                return onChangePhoneInclude((LoginPhoneBinding) object, fieldId);
            case 1:
                return onChangeCodeInclude((IncludeCodeBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePhoneInclude(LoginPhoneBinding phoneInclude, int fieldId) {
        // fieldId 0 is a whole-object change; any other fieldId returns false without touching the
        // flags.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeInclude(IncludeCodeBinding CodeInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The own flags are cleared first, then each include's pending work is flushed, phone then
        // code.
        executeBindingsOn(this.phoneInclude);
        executeBindingsOn(this.codeInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not or-ed, so bits 1 and 2 are dropped; both includes are invalidated on
            // the next lines anyway.
            this.dirtyFlags = 4;
        }
        this.phoneInclude.invalidateAll();
        this.codeInclude.invalidateAll();
        // Scheduled after both includes are dirty, so one pass covers all three bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks the own flags, then phone, then code, returning true at the first pending
            // one; it returns false only if all three are clean.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.phoneInclude.hasPendingBindings()) {
            return true;
        }
        if (this.codeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
