/*
 * Wraps the activity_main2 layout, which nests activity_main2_bottom through an include plus eight
 * views found by id. mapBindings builds that included layout as an ActivityMain2BottomBinding in
 * slot 2, inside the placeholder view in slot 1. This binding observes it, forwards the lifecycle
 * owner and invalidation to it, and runs its pending bindings in each pass. Dirty bit 1 marks a
 * change from the included binding, and bit 2 marks a full invalidation. hasPendingBindings falls
 * back to the child once its own flags are clear.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.ShadowLayout;

public class MainActivity2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAddFriend;
    /**
     * Private because it is only needed to clear its tag.
     */
    @NonNull
    private final RelativeLayout layoutRoot;
    /**
     * Built from the include table rather than by view id, and is the bottom layout's own binding.
     */
    @Nullable
    public final ActivityMain2BottomBinding mainBottom;
    @NonNull
    public final RelativeLayout layoutBaseTitle;
    @NonNull
    public final ViewPager mainViewpager;
    /**
     * Slot 1 is the parent of the include. It is kept only to clear its tag.
     */
    @NonNull
    private final RelativeLayout layoutPlaceholder;
    @NonNull
    public final RelativeLayout rltAddFriend;
    @NonNull
    public final ShadowLayout shadowlayout;
    @NonNull
    public final TextView tvOpenNotice;
    @NonNull
    public final TextView tvOpenNoticeContent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bit 1 is set by a change in mainBottom, and bit 2 is set by invalidateAll.
     */
    private long mDirtyFlags;

    public MainActivity2Binding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Reserves local field 0 so the included binding can be observed.
        super(component, view, 1);
        this.mDirtyFlags = -1L;
        // 11 slots: root 0, placeholder 1, included binding 2, and ids 3 to 10.
        Object[] bindings = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        this.ivAddFriend = (ImageView) bindings[5];
        this.mainBottom = (ActivityMain2BottomBinding) bindings[2];
        // Makes mainBottom's changes arrive at onFieldChange as local field 0.
        this.setContainedBinding(this.mainBottom);
        this.layoutBaseTitle = (RelativeLayout) bindings[3];
        this.mainViewpager = (ViewPager) bindings[10];
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutPlaceholder = (RelativeLayout) bindings[1];
        // The placeholder carries a layout tag like the root, so it is cleared here as well.
        this.layoutPlaceholder.setTag(null);
        this.rltAddFriend = (RelativeLayout) bindings[4];
        this.shadowlayout = (ShadowLayout) bindings[7];
        this.tvOpenNotice = (TextView) bindings[9];
        this.tvOpenNoticeContent = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[6];
        this.setRootTag(view);
        // Runs after mainBottom is assigned, because invalidateAll calls into it.
        this.invalidateAll();
    }

    @NonNull
    public static MainActivity2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_main2, null, false), component);
    }

    @NonNull
    public static MainActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (MainActivity2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_main2, root, attachToRoot, component);
    }

    @NonNull
    public static MainActivity2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivity2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Requires layout/activity_main2_0 on the root; any other or null tag throws with that tag
        // in the message.
        if (!"layout/activity_main2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivity2Binding(component, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bottom binding receives the same lifecycle owner as this one.
        this.mainBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted without effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int sdk) {
        // mainBottom is the only observed local field.
        switch(localFieldId) {
            case 0:
                return this.onChangeMainBottom((ActivityMain2BottomBinding)object, sdk);
            default:
                return false;
        }
    }

    private boolean onChangeMainBottom(ActivityMain2BottomBinding viewModel, int fieldId) {
        switch(fieldId) {
            // Field id 0 sets bit 1 and returns true so a rebind is scheduled. Other ids are
            // ignored.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Nothing here depends on the flags, so the pass runs only the bottom binding's pending
        // work.
        executeBindingsOn(this.mainBottom);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 replaces any pending bit 1, and the child is invalidated next.
            this.mDirtyFlags = 2L;
        }
        this.mainBottom.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With this binding clean, pending work in the bottom binding still counts.
        return this.mainBottom.hasPendingBindings();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside slot 1, the placeholder, and its activity_main2_bottom binding
        // fills slot 2.
        sIncludes.setIncludes(1, new String[]{"activity_main2_bottom"}, new int[]{2}, new int[]{R.layout.activity_main2_bottom});
        sViewsWithIds = new SparseIntArray();
        // For example, the id layout_base_title maps to slot 3, which the constructor casts to
        // RelativeLayout as layoutBaseTitle.
        sViewsWithIds.put(R.id.layout_base_title, 3);
        sViewsWithIds.put(R.id.rlt_add_friend_iv, 4);
        sViewsWithIds.put(R.id.iv_add_friend, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.shadowlayout, 7);
        sViewsWithIds.put(R.id.tv_open_notice_content, 8);
        sViewsWithIds.put(R.id.tv_open_notice, 9);
        sViewsWithIds.put(R.id.main_viewpager, 10);
    }

}
