/*
 * Holds typed references to the views of the fragment_coachs_new2 layout, which has no includes
 * and no bound expressions. The static block fills one table from resource id to slot, and the
 * constructor has mapBindings place 46 views (the root in slot 0, slots 1 to 45 from the table)
 * before casting each slot to its field. Every static inflate and bind path ends in the
 * constructor, which requires the root's tag to match this layout. A single dirty bit, guarded by
 * synchronizing on the instance, is set by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;
import com.ixvato.ixvato.widget.custom.ShadowLayout;

public class CoachsNew2FragmentBinding extends ViewDataBinding {
    /**
     * Set to null in the static block, because this layout declares no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to its slot in the array mapBindings returns. It covers slots 1 to 45,
     * and the root takes slot 0, which gives the 46 entries the constructor asks for.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final FrameLayout consultingFrame;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final RelativeLayout activitePeriodLayout;
    @NonNull
    public final RelativeLayout reducedFatPeriodLayout;
    @NonNull
    public final RelativeLayout shelfLifeLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final LinearLayout rateLayout;
    @NonNull
    public final LinearLayout snapLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    /**
     * Root RelativeLayout from slot 0; it is kept only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final RelativeLayout myCoachLayout;
    @NonNull
    public final RelativeLayout applyQualificationLayout;
    @NonNull
    public final RelativeLayout evaluateCoachLayout;
    @NonNull
    public final RelativeLayout newStudentLayout;
    @NonNull
    public final RecyclerView coachList;
    @NonNull
    public final NestedScrollView noDataScrollView;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView activitePeriodText;
    @NonNull
    public final TextView activitePeriodLine;
    @NonNull
    public final TextView applyQualificationText;
    @NonNull
    public final TextView cancelSearchText;
    @NonNull
    public final TextView coachAnimation1Text;
    @NonNull
    public final TextView coachAnimation2Text;
    @NonNull
    public final TextView consultingCoachText;
    @NonNull
    public final TextView evaluateCoachText;
    @NonNull
    public final TextView freeConsultationText;
    @NonNull
    public final TextView myCoachText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView newStudentText;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView numAndWeightText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView reducedFatPeriodText;
    @NonNull
    public final TextView reducedFatPeriodLine;
    @NonNull
    public final TextView shelfLifeText;
    @NonNull
    public final TextView shelfLifeLine;
    @NonNull
    public final TextView snapText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View newStudentCountView;
    /**
     * Only bit 0 (value 1) is used. invalidateAll sets it and executeBindings clears it, both
     * under synchronized(this).
     */
    private long mDirtyFlags;

    public CoachsNew2FragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 1.
        this.mDirtyFlags = -1L;
        // Walks the view tree under root once, placing each view into the slot from sViewsWithIds.
        // The casts below depend on those slot numbers, so moving an id to another slot in the
        // static block means changing the matching cast here.
        Object[] bindings = mapBindings(bindingComponent, root, 46, CoachsNew2FragmentBinding.sIncludes, CoachsNew2FragmentBinding.sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.divider = (View) bindings[23];
        this.searchEdit = (EditText) bindings[28];
        this.consultingFrame = (FrameLayout) bindings[42];
        this.picImage = (ImageView) bindings[5];
        this.activitePeriodLayout = (RelativeLayout) bindings[33];
        this.reducedFatPeriodLayout = (RelativeLayout) bindings[30];
        this.shelfLifeLayout = (RelativeLayout) bindings[36];
        this.titleLayout = (RelativeLayout) bindings[25];
        this.optionsLayout = (LinearLayout) bindings[29];
        this.rateLayout = (LinearLayout) bindings[7];
        this.snapLayout = (LinearLayout) bindings[13];
        // Slot 2 holds the view whose id is main_collapsing.
        this.collapsingLayout = (CollapsingToolbarLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked on the root.
        this.mboundView0.setTag(null);
        this.ratingBar = (RatingBar) bindings[8];
        // Slot 3 holds the view whose id is rl.
        this.mainLayout = (RelativeLayout) bindings[3];
        this.myCoachLayout = (RelativeLayout) bindings[21];
        this.applyQualificationLayout = (RelativeLayout) bindings[17];
        this.evaluateCoachLayout = (RelativeLayout) bindings[19];
        this.newStudentLayout = (RelativeLayout) bindings[14];
        this.coachList = (RecyclerView) bindings[39];
        // Slot 40 holds the view whose id is scrollview_no_data.
        this.noDataScrollView = (NestedScrollView) bindings[40];
        // Slot 12 holds the project's own ShadowLayout widget, with id shadowlayout.
        this.shadowLayout = (ShadowLayout) bindings[12];
        this.toolbar = (Toolbar) bindings[24];
        this.activitePeriodText = (TextView) bindings[34];
        this.activitePeriodLine = (TextView) bindings[35];
        this.applyQualificationText = (TextView) bindings[18];
        this.cancelSearchText = (TextView) bindings[27];
        this.coachAnimation1Text = (TextView) bindings[43];
        this.coachAnimation2Text = (TextView) bindings[44];
        this.consultingCoachText = (TextView) bindings[45];
        this.evaluateCoachText = (TextView) bindings[20];
        this.freeConsultationText = (TextView) bindings[11];
        this.myCoachText = (TextView) bindings[22];
        this.nameText = (TextView) bindings[6];
        this.newStudentText = (TextView) bindings[15];
        this.noDataText = (TextView) bindings[41];
        this.numAndWeightText = (TextView) bindings[10];
        this.rateText = (TextView) bindings[9];
        this.reducedFatPeriodText = (TextView) bindings[31];
        this.reducedFatPeriodLine = (TextView) bindings[32];
        this.shelfLifeText = (TextView) bindings[37];
        this.shelfLifeLine = (TextView) bindings[38];
        this.snapText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[26];
        this.newStudentCountView = (View) bindings[16];
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Marks the single bit dirty and requests a first rebind pass.
        this.invalidateAll();
    }

    @NonNull
    public static CoachsNew2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoachsNew2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_coachs_new2, null, false), bindingComponent);
    }

    @NonNull
    public static CoachsNew2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoachsNew2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding itself; the result type
        // follows from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_coachs_new2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoachsNew2FragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. For example, a view inflated from
        // fragment_coachs carries that layout's tag instead, so this throws with that tag in the
        // message.
        if ("layout/fragment_coachs_new2_0".equals(view.getTag())) return new CoachsNew2FragmentBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
    }

    @NonNull
    public static CoachsNew2FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask under the lock. With nothing bound, clearing the mask is
            // the only effect of a pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0 rather than oring it in; since it is the only bit, the result is the
            // same.
            this.mDirtyFlags = 1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        // No includes: every view is found either by id through the table below or as the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put assigns a resource id its slot; the constructor reads the same slot numbers
        // when it casts the array entries to fields.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.main_collapsing, 2);
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.tv_snap, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_rate, 7);
        sViewsWithIds.put(R.id.rc_rate, 8);
        sViewsWithIds.put(R.id.tv_rc_rate, 9);
        sViewsWithIds.put(R.id.tv_num_and_weight, 10);
        sViewsWithIds.put(R.id.tv_free_consultation, 11);
        sViewsWithIds.put(R.id.shadowlayout, 12);
        sViewsWithIds.put(R.id.ll_snap, 13);
        sViewsWithIds.put(R.id.rlt_new_student, 14);
        sViewsWithIds.put(R.id.tv_new_stu, 15);
        sViewsWithIds.put(R.id.v_new_stu_count, 16);
        sViewsWithIds.put(R.id.rlt_apply_coach_qualification, 17);
        sViewsWithIds.put(R.id.tv_apply_coach_qualification, 18);
        sViewsWithIds.put(R.id.rlt_evaluate_coach, 19);
        sViewsWithIds.put(R.id.tv_evaluate_coach, 20);
        sViewsWithIds.put(R.id.rl_my_coach, 21);
        sViewsWithIds.put(R.id.tv_my_coach, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.layout_title, 25);
        sViewsWithIds.put(R.id.tv_title, 26);
        sViewsWithIds.put(R.id.tv_cancel_search, 27);
        sViewsWithIds.put(R.id.et_search, 28);
        sViewsWithIds.put(R.id.ll_options, 29);
        sViewsWithIds.put(R.id.layout_reduced_fat_period, 30);
        sViewsWithIds.put(R.id.tv_reduced_fat_period, 31);
        sViewsWithIds.put(R.id.tv_reduced_fat_period_line, 32);
        sViewsWithIds.put(R.id.layout_activite_period, 33);
        sViewsWithIds.put(R.id.tv_activite_period, 34);
        sViewsWithIds.put(R.id.tv_activite_period_line, 35);
        sViewsWithIds.put(R.id.layout_shelf_life, 36);
        sViewsWithIds.put(R.id.tv_shelf_life, 37);
        sViewsWithIds.put(R.id.tv_shelf_life_line, 38);
        sViewsWithIds.put(R.id.rv_coach, 39);
        sViewsWithIds.put(R.id.scrollview_no_data, 40);
        sViewsWithIds.put(R.id.tv_no_data, 41);
        sViewsWithIds.put(R.id.fl_consulting, 42);
        sViewsWithIds.put(R.id.tv_coach_animation1, 43);
        sViewsWithIds.put(R.id.tv_coach_animation2, 44);
        sViewsWithIds.put(R.id.tv_consulting_coach, 45);
    }
}
