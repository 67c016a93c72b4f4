/*
 * Wraps the dialog_ed_aply_password_layout layout and gives callers typed references to twelve
 * views and the root, without data variables or expressions. The static id table assigns each view
 * a slot. The constructor has the base class collect the tree into a 13-slot array and casts each
 * slot into a public field. bind guards construction with a root tag check. Among the fields are
 * six text views, pass1Tv to pass6Tv, and a RecyclerView; any logic that fills or reacts to them
 * belongs to whoever holds this binding.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class DialogEdAplyPasswordLayoutBinding extends ViewDataBinding {
    /**
     * Nothing is included from other layouts, so the include table passed to mapBindings is null.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Comes from the layout id gv_keybord at slot 12, so the field name and the id differ; the
     * cast fails if that id is not a RecyclerView.
     */
    @android.support.annotation.NonNull
    public final RecyclerView keyboardRv;
    @android.support.annotation.NonNull
    public final RelativeLayout closeLayout;
    @android.support.annotation.NonNull
    public final LinearLayout passLayout;
    @android.support.annotation.NonNull
    public final TextView forgetPwsTv;
    /**
     * pass1Tv to pass6Tv take slots 3 to 8 in order, from the ids tv_pass1 to tv_pass6.
     */
    @android.support.annotation.NonNull
    public final TextView pass1Tv;
    @android.support.annotation.NonNull
    public final TextView pass2Tv;
    @android.support.annotation.NonNull
    public final TextView pass3Tv;
    @android.support.annotation.NonNull
    public final TextView pass4Tv;
    @android.support.annotation.NonNull
    public final TextView pass5Tv;
    @android.support.annotation.NonNull
    public final TextView pass6Tv;
    @android.support.annotation.NonNull
    public final TextView errorNumberTv;
    @android.support.annotation.NonNull
    public final View viewLine;
    /**
     * Begins as -1 with all bits set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 0 of the array; it is reachable from outside only through getRoot().
     */
    @android.support.annotation.NonNull
    private final RelativeLayout mboundView0;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.linear_pass, 1);
        sViewsWithIds.put(R.id.layout_close, 2);
        sViewsWithIds.put(R.id.tv_pass1, 3);
        sViewsWithIds.put(R.id.tv_pass2, 4);
        sViewsWithIds.put(R.id.tv_pass3, 5);
        sViewsWithIds.put(R.id.tv_pass4, 6);
        sViewsWithIds.put(R.id.tv_pass5, 7);
        sViewsWithIds.put(R.id.tv_pass6, 8);
        sViewsWithIds.put(R.id.tv_pws_error_number, 9);
        sViewsWithIds.put(R.id.tv_forget_pws, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.gv_keybord, 12);
    }

    /**
     * Expects the root of this layout; bind checks the tag before getting here.
     */
    public DialogEdAplyPasswordLayoutBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument 0 means no observable fields are tracked, consistent with
        // onFieldChange having no cases.
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 plus twelve table ids at 1 to 12; adding an id to the table
        // means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.keyboardRv = (RecyclerView) bindings[12];
        this.closeLayout = (RelativeLayout) bindings[2];
        this.passLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping, so a later getTag() on it
        // returns null.
        this.mboundView0.setTag(null);
        this.forgetPwsTv = (TextView) bindings[10];
        this.pass1Tv = (TextView) bindings[3];
        this.pass2Tv = (TextView) bindings[4];
        this.pass3Tv = (TextView) bindings[5];
        this.pass4Tv = (TextView) bindings[6];
        this.pass5Tv = (TextView) bindings[7];
        this.pass6Tv = (TextView) bindings[8];
        this.errorNumberTv = (TextView) bindings[9];
        this.viewLine = (View) bindings[11];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Puts back the single flag bit under the lock, then asks the base class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending; nothing else is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so both arguments are ignored and the result is true.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so the result is false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Swaps the flags to zero under the lock so a concurrent invalidateAll is either seen here or
     * leaves its bit for the next pass; no view receives a value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @android.support.annotation.NonNull
    public static DialogEdAplyPasswordLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated without a parent and not attached, then sent through bind, which
     * performs the tag check.
     */
    @android.support.annotation.NonNull
    public static DialogEdAplyPasswordLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_ed_aply_password_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogEdAplyPasswordLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil.inflate create the binding; the cast holds only while this layout id
     * maps to this class.
     */
    @android.support.annotation.NonNull
    public static DialogEdAplyPasswordLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (DialogEdAplyPasswordLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ed_aply_password_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogEdAplyPasswordLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException with the tag found unless the root carries
     * "layout/dialog_ed_aply_password_layout_0"; a root this class already bound fails too, since
     * its tag was cleared.
     */
    @android.support.annotation.NonNull
    public static DialogEdAplyPasswordLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_ed_aply_password_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEdAplyPasswordLayoutBinding(bindingComponent, view);
    }
}
