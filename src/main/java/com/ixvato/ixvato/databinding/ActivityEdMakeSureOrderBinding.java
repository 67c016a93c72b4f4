/*
 * Binds the activity_ed_make_sure_order_layout layout to typed fields, including a nested
 * BaseTitleBinding for the included base_title layout. The constructor fills a 21-slot array
 * through mapBindings, casts each slot and registers the nested binding as a child. From then on,
 * invalidation, pending checks, lifecycle owner and binding execution all pass through to
 * baseTitle. Change notifications from the child arrive through onFieldChange and set a bit in
 * this binding's dirty flags, which makes the parent rebind as well.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityEdMakeSureOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Describes the include: the view in slot 0 (the root) holds one included layout tagged
        // base_title, whose binding goes into slot 1 and is inflated from R.layout.base_title. The
        // 21 is the size of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(
                0, new String[]{"base_title"},
                new int[]{1}, new int[]{R.layout.base_title});
        // Ids take slots 2 through 20 because slot 0 is the root and slot 1 is the included title.
        // A new id must not reuse those two slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_make_sure_order, 2);
        sViewsWithIds.put(R.id.tv_make_title, 3);
        sViewsWithIds.put(R.id.tv_make_time, 4);
        sViewsWithIds.put(R.id.rlv_make_sure_order_contact, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.iv_goods, 7);
        sViewsWithIds.put(R.id.tv_course_title, 8);
        sViewsWithIds.put(R.id.layout_course_price, 9);
        sViewsWithIds.put(R.id.tv_course_price, 10);
        sViewsWithIds.put(R.id.tv_course_number, 11);
        sViewsWithIds.put(R.id.tv_buy_count, 12);
        sViewsWithIds.put(R.id.ll_buy_count, 13);
        sViewsWithIds.put(R.id.iv_decrease, 14);
        sViewsWithIds.put(R.id.et_buy_count, 15);
        sViewsWithIds.put(R.id.iv_increase, 16);
        sViewsWithIds.put(R.id.tv_buy, 17);
        sViewsWithIds.put(R.id.tv_course_price_bottom, 18);
        sViewsWithIds.put(R.id.tv_goods_number, 19);
        sViewsWithIds.put(R.id.tv_sign_up, 20);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etBuyCount;
    @NonNull
    public final ImageView ivDecrease;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final ImageView ivIncrease;
    @NonNull
    public final ImageView ivMakeSureOrder;
    @NonNull
    public final LinearLayout layoutCoursePrice;
    @NonNull
    public final LinearLayout llBuyCount;
    /**
     * Bit 0x1 means the included title changed and bit 0x2 means a full invalidation. Starting at
     * -1 marks everything pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rlvMakeSureOrderContact;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvBuyCount;
    @NonNull
    public final TextView tvCourseNumber;
    @NonNull
    public final TextView tvCoursePrice;
    @NonNull
    public final TextView tvCoursePriceBottom;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvGoodsNumber;
    @NonNull
    public final TextView tvMakeTime;
    @NonNull
    public final TextView tvMakeTitle;
    @NonNull
    public final TextView tvSignUp;

    public ActivityEdMakeSureOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is declared: local field id 0, which onFieldChange maps to
        // baseTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers baseTitle as a child so its change notifications reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.baseTitle);
        this.divider = (View) bindings[6];
        this.etBuyCount = (EditText) bindings[15];
        this.ivDecrease = (ImageView) bindings[14];
        this.ivGoods = (ImageView) bindings[7];
        this.ivIncrease = (ImageView) bindings[16];
        this.ivMakeSureOrder = (ImageView) bindings[2];
        this.layoutCoursePrice = (LinearLayout) bindings[9];
        this.llBuyCount = (LinearLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlvMakeSureOrderContact = (RecyclerView) bindings[5];
        this.tvBuy = (TextView) bindings[17];
        this.tvBuyCount = (TextView) bindings[12];
        this.tvCourseNumber = (TextView) bindings[11];
        this.tvCoursePrice = (TextView) bindings[10];
        this.tvCoursePriceBottom = (TextView) bindings[18];
        this.tvCourseTitle = (TextView) bindings[8];
        this.tvGoodsNumber = (TextView) bindings[19];
        this.tvMakeTime = (TextView) bindings[4];
        this.tvMakeTitle = (TextView) bindings[3];
        this.tvSignUp = (TextView) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityEdMakeSureOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdMakeSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and with no parent, then checks the root tag in bind before
        // constructing the binding.
        return bind(inflater.inflate(R.layout.activity_ed_make_sure_order_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEdMakeSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdMakeSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ed_make_sure_order_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEdMakeSureOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdMakeSureOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag throws before
        // casts in the constructor could fail.
        if (!"layout/activity_ed_make_sure_order_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEdMakeSureOrderBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title observes the same lifecycle as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as handled without storing
        // anything.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit. Example: after this, flags = 2. A later title
            // change ORs in 0x1, giving 3, and executeBindings resets to 0.
            mDirtyFlags = 2;
        }
        // The child is invalidated too; otherwise it would keep its old bound state after a full
        // refresh.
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
        // The child is checked as well, so pending work inside the title alone still counts. For
        // example, with own flags 0 and the title dirty, this returns true.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 (baseTitle) exists. Any other id is ignored and returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {

            // Field id 0 from the child sets bit 0x1 and returns true to request a rebind. Other
            // field ids are not treated as changes.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically with invalidateAll and onChangeBaseTitle, so a
        // change that lands afterwards stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so the only work is running the title's pending
        // bindings.
        executeBindingsOn(baseTitle);
    }
}
