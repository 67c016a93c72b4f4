/*
 * Binds the views of fragment_ed_mine. A static table gives 13 ids the slots 1 to 13. mapBindings
 * fills a 14-slot array with the root ScrollView in slot 0, and the constructor casts each slot
 * into its field. Callers get an instance from inflate or from bind, which first checks the root
 * tag. It has no variables or observed fields, so it uses the dirty flags only to mark a rebind as
 * pending, and executeBindings writes nothing.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FragmentEdMineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow this table's order, not the field order. For example, ivUserPicCircle is slot 7
     * and ivUserPic is slot 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.tv_mine, 4);
        sViewsWithIds.put(R.id.layout_add_friends, 5);
        sViewsWithIds.put(R.id.layout_mine_info, 6);
        sViewsWithIds.put(R.id.iv_user_pic_circle, 7);
        sViewsWithIds.put(R.id.iv_user_pic, 8);
        sViewsWithIds.put(R.id.tv_user_nick, 9);
        sViewsWithIds.put(R.id.tv_user_id, 10);
        sViewsWithIds.put(R.id.tv_user_integral, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.rlv_mine, 13);
    }

    /**
     * -1 marks the binding dirty until the first executeBindings. It is guarded by this object's
     * lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivUserPic;
    @NonNull
    public final ImageView ivUserPicCircle;
    @NonNull
    public final RelativeLayout layoutAddFriends;
    @NonNull
    public final LinearLayout layoutMineInfo;
    @NonNull
    public final RelativeLayout layoutTop;
    /**
     * The layout root is a ScrollView taken from slot 0, reached through getRoot().
     */
    @NonNull
    private final ScrollView root;
    @NonNull
    public final RecyclerView rlvMine;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvMine;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvUserIntegral;
    @NonNull
    public final TextView tvUserNick;
    @NonNull
    public final View viewLine;

    public FragmentEdMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots are the 13 mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivUserPic = (ImageView) bindings[8];
        this.ivUserPicCircle = (ImageView) bindings[7];
        this.layoutAddFriends = (RelativeLayout) bindings[5];
        this.layoutMineInfo = (LinearLayout) bindings[6];
        this.layoutTop = (RelativeLayout) bindings[3];
        this.root = (ScrollView) bindings[0];
        // Clearing this tag makes a later bind() on the same view throw.
        this.root.setTag(null);
        this.rlvMine = (RecyclerView) bindings[13];
        this.space = (Space) bindings[2];
        this.tvMine = (TextView) bindings[4];
        this.tvUserId = (TextView) bindings[10];
        this.tvUserIntegral = (TextView) bindings[11];
        this.tvUserNick = (TextView) bindings[9];
        this.viewLine = (View) bindings[12];
        // Records this binding on the root view so the library can look it up later.
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentEdMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil adds the view to root only when attachToRoot is true, and the binding
        // type returned follows from the layout id.
        return (FragmentEdMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ed_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEdMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then runs bind(), so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_ed_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEdMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's root tag; anything else, including null, throws.
        if (!"layout/fragment_ed_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEdMineBinding(bindingComponent, view);
    }
}
