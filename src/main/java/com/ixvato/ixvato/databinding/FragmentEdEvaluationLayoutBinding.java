/*
 * Binds the root of fragment_ed_evaluation_layout and its three views with ids. mapBindings fills
 * a 4-slot array with the root at slot 0, and the constructor casts slots 1 to 3 into
 * refreshLayout, rlvEvaluationContent and tvNoData. inflate and bind are the entry points, and
 * bind requires this layout's root tag. The layout has no variables or observed fields, so the
 * dirty flags only track whether a rebind is pending.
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
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentEdEvaluationLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * refreshLayout, rlvEvaluationContent and tvNoData take slots 1, 2 and 3, in the order put
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rlv_evaluation_content, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }

    /**
     * All bits are set at the start, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rlvEvaluationContent;
    /**
     * Held as a RelativeLayout, so the view with this id in the layout must be one, or the cast in
     * the constructor throws.
     */
    @NonNull
    public final RelativeLayout tvNoData;

    public FragmentEdEvaluationLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the three mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag that bind() checks, so binding this view again throws.
        this.root.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rlvEvaluationContent = (RecyclerView) bindings[2];
        this.tvNoData = (RelativeLayout) bindings[3];
        setRootTag(root);
        // The flags become 1 and a rebind is requested.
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
    public static FragmentEdEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEdEvaluationLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ed_evaluation_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEdEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflate followed by bind(), so the tag check runs.
        return bind(inflater.inflate(R.layout.fragment_ed_evaluation_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEdEvaluationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdEvaluationLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException with the tag in its message.
        if (!"layout/fragment_ed_evaluation_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEdEvaluationLayoutBinding(bindingComponent, view);
    }
}
