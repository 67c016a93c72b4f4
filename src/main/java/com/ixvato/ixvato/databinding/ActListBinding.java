/*
 * Binds the activity_act_list layout to typed view fields. The static tables tell the data-binding
 * library which slot each view with an id fills, and that slot 1 holds the included base_title
 * layout. The constructor then reads those slots into baseTitle, refreshLayout, rvAct and
 * tvNoData. Instances come from the inflate overloads or from bind, which refuses any view not
 * tagged for this layout. With no variables declared, the dirty-tracking work is keeping the
 * included title binding in step: invalidation, lifecycle owner, pending checks and rebind passes
 * are all passed on to baseTitle.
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
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActListBinding extends ViewDataBinding {
    /**
     * Says that slot 0, the root, contains one include, base_title, whose binding is stored in
     * slot 1 of the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps view resource ids to bindings-array slots 2 to 4, since slots 0 and 1 are taken by the
     * root and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, guarded by this. It starts at -1 (all bits set) so the binding
     * counts as pending until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1;
    
    @Nullable
    public final BaseTitleBinding baseTitle;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    
    @NonNull
    public final RecyclerView rvAct;
    
    @NonNull
    public final TextView tvNoData;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv_act, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }

    public ActListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding below fills
        // with baseTitle.
        super(bindingComponent, root, 1);
        // Array of 5: slot 0 is the root LinearLayout, 1 the title binding, and 2 to 4 the id'd
        // views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the title binding as local field 0, so its changes arrive at onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.rvAct = (RecyclerView) bindings[3];
        this.tvNoData = (TextView) bindings[4];
        setRootTag(root);

        // Marks everything dirty and schedules the first rebind; the title binding is invalidated
        // along with it.
        invalidateAll();
    }

    @NonNull
    public static ActListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent-derived layout params, then passes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_act_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_act_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Inflation writes this tag into the root. A view from any other layout, or an untagged
        // view, reaches the throw below with its actual tag in the message.
        if ("layout/activity_act_list_0".equals(view.getTag())) {
            return new ActListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Marks the included title layout dirty when any of its fields change.
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // Only field id 0 sets a bit and asks for a rebind; any other field id from the title
        // returns false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title observes the same lifecycle as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and answers true for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving during the pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the included title's pending bindings as part of this pass.
        executeBindingsOn(this.baseTitle);
        // batch finished
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        // Invalidates the title too, so one rebind refreshes both bindings.
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
