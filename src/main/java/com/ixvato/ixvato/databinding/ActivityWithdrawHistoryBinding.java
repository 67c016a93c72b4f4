/*
 * Gives typed access to the views of the withdraw history layout, which combines a title bar, a
 * refreshable list and an empty-state view. The constructor maps the root into 14 slots and casts
 * each one into a field. The base_title include sits directly under the root, and its binding is
 * kept as a child. A synchronized dirty mask works as it does for the other screens: bit 0 records
 * a reported change from the title binding, and bit 1 records a full invalidation. Every rebind
 * and pending check reaches the child as well. The static inflate and bind methods build instances
 * only for a root tagged as this layout.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityWithdrawHistoryBinding extends ViewDataBinding {
    /**
     * Puts the title include at index 0, the root itself, so the title binding takes slot 1 and id
     * slots start at 2.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 2 through 13. mapBindings places each matching view there.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final View divider;
    /**
     * The included title binding. The lifecycle, invalidation and pending-binding overrides all
     * call into it.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding titleBar;
    /**
     * Filled from id rlv_withdraw_history, slot 7.
     */
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final Space space;
    /**
     * Filled from id srl_refresh, slot 6. The cast needs that view to be a SmartRefreshLayout.
     */
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final TextView tvApplyWithdraw;
    /**
     * Filled from id tv_can_withdraw, slot 11.
     */
    @android.support.annotation.NonNull
    public final TextView tvMyMoney;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutEmpty;
    @android.support.annotation.NonNull
    public final TextView tvSnap;
    @android.support.annotation.NonNull
    public final TextView tvUnit;
    /**
     * Filled from id tv_withdraw_money, slot 2.
     */
    @android.support.annotation.NonNull
    public final TextView tvIncome;
    @android.support.annotation.NonNull
    public final TextView tvWithdrawSnap;
    @android.support.annotation.NonNull
    public final View viewLine;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 slots: the root, the title binding and 12 id-bearing views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_withdraw_money, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tv_snap, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.srl_refresh, 6);
        sViewsWithIds.put(R.id.rlv_withdraw_history, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
        sViewsWithIds.put(R.id.tv_withdraw_snap, 9);
        sViewsWithIds.put(R.id.tv_unit, 10);
        sViewsWithIds.put(R.id.tv_can_withdraw, 11);
        sViewsWithIds.put(R.id.tv_apply_withdraw, 12);
        sViewsWithIds.put(R.id.space, 13);
    }

    public ActivityWithdrawHistoryBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observable local field. onFieldChange treats it as the title binding.
        super(bindingComponent, root, 1);
        // One pass fills the array. If the layout drops a listed id, its slot is null and the
        // matching field is null despite its annotation.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[3];
        this.titleBar = (BaseTitleBinding) bindings[1];
        // Makes this binding the title binding's container, so rebind requests from the title are
        // handled through this one.
        setContainedBinding(this.titleBar);
        // layoutEmpty holds the view with id tv_no_data, cast to RelativeLayout. The layout must
        // keep that view a RelativeLayout or this cast fails.
        this.layoutEmpty = (RelativeLayout) bindings[8];
        this.recyclerView = (RecyclerView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, because no other view in this layout is reached by
        // tag. setRootTag below then stores this binding on it.
        this.rootLayout.setTag(null);
        this.space = (Space) bindings[13];
        this.refreshLayout = (SmartRefreshLayout) bindings[6];
        this.tvApplyWithdraw = (TextView) bindings[12];
        this.tvMyMoney = (TextView) bindings[11];
        this.tvSnap = (TextView) bindings[4];
        this.tvUnit = (TextView) bindings[10];
        this.tvIncome = (TextView) bindings[2];
        this.tvWithdrawSnap = (TextView) bindings[9];
        this.viewLine = (View) bindings[5];
        // Lets later lookups on the root view return this same instance.
        setRootTag(root);
        // Marks this binding and the title binding dirty and schedules the first pass.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawHistoryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawHistoryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands off to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_withdraw_history, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawHistoryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawHistoryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping activity_withdraw_history to this class.
        return (ActivityWithdrawHistoryBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_history, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawHistoryBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag for this layout passes. Any other value, or none, throws and shows
        // the tag it found.
        if ("layout/activity_withdraw_history_0".equals(view.getTag())) {
            return new ActivityWithdrawHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets bit 0 and returns true only when fieldId is 0, the whole-object change; other field ids
     * leave the mask as it was and return false.
     */
    private boolean onChangeLayoutBaseTitle(BaseTitleBinding LayoutBaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawHistoryBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Holds no variables: any id and value are accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the mask to 0 under the lock means a change flagged while this runs sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Lets the title binding run its own pending work now.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 2, so any earlier bit 0 is dropped but the binding still
            // reads as pending.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        // Queues a rebind instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this mask first, then asks the title binding, so either one being dirty makes
            // this true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
