/*
 * Binds the activity_core_data_compare layout's views to typed public fields. Two static tables
 * map view ids and one included layout to slots in a 22-entry array, mapBindings fills that array
 * from the view tree, and the constructor casts each slot into its field. Slot 1 holds the
 * included base_title layout as a BaseTitleBinding that this binding owns: invalidation, pending
 * checks, the lifecycle owner and executeBindings are all passed on to it. The layout declares no
 * variables, so the dirty flags only track the include.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityCoreDataCompareBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 22 slots in total: slot 0 is the root, slot 1 the include and slots 2 to 21 the id'd
        // views; setIncludes(0, ...) says the include sits inside the root view at index 0, takes
        // slot 1 and is inflated from R.layout.base_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        // Each id maps to a distinct slot below 22 that must match the cast index in the
        // constructor, so renumbering a slot means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llt_user_info, 2);
        sViewsWithIds.put(R.id.rlt_title, 3);
        sViewsWithIds.put(R.id.layout_arrow_back, 4);
        sViewsWithIds.put(R.id.iv_arrow_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.layout_share1, 7);
        sViewsWithIds.put(R.id.iv_share1, 8);
        sViewsWithIds.put(R.id.iv_head_view, 9);
        sViewsWithIds.put(R.id.rlt_user, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
        sViewsWithIds.put(R.id.tv_user_id, 12);
        sViewsWithIds.put(R.id.tv_is_visitor, 13);
        sViewsWithIds.put(R.id.llt_weight, 14);
        sViewsWithIds.put(R.id.tv_weight, 15);
        sViewsWithIds.put(R.id.tv_unit, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        sViewsWithIds.put(R.id.tv_core_data_no_data, 18);
        sViewsWithIds.put(R.id.rlv_core_data_compare, 19);
        sViewsWithIds.put(R.id.rlt_content, 20);
        sViewsWithIds.put(R.id.tv_tip_content, 21);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final ImageView ivArrowBack;
    @android.support.annotation.NonNull
    public final CircleImageView ivHeadView;
    @android.support.annotation.NonNull
    public final ImageView ivShare1;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutArrowBack;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutShare1;
    @android.support.annotation.NonNull
    public final RelativeLayout llTUserInfo;
    @android.support.annotation.NonNull
    public final LinearLayout llWeight;
    @android.support.annotation.NonNull
    public final RelativeLayout rltContent;
    @android.support.annotation.NonNull
    public final RelativeLayout noDataLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltTitle;
    @android.support.annotation.NonNull
    public final RelativeLayout rltUser;
    @android.support.annotation.NonNull
    public final RecyclerView rlvCoreDataCompare;
    @android.support.annotation.NonNull
    public final TextView tvDate;
    @android.support.annotation.NonNull
    public final TextView tvIsVisitor;
    @android.support.annotation.NonNull
    public final TextView tvTipContent;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    @android.support.annotation.NonNull
    public final TextView tvUnit;
    @android.support.annotation.NonNull
    public final TextView tvUserId;
    @android.support.annotation.NonNull
    public final TextView tvUserName;
    @android.support.annotation.NonNull
    public final TextView tvWeight;


    public ActivityCoreDataCompareBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observed local field, used below as localFieldId 0 for baseTitle.
        super(bindingComponent, root, 1);
        // Walks the root and places each view in the slot the two tables give it; a slot whose
        // view is not found stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the include as a child, so rebinding it is tied to this binding.
        setContainedBinding(this.baseTitle);
        this.ivArrowBack = (ImageView) bindings[5];
        this.ivHeadView = (CircleImageView) bindings[9];
        this.ivShare1 = (ImageView) bindings[8];
        this.layoutArrowBack = (RelativeLayout) bindings[4];
        this.layoutShare1 = (RelativeLayout) bindings[7];
        this.llTUserInfo = (RelativeLayout) bindings[2];
        this.llWeight = (LinearLayout) bindings[14];
        this.rltContent = (RelativeLayout) bindings[20];
        this.noDataLayout = (RelativeLayout) bindings[18];
        this.rltTitle = (RelativeLayout) bindings[3];
        this.rltUser = (RelativeLayout) bindings[10];
        this.rlvCoreDataCompare = (RecyclerView) bindings[19];
        this.tvDate = (TextView) bindings[17];
        this.tvIsVisitor = (TextView) bindings[13];
        this.tvTipContent = (TextView) bindings[21];
        this.tvTitle = (TextView) bindings[6];
        this.tvUnit = (TextView) bindings[16];
        this.tvUserId = (TextView) bindings[12];
        this.tvUserName = (TextView) bindings[11];
        this.tvWeight = (TextView) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // bind has already checked the layout tag, so it is cleared here and setRootTag then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping note at the end; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both run a first pass.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has work.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // No variable ids exist for this layout, so every id and value is ignored and true is
        // returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the include so its observers follow the same lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed field, the baseTitle include.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((com.ixvato.ixvato.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitle(com.ixvato.ixvato.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        // fieldId 0 is the data-binding id for "all properties changed"; it sets flag 0x1 and
        // reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving while bindings run sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinding the include is the only work done here.
        executeBindingsOn(baseTitle);
    }

    public static ActivityCoreDataCompareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCoreDataCompareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root when attachToRoot is true and
        // returns the binding.
        return (ActivityCoreDataCompareBinding)android.databinding.DataBindingUtil.inflate(inflater, com.ixvato.ixvato.R.layout.activity_core_data_compare, root, attachToRoot, bindingComponent);
    }
    public static ActivityCoreDataCompareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCoreDataCompareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(com.ixvato.ixvato.R.layout.activity_core_data_compare, null, false), bindingComponent);
    }
    public static ActivityCoreDataCompareBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCoreDataCompareBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout carries another tag and fails with a
        // RuntimeException that shows that tag.
        if (!"layout/activity_core_data_compare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoreDataCompareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
