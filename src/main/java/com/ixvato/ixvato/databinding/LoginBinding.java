/*
 * Binds the layout activity_login, which holds three included layouts
 * (activity_login_include_phone, activity_include_password, activity_include_code) alongside ten
 * id-tagged views. The constructor maps the whole tree in one mapBindings pass and registers each
 * include as a contained binding. Each method that deals with pending work or lifecycle
 * (invalidateAll, executeBindings, hasPendingBindings, setLifecycleOwner) handles this binding's
 * own state and then passes the call on to the three includes. The own dirty flags use one bit per
 * include, set through onFieldChange, plus bit 8 for a full invalidate.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class LoginBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ImageView imgRegisterWeixin;
    /**
     * The three include bindings come from slots 3, 2 and 1 and are dereferenced without null
     * checks in every forwarding method below.
     */
    @android.support.annotation.Nullable
    public final IncludeCodeBinding codeInclude;
    @android.support.annotation.Nullable
    public final IncludePasswordBinding passwordInclude;
    @android.support.annotation.Nullable
    public final LoginPhoneBinding phoneInclude;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutWeixinLogin;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView tvAccountLogin;
    @android.support.annotation.NonNull
    public final TextView tvCodeLogin;
    @android.support.annotation.NonNull
    public final TextView tvForgetPassword;
    @android.support.annotation.NonNull
    public final TextView tvLoginInto;
    @android.support.annotation.NonNull
    public final TextView tvLoginTop;
    @android.support.annotation.NonNull
    public final TextView tvLoginType;
    @android.support.annotation.NonNull
    public final TextView tvRegisterTop;
    @android.support.annotation.NonNull
    public final TextView tvRegisterWeixinLogin;
    /**
     * Bits 1, 2 and 4 mark a whole-object change reported by the code, phone and password
     * includes; bit 8 marks invalidateAll.
     */
    private long dirtyFlags;

    static {
        // Included layouts go to binding slots 1-3, views with ids to the slots after them
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Index 0 names the root as the parent of all three includes; names, slots and layout ids
        // pair up by position, so phone is slot 1, password 2 and code 3.
        sIncludes.setIncludes(0, new String[]{"activity_login_include_phone", "activity_include_password", "activity_include_code"}, new int[]{1, 2, 3}, new int[]{R.layout.activity_login_include_phone, R.layout.activity_include_password, R.layout.activity_include_code});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4-13 right after the includes, giving 14 slots in all together with the
        // root.
        sViewsWithIds.put(R.id.tv_login_top, 4);
        sViewsWithIds.put(R.id.tv_account_login, 5);
        sViewsWithIds.put(R.id.tv_code_login, 6);
        sViewsWithIds.put(R.id.tv_login_into, 7);
        sViewsWithIds.put(R.id.layout_weixin_login, 8);
        sViewsWithIds.put(R.id.tv_register_top, 9);
        sViewsWithIds.put(R.id.tv_forget_password, 10);
        sViewsWithIds.put(R.id.tv_login_type, 11);
        sViewsWithIds.put(R.id.img_register_weixin_login, 12);
        sViewsWithIds.put(R.id.tv_register_weixin_login, 13);
    }

    public LoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 3 is the number of local observers, one per include, matching the localFieldId cases 0-2
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // All bits are set only briefly; invalidateAll below replaces them with 8.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgRegisterWeixin = (ImageView) bindings[12];
        this.codeInclude = (IncludeCodeBinding) bindings[3];
        // Registers the include as a child of this binding so the library ties its rebinding to
        // this one.
        setContainedBinding(this.codeInclude);
        this.passwordInclude = (IncludePasswordBinding) bindings[2];
        setContainedBinding(this.passwordInclude);
        this.phoneInclude = (LoginPhoneBinding) bindings[1];
        setContainedBinding(this.phoneInclude);
        this.layoutWeixinLogin = (RelativeLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a later bind on the same root fails the tag check.
        this.rootLayout.setTag(null);
        this.tvAccountLogin = (TextView) bindings[5];
        this.tvCodeLogin = (TextView) bindings[6];
        this.tvForgetPassword = (TextView) bindings[10];
        this.tvLoginInto = (TextView) bindings[7];
        this.tvLoginTop = (TextView) bindings[4];
        this.tvLoginType = (TextView) bindings[11];
        this.tvRegisterTop = (TextView) bindings[9];
        this.tvRegisterWeixinLogin = (TextView) bindings[13];
        setRootTag(root);
        // Also invalidates the three includes, so the first scheduled pass binds all of them.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LoginBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only this layout's root tag; any other tag, or null, throws with the found tag
        // in the message.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, in the order phone, password, code.
        this.phoneInclude.setLifecycleOwner(lifecycleOwner);
        this.passwordInclude.setLifecycleOwner(lifecycleOwner);
        this.codeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order is code 0, phone 1, password 2, which differs from slot order;
        // each case sets bit 1 << localFieldId, so a change on the password include (id 2) sets
        // bit 4.
        switch (localFieldId) {
            case 0:
                return onChangeCodeInclude((IncludeCodeBinding) object, fieldId);
            case 1:
                return onChangePhoneInclude((LoginPhoneBinding) object, fieldId);
            case 2:
                return onChangePasswordInclude((IncludePasswordBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCodeInclude(IncludeCodeBinding CodeInclude, int fieldId) {
        // fieldId 0 is the id data binding uses for a change to the whole object; any other
        // fieldId returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneInclude(LoginPhoneBinding phoneInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordInclude(IncludePasswordBinding PasswordInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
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
            // The own flags are cleared under the lock, and the include work below runs outside
            // it.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flushes each include's pending bindings in this same pass: phone, then password, then
        // code.
        executeBindingsOn(this.phoneInclude);
        executeBindingsOn(this.passwordInclude);
        executeBindingsOn(this.codeInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not or-ed, so any include bits set earlier are replaced by 8 alone; those
            // includes are invalidated on the next lines anyway.
            this.dirtyFlags = 8;
        }
        this.phoneInclude.invalidateAll();
        this.passwordInclude.invalidateAll();
        this.codeInclude.invalidateAll();
        // Requested after the includes are invalidated, so the scheduled pass finds all of them
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks the own flags first, then each include in turn, stopping at the first pending
            // one; it returns false only when all four bindings are clean.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.phoneInclude.hasPendingBindings()) {
            return true;
        }
        if (this.passwordInclude.hasPendingBindings()) {
            return true;
        }
        if (this.codeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
