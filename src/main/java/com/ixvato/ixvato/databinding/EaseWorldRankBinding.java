/*
 * Gives typed access to the views of the activity_ease_world_rank layout, plus nested bindings for
 * the base_title and fragment_ranking_top layouts, which both sit directly under the root. The
 * constructor has mapBindings fill an 18-slot array from includes and viewsIdMap, registers the
 * two nested bindings as contained, assigns each view field from its slot, then invalidates.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children. In dirtyFlags, bit 1 marks a rankingTop change, bit 2 a baseTitle change, and bit 4 a
 * full invalidation.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EaseWorldRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll resets the value
     * to 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ImageView ivUserHeadviewUngetMy;
    @NonNull
    public final ImageView ivZanNumberUngetMy;
    @NonNull
    public final LinearLayout layoutMinePaiming;
    @NonNull
    public final LinearLayout layoutRankNoData;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RadioButton rbGet;
    @NonNull
    public final RadioButton rbUnGet;
    @NonNull
    public final RecyclerView rvRank;
    @NonNull
    public final Space spaceH;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    @NonNull
    public final TextView tvEaseFatAccountUngetMy;
    @NonNull
    public final TextView tvLikeUngetMy;
    @NonNull
    public final TextView tvRankNumberUngetMy;
    @NonNull
    public final TextView tvUserCountUngetMy;
    @NonNull
    public final TextView tvUsernameUngetMy;
    @Nullable
    public final FragmentRankingTopBinding rankingTop;

    static {
            includes = new ViewDataBinding.IncludedLayouts(18);
            includes.setIncludes(0, new String[]{"base_title", "fragment_ranking_top"}, new int[]{1, 2}, new int[]{R.layout.base_title, R.layout.fragment_ranking_top});
            viewsIdMap = new SparseIntArray();
            viewsIdMap.put(R.id.bg_rank, 3);
            viewsIdMap.put(R.id.rb_get, 4);
            viewsIdMap.put(R.id.rb_unGet, 5);
            viewsIdMap.put(R.id.srl_refresh, 6);
            viewsIdMap.put(R.id.rv_rank, 7);
            viewsIdMap.put(R.id.layout_rank_no_data, 8);
            viewsIdMap.put(R.id.layout_mine_paiming, 9);
            viewsIdMap.put(R.id.tv_rank_number_unget_my, 10);
            viewsIdMap.put(R.id.iv_user_headview_unget_my, 11);
            viewsIdMap.put(R.id.tv_username_unget_my, 12);
            viewsIdMap.put(R.id.tv_user_count_unget_my, 13);
            viewsIdMap.put(R.id.tv_ease_fat_account_unget_my, 14);
            viewsIdMap.put(R.id.space_h, 15);
            viewsIdMap.put(R.id.iv_zan_number_unget_my, 16);
            viewsIdMap.put(R.id.tv_like_unget_my, 17);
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
        // Applies the owner here and to both children, so all three follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
        rankingTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; other fieldIds leave the flags unchanged and
     * return false.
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
     * Same rule, but records bit 2 for the title binding.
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

    public EaseWorldRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 registers two observable local fields: id 0 for rankingTop and id 1 for baseTitle,
        // as routed in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsIdMap);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes baseTitle a child of this binding; rankingTop is registered the same way below.
        setContainedBinding(this.baseTitle);
        this.radioGroup = (RadioGroup) bindings[3];
        this.ivUserHeadviewUngetMy = (ImageView) bindings[11];
        this.ivZanNumberUngetMy = (ImageView) bindings[16];
        this.layoutMinePaiming = (LinearLayout) bindings[9];
        this.layoutRankNoData = (LinearLayout) bindings[8];
        this.rankingTop = (FragmentRankingTopBinding) bindings[2];
        setContainedBinding(this.rankingTop);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind verified, leaving the root free for setRootTag.
        this.rootLayout.setTag(null);
        this.rbGet = (RadioButton) bindings[4];
        this.rbUnGet = (RadioButton) bindings[5];
        this.rvRank = (RecyclerView) bindings[7];
        this.spaceH = (Space) bindings[15];
        this.srlRefresh = (SmartRefreshLayout) bindings[6];
        this.tvEaseFatAccountUngetMy = (TextView) bindings[14];
        this.tvLikeUngetMy = (TextView) bindings[17];
        this.tvRankNumberUngetMy = (TextView) bindings[10];
        this.tvUserCountUngetMy = (TextView) bindings[13];
        this.tvUsernameUngetMy = (TextView) bindings[12];
        // Ties this binding to the root view. invalidateAll runs only after every field is
        // assigned, because it touches both children.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EaseWorldRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind, so a root with another layout tag is
        // rejected.
        return bind(inflater.inflate(R.layout.activity_ease_world_rank, null, false), bindingComponent);
    }

    @NonNull
    public static EaseWorldRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root when attachToRoot is true and returns the binding for
        // the layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_ease_world_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EaseWorldRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws with the tag found. Comparing from
        // the literal side keeps a null tag from causing a NullPointerException.
        if (!"layout/activity_ease_world_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EaseWorldRankBinding(bindingComponent, view);
    }

    @NonNull
    public static EaseWorldRankBinding bind(@NonNull View view) {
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
