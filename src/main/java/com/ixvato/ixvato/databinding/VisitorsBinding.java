/*
 * Binds the visitors screen: the included base_title, an add-visitor button area, a visitor list
 * and an empty-state view. Construction maps six slots (0 the root, 1 the title's binding, 2 to 5
 * by id) and registers the title as observed local field 0. This binding's dirty flags are guarded
 * by a lock on this object. Invalidation, lifecycle owner changes and binding passes are passed on
 * to the title, and a title change sets bit 0 so this binding rebinds and runs the title's pending
 * work.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class VisitorsBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The base_title include in the root (slot 0) is bound into slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Ids and slots are add_visitor_layout 2, add_visitor_img 3, rlv_visitor 4 and tv_no_data
        // 5; the constructor reads the same indices.
        sViewsWithIds.put(R.id.add_visitor_layout, 2);
        sViewsWithIds.put(R.id.add_visitor_img, 3);
        sViewsWithIds.put(R.id.rlv_visitor, 4);
        // tv_no_data is cast to RelativeLayout as noDataLayout, so the view with that id must be
        // one.
        sViewsWithIds.put(R.id.tv_no_data, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView addVisitorImage;
    @android.support.annotation.NonNull
    public final RelativeLayout addVisitorLayout;
    /**
     * Private root in slot 0, reached through getRoot().
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final RecyclerView visitorRecycler;
    @android.support.annotation.NonNull
    public final RelativeLayout noDataLayout;

    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    // Bit 0: the included title changed; bit 1: a full rebind is pending.
    private long dirtyFlags = -1;
    public VisitorsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field: the included title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addVisitorImage = (ImageView) bindings[3];
        this.addVisitorLayout = (RelativeLayout) bindings[2];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Needed so the title's notifications come back through onFieldChange with local id 0.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and then setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        this.visitorRecycler = (RecyclerView) bindings[4];
        this.noDataLayout = (RelativeLayout) bindings[5];
        setRootTag(root);
        // Schedules the first pass with a full rebind of this binding and the title.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, outside the lock.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title follows the same lifecycle owner.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces any bits set before; a full rebind covers a pending title change.
                dirtyFlags = 0x2L;
        }
        // Keeps the title's state in line, so it rebinds in full too.
        baseTitle.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseTitleChanged(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0 and returns true, which triggers a rebind; any other fieldId
            // returns false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together, so a change made during the pass stays pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title's bindings inside this pass.
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static VisitorsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static VisitorsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent; bind checks the tag before constructing.
        return bind(inflater.inflate(R.layout.activity_visitors, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static VisitorsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static VisitorsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (VisitorsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_visitors, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static VisitorsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static VisitorsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root from activity_visitors carries this tag; other views, or a view with no tag,
        // throw.
        if (!"layout/activity_visitors_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VisitorsBinding(bindingComponent, view);
    }
}
