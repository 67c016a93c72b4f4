/*
 * Gives typed access to the views of the activity_ease_world_free_rank layout, plus two nested
 * bindings, baseTitle and rankingTop, for the base_title and fragment_ranking_top layouts it
 * includes. The constructor maps the tree into a 7-slot array using includes and viewsIdMap,
 * registers both nested bindings as contained, then invalidates. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to both children, so
 * this binding stays pending while either child is. onFieldChange sets bit 1 for local field 0
 * (rankingTop) and bit 2 for local field 1 (baseTitle), while invalidateAll sets bit 4.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EaseWorldFreeRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    private long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutNullData;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final RelativeLayout rltContent;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rlvFreeRank;
    @Nullable
    public final FragmentRankingTopBinding rankingTop;

    static {
            includes = new ViewDataBinding.IncludedLayouts(7);
            includes.setIncludes(1, new String[]{"fragment_ranking_top"}, new int[]{3}, new int[]{R.layout.fragment_ranking_top});
            includes.setIncludes(0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
            viewsIdMap = new SparseIntArray();
            viewsIdMap.put(R.id.layout_activity_list_null_data, 4);
            viewsIdMap.put(R.id.refreshlayout, 5);
            viewsIdMap.put(R.id.rlv_ease_world_free_rank, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        baseTitle.invalidateAll();
        rankingTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (rankingTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
        rankingTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0 counts as a change. It sets bit 1 under the lock and returns true, while
     * every other fieldId is ignored and returns false.
     */
    private boolean onChangeRankingTop(FragmentRankingTopBinding RankingTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Same rule as onChangeRankingTop, but records bit 2 for the title binding.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    public EaseWorldFreeRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsIdMap);
        this.baseTitle = (BaseTitleBinding) bindings[2];
        // Registers baseTitle as a child of this binding before the other fields are read.
        // rankingTop is registered the same way below.
        setContainedBinding(this.baseTitle);
        this.layoutNullData = (LinearLayout) bindings[4];
        this.rankingTop = (FragmentRankingTopBinding) bindings[3];
        setContainedBinding(this.rankingTop);
        this.rltContent = (RelativeLayout) bindings[1];
        // rltContent carried an include-container tag used during mapping, so it is cleared like
        // the root's tag.
        this.rltContent.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.rlvFreeRank = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EaseWorldFreeRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldFreeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ease_world_free_rank, null, false), bindingComponent);
    }

    @NonNull
    public static EaseWorldFreeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldFreeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ease_world_free_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EaseWorldFreeRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_ease_world_free_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EaseWorldFreeRankBinding(bindingComponent, view);
    }

    @NonNull
    public static EaseWorldFreeRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            executeBindingsOn(baseTitle);
            executeBindingsOn(rankingTop);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRankingTop((FragmentRankingTopBinding) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
}
