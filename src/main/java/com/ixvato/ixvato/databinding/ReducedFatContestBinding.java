/*
 * Binds the reduced-fat-contest layout: a root holding an included title, a title row with two
 * text views, a divider line and a frame for content, each in a typed field. The constructor fills
 * 7 slots from the include and id tables, registers the title binding and marks everything dirty.
 * A rebind clears the dirty mask under this object's lock and forwards to the title only. Bit 0 of
 * the mask records changes the title reports, and bit 1 is set by invalidateAll.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ReducedFatContestBinding extends ViewDataBinding {

    /**
     * The root (slot 0) hosts base_title, whose binding lands in slot 1; the size 7 matches
     * mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 2 to 6 by layout id. The fields are assigned out of slot order: tvWorldActivityList
     * reads slot 4 and tvWorldMeJoin reads slot 3. divider comes from view_line and contentLayout
     * from layout_content.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final FrameLayout contentLayout;
    @android.support.annotation.NonNull
    public final LinearLayout titleLayout;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final TextView tvWorldActivityList;
    @android.support.annotation.NonNull
    public final TextView tvWorldMeJoin;
    /**
     * Cast only to View, so the divider's concrete widget type can change in the layout without
     * touching this field.
     */
    @android.support.annotation.NonNull
    public final View divider;
    /**
     * The mask starts with every bit set; the constructor's invalidateAll then sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;

    public ReducedFatContestBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, id 0, which is the included title.
        super(bindingComponent, root, 1);
        // Fills 7 slots in one walk of the tree; slot 0 is the root view checked by bind().
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentLayout = (FrameLayout) bindings[6];
        this.titleLayout = (LinearLayout) bindings[2];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers this binding as the title's container, so the title's rebind requests pass
        // through here.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is removed once mapping no longer needs it.
        this.rootLayout.setTag(null);
        this.tvWorldActivityList = (TextView) bindings[4];
        this.tvWorldMeJoin = (TextView) bindings[3];
        this.divider = (View) bindings[5];
        setRootTag(root);
        // Comes after all fields are set because invalidateAll calls into baseTitle.
        this.invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_reduced_fat_contest_title, 2);
        sViewsWithIds.put(R.id.tv_world_me_join, 3);
        sViewsWithIds.put(R.id.tv_world_activity_list, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
    }

    @android.support.annotation.NonNull
    public static ReducedFatContestBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ReducedFatContestBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind(), so a wrong root tag fails here too.
        return bind(inflater.inflate(R.layout.activity_reduced_fat_contest, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ReducedFatContestBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ReducedFatContestBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_reduced_fat_contest to this class.
        return (ReducedFatContestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reduced_fat_contest, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ReducedFatContestBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ReducedFatContestBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or foreign tag fails the equals() check and throws with the tag in the message.
        if (!"layout/activity_reduced_fat_contest_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ReducedFatContestBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true on a non-zero own mask first; only otherwise is the title asked.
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
            // Overwrites rather than ORs: a pending title bit (1) becomes 2, still non-zero.
            this.mDirtyFlags = 2;
        }
        // The title is fully invalidated too, so the next pass rebinds it completely.
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // Example: the title reports fieldId 0, and the mask goes from 0 to 1 and returns true, so
        // a rebind is scheduled. Other fieldIds return false.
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
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the title shares this screen's lifecycle.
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
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock as the read keeps changes flagged mid-pass for the
            // next one.
            this.mDirtyFlags = 0;
        }
        // The title's pending bindings run as part of this pass.
        executeBindingsOn(this.baseTitle);
    }
}
