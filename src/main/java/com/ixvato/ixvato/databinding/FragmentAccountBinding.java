/*
 * Binds the fragment_account_binding layout to typed views and to a nested BaseTitleBinding for
 * its base_title include. mapBindings uses sIncludes and sViewsWithIds from the static block to
 * fill a 6-slot array, and the constructor casts each slot into a field and registers baseTitle
 * with setContainedBinding. Invalidation, execution, pending checks and the lifecycle owner all
 * reach baseTitle as well. A change reported on local field 0 goes through onChangeBaseTitle and
 * sets a dirty bit here.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public class FragmentAccountBinding extends ViewDataBinding {
    /**
     * Set in the static block to describe the one base_title include.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Annotated Nullable, yet it is dereferenced without a check by invalidateAll (called from the
     * constructor), hasPendingBindings and setLifecycleOwner, so slot 1 must contain the included
     * binding.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final ImageView imgAccountBing;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rlUnbind;
    @android.support.annotation.NonNull
    public final TextView tvAccountBing;
    @android.support.annotation.NonNull
    public final TextView tvAccountUnbing;
    /**
     * -1 sets every bit, so the binding reports pending work until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument, 1, is the number of local observable fields; onFieldChange handles
        // it as id 0.
        super(bindingComponent, root, 1);
        // 6 slots are the root (0), the include (1) and view ids 2 to 5. The casts below depend on
        // those indices matching the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Attaches the included binding as a child before invalidateAll runs.
        this.setContainedBinding(this.baseTitle);
        this.imgAccountBing = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag bind checked, so setRootTag can place this binding on the root view.
        this.rootLayout.setTag((Object) null);
        this.rlUnbind = (RelativeLayout) bindings[2];
        this.tvAccountBing = (TextView) bindings[4];
        this.tvAccountUnbing = (TextView) bindings[5];
        this.setRootTag(root);
        // Marks both this binding and baseTitle dirty and requests the first rebind.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentAccountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAccountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and passes the view to bind, which demands the tag
        // layout/fragment_account_binding_0.
        return bind(inflater.inflate(R.layout.fragment_account_binding, (ViewGroup) null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentAccountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAccountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Leaves inflation and binding of R.layout.fragment_account_binding to DataBindingUtil;
        // the cast expects this class back.
        return (FragmentAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_binding, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentAccountBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAccountBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag simply fails the check because equals is called on the literal. A mismatch
        // throws RuntimeException quoting the tag.
        if (!"layout/fragment_account_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAccountBinding(bindingComponent, view);
        }
    }

    /**
     * Only field id 0, the library's id for every property changing, ORs in bit value 1 and
     * returns true; other ids are ignored with false.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title after updating this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Every variable id is accepted with true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Only local field 0 exists, and its object is cast to BaseTitleBinding.
            return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets this binding's own flags under the lock; it has no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }

        // Runs any pending bindings of the included title.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit value 2, distinct from bit 1, so a title change after invalidateAll leaves
            // 3 until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }

        // The nested binding is invalidated too, so a full invalidation also rebinds the title.
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Answers true at once when this binding's own flags are set.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Otherwise defers to the included binding, so work still pending in the title counts for
        // the parent.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        // Sized 6, the same count the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(6);
        // The base_title include inside the root (slot 0) is bound into slot 1 from
        // R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // R.id.rl_unbind maps to 2, which the constructor casts as rlUnbind = bindings[2]; the
        // other ids follow the same rule.
        sViewsWithIds.put(R.id.rl_unbind, 2);
        sViewsWithIds.put(R.id.img_account_bing, 3);
        sViewsWithIds.put(R.id.tv_account_bing, 4);
        sViewsWithIds.put(R.id.tv_account_unbing, 5);
    }
}
