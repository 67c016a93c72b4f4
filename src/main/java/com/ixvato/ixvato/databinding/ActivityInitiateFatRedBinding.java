/*
 * Binds the activity_initiate_fat_red layout. Its views are mapped into typed fields, and it
 * contains one included base_title layout, held as a nested BaseTitleBinding. The constructor maps
 * the tree once and registers the nested binding with setContainedBinding. After that, this
 * binding passes the lifecycle owner, invalidation, pending checks and execution on to the nested
 * binding. The nested binding is the single observed local field, id 0. A change it reports with
 * field id 0 sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears the flags and
 * then runs the nested binding's pending work.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityInitiateFatRedBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final EditText etActName;
    @NonNull
    public final EditText etActPop;
    @NonNull
    public final EditText etActPrice;
    @NonNull
    public final EditText etActRule;
    @NonNull
    public final EditText etPrize;
    @NonNull
    public final ImageView ivActImg;
    @NonNull
    public final ImageView ivActImgArrow;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View snap;
    @NonNull
    public final TextView tvActImgSnap;
    @NonNull
    public final TextView tvActNameSnap;
    @NonNull
    public final TextView tvActPopSnap;
    @NonNull
    public final TextView tvActPriceSnap;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvEndTimeSnap;
    @NonNull
    public final TextView tvPrizeSnap;
    @NonNull
    public final TextView tvRuleSnap;
    @NonNull
    public final TextView tvSignTime;
    @NonNull
    public final TextView tvSignTimeSnap;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvStartTimeSnap;
    /**
     * Filled from the include registered at slot 1 in sIncludes rather than looked up by id.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;
    /**
     * Bit 0x1 tracks a change reported by baseTitle, and bit 0x2 tracks a full invalidation. The
     * value is -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * Sized to 27, the same as the array from mapBindings; only entry 0 has includes.
     */
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 0 holds one include tagged base_title, inflated from
        // R.layout.base_title and stored in slot 1. That is why the id table below starts at 2.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 2);
        sViewsWithIds.put(R.id.tv_act_name_snap, 3);
        sViewsWithIds.put(R.id.et_act_name, 4);
        sViewsWithIds.put(R.id.tv_act_pop_snap, 5);
        sViewsWithIds.put(R.id.et_act_pop, 6);
        sViewsWithIds.put(R.id.tv_act_price_snap, 7);
        sViewsWithIds.put(R.id.et_act_price, 8);
        sViewsWithIds.put(R.id.tv_act_img_snap, 9);
        sViewsWithIds.put(R.id.iv_act_img, 10);
        sViewsWithIds.put(R.id.iv_act_img_arrow, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.tv_sign_time_snap, 13);
        sViewsWithIds.put(R.id.tv_sign_time, 14);
        sViewsWithIds.put(R.id.tv_start_time_snap, 15);
        sViewsWithIds.put(R.id.tv_start_time, 16);
        sViewsWithIds.put(R.id.tv_end_time_snap, 17);
        sViewsWithIds.put(R.id.tv_end_time, 18);
        sViewsWithIds.put(R.id.divider1, 19);
        sViewsWithIds.put(R.id.tv_rule_snap, 20);
        sViewsWithIds.put(R.id.et_act_rule, 21);
        sViewsWithIds.put(R.id.divider2, 22);
        sViewsWithIds.put(R.id.tv_prize_snap, 23);
        sViewsWithIds.put(R.id.et_prize, 24);
        sViewsWithIds.put(R.id.btn_confirm, 25);
        sViewsWithIds.put(R.id.snap, 26);
    }

    public ActivityInitiateFatRedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 1 because one local field is observed: the nested binding. Its id 0 is the case
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Returns 27 slots: 0 for the root, 1 for the nested binding, and 2 to 26 for the ids
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers baseTitle as a contained binding so its rebind requests go through this
        // binding. baseTitle has to be assigned before the invalidateAll at the end, which calls
        // it.
        setContainedBinding(this.baseTitle);
        this.btnConfirm = (Button) bindings[25];
        this.divider = (View) bindings[12];
        this.divider1 = (View) bindings[19];
        this.divider2 = (View) bindings[22];
        this.dividerTop = (View) bindings[2];
        this.etActName = (EditText) bindings[4];
        this.etActPop = (EditText) bindings[6];
        this.etActPrice = (EditText) bindings[8];
        this.etActRule = (EditText) bindings[21];
        this.etPrize = (EditText) bindings[24];
        this.ivActImg = (ImageView) bindings[10];
        this.ivActImgArrow = (ImageView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.snap = (View) bindings[26];
        this.tvActImgSnap = (TextView) bindings[9];
        this.tvActNameSnap = (TextView) bindings[3];
        this.tvActPopSnap = (TextView) bindings[5];
        this.tvActPriceSnap = (TextView) bindings[7];
        this.tvEndTime = (TextView) bindings[18];
        this.tvEndTimeSnap = (TextView) bindings[17];
        this.tvPrizeSnap = (TextView) bindings[23];
        this.tvRuleSnap = (TextView) bindings[20];
        this.tvSignTime = (TextView) bindings[14];
        this.tvSignTimeSnap = (TextView) bindings[13];
        this.tvStartTime = (TextView) bindings[16];
        this.tvStartTimeSnap = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 only when fieldId is 0 and returns true to say the change was taken. Any other
     * field id leaves the flags as they are and returns false.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityInitiateFatRedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInitiateFatRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_initiate_fat_red, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInitiateFatRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInitiateFatRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns a ViewDataBinding, hence the cast to this class.
        return (ActivityInitiateFatRedBinding) DataBindingUtil.inflate(inflater, R.layout.activity_initiate_fat_red, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInitiateFatRedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInitiateFatRedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tag of this layout passes. A null or foreign tag throws, with the found
        // tag in the message.
        if (!"layout/activity_initiate_fat_red_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInitiateFatRedBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sets the owner on this binding and then on the nested one, so both use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is baseTitle, the only one registered, so any other id falls through to
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change reported during this call sets
        // bits again rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Lets baseTitle run its own pending bindings; this binding has no view updates of its
        // own.
        executeBindingsOn(this.baseTitle);
        // batch finished
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, then invalidates baseTitle, so both are marked before the rebind
            // request. A later change from baseTitle ORs in bit 0x1.
            mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the nested binding has work, even if this binding's own flags are 0.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
