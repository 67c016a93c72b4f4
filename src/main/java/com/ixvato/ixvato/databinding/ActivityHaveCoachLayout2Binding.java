/*
 * Gives typed access to the twenty-seven id-bearing views of the have-coach layout2 screen, among
 * them an app bar with a collapsing toolbar, a toolbar, a custom rating bar and many text and
 * layout views. The static table assigns each view id a slot from 1 to 27, and the constructor has
 * the library fill a 28-slot array with the root in slot 0 and casts every slot into a final
 * field. All static inflate and bind methods lead to that constructor once the root's layout tag
 * is checked. No variables or observed fields exist, so the dirty flags only record whether a
 * scheduled rebind is still outstanding.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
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

public class ActivityHaveCoachLayout2Binding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final AppBarLayout appBarLayout;
    @android.support.annotation.NonNull
    public final ImageView imgCoachHead;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutArrowBack;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutCoachCenterBg;
    @android.support.annotation.NonNull
    public final FrameLayout layoutFrameBottom;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutHelpStu;
    @android.support.annotation.NonNull
    public final LinearLayout layoutRcRate;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutSnap;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutTitle;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutTitleArrowBack;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutUserContent;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutUserEvaluation;
    @android.support.annotation.NonNull
    public final CollapsingToolbarLayout mainCollapsing;
    @android.support.annotation.NonNull
    public final RatingBar rcRate;
    @android.support.annotation.NonNull
    public final Toolbar toolbar;
    @android.support.annotation.NonNull
    public final TextView tvCoachId;
    @android.support.annotation.NonNull
    public final TextView tvCoachIntroduction;
    @android.support.annotation.NonNull
    public final TextView tvCoachName;
    @android.support.annotation.NonNull
    public final TextView tvCommentNow;
    @android.support.annotation.NonNull
    public final TextView tvFreeConsultation;
    @android.support.annotation.NonNull
    public final TextView tvHelpPeoNum;
    @android.support.annotation.NonNull
    public final TextView tvHelpStu;
    @android.support.annotation.NonNull
    public final TextView tvHelpStuLine;
    @android.support.annotation.NonNull
    public final TextView tvRcRate;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    @android.support.annotation.NonNull
    public final TextView tvUserEvaluation;
    @android.support.annotation.NonNull
    public final TextView tvUserEvaluationLine;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so all 28 slots hold plain views and none holds a child binding.
        sIncludes = null;


        // Slots follow the order of the puts from 1 to 27; the constructor reads the same numbers,
        // so inserting an id in the middle would shift every later slot and require each later
        // cast to move with it.
        sViewsWithIds = new SparseIntArray();
        // For example the view with id appBarLayout lands in slot 1, which the constructor casts
        // to AppBarLayout.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.main_collapsing, 2);
        sViewsWithIds.put(R.id.layout_coach_center_bg, 3);
        sViewsWithIds.put(R.id.layout_snap, 4);
        sViewsWithIds.put(R.id.layout_arrow_back, 5);
        sViewsWithIds.put(R.id.img_coach_head, 6);
        sViewsWithIds.put(R.id.tv_coach_name, 7);
        sViewsWithIds.put(R.id.layout_rc_rate, 8);
        sViewsWithIds.put(R.id.rc_rate, 9);
        sViewsWithIds.put(R.id.tv_rc_rate, 10);
        sViewsWithIds.put(R.id.tv_help_peo_num, 11);
        sViewsWithIds.put(R.id.tv_coach_introduction, 12);
        sViewsWithIds.put(R.id.tv_free_consultation, 13);
        sViewsWithIds.put(R.id.tv_coach_id, 14);
        // Slot 15 is read as a support Toolbar, so the view at this id must be that class or the
        // cast fails.
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.layout_title, 16);
        sViewsWithIds.put(R.id.layout_title_arrow_back, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.layout_user_content, 19);
        sViewsWithIds.put(R.id.layout_help_stu, 20);
        sViewsWithIds.put(R.id.tv_help_stu, 21);
        sViewsWithIds.put(R.id.tv_help_stu_line, 22);
        sViewsWithIds.put(R.id.layout_user_evaluation, 23);
        sViewsWithIds.put(R.id.tv_user_evaluation, 24);
        sViewsWithIds.put(R.id.tv_user_evaluation_line, 25);
        sViewsWithIds.put(R.id.tv_comment_now, 26);
        // Slot 27 holds the view with id layout_frame_botto, which the constructor reads as the
        // FrameLayout layoutFrameBottom.
        sViewsWithIds.put(R.id.layout_frame_botto, 27);
    }

    public ActivityHaveCoachLayout2Binding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed local fields, consistent with onFieldChange returning false for
        // everything.
        super(bindingComponent, root, 0);
        // The 28 is the largest slot, 27, plus one for the root in slot 0; a new id taking slot 28
        // needs this raised to 29.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Each cast must match the class the view has in the layout, or construction stops with a
        // ClassCastException.
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.imgCoachHead = (ImageView) bindings[6];
        this.layoutArrowBack = (RelativeLayout) bindings[5];
        this.layoutCoachCenterBg = (RelativeLayout) bindings[3];
        // Slot 27 is the last entry of the table and is cast to FrameLayout.
        this.layoutFrameBottom = (FrameLayout) bindings[27];
        this.layoutHelpStu = (RelativeLayout) bindings[20];
        this.layoutRcRate = (LinearLayout) bindings[8];
        this.layoutSnap = (RelativeLayout) bindings[4];
        this.layoutTitle = (RelativeLayout) bindings[16];
        this.layoutTitleArrowBack = (RelativeLayout) bindings[17];
        this.layoutUserContent = (RelativeLayout) bindings[19];
        this.layoutUserEvaluation = (RelativeLayout) bindings[23];
        // Slot 2 is read as a design-library CollapsingToolbarLayout, nested under the app bar in
        // slot 1 by the table's order.
        this.mainCollapsing = (CollapsingToolbarLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag string checked by bind is cleared once the tree has been mapped.
        this.rootLayout.setTag(null);
        // RatingBar here is com.ixvato.ixvato.widget.custom.RatingBar, so the layout must use
        // that class at this id.
        this.rcRate = (RatingBar) bindings[9];
        // Slots 14, 12, 7 and the other TextView slots are cast in name order, not slot order;
        // only the slot number ties a field to its view.
        this.toolbar = (Toolbar) bindings[15];
        this.tvCoachId = (TextView) bindings[14];
        this.tvCoachIntroduction = (TextView) bindings[12];
        this.tvCoachName = (TextView) bindings[7];
        this.tvCommentNow = (TextView) bindings[26];
        this.tvFreeConsultation = (TextView) bindings[13];
        this.tvHelpPeoNum = (TextView) bindings[11];
        this.tvHelpStu = (TextView) bindings[21];
        this.tvHelpStuLine = (TextView) bindings[22];
        this.tvRcRate = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[18];
        this.tvUserEvaluation = (TextView) bindings[24];
        this.tvUserEvaluationLine = (TextView) bindings[25];
        // Records this binding on the root so the library can look it up from the view later.
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityHaveCoachLayout2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Falls back to the library's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityHaveCoachLayout2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so XML layout parameters on the root are not resolved against a
        // container, then runs bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_have_coach_layout2, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityHaveCoachLayout2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityHaveCoachLayout2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The library selects this binding class by layout id and adds the root to the parent only
        // if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_have_coach_layout2, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityHaveCoachLayout2Binding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws, because the 28 slot casts fit only this layout.
        if (!"layout/activity_have_coach_layout2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityHaveCoachLayout2Binding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public static ActivityHaveCoachLayout2Binding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts and ignores every variable id, reporting true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the starting -1L, or any earlier value, with the single bit 0x1 before
        // requesting a rebind.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero flags mean a pass is still due: true after construction and after
        // invalidateAll, false once executeBindings has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
