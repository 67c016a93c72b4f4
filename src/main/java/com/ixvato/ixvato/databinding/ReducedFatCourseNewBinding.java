/*
 * Binds the activity_reduced_fat_course_new layout to 41 public typed view fields, with no data
 * variables and no included layouts. The static block gives every id'd view a slot from 1 to 41.
 * The library fills a 42-slot array from the inflated tree, with the root in slot 0, and the
 * constructor casts each slot into its field. Instances come from the inflate overloads or from
 * bind, which checks the root's layout tag first. Nothing is observed, so the dirty flag only
 * records that a rebind was requested, and each rebind pass simply clears it.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import de.hdodenhof.circleimageview.CircleImageView;

import lecho.lib.hellocharts.view.LineChartView;

public class ReducedFatCourseNewBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView baseShare;
    @NonNull
    public final ImageView imgTop;
    @NonNull
    public final ImageView imgTopTwo;
    @NonNull
    public final ImageView ivArrowBack;
    @NonNull
    public final RelativeLayout layoutArrowBack;
    @NonNull
    public final RelativeLayout layoutLineChart;
    @NonNull
    public final RelativeLayout layoutReducedFatCourse;
    @NonNull
    public final LinearLayout layoutReducedFatCourseDate;
    /**
     * Typed as plain View, so the constructor's cast accepts whatever view class the layout puts
     * at slot 34.
     */
    @NonNull
    public final View layoutReducedFatCourseLine;
    @NonNull
    public final View layoutReducedFatCourseLineBottom;
    @NonNull
    public final LinearLayout layoutReducedFatCourseTitle;
    @NonNull
    public final RelativeLayout layoutReducedFatCourseTop;
    @NonNull
    public final LinearLayout layoutReducedFatCourseWeight;
    @NonNull
    public final RelativeLayout layoutReducedFatData;
    @NonNull
    public final RelativeLayout layoutShareTop;
    /**
     * Slot 26 must hold a LineChartView from the charting library, or the constructor's cast
     * throws ClassCastException.
     */
    @NonNull
    public final LineChartView lineChartView;
    @NonNull
    public final LinearLayout lltSelectItems;
    @NonNull
    public final LinearLayout lltSelectSelf;
    @NonNull
    public final TextView redFatNowTv;
    @NonNull
    public final TextView redFatNumTv;
    @NonNull
    public final TextView redFatStartTv;
    @NonNull
    public final TextView redFatTv;
    @NonNull
    public final TextView redWeightNowTv;
    @NonNull
    public final TextView redWeightNumTv;
    @NonNull
    public final TextView redWeightStartTv;
    @NonNull
    public final TextView redWeightTv;
    /**
     * Holds slot 27; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rlvXPoints;
    /**
     * Keeps the layout id's name textView3 as it stands; it holds slot 30.
     */
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvInitialDay;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvNowDay;
    @NonNull
    public final TextView tvStartBack;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvStyleSelf;
    @NonNull
    public final TextView tvTitles;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final TextView userDateTv;
    /**
     * Slot 8 is cast to CircleImageView from the circle image library.
     */
    @NonNull
    public final CircleImageView userHeadImg;
    @NonNull
    public final TextView userNameTv;
    /**
     * Slot 0, the layout's RelativeLayout root. It is private, so callers reach it through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers run from 1 to 41 with no gaps. Adding a view means a new slot here, a
        // matching field and cast, and a count in mapBindings that covers the new highest slot.
        sViewsWithIds.put(R.id.layout_reduced_fat_course, 1);
        sViewsWithIds.put(R.id.layout_reduced_fat_course_top, 2);
        sViewsWithIds.put(R.id.layout_arrow_back, 3);
        sViewsWithIds.put(R.id.iv_arrow_back, 4);
        sViewsWithIds.put(R.id.tv_titles, 5);
        sViewsWithIds.put(R.id.layout_share_top, 6);
        sViewsWithIds.put(R.id.base_share, 7);
        sViewsWithIds.put(R.id.user_head_img, 8);
        sViewsWithIds.put(R.id.user_name_tv, 9);
        sViewsWithIds.put(R.id.user_date_tv, 10);
        sViewsWithIds.put(R.id.red_fat_num_tv, 11);
        sViewsWithIds.put(R.id.red_fat_tv, 12);
        sViewsWithIds.put(R.id.red_weight_num_tv, 13);
        sViewsWithIds.put(R.id.red_weight_tv, 14);
        sViewsWithIds.put(R.id.layout_line_chart, 15);
        sViewsWithIds.put(R.id.llt_select_items, 16);
        sViewsWithIds.put(R.id.tv_week, 17);
        sViewsWithIds.put(R.id.tv_month, 18);
        sViewsWithIds.put(R.id.tv_style_self, 19);
        sViewsWithIds.put(R.id.llt_select_self, 20);
        sViewsWithIds.put(R.id.tv_start_back, 21);
        sViewsWithIds.put(R.id.tv_start_date, 22);
        sViewsWithIds.put(R.id.tv_end_date, 23);
        sViewsWithIds.put(R.id.img_top, 24);
        sViewsWithIds.put(R.id.img_top_two, 25);
        sViewsWithIds.put(R.id.line_chart_view, 26);
        sViewsWithIds.put(R.id.rlv_x_points, 27);
        sViewsWithIds.put(R.id.layout_reduced_fat_data, 28);
        sViewsWithIds.put(R.id.layout_reduced_fat_course_title, 29);
        sViewsWithIds.put(R.id.textView3, 30);
        sViewsWithIds.put(R.id.layout_reduced_fat_course_date, 31);
        sViewsWithIds.put(R.id.tv_initial_day, 32);
        sViewsWithIds.put(R.id.tv_now_day, 33);
        sViewsWithIds.put(R.id.layout_reduced_fat_course_line, 34);
        sViewsWithIds.put(R.id.layout_reduced_fat_course_weight, 35);
        sViewsWithIds.put(R.id.tv_weight, 36);
        sViewsWithIds.put(R.id.red_weight_start_tv, 37);
        sViewsWithIds.put(R.id.red_weight_now_tv, 38);
        sViewsWithIds.put(R.id.layout_reduced_fat_course_line_bottom, 39);
        sViewsWithIds.put(R.id.red_fat_start_tv, 40);
        sViewsWithIds.put(R.id.red_fat_now_tv, 41);
    }

    public ReducedFatCourseNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares 0 observed local fields, so onFieldChange has no field ids to handle.
        super(bindingComponent, root, 0);
        // 42 is the root in slot 0 plus the 41 ids above; the count must reach the highest slot,
        // 41.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        // Each cast reads the slot assigned in the static block. For example, R.id.base_share was
        // given 7, so bindings[7] becomes baseShare. The casts follow field-name order, not slot
        // order.
        this.baseShare = (ImageView) bindings[7];
        this.imgTop = (ImageView) bindings[24];
        this.imgTopTwo = (ImageView) bindings[25];
        this.ivArrowBack = (ImageView) bindings[4];
        this.layoutArrowBack = (RelativeLayout) bindings[3];
        this.layoutLineChart = (RelativeLayout) bindings[15];
        this.layoutReducedFatCourse = (RelativeLayout) bindings[1];
        this.layoutReducedFatCourseDate = (LinearLayout) bindings[31];
        this.layoutReducedFatCourseLine = (View) bindings[34];
        this.layoutReducedFatCourseLineBottom = (View) bindings[39];
        this.layoutReducedFatCourseTitle = (LinearLayout) bindings[29];
        this.layoutReducedFatCourseTop = (RelativeLayout) bindings[2];
        this.layoutReducedFatCourseWeight = (LinearLayout) bindings[35];
        this.layoutReducedFatData = (RelativeLayout) bindings[28];
        this.layoutShareTop = (RelativeLayout) bindings[6];
        this.lineChartView = (LineChartView) bindings[26];
        this.lltSelectItems = (LinearLayout) bindings[16];
        this.lltSelectSelf = (LinearLayout) bindings[20];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.redFatNowTv = (TextView) bindings[41];
        this.redFatNumTv = (TextView) bindings[11];
        this.redFatStartTv = (TextView) bindings[40];
        this.redFatTv = (TextView) bindings[12];
        this.redWeightNowTv = (TextView) bindings[38];
        this.redWeightNumTv = (TextView) bindings[13];
        this.redWeightStartTv = (TextView) bindings[37];
        this.redWeightTv = (TextView) bindings[14];
        this.rlvXPoints = (RecyclerView) bindings[27];
        this.textView3 = (TextView) bindings[30];
        this.tvEndDate = (TextView) bindings[23];
        this.tvInitialDay = (TextView) bindings[32];
        this.tvMonth = (TextView) bindings[18];
        this.tvNowDay = (TextView) bindings[33];
        this.tvStartBack = (TextView) bindings[21];
        this.tvStartDate = (TextView) bindings[22];
        this.tvStyleSelf = (TextView) bindings[19];
        this.tvTitles = (TextView) bindings[5];
        this.tvWeek = (TextView) bindings[17];
        this.tvWeight = (TextView) bindings[36];
        this.userDateTv = (TextView) bindings[10];
        this.userHeadImg = (CircleImageView) bindings[8];
        this.userNameTv = (TextView) bindings[9];
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first rebind pass.
        invalidateAll();
    }

    @NonNull
    public static ReducedFatCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReducedFatCourseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false; the result still has to pass bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_reduced_fat_course_new, null, false), bindingComponent);
    }

    @NonNull
    public static ReducedFatCourseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReducedFatCourseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and this cast relies on that
        // choice being this class.
        return (ReducedFatCourseNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reduced_fat_course_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReducedFatCourseNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReducedFatCourseNewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation writes this tag into the layout's root. A view not inflated from this layout
        // fails the check and throws below with its actual tag in the message.
        if ("layout/activity_reduced_fat_course_new_0".equals(view.getTag())) {
            return new ReducedFatCourseNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is answered true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock is shared with invalidateAll and hasPendingBindings. The pass only clears the
        // flag, because no binding expression reads it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; after construction, 1 is the only bit this class
            // sets.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings through the library's rebind path, and that pass clears the
        // flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs, and again after each invalidateAll
            // until the next pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
