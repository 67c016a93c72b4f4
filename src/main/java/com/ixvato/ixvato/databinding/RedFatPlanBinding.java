/*
 * Binds the red-fat-plan screen by mapping 29 view slots into public fields, two of them included
 * layouts, and keeps the included title and no-data bindings in step with its own dirty state. An
 * include table places the two nested layouts and an id table places every other mapped view. The
 * constructor casts each slot into its field, registers both includes and marks everything dirty.
 * The long mask, guarded by this object's lock, has one bit per included binding plus the bit
 * invalidateAll sets. A rebind clears the mask and runs the title first, then the no-data layout;
 * none of this layout's own views are written.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.ixvato.ixvato.widget.custom.CircleProgressView;

import lecho.lib.hellocharts.view.LineChartView;

public class RedFatPlanBinding extends ViewDataBinding {

    /**
     * Two include entries: the root (slot 0) hosts base_title as slot 2, and slot 1, the no-data
     * container, hosts layout_no_data as slot 3. The size 29 matches the mapBindings count.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Places slots 4 to 28 by layout id. Several field names differ from their ids: agoWeightText
     * comes from tv_activity_rad_fat_ago_weight and labelText from textView4. When moving a field
     * to another view, go by this table rather than by name.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final LineChartView chartView;
    @android.support.annotation.NonNull
    public final CircleProgressView circleProgressView;
    /**
     * Nested inside noDataLayout; it is local field 0 and owns dirty bit 0 (value 1).
     */
    @android.support.annotation.Nullable
    public final LayoutNoDataBinding layoutNoData;
    @android.support.annotation.NonNull
    public final LinearLayout weightKgLayout;
    /**
     * Local field 1, owning dirty bit 1 (value 2).
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final RelativeLayout redFatPlanLayout;
    @android.support.annotation.NonNull
    public final LinearLayout redFatPlanResultLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout redFatPlanXyLayout;
    @android.support.annotation.NonNull
    public final LinearLayout chartDataLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout headLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout outOfTimeLayout;
    /**
     * Slot 1 has no entry in sViewsWithIds; it is reached as the parent of the layout_no_data
     * include.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout noDataLayout;
    @android.support.annotation.NonNull
    public final RecyclerView xPointsList;
    @android.support.annotation.NonNull
    public final TextView labelText;
    @android.support.annotation.NonNull
    public final TextView agoWeightText;
    @android.support.annotation.NonNull
    public final TextView nowWeightText;
    @android.support.annotation.NonNull
    public final TextView targetDataText;
    @android.support.annotation.NonNull
    public final TextView activityTargetWeightText;
    @android.support.annotation.NonNull
    public final TextView increaseReduceText;
    @android.support.annotation.NonNull
    public final TextView increaseTargetText;
    @android.support.annotation.NonNull
    public final TextView completeText;
    @android.support.annotation.NonNull
    public final TextView completeWeightText;
    @android.support.annotation.NonNull
    public final TextView targetText;
    @android.support.annotation.NonNull
    public final TextView planTargetWeightText;
    @android.support.annotation.NonNull
    public final TextView timeoutText;
    @android.support.annotation.NonNull
    public final TextView timeoutDaysText;
    @android.support.annotation.NonNull
    public final TextView timeText;
    @android.support.annotation.NonNull
    public final TextView updatePlanText;
    /**
     * Every bit is set at first, so a rebind is pending before the constructor's invalidateAll
     * replaces the value with 4.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    public RedFatPlanBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two observed local fields: 0 is the no-data binding and 1 is the title. These numbers
        // are what onFieldChange switches on.
        super(bindingComponent, root, 2);
        // One walk of the view tree fills slots 0 to 28; slot 0 is the root whose tag bind()
        // matched.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Fields are assigned in declaration order, not slot order. Each index must match its
        // table entry, for example chart_view is slot 26 and update_plan_tv is slot 28, or the
        // cast fails here.
        this.chartView = (LineChartView) bindings[26];
        this.circleProgressView = (CircleProgressView) bindings[6];
        this.layoutNoData = (LayoutNoDataBinding) bindings[3];
        setContainedBinding(this.layoutNoData);
        this.weightKgLayout = (LinearLayout) bindings[25];
        this.rootLayout = (LinearLayout) bindings[0];
        // Once mapping is done, the root drops the layout tag string that bind() checks.
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.redFatPlanLayout = (RelativeLayout) bindings[5];
        this.redFatPlanResultLayout = (LinearLayout) bindings[14];
        this.redFatPlanXyLayout = (RelativeLayout) bindings[24];
        this.chartDataLayout = (LinearLayout) bindings[23];
        this.headLayout = (RelativeLayout) bindings[4];
        this.outOfTimeLayout = (RelativeLayout) bindings[12];
        this.noDataLayout = (RelativeLayout) bindings[1];
        // Slot 1 is cleared the same way; like the root, it is a mapped view with no id entry.
        this.noDataLayout.setTag(null);
        this.xPointsList = (RecyclerView) bindings[27];
        this.labelText = (TextView) bindings[10];
        this.agoWeightText = (TextView) bindings[7];
        this.nowWeightText = (TextView) bindings[11];
        this.targetDataText = (TextView) bindings[9];
        this.activityTargetWeightText = (TextView) bindings[8];
        this.increaseReduceText = (TextView) bindings[16];
        this.increaseTargetText = (TextView) bindings[19];
        this.completeText = (TextView) bindings[15];
        this.completeWeightText = (TextView) bindings[17];
        this.targetText = (TextView) bindings[18];
        this.planTargetWeightText = (TextView) bindings[20];
        this.timeoutText = (TextView) bindings[21];
        this.timeoutDaysText = (TextView) bindings[22];
        this.timeText = (TextView) bindings[13];
        this.updatePlanText = (TextView) bindings[28];
        setRootTag(root);
        // Runs after every field is set because invalidateAll dereferences both included bindings.
        this.invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        sIncludes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{3}, new int[]{R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlt_head, 4);
        sViewsWithIds.put(R.id.red_fat_plan_layout, 5);
        sViewsWithIds.put(R.id.circleProgressView, 6);
        sViewsWithIds.put(R.id.tv_activity_rad_fat_ago_weight, 7);
        sViewsWithIds.put(R.id.tv_activity_red_fat_plan_target_weight, 8);
        sViewsWithIds.put(R.id.tv_activity_red_fat_plan_target_data, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.tv_activity_rad_fat_now_weight, 11);
        sViewsWithIds.put(R.id.rlt_is_out_of_time, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.red_fat_plan_result_layout, 14);
        sViewsWithIds.put(R.id.tv_red_fat_plan_complete, 15);
        sViewsWithIds.put(R.id.tv_is_increase_reduce, 16);
        sViewsWithIds.put(R.id.tv_red_fat_plan_complete_weight, 17);
        sViewsWithIds.put(R.id.tv_red_fat_plan_target, 18);
        sViewsWithIds.put(R.id.tv_is_increase_target, 19);
        sViewsWithIds.put(R.id.tv_red_fat_plan_target_weight, 20);
        sViewsWithIds.put(R.id.tv_red_fat_plan_timeout, 21);
        sViewsWithIds.put(R.id.tv_red_fat_plan_timeout_days, 22);
        sViewsWithIds.put(R.id.rlt_chart_data, 23);
        sViewsWithIds.put(R.id.red_fat_plan_xy_layout, 24);
        sViewsWithIds.put(R.id.llt_weight_kg, 25);
        sViewsWithIds.put(R.id.chart_view, 26);
        sViewsWithIds.put(R.id.rlv_x_points, 27);
        sViewsWithIds.put(R.id.update_plan_tv, 28);
    }

    @android.support.annotation.NonNull
    public static RedFatPlanBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RedFatPlanBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The view is built detached, with a null parent, and bind() then validates its tag.
        return bind(inflater.inflate(R.layout.activity_red_fat_plan, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static RedFatPlanBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RedFatPlanBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The library resolves the class for activity_red_fat_plan; the cast relies on that being
        // this class.
        return (RedFatPlanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_red_fat_plan, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static RedFatPlanBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RedFatPlanBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag throws, including null, which equals() on the literal handles without a
        // NullPointerException.
        if (!"layout/activity_red_fat_plan_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new RedFatPlanBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks are made in order: own mask under the lock, then the title, then the no-data
            // binding. The first that is pending returns true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, above the two per-include bits. Assigning discards those bits, so a mask
            // of 3 (both includes changed) becomes 4, which is still non-zero and still forces a
            // pass.
            this.mDirtyFlags = 4;
        }
        // Both includes are invalidated as well, so a full rebind reaches every nested view.
        this.baseTitle.invalidateAll();
        this.layoutNoData.invalidateAll();
        requestRebind();
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: the title reports fieldId 0, so onFieldChange(1, ...) arrives here and
                // the mask goes from 0 to 2. A later no-data change makes it 3.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutNoData(LayoutNoDataBinding LayoutNoData, int fieldId) {
        // Only fieldId 0 counts; other ids return false and leave the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids from the constructor; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutNoData((LayoutNoDataBinding) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share the owner passed to this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
        this.layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means a change flagged during the pass lands in
            // the fresh mask and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title runs before the no-data binding; each runs only if it has pending work of its
        // own.
        executeBindingsOn(this.baseTitle);
        executeBindingsOn(this.layoutNoData);
    }
}
