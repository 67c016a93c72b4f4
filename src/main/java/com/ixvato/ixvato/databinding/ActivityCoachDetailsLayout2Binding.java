/*
 * Binds the coach details screen, a collapsing app bar header above a refreshable list with a
 * no-data view, into typed fields. A static table assigns each of 34 view ids a slot from 1 to 34,
 * slot 0 being the root. The constructor walks the view tree once to fill a 35-slot array and
 * casts each slot into its field. No includes, variables or observed fields exist, so rebinding
 * only sets and clears a one-bit dirty word and binds nothing. Instances come from bind or
 * inflate, which reject a root without this layout's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCoachDetailsLayout2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no include, unlike the screens that embed base_title.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 34 with no gaps; for example tv_no_data is slot 33, read back
        // as tvNoData. A new view needs the next slot, a cast in the constructor and a larger
        // array size.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.main_collapsing, 2);
        sViewsWithIds.put(R.id.layout_coach_center_bg, 3);
        sViewsWithIds.put(R.id.layout_snap, 4);
        sViewsWithIds.put(R.id.layout_arrow_back, 5);
        sViewsWithIds.put(R.id.iv_arrow_back, 6);
        sViewsWithIds.put(R.id.img_coach_head, 7);
        sViewsWithIds.put(R.id.tv_coach_name, 8);
        sViewsWithIds.put(R.id.layout_rc_rate, 9);
        sViewsWithIds.put(R.id.rc_rate, 10);
        sViewsWithIds.put(R.id.tv_rc_rate, 11);
        sViewsWithIds.put(R.id.tv_help_peo_num, 12);
        sViewsWithIds.put(R.id.tv_coach_id, 13);
        sViewsWithIds.put(R.id.tv_coach_introduction, 14);
        sViewsWithIds.put(R.id.tv_free_consultation, 15);
        sViewsWithIds.put(R.id.tv_coach_ids, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.layout_title, 18);
        sViewsWithIds.put(R.id.layout_title_arrow_back, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.layout_user_content, 21);
        sViewsWithIds.put(R.id.layout_help_stu, 22);
        sViewsWithIds.put(R.id.tv_help_stu, 23);
        sViewsWithIds.put(R.id.tv_help_stu_line, 24);
        sViewsWithIds.put(R.id.layout_user_evaluation, 25);
        sViewsWithIds.put(R.id.tv_user_evaluation, 26);
        sViewsWithIds.put(R.id.tv_user_evaluation_line, 27);
        sViewsWithIds.put(R.id.tv_comment_now, 28);
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.srl, 30);
        sViewsWithIds.put(R.id.rv_coach_detail, 31);
        sViewsWithIds.put(R.id.scroolview_no_data, 32);
        sViewsWithIds.put(R.id.tv_no_data, 33);
        sViewsWithIds.put(R.id.tv_apply_guide_reduce_fat, 34);
    }

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivArrowBack;
    /**
     * Filled from slot 7, the img_coach_head id, so the field name does not follow the id.
     */
    @NonNull
    public final ImageView ivCoachHead;
    /**
     * Root layout from slot 0; private, and used only to clear its tag.
     */
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    public final RelativeLayout layoutArrowBack;
    @NonNull
    public final RelativeLayout layoutCoachCenterBg;
    @NonNull
    public final RelativeLayout layoutHelpStu;
    @NonNull
    public final LinearLayout layoutRcRate;
    @NonNull
    public final RelativeLayout layoutSnap;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final RelativeLayout layoutTitleArrowBack;
    @NonNull
    public final RelativeLayout layoutUserContent;
    @NonNull
    public final RelativeLayout layoutUserEvaluation;
    @NonNull
    public final CollapsingToolbarLayout mainCollapsing;
    /**
     * Cast to the app's own RatingBar from slot 10, not the platform widget.
     */
    @NonNull
    public final RatingBar rcRate;
    @NonNull
    public final RecyclerView rvCoachDetail;
    @NonNull
    public final NestedScrollView scroolviewNoData;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvApplyGuideReduceFat;
    @NonNull
    public final TextView tvCoachId;
    @NonNull
    public final TextView tvCoachIds;
    @NonNull
    public final TextView tvCoachIntroduction;
    @NonNull
    public final TextView tvCoachName;
    @NonNull
    public final TextView tvCommentNow;
    @NonNull
    public final TextView tvFreeConsultation;
    @NonNull
    public final TextView tvHelpPeoNum;
    @NonNull
    public final TextView tvHelpStu;
    @NonNull
    public final TextView tvHelpStuLine;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvRcRate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserEvaluation;
    @NonNull
    public final TextView tvUserEvaluationLine;
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 1; all access
     * is under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityCoachDetailsLayout2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Array size 35 is one more than the highest slot, 34, in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.divider = (View) bindings[29];
        this.ivArrowBack = (ImageView) bindings[6];
        this.ivCoachHead = (ImageView) bindings[7];
        this.layoutArrowBack = (RelativeLayout) bindings[5];
        this.layoutCoachCenterBg = (RelativeLayout) bindings[3];
        this.layoutHelpStu = (RelativeLayout) bindings[22];
        this.layoutRcRate = (LinearLayout) bindings[9];
        this.layoutSnap = (RelativeLayout) bindings[4];
        this.layoutTitle = (RelativeLayout) bindings[18];
        this.layoutTitleArrowBack = (RelativeLayout) bindings[19];
        this.layoutUserContent = (RelativeLayout) bindings[21];
        this.layoutUserEvaluation = (RelativeLayout) bindings[25];
        this.mainCollapsing = (CollapsingToolbarLayout) bindings[2];
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag string after the tag check, so bind on this same root view a
        // second time throws.
        this.mRootLayout.setTag(null);
        this.rcRate = (RatingBar) bindings[10];
        this.rvCoachDetail = (RecyclerView) bindings[31];
        this.scroolviewNoData = (NestedScrollView) bindings[32];
        this.srl = (SmartRefreshLayout) bindings[30];
        this.toolbar = (Toolbar) bindings[17];
        this.tvApplyGuideReduceFat = (TextView) bindings[34];
        this.tvCoachId = (TextView) bindings[13];
        this.tvCoachIds = (TextView) bindings[16];
        this.tvCoachIntroduction = (TextView) bindings[14];
        this.tvCoachName = (TextView) bindings[8];
        this.tvCommentNow = (TextView) bindings[28];
        this.tvFreeConsultation = (TextView) bindings[15];
        this.tvHelpPeoNum = (TextView) bindings[12];
        this.tvHelpStu = (TextView) bindings[23];
        this.tvHelpStuLine = (TextView) bindings[24];
        this.tvNoData = (TextView) bindings[33];
        this.tvRcRate = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[20];
        this.tvUserEvaluation = (TextView) bindings[26];
        this.tvUserEvaluationLine = (TextView) bindings[27];
        setRootTag(root);
        // Starts with every binding marked dirty and a pass scheduled, though the pass binds
        // nothing.
        invalidateAll();
    }

    @NonNull
    public static ActivityCoachDetailsLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachDetailsLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCoachDetailsLayout2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_coach_details_layout2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCoachDetailsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachDetailsLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_coach_details_layout2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCoachDetailsLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachDetailsLayout2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a mismatch, including a null tag, throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_coach_details_layout2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachDetailsLayout2Binding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no value and returns true for any variable id.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, value 1, is the only dirty state this binding has.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while that bit is set, since there is no child binding to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and never requests a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; no view is updated in the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
