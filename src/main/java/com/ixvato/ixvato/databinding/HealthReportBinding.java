/*
 * Gives typed access to the 14 id-mapped views of the activity_health_report layout, such as the
 * back and share icons, the data list and the paired text views. The root RelativeLayout is kept
 * in a private field. Instances come from inflate or bind, which confirm the root's layout tag
 * before the constructor copies views out of the slot array filled by mapBindings. No variables
 * are bound. mDirtyFlags only records whether a rebind is pending, and each method touches it
 * under a lock on the instance.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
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
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class HealthReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then resets it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivArrowBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivShare;
    /**
     * Private, unlike the other view fields, so callers reach the root only through the binding's
     * root accessor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rvHealthData;
    /**
     * Filled from the view with id space at slot 6; the cast requires it to be a Space.
     */
    @NonNull
    public final Space spaceView;
    @NonNull
    public final TextView tvBaseMbi;
    @NonNull
    public final TextView tvBaseMbis;
    @NonNull
    public final TextView tvBodyAge;
    @NonNull
    public final TextView tvBodyAges;
    @NonNull
    public final TextView tvBodyWeight;
    @NonNull
    public final TextView tvBodyWeights;
    @NonNull
    public final TextView tvHealthIndex;
    @NonNull
    public final TextView tvHealthType;
    /**
     * Holds the view with id view_bg from slot 8. It is separate from ivBg, which holds id iv_bg
     * at slot 1.
     */
    @NonNull
    public final RelativeLayout viewBg;

    static {
        // Slot numbers run from 1 to 14 because slot 0 is the root, which is why mapBindings below
        // is sized 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_arrow_back, 2);
        sViewsWithIds.put(R.id.tv_health_index, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.tv_health_type, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.rv_health_data, 7);
        sViewsWithIds.put(R.id.view_bg, 8);
        sViewsWithIds.put(R.id.tv_base_mbi, 9);
        sViewsWithIds.put(R.id.tv_base_mbis, 10);
        sViewsWithIds.put(R.id.tv_body_age, 11);
        sViewsWithIds.put(R.id.tv_body_ages, 12);
        sViewsWithIds.put(R.id.tv_body_weight, 13);
        sViewsWithIds.put(R.id.tv_body_weights, 14);
    }

    public HealthReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observable local fields, since this layout watches no data objects.
        super(bindingComponent, root, 0);
        // Fills a 15-entry array with the root at index 0 and each view at its mapped index. For
        // example, rv_health_data goes to index 7 and is cast to RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivArrowBack = (ImageView) bindings[2];
        this.ivBg = (ImageView) bindings[1];
        this.ivShare = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag on the root has served its purpose once the tree is mapped, so it is
        // cleared.
        this.rootLayout.setTag(null);
        this.rvHealthData = (RecyclerView) bindings[7];
        this.spaceView = (Space) bindings[6];
        this.tvBaseMbi = (TextView) bindings[9];
        this.tvBaseMbis = (TextView) bindings[10];
        this.tvBodyAge = (TextView) bindings[11];
        this.tvBodyAges = (TextView) bindings[12];
        this.tvBodyWeight = (TextView) bindings[13];
        this.tvBodyWeights = (TextView) bindings[14];
        this.tvHealthIndex = (TextView) bindings[3];
        this.tvHealthType = (TextView) bindings[5];
        this.viewBg = (RelativeLayout) bindings[8];
        setRootTag(root);
        // Requests the first bind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1. Any earlier state is discarded, and requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is nonzero. Right after construction this is true until the
            // first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HealthReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent so no container layout params are applied, then routes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_health_report, null, false), bindingComponent);
    }
    @NonNull
    public static HealthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil pick the binding class registered for the layout and casts the
        // result to this class.
        return (HealthReportBinding)DataBindingUtil.inflate(inflater, R.layout.activity_health_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HealthReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is exactly "layout/activity_health_report_0". A null tag,
        // or the tag of another layout, raises a RuntimeException.
        if (!"layout/activity_health_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HealthReportBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
