/*
 * Wraps the activity_make_plan layout, whose root holds an included base_title layout plus fifteen
 * views found by id. The static include table tells mapBindings to build a nested BaseTitleBinding
 * in slot 1, and this binding observes it, forwards lifecycle changes to it, invalidates it and
 * runs its pending bindings. Dirty bit 1 records a change reported by the included binding, and
 * bit 2 records a full invalidation. hasPendingBindings checks this binding's own flags first,
 * then the included one.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.CircleSeekBar;
import com.lsp.RulerView;

public class ActivityMakePlanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleSeekBar circleSeekBar;
    @NonNull
    public final RelativeLayout layoutMakePlanTime;
    @NonNull
    public final RelativeLayout layoutMakePlanWeight;
    @NonNull
    public final LinearLayout lltMakePlanTim;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final RelativeLayout rltMakePlanTime;
    @NonNull
    public final RelativeLayout rltMakePlanWeigh;
    @NonNull
    public final RulerView rvMakePlan;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final TextView tvMakePlanScopeWeight;
    @NonNull
    public final TextView tvMakePlanStatement;
    @NonNull
    public final TextView tvMakePlanTime;
    @NonNull
    public final TextView tvMakePlanWeight;
    @NonNull
    public final TextView tvPlanCompleteTime;
    @NonNull
    public final TextView tvWeightShow;
    @NonNull
    public final TextView updatePlanTv;
    private long mDirtyFlags;

    public ActivityMakePlanBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The final argument 1 reserves local field 0, which setContainedBinding uses to observe
        // baseTitle.
        super(component, view, 1);
        this.mDirtyFlags = -1L;
        // 17 slots: root 0, the included binding 1, and ids 2 to 16.
        Object[] bindings = mapBindings(component, view, 17, sIncludes, sViewsWithIds);
        this.circleSeekBar = (CircleSeekBar) bindings[6];
        this.layoutMakePlanTime = (RelativeLayout) bindings[9];
        this.layoutMakePlanWeight = (RelativeLayout) bindings[2];
        this.lltMakePlanTim = (LinearLayout) bindings[12];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers baseTitle as a child binding, so its changes reach onFieldChange as local
        // field 0.
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag once mapping is done. Binding this root again would then fail the
        // tag check.
        this.rootLayout.setTag(null);
        this.rltMakePlanTime = (RelativeLayout) bindings[10];
        this.rltMakePlanWeigh = (RelativeLayout) bindings[3];
        this.rvMakePlan = (RulerView) bindings[8];
        this.seekbar = (SeekBar) bindings[14];
        this.tvMakePlanScopeWeight = (TextView) bindings[5];
        this.tvMakePlanStatement = (TextView) bindings[16];
        this.tvMakePlanTime = (TextView) bindings[11];
        this.tvMakePlanWeight = (TextView) bindings[4];
        this.tvPlanCompleteTime = (TextView) bindings[13];
        this.tvWeightShow = (TextView) bindings[7];
        this.updatePlanTv = (TextView) bindings[15];
        this.setRootTag(view);
        // Runs last because invalidateAll calls baseTitle, which must already be assigned above.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMakePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMakePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_make_plan, null, false), component);
    }

    @NonNull
    public static ActivityMakePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMakePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityMakePlanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_make_plan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMakePlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMakePlanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Requires the tag layout/activity_make_plan_0 on the root; otherwise a RuntimeException
        // names the tag found.
        if (!"layout/activity_make_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMakePlanBinding(component, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included binding on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted without effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int sdk) {
        // Local field 0 is the only observed field, namely baseTitle. Any other id is not handled.
        switch(localFieldId) {
            case 0:
                return this.onChangeBaseTitle((BaseTitleBinding)object, sdk);
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding viewModel, int fieldId) {
        switch(fieldId) {
            // Field id 0 from the included binding sets bit 1. Returning true lets the base class
            // schedule a rebind, while other field ids are ignored.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so after clearing the flags the pass only
        // runs baseTitle's pending bindings.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2 and drops any pending bit 1, since a full invalidation covers it.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child too, so both bindings rebind on the next pass.
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's flags are 0, so a pending change inside the included
        // layout still reports true.
        return this.baseTitle.hasPendingBindings();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside slot 0 (the root), and its binding goes to slot 1 using the
        // base_title layout.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_make_plan_weight, 2);
        sViewsWithIds.put(R.id.rlt_make_plan_weigh, 3);
        sViewsWithIds.put(R.id.tv_make_plan_weight, 4);
        sViewsWithIds.put(R.id.tv_make_plan_scope_weight, 5);
        sViewsWithIds.put(R.id.circleseekbar, 6);
        sViewsWithIds.put(R.id.tv_weight_show, 7);
        sViewsWithIds.put(R.id.rv_make_plan, 8);
        sViewsWithIds.put(R.id.layout_make_plan_time, 9);
        sViewsWithIds.put(R.id.rlt_make_plan_time, 10);
        sViewsWithIds.put(R.id.tv_make_plan_time, 11);
        sViewsWithIds.put(R.id.llt_make_plan_tim, 12);
        sViewsWithIds.put(R.id.tv_plan_complete_time, 13);
        sViewsWithIds.put(R.id.seekbar, 14);
        sViewsWithIds.put(R.id.update_plan_tv, 15);
        sViewsWithIds.put(R.id.tv_make_plan_statement, 16);
    }

}
