/*
 * Binds the layout activity_logout_account: a root with an included base_title layout, a
 * RecyclerView and a Button, mapped once into final fields by the constructor. The included title
 * becomes a contained binding watched as local field 0, so its whole-object changes set dirty bit
 * 1, while invalidateAll uses bit 2. Each method that deals with pending work or lifecycle handles
 * this binding's own flags and then passes the call on to the title binding, so callers act only
 * on this object.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvato.ixvato.R;

public class LogoutAccountBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Filled from slot 1 and used without a null check in every forwarding method below.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final Button btnSure;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RecyclerView rvReason;
    /**
     * Bit 1 means the title reported a whole-object change; bit 2 means invalidateAll was called.
     */
    private long dirtyFlags;

    static {
        // The title layout goes to binding slot 1, views with ids to the slots after it
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 names the root as the include's parent; with rv_reason at slot 2 and btn_sure at
        // slot 3 there are 4 slots in all.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_reason, 2);
        sViewsWithIds.put(R.id.btn_sure, 3);
    }

    public LogoutAccountBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One local observer, for the title include, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the title a child of this binding for rebinding.
        setContainedBinding(this.baseTitle);
        this.btnSure = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on this root throws.
        this.rootLayout.setTag(null);
        this.rvReason = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static LogoutAccountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LogoutAccountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_logout_account, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LogoutAccountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LogoutAccountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and optionally attaches it to root.
        return (LogoutAccountBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_logout_account, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LogoutAccountBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LogoutAccountBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this root tag is accepted; any other tag, or null, throws.
        if ("layout/activity_logout_account_0".equals(view.getTag())) {
            return new LogoutAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title observes with the same owner as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title include; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 1; changes to single properties
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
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
        // Runs the title's pending bindings in this same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not or-ed, so a pending bit 1 is replaced; the title is invalidated on the
            // next line regardless.
            this.dirtyFlags = 2;
        }
        this.baseTitle.invalidateAll();
        // Scheduled after the title is invalidated, so one pass covers both bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if either this binding's flags or the title's pending state is nonzero.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
