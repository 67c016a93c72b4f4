/*
 * Binds the student weight records screen layout to typed view references and tracks whether a
 * rebind is pending. Every static inflate and bind method ends in the constructor. The constructor
 * asks mapBindings for a 28-slot array, with slot 0 the root and slots 1 to 27 taken from
 * sViewsWithIds, and casts each slot into a public final field. The dirty-flag field is shared by
 * hasPendingBindings, invalidateAll and executeBindings under a lock on this object. The layout
 * has no included bindings and no observed fields, so a rebind pass only clears the flag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentWeightRecordsBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings is given null for the include table.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot numbers must match the
     * indices the constructor reads: for example, R.id.cl is put at 1 and read back from
     * bindings[1] as constraintLayout.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_talk, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.img_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_sex, 8);
        sViewsWithIds.put(R.id.llt_remark, 9);
        sViewsWithIds.put(R.id.et_remark, 10);
        sViewsWithIds.put(R.id.v_text_bg, 11);
        sViewsWithIds.put(R.id.tv_age, 12);
        sViewsWithIds.put(R.id.current_age, 13);
        sViewsWithIds.put(R.id.tv_height, 14);
        sViewsWithIds.put(R.id.current_height, 15);
        sViewsWithIds.put(R.id.tv_weight, 16);
        sViewsWithIds.put(R.id.current_weight, 17);
        sViewsWithIds.put(R.id.tv_register_time, 18);
        sViewsWithIds.put(R.id.register_time, 19);
        sViewsWithIds.put(R.id.refreshLayout, 20);
        sViewsWithIds.put(R.id.rlv_individua_centre, 21);
        sViewsWithIds.put(R.id.tv_no_data, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.rlt_details, 25);
        sViewsWithIds.put(R.id.tv_days, 26);
        sViewsWithIds.put(R.id.tv_reduced_fat_detail, 27);
    }
    // views
    @android.support.annotation.NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * The "current" fields and the tv_ fields are separate views. currentAgeText is slot 13
     * (current_age) while ageText is slot 12 (tv_age); height uses slots 15 and 14 and weight uses
     * 17 and 16 in the same way.
     */
    @android.support.annotation.NonNull
    public final TextView currentAgeText;
    @android.support.annotation.NonNull
    public final TextView currentHeightText;
    @android.support.annotation.NonNull
    public final TextView currentWeightText;
    /**
     * divider is slot 23 (R.id.divider); viewLine further down is a different view, slot 24
     * (R.id.view).
     */
    @android.support.annotation.NonNull
    public final View divider;
    @android.support.annotation.NonNull
    public final EditText remarkEditText;
    @android.support.annotation.NonNull
    public final CircleImageView headImage;
    @android.support.annotation.NonNull
    public final ImageView backImage;
    @android.support.annotation.NonNull
    public final ImageView bgImage;
    @android.support.annotation.NonNull
    public final ImageView sexImage;
    @android.support.annotation.NonNull
    public final ImageView shareImage;
    @android.support.annotation.NonNull
    public final LinearLayout remarkLayout;
    /**
     * Private because callers reach the root through getRoot(); it is slot 0, which mapBindings
     * fills with the root view itself.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootRelativeLayout;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * registerTimeText is slot 19 (R.id.register_time); registerTimeLabelText is slot 18
     * (R.id.tv_register_time).
     */
    @android.support.annotation.NonNull
    public final TextView registerTimeText;
    @android.support.annotation.NonNull
    public final RelativeLayout detailsLayout;
    /**
     * recyclerView is the view with id rlv_individua_centre, slot 21.
     */
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final TextView ageText;
    @android.support.annotation.NonNull
    public final TextView daysText;
    @android.support.annotation.NonNull
    public final TextView heightText;
    @android.support.annotation.NonNull
    public final TextView nameText;
    @android.support.annotation.NonNull
    public final TextView noDataText;
    @android.support.annotation.NonNull
    public final TextView reducedFatText;
    @android.support.annotation.NonNull
    public final TextView registerTimeLabelText;
    @android.support.annotation.NonNull
    public final TextView talkText;
    @android.support.annotation.NonNull
    public final TextView weightText;
    @android.support.annotation.NonNull
    public final View textBgView;
    @android.support.annotation.NonNull
    public final View viewLine;

    // Bit 0: a full rebind is pending.
    private long dirtyFlags = -1;
    /**
     * The third argument, 0, is the local field count, so this binding observes nothing and
     * onFieldChange never receives a local id to handle.
     */
    public StudentWeightRecordsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 is the slot count: the root at 0 plus the 27 ids registered in sViewsWithIds. Each
        // cast below throws ClassCastException if the layout puts a different view type behind
        // that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.currentAgeText = (TextView) bindings[13];
        this.currentHeightText = (TextView) bindings[15];
        this.currentWeightText = (TextView) bindings[17];
        this.divider = (View) bindings[23];
        this.remarkEditText = (EditText) bindings[10];
        this.headImage = (CircleImageView) bindings[6];
        this.backImage = (ImageView) bindings[3];
        this.bgImage = (ImageView) bindings[2];
        this.sexImage = (ImageView) bindings[8];
        this.shareImage = (ImageView) bindings[5];
        this.remarkLayout = (LinearLayout) bindings[9];
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        // Once mapping has run, the root's layout tag string is no longer needed, so it is cleared
        // before setRootTag stores this binding on the root.
        this.rootRelativeLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[20];
        this.registerTimeText = (TextView) bindings[19];
        this.detailsLayout = (RelativeLayout) bindings[25];
        this.recyclerView = (RecyclerView) bindings[21];
        this.ageText = (TextView) bindings[12];
        this.daysText = (TextView) bindings[26];
        this.heightText = (TextView) bindings[14];
        this.nameText = (TextView) bindings[7];
        this.noDataText = (TextView) bindings[22];
        this.reducedFatText = (TextView) bindings[27];
        this.registerTimeLabelText = (TextView) bindings[18];
        this.talkText = (TextView) bindings[4];
        this.weightText = (TextView) bindings[16];
        this.textBgView = (View) bindings[11];
        this.viewLine = (View) bindings[24];
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks a full rebind and schedules one executeBindings pass right after construction.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use. Before
        // invalidateAll runs, the field starts at -1, which also counts as pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Stores nothing and returns true whatever variableId is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because bit 0 is the only flag this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to and no
        // rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock. An invalidateAll call that arrives during
        // this pass then sets a fresh bit, and hasPendingBindings reports it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static StudentWeightRecordsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses the app-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static StudentWeightRecordsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so attaching the view and any parent layout params are left to
        // the caller; bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_student_weight_records, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static StudentWeightRecordsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static StudentWeightRecordsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the root's layout params come from the given parent. The
        // cast holds only for views inflated from activity_student_weight_records.
        return (StudentWeightRecordsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_student_weight_records, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static StudentWeightRecordsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static StudentWeightRecordsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from any other layout, or one with no tag
        // (equals(null) is false), throws instead of being mapped with the wrong slot table.
        if (!"layout/activity_student_weight_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentWeightRecordsBinding(bindingComponent, view);
    }
}
