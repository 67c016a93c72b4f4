/*
 * Binds the views of the activity_weight_result layout to typed fields, so callers can reach them
 * without findViewById. A static table maps each view id to a slot number. The constructor asks
 * the base class to fill a 25-slot array from the inflated tree and casts each slot into its
 * field, with slot 0 being the root. The inflate overloads end either in bind, which checks the
 * root tag before constructing, or in DataBindingUtil, which picks this class for the layout. The
 * dirty-flag methods only track whether a rebind is pending, because executeBindings writes
 * nothing to the views.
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

import lecho.lib.hellocharts.view.LineChartView;

public class WeightResultBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final IncludedLayouts INCLUDES = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    @android.support.annotation.NonNull
    public final LineChartView chartViewUserInfo;
    @android.support.annotation.NonNull
    public final ImageView ivBg;
    @android.support.annotation.NonNull
    public final TextView ivBodyfatRateDetail;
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
    public final TextView tvFatLevel;
    @android.support.annotation.NonNull
    public final TextView tvFatLevelCount;
    @android.support.annotation.NonNull
    public final TextView tvHealthRange;
    @android.support.annotation.NonNull
    public final TextView tvHealthRangeShow01;
    @android.support.annotation.NonNull
    public final TextView tvUseName;
    @android.support.annotation.NonNull
    public final TextView tvWeight;
    @android.support.annotation.NonNull
    public final TextView tvWeightCompany;
    @android.support.annotation.NonNull
    public final TextView tvWeightStatus;
    @android.support.annotation.NonNull
    public final RelativeLayout rltArrowBack;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings reports true from construction on;
     * invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        VIEWS_BY_ID.put(R.id.iv_bg, 1);
        VIEWS_BY_ID.put(R.id.rlt_arrow_back, 2);
        VIEWS_BY_ID.put(R.id.tv_use_name, 3);
        VIEWS_BY_ID.put(R.id.rlt, 4);
        VIEWS_BY_ID.put(R.id.tv_weight, 5);
        VIEWS_BY_ID.put(R.id.tv_weight_company, 6);
        VIEWS_BY_ID.put(R.id.tv_fat_level, 7);
        VIEWS_BY_ID.put(R.id.tv_fat_level_count, 8);
        VIEWS_BY_ID.put(R.id.iv_bodyfat_rate_detail, 9);
        VIEWS_BY_ID.put(R.id.tv_weight_status, 10);
        VIEWS_BY_ID.put(R.id.tv_body_age, 11);
        VIEWS_BY_ID.put(R.id.tv_body_age_show, 12);
        VIEWS_BY_ID.put(R.id.tv_body_metabolic01, 13);
        VIEWS_BY_ID.put(R.id.tv_body_metabolic_show01, 14);
        VIEWS_BY_ID.put(R.id.tv_body_metabolic02, 15);
        VIEWS_BY_ID.put(R.id.tv_body_metabolic_show02, 16);
        VIEWS_BY_ID.put(R.id.tv_best_weight, 17);
        VIEWS_BY_ID.put(R.id.tv_best_weight_show, 18);
        VIEWS_BY_ID.put(R.id.tv_health_range, 19);
        VIEWS_BY_ID.put(R.id.tv_health_range_show01, 20);
        VIEWS_BY_ID.put(R.id.tv_BMI, 21);
        VIEWS_BY_ID.put(R.id.tv_BMI_show, 22);
        VIEWS_BY_ID.put(R.id.chart_view_user_info, 23);
        VIEWS_BY_ID.put(R.id.rlv_x_points, 24);
    }

    public WeightResultBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count must cover every slot the table uses: the highest is 24 (rlv_x_points), so 25
        // entries hold slots 0 through 24, with slot 0 reserved for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_BY_ID);
        this.chartViewUserInfo = (LineChartView) bindings[23];
        this.ivBg = (ImageView) bindings[1];
        this.ivBodyfatRateDetail = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind compared against; setRootTag below then
        // associates this binding with the root.
        this.rootLayout.setTag(null);
        this.rltMain = (RelativeLayout) bindings[4];
        this.rltArrowBack = (RelativeLayout) bindings[2];
        this.rlvXPoints = (RecyclerView) bindings[24];
        this.tvBmi = (TextView) bindings[21];
        this.tvBmiShow = (TextView) bindings[22];
        this.tvBestWeight = (TextView) bindings[17];
        this.tvBestWeightShow = (TextView) bindings[18];
        this.tvBodyAge = (TextView) bindings[11];
        this.tvBodyAgeShow = (TextView) bindings[12];
        this.tvBodyMetabolic01 = (TextView) bindings[13];
        this.tvBodyMetabolic02 = (TextView) bindings[15];
        this.tvBodyMetabolicShow01 = (TextView) bindings[14];
        this.tvBodyMetabolicShow02 = (TextView) bindings[16];
        this.tvFatLevel = (TextView) bindings[7];
        this.tvFatLevelCount = (TextView) bindings[8];
        this.tvHealthRange = (TextView) bindings[19];
        this.tvHealthRangeShow01 = (TextView) bindings[20];
        this.tvUseName = (TextView) bindings[3];
        this.tvWeight = (TextView) bindings[5];
        this.tvWeightCompany = (TextView) bindings[6];
        this.tvWeightStatus = (TextView) bindings[10];
        setRootTag(root);
        // Sets the pending flag and schedules a pass through executeBindings, so a new binding
        // starts out needing a rebind.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static WeightResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the
        // app has set one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WeightResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the root tag
        // is verified before construction.
        return bind(inflater.inflate(R.layout.activity_weight_result, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WeightResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WeightResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and choose the binding class; the cast assumes
        // that class is this one.
        return (WeightResultBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_weight_result, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WeightResultBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WeightResultBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly "layout/activity_weight_result_0"; a view from another
        // layout, or one whose getTag() is null, fails equals and throws with the actual tag in
        // the message.
        if (!"layout/activity_weight_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeightResultBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Reports any variable id as accepted while storing nothing, since the class keeps no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed zero observed local fields to the base class, so every change
        // report is answered with no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only swaps the pending flags out under the lock and resets them to 0; no view is written
        // in this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, leaving exactly bit 0x1 set before the
                // rebind is requested.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means executeBindings has not run since
            // the last invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
