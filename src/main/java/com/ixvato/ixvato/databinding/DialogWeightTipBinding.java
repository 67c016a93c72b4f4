/*
 * Binds the dialog_weight_tip layout to typed view fields: four ImageViews, two RelativeLayouts
 * and two TextViews under a FrameLayout root. The inflate overloads either inflate the layout and
 * pass it to bind, or delegate to DataBindingUtil.inflate. bind verifies the root tag, and the
 * constructor then uses mapBindings with the static sViewsWithIds table to fill a 9-slot array
 * that it casts into fields. Without variables or expressions, mDirtyFlags only tells
 * hasPendingBindings whether executeBindings has run since the last invalidation.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class DialogWeightTipBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings creates no nested bindings for this layout.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array indices 1 to 8; index 0 is the FrameLayout root.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ImageView ivCenter;
    @android.support.annotation.NonNull
    public final ImageView ivClose;
    @android.support.annotation.NonNull
    public final ImageView ivPhone;
    @android.support.annotation.NonNull
    public final ImageView ivWeight;
    @android.support.annotation.NonNull
    private final FrameLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rlBg;
    @android.support.annotation.NonNull
    public final RelativeLayout rltClose;
    @android.support.annotation.NonNull
    public final TextView tvTip;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    /**
     * Starts at -1, all bits set, so the binding reports pending work until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogWeightTipBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the highest index in the static block (8) plus one for the root. The casts below
        // use those same indices, for example rlBg from 1 and ivWeight from 8, so the two lists
        // must be changed together.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCenter = (ImageView) bindings[7];
        this.ivClose = (ImageView) bindings[4];
        this.ivPhone = (ImageView) bindings[6];
        this.ivWeight = (ImageView) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag checked in bind, leaving the root tag for setRootTag to store this
        // binding.
        this.rootLayout.setTag((Object) null);
        this.rlBg = (RelativeLayout) bindings[1];
        this.rltClose = (RelativeLayout) bindings[3];
        this.tvTip = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        this.setRootTag(root);
        // Starts the new binding dirty and schedules its first rebind.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static DialogWeightTipBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogWeightTipBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and unattached, then hands it to bind, which requires
        // the layout/dialog_weight_tip_0 tag on the root.
        return bind(inflater.inflate(R.layout.dialog_weight_tip, (ViewGroup) null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogWeightTipBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogWeightTipBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.dialog_weight_tip into root and returns its binding;
        // the cast depends on that binding being this class.
        return (DialogWeightTipBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_weight_tip, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogWeightTipBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogWeightTipBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a null tag fails the check instead of throwing
        // an NPE. A mismatch throws RuntimeException with the found tag in the message.
        if (!"layout/dialog_weight_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogWeightTipBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (super received 0), so nothing is observed and false is
        // always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags under the lock, since there is nothing to bind; afterwards
            // hasPendingBindings is false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared by the flag readers; requestRebind is called after it is
            // released.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Indices must agree with the constructor's casts. For example, R.id.tv_title maps to 2,
        // and the constructor reads bindings[2] as tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rlt_close, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.iv_phone, 6);
        sViewsWithIds.put(R.id.iv_center, 7);
        sViewsWithIds.put(R.id.iv_weight, 8);
    }
}
