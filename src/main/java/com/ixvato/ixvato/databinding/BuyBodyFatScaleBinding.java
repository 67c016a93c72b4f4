/*
 * Binds the body fat scale purchase screen, with a web view, a price row and a video frame, to
 * typed view references. It has no includes and no observed fields, so the state is one dirty bit
 * that invalidateAll sets and executeBindings clears. Views reach the constructor through the
 * inflate overloads, or through bind after its tag check.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.GradientShaderTextView;

public class BuyBodyFatScaleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final GradientShaderTextView shaderTextView;
    @NonNull
    public final FrameLayout flVideo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rltBack;
    @NonNull
    public final RelativeLayout rltBuyScales;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceCount;
    @NonNull
    public final WebView webView;
    /**
     * One bit is used: 1 means a full rebind is pending, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public BuyBodyFatScaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super reserves no observed local fields, so onFieldChange is never
        // routed to a child.
        super(bindingComponent, root, 0);
        // The count 8 covers slots 0 to 7. For example, the id ShaderTextView maps to slot 3, and
        // that view is cast to GradientShaderTextView.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.shaderTextView = (GradientShaderTextView) bindings[3];
        this.flVideo = (FrameLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, and setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.rltBack = (RelativeLayout) bindings[1];
        this.rltBuyScales = (RelativeLayout) bindings[4];
        this.tvPrice = (TextView) bindings[6];
        this.tvPriceCount = (TextView) bindings[5];
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The layout has no includes, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlt_back, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.ShaderTextView, 3);
        sViewsWithIds.put(R.id.rlt_buy_scales, 4);
        sViewsWithIds.put(R.id.tv_price_count, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.fl_video, 7);
    }

    /**
     * Reads the single flag under the lock. Any nonzero value counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the full-rebind bit and asks for a rebind. There is no child to forward to.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * There are no observed fields, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns true and the value is ignored.
        return true;
    }

    @NonNull
    public static BuyBodyFatScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyBodyFatScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_buy_body_fat_scale, null, false), bindingComponent);
    }

    @NonNull
    public static BuyBodyFatScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyBodyFatScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BuyBodyFatScaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_buy_body_fat_scale, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BuyBodyFatScaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged with this layout's marker is bound. Any other tag, or null, throws with
     * the tag in the message.
     */
    @NonNull
    public static BuyBodyFatScaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_buy_body_fat_scale_0".equals(view.getTag())) {
            return new BuyBodyFatScaleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Clears the flag under the lock and does nothing else, because no view here is set from data.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
