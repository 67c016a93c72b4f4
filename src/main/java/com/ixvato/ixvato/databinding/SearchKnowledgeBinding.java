/*
 * Binds the activitiy_search_knowledge layout to typed fields: the search EditText and button
 * text, a refresh layout around the list RecyclerView, an empty-state text and the back-arrow
 * views. The static block gives the nine id'd views slots 1 to 9, and the library fills a 10-slot
 * array from the inflated tree with the root in slot 0. The constructor casts each slot into its
 * field. Instances come from the inflate overloads or from bind, which checks the layout tag
 * first. With no variables and no observed fields, the dirty flag only marks a requested rebind
 * until the next pass clears it.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchKnowledgeBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivArrowBack;
    @NonNull
    public final RelativeLayout layoutArrowBack;
    @NonNull
    public final RelativeLayout layoutSnap;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rlvKnowledgeBaseList;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvSearch;
    /**
     * Holds -1, with all bits set, until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.layout_snap, 1);
        sViewsWithIds.put(R.id.layout_arrow_back, 2);
        sViewsWithIds.put(R.id.iv_arrow_back, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.rlv_knowledge_base_list, 8);
        sViewsWithIds.put(R.id.tv_no_data, 9);
    }

    public SearchKnowledgeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus ids 1 to 9; the count must reach the highest slot, 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast uses the slot from the static block. For example, R.id.et_search was given 5,
        // so bindings[5] becomes etSearch.
        this.etSearch = (EditText) bindings[5];
        this.ivArrowBack = (ImageView) bindings[3];
        this.layoutArrowBack = (RelativeLayout) bindings[2];
        this.layoutSnap = (RelativeLayout) bindings[1];
        this.llSearch = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind matched, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.rlvKnowledgeBaseList = (RecyclerView) bindings[8];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[7];
        this.tvNoData = (TextView) bindings[9];
        this.tvSearch = (TextView) bindings[6];
        setRootTag(root);

        // Sets the flag to 1 and schedules the first rebind pass.
        invalidateAll();
    }

    @NonNull
    public static SearchKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent-derived layout params, then goes
        // through bind.
        return bind(inflater.inflate(R.layout.activitiy_search_knowledge, null, false), bindingComponent);
    }

    @NonNull
    public static SearchKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by layout id, and the cast relies on that being
        // this class.
        return (SearchKnowledgeBinding) DataBindingUtil.inflate(inflater, R.layout.activitiy_search_knowledge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchKnowledgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKnowledgeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; anything else throws below,
        // naming the tag it found.
        if ("layout/activitiy_search_knowledge_0".equals(view.getTag())) {
            return new SearchKnowledgeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and answers true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock that invalidateAll and hasPendingBindings also take.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first pass, and again after each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
