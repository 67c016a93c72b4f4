/*
 * Binds the fragment_activity layout to typed fields: a SmartRefreshLayout wrapping a
 * RecyclerView, a no-data RelativeLayout with its TextView and Button, and an ImageView, all under
 * a RelativeLayout root. The static inflate overloads either inflate the layout and pass it to
 * bind, or call DataBindingUtil.inflate. bind checks the root tag, and the constructor then reads
 * a 7-slot mapBindings array whose indices come from the static sViewsWithIds table. The layout
 * declares no variables or expressions, so mDirtyFlags only records whether a rebind is pending.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentActivityBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings creates no nested bindings for this layout.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id its index in the bindings array; index 0 is the root.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final Button btnRefresh;
    @android.support.annotation.NonNull
    public final ImageView ivConsultCoach;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltNoData;
    @android.support.annotation.NonNull
    public final RecyclerView rlvFragmentActivity;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @android.support.annotation.NonNull
    public final TextView tvNoData;
    /**
     * Begins at -1, every bit set, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentActivityBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots hold the root plus the six ids at indices 1 to 6. Each cast below uses the index
        // given in the static block, so both must change together.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnRefresh = (Button) bindings[5];
        this.ivConsultCoach = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind verified, freeing the root tag for setRootTag.
        this.rootLayout.setTag((Object) null);
        this.rltNoData = (RelativeLayout) bindings[3];
        this.rlvFragmentActivity = (RecyclerView) bindings[2];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.tvNoData = (TextView) bindings[4];
        this.setRootTag(root);
        // Starts the binding dirty and schedules its first rebind.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which needs the
        // layout/fragment_activity_0 tag on the root.
        return bind(inflater.inflate(R.layout.fragment_activity, (ViewGroup) null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_activity and binds it; the cast expects the
        // result to be this class.
        return (FragmentActivityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_activity, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the check instead of throwing an NPE, because the literal is the
        // receiver of equals. A mismatch throws RuntimeException with the tag in its message.
        if (!"layout/fragment_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentActivityBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (super got 0), so changes are never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flags under the lock; afterwards hasPendingBindings is false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with the other flag methods, and requestRebind runs
            // after the lock is released.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Each index matches a cast in the constructor. For example, R.id.smartRefreshLayout maps
        // to 1, which becomes smartRefreshLayout = bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.rlv_fragment_activity, 2);
        sViewsWithIds.put(R.id.rlt_no_data, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.btn_refresh, 5);
        sViewsWithIds.put(R.id.iv_consult_coach, 6);
    }
}
