/*
 * Gives typed access to the 23 slots of the activity_my_coach layout: a RelativeLayout root, a
 * nested base_title binding and 21 id-bearing views, which are image, text, space and layout
 * views, two plain View slots and the app's own RatingBar. The constructor maps the tree once,
 * casts every slot and invalidates. The include is the only change source and marks bit 0x1
 * through onFieldChange, while executeBindings clears the bits and runs the include without
 * touching the views here.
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
import android.widget.Space;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;

public class ActivityMyCoachBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Typed as plain View, so slot 6 may hold any view class.
     */
    @android.support.annotation.NonNull
    public final View bg;
    @android.support.annotation.NonNull
    public final ImageView imgLocalCityDel;
    @android.support.annotation.NonNull
    public final ImageView ivArrowBack;
    @android.support.annotation.NonNull
    public final ImageView ivPhoto;
    @android.support.annotation.NonNull
    public final LinearLayout llRate;
    @android.support.annotation.NonNull
    public final RelativeLayout rltEvaluate;
    @android.support.annotation.NonNull
    public final Space space1;
    @android.support.annotation.NonNull
    public final Space space2;
    @android.support.annotation.NonNull
    public final Space space3;
    @android.support.annotation.NonNull
    public final Space space4;
    @android.support.annotation.NonNull
    public final Space space5;
    @android.support.annotation.NonNull
    public final Space spaceRate;
    @android.support.annotation.NonNull
    public final TextView tvEvaluate;
    @android.support.annotation.NonNull
    public final TextView tvName;
    @android.support.annotation.NonNull
    public final TextView tvNum;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    @android.support.annotation.NonNull
    public final TextView tvWeight;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutArrowBack;
    /**
     * RatingBar is the class from the app's widget.custom package, not android.widget.RatingBar.
     */
    @android.support.annotation.NonNull
    public final RatingBar rcRate;
    /**
     * Plain View like bg, filled from slot 7.
     */
    @android.support.annotation.NonNull
    public final View card;
    /**
     * Kept private; callers reach the root through getRoot().
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final TextView tvRate;
    /**
     * Guarded by this: 0x1 base_title changed, 0x2 full invalidation; -1 is only the value before
     * the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and slot 1 the base_title include inside it; slots 2 to 22 come from
        // the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        // Slot order follows the list, from layout_arrow_back at 2 to tv_evaluate at 22. For
        // example rc_rate maps to 14, which the constructor reads as rcRate, and tv_rate maps to
        // 15, read as tvRate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_arrow_back, 2);
        sViewsWithIds.put(R.id.img_local_city_del, 3);
        sViewsWithIds.put(R.id.iv_arrow_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.space1, 8);
        sViewsWithIds.put(R.id.iv_photo, 9);
        sViewsWithIds.put(R.id.space2, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.space3, 12);
        sViewsWithIds.put(R.id.ll_rate, 13);
        sViewsWithIds.put(R.id.rc_rate, 14);
        sViewsWithIds.put(R.id.tv_rate, 15);
        sViewsWithIds.put(R.id.space_rate, 16);
        sViewsWithIds.put(R.id.tv_num, 17);
        sViewsWithIds.put(R.id.space4, 18);
        sViewsWithIds.put(R.id.tv_weight, 19);
        sViewsWithIds.put(R.id.space5, 20);
        sViewsWithIds.put(R.id.rlt_evaluate, 21);
        sViewsWithIds.put(R.id.tv_evaluate, 22);
    }

    public ActivityMyCoachBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, base_title at localFieldId 0.
        super(bindingComponent, root, 1);
        // Array length 23 covers the highest slot read below, 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes this binding the include's container, so the include's rebind requests go through
        // it.
        setContainedBinding(this.baseTitle);
        this.bg = (View) bindings[6];
        this.card = (View) bindings[7];
        this.imgLocalCityDel = (ImageView) bindings[3];
        this.ivArrowBack = (ImageView) bindings[4];
        this.ivPhoto = (ImageView) bindings[9];
        this.layoutArrowBack = (RelativeLayout) bindings[2];
        this.llRate = (LinearLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.rootLayout.setTag(null);
        // Slot 14 must hold the custom RatingBar, or this cast throws ClassCastException.
        this.rcRate = (RatingBar) bindings[14];
        this.rltEvaluate = (RelativeLayout) bindings[21];
        this.space1 = (Space) bindings[8];
        this.space2 = (Space) bindings[10];
        this.space3 = (Space) bindings[12];
        this.space4 = (Space) bindings[18];
        this.space5 = (Space) bindings[20];
        this.spaceRate = (Space) bindings[16];
        this.tvEvaluate = (TextView) bindings[22];
        this.tvName = (TextView) bindings[11];
        this.tvNum = (TextView) bindings[17];
        this.tvRate = (TextView) bindings[15];
        this.tvTitle = (TextView) bindings[5];
        this.tvWeight = (TextView) bindings[19];
        // Tags the root with this binding before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-include change, fieldId 0, ORs in 0x1, so bits of 0x2 become 0x3. Other field ids
     * change nothing and return false.
     */
    private boolean onBaseTitleChanged(BaseTitleBinding baseTitle, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static ActivityMyCoachBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCoachBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_my_coach, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyCoachBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCoachBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The four-argument form lets DataBindingUtil attach the view to root when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_coach, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyCoachBinding bind(@android.support.annotation.NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCoachBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not the activity_my_coach root marker, including an untagged one,
        // throws RuntimeException.
        if (!"layout/activity_my_coach_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCoachBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
