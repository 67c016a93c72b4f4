/*
 * Binds the layout activity_login_include_phone, which LoginBinding and SmsLoginBinding include
 * and which can also be inflated on its own. The constructor maps the root and three id-tagged
 * views into final fields once. No variables or expressions are bound, so the single dirty bit
 * only tracks whether a requested rebind has run. When the layout is included, the parent binding
 * calls invalidateAll, hasPendingBindings and, through executeBindingsOn, the binding pass on this
 * object from its own methods.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class LoginPhoneBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final EditText activityInputPhone;
    @android.support.annotation.NonNull
    public final ImageView imgIsError;
    @android.support.annotation.NonNull
    public final ImageView imgLoginPhone;
    /**
     * Public, so code holding this binding, such as a parent's phoneInclude field, can reach the
     * root view directly.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout rootLayout;
    /**
     * 1 while a rebind is pending; 0 once executeBindings has run.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids take slots 1-3 and the root takes slot 0, hence the count of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.img_login_phone, 1);
        sViewsWithIds.put(R.id.activity_input_phone, 2);
        sViewsWithIds.put(R.id.img_is_error, 3);
    }

    public LoginPhoneBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 local observers, so nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityInputPhone = (EditText) bindings[2];
        this.imgIsError = (ImageView) bindings[3];
        this.imgLoginPhone = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once it is found, so binding the same root again throws in
        // bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static LoginPhoneBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginPhoneBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind's tag test.
        return bind(inflater.inflate(R.layout.activity_login_include_phone, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LoginPhoneBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginPhoneBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and the optional attachment to root.
        return (LoginPhoneBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login_include_phone, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LoginPhoneBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginPhoneBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this one, including null, throws with the found tag in the message.
        if ("layout/activity_login_include_phone_0".equals(view.getTag())) {
            return new LoginPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Clearing under the lock makes hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending bit, then requestRebind schedules the pass; when this layout is
            // included, the parent's invalidateAll calls this.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
