/*
 * Binds the all-evaluations screen layout to typed views and to two included bindings, a title and
 * a user-evaluation section. bind checks the view's tag, and the constructor then reads views and
 * child bindings out of the mapBindings array by the indices set up in the static block. Each
 * child owns one dirty bit here, plus one bit for a full rebind. Invalidation, pending checks, the
 * lifecycle owner and execution all go to both children, the title first.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;

public class AllEvaluationBinding extends ViewDataBinding {

    /**
     * Two includes inside the root: base_title at slot 1 and fragment_user_evalua_layout at slot
     * 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 3 to 7 to the rating row views. Slot 0 is the root, and slots 1 and 2 are the
     * includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final RatingBar rcRate;
    @NonNull
    public final RelativeLayout layoutRcRate;
    @NonNull
    public final TextView tvEvaluation;
    @NonNull
    public final TextView tvRateCount;
    @NonNull
    public final TextView tvRcRate;
    @Nullable
    public final FragmentUserEvaluaLayoutBinding userEvaluaLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    // bit 0: evaluation layout changed, bit 1: title changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to super reserves two observed local fields. onFieldChange numbers the
     * evaluation layout 0 and the title 1, which is the reverse of their array slots.
     */
    public AllEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The count 8 covers slots 0 to 7. For example, rc_rate is in slot 4 and is cast to the
        // custom RatingBar for rcRate.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rcRate = (RatingBar) bindings[4];
        this.layoutRcRate = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userEvaluaLayout = (FragmentUserEvaluaLayoutBinding) bindings[2];
        // Registers the evaluation section as a second child, so its rebind requests also go
        // through this binding.
        setContainedBinding(this.userEvaluaLayout);
        this.tvEvaluation = (TextView) bindings[7];
        this.tvRateCount = (TextView) bindings[6];
        this.tvRcRate = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The names, slots and layout resources are parallel arrays, matched by position.
        sIncludes.setIncludes(0, new String[]{"base_title", "fragment_user_evalua_layout"}, new int[]{1, 2}, new int[]{R.layout.base_title, R.layout.fragment_user_evalua_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_rc_rate, 3);
        sViewsWithIds.put(R.id.rc_rate, 4);
        sViewsWithIds.put(R.id.tv_rc_rate, 5);
        sViewsWithIds.put(R.id.tv_rate_count, 6);
        sViewsWithIds.put(R.id.tv_evaluation, 7);
    }

    /**
     * A catch-all change, field id 0, from the evaluation section sets bit 0 (value 1). Any other
     * id is ignored and returns false.
     */
    private boolean onChangeUserEvaluaLayout(FragmentUserEvaluaLayoutBinding UserEvaluaLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * The same rule for the title, which sets bit 1 (value 2). A report from the title therefore
     * leaves bit 0 untouched.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Returns true as soon as a local bit or either child has pending work. The children are asked
     * only after the locked flag check finds nothing.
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
        if (this.userEvaluaLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only the full-rebind bit (value 4), which drops bits 0 and 1. Both children are then
     * invalidated before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.baseTitle.invalidateAll();
        this.userEvaluaLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the evaluation layout and slot 1 the title. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserEvaluaLayout((FragmentUserEvaluaLayoutBinding) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Both children get the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
        this.userEvaluaLayout.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static AllEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AllEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_all_evaluation, null, false), bindingComponent);
    }

    @NonNull
    public static AllEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AllEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AllEvaluationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_all_evaluation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AllEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only the tag of activity_all_evaluation. A view from another layout throws with its
     * tag in the message.
     */
    @NonNull
    public static AllEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_all_evaluation_0".equals(view.getTag())) {
            return new AllEvaluationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Clears all bits under the lock, then runs the title's bindings and then the evaluation
     * section's. No view of this layout is set from data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.baseTitle);
        executeBindingsOn(this.userEvaluaLayout);
    }
}
