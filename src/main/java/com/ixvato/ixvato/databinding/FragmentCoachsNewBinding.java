/*
 * Binds the views of the fragment_coachs_new layout. A static table gives 39 view ids the slots 1
 * to 39. The constructor has mapBindings walk the inflated tree into a 40-slot array and casts
 * each slot into a public final field. Callers get an instance from inflate, which inflates the
 * layout, or from bind, which wraps an already inflated view after checking its root tag. The
 * layout declares no variables or observed fields, so the dirty flags only record whether a rebind
 * is pending and executeBindings writes nothing to the views.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import com.ixvato.ixvato.widget.custom.RatingBar;
import com.ixvato.ixvato.widget.custom.TextEditTextView;

public class FragmentCoachsNewBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so slots run from 1 to 39 and the array needs 40 entries. Changing an id here means
     * changing the matching cast in the constructor too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The order of these puts only fixes the slot numbers. For example, nsv goes to slot 1 and
        // is read back as bindings[1] into the nsv field.
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.coach_bg, 3);
        sViewsWithIds.put(R.id.tv_snap, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
        sViewsWithIds.put(R.id.ll_rate, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.rc_rate, 8);
        sViewsWithIds.put(R.id.tv_rc_rate, 9);
        sViewsWithIds.put(R.id.tv_num_and_weight, 10);
        sViewsWithIds.put(R.id.tv_evaluate_coach, 11);
        sViewsWithIds.put(R.id.ll_snap, 12);
        sViewsWithIds.put(R.id.tv_new_stu, 13);
        sViewsWithIds.put(R.id.v_new_stu_count, 14);
        sViewsWithIds.put(R.id.tv_apply_coach_qualification, 15);
        sViewsWithIds.put(R.id.rl_my_coach, 16);
        sViewsWithIds.put(R.id.tv_my_coach, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.tv_cancel_search, 19);
        sViewsWithIds.put(R.id.tv_search_left, 20);
        sViewsWithIds.put(R.id.et_search, 21);
        sViewsWithIds.put(R.id.divider1, 22);
        sViewsWithIds.put(R.id.ll_options, 23);
        sViewsWithIds.put(R.id.layout_reduced_fat_period, 24);
        sViewsWithIds.put(R.id.tv_reduced_fat_period, 25);
        sViewsWithIds.put(R.id.tv_reduced_fat_period_line, 26);
        sViewsWithIds.put(R.id.layout_activite_period, 27);
        sViewsWithIds.put(R.id.tv_activite_period, 28);
        sViewsWithIds.put(R.id.tv_activite_period_line, 29);
        sViewsWithIds.put(R.id.layout_shelf_life, 30);
        sViewsWithIds.put(R.id.tv_shelf_life, 31);
        sViewsWithIds.put(R.id.tv_shelf_life_line, 32);
        sViewsWithIds.put(R.id.rv_coach, 33);
        sViewsWithIds.put(R.id.tv_no_data, 34);
        sViewsWithIds.put(R.id.tv_title, 35);
        sViewsWithIds.put(R.id.fl_consulting, 36);
        sViewsWithIds.put(R.id.tv_coach_animation1, 37);
        sViewsWithIds.put(R.id.tv_coach_animation2, 38);
        sViewsWithIds.put(R.id.tv_consulting_coach, 39);
    }

    /**
     * Starts with every bit set (-1), so a new binding reports pending work before invalidateAll
     * runs. Every read and write of it happens under this object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final View coachBg;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final TextEditTextView etSearch;
    @NonNull
    public final FrameLayout flConsulting;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final RelativeLayout layoutActivitePeriod;
    @NonNull
    public final RelativeLayout layoutReducedFatPeriod;
    @NonNull
    public final RelativeLayout layoutShelfLife;
    @NonNull
    public final LinearLayout llOptions;
    @NonNull
    public final LinearLayout llRate;
    @NonNull
    public final LinearLayout llSnap;
    /**
     * The layout root from slot 0, kept private; callers reach it through the base class's
     * getRoot().
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final RatingBar rcRate;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final RelativeLayout rlMyCoach;
    @NonNull
    public final RecyclerView rvCoach;
    @NonNull
    public final TextView tvActivitePeriod;
    @NonNull
    public final TextView tvActivitePeriodLine;
    @NonNull
    public final TextView tvApplyCoachQualification;
    @NonNull
    public final TextView tvCancelSearch;
    @NonNull
    public final TextView tvCoachAnimation1;
    @NonNull
    public final TextView tvCoachAnimation2;
    @NonNull
    public final TextView tvConsultingCoach;
    @NonNull
    public final TextView tvEvaluateCoach;
    @NonNull
    public final TextView tvMyCoach;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNewStu;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvNumAndWeight;
    @NonNull
    public final TextView tvRcRate;
    @NonNull
    public final TextView tvReducedFatPeriod;
    @NonNull
    public final TextView tvReducedFatPeriodLine;
    @NonNull
    public final TextView tvSearchLeft;
    @NonNull
    public final TextView tvShelfLife;
    @NonNull
    public final TextView tvShelfLifeLine;
    @NonNull
    public final TextView tvSnap;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vNewStuCount;

    /**
     * Precondition: root must come from this layout. Each slot is cast to a fixed widget type, and
     * a view of another type under a listed id throws ClassCastException.
     */
    public FragmentCoachsNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields to listen to, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Fills 40 slots from the id table: the 39 mapped ids plus the root view at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.coachBg = (View) bindings[3];
        this.divider = (View) bindings[18];
        this.divider1 = (View) bindings[22];
        this.etSearch = (TextEditTextView) bindings[21];
        this.flConsulting = (FrameLayout) bindings[36];
        this.ivPic = (ImageView) bindings[5];
        this.layoutActivitePeriod = (RelativeLayout) bindings[27];
        this.layoutReducedFatPeriod = (RelativeLayout) bindings[24];
        this.layoutShelfLife = (RelativeLayout) bindings[30];
        this.llOptions = (LinearLayout) bindings[23];
        this.llRate = (LinearLayout) bindings[6];
        this.llSnap = (LinearLayout) bindings[12];
        // Slot 0 holds the root view itself.
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() reads, so passing this same view to bind() again fails
        // the tag check and throws.
        this.root.setTag(null);
        this.nsv = (NestedScrollView) bindings[1];
        this.rcRate = (RatingBar) bindings[8];
        this.rl = (RelativeLayout) bindings[2];
        this.rlMyCoach = (RelativeLayout) bindings[16];
        this.rvCoach = (RecyclerView) bindings[33];
        this.tvActivitePeriod = (TextView) bindings[28];
        this.tvActivitePeriodLine = (TextView) bindings[29];
        this.tvApplyCoachQualification = (TextView) bindings[15];
        this.tvCancelSearch = (TextView) bindings[19];
        this.tvCoachAnimation1 = (TextView) bindings[37];
        this.tvCoachAnimation2 = (TextView) bindings[38];
        this.tvConsultingCoach = (TextView) bindings[39];
        this.tvEvaluateCoach = (TextView) bindings[11];
        this.tvMyCoach = (TextView) bindings[17];
        this.tvName = (TextView) bindings[7];
        this.tvNewStu = (TextView) bindings[13];
        this.tvNoData = (TextView) bindings[34];
        this.tvNumAndWeight = (TextView) bindings[10];
        this.tvRcRate = (TextView) bindings[9];
        this.tvReducedFatPeriod = (TextView) bindings[25];
        this.tvReducedFatPeriodLine = (TextView) bindings[26];
        this.tvSearchLeft = (TextView) bindings[20];
        this.tvShelfLife = (TextView) bindings[31];
        this.tvShelfLifeLine = (TextView) bindings[32];
        this.tvSnap = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[35];
        this.vNewStuCount = (View) bindings[14];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentCoachsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCoachsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCoachsNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coachs_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCoachsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCoachsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_coachs_new, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCoachsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCoachsNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_coachs_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCoachsNewBinding(bindingComponent, view);
    }
}
