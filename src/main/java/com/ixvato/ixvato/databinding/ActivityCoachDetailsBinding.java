/*
 * Wraps the inflated activity_coach_details_layout in a binding object that exposes its views as
 * typed public fields. The static block gives each view id a slot number, and the constructor has
 * mapBindings walk the view tree into an array of that many slots, then casts each slot to its
 * field, so the numbers in both places must stay in step. Every inflate and bind factory ends in
 * the constructor, which attaches the binding to the root view and calls invalidateAll. No
 * variables or observed fields exist, so a rebind pass only clears the pending flag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCoachDetailsBinding extends ViewDataBinding {
    /**
     * No included layouts are declared, so mapBindings receives null here and collects only plain
     * views found by id.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and read only by mapBindings in the constructor.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists; the
     * constructor's invalidateAll then narrows it to the single bit 1 until executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final ImageView arrowBackImage;
    @android.support.annotation.NonNull
    public final RelativeLayout arrowBackLayout;
    @android.support.annotation.NonNull
    public final TextView applyGuideText;
    @android.support.annotation.NonNull
    public final ImageView coachHeadImage;
    @android.support.annotation.NonNull
    public final TextView coachIntroductionText;
    @android.support.annotation.NonNull
    public final TextView coachNameText;
    @android.support.annotation.NonNull
    public final View bgView;
    @android.support.annotation.NonNull
    public final RelativeLayout coachCenterBgLayout;
    @android.support.annotation.NonNull
    public final RecyclerView coachDetailList;
    @android.support.annotation.NonNull
    public final View divider;
    @android.support.annotation.NonNull
    public final TextView freeConsultationText;
    @android.support.annotation.NonNull
    public final RelativeLayout helpStuLayout;
    @android.support.annotation.NonNull
    public final TextView helpPeopleNumText;
    @android.support.annotation.NonNull
    public final TextView helpStuText;
    @android.support.annotation.NonNull
    public final TextView helpStuLineText;
    @android.support.annotation.NonNull
    public final LinearLayout rcRateLayout;
    /**
     * Holds slot 0 of the bindings array, the layout's outer view, which mapBindings places there
     * itself rather than through sViewsWithIds.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout root;
    @android.support.annotation.NonNull
    public final NestedScrollView scrollView;
    @android.support.annotation.NonNull
    public final TextView noDataText;
    @android.support.annotation.NonNull
    public final RatingBar rcRate;
    @android.support.annotation.NonNull
    public final TextView rcRateText;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout snapLayout;
    @android.support.annotation.NonNull
    public final TextView snapText;
    @android.support.annotation.NonNull
    public final TextView titleText;
    @android.support.annotation.NonNull
    public final RelativeLayout titleLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout titleArrowBackLayout;
    @android.support.annotation.NonNull
    public final LinearLayout userContentLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout userEvaluationLayout;
    @android.support.annotation.NonNull
    public final TextView userEvaluationText;
    @android.support.annotation.NonNull
    public final TextView userEvaluationLineText;
    @android.support.annotation.NonNull
    public final View lineView;

    static {
        // Each entry maps a view id to its slot in the bindings array; for example R.id.rc_rate
        // goes to 11, and the constructor reads bindings[11] as rcRate. Slots run from 1 to 31
        // with no gaps because slot 0 belongs to the root, which gives the array size of 32 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.layout_coach_center_bg, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.layout_snap, 4);
        sViewsWithIds.put(R.id.layout_arrow_back, 5);
        sViewsWithIds.put(R.id.iv_arrow_back, 6);
        sViewsWithIds.put(R.id.tv_snap, 7);
        sViewsWithIds.put(R.id.img_coach_head, 8);
        sViewsWithIds.put(R.id.tv_coach_name, 9);
        sViewsWithIds.put(R.id.layout_rc_rate, 10);
        sViewsWithIds.put(R.id.rc_rate, 11);
        sViewsWithIds.put(R.id.tv_rc_rate, 12);
        sViewsWithIds.put(R.id.tv_help_peo_num, 13);
        sViewsWithIds.put(R.id.tv_coach_introduction, 14);
        sViewsWithIds.put(R.id.tv_apply_guide_reduce_fat, 15);
        sViewsWithIds.put(R.id.tv_free_consultation, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.layout_user_content, 18);
        sViewsWithIds.put(R.id.layout_help_stu, 19);
        sViewsWithIds.put(R.id.tv_help_stu, 20);
        sViewsWithIds.put(R.id.tv_help_stu_line, 21);
        sViewsWithIds.put(R.id.layout_user_evaluation, 22);
        sViewsWithIds.put(R.id.tv_user_evaluation, 23);
        sViewsWithIds.put(R.id.tv_user_evaluation_line, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(R.id.srl, 26);
        sViewsWithIds.put(R.id.rv_coach_detail, 27);
        sViewsWithIds.put(R.id.tv_no_data, 28);
        sViewsWithIds.put(R.id.layout_title, 29);
        sViewsWithIds.put(R.id.layout_title_arrow_back, 30);
        sViewsWithIds.put(R.id.tv_title, 31);
    }

    public ActivityCoachDetailsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument is the number of observed local fields; it is zero here, which is why
        // onFieldChange never has a case to dispatch.
        super(bindingComponent, root, 0);
        // Returns one entry per slot: slot 0 is the root and slots 1 to 31 are the views found
        // under the ids in sViewsWithIds, so changing the layout means changing both the static
        // block and these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.arrowBackImage = (ImageView) bindings[6];
        this.arrowBackLayout = (RelativeLayout) bindings[5];
        this.applyGuideText = (TextView) bindings[15];
        this.coachHeadImage = (ImageView) bindings[8];
        this.coachIntroductionText = (TextView) bindings[14];
        this.coachNameText = (TextView) bindings[9];
        this.bgView = (View) bindings[3];
        this.coachCenterBgLayout = (RelativeLayout) bindings[2];
        this.coachDetailList = (RecyclerView) bindings[27];
        this.divider = (View) bindings[25];
        this.freeConsultationText = (TextView) bindings[16];
        this.helpStuLayout = (RelativeLayout) bindings[19];
        this.helpPeopleNumText = (TextView) bindings[13];
        this.helpStuText = (TextView) bindings[20];
        this.helpStuLineText = (TextView) bindings[21];
        this.rcRateLayout = (LinearLayout) bindings[10];
        // The field on the left is the view in slot 0; the root later passed to setRootTag is the
        // constructor parameter, which is that same view.
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind matched, since it only served that check;
        // setRootTag below then attaches this binding to the root.
        this.root.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.noDataText = (TextView) bindings[28];
        this.rcRate = (RatingBar) bindings[11];
        this.rcRateText = (TextView) bindings[12];
        this.refreshLayout = (SmartRefreshLayout) bindings[26];
        this.snapLayout = (RelativeLayout) bindings[4];
        this.snapText = (TextView) bindings[7];
        this.titleText = (TextView) bindings[31];
        this.titleLayout = (RelativeLayout) bindings[29];
        this.titleArrowBackLayout = (RelativeLayout) bindings[30];
        this.userContentLayout = (LinearLayout) bindings[18];
        this.userEvaluationLayout = (RelativeLayout) bindings[22];
        this.userEvaluationText = (TextView) bindings[23];
        this.userEvaluationLineText = (TextView) bindings[24];
        this.lineView = (View) bindings[17];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass happens
        // even though nothing is bound yet.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityCoachDetailsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCoachDetailsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and wraps the result through
        // bind; with no parent, the layout parameters of the XML root are not resolved.
        return bind(inflater.inflate(R.layout.activity_coach_details_layout, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCoachDetailsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCoachDetailsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and choose the binding class registered for it;
        // the cast expects that class to be this one.
        return (ActivityCoachDetailsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_coach_details_layout, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCoachDetailsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, including a view with no tag,
        // because equals on a null tag returns false. The trailing _0 matches slot 0, where
        // mapBindings places the root.
        if(!"layout/activity_coach_details_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        else {
            return new ActivityCoachDetailsBinding(bindingComponent, view);
        }
    }

    @android.support.annotation.NonNull
    public static ActivityCoachDetailsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Stores nothing and reports true for any variable id, so a caller setting a variable sees
        // success while no view changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported back as needing a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock, so an invalidateAll arriving from another
        // thread is either seen here or leaves its bit set for the next pass.
        long dataDirtyFlags;
        synchronized(this) {
            dataDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit; requestRebind then schedules executeBindings instead
            // of running it on this call.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }
}
