/*
 * Binds the fragment_get layout to typed view fields and keeps the binding of the included
 * fragment_ranking_top layout as rankingTop. Inflate and bind overloads funnel into bind, which
 * checks the root tag, or into DataBindingUtil.inflate. The constructor fills 13 slots through
 * mapBindings and ends with invalidateAll. dirtyFlags is the shared state: onChangeRankingTop sets
 * bit 1, invalidateAll sets 2 and also invalidates rankingTop, and executeBindings takes and
 * clears the bits under the lock before running rankingTop's bindings. hasPendingBindings reports
 * pending work in either binding.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentGetBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed R.id to its slot. The field names differ from the ids, so follow the slot
     * numbers when changing fields: R.id.iv_zan_number_unget_my, for example, is slot 11 and
     * becomes zanIcon.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final LinearLayout nullDataLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout mineRankLayout;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RecyclerView rankRecycler;
    @android.support.annotation.NonNull
    public final TextView easeFatAccountText;
    @android.support.annotation.NonNull
    public final TextView likeText;
    @android.support.annotation.NonNull
    public final TextView rankNumberText;
    @android.support.annotation.NonNull
    public final TextView userCountText;
    @android.support.annotation.NonNull
    public final TextView usernameText;
    /**
     * Child binding read from slot 1 and linked to this binding by setContainedBinding.
     */
    @android.support.annotation.Nullable
    public final FragmentRankingTopBinding rankingTop;
    @android.support.annotation.NonNull
    public final ImageView userHeadView;
    @android.support.annotation.NonNull
    public final ImageView zanIcon;
    /**
     * Starts at -1, every bit set, so the binding counts as pending until the constructor's
     * invalidateAll assigns 2. Bit 1 records a rankingTop change and 2 a full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        // 13 slots: 0 is the root, 1 the ranking-top binding and 2 to 12 the id-mapped views. The
        // count must stay above the highest index.
        sIncludes = new IncludedLayouts(13);
        // The include sits inside the root view at slot 0; its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"fragment_ranking_top"}, new int[]{1}, new int[]{R.layout.fragment_ranking_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_activity_list_null_data, 2);
        sViewsWithIds.put(R.id.refreshlayout, 3);
        sViewsWithIds.put(R.id.rlv_get, 4);
        sViewsWithIds.put(R.id.layout_mine_paiming, 5);
        sViewsWithIds.put(R.id.tv_rank_number_unget_my, 6);
        sViewsWithIds.put(R.id.iv_user_headview_unget_my, 7);
        sViewsWithIds.put(R.id.tv_username_unget_my, 8);
        sViewsWithIds.put(R.id.tv_user_count_unget_my, 9);
        sViewsWithIds.put(R.id.tv_ease_fat_account_unget_my, 10);
        sViewsWithIds.put(R.id.iv_zan_number_unget_my, 11);
        sViewsWithIds.put(R.id.tv_like_unget_my, 12);
    }

    public FragmentGetBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the count of observed local fields; onFieldChange handles local id 0 as
        // rankingTop.
        super(bindingComponent, root, 1);
        // Slots whose view mapBindings does not find stay null, so the matching fields below end
        // up null.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        rankingTop = (FragmentRankingTopBinding) bindings[1];
        setContainedBinding(rankingTop);
        // Each cast requires the view at that slot to have the shown type, or construction throws
        // ClassCastException.
        userHeadView = (ImageView) bindings[7];
        zanIcon = (ImageView) bindings[11];
        nullDataLayout = (LinearLayout) bindings[2];
        mineRankLayout = (RelativeLayout) bindings[5];
        rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind matched, so the tag check in bind fails if it is called
        // again directly on this root.
        rootLayout.setTag(null);
        refreshLayout = (SmartRefreshLayout) bindings[3];
        rankRecycler = (RecyclerView) bindings[4];
        easeFatAccountText = (TextView) bindings[10];
        likeText = (TextView) bindings[12];
        rankNumberText = (TextView) bindings[6];
        userCountText = (TextView) bindings[9];
        usernameText = (TextView) bindings[8];
        // Attaches this binding to root so the library can look it up from the view.
        setRootTag(root);
        // Assigns the full-invalidation value and schedules the first pass.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentGetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentGetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; bind then verifies the root tag.
        return bind(inflater.inflate(R.layout.fragment_get, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentGetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentGetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToParent, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflation and optional attaching to root are left to DataBindingUtil, and its result is
        // cast here.
        return (FragmentGetBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_get, root, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentGetBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other string reaches the throw, with the tag shown in the message.
        if ("layout/fragment_get_0".equals(view.getTag())) {
            return new FragmentGetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only fieldId 0, the all-properties id, marks bit 1 and returns true to request a rebind;
     * every other fieldId returns false.
     */
    private boolean onChangeRankingTop(FragmentRankingTopBinding rankingTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentGetBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to rankingTop after super has stored it.
        this.rankingTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Stores nothing and answers true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRankingTop((FragmentRankingTopBinding) object, fieldId);
            // Unknown local ids return false, so they trigger no rebind.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a bit set concurrently
        // afterwards survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs rankingTop's pending bindings in this pass regardless of which bits were set.
        executeBindingsOn(this.rankingTop);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, replacing any earlier bits, and invalidates the child as well so both
            // rebind.
            this.dirtyFlags = 2;
        }
        this.rankingTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags decide first under the lock. When they are 0, the result depends on
            // whether rankingTop still has pending bindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.rankingTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
