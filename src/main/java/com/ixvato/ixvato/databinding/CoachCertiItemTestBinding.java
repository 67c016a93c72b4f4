/*
 * Binds the coach certification test item screen, a list, a submit text and an included title, to
 * typed views. bind checks the view's tag, and the constructor then takes views from the
 * mapBindings array by the slots in the static block. The title is the only observed field and
 * owns bit 0 of the flags. Rebinds, invalidation, pending checks and the lifecycle owner are
 * passed on to the title.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class CoachCertiItemTestBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rlvCoachItemTest;
    @NonNull
    public final TextView tvCommits;
    // bit 0: included title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * One observed local field is reserved, the title binding, as localFieldId 0.
     */
    public CoachCertiItemTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 4 covers slots 0 to 3. For example, rlv_coach_item_test is in slot 2 and is
        // cast to RecyclerView, and tv_commits is in slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the title a child, so its rebind requests pass through this binding.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.rlvCoachItemTest = (RecyclerView) bindings[2];
        this.tvCommits = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title include lives inside the root and is bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_coach_item_test, 2);
        sViewsWithIds.put(R.id.tv_commits, 3);
    }

    /**
     * A catch-all change (field id 0) from the title sets bit 0 and returns true. Any other field
     * id is ignored.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Reports pending work when a local bit is set or when the title has bindings of its own still
     * to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with the full-rebind bit and invalidates the title before the single
     * rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The layout has no variables, so every call returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static CoachCertiItemTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoachCertiItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then relies on bind for the layout tag check.
        return bind(inflater.inflate(R.layout.activity_coach_certi_item_test, null, false), bindingComponent);
    }

    @NonNull
    public static CoachCertiItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoachCertiItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoachCertiItemTestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_coach_certi_item_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoachCertiItemTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A tag other than this layout's marker throws. A matching view gets a new binding on each
     * call.
     */
    @NonNull
    public static CoachCertiItemTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_coach_certi_item_test_0".equals(view.getTag())) {
            return new CoachCertiItemTestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Clears the flags under the lock, then executes the title's pending bindings. No view of this
     * layout is bound from data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.baseTitle);
    }
}
