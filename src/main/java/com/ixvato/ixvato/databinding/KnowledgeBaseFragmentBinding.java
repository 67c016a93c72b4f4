/*
 * Binds the fragment_knowledge_base layout and exposes a LinearLayout, its TextView, a
 * SmartRefreshLayout, a RecyclerView, and a RelativeLayout with its text and button. Construction
 * runs in a fixed order: bind's tag check, mapBindings, field assignment from the slot array,
 * setRootTag, then invalidateAll. Nothing is observed and no variables exist, so binding work
 * reduces to setting and clearing the dirty flag.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeBaseFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll_search, 1);
        viewsWithIds.put(R.id.et_search, 2);
        viewsWithIds.put(R.id.smartRefreshLayout, 3);
        viewsWithIds.put(R.id.rlv_knowledge_base_list, 4);
        viewsWithIds.put(R.id.rlt_no_data, 5);
        viewsWithIds.put(R.id.tv_no_data, 6);
        viewsWithIds.put(R.id.btn_refresh, 7);
    }

    /**
     * All bits are set at creation; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final Button refreshButton;

    @NonNull
    public final TextView etSearch;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout noDataLayout;

    @NonNull
    public final RecyclerView knowledgeBaseList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView noDataText;

    public KnowledgeBaseFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] os = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.refreshButton = (Button) os[7];
        // The view at et_search is read through a TextView cast, so any TextView subclass passes,
        // while another widget type throws ClassCastException.
        this.etSearch = (TextView) os[2];
        this.searchLayout = (LinearLayout) os[1];
        this.rootLayout = (RelativeLayout) os[0];
        // Clears the root's layout tag after the mapping step and before setRootTag stores the
        // binding on the root.
        this.rootLayout.setTag(null);
        this.noDataLayout = (RelativeLayout) os[5];
        this.knowledgeBaseList = (RecyclerView) os[4];
        this.smartRefreshLayout = (SmartRefreshLayout) os[3];
        this.noDataText = (TextView) os[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static KnowledgeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KnowledgeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a parentless inflate; bind then throws unless the inflated root carries this
        // layout's tag.
        return bind(inflater.inflate(R.layout.fragment_knowledge_base, null, false), bindingComponent);
    }

    @NonNull
    public static KnowledgeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KnowledgeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which attaches the view to root when attachToRoot is true
        // and root is non-null; the cast expects this class back for fragment_knowledge_base.
        return (KnowledgeBaseFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_knowledge_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KnowledgeBaseFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException naming the tag found.
        if (!"layout/fragment_knowledge_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KnowledgeBaseFragmentBinding(bindingComponent, view);
    }

    @NonNull
    public static KnowledgeBaseFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swaps the flags to 0 under the lock; no view expressions follow, so clearing the flags
        // is the whole effect.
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
        // Asks the library to schedule executeBindings after marking the binding dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is locked, so it sees a consistent value against a concurrent invalidateAll
            // or executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
