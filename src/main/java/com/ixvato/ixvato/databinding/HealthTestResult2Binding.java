/*
 * Binds the activity_health_test_result2 layout to typed view fields: a LinearLayout root, an
 * included base_title layout, two TextViews and a Button. A view is inflated or passed in, bind
 * checks its root tag, and the constructor copies the slots that mapBindings fills into the
 * fields. The state in mDirtyFlags is kept together with the included BaseTitleBinding:
 * invalidation, pending-binding checks, the lifecycle owner and rebinding are all passed on to it.
 * No variables are bound, so a bind pass only clears flags and then runs the include's bindings.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class HealthTestResult2Binding extends ViewDataBinding {
    /**
     * Declares one include: layout slot 0, the root, holds base_title, and that include's binding
     * lands in slot 1 of the mapBindings array.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 4, after the root at 0 and the include at 1; the array size of 5
     * given to mapBindings must stay above the largest slot.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final Button btnCheckAgain;
    @android.support.annotation.NonNull
    public final TextView tvMaxResult;
    @android.support.annotation.NonNull
    public final TextView tvMinResult;
    /**
     * Filled from slot 1 and made a contained binding in the constructor, so its pending work
     * counts toward this binding's.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding includeBaseTitle;
    /**
     * Slot 0 is the inflated root view itself.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // 0x1: base title changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same five slots as the array that mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 contains one include, tagged base_title, which is bound into slot 1 from
        // R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // These numbers must match the constructor's reads; for example, tv_min_result goes to
        // slot 2 and is cast back from bindings[2].
        sViewsWithIds.put(R.id.tv_min_result, 2);
        sViewsWithIds.put(R.id.tv_max_result, 3);
        sViewsWithIds.put(R.id.btn_check_again, 4);
    }

    public HealthTestResult2Binding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The trailing 1 reserves one local field slot, id 0, which onFieldChange routes to the
        // include.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 5-element array indexed by slot with each id-listed
        // view and the include's binding.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeBaseTitle = (BaseTitleBinding) bindings[1];
        // Links the include to this binding, so a rebind that the child requests is handled
        // through this parent.
        setContainedBinding(this.includeBaseTitle);
        this.btnCheckAgain = (Button) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag only after mapping, because mapBindings reads it.
        this.rootLayout.setTag(null);
        this.tvMaxResult = (TextView) bindings[3];
        this.tvMinResult = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the starting -1L, with all bits set, by 2 and schedules the first bind pass.
        invalidateAll();
    }

    /**
     * Same as the two-argument form, using DataBindingUtil's default component.
     */
    @android.support.annotation.NonNull
    public static HealthTestResult2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params, then goes through bind's
     * tag check.
     */
    @android.support.annotation.NonNull
    public static HealthTestResult2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_health_test_result2, null, false), bindingComponent);
    }

    /**
     * Same as the four-argument form, using the default component.
     */
    @android.support.annotation.NonNull
    public static HealthTestResult2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the binding class from the layout id; the cast is valid only while
     * that id maps to this class.
     */
    @android.support.annotation.NonNull
    public static HealthTestResult2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (HealthTestResult2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_health_test_result2, root, attachToRoot, bindingComponent);
    }

    /**
     * Only a view tagged with this layout's marker is accepted; an untagged view also fails, and
     * the message then ends in view:null.
     */
    @android.support.annotation.NonNull
    public static HealthTestResult2Binding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_health_test_result2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HealthTestResult2Binding(bindingComponent, view);
    }

    /**
     * Field id 0 from the include sets bit 0x1 and reports a change; every other id is ignored and
     * returns false.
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
    public static HealthTestResult2Binding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the same owner to the include, so both observe against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No variables exist for this layout, so every id gets true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * Local field 0 is the include slot reserved by the constructor's count of 1; any other id
     * returns false.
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
     * Flags are read and cleared under the lock first, so a change arriving during the pass sets
     * new bits for the next one; having no expressions of its own, it only runs the include's
     * bindings.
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
     * Sets just the invalidate-all bit, 2, cascades the invalidation into the include, then
     * schedules a rebind.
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
     * Reports pending work if its own flags are nonzero, or failing that, if the include still has
     * any; the include is asked only after the lock is released.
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
