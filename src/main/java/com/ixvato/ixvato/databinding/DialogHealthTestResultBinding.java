/*
 * Wraps the dialog_health_test_result layout, exposing two container layouts and four text views
 * as typed fields around a RelativeLayout root, with no bound variables. The static table assigns
 * six ids to slots 1 to 6. The constructor has the base class collect them into a 7-slot array and
 * casts each into its field. bind refuses any root lacking the expected tag, and the inflate
 * overloads lead there or to DataBindingUtil. A dirty-flag word records only whether a rebind is
 * pending.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class DialogHealthTestResultBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed as the include table.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * healthResultLayout and symptomsLayout come from layout_health_result and layout_symptoms at
     * slots 1 and 2; the casts need a RelativeLayout and a LinearLayout there.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout healthResultLayout;
    @android.support.annotation.NonNull
    public final LinearLayout symptomsLayout;
    /**
     * Mapped from tv_dialog_health_result_dismiss at slot 6.
     */
    @android.support.annotation.NonNull
    public final TextView dismissTv;
    @android.support.annotation.NonNull
    public final TextView diseaseCauseTv;
    /**
     * diseaseCauseTv, diseaseCauseDetailTv and symptomDetailTv come from slots 4, 5 and 3
     * respectively.
     */
    @android.support.annotation.NonNull
    public final TextView diseaseCauseDetailTv;
    @android.support.annotation.NonNull
    public final TextView symptomDetailTv;
    /**
     * Starts as -1, all bits set, so hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = -1;
    /**
     * The root at slot 0, reachable from outside through getRoot().
     */
    @android.support.annotation.NonNull
    private final RelativeLayout mboundView0;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.layout_health_result, 1);
        sViewsWithIds.put(R.id.layout_symptoms, 2);
        sViewsWithIds.put(R.id.tv_symptom_detail, 3);
        sViewsWithIds.put(R.id.tv_disease_cause, 4);
        sViewsWithIds.put(R.id.tv_disease_cause_detail, 5);
        sViewsWithIds.put(R.id.tv_dialog_health_result_dismiss, 6);
    }

    /**
     * Reached from bind after the tag check, or from DataBindingUtil.inflate.
     */
    public DialogHealthTestResultBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 and six table ids at 1 to 6; a new id in the table needs this
        // count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.healthResultLayout = (RelativeLayout) bindings[1];
        this.symptomsLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Sets the root's layout marker tag to null after mapping has read it.
        this.mboundView0.setTag(null);
        this.dismissTv = (TextView) bindings[6];
        this.diseaseCauseTv = (TextView) bindings[4];
        this.diseaseCauseDetailTv = (TextView) bindings[5];
        this.symptomDetailTv = (TextView) bindings[3];
        // Stores the binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag bit under the lock and asks the base class for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending exactly when any flag bit is set.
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
     * No variables exist, so the call stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields, so no change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock so a concurrent invalidateAll is not dropped;
     * nothing is then written to the views.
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
    public static DialogHealthTestResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and unattached, so bind does the tag check.
     */
    @android.support.annotation.NonNull
    public static DialogHealthTestResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_health_test_result, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogHealthTestResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only while DataBindingUtil maps this layout id to this class.
     */
    @android.support.annotation.NonNull
    public static DialogHealthTestResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (DialogHealthTestResultBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_health_test_result, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogHealthTestResultBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException with the tag it found unless the root carries
     * "layout/dialog_health_test_result_0"; a root already bound here fails because its tag was
     * cleared.
     */
    @android.support.annotation.NonNull
    public static DialogHealthTestResultBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_health_test_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHealthTestResultBinding(bindingComponent, view);
    }
}
