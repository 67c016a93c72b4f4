/*
 * Binds the fragment_mine_new layout and exposes its RelativeLayout header, a series of
 * RelativeLayout rows each paired with an ImageView, and several TextViews as final fields. It has
 * no included layout, so nothing is observed and the binding is a flat set of 22 id-mapped views
 * around the root. Creation goes through bind's tag check or DataBindingUtil.inflate into the
 * constructor, which maps the slots, tags the root and requests a first rebind.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class MineNewFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rlt_head_info, 1);
        viewsWithIds.put(R.id.iv_user_pic, 2);
        viewsWithIds.put(R.id.tv_user_nick, 3);
        viewsWithIds.put(R.id.tv_user_id, 4);
        viewsWithIds.put(R.id.layout_invite_binding, 5);
        viewsWithIds.put(R.id.img_invite_binding, 6);
        viewsWithIds.put(R.id.layout_account_binding, 7);
        viewsWithIds.put(R.id.img_account_binding, 8);
        viewsWithIds.put(R.id.layout_my_wallet, 9);
        viewsWithIds.put(R.id.img_my_wallet, 10);
        viewsWithIds.put(R.id.layout_booking_order, 11);
        viewsWithIds.put(R.id.img_booking_order, 12);
        viewsWithIds.put(R.id.layout_watch_record, 13);
        viewsWithIds.put(R.id.img_watch_record, 14);
        viewsWithIds.put(R.id.layout_update_password, 15);
        viewsWithIds.put(R.id.img_update_pass, 16);
        viewsWithIds.put(R.id.layout_message_remind, 17);
        viewsWithIds.put(R.id.img_message_remind, 18);
        viewsWithIds.put(R.id.layout_system_setting, 19);
        viewsWithIds.put(R.id.img_system_setting, 20);
        viewsWithIds.put(R.id.tv_system_setting, 21);
        viewsWithIds.put(R.id.tv_update_tip, 22);
    }

    /**
     * The initial -1 means everything is dirty; invalidateAll sets 1 and executeBindings resets it
     * to 0, the only other values it is given.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView imgAccountBinding;

    @NonNull
    public final ImageView imgBookingOrder;

    @NonNull
    public final ImageView imgInviteBinding;

    @NonNull
    public final ImageView imgMessageRemind;

    @NonNull
    public final ImageView imgMyWallet;

    @NonNull
    public final ImageView imgSystemSetting;

    @NonNull
    public final ImageView imgUpdatePass;

    @NonNull
    public final ImageView imgWatchRecord;

    @NonNull
    public final ImageView ivUserPic;

    @NonNull
    public final RelativeLayout layoutAccountBinding;

    @NonNull
    public final RelativeLayout layoutBookingOrder;

    @NonNull
    public final RelativeLayout layoutInviteBinding;

    @NonNull
    public final RelativeLayout layoutMessageRemind;

    @NonNull
    public final RelativeLayout layoutMyWallet;

    @NonNull
    public final RelativeLayout layoutSystemSetting;

    @NonNull
    public final RelativeLayout layoutUpdatePassword;

    @NonNull
    public final RelativeLayout layoutWatchRecord;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rltHeadInfo;

    @NonNull
    public final TextView tvSystemSetting;

    @NonNull
    public final TextView tvUpdateTip;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserNick;

    public MineNewFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero locally observed fields, as no included binding or observable is tracked.
        super(bindingComponent, root, 0);
        Object[] os = mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
        // Fields are assigned in name order while slots follow the table, so each read has to be
        // checked against its put: img_account_binding is put at 8, hence os[8], while
        // rlt_head_info at 1 gives os[1].
        this.imgAccountBinding = (ImageView) os[8];
        this.imgBookingOrder = (ImageView) os[12];
        this.imgInviteBinding = (ImageView) os[6];
        this.imgMessageRemind = (ImageView) os[18];
        this.imgMyWallet = (ImageView) os[10];
        this.imgSystemSetting = (ImageView) os[20];
        this.imgUpdatePass = (ImageView) os[16];
        this.imgWatchRecord = (ImageView) os[14];
        this.ivUserPic = (ImageView) os[2];
        this.layoutAccountBinding = (RelativeLayout) os[7];
        this.layoutBookingOrder = (RelativeLayout) os[11];
        this.layoutInviteBinding = (RelativeLayout) os[5];
        this.layoutMessageRemind = (RelativeLayout) os[17];
        this.layoutMyWallet = (RelativeLayout) os[9];
        this.layoutSystemSetting = (RelativeLayout) os[19];
        this.layoutUpdatePassword = (RelativeLayout) os[15];
        this.layoutWatchRecord = (RelativeLayout) os[13];
        this.rootLayout = (RelativeLayout) os[0];
        // Removes the layout tag from the root after mapping; setRootTag then stores this binding
        // on it.
        this.rootLayout.setTag(null);
        this.rltHeadInfo = (RelativeLayout) os[1];
        this.tvSystemSetting = (TextView) os[21];
        this.tvUpdateTip = (TextView) os[22];
        this.tvUserId = (TextView) os[4];
        this.tvUserNick = (TextView) os[3];
        setRootTag(root);
        // Marks the binding dirty and asks for executeBindings to be scheduled.
        invalidateAll();
    }

    @NonNull
    public static MineNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's XML layout params are left unresolved; bind performs
        // the tag check.
        return bind(inflater.inflate(R.layout.fragment_mine_new, null, false), bindingComponent);
    }

    @NonNull
    public static MineNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate, attach to root when asked, and build the binding; the cast
        // expects this class back for fragment_mine_new.
        return (MineNewFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineNewFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against wrapping a view from another layout: a differing or null tag throws
        // RuntimeException with that tag in the message.
        if (!"layout/fragment_mine_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineNewFragmentBinding(bindingComponent, view);
    }

    @NonNull
    public static MineNewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id as handled and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock; with nothing bound, clearing them is the
        // only effect.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock as invalidateAll and executeBindings; it is true
        // after construction or invalidateAll until executeBindings runs.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
