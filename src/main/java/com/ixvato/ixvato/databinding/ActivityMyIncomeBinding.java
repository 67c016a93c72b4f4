/*
 * Gives typed access to the thirteen slots of the activity_my_income layout: the RelativeLayout
 * root at slot 0 and twelve views found by id. There are no includes and no observed fields, so
 * the only state is one dirty bit that invalidateAll sets and executeBindings clears. No values
 * are pushed into the views.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityMyIncomeBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final View divider;
    @android.support.annotation.NonNull
    public final FrameLayout flBankCard;
    @android.support.annotation.NonNull
    public final FrameLayout flWithDraw;
    @android.support.annotation.NonNull
    public final ImageView ivArrowBack;
    @android.support.annotation.NonNull
    public final LinearLayout llBalance;
    @android.support.annotation.NonNull
    public final Space space;
    @android.support.annotation.NonNull
    public final TextView tvBalance;
    @android.support.annotation.NonNull
    public final TextView tvBalanceSnap;
    @android.support.annotation.NonNull
    public final TextView tvIncome;
    @android.support.annotation.NonNull
    public final TextView tvRecord;
    @android.support.annotation.NonNull
    public final TextView tvSnap;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Single bit 0x1, guarded by this; the constructor's invalidateAll replaces the -1 start value
     * with 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        // No includes are declared, so mapBindings fills slots from the root tag and the ids below
        // only.
        sIncludes = null;
        // Values are slots: tv_title is 1 and tv_snap is 12. The id divider_v maps to slot 8,
        // which is read as the field divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_arrow_back, 2);
        sViewsWithIds.put(R.id.tv_balance_snap, 3);
        sViewsWithIds.put(R.id.ll_balance, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.fl_bank_card, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.divider_v, 8);
        sViewsWithIds.put(R.id.fl_with_draw, 9);
        sViewsWithIds.put(R.id.tv_income, 10);
        sViewsWithIds.put(R.id.tv_record, 11);
        sViewsWithIds.put(R.id.tv_snap, 12);
    }

    public ActivityMyIncomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed local fields; onFieldChange here returns false for anything.
        super(bindingComponent, root, 0);
        // 13 slots: the root plus the twelve ids above; slot 12 is the highest read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[8];
        this.flBankCard = (FrameLayout) bindings[6];
        this.flWithDraw = (FrameLayout) bindings[9];
        this.ivArrowBack = (ImageView) bindings[2];
        this.llBalance = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag now that mapping is done.
        this.rootLayout.setTag(null);
        this.space = (Space) bindings[7];
        this.tvBalance = (TextView) bindings[5];
        this.tvBalanceSnap = (TextView) bindings[3];
        this.tvIncome = (TextView) bindings[10];
        this.tvRecord = (TextView) bindings[11];
        this.tvSnap = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[1];
        // Stores this binding as the root's tag, then the constructor invalidates so the first
        // pass is pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityMyIncomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyIncomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout_ attributes are not resolved; bind
        // performs the tag check.
        return bind(inflater.inflate(R.layout.activity_my_income, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyIncomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyIncomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and, when attachToRoot is true, adds the view to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_income, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyIncomeBinding bind(@android.support.annotation.NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyIncomeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the activity_my_income root marker; a different or missing tag throws
        // RuntimeException before any cast.
        if (!"layout/activity_my_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyIncomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
