/*
 * Binds the activity_include_coach_phone layout to typed fields: a public RelativeLayout root, an
 * EditText and two ImageViews. The view tag is checked in bind, the constructor copies the slot
 * array from mapBindings into fields, and invalidateAll runs once there to start the first pass.
 * There are no includes, variables or observed fields, so mDirtyFlags is only set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class IncludeCoachPhoneBinding extends ViewDataBinding {
    /**
     * Null because this layout embeds no include tags.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the three id'd views in slots 1 to 3, after the root at 0, giving the 4 slots passed to
     * mapBindings.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final EditText activityInputCoachPhone;
    @android.support.annotation.NonNull
    public final ImageView imgCoachPhone;
    @android.support.annotation.NonNull
    public final ImageView imgCoachPhoneLeft;
    /**
     * Slot 0; unlike in the other layouts, this root field is public.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts; activity_input_coach_phone at 2 is read
        // from bindings[2].
        sViewsWithIds.put(R.id.img_coach_phone, 1);
        sViewsWithIds.put(R.id.activity_input_coach_phone, 2);
        sViewsWithIds.put(R.id.img_coach_phone_left, 3);
    }

    public IncludeCoachPhoneBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No local fields are registered, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0);
        // Fills a 4-element array by slot in one walk of the tree.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityInputCoachPhone = (EditText) bindings[2];
        this.imgCoachPhone = (ImageView) bindings[1];
        this.imgCoachPhoneLeft = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag after mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the initial -1L into 1 and queues the first pass.
        invalidateAll();
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @android.support.annotation.NonNull
    public static IncludeCoachPhoneBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params, then checks the tag via bind.
     */
    @android.support.annotation.NonNull
    public static IncludeCoachPhoneBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_include_coach_phone, null, false), bindingComponent);
    }

    /**
     * Same, with the default component.
     */
    @android.support.annotation.NonNull
    public static IncludeCoachPhoneBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil selects the class by layout id; the cast depends on that mapping.
     */
    @android.support.annotation.NonNull
    public static IncludeCoachPhoneBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (IncludeCoachPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_include_coach_phone, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws for any view lacking this layout's marker tag, a null tag included.
     */
    @android.support.annotation.NonNull
    public static IncludeCoachPhoneBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_include_coach_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeCoachPhoneBinding(bindingComponent, view);
    }

    /**
     * Binds with the default component.
     */
    @android.support.annotation.NonNull
    public static IncludeCoachPhoneBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * There are no variables, so every id returns true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * With no observed fields, every change reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears flags under the lock; these views have no bound values.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Marks the single bit, 1, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending exactly when the flags are nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
