/*
 * Binds the invite code list screen: it inflates or receives the view tree, locates the root
 * LinearLayout, a SmartRefreshLayout, a RecyclerView and an included title bar, and exposes them
 * as fields. The constructor maps the tree into a four-slot array, links the title binding as a
 * child and marks everything dirty. Rebind passes, lifecycle owners and invalidation are all
 * forwarded to the title binding, as this layout sets no values of its own.
 */
package com.ixvato.ixvato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvato.ixvato.R;

public class InviteCodeListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Four slots: root at 0, the base_title include at 1, the refresh layout at 2 and the list at
     * 3; the include is declared as living inside slot 0.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.rlv_invite_code_list, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvInviteCodeList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @Nullable
    private final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;

    // Dirty flag value
    private long dirtyFlags = -1L;

    public InviteCodeListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        // Links the title binding to this one as its containing binding.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlvInviteCodeList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so an invalidation arriving mid-pass
            // leaves a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title is the only part with bindings, so the pass just runs its pending work.
        executeBindingsOn(baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag in the mapping below; it is assigned, not ORed, as no other
                // bits exist.
                dirtyFlags = 0x1L;
        }
        // Invalidates the title too before scheduling a rebind, so the next pass finds work in
        // both.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change only inside the title still counts as pending for this binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing; this class holds no variable fields.
        return true;
    }

    @NonNull
    public static InviteCodeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteCodeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InviteCodeListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.ixvato.ixvato.R.layout.activity_invite_code_list_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InviteCodeListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteCodeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ixvato.ixvato.R.layout.activity_invite_code_list_layout, null, false), bindingComponent);
    }
    @NonNull
    public static InviteCodeListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteCodeListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag fails the equals check and throws, naming the tag found.
        if (!"layout/activity_invite_code_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteCodeListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
