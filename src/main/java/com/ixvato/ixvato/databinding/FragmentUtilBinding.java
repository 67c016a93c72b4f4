/*
 * Gives typed access to the 68 id-tagged views of the fragment_util layout plus its RelativeLayout
 * root, including the app's HeadZoomScrollView and ShadowLayout widgets. The static table assigns
 * each view id a slot from 1 to 68. The constructor asks mapBindings for a 69-entry array built
 * from that table and casts each slot into a public field, so the table and the constructor's
 * indices must agree. The layout declares no variables, so the rebind cycle only moves one dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it. Views come from inflating the layout or from bind(), which requires
 * the layout's root tag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.HeadZoomScrollView;
import com.ixvato.ixvato.widget.custom.ShadowLayout;

public class FragmentUtilBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ImageView ivCoachHeadurl;
    @android.support.annotation.NonNull
    public final ImageView ivHeadUrlOne;
    @android.support.annotation.NonNull
    public final ImageView ivHeadUrlThree;
    @android.support.annotation.NonNull
    public final ImageView ivHeadUrlTwo;
    @android.support.annotation.NonNull
    public final ImageView ivReduceFatContest;
    @android.support.annotation.NonNull
    public final ImageView ivUtilShare;
    @android.support.annotation.NonNull
    public final ImageView ivUtilShares;
    @android.support.annotation.NonNull
    public final ImageView ivUtilVisitors;
    @android.support.annotation.NonNull
    public final ImageView ivUtilVisitorss;
    @android.support.annotation.NonNull
    public final ImageView ivWeightNow;
    @android.support.annotation.NonNull
    public final LinearLayout lltCoachOne;
    @android.support.annotation.NonNull
    public final LinearLayout lltCoachThree;
    @android.support.annotation.NonNull
    public final LinearLayout lltCoachTwo;
    @android.support.annotation.NonNull
    public final LinearLayout lltRecommendCoach;
    @android.support.annotation.NonNull
    public final RelativeLayout rlTitle;
    @android.support.annotation.NonNull
    public final RelativeLayout rlTitles;
    @android.support.annotation.NonNull
    public final RelativeLayout rltBuyScales;
    @android.support.annotation.NonNull
    public final RelativeLayout rltCoachInfo;
    @android.support.annotation.NonNull
    public final RelativeLayout rltLookDetail;
    @android.support.annotation.NonNull
    public final RelativeLayout rltOnlineCourse;
    @android.support.annotation.NonNull
    public final RelativeLayout rltRecommendCoach;
    @android.support.annotation.NonNull
    public final RelativeLayout rltReduceFatContest;
    @android.support.annotation.NonNull
    public final RelativeLayout rltReducedFatRecord;
    @android.support.annotation.NonNull
    public final RecyclerView rlvExcellentCourseList;
    @android.support.annotation.NonNull
    public final RecyclerView rlvUtilList;
    @android.support.annotation.NonNull
    public final HeadZoomScrollView scrollView;
    @android.support.annotation.NonNull
    public final ShadowLayout shadowlayoutOne;
    @android.support.annotation.NonNull
    public final ShadowLayout shadowlayoutThree;
    @android.support.annotation.NonNull
    public final ShadowLayout shadowlayoutTip;
    @android.support.annotation.NonNull
    public final ShadowLayout shadowlayoutTwo;
    @android.support.annotation.NonNull
    public final TextView tvActivityTip;
    @android.support.annotation.NonNull
    public final TextView tvActivityTip2;
    @android.support.annotation.NonNull
    public final TextView tvActivityTip3;
    @android.support.annotation.NonNull
    public final TextView tvBfr;
    @android.support.annotation.NonNull
    public final TextView tvBmi;
    @android.support.annotation.NonNull
    public final TextView tvChangeExcellentCourse;
    @android.support.annotation.NonNull
    public final TextView tvCoachName;
    @android.support.annotation.NonNull
    public final TextView tvExcellent;
    @android.support.annotation.NonNull
    public final TextView tvInitial;
    @android.support.annotation.NonNull
    public final TextView tvInitialDetail;
    @android.support.annotation.NonNull
    public final TextView tvLookDetail;
    @android.support.annotation.NonNull
    public final TextView tvNicknameOne;
    @android.support.annotation.NonNull
    public final TextView tvNicknameThree;
    @android.support.annotation.NonNull
    public final TextView tvNicknameTwo;
    @android.support.annotation.NonNull
    public final TextView tvNow;
    @android.support.annotation.NonNull
    public final TextView tvNowDetail;
    @android.support.annotation.NonNull
    public final TextView tvOnlineCourse;
    @android.support.annotation.NonNull
    public final TextView tvRecommendCoach;
    @android.support.annotation.NonNull
    public final TextView tvReduceFatContest;
    @android.support.annotation.NonNull
    public final TextView tvReduceFatInfoOne;
    @android.support.annotation.NonNull
    public final TextView tvReduceFatInfoThree;
    @android.support.annotation.NonNull
    public final TextView tvReduceFatInfoTwo;
    @android.support.annotation.NonNull
    public final TextView tvReduceFatRecord;
    @android.support.annotation.NonNull
    public final TextView tvReduceFatTip;
    @android.support.annotation.NonNull
    public final TextView tvTip;
    @android.support.annotation.NonNull
    public final TextView tvTipDesc;
    @android.support.annotation.NonNull
    public final TextView tvUserId;
    @android.support.annotation.NonNull
    public final TextView tvUserIds;
    @android.support.annotation.NonNull
    public final TextView tvUserName;
    @android.support.annotation.NonNull
    public final TextView tvUserNames;
    @android.support.annotation.NonNull
    public final TextView tvWeight;
    @android.support.annotation.NonNull
    public final TextView tvWeightCompany;
    @android.support.annotation.NonNull
    public final View view1;
    @android.support.annotation.NonNull
    public final View view2;
    @android.support.annotation.NonNull
    public final View view3;
    @android.support.annotation.NonNull
    public final View view4;
    @android.support.annotation.NonNull
    public final View view5;
    @android.support.annotation.NonNull
    public final ImageView viewUtilTopBg;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Ids are numbered 1 to 68 with no gaps, so 69 slots are needed; slot 0 stays free for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.view_util_top_bg, 2);
        // Slots 3 to 7 cover tv_weight, tv_weight_company, iv_weight_now, tv_bfr and tv_bmi.
        sViewsWithIds.put(R.id.tv_weight, 3);
        sViewsWithIds.put(R.id.tv_weight_company, 4);
        sViewsWithIds.put(R.id.iv_weight_now, 5);
        sViewsWithIds.put(R.id.tv_bfr, 6);
        sViewsWithIds.put(R.id.tv_bmi, 7);
        sViewsWithIds.put(R.id.rlt_look_detail, 8);
        sViewsWithIds.put(R.id.tv_look_detail, 9);
        sViewsWithIds.put(R.id.rlt_buy_scales, 10);
        sViewsWithIds.put(R.id.rlv_util_list, 11);
        sViewsWithIds.put(R.id.view1, 12);
        // Slots 13 to 20 form the reduced-fat record group: container, title, initial and now
        // texts with their detail texts, and a tip.
        sViewsWithIds.put(R.id.rlt_reduced_fat_record, 13);
        sViewsWithIds.put(R.id.tv_reduce_fat_record, 14);
        sViewsWithIds.put(R.id.tv_initial, 15);
        sViewsWithIds.put(R.id.tv_initial_detail, 16);
        sViewsWithIds.put(R.id.tv_now, 17);
        sViewsWithIds.put(R.id.tv_now_detail, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.tv_reduce_fat_tip, 20);
        sViewsWithIds.put(R.id.view3, 21);
        // Slots 22 to 27 form the online-course group, including the excellent-course list at 26.
        sViewsWithIds.put(R.id.rlt_online_course, 22);
        sViewsWithIds.put(R.id.tv_online_course, 23);
        sViewsWithIds.put(R.id.tv_excellent, 24);
        sViewsWithIds.put(R.id.tv_change_excellent_course, 25);
        sViewsWithIds.put(R.id.rlv_excellent_course_list, 26);
        sViewsWithIds.put(R.id.tv_tip, 27);
        sViewsWithIds.put(R.id.view4, 28);
        // Slots 29 to 34 form the reduce-fat contest group with its image and three activity tips.
        sViewsWithIds.put(R.id.rlt_reduce_fat_contest, 29);
        sViewsWithIds.put(R.id.tv_reduce_fat_contest, 30);
        sViewsWithIds.put(R.id.iv_reduce_fat_contest, 31);
        sViewsWithIds.put(R.id.tv_activity_tip, 32);
        sViewsWithIds.put(R.id.tv_activity_tip2, 33);
        sViewsWithIds.put(R.id.tv_activity_tip3, 34);
        sViewsWithIds.put(R.id.view5, 35);
        sViewsWithIds.put(R.id.shadowlayout_tip, 36);
        sViewsWithIds.put(R.id.rlt_coach_info, 37);
        sViewsWithIds.put(R.id.iv_coach_headurl, 38);
        sViewsWithIds.put(R.id.tv_coach_name, 39);
        sViewsWithIds.put(R.id.tv_tip_desc, 40);
        sViewsWithIds.put(R.id.rlt_recommend_coach, 41);
        sViewsWithIds.put(R.id.tv_recommend_coach, 42);
        sViewsWithIds.put(R.id.llt_recommend_coach, 43);
        // Three coach cards use five slots each in the same order (shadow layout, linear layout,
        // head image, nickname, info text), so card n starts at 44 + 5(n-1), e.g. card two at 49
        // and card three at 54.
        sViewsWithIds.put(R.id.shadowlayout_one, 44);
        sViewsWithIds.put(R.id.llt_coach_one, 45);
        sViewsWithIds.put(R.id.iv_head_url_one, 46);
        sViewsWithIds.put(R.id.tv_nickname_one, 47);
        sViewsWithIds.put(R.id.tv_reduce_fat_info_one, 48);
        sViewsWithIds.put(R.id.shadowlayout_two, 49);
        sViewsWithIds.put(R.id.llt_coach_two, 50);
        sViewsWithIds.put(R.id.iv_head_url_two, 51);
        sViewsWithIds.put(R.id.tv_nickname_two, 52);
        sViewsWithIds.put(R.id.tv_reduce_fat_info_two, 53);
        sViewsWithIds.put(R.id.shadowlayout_three, 54);
        sViewsWithIds.put(R.id.llt_coach_three, 55);
        sViewsWithIds.put(R.id.iv_head_url_three, 56);
        sViewsWithIds.put(R.id.tv_nickname_three, 57);
        sViewsWithIds.put(R.id.tv_reduce_fat_info_three, 58);
        // Two title bars follow with five slots each, 59-63 and 64-68; the second uses the same
        // ids with an s suffix.
        sViewsWithIds.put(R.id.rl_title, 59);
        sViewsWithIds.put(R.id.iv_util_visitors, 60);
        sViewsWithIds.put(R.id.iv_util_share, 61);
        sViewsWithIds.put(R.id.tv_user_name, 62);
        sViewsWithIds.put(R.id.tv_user_id, 63);
        sViewsWithIds.put(R.id.rl_titles, 64);
        sViewsWithIds.put(R.id.iv_util_visitorss, 65);
        sViewsWithIds.put(R.id.iv_util_shares, 66);
        sViewsWithIds.put(R.id.tv_user_names, 67);
        sViewsWithIds.put(R.id.tv_user_ids, 68);
    }

    public FragmentUtilBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 69 is the highest slot (68) plus one; e.g. R.id.tv_bmi is registered as 7, so
        // bindings[7] is cast to TextView and stored in tvBmi, and a slot of 69 or more in the
        // table would fall outside this array.
        Object[] bindings = mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds);
        this.ivCoachHeadurl = (ImageView) bindings[38];
        this.ivHeadUrlOne = (ImageView) bindings[46];
        this.ivHeadUrlThree = (ImageView) bindings[56];
        this.ivHeadUrlTwo = (ImageView) bindings[51];
        this.ivReduceFatContest = (ImageView) bindings[31];
        this.ivUtilShare = (ImageView) bindings[61];
        this.ivUtilShares = (ImageView) bindings[66];
        this.ivUtilVisitors = (ImageView) bindings[60];
        this.ivUtilVisitorss = (ImageView) bindings[65];
        this.ivWeightNow = (ImageView) bindings[5];
        this.lltCoachOne = (LinearLayout) bindings[45];
        this.lltCoachThree = (LinearLayout) bindings[55];
        this.lltCoachTwo = (LinearLayout) bindings[50];
        this.lltRecommendCoach = (LinearLayout) bindings[43];
        // Slot 0 holds the root passed in; it is cast to RelativeLayout, so the layout's root
        // element must be one.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind() matched, so a later call to this class's bind() on the
        // same root throws.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[59];
        this.rlTitles = (RelativeLayout) bindings[64];
        this.rltBuyScales = (RelativeLayout) bindings[10];
        this.rltCoachInfo = (RelativeLayout) bindings[37];
        this.rltLookDetail = (RelativeLayout) bindings[8];
        this.rltOnlineCourse = (RelativeLayout) bindings[22];
        this.rltRecommendCoach = (RelativeLayout) bindings[41];
        this.rltReduceFatContest = (RelativeLayout) bindings[29];
        this.rltReducedFatRecord = (RelativeLayout) bindings[13];
        this.rlvExcellentCourseList = (RecyclerView) bindings[26];
        this.rlvUtilList = (RecyclerView) bindings[11];
        this.scrollView = (HeadZoomScrollView) bindings[1];
        this.shadowlayoutOne = (ShadowLayout) bindings[44];
        this.shadowlayoutThree = (ShadowLayout) bindings[54];
        this.shadowlayoutTip = (ShadowLayout) bindings[36];
        this.shadowlayoutTwo = (ShadowLayout) bindings[49];
        this.tvActivityTip = (TextView) bindings[32];
        this.tvActivityTip2 = (TextView) bindings[33];
        this.tvActivityTip3 = (TextView) bindings[34];
        this.tvBfr = (TextView) bindings[6];
        this.tvBmi = (TextView) bindings[7];
        this.tvChangeExcellentCourse = (TextView) bindings[25];
        this.tvCoachName = (TextView) bindings[39];
        this.tvExcellent = (TextView) bindings[24];
        this.tvInitial = (TextView) bindings[15];
        this.tvInitialDetail = (TextView) bindings[16];
        this.tvLookDetail = (TextView) bindings[9];
        this.tvNicknameOne = (TextView) bindings[47];
        this.tvNicknameThree = (TextView) bindings[57];
        this.tvNicknameTwo = (TextView) bindings[52];
        this.tvNow = (TextView) bindings[17];
        this.tvNowDetail = (TextView) bindings[18];
        this.tvOnlineCourse = (TextView) bindings[23];
        this.tvRecommendCoach = (TextView) bindings[42];
        this.tvReduceFatContest = (TextView) bindings[30];
        this.tvReduceFatInfoOne = (TextView) bindings[48];
        this.tvReduceFatInfoThree = (TextView) bindings[58];
        this.tvReduceFatInfoTwo = (TextView) bindings[53];
        this.tvReduceFatRecord = (TextView) bindings[14];
        this.tvReduceFatTip = (TextView) bindings[20];
        this.tvTip = (TextView) bindings[27];
        this.tvTipDesc = (TextView) bindings[40];
        this.tvUserId = (TextView) bindings[63];
        this.tvUserIds = (TextView) bindings[68];
        this.tvUserName = (TextView) bindings[62];
        this.tvUserNames = (TextView) bindings[67];
        this.tvWeight = (TextView) bindings[3];
        this.tvWeightCompany = (TextView) bindings[4];
        this.view1 = (View) bindings[12];
        this.view2 = (View) bindings[19];
        this.view3 = (View) bindings[21];
        this.view4 = (View) bindings[28];
        this.view5 = (View) bindings[35];
        this.viewUtilTopBg = (ImageView) bindings[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers in invalidateAll and executeBindings, so the read sees
        // a consistent value.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 outright; no binding depends on individual bits, so any set bit means a
            // full pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this reports no change for every id.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked block means an invalidateAll arriving after it
            // schedules another pass instead of being lost; there are no expressions to apply
            // after that.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @android.support.annotation.NonNull
    public static FragmentUtilBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUtilBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind() validates the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.fragment_util, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUtilBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUtilBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent, so its layout params apply and
        // attachToRoot decides whether the view is added to root.
        return (FragmentUtilBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_util, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUtilBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUtilBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; a view from another layout, or a
        // root already bound with its tag cleared to null, throws RuntimeException naming the tag
        // found.
        if ("layout/fragment_util_0".equals(view.getTag())) {
            return new FragmentUtilBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // No variables exist, yet every id and value are reported as accepted; nothing is stored.
        return true;
    }
}
