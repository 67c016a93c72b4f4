/*
 * Binds the tutorial details screen, a layout holding only its root and the included base_title
 * layout, and forwards binding work to the title. The constructor maps two slots, 0 for the root
 * and 1 for the title's binding, and registers the title as observed local field 0.
 * hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings each reach both this
 * binding and the title. Title changes set bit 0 of the dirty flags under a lock on this object.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvato.ixvato.R;

public class TutorialDetailsBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the included title at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include tagged base_title inside the root (slot 0) is bound from R.layout.base_title
        // into slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        // No view is reached by id, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    // Bit 0: the included title changed; bit 1: a full rebind is pending.
    private long dirtyFlags = -1;
    public TutorialDetailsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, the included title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Without this the title's change notifications would not reach onFieldChange.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has done its job once mapping has run; setRootTag below stores this
        // binding on the root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1, invalidates the title and schedules the first pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only after the local flag is found clear, and outside the lock.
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
        // Forwards the owner so the title observes under the same lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 1; bit 0 need not survive because the rebind is
                // complete.
                dirtyFlags = 0x2L;
        }
        // Keeps the title in step, so it also rebinds in full on the next pass.
        baseTitle.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseTitleChanged(BaseTitleBinding BaseTitle, int fieldId) {
        // fieldId 0 sets bit 0 and returns true so a rebind is requested; other ids return false.
        switch (fieldId) {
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
            // Reading and clearing together under the lock means hasPendingBindings turns false
            // after this point until new changes arrive.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title's bindings run inside this pass.
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static TutorialDetailsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TutorialDetailsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind validates the root tag.
        return bind(inflater.inflate(R.layout.activity_tutorial_details, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TutorialDetailsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TutorialDetailsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TutorialDetailsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tutorial_details, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TutorialDetailsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TutorialDetailsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from activity_tutorial_details; such a view, or one
        // without a tag, throws.
        if (!"layout/activity_tutorial_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TutorialDetailsBinding(bindingComponent, view);
    }
}
