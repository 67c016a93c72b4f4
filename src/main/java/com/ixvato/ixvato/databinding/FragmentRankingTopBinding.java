/*
 * Binds the fragment_ranking_top layout to typed fields: the LinearLayout root and the two
 * TextViews tvUnit and tvEaseWorldLikeOrWeight. A static factory inflates or accepts a view, bind
 * checks the layout tag, and the constructor collects the views in one mapBindings pass. No
 * variables or expressions are declared, so the dirty flag only tracks whether a rebind is
 * pending, and executeBindings resets it without touching any view.
 */
package com.ixvato.ixvato.databinding;

import android.view.View;

import com.ixvato.ixvato.R;

public class FragmentRankingTopBinding extends android.databinding.ViewDataBinding  {

    /**
     * No layouts are included, so this stays null.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are the id-mapped TextViews and slot 0 is the root. The slot numbers, not the
     * order of the field declarations, decide which cast applies to which view.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_unit, 1);
        sViewsWithIds.put(R.id.tv_ease_world_like_or_weight, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEaseWorldLikeOrWeight;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUnit;

    public FragmentRankingTopBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 3: the root plus two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After clearing this tag, the same root can no longer pass the tag check in bind.
        this.rootLayout.setTag(null);
        // tvEaseWorldLikeOrWeight comes from slot 2 and tvUnit from slot 1, which matches the
        // mapping in the static block. Swapping the two indexes would give each field the other
        // TextView.
        this.tvEaseWorldLikeOrWeight = (android.widget.TextView) bindings[2];
        this.tvUnit = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests the first binding pass.
        invalidateAll();
    }
    /**
     * Reads as pending while nonzero. The constructor leaves it at 1, and executeBindings brings
     * it back to 0.
     */
    private long mDirtyFlags = -1L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // The rebind is posted rather than run in place, so the flag set just before stays visible
        // to hasPendingBindings until the pass runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen together under the lock, so an invalidateAll that races
        // with this pass sets the flag again afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentRankingTopBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRankingTopBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params from a container are applied, and then
        // goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_ranking_top, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRankingTopBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRankingTopBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses the given parent for layout params and adds the root to it only when attachToRoot
        // is true.
        return (FragmentRankingTopBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_top, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentRankingTopBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRankingTopBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose plain tag is not this layout's marker, including a root that an
        // earlier bind has already cleared.
        if (!"layout/fragment_ranking_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRankingTopBinding(bindingComponent, view);
    }
}
