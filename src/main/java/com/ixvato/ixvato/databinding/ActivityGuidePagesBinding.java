/*
 * Binds the guide-pages layout, a relative-layout root holding one image view and two text views,
 * to typed fields. The static id table gives those three views the slots 1 to 3, the constructor
 * lets the library fill a four-slot array with the root in slot 0 and casts each slot into its
 * field, and every inflate and bind path reaches that constructor only after the root's layout tag
 * matches. No variables or observed fields exist, so the dirty flags only say whether a rebind is
 * still scheduled.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityGuidePagesBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ImageView imgGuidePages;
    @android.support.annotation.NonNull
    public final TextView tvLogin;
    @android.support.annotation.NonNull
    public final TextView tvRegister;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so every slot holds a plain view.
        sIncludes = null;


        // Slot numbers here must match the casts in the constructor; tv_register is slot 2 and so
        // becomes tvRegister, while tv_login at slot 3 becomes tvLogin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_guide_pages, 1);
        sViewsWithIds.put(R.id.tv_register, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
    }

    public ActivityGuidePagesBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed local fields, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The 4 is the largest slot in the table plus one, since slot 0 is taken by the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgGuidePages = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string that bind matched, now that the root is identified.
        this.rootLayout.setTag(null);
        this.tvLogin = (TextView) bindings[3];
        this.tvRegister = (TextView) bindings[2];
        // Keeps this binding on the root view so the library returns it for that view later.
        setRootTag(root);
        // The first rebind is scheduled here, so hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityGuidePagesBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityGuidePagesBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so XML layout parameters on the root are not resolved against a
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_guide_pages, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityGuidePagesBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityGuidePagesBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The library finds this class from the layout id and attaches the root to the parent only
        // if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_guide_pages, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityGuidePagesBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws, because slot casts would not fit a different
        // layout.
        if (!"layout/activity_guide_pages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityGuidePagesBinding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public static ActivityGuidePagesBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, including the starting -1L, with 0x1 and then asks the library
            // to schedule a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are -1L from construction and 0x1 after invalidateAll, so this is true until
        // executeBindings zeroes them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
