/*
 * Binds the system setting screen, whose layout includes the shared base_title layout, and keeps
 * the included title's binding in step with this one. The constructor maps a 3-slot array: slot 0
 * is the root, slot 1 the included title's own binding and slot 2 the frame layout. Invalidation,
 * lifecycle owner changes and binding passes are forwarded to baseTitle. A change reported by the
 * title sets bit 0 of the shared dirty flags under a lock on this object.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class SystemSettingBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the binding array, so the include table covers slots 0 to 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Registers one include inside the view at slot 0 (the root): the include tagged
        // base_title is bound from R.layout.base_title, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the only view reached by id.
        sViewsWithIds.put(R.id.frame_layout_system_setting, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final FrameLayout frameLayoutSystemSetting;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;

    /**
     * Holds the included layout's binding rather than a view; the lifecycle, invalidation and
     * binding methods below also call into it.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    // Bit 0: the included title changed; bit 1: a full rebind is pending.
    private long dirtyFlags = -1;
    public SystemSettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Local field count 1: local id 0 is the included title, registered by setContainedBinding
        // below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the title so its change notifications arrive here through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.baseTitle);
        this.frameLayoutSystemSetting = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string on the root now that mapping is done; setRootTag then
        // stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: a rebind is pending if either this binding or the title still
        // has one.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the title's lifecycle-aware observation follows this
        // screen's lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. Assigning instead of OR-ing drops bit 0, which the
                // full rebind covers anyway.
                dirtyFlags = 0x2L;
        }
        // The title is invalidated too, so the next pass rebinds it in full as well.
        baseTitle.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only registered field, the included title.
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseTitleChanged(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0 and returns true, which lets the base class request a
            // rebind; any other fieldId returns false and nothing is scheduled.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step, so a change arriving mid-pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title's pending bindings as part of this pass, so a change reported by the
        // title only needs this binding to rebind.
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static SystemSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SystemSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the caller attaches the view; bind checks its tag first.
        return bind(inflater.inflate(R.layout.activity_system_setting, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static SystemSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SystemSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SystemSettingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_system_setting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static SystemSettingBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SystemSettingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_system_setting carries this tag; any other view, or a
        // missing tag, throws.
        if (!"layout/activity_system_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemSettingBinding(bindingComponent, view);
    }
}
