/*
 * Wraps the fragment_joined layout in a binding object whose final fields hold its
 * SmartRefreshLayout, RecyclerView, LinearLayout and TextView. Each factory method ends in the
 * constructor, either directly through bind after a tag check or through DataBindingUtil.inflate.
 * The constructor fills the fields from one slot array built by mapBindings. There are no
 * variables or observed fields, so the dirty flag only records whether a rebind is still pending,
 * and the constructor's invalidateAll requests one at once.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JoinedFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the tagged root,
     * so the four ids take 1 to 4 and the constructor asks for 5 slots.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.refreshlayout, 1);
        viewsWithIds.put(R.id.rlv_mine_join_activity, 2);
        viewsWithIds.put(R.id.layout_join_null_data, 3);
        viewsWithIds.put(R.id.tv_join, 4);
    }

    /**
     * Starts with all bits set, so a pending rebind is reported from the start; invalidateAll then
     * narrows it to 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout layoutJoinNullData;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rlvMineJoinActivity;

    @NonNull
    public final TextView tvJoin;

    public JoinedFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] os = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // Each slot index must match the table above: for example, tv_join is put at 4, so tvJoin
        // reads os[4]. A widget type other than the declared one makes the cast throw
        // ClassCastException.
        this.layoutJoinNullData = (LinearLayout) os[3];
        this.rootLayout = (RelativeLayout) os[0];
        // Drops the layout tag from the root once mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) os[1];
        this.rlvMineJoinActivity = (RecyclerView) os[2];
        this.tvJoin = (TextView) os[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static JoinedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JoinedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_joined, null, false), bindingComponent);
    }

    @NonNull
    public static JoinedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JoinedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (JoinedFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_joined, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JoinedFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout; a view with a null tag, for instance, fails
        // equals and the message ends in null.
        if (!"layout/fragment_joined_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JoinedFragmentBinding(bindingComponent, view);
    }

    @NonNull
    public static JoinedFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
