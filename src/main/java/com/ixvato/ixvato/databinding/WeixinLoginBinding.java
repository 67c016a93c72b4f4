/*
 * Binds the activity_weixin_login layout, which is made of three included layouts plus one
 * TextView, and manages the included layouts' bindings as children. The static block tells
 * mapBindings that the root holds the base_title, activity_include_phone and activity_include_code
 * includes in slots 1 to 3, and the text view in slot 4. The constructor registers each child with
 * setContainedBinding. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each forward to all three children after handling their own state. Each child has its own bit in
 * dirtyFlags, set when the base class reports a change in that child's local field.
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

/**
 * 微信登录
 */
public class WeixinLoginBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final IncludedLayouts INCLUDES;
    @android.support.annotation.Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // Sized for the same 5 slots that the constructor asks mapBindings to fill.
        INCLUDES = new IncludedLayouts(5);
        // Included views found under slot 0, the root, are matched by these layout names and
        // placed in slots 1, 2 and 3 as bindings for the listed layout resources, so the names,
        // slots and resources must stay in the same order.
        INCLUDES.setIncludes(0, new String[]{"base_title", "activity_include_phone", "activity_include_code"}, new int[]{1, 2, 3},
                new int[]{R.layout.base_title,
                        R.layout.activity_include_phone,
                        R.layout.activity_include_code
                });
        VIEWS_BY_ID = new SparseIntArray();
        // The only plain view given a slot, taking 4, the one after the three includes.
        VIEWS_BY_ID.put(R.id.tv_weixin_login_ok, 4);
    }

    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.Nullable
    public final IncludeCodeBinding includeCode;
    @android.support.annotation.Nullable
    public final IncludePhoneBinding includePhone;
    @android.support.annotation.NonNull
    public final TextView tvWeixinLoginOk;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits used: 0x1 phone include, 0x2 code include, 0x4 title include, 0x8 set by invalidateAll;
     * the initial -1 sets them all, so the binding reads as pending until executed.
     */
    private long dirtyFlags = -1;

    public WeixinLoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Three local observed fields, numbered 0 to 2 in onFieldChange: phone, code and title.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_BY_ID);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the included binding as a child of this one; the constructor repeats this for
        // each include it casts.
        setContainedBinding(this.baseTitle);
        this.includeCode = (IncludeCodeBinding) bindings[3];
        setContainedBinding(this.includeCode);
        this.includePhone = (IncludePhoneBinding) bindings[2];
        setContainedBinding(this.includePhone);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWeixinLoginOk = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static WeixinLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static WeixinLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_weixin_login, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static WeixinLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static WeixinLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WeixinLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_weixin_login, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static WeixinLoginBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static WeixinLoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_weixin_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeixinLoginBinding(bindingComponent, view);
    }

    private boolean onPhoneIncludeChanged(IncludePhoneBinding IncludePhoneBinding, int fieldId) {
        // Only field id 0 of the phone include counts as a change; it sets bit 0x1 and returns
        // true, while any other id returns false with the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCodeIncludeChanged(IncludeCodeBinding IncludeCodeBinding, int fieldId) {
        // Same rule as the phone include, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBaseTitleChanged(BaseTitleBinding baseTitleBinding, int fieldId) {
        // Same rule again, and it sets bit 0x4 for the title include.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to each included binding after the parent has taken it, so all four
        // bindings share one lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
        this.includePhone.setLifecycleOwner(lifecycleOwner);
        this.includeCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the phone include, 1 the code include and 2 the title; any other id
        // yields false.
        switch (localFieldId) {
            case 0:
                return onPhoneIncludeChanged((IncludePhoneBinding) object, fieldId);
            case 1:
                return onCodeIncludeChanged((IncludeCodeBinding) object, fieldId);
            case 2:
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn (title, then phone, then code), after this
        // binding has reset its own flags under the lock.
        executeBindingsOn(this.baseTitle);
        executeBindingsOn(this.includePhone);
        executeBindingsOn(this.includeCode);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 0x8 only, then invalidates each child so that they
            // rebind as well.
            dirtyFlags = 0x8L;
        }
        baseTitle.invalidateAll();
        includePhone.invalidateAll();
        includeCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // After its own flags, it checks the children in the order title, phone, code, and returns
        // true at the first one that is pending.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (includePhone.hasPendingBindings()) {
            return true;
        }
        if (includeCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
