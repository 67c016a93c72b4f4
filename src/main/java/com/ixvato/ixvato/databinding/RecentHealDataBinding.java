/*
 * Binds the inflated recent-heal layout to typed view fields and keeps one included title binding
 * in step with it. Two static tables tell mapBindings which slot each view lands in. The
 * constructor casts those slots into fields, registers the included title and marks everything
 * dirty. Dirty state is a long bit mask guarded by this object's lock: bit 0 records a change the
 * title reports, and bit 1 is what invalidateAll sets. A rebind clears the mask and forwards to
 * the title; no view of this layout is written here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class RecentHealDataBinding extends ViewDataBinding {

    /**
     * Slot 0, the root, hosts the base_title include, whose binding lands in slot 1; the size 4
     * matches the slot count given to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots: the recycler to 2 and the no-data text to 3. A field read from a
     * slot other than the one listed here fails its cast during construction.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final RecyclerView recentHealList;
    @android.support.annotation.NonNull
    public final TextView noDataText;
    /**
     * Starting at -1 sets every bit, so a binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;

    public RecentHealDataBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observed local fields; the title binding is local field 0 and the
        // only one.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills 4 slots from the two tables; slot 0 is the root view
        // whose tag bind() matched.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared after mapBindings has used it, so the root no longer carries the layout tag
        // string that bind() matches.
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes this binding the title's container, so a rebind requested by the title is routed
        // through this one.
        setContainedBinding(this.baseTitle);
        this.recentHealList = (RecyclerView) bindings[2];
        this.noDataText = (TextView) bindings[3];
        setRootTag(root);
        // Comes last because invalidateAll dereferences baseTitle, which must already be assigned.
        this.invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_recent_heal, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }

    @android.support.annotation.NonNull
    public static RecentHealDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RecentHealDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through bind(), so the tag check
        // applies on this path too.
        return bind(inflater.inflate(R.layout.activity_recent_heal_data, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static RecentHealDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RecentHealDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout id; the cast assumes it resolves
        // to this class.
        return (RecentHealDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recent_heal_data, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static RecentHealDataBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RecentHealDataBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // With the literal on the left, a null tag takes the exception path instead of a
        // NullPointerException; another layout's tag, such as "layout/activity_red_fat_plan_0",
        // also throws.
        if (!"layout/activity_recent_heal_data_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new RecentHealDataBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own mask is read under the lock; the title is asked afterwards, outside it, and
            // a pending state in either returns true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 (value 1) becomes 2; the mask stays
            // non-zero either way.
            this.mDirtyFlags = 2;
        }
        // Cascades so the included title is also fully rebound on the next pass.
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true, which tells the library the change counts
        // and a rebind is due; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding, the only id the constructor's count of 1 allows.
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner, so anything it observes follows this screen's lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a change flagged while
            // bindings run sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title's pending bindings run here, as part of this binding's pass.
        executeBindingsOn(this.baseTitle);
    }
}
