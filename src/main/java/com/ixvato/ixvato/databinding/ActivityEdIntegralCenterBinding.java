/*
 * Binds the views of the activity_ed_integral_center_layout layout to typed public fields so
 * callers can reach them without looking each one up. Every static inflate and bind path ends in
 * the constructor. The constructor has the data-binding base class walk the view tree once into a
 * 21-slot array, then casts each slot into its field. The layout has no variables, no observed
 * fields and no included layouts. So the dirty-flag methods only record whether a rebind is
 * pending, and executeBindings has nothing to write into the views.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityEdIntegralCenterBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so null is handed to mapBindings and no slot holds a nested
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take 1 through 20 and the array needs 21 entries. The constructor
        // must read each field from the same number used here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.main_collapsing, 2);
        sViewsWithIds.put(R.id.layout_coach_center_bg, 3);
        sViewsWithIds.put(R.id.view_img, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_integral_subsidiary_number, 6);
        sViewsWithIds.put(R.id.tv_integral_subsidiary_number_today, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.layout_arrow_back, 9);
        sViewsWithIds.put(R.id.iv_arrow_back, 10);
        sViewsWithIds.put(R.id.tv_titles, 11);
        sViewsWithIds.put(R.id.tv_exchange_mall_top, 12);
        sViewsWithIds.put(R.id.layout_integral_subsidiary, 13);
        sViewsWithIds.put(R.id.iv_integral_subsidiary, 14);
        sViewsWithIds.put(R.id.layout_drop_down, 15);
        sViewsWithIds.put(R.id.tv_drop_down, 16);
        sViewsWithIds.put(R.id.iv_drop_down, 17);
        sViewsWithIds.put(R.id.refreshLayout, 18);
        sViewsWithIds.put(R.id.rlv_integral_subsidiary, 19);
        sViewsWithIds.put(R.id.tv_no_data, 20);
    }

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivArrowBack;
    @NonNull
    public final ImageView ivDropDown;
    @NonNull
    public final ImageView ivIntegralSubsidiary;
    @NonNull
    public final RelativeLayout layoutArrowBack;
    @NonNull
    public final RelativeLayout layoutCoachCenterBg;
    @NonNull
    public final LinearLayout layoutDropDown;
    @NonNull
    public final RelativeLayout layoutIntegralSubsidiary;
    @NonNull
    public final CollapsingToolbarLayout mainCollapsing;
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rlvIntegralSubsidiary;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDropDown;
    @NonNull
    public final TextView tvExchangeMallTop;
    @NonNull
    public final TextView tvIntegralSubsidiaryNumber;
    @NonNull
    public final TextView tvIntegralSubsidiaryNumberToday;
    @NonNull
    public final RelativeLayout tvNoData;
    @NonNull
    public final TextView tvTitles;
    @NonNull
    public final View viewImg;
    @NonNull
    public final View viewLine;

    public ActivityEdIntegralCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable fields this binding listens to, which is
        // zero here.
        super(bindingComponent, root, 0);
        // The count is 21: one root slot plus the 20 mapped ids. A smaller count would leave no
        // slot for the highest-numbered views.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.ivArrowBack = (ImageView) bindings[10];
        this.ivDropDown = (ImageView) bindings[17];
        this.ivIntegralSubsidiary = (ImageView) bindings[14];
        this.layoutArrowBack = (RelativeLayout) bindings[9];
        this.layoutCoachCenterBg = (RelativeLayout) bindings[3];
        this.layoutDropDown = (LinearLayout) bindings[15];
        this.layoutIntegralSubsidiary = (RelativeLayout) bindings[13];
        this.mainCollapsing = (CollapsingToolbarLayout) bindings[2];
        // The root has no entry in sViewsWithIds and is found in slot 0. Its tag carried the
        // layout marker checked in bind, and that marker is cleared once it has been read.
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[18];
        this.rlvIntegralSubsidiary = (RecyclerView) bindings[19];
        this.toolbar = (Toolbar) bindings[8];
        this.tvDropDown = (TextView) bindings[16];
        this.tvExchangeMallTop = (TextView) bindings[12];
        this.tvIntegralSubsidiaryNumber = (TextView) bindings[6];
        this.tvIntegralSubsidiaryNumberToday = (TextView) bindings[7];
        this.tvNoData = (RelativeLayout) bindings[20];
        this.tvTitles = (TextView) bindings[11];
        this.viewImg = (View) bindings[4];
        this.viewLine = (View) bindings[5];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @NonNull
    public static ActivityEdIntegralCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_ed_integral_center_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEdIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id and honours root and
        // attachToRoot.
        return DataBindingUtil.inflate(inflater, R.layout.activity_ed_integral_center_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEdIntegralCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdIntegralCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, such as a view inflated from
        // another layout. The constructor would otherwise fail on a mismatched cast.
        if (!"layout/activity_ed_integral_center_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEdIntegralCenterBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value, because the layout
        // declares no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use, and any non-zero value counts as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll. An invalidation that
        // arrives after this point leaves a fresh non-zero value and is not lost. There are no
        // expressions to apply afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
