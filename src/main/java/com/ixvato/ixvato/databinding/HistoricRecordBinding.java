/*
 * Binds the activity_historic_record layout to typed fields for a RelativeLayout root and nine
 * children found by id: a data container, a mode view, a calendar row and a table row each with an
 * icon and label, and a FrameLayout. bind checks the root tag before the constructor reads the
 * slots filled by mapBindings. The layout has no includes, variables or observed fields, so
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests whether it is nonzero.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class HistoricRecordBinding extends ViewDataBinding {
    /**
     * Null here because the layout contains no include tags.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns the nine id'd children to slots 1 to 9; with the root in slot 0, this makes the
     * array size of 10.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final FrameLayout fragmentHistoricRecord;
    @android.support.annotation.NonNull
    public final ImageView ivCalenderMode;
    @android.support.annotation.NonNull
    public final ImageView ivTableMode;
    @android.support.annotation.NonNull
    public final LinearLayout lltHistoricData;
    /**
     * Slot 0, the inflated root.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltCalenderMode;
    @android.support.annotation.NonNull
    public final RelativeLayout rltTableMode;
    @android.support.annotation.NonNull
    public final TextView tvCalendar;
    @android.support.annotation.NonNull
    public final TextView tvTable;
    @android.support.annotation.NonNull
    public final View viewMode;
    private long mDirtyFlags = -1L;

    static {
        // mapBindings gets no include table for this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must agree with the index cast in the constructor; for example,
        // iv_table_mode at 7 is read from bindings[7].
        sViewsWithIds.put(R.id.llt_historic_data, 1);
        sViewsWithIds.put(R.id.view_mode, 2);
        sViewsWithIds.put(R.id.rlt_calender_mode, 3);
        sViewsWithIds.put(R.id.iv_calender_mode, 4);
        sViewsWithIds.put(R.id.tv_calendar, 5);
        sViewsWithIds.put(R.id.rlt_table_mode, 6);
        sViewsWithIds.put(R.id.iv_table_mode, 7);
        sViewsWithIds.put(R.id.tv_table, 8);
        sViewsWithIds.put(R.id.fragment_historic_record, 9);
    }

    public HistoricRecordBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The trailing 0 means no local fields are observed, which is why onFieldChange returns
        // false for everything.
        super(bindingComponent, root, 0);
        // Walks the view tree once into a 10-element array indexed by slot.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.fragmentHistoricRecord = (FrameLayout) bindings[9];
        this.ivCalenderMode = (ImageView) bindings[4];
        this.ivTableMode = (ImageView) bindings[7];
        this.lltHistoricData = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag only after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.rltCalenderMode = (RelativeLayout) bindings[3];
        this.rltTableMode = (RelativeLayout) bindings[6];
        this.tvCalendar = (TextView) bindings[5];
        this.tvTable = (TextView) bindings[8];
        this.viewMode = (View) bindings[2];
        setRootTag(root);
        // Replaces the starting -1L with 1 and schedules the first pass, which has nothing to
        // bind.
        invalidateAll();
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @android.support.annotation.NonNull
    public static HistoricRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params apply, then goes through bind's tag
     * check.
     */
    @android.support.annotation.NonNull
    public static HistoricRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_historic_record, null, false), bindingComponent);
    }

    /**
     * Same call, using the default component.
     */
    @android.support.annotation.NonNull
    public static HistoricRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil chooses the binding class by layout id; the cast relies on that id mapping
     * to this class.
     */
    @android.support.annotation.NonNull
    public static HistoricRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (HistoricRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_historic_record, root, attachToRoot, bindingComponent);
    }

    /**
     * A view whose tag is not this layout's marker, or that has no tag, raises a RuntimeException
     * that names the tag found.
     */
    @android.support.annotation.NonNull
    public static HistoricRecordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_historic_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoricRecordBinding(bindingComponent, view);
    }

    /**
     * Binds with the default component.
     */
    @android.support.annotation.NonNull
    public static HistoricRecordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No variables are declared, so every id returns true and none is stored.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * With zero local fields registered, no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock, because no view values depend on data.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Sets the single flag bit, 1, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag, including the starting -1L before the constructor finishes, counts as
     * pending.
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
