/*
 * Gives typed access to the nine identified views of the activity_share layout, whose root at slot
 * 0 is a ScrollView. The constructor lets mapBindings place each view at the slot listed in
 * sViewsWithIds and casts the slots into final fields. The layout has no variables or includes, so
 * the dirty flag only records whether the rebind scheduled at construction has run. The inflate
 * overloads and bind all lead to the constructor, and bind rejects any view whose root tag is not
 * this layout's.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ShareBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 follow the root at 0, which is why the constructor asks for 10 slots; a new
        // id needs the next slot and a size one larger.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.tv_attention, 4);
        sViewsWithIds.put(R.id.iv_core_data_compare, 5);
        sViewsWithIds.put(R.id.iv_reduced_fat_process, 6);
        sViewsWithIds.put(R.id.iv_health_report, 7);
        sViewsWithIds.put(R.id.iv_health_data, 8);
        sViewsWithIds.put(R.id.rlv_share_typ, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView ivBack;
    @android.support.annotation.NonNull
    public final ImageView ivCoreDataCompare;
    @android.support.annotation.NonNull
    public final ImageView ivHealthData;
    @android.support.annotation.NonNull
    public final ImageView ivHealthReport;
    @android.support.annotation.NonNull
    public final ImageView ivReducedFatProcess;
    /**
     * Private root at slot 0; callers reach it through getRoot.
     */
    @android.support.annotation.NonNull
    private final ScrollView rootScrollView;
    @android.support.annotation.NonNull
    public final RecyclerView rlvShareTyp;
    @android.support.annotation.NonNull
    public final TextView tvAttention;
    @android.support.annotation.NonNull
    public final TextView tvTip;
    @android.support.annotation.NonNull
    public final TextView tvTitle;


    public ShareBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 means no observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivCoreDataCompare = (ImageView) bindings[5];
        this.ivHealthData = (ImageView) bindings[8];
        this.ivHealthReport = (ImageView) bindings[7];
        this.ivReducedFatProcess = (ImageView) bindings[6];
        this.rootScrollView = (ScrollView) bindings[0];
        // Drops the layout tag string once mapping is done, so setRootTag can then store this
        // binding on the view.
        this.rootScrollView.setTag(null);
        this.rlvShareTyp = (RecyclerView) bindings[9];
        this.tvAttention = (TextView) bindings[4];
        this.tvTip = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested.
        invalidateAll();
    }

    /**
     * Nonzero flags mean the pass scheduled by invalidateAll has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x1, since
     * field initializers run before the rest of the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for every id without storing anything; the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only swaps the flags to 0 under the lock; there are no bound expressions to update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent with no attach; the result still passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_share, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ShareBinding>inflate(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ShareBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ShareBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws rather than letting the constructor cast views from another
        // layout.
        if (!"layout/activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
