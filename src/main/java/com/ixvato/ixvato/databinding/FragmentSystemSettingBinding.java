/*
 * Binds the views of the fragment_system_setting layout to typed fields and links in the binding
 * of an included base_title layout. The static tables give each view id, and the include, a fixed
 * slot in an array that mapBindings fills once in the constructor; each field is then cast from
 * its slot. The layout declares no variables or expressions, so rebinding only tracks dirty bits
 * and passes invalidation, pending checks, the lifecycle owner and execution on to the title
 * binding. Every static inflate and bind method ends in the constructor, either directly or
 * through DataBindingUtil.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

public class FragmentSystemSettingBinding extends ViewDataBinding
{
    /**
     * Sized 38 to match the slot count given to mapBindings; it records which included layouts sit
     * under which parent slot.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(38);
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include tagged base_title, built from R.layout.base_title,
        // whose binding lands in slot 1; that is why no id below uses slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1},
            new int[] {R.layout.base_title});
        // Each id gets a fixed slot from 2 to 37. With slot 0 for the root and slot 1 for the
        // include, these 36 entries fill all 38 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlt_head_info, 2);
        sViewsWithIds.put(R.id.iv_user_pic_circle, 3);
        sViewsWithIds.put(R.id.iv_user_pic, 4);
        sViewsWithIds.put(R.id.tv_user_nick, 5);
        sViewsWithIds.put(R.id.tv_user_id, 6);
        sViewsWithIds.put(R.id.rlt_auto_connect, 7);
        sViewsWithIds.put(R.id.img_auto_connect, 8);
        sViewsWithIds.put(R.id.tv_auto_connect, 9);
        sViewsWithIds.put(R.id.slide, 10);
        sViewsWithIds.put(R.id.layout_invite_binding, 11);
        sViewsWithIds.put(R.id.img_invite_binding, 12);
        sViewsWithIds.put(R.id.layout_account_binding, 13);
        sViewsWithIds.put(R.id.img_account_binding, 14);
        sViewsWithIds.put(R.id.layout_my_wallet, 15);
        sViewsWithIds.put(R.id.img_my_wallet, 16);
        sViewsWithIds.put(R.id.layout_booking_order, 17);
        sViewsWithIds.put(R.id.img_booking_order, 18);
        sViewsWithIds.put(R.id.layout_watch_record, 19);
        sViewsWithIds.put(R.id.img_watch_record, 20);
        sViewsWithIds.put(R.id.layout_update_password, 21);
        sViewsWithIds.put(R.id.img_update_pass, 22);
        sViewsWithIds.put(R.id.tv_pay_pass, 23);
        sViewsWithIds.put(R.id.view_line1, 24);
        sViewsWithIds.put(R.id.layout_message_remind, 25);
        sViewsWithIds.put(R.id.img_message_remind, 26);
        sViewsWithIds.put(R.id.tv_idea, 27);
        sViewsWithIds.put(R.id.view_line2, 28);
        sViewsWithIds.put(R.id.tv_privacy, 29);
        sViewsWithIds.put(R.id.view_line3, 30);
        sViewsWithIds.put(R.id.layout_about_us, 31);
        sViewsWithIds.put(R.id.img_about_us, 32);
        sViewsWithIds.put(R.id.view_line4, 33);
        sViewsWithIds.put(R.id.tv_logout, 34);
        sViewsWithIds.put(R.id.layout_system_setting, 35);
        sViewsWithIds.put(R.id.img_system_setting, 36);
        sViewsWithIds.put(R.id.layout_edit, 37);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView imgAboutUs;
    @android.support.annotation.NonNull
    public final ImageView imgAccountBinding;
    @android.support.annotation.NonNull
    public final ImageView imgAutoConnect;
    @android.support.annotation.NonNull
    public final ImageView imgBookingOrder;
    @android.support.annotation.NonNull
    public final ImageView imgInviteBinding;
    @android.support.annotation.NonNull
    public final ImageView imgMessageRemind;
    @android.support.annotation.NonNull
    public final ImageView imgMyWallet;
    @android.support.annotation.NonNull
    public final ImageView imgSystemSetting;
    @android.support.annotation.NonNull
    public final ImageView imgUpdatePass;
    @android.support.annotation.NonNull
    public final ImageView imgWatchRecord;
    @android.support.annotation.NonNull
    public final ImageView ivUserPic;
    @android.support.annotation.NonNull
    public final ImageView ivUserPicCircle;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutAboutUs;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutAccountBinding;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutBookingOrder;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutEdit;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutInviteBinding;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutMessageRemind;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutMyWallet;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutSystemSetting;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutUpdatePassword;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutWatchRecord;
    @android.support.annotation.NonNull
    public final RelativeLayout rltAutoConnect;
    @android.support.annotation.NonNull
    public final RelativeLayout rltHeadInfo;
    @android.support.annotation.NonNull
    public final TextView tvAutoConnect;
    @android.support.annotation.NonNull
    public final TextView tvIdea;
    @android.support.annotation.NonNull
    public final TextView tvLogout;
    @android.support.annotation.NonNull
    public final TextView tvPayPass;
    @android.support.annotation.NonNull
    public final TextView tvPrivacy;
    @android.support.annotation.NonNull
    public final TextView tvUserId;
    @android.support.annotation.NonNull
    public final TextView tvUserNick;
    @android.support.annotation.NonNull
    public final View viewLine1;
    @android.support.annotation.NonNull
    public final View viewLine2;
    @android.support.annotation.NonNull
    public final View viewLine3;
    @android.support.annotation.NonNull
    public final View viewLine4;
    /**
     * Binding of the included title layout. invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all call through to it, so its state moves together with this binding's.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding includedBaseTitle;
    /**
     * The root view itself, from slot 0; kept private because callers already hold the root
     * through getRoot.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Cast from slot 10, the id slide, so that view must really be a SlideSwitch in the layout.
     */
    @android.support.annotation.NonNull
    public final SlideSwitch slide;

    public FragmentSystemSettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange ties to the
        // included title binding.
        super(bindingComponent, root, 1);
        // Walks the root's view tree once and returns the 38-slot array: views are found by their
        // ids through sViewsWithIds, and the include through sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        // Each cast must match the view's real type or a ClassCastException is thrown. Example:
        // R.id.img_about_us is mapped to 32 above, so bindings[32] becomes imgAboutUs.
        this.imgAboutUs = (ImageView) bindings[32];
        this.imgAccountBinding = (ImageView) bindings[14];
        this.imgAutoConnect = (ImageView) bindings[8];
        this.imgBookingOrder = (ImageView) bindings[18];
        this.imgInviteBinding = (ImageView) bindings[12];
        this.imgMessageRemind = (ImageView) bindings[26];
        this.imgMyWallet = (ImageView) bindings[16];
        this.imgSystemSetting = (ImageView) bindings[36];
        this.imgUpdatePass = (ImageView) bindings[22];
        this.imgWatchRecord = (ImageView) bindings[20];
        this.ivUserPic = (ImageView) bindings[4];
        this.ivUserPicCircle = (ImageView) bindings[3];
        this.layoutAboutUs = (RelativeLayout) bindings[31];
        this.layoutAccountBinding = (RelativeLayout) bindings[13];
        this.layoutBookingOrder = (RelativeLayout) bindings[17];
        this.layoutEdit = (RelativeLayout) bindings[37];
        this.layoutInviteBinding = (RelativeLayout) bindings[11];
        this.layoutMessageRemind = (RelativeLayout) bindings[25];
        this.layoutMyWallet = (RelativeLayout) bindings[15];
        this.layoutSystemSetting = (RelativeLayout) bindings[35];
        this.layoutUpdatePassword = (RelativeLayout) bindings[21];
        this.layoutWatchRecord = (RelativeLayout) bindings[19];
        this.includedBaseTitle = (BaseTitleBinding) bindings[1];
        // Makes this object the containing binding of the title, so the title's rebind requests go
        // through this binding.
        setContainedBinding(this.includedBaseTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag on the root is cleared once mapping is done, so calling bind again on the
        // same view fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.rltAutoConnect = (RelativeLayout) bindings[7];
        this.rltHeadInfo = (RelativeLayout) bindings[2];
        this.slide = (SlideSwitch) bindings[10];
        this.tvAutoConnect = (TextView) bindings[9];
        this.tvIdea = (TextView) bindings[27];
        this.tvLogout = (TextView) bindings[34];
        this.tvPayPass = (TextView) bindings[23];
        this.tvPrivacy = (TextView) bindings[29];
        this.tvUserId = (TextView) bindings[6];
        this.tvUserNick = (TextView) bindings[5];
        this.viewLine1 = (View) bindings[24];
        this.viewLine2 = (View) bindings[28];
        this.viewLine3 = (View) bindings[30];
        this.viewLine4 = (View) bindings[33];
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2, the whole layout) under the lock, which keeps this write from racing
     * the snapshot in executeBindings. It then marks the title binding fully dirty and asks for a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedBaseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own dirty bit is set or while the title binding still has work waiting. False
     * only after both have run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the title binding, so any lifecycle-aware values there follow this
     * fragment's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The layout declares no variables, so every variable id gets true back and the value is not
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Local field 0 is the title binding reserved by the count passed to super. Any other id
     * returns false, meaning nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the title counts as a change: it sets bit 0x1 and returns true so a
     * rebind is requested. Every other field id returns false.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags in one locked step, so changes arriving during the pass set fresh
     * bits for the next one. The only binding work is running the title's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBaseTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBaseTitle
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FragmentSystemSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. DataBindingUtil.inflate inflates the layout,
        // optionally into root, and returns its binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentSystemSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null. With attachToRoot true, the inflated view is added to root; the result
        // is cast to this class.
        return (FragmentSystemSettingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_system_setting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentSystemSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentSystemSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params apply. The
        // view then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_system_setting, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentSystemSettingBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentSystemSettingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal exactly the tag of this layout. Any other tag, including null
        // on a root already bound, throws a RuntimeException that quotes the tag.
        if (!"layout/fragment_system_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSystemSettingBinding(bindingComponent, view);
    }
    /* Flag mapping
        flag 0 (0x1L): includedBaseTitle
        flag 1 (0x2L): null
    flag mapping end */
}
