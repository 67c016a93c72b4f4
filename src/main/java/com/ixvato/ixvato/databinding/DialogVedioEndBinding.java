/*
 * Binds the dialog_vedio_end layout to typed fields: two LinearLayout groups, each holding an
 * ImageView and a TextView, under a RelativeLayout root. The inflate overloads end either in bind
 * or in DataBindingUtil.inflate. bind accepts only a root tagged layout/dialog_vedio_end_0 and
 * then builds the binding. The constructor asks mapBindings for a 7-slot array and casts each slot
 * into a field, using the numbers set in the static block. There are no variables or expressions,
 * so the mDirtyFlags methods only record whether a rebind is outstanding.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public class DialogVedioEndBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings creates no nested bindings for this layout.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the bindings array; index 0 is kept for the root.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ImageView imgStartPlayer;
    @android.support.annotation.NonNull
    public final ImageView imgStopPlayer;
    @android.support.annotation.NonNull
    public final LinearLayout layoutStartPlayer;
    @android.support.annotation.NonNull
    public final LinearLayout layoutStopPlayer;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView tvStartPlayer;
    @android.support.annotation.NonNull
    public final TextView tvStopPlayer;
    /**
     * An initial value of -1 leaves all bits set, so the binding counts as pending until
     * executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    public DialogVedioEndBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots are the root plus the six ids registered in the static block (indices 1 to 6).
        // Any index below that disagrees with the static block would put the wrong view into a
        // field or throw ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgStartPlayer = (ImageView) bindings[2];
        this.imgStopPlayer = (ImageView) bindings[5];
        this.layoutStartPlayer = (LinearLayout) bindings[1];
        this.layoutStopPlayer = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind verified, so the root's tag is free for setRootTag to
        // record this binding.
        this.rootLayout.setTag((Object) null);
        this.tvStartPlayer = (TextView) bindings[3];
        this.tvStopPlayer = (TextView) bindings[6];
        this.setRootTag(root);
        // Sets the dirty flag and requests a rebind, so each new instance starts with bindings
        // pending.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static DialogVedioEndBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogVedioEndBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and with no parent, then passes the view to bind, which throws if
        // the tag is not layout/dialog_vedio_end_0.
        return bind(inflater.inflate(R.layout.dialog_vedio_end, (ViewGroup) null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogVedioEndBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogVedioEndBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs inflation and binding for R.layout.dialog_vedio_end, and the
        // cast expects it to produce this class.
        return (DialogVedioEndBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_vedio_end, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogVedioEndBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogVedioEndBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a missing (null) tag fails the check instead
        // of throwing an NPE; the message includes the actual tag.
        if (!"layout/dialog_vedio_end_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            // Only reached when the tag matches, so the constructor can assume the expected
            // layout.
            return new DialogVedioEndBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Every variable id is accepted with true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passes 0 observable fields to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags under the lock; there are no expressions to evaluate, so after this
            // hasPendingBindings reports false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with executeBindings and hasPendingBindings;
            // requestRebind runs after the lock is released.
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
        // Each index matches a cast in the constructor. For example, R.id.tv_stop_palyer maps to 6
        // and ends up as tvStopPlayer = bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_start_player, 1);
        sViewsWithIds.put(R.id.img_start_palyer, 2);
        sViewsWithIds.put(R.id.tv_start_palyer, 3);
        sViewsWithIds.put(R.id.layout_stop_player, 4);
        sViewsWithIds.put(R.id.img_stop_palyer, 5);
        sViewsWithIds.put(R.id.tv_stop_palyer, 6);
    }
}
