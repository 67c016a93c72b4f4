/*
 * Holds the four identified views of the activity_splashing layout plus its RelativeLayout root,
 * all mapped once in the constructor from the slots listed in sViewsWithIds. The fields are
 * declared after the methods, which makes no difference in Java: each is final and assigned in the
 * constructor. The layout has no variables, so the flag only tracks the single rebind requested
 * during construction. The inflate overloads end either in bind's tag check or in DataBindingUtil.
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

import com.ixvato.ixvato.R;

public class SplashingBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.ll is held as linearLayout. Slots 1 to 4 follow the root at 0, giving the size 5
        // used in the constructor.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.rv_splash, 2);
        sViewsWithIds.put(R.id.rlt_login_app, 3);
        sViewsWithIds.put(R.id.iv_splashing_bg, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView ivSplashingBg;


    public SplashingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivSplashingBg = (ImageView) bindings[4];
        this.linearLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string after mapping so setRootTag can store the binding itself on
        // the root.
        this.rootLayout.setTag(null);
        this.rltLoginApp = (RelativeLayout) bindings[3];
        this.rvSplash = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, because this initializer runs
     * before the rest of the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts any id and returns true without storing it.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Resets the flags to 0 under the lock; there is nothing else to bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public final LinearLayout linearLayout;
    /**
     * Private root at slot 0, reachable through getRoot.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltLoginApp;
    @android.support.annotation.NonNull
    public final RecyclerView rvSplash;

    @android.support.annotation.NonNull
    public static SplashingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SplashingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SplashingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not tied to a container, then
        // checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_splashing, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static SplashingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SplashingBinding>inflate(inflater, R.layout.activity_splashing, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static SplashingBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SplashingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws with that tag in the message.
        if (!"layout/activity_splashing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashingBinding(bindingComponent, view);
    }
}
