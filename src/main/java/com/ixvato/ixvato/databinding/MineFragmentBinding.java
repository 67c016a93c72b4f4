/*
 * Binds the fragment_mine layout, exposing its ImageViews, RelativeLayout rows, TextViews, divider
 * Views, a SlideSwitch and an included base_title layout whose own binding is held as baseTitle.
 * The static include and id tables give mapBindings 29 slots: the root, the include, and 27
 * id-bearing views. Unlike a flat binding, this one tracks its child. Changes from baseTitle
 * arrive through onFieldChange, and invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each pass through to baseTitle, keeping parent and child in step.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.ixvato.ixvato.widget.custom.SlideSwitch;

public class MineFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(29);

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Declares one include under the root (index 0): the view tagged base_title goes into slot
        // 1 and is bound with the base_title layout, so the id table below starts at 2.
        includes.setIncludes(0, new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlt_head_info, 2);
        viewsWithIds.put(R.id.iv_user_pic_circle, 3);
        viewsWithIds.put(R.id.iv_user_pic, 4);
        viewsWithIds.put(R.id.tv_user_nick, 5);
        viewsWithIds.put(R.id.tv_user_id, 6);
        viewsWithIds.put(R.id.rlt_auto_connect, 7);
        viewsWithIds.put(R.id.tv_auto_connect, 8);
        viewsWithIds.put(R.id.slide, 9);
        viewsWithIds.put(R.id.layout_invite_binding, 10);
        viewsWithIds.put(R.id.img_invite_binding, 11);
        viewsWithIds.put(R.id.layout_account_binding, 12);
        viewsWithIds.put(R.id.img_account_binding, 13);
        viewsWithIds.put(R.id.layout_update_password, 14);
        viewsWithIds.put(R.id.img_update_pass, 15);
        viewsWithIds.put(R.id.tv_pay_pass, 16);
        viewsWithIds.put(R.id.view_line1, 17);
        viewsWithIds.put(R.id.layout_message_remind, 18);
        viewsWithIds.put(R.id.img_message_remind, 19);
        viewsWithIds.put(R.id.tv_idea, 20);
        viewsWithIds.put(R.id.view_line2, 21);
        viewsWithIds.put(R.id.tv_privacy, 22);
        viewsWithIds.put(R.id.view_line3, 23);
        viewsWithIds.put(R.id.layout_about_us, 24);
        viewsWithIds.put(R.id.img_about_us, 25);
        viewsWithIds.put(R.id.view_line4, 26);
        viewsWithIds.put(R.id.tv_logout, 27);
        viewsWithIds.put(R.id.layout_edit, 28);
    }

    /**
     * Bit 0x1 marks a change reported by baseTitle and bit 0x2 a full invalidation; -1 sets both,
     * and every other bit, until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Holds the binding for the included base_title layout, taken from slot 1; several methods
     * below call into it directly.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;

    @NonNull
    public final ImageView imgAboutUs;

    @NonNull
    public final ImageView imgAccountBinding;

    @NonNull
    public final ImageView imgInviteBinding;

    @NonNull
    public final ImageView imgMessageRemind;

    @NonNull
    public final ImageView imgUpdatePass;

    @NonNull
    public final ImageView ivUserPic;

    @NonNull
    public final ImageView ivUserPicCircle;

    @NonNull
    public final RelativeLayout layoutAboutUs;

    @NonNull
    public final RelativeLayout layoutAccountBinding;

    @NonNull
    public final RelativeLayout layoutEdit;

    @NonNull
    public final RelativeLayout layoutInviteBinding;

    @NonNull
    public final RelativeLayout layoutMessageRemind;

    @NonNull
    public final RelativeLayout layoutUpdatePassword;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rltAutoConnect;

    @NonNull
    public final RelativeLayout rltHeadInfo;

    @NonNull
    public final SlideSwitch slide;

    @NonNull
    public final TextView tvAutoConnect;

    @NonNull
    public final TextView tvIdea;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvPayPass;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserNick;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    public MineFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields; local field 0 is baseTitle, which is why
        // onFieldChange switches on 0.
        super(bindingComponent, root, 1);
        // Fills 29 slots: 0 is the root, 1 the include binding, and 2 to 28 the ids above. For
        // example, layout_edit is put at 28, so layoutEdit reads os[28].
        Object[] os = mapBindings(bindingComponent, root, 29, includes, viewsWithIds);
        this.baseTitle = (BaseTitleBinding) os[1];
        // Records this binding as the container of baseTitle, so rebind requests from the child
        // are raised through this binding.
        setContainedBinding(this.baseTitle);
        this.imgAboutUs = (ImageView) os[25];
        this.imgAccountBinding = (ImageView) os[13];
        this.imgInviteBinding = (ImageView) os[11];
        this.imgMessageRemind = (ImageView) os[19];
        this.imgUpdatePass = (ImageView) os[15];
        this.ivUserPic = (ImageView) os[4];
        this.ivUserPicCircle = (ImageView) os[3];
        this.layoutAboutUs = (RelativeLayout) os[24];
        this.layoutAccountBinding = (RelativeLayout) os[12];
        this.layoutEdit = (RelativeLayout) os[28];
        this.layoutInviteBinding = (RelativeLayout) os[10];
        this.layoutMessageRemind = (RelativeLayout) os[18];
        this.layoutUpdatePassword = (RelativeLayout) os[14];
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.rltAutoConnect = (RelativeLayout) os[7];
        this.rltHeadInfo = (RelativeLayout) os[2];
        this.slide = (SlideSwitch) os[9];
        this.tvAutoConnect = (TextView) os[8];
        this.tvIdea = (TextView) os[20];
        this.tvLogout = (TextView) os[27];
        this.tvPayPass = (TextView) os[16];
        this.tvPrivacy = (TextView) os[22];
        this.tvUserId = (TextView) os[6];
        this.tvUserNick = (TextView) os[5];
        this.viewLine1 = (View) os[17];
        this.viewLine2 = (View) os[21];
        this.viewLine3 = (View) os[23];
        this.viewLine4 = (View) os[26];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate followed by the fragment_mine tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws before any mapping or include handling runs.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFragmentBinding(bindingComponent, view);
    }

    /**
     * Handles a change reported by the included binding. A fieldId of 0 sets bit 0x1 and returns
     * true so the caller treats it as needing a rebind; any other fieldId returns false and leaves
     * the flags alone. Starting from 0x2 after invalidateAll, a fieldId-0 change leaves 0x3.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to baseTitle so both bindings follow one lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, baseTitle, is observed; other ids fall through to false.
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs baseTitle's pending bindings as part of this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 rather than OR-ing, so an earlier 0x1 is dropped; the
            // child is then invalidated too, before the rebind request.
            this.mDirtyFlags = 0x2L;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: a clean parent still reports pending work when baseTitle has
        // unapplied bindings.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
