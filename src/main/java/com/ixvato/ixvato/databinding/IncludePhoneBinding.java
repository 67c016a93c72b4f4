/*
 * Binds the activity_include_phone layout to an object exposing its EditText, two ImageViews and
 * the root RelativeLayout. The root field is public here, so callers can reach the container
 * directly as well as through getRoot. All fields are filled once in the constructor from the slot
 * array built by mapBindings and are never reassigned. Binding passes only clear the pending
 * flags.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class IncludePhoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide where each view lands in the constructor's array:
        // img_login_phone at 1, the input at 2 and img_is_error at 3.
        sViewsWithIds.put(R.id.img_login_phone, 1);
        sViewsWithIds.put(R.id.activity_input_phone, 2);
        sViewsWithIds.put(R.id.img_is_error, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText activityInputPhone;
    @NonNull
    public final ImageView imgIsError;
    @NonNull
    public final ImageView imgLoginPhone;
    @NonNull
    public final RelativeLayout rootLayout;

    public IncludePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 for the tagged root and one each for the three listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityInputPhone = (EditText) bindings[2];
        this.imgIsError = (ImageView) bindings[3];
        this.imgLoginPhone = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping; setRootTag then ties the view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not applied until the
        // caller adds it to a container.
        return bind(inflater.inflate(R.layout.activity_include_phone, null, false), bindingComponent);
    }

    @NonNull
    public static IncludePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludePhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_include_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's marker, such as a root from
        // another layout passed to the wrong binding class.
        if (!"layout/activity_include_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePhoneBinding(bindingComponent, view);
    }
}
