/*
 * Binds the views of the activity_consu_coach layout to typed fields and nests the binding of an
 * included base_title layout. mapBindings fills an 8-slot array: slot 0 is the root, slot 1 the
 * included title binding, slots 2 to 7 the views listed by id. This binding registers itself as
 * container of the title binding and forwards lifecycle owner, invalidation, pending checks and
 * execution to it. When the title binding reports a change it sets its own dirty bit so the next
 * pass also rebinds the title.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;

public class ActivityConsuCoachBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit 2 requests a full rebind and bit 1 records a change in the title binding; the initial -1
     * keeps everything pending until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final EditText consulateCoachEdit;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final LinearLayout editLayout;
    @android.support.annotation.NonNull
    public final TextView consulateNowText;
    @android.support.annotation.NonNull
    public final LinearLayout rateLayout;
    @android.support.annotation.NonNull
    public final RatingBar scoreRatingBar;
    @android.support.annotation.NonNull
    public final TextView consulateCoachText;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    static {
        // The root in slot 0 holds one include tagged base_title, which takes slot 1 and is
        // inflated from R.layout.base_title, so mapBindings puts a BaseTitleBinding in that slot
        // instead of a view.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds.put(R.id.layout_edit_consulate_coach, 2);
        sViewsWithIds.put(R.id.edit_consulate_coach, 3);
        sViewsWithIds.put(R.id.tv_consulate_coach_now, 4);
        sViewsWithIds.put(R.id.ll_rate, 5);
        sViewsWithIds.put(R.id.rc_score_rate, 6);
        sViewsWithIds.put(R.id.tv_consulate_coach, 7);
    }

    public ActivityConsuCoachBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, index 0, stands for the included title binding and matches the
        // single case handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.consulateCoachEdit = (EditText) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editLayout = (LinearLayout) bindings[2];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes this binding the container of the title binding, so a rebind requested by the
        // title is routed through this parent.
        setContainedBinding(this.baseTitle);
        this.consulateNowText = (TextView) bindings[4];
        this.rateLayout = (LinearLayout) bindings[5];
        this.scoreRatingBar = (RatingBar) bindings[6];
        this.consulateCoachText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityConsuCoachBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityConsuCoachBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_consu_coach, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityConsuCoachBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityConsuCoachBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityConsuCoachBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_consu_coach, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityConsuCoachBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if(!"layout/activity_consu_coach_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        else {
            return new ActivityConsuCoachBinding(bindingComponent, view);
        }
    }

    /**
     * Only fieldId 0, the id meaning the whole observed object changed, sets bit 1 and returns
     * true so a rebind is scheduled; any other field id is ignored and returns false.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
        else {
            return false;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityConsuCoachBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title binding, so anything it observes follows the same
        // lifecycle as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; any other index has nothing registered and reports
        // no change.
        switch(localFieldId) {
        case 0:
            return this.onChangeBaseTitle((BaseTitleBinding)object, fieldId);
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized(this) {
            dataDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // This binding has no expressions of its own, so a pass only clears its flags and runs any
        // pending bindings of the title.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit and invalidates the title too, so both are rebuilt on the
            // next pass; for example the flags go from -1 to 2 here, to 0 after executeBindings,
            // and back to 1 after a title change.
            this.dirtyFlags = 2L;
        }

        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title counts as well, even when this binding's own flags
        // are clear.
        if(this.baseTitle.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }
}
