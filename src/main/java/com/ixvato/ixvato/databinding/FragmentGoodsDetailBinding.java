/*
 * Binds the fragment_goods_detail layout, which has no include tags, to 22 slots and exposes the
 * mapped views as typed fields. Static inflate and bind overloads end in bind, which checks the
 * root tag, or in DataBindingUtil.inflate. The constructor fills the slots through mapBindings
 * using only sViewsWithIds, then calls invalidateAll. dirtyFlags is the only mutable state:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings zeroes it, and
 * hasPendingBindings reads it. No variables are kept and no fields are observed, so a pass only
 * clears the pending state.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FragmentGoodsDetailBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ImageView consultPicView;
    @android.support.annotation.NonNull
    public final LinearLayout goodPriceLayout;
    @android.support.annotation.NonNull
    public final LinearLayout serviceLayout;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout addCartLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout buyNowLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout consultCoachLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout expressLayout;
    @android.support.annotation.NonNull
    public final RecyclerView goodDetailRecycler;
    @android.support.annotation.NonNull
    public final TextView expressText;
    @android.support.annotation.NonNull
    public final TextView expressPriceText;
    @android.support.annotation.NonNull
    public final ImageView goodCoverView;
    @android.support.annotation.NonNull
    public final TextView goodDetailText;
    @android.support.annotation.NonNull
    public final TextView goodMarketPriceText;
    @android.support.annotation.NonNull
    public final TextView goodNameText;
    @android.support.annotation.NonNull
    public final TextView goodPriceText;
    @android.support.annotation.NonNull
    public final TextView serviceText;
    @android.support.annotation.NonNull
    public final TextView saleMonthText;
    @android.support.annotation.NonNull
    public final TextView saleMonthCountText;
    @android.support.annotation.NonNull
    public final TextView saleMonthUnitText;
    @android.support.annotation.NonNull
    public final View divider1;
    @android.support.annotation.NonNull
    public final View divider2;
    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll replaces it with 1, the
     * only value this binding sets. executeBindings brings it back to 0.
     */
    private long dirtyFlags = -1;

    static {
        // With no include tags, only the id map decides which views get a slot.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.tv_good_cover maps to slot 1, which the constructor casts to ImageView as
        // goodCoverView.
        sViewsWithIds.put(R.id.tv_good_cover, 1);
        sViewsWithIds.put(R.id.tv_good_name, 2);
        sViewsWithIds.put(R.id.llt_good_price, 3);
        sViewsWithIds.put(R.id.tv_good_price, 4);
        sViewsWithIds.put(R.id.tv_good_market_price, 5);
        sViewsWithIds.put(R.id.rlt_express, 6);
        sViewsWithIds.put(R.id.tv_express, 7);
        sViewsWithIds.put(R.id.tv_express_price, 8);
        sViewsWithIds.put(R.id.tv_sale_month, 9);
        sViewsWithIds.put(R.id.tv_sale_month_count, 10);
        sViewsWithIds.put(R.id.tv_sale_month_unit, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.llt_service, 13);
        sViewsWithIds.put(R.id.tv_goods_service_text, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.tv_good_detail, 16);
        sViewsWithIds.put(R.id.rlv_good_detail, 17);
        sViewsWithIds.put(R.id.rlt_consult_coach, 18);
        sViewsWithIds.put(R.id.iv_consult_pic, 19);
        sViewsWithIds.put(R.id.rlt_add_shopping_car, 20);
        // Slot 21 is the highest index, so the array needs 22 elements.
        sViewsWithIds.put(R.id.rlt_buy_now, 21);
    }

    public FragmentGoodsDetailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed local fields; onFieldChange below answers false to any call.
        super(bindingComponent, root, 0);
        // 22 slots, one more than the highest index, 21, used for R.id.rlt_buy_now. A view that is
        // not found leaves its slot null, and its field is then null.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast requires the view at that slot to have the shown type, or construction fails
        // with ClassCastException. The order of these lines does not matter, since each reads a
        // fixed slot.
        consultPicView = (ImageView) bindings[19];
        goodPriceLayout = (LinearLayout) bindings[3];
        serviceLayout = (LinearLayout) bindings[13];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling the static bind again directly on
        // this root would throw.
        rootLayout.setTag(null);
        addCartLayout = (RelativeLayout) bindings[20];
        buyNowLayout = (RelativeLayout) bindings[21];
        consultCoachLayout = (RelativeLayout) bindings[18];
        expressLayout = (RelativeLayout) bindings[6];
        goodDetailRecycler = (RecyclerView) bindings[17];
        expressText = (TextView) bindings[7];
        expressPriceText = (TextView) bindings[8];
        goodCoverView = (ImageView) bindings[1];
        goodDetailText = (TextView) bindings[16];
        goodMarketPriceText = (TextView) bindings[5];
        goodNameText = (TextView) bindings[2];
        goodPriceText = (TextView) bindings[4];
        serviceText = (TextView) bindings[14];
        saleMonthText = (TextView) bindings[9];
        saleMonthCountText = (TextView) bindings[10];
        saleMonthUnitText = (TextView) bindings[11];
        divider1 = (View) bindings[12];
        divider2 = (View) bindings[15];
        // Stores this binding on root so the library can find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentGoodsDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentGoodsDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then bind verifies the tag.
        return bind(inflater.inflate(R.layout.fragment_goods_detail, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentGoodsDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentGoodsDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and attaching to root; its result is cast to this
        // type.
        return (FragmentGoodsDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_goods_detail, root, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentGoodsDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag does not throw here. A null tag, like any
        // other mismatch, reaches the RuntimeException.
        if ("layout/fragment_goods_detail_0".equals(view.getTag())) {
            return new FragmentGoodsDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @android.support.annotation.NonNull
    public static FragmentGoodsDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Stores nothing and answers true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is declined, so none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. With no bound expressions and no child
        // binding, nothing else happens in the pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 outright, replacing any earlier value.
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, pending means only nonzero flags: for example, true right
            // after construction until the scheduled pass runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
