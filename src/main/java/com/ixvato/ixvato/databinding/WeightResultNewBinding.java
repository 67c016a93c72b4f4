/*
 * Binds the views of the activity_weight_result_new layout to typed fields, including a custom
 * ArcView, a line chart and a RecyclerView. The static block gives 42 view ids slot numbers from 1
 * to 42. The constructor has the base class fill a 43-slot array from the inflated tree, then
 * casts each slot into its field, with slot 0 as the root. Construction is reached through bind,
 * which rejects a root whose tag does not name this layout, or through DataBindingUtil.inflate.
 * With no variables or observed fields, the flag methods only record whether a rebind is pending;
 * executeBindings clears that record without touching any view.
 */
package com.ixvato.ixvato.databinding;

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
import com.ixvato.ixvato.widget.custom.ArcView;

import lecho.lib.hellocharts.view.LineChartView;

public class WeightResultNewBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final IncludedLayouts INCLUDES = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    @android.support.annotation.NonNull
    public final ArcView arcView;
    @android.support.annotation.NonNull
    public final LineChartView chartViewUserInfo;
    @android.support.annotation.NonNull
    public final ImageView imgTop;
    @android.support.annotation.NonNull
    public final ImageView imgTopTwo;
    @android.support.annotation.NonNull
    public final ImageView ivBack;
    @android.support.annotation.NonNull
    public final TextView ivBodyfatRateDetail;
    @android.support.annotation.NonNull
    public final ImageView ivUtilBgCircle;
    @android.support.annotation.NonNull
    public final ImageView ivZhizhen;
    @android.support.annotation.NonNull
    public final LinearLayout lltBodyfatRateDetail;
    @android.support.annotation.NonNull
    public final LinearLayout lltDetail;
    @android.support.annotation.NonNull
    public final LinearLayout lltSelectItems;
    @android.support.annotation.NonNull
    public final LinearLayout lltSelectSelf;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltMain;
    @android.support.annotation.NonNull
    public final RecyclerView rlvXPoints;
    @android.support.annotation.NonNull
    public final TextView tvBmi;
    @android.support.annotation.NonNull
    public final TextView tvBmiShow;
    @android.support.annotation.NonNull
    public final TextView tvBestWeight;
    @android.support.annotation.NonNull
    public final TextView tvBestWeightShow;
    @android.support.annotation.NonNull
    public final TextView tvBodyAge;
    @android.support.annotation.NonNull
    public final TextView tvBodyAgeShow;
    @android.support.annotation.NonNull
    public final TextView tvBodyMetabolic01;
    @android.support.annotation.NonNull
    public final TextView tvBodyMetabolic02;
    @android.support.annotation.NonNull
    public final TextView tvBodyMetabolicShow01;
    @android.support.annotation.NonNull
    public final TextView tvBodyMetabolicShow02;
    @android.support.annotation.NonNull
    public final TextView tvEndDate;
    @android.support.annotation.NonNull
    public final TextView tvFatLevel;
    @android.support.annotation.NonNull
    public final TextView tvFatLevelCount;
    @android.support.annotation.NonNull
    public final TextView tvHealthRange;
    @android.support.annotation.NonNull
    public final TextView tvHealthRangeShow01;
    @android.support.annotation.NonNull
    public final TextView tvMonth;
    @android.support.annotation.NonNull
    public final TextView tvName;
    @android.support.annotation.NonNull
    public final TextView tvStartBack;
    @android.support.annotation.NonNull
    public final TextView tvStartDate;
    @android.support.annotation.NonNull
    public final TextView tvStyleSelf;
    @android.support.annotation.NonNull
    public final TextView tvWeek;
    @android.support.annotation.NonNull
    public final TextView tvWeight;
    @android.support.annotation.NonNull
    public final TextView tvWeightCompany;
    @android.support.annotation.NonNull
    public final TextView tvWeightStatus;
    @android.support.annotation.NonNull
    public final RelativeLayout rltArrowBack;
    @android.support.annotation.NonNull
    public final RelativeLayout rltCheckDetail;
    @android.support.annotation.NonNull
    public final RelativeLayout rltTitle;
    @android.support.annotation.NonNull
    public final RelativeLayout rltWeightInfo;
    /**
     * Begins as -1 so the binding reads as pending until the first executeBindings; invalidateAll
     * in the constructor replaces this with 0x1.
     */
    private long dirtyFlags = -1;

    static {
        VIEWS_BY_ID.put(R.id.rlt_title, 1);
        VIEWS_BY_ID.put(R.id.rlt_arrow_back, 2);
        VIEWS_BY_ID.put(R.id.iv_back, 3);
        VIEWS_BY_ID.put(R.id.tv_name, 4);
        VIEWS_BY_ID.put(R.id.rlt_check_detail, 5);
        VIEWS_BY_ID.put(R.id.rlt_weight_info, 6);
        VIEWS_BY_ID.put(R.id.rlt, 7);
        VIEWS_BY_ID.put(R.id.tv_weight, 8);
        VIEWS_BY_ID.put(R.id.tv_weight_company, 9);
        VIEWS_BY_ID.put(R.id.tv_fat_level, 10);
        VIEWS_BY_ID.put(R.id.tv_fat_level_count, 11);
        VIEWS_BY_ID.put(R.id.iv_util_bg_circle, 12);
        VIEWS_BY_ID.put(R.id.arc_view, 13);
        VIEWS_BY_ID.put(R.id.iv_zhizhen, 14);
        VIEWS_BY_ID.put(R.id.llt_bodyfat_rate_detail, 15);
        VIEWS_BY_ID.put(R.id.iv_bodyfat_rate_detail, 16);
        // The BMI pair is registered in reverse order: tv_BMI_show takes slot 17 and tv_BMI slot
        // 18, and the constructor reads tvBmiShow from 17 and tvBmi from 18 to match.
        VIEWS_BY_ID.put(R.id.tv_BMI_show, 17);
        VIEWS_BY_ID.put(R.id.tv_BMI, 18);
        VIEWS_BY_ID.put(R.id.tv_weight_status, 19);
        // The same reversal holds for the second metabolic pair: the show view is slot 20 and the
        // label slot 21, before the first pair at 25 and 26.
        VIEWS_BY_ID.put(R.id.tv_body_metabolic_show02, 20);
        VIEWS_BY_ID.put(R.id.tv_body_metabolic02, 21);
        VIEWS_BY_ID.put(R.id.llt_detail, 22);
        VIEWS_BY_ID.put(R.id.tv_body_age, 23);
        VIEWS_BY_ID.put(R.id.tv_body_age_show, 24);
        VIEWS_BY_ID.put(R.id.tv_body_metabolic01, 25);
        VIEWS_BY_ID.put(R.id.tv_body_metabolic_show01, 26);
        VIEWS_BY_ID.put(R.id.tv_best_weight, 27);
        VIEWS_BY_ID.put(R.id.tv_best_weight_show, 28);
        VIEWS_BY_ID.put(R.id.tv_health_range, 29);
        VIEWS_BY_ID.put(R.id.tv_health_range_show01, 30);
        VIEWS_BY_ID.put(R.id.llt_select_items, 31);
        VIEWS_BY_ID.put(R.id.tv_week, 32);
        VIEWS_BY_ID.put(R.id.tv_month, 33);
        VIEWS_BY_ID.put(R.id.tv_style_self, 34);
        VIEWS_BY_ID.put(R.id.llt_select_self, 35);
        VIEWS_BY_ID.put(R.id.tv_start_back, 36);
        VIEWS_BY_ID.put(R.id.tv_start_date, 37);
        VIEWS_BY_ID.put(R.id.tv_end_date, 38);
        VIEWS_BY_ID.put(R.id.img_top, 39);
        VIEWS_BY_ID.put(R.id.img_top_two, 40);
        VIEWS_BY_ID.put(R.id.chart_view_user_info, 41);
        VIEWS_BY_ID.put(R.id.rlv_x_points, 42);
    }

    public WeightResultNewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 43 entries cover slots 0 to 42, where 42 is the highest slot in VIEWS_BY_ID
        // (rlv_x_points) and 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, INCLUDES, VIEWS_BY_ID);
        this.arcView = (ArcView) bindings[13];
        this.chartViewUserInfo = (LineChartView) bindings[41];
        this.imgTop = (ImageView) bindings[39];
        this.imgTopTwo = (ImageView) bindings[40];
        this.ivBack = (ImageView) bindings[3];
        this.ivBodyfatRateDetail = (TextView) bindings[16];
        this.ivUtilBgCircle = (ImageView) bindings[12];
        this.ivZhizhen = (ImageView) bindings[14];
        this.lltBodyfatRateDetail = (LinearLayout) bindings[15];
        this.lltDetail = (LinearLayout) bindings[22];
        this.lltSelectItems = (LinearLayout) bindings[31];
        this.lltSelectSelf = (LinearLayout) bindings[35];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag associates this
        // binding with the root.
        this.rootLayout.setTag(null);
        this.rltMain = (RelativeLayout) bindings[7];
        this.rltArrowBack = (RelativeLayout) bindings[2];
        this.rltCheckDetail = (RelativeLayout) bindings[5];
        this.rltTitle = (RelativeLayout) bindings[1];
        this.rltWeightInfo = (RelativeLayout) bindings[6];
        this.rlvXPoints = (RecyclerView) bindings[42];
        // Slot 18 is tv_BMI, per the static block; tvBmiShow on the next line comes from slot 17.
        this.tvBmi = (TextView) bindings[18];
        this.tvBmiShow = (TextView) bindings[17];
        this.tvBestWeight = (TextView) bindings[27];
        this.tvBestWeightShow = (TextView) bindings[28];
        this.tvBodyAge = (TextView) bindings[23];
        this.tvBodyAgeShow = (TextView) bindings[24];
        this.tvBodyMetabolic01 = (TextView) bindings[25];
        // Slot 21 is tv_body_metabolic02 and slot 20 is its show view, while the 01 pair sits at
        // 25 and 26.
        this.tvBodyMetabolic02 = (TextView) bindings[21];
        this.tvBodyMetabolicShow01 = (TextView) bindings[26];
        this.tvBodyMetabolicShow02 = (TextView) bindings[20];
        this.tvEndDate = (TextView) bindings[38];
        this.tvFatLevel = (TextView) bindings[10];
        this.tvFatLevelCount = (TextView) bindings[11];
        this.tvHealthRange = (TextView) bindings[29];
        this.tvHealthRangeShow01 = (TextView) bindings[30];
        this.tvMonth = (TextView) bindings[33];
        this.tvName = (TextView) bindings[4];
        this.tvStartBack = (TextView) bindings[36];
        this.tvStartDate = (TextView) bindings[37];
        this.tvStyleSelf = (TextView) bindings[34];
        this.tvWeek = (TextView) bindings[32];
        this.tvWeight = (TextView) bindings[8];
        this.tvWeightCompany = (TextView) bindings[9];
        this.tvWeightStatus = (TextView) bindings[19];
        setRootTag(root);
        // Sets the pending flag to 0x1 and schedules a rebind, so the new binding runs
        // executeBindings once.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static WeightResultNewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the
        // app has set one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WeightResultNewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and passes the result to bind, so the root tag
        // is checked before the fields are filled.
        return bind(inflater.inflate(R.layout.activity_weight_result_new, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WeightResultNewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WeightResultNewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and selects the binding class registered for it; the
        // cast assumes that class is this one.
        return (WeightResultNewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_weight_result_new, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WeightResultNewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WeightResultNewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/activity_weight_result_new_0" is accepted; a null tag
        // or the tag of another layout, such as activity_weight_result, makes equals false and
        // throws with that tag shown.
        if (!"layout/activity_weight_result_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeightResultNewBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for every variable id without storing anything, as the class holds no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed local fields were passed to the base class, so no field change is ever
        // treated as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the pending flags inside the lock so a concurrent invalidateAll is not
        // lost between the read and the reset; nothing is then written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 outright, so any earlier value, including the initial -1, is
                // replaced before requestRebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means an invalidation has happened since executeBindings last ran; after
            // that run the flags are 0 and this returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
