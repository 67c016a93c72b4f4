/*
 * Binds the views of fragment_update_password, three EditText fields with labels, dividers and a
 * text view below an included base_title layout, to typed fields. mapBindings fills an 11-slot
 * array once in the constructor and each field is cast from its slot. The included title is the
 * one observed field: a change reported on it sets a dirty bit. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the title binding.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FragmentUpdatePasswordBinding extends ViewDataBinding
{
    /**
     * Sized 11 to match the slot count given to mapBindings.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds one include tagged base_title, built from R.layout.base_title, whose
        // binding fills slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1},
            new int[] {R.layout.base_title});
        // Ids take slots 2 to 10, nine entries, so with root and include there are 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_old_pass, 2);
        sViewsWithIds.put(R.id.edit_old_pass, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.tv_new_pass, 5);
        sViewsWithIds.put(R.id.edit_new_pass, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.tv_second_pass, 8);
        sViewsWithIds.put(R.id.edit_second_pass, 9);
        sViewsWithIds.put(R.id.tv_update_pass, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final View divider1;
    @android.support.annotation.NonNull
    public final View divider2;
    @android.support.annotation.NonNull
    public final EditText editNewPass;
    @android.support.annotation.NonNull
    public final EditText editOldPass;
    @android.support.annotation.NonNull
    public final EditText editSecondPass;
    /**
     * Public binding of the included title, so callers can reach its views; the calls on it here
     * keep it in step with this binding.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding includedBaseTitle;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView tvNewPass;
    @android.support.annotation.NonNull
    public final TextView tvOldPass;
    @android.support.annotation.NonNull
    public final TextView tvSecondPass;
    @android.support.annotation.NonNull
    public final TextView tvUpdatePass;

    public FragmentUpdatePasswordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A local field count of 1 reserves observer slot 0 for the included title, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.divider1 = (View) bindings[4];
        this.divider2 = (View) bindings[7];
        this.editNewPass = (EditText) bindings[6];
        // Example: R.id.edit_old_pass is mapped to 3, so bindings[3] becomes editOldPass. A view
        // of any other type there would fail the cast.
        this.editOldPass = (EditText) bindings[3];
        this.editSecondPass = (EditText) bindings[9];
        this.includedBaseTitle = (BaseTitleBinding) bindings[1];
        // Makes this object the containing binding of the title, so the title's rebind requests go
        // through this binding.
        setContainedBinding(this.includedBaseTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes any later bind on this view throw at the tag check.
        this.rootLayout.setTag(null);
        this.tvNewPass = (TextView) bindings[5];
        this.tvOldPass = (TextView) bindings[2];
        this.tvSecondPass = (TextView) bindings[8];
        this.tvUpdatePass = (TextView) bindings[10];
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2, the whole layout) under the lock, marks the title fully dirty, then
     * requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedBaseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own bit is set or the title binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on so the title binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The layout has no variables: every id gets true and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Local field 0 is the included title; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; every other field id is
     * ignored with false.
     */
    private boolean onChangeIncludedBaseTitle(BaseTitleBinding IncludedBaseTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags in one locked step, so later changes mark the next pass, then
     * runs the title's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBaseTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBaseTitle
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FragmentUpdatePasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentUpdatePasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentUpdatePasswordBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_update_password, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentUpdatePasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentUpdatePasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then passes the view to bind.
        return bind(inflater.inflate(R.layout.fragment_update_password, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentUpdatePasswordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentUpdatePasswordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this layout's tag. A mismatch, including null on a root
        // already bound, throws a RuntimeException that quotes the tag.
        if (!"layout/fragment_update_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdatePasswordBinding(bindingComponent, view);
    }
    /* Flag mapping
        flag 0 (0x1L): includedBaseTitle
        flag 1 (0x2L): null
    flag mapping end */
}
