/*
 * Gives typed access to the views of the shared title bar layout: back arrow, title text, share,
 * manage, address and similar controls. It has no includes and no observable fields, so
 * mapBindings fills 25 slots straight from the id map, with the LinearLayout root in slot 0. The
 * only state is a one-bit dirty mask under the instance lock. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it. The screen bindings that include
 * this layout call invalidateAll, hasPendingBindings and setLifecycleOwner on it, and run its
 * bindings through executeBindingsOn, so those calls land here.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class BaseTitleBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layout.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps all 24 ids to slots 1 through 24, and the root takes slot 0.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ImageView baseShare;
    @android.support.annotation.NonNull
    public final ImageView imgAddress;
    @android.support.annotation.NonNull
    public final ImageView imgLocalCityDel;
    @android.support.annotation.NonNull
    public final ImageView ivAddFriend;
    @android.support.annotation.NonNull
    public final ImageView ivArrowBack;
    @android.support.annotation.NonNull
    public final ImageView ivShare;
    @android.support.annotation.NonNull
    public final ImageView ivShare1;
    /**
     * Filled from id layout_arrow_back, slot 5.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout layoutArrowBack;
    /**
     * Filled from id layout_base_title, slot 2.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout layoutBaseTitle;
    /**
     * Filled from id layout_base_title_tops, slot 1.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout layoutBaseTitleTops;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutGroupOk;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutManage;
    /**
     * The only field cast to LinearLayout apart from the root, filled from id
     * layout_select_address, slot 19.
     */
    @android.support.annotation.NonNull
    public final LinearLayout layoutSelectAddress;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutShare;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutShare1;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutShareTop;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutStartActivity;
    /**
     * Filled from id rlt_add_friend_iv, slot 3.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout rltAddFriend;
    @android.support.annotation.NonNull
    public final TextView tvAddress;
    @android.support.annotation.NonNull
    public final TextView tvGroupOk;
    @android.support.annotation.NonNull
    public final TextView tvManage;
    @android.support.annotation.NonNull
    public final TextView tvStartActivity;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    /**
     * Filled from id view_base_title_line, slot 24.
     */
    @android.support.annotation.NonNull
    public final View viewBaseTitleLine;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll leaves it at 1, the only bit this
     * class uses.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each put ties a view id to its slot index. Changing an index here also requires changing
        // the constructor's cast for that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_base_title_tops, 1);
        sViewsWithIds.put(R.id.layout_base_title, 2);
        sViewsWithIds.put(R.id.rlt_add_friend_iv, 3);
        sViewsWithIds.put(R.id.iv_add_friend, 4);
        sViewsWithIds.put(R.id.layout_arrow_back, 5);
        sViewsWithIds.put(R.id.img_local_city_del, 6);
        sViewsWithIds.put(R.id.iv_arrow_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.layout_share_top, 9);
        sViewsWithIds.put(R.id.base_share, 10);
        sViewsWithIds.put(R.id.layout_share, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.layout_manage, 13);
        sViewsWithIds.put(R.id.tv_manage, 14);
        sViewsWithIds.put(R.id.layout_group_ok, 15);
        sViewsWithIds.put(R.id.tv_group_ok, 16);
        sViewsWithIds.put(R.id.layout_share1, 17);
        sViewsWithIds.put(R.id.iv_share1, 18);
        sViewsWithIds.put(R.id.layout_select_address, 19);
        sViewsWithIds.put(R.id.tv_address, 20);
        sViewsWithIds.put(R.id.img_address, 21);
        sViewsWithIds.put(R.id.layout_start_activity, 22);
        sViewsWithIds.put(R.id.tv_start_activity, 23);
        sViewsWithIds.put(R.id.view_base_title_line, 24);
    }

    public BaseTitleBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 means no observable local fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        // Sizes the array at 25: one slot for the root plus one for each of the 24 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.baseShare = (ImageView) bindings[10];
        this.imgAddress = (ImageView) bindings[21];
        this.imgLocalCityDel = (ImageView) bindings[6];
        this.ivAddFriend = (ImageView) bindings[4];
        this.ivArrowBack = (ImageView) bindings[7];
        this.ivShare = (ImageView) bindings[12];
        this.ivShare1 = (ImageView) bindings[18];
        this.layoutArrowBack = (RelativeLayout) bindings[5];
        this.layoutBaseTitle = (RelativeLayout) bindings[2];
        this.layoutBaseTitleTops = (RelativeLayout) bindings[1];
        this.layoutGroupOk = (RelativeLayout) bindings[15];
        this.layoutManage = (RelativeLayout) bindings[13];
        this.layoutSelectAddress = (LinearLayout) bindings[19];
        this.layoutShare = (RelativeLayout) bindings[11];
        this.layoutShare1 = (RelativeLayout) bindings[17];
        this.layoutShareTop = (RelativeLayout) bindings[9];
        this.layoutStartActivity = (RelativeLayout) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on it.
        this.rootLayout.setTag(null);
        this.rltAddFriend = (RelativeLayout) bindings[3];
        this.tvAddress = (TextView) bindings[20];
        this.tvGroupOk = (TextView) bindings[16];
        this.tvManage = (TextView) bindings[14];
        this.tvStartActivity = (TextView) bindings[23];
        this.tvTitle = (TextView) bindings[8];
        this.viewBaseTitleLine = (View) bindings[24];
        // Lets a later lookup on the root view return this instance.
        setRootTag(root);
        // Sets the mask to 1 and schedules the first pass.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static BaseTitleBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static BaseTitleBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching. The result must pass bind's tag check.
        return bind(inflater.inflate(R.layout.base_title, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static BaseTitleBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static BaseTitleBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps base_title to this class.
        return (BaseTitleBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.base_title, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static BaseTitleBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag for this layout passes. Any other tag, or none, reaches the
        // exception.
        if ("layout/base_title_0".equals(view.getTag())) {
            return new BaseTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @android.support.annotation.NonNull
    public static BaseTitleBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Keeps no variables and reports success for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the mask under the lock. No view is updated from it and no child is
        // bound, so the call only clears the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the whole mask here. A screen binding's invalidateAll reaches this line
            // through its title field.
            this.mDirtyFlags = 1;
        }
        // Queues a rebind. Because this binding may be contained in a screen binding, the request
        // can go through that container.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between an invalidateAll and the next executeBindings. The screen
            // bindings ask this when checking for pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
