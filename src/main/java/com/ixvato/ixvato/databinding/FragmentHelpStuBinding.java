/*
 * Binds the fragment_help_stu_layout layout, whose root is a FrameLayout, to five slots and
 * exposes the mapped views as typed fields. Static inflate and bind overloads end in bind, which
 * checks the root tag, or in DataBindingUtil.inflate. The constructor maps the views, then calls
 * invalidateAll. dirtyFlags, guarded by synchronized(this), is set to 1 by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings. No variables are kept and no fields are
 * observed.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHelpStuBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final FrameLayout rootFrame;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RecyclerView helpStuRecycler;
    @android.support.annotation.NonNull
    public final NestedScrollView noDataScrollView;
    @android.support.annotation.NonNull
    public final TextView noDataText;
    /**
     * Starts at -1 until the constructor's invalidateAll assigns 1; executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1;

    static {
        // No include tags, so no slots are reserved for child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rlv_help_stu_content, 2);
        sViewsWithIds.put(R.id.scrollview_no_data, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }

    public FragmentHelpStuBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four id-mapped views. A view that is not found leaves its slot
        // null, and its field is then null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootFrame = (FrameLayout) bindings[0];
        // Removes the layout tag that bind matched, so a direct second bind on this root would
        // throw.
        rootFrame.setTag(null);
        // Each cast needs the view at that slot to have the shown type, or construction throws
        // ClassCastException.
        refreshLayout = (SmartRefreshLayout) bindings[1];
        helpStuRecycler = (RecyclerView) bindings[2];
        noDataScrollView = (NestedScrollView) bindings[3];
        noDataText = (TextView) bindings[4];
        // Stores this binding on root for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentHelpStuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHelpStuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_help_stu_layout, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHelpStuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHelpStuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and optionally attaches to root; its result is cast here.
        return (FragmentHelpStuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_help_stu_layout, root, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHelpStuBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other string reaches the throw with the tag in its message.
        if ("layout/fragment_help_stu_layout_0".equals(view.getTag())) {
            return new FragmentHelpStuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @android.support.annotation.NonNull
    public static FragmentHelpStuBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Stores nothing and answers true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock; the pass binds nothing else.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1, replacing any earlier value, then schedules a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means only nonzero flags, as there is no child binding to ask.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
