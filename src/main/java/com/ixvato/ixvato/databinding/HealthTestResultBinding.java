/*
 * Binds the activity_health_test_result layout to typed fields: a LinearLayout root, an included
 * base_title layout, a RecyclerView and a Button. bind or one of the inflate forms checks the root
 * tag, and the constructor then turns the mapBindings slot array into fields and links the include
 * as a child. mDirtyFlags tracks this binding's own pending state, while invalidation, lifecycle
 * owner, pending checks and bind passes are all passed on to the BaseTitleBinding. There are no
 * variables, so a bind pass only resets flags and runs the include.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvato.ixvato.R;

public class HealthTestResultBinding extends ViewDataBinding {
    /**
     * One include in root slot 0: base_title, whose binding is placed in slot 1.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The RecyclerView takes slot 2 and the Button slot 3; together with slots 0 and 1 this gives
     * the four slots used below.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final Button btnCheckAgain;
    @android.support.annotation.NonNull
    public final RecyclerView rlvHealthTestResult;
    /**
     * Taken from slot 1 and registered as a contained binding, so its pending state counts toward
     * this one.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding includeBaseTitle;
    /**
     * Slot 0, the inflated root view.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // 0x1: base title changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Four slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The base_title include under the root at slot 0 maps into slot 1 via
        // R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts in the constructor; rlv_health_test_result at 2 is
        // read back from bindings[2].
        sViewsWithIds.put(R.id.rlv_health_test_result, 2);
        sViewsWithIds.put(R.id.btn_check_again, 3);
    }

    public HealthTestResultBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Reserves one local field, id 0, which onFieldChange treats as the include.
        super(bindingComponent, root, 1);
        // A single pass over the view tree fills a 4-element array indexed by slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeBaseTitle = (BaseTitleBinding) bindings[1];
        // Makes this binding the include's parent, so rebinds requested by the child go through
        // here.
        setContainedBinding(this.includeBaseTitle);
        this.btnCheckAgain = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.rlvHealthTestResult = (RecyclerView) bindings[2];
        setRootTag(root);
        // Overwrites the initial -1L with 2 and queues the first bind pass.
        invalidateAll();
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @android.support.annotation.NonNull
    public static HealthTestResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so no parent layout params are applied, and then relies on bind
     * to check the tag.
     */
    @android.support.annotation.NonNull
    public static HealthTestResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_health_test_result, null, false), bindingComponent);
    }

    /**
     * Delegates with the default component.
     */
    @android.support.annotation.NonNull
    public static HealthTestResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil resolves the binding class from the layout id; the cast holds only while
     * that id maps here.
     */
    @android.support.annotation.NonNull
    public static HealthTestResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (HealthTestResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_health_test_result, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws for any view not tagged with this layout's marker, including a view with no tag at
     * all.
     */
    @android.support.annotation.NonNull
    public static HealthTestResultBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_health_test_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HealthTestResultBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Binds with the default component.
     */
    @android.support.annotation.NonNull
    public static HealthTestResultBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gives the include the same owner, so lifecycle-aware observation stays in step across both.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This layout declares no variables; every id returns true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * Id 0 is the only local field, the include; any other id reports no change.
     */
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
     * Resets the flags inside the lock before the pass, so later changes mark a fresh pass; only
     * the include's bindings actually run.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeBaseTitle);
    }

    /**
     * Puts the invalidate-all bit, 2, in place, invalidates the include too, then asks for a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeBaseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's flags are nonzero, and otherwise when the include reports pending
     * work; the child is queried outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
