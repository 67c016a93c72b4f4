/*
 * Holds the privacy screen's views, the included title bar and a SlideSwitch, found through a
 * three-slot mapBindings call in the constructor. When local field 0 reports field 0 changed, flag
 * 0x1 is set; invalidateAll sets 0x2. executeBindings takes and clears the flags, then rebinds the
 * include. Each inflate overload ends either in DataBindingUtil.inflate or in bind(view,
 * component), which checks the root's layout tag before building the binding.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

/**
 * Binds activity_privacy_setting: the base_title include and the switch that lets the user be
 * found by search.
 */
public class PrivacySettingBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final SlideSwitch privacyNearSwitch;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so a rebind is pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots: root 0, the base_title binding 1, the switch 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Registers base_title under the root, bound into slot 1 from R.layout.base_title.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // The switch is the only view looked up by id, and its slot 2 is what the constructor
        // casts to SlideSwitch.
        sViewsWithIds.put(R.id.privacy_near_switch, 2);
    }

    public PrivacySettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the include a child of this binding so it is rebound along with it.
        setContainedBinding(this.baseTitle);
        this.privacyNearSwitch = (SlideSwitch) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root layout before setRootTag stores this binding on the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is flag 1 in the mapping at the end, and replaces any 0x1
                // already set.
                mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has nothing pending, the answer comes from the include.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // No variable is stored, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so its bindings follow the same lifecycle.
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to onBaseTitleChanged; any other id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseTitleChanged(BaseTitleBinding baseTitle, int fieldId) {
        // Field 0 sets flag 0x1 and returns true, so the base class schedules a rebind; other
        // field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit for the next one. The copy is not used further, and only
            // the include is rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static PrivacySettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Builds the view with no parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PrivacySettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind, so the root's layout tag
        // is checked as for any other view.
        return bind(inflater.inflate(R.layout.activity_privacy_setting, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PrivacySettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PrivacySettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the inflated activity_privacy_setting view.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_privacy_setting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PrivacySettingBinding bind(@android.support.annotation.NonNull View view) {
        // Uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PrivacySettingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying activity_privacy_setting's layout tag is accepted. Any other tag,
        // including none, throws.
        if (!"layout/activity_privacy_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrivacySettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
