/*
 * Gives typed access to the views of the fragment_user_evalua_layout layout: a SmartRefreshLayout,
 * a RecyclerView, a NestedScrollView and a TextView, plus the FrameLayout root. The constructor
 * pulls them out of the array that mapBindings fills from sViewsWithIds. The layout declares no
 * variables, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test a
 * single dirty flag.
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

public class FragmentUserEvaluaLayoutBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final FrameLayout layoutRoot;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RecyclerView rlvUserEvaluatContent;
    @android.support.annotation.NonNull
    public final NestedScrollView scrollviewNoData;
    @android.support.annotation.NonNull
    public final TextView tvNoData;
    /**
     * Starts at -1 so the binding is pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Four ids take slots 1 to 4; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rlv_user_evaluat_content, 2);
        sViewsWithIds.put(R.id.scrollview_no_data, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }

    public FragmentUserEvaluaLayoutBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 5 is the four ids plus the root; e.g. R.id.scrollview_no_data is registered as 3,
        // so bindings[3] is cast to NestedScrollView, which must match the layout element's type.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // SmartRefreshLayout comes from the SmartRefresh library; the cast requires the layout to
        // declare that class at this id.
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rlvUserEvaluatContent = (RecyclerView) bindings[2];
        this.scrollviewNoData = (NestedScrollView) bindings[3];
        this.tvNoData = (TextView) bindings[4];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields passed to super there is nothing to react to, so every call
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps a concurrent invalidateAll from being lost;
            // nothing is bound afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @android.support.annotation.NonNull
    public static FragmentUserEvaluaLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserEvaluaLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, so no container layout params are applied; bind()
        // then checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_user_evalua_layout, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUserEvaluaLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserEvaluaLayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (FragmentUserEvaluaLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_evalua_layout, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUserEvaluaLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserEvaluaLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The tag must be this layout's marker; any other tag, including null, throws
        // RuntimeException with the found tag appended.
        if ("layout/fragment_user_evalua_layout_0".equals(view.getTag())) {
            return new FragmentUserEvaluaLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for every variable id, though the layout declares none and nothing is
        // stored.
        return true;
    }
}
