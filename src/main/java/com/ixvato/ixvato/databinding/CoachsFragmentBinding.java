/*
 * Holds typed references to the views of the fragment_coachs layout and runs the data binding
 * lifecycle for it, including an embedded base_title binding. A static block builds two tables
 * that tell mapBindings which slot of a 43-entry array each view goes into, and the constructor
 * then casts every slot to its field. All static inflate and bind methods end in the constructor,
 * which only accepts a root whose tag matches this layout. A dirty mask, guarded by synchronizing
 * on the instance, records pending work, and invalidateAll, hasPendingBindings and executeBindings
 * each forward to the included title binding as well.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class CoachsFragmentBinding extends ViewDataBinding {
    /**
     * Describes the single include in this layout: inside the root (slot 0), the view tagged
     * base_title becomes the BaseTitleBinding stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to its slot in the array mapBindings returns. Slots 2 to 42 come from
     * here, so with slot 0 for the root and slot 1 for the include, the array needs 43 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout consultingFrame;
    @NonNull
    public final ImageView coachHead;
    @NonNull
    public final ImageView background;
    @NonNull
    public final RelativeLayout activitePeriodLayout;
    @NonNull
    public final LinearLayout coachScoreButtonLayout;
    @NonNull
    public final LinearLayout coachTopLayout;
    @NonNull
    public final RelativeLayout reducedFatPeriodLayout;
    @NonNull
    public final RelativeLayout shelfLifeLayout;
    @NonNull
    public final View consultingCoachLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RelativeLayout haveCoachLayout;
    @NonNull
    public final RelativeLayout noCoachLayout;
    @NonNull
    public final RecyclerView studentsList;
    @NonNull
    public final TextView activitePeriodText;
    @NonNull
    public final TextView activitePeriodLine;
    @NonNull
    public final TextView allEvaluationText;
    @NonNull
    public final TextView applyCoachText;
    @NonNull
    public final TextView applyQualificationText;
    @NonNull
    public final TextView coachAnimation1Text;
    @NonNull
    public final TextView coachAnimation2Text;
    @NonNull
    public final TextView coachIntroductionText;
    @NonNull
    public final TextView coachNameText;
    @NonNull
    public final TextView evaluateCoachText;
    @NonNull
    public final TextView evaluationNumText;
    @NonNull
    public final TextView helpPeopleNumText;
    @NonNull
    public final TextView newStudentText;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView reducedFatNumText;
    @NonNull
    public final TextView reducedFatPeriodText;
    @NonNull
    public final TextView reducedFatPeriodLine;
    @NonNull
    public final TextView shelfLifeText;
    @NonNull
    public final TextView shelfLifeLine;
    @NonNull
    public final TextView startGameText;
    @NonNull
    public final TextView consultingCoachText;
    @NonNull
    public final View haveCoachLine;
    @NonNull
    public final View newStudentCountView;
    /**
     * Child binding for the included base_title layout. It is the only observed field (local field
     * 0) and is invalidated, rebound and queried together with this binding.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;
    /**
     * Root RelativeLayout from slot 0; it is kept only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Pending-work mask, read and written under synchronized(this). Bit 0 (value 1) is set when
     * the title binding reports a change; bit 1 (value 2) is set by invalidateAll.
     */
    private long mDirtyFlags;

    public CoachsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that this binding observes one local field: the title binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 2.
        this.mDirtyFlags = -1L;
        // Walks the view tree under root once and places each view into the slot given by the
        // tables from the static block. The casts below depend on those slot numbers, so moving an
        // id to another slot there means changing the matching cast here.
        Object[] bindings = mapBindings(bindingComponent, root, 43, CoachsFragmentBinding.sIncludes, CoachsFragmentBinding.sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the title binding as contained by this one, so the base class treats it as a
        // child.
        this.setContainedBinding(this.baseTitle);
        this.divider = (View) bindings[19];
        this.consultingFrame = (FrameLayout) bindings[40];
        this.coachHead = (ImageView) bindings[8];
        this.background = (ImageView) bindings[7];
        this.activitePeriodLayout = (RelativeLayout) bindings[30];
        this.coachScoreButtonLayout = (LinearLayout) bindings[13];
        this.coachTopLayout = (LinearLayout) bindings[3];
        this.reducedFatPeriodLayout = (RelativeLayout) bindings[27];
        this.shelfLifeLayout = (RelativeLayout) bindings[33];
        this.consultingCoachLayout = (View) bindings[38];
        // Slot 21 holds the view whose id is ll.
        this.contentLayout = (LinearLayout) bindings[21];
        this.optionsLayout = (LinearLayout) bindings[26];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked on the root.
        this.mboundView0.setTag(null);
        // Slot 2 holds the view whose id is nsv.
        this.scrollView = (NestedScrollView) bindings[2];
        // Slot 14 holds the view whose id is rc_rate.
        this.ratingBar = (RatingBar) bindings[14];
        this.haveCoachLayout = (RelativeLayout) bindings[6];
        this.noCoachLayout = (RelativeLayout) bindings[4];
        this.studentsList = (RecyclerView) bindings[36];
        this.activitePeriodText = (TextView) bindings[31];
        this.activitePeriodLine = (TextView) bindings[32];
        this.allEvaluationText = (TextView) bindings[18];
        this.applyCoachText = (TextView) bindings[24];
        this.applyQualificationText = (TextView) bindings[25];
        this.coachAnimation1Text = (TextView) bindings[41];
        this.coachAnimation2Text = (TextView) bindings[42];
        this.coachIntroductionText = (TextView) bindings[12];
        this.coachNameText = (TextView) bindings[9];
        this.evaluateCoachText = (TextView) bindings[17];
        this.evaluationNumText = (TextView) bindings[16];
        this.helpPeopleNumText = (TextView) bindings[10];
        this.newStudentText = (TextView) bindings[22];
        this.noDataText = (TextView) bindings[37];
        this.rateText = (TextView) bindings[15];
        this.reducedFatNumText = (TextView) bindings[11];
        this.reducedFatPeriodText = (TextView) bindings[28];
        this.reducedFatPeriodLine = (TextView) bindings[29];
        this.shelfLifeText = (TextView) bindings[34];
        this.shelfLifeLine = (TextView) bindings[35];
        this.startGameText = (TextView) bindings[5];
        this.consultingCoachText = (TextView) bindings[39];
        this.haveCoachLine = (View) bindings[20];
        this.newStudentCountView = (View) bindings[23];
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Marks the binding dirty and asks for a first rebind, which also reaches the title
        // binding.
        this.invalidateAll();
    }

    @NonNull
    public static CoachsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoachsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_coachs, null, false), bindingComponent);
    }

    @NonNull
    public static CoachsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoachsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding itself; the result type
        // follows from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_coachs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoachsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. For example, a view from another
        // layout, or one with a null tag, makes this throw with that tag (or "null") in the
        // message.
        if ("layout/fragment_coachs_0".equals(view.getTag())) return new CoachsFragmentBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
    }

    private boolean onBaseTitleChange(BaseTitleBinding Binding, int fieldId) {
        // Any field id other than 0 is ignored and reported as no change.
        if (fieldId != 0) return false;
        synchronized (this) {
            // Ors in bit 0, so an invalidate bit that is already pending is kept.
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    @NonNull
    public static CoachsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so both observe against one lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title binding, the one field counted in the super
                // constructor call.
                return this.onBaseTitleChange((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask in one locked step, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No view in this layout is bound to an expression, so the only work is to run the title
        // binding's pending bindings now.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ors, so bit 0 is dropped; bit 1 alone still makes
            // hasPendingBindings return true.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child before the rebind request, so the coming pass also rebinds the
        // title.
        this.baseTitle.invalidateAll();
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this object's own mask under the lock; the child is asked afterwards, outside
            // it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings also count as pending when only the title binding has work, for example after
        // its own invalidation.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The 0 is the slot of the parent that holds the include, and the 1 is the slot for the
        // child binding.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.layout_coach_top, 3);
        sViewsWithIds.put(R.id.rl_no_coach, 4);
        sViewsWithIds.put(R.id.tv_start_game, 5);
        sViewsWithIds.put(R.id.rl_have_coach, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.img_coach_head, 8);
        sViewsWithIds.put(R.id.tv_coach_name, 9);
        sViewsWithIds.put(R.id.tv_help_peo_num, 10);
        sViewsWithIds.put(R.id.tv_reduced_fat_num, 11);
        sViewsWithIds.put(R.id.tv_coach_introduction, 12);
        sViewsWithIds.put(R.id.layout_coach_score_btn, 13);
        sViewsWithIds.put(R.id.rc_rate, 14);
        sViewsWithIds.put(R.id.tv_rc_rate, 15);
        sViewsWithIds.put(R.id.tv_evaluation_num, 16);
        sViewsWithIds.put(R.id.tv_evaluate_coach, 17);
        sViewsWithIds.put(R.id.tv_all_evaluation, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.v_have_coach, 20);
        sViewsWithIds.put(R.id.ll, 21);
        sViewsWithIds.put(R.id.tv_new_stu, 22);
        sViewsWithIds.put(R.id.v_new_stu_count, 23);
        sViewsWithIds.put(R.id.tv_apply_coach, 24);
        sViewsWithIds.put(R.id.tv_apply_coach_qualification, 25);
        sViewsWithIds.put(R.id.ll_options, 26);
        sViewsWithIds.put(R.id.layout_reduced_fat_period, 27);
        sViewsWithIds.put(R.id.tv_reduced_fat_period, 28);
        sViewsWithIds.put(R.id.tv_reduced_fat_period_line, 29);
        sViewsWithIds.put(R.id.layout_activite_period, 30);
        sViewsWithIds.put(R.id.tv_activite_period, 31);
        sViewsWithIds.put(R.id.tv_activite_period_line, 32);
        sViewsWithIds.put(R.id.layout_shelf_life, 33);
        sViewsWithIds.put(R.id.tv_shelf_life, 34);
        sViewsWithIds.put(R.id.tv_shelf_life_line, 35);
        sViewsWithIds.put(R.id.rv_coach_students, 36);
        sViewsWithIds.put(R.id.tv_no_data, 37);
        sViewsWithIds.put(R.id.layput_consulting_coach, 38);
        sViewsWithIds.put(R.id.tv_zixun_coach, 39);
        sViewsWithIds.put(R.id.framelayout_consulting, 40);
        sViewsWithIds.put(R.id.tv_coach_animation1, 41);
        sViewsWithIds.put(R.id.tv_coach_animation2, 42);
    }
}
