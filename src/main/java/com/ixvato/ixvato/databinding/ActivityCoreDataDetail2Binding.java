/*
 * Gives typed access to the views of the activity_core_data_detail2 layout: three images, two
 * relative layouts, two recycler views and six text views, plus the included base_title as a child
 * binding. A static table maps each of the 13 view ids to a slot. The constructor casts each slot
 * of the array that mapBindings returns into its field, then ties the root to this binding and
 * marks everything dirty. All inflate and bind overloads pass through bind(View, component), which
 * throws unless the view's tag names this layout. Dirty bits are read and written under
 * synchronized(this). invalidateAll, executeBindings and hasPendingBindings each act on this
 * binding and then on the title binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityCoreDataDetail2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final ImageView ivComposition;
    @NonNull
    public final ImageView ivFatLevel;
    @NonNull
    public final ImageView ivImprovementSuggestions;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rltComposition;
    @NonNull
    public final RelativeLayout rltImprovementSuggestions;
    @NonNull
    public final RecyclerView rlvDataLevel;
    @NonNull
    public final RecyclerView rlvDataLevelTitle;
    @NonNull
    public final TextView tvComposition;
    @NonNull
    public final TextView tvCompositionExplain;
    @NonNull
    public final TextView tvCoreDataFat;
    @NonNull
    public final TextView tvFatLevel;
    @NonNull
    public final TextView tvImprovementSuggestions;
    @NonNull
    public final TextView tvImprovementSuggestionsExplain;
    private long mDirtyFlags = -1L;

    static {
        // There are fifteen slots: the root is 0, the title include is 1, and the views are 2 to
        // 14, in the order of the puts below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The base_title include is found under the root (slot 0) and stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.tv_core_data_fat maps to slot 2, which the constructor casts to
        // TextView for tvCoreDataFat.
        sViewsWithIds.put(R.id.tv_core_data_fat, 2);
        sViewsWithIds.put(R.id.tv_fat_level, 3);
        sViewsWithIds.put(R.id.iv_fat_level, 4);
        sViewsWithIds.put(R.id.rlv_data_level, 5);
        sViewsWithIds.put(R.id.rlv_data_level_title, 6);
        sViewsWithIds.put(R.id.rlt_composition, 7);
        sViewsWithIds.put(R.id.iv_composition, 8);
        sViewsWithIds.put(R.id.tv_composition, 9);
        sViewsWithIds.put(R.id.tv_composition_explain, 10);
        sViewsWithIds.put(R.id.rlt_improvement_suggestions, 11);
        sViewsWithIds.put(R.id.iv_improvement_suggestions, 12);
        sViewsWithIds.put(R.id.tv_improvement_suggestions, 13);
        sViewsWithIds.put(R.id.tv_improvement_suggestions_explain, 14);
    }

    public ActivityCoreDataDetail2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved for the child title binding, matching localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding)bindings[1];
        // Registers the title as a contained binding of this one.
        setContainedBinding(this.baseTitle);
        // Slot numbers here must agree with the static table; a mismatch would cast the wrong view
        // or fail the cast.
        this.ivComposition = (ImageView)bindings[8];
        this.ivFatLevel = (ImageView)bindings[4];
        this.ivImprovementSuggestions = (ImageView)bindings[12];
        this.rootLayout = (LinearLayout)bindings[0];
        // This clears the layout marker tag that bind() tested; setRootTag below then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.rltComposition = (RelativeLayout)bindings[7];
        this.rltImprovementSuggestions = (RelativeLayout)bindings[11];
        this.rlvDataLevel = (RecyclerView)bindings[5];
        this.rlvDataLevelTitle = (RecyclerView)bindings[6];
        this.tvComposition = (TextView)bindings[9];
        this.tvCompositionExplain = (TextView)bindings[10];
        this.tvCoreDataFat = (TextView)bindings[2];
        this.tvFatLevel = (TextView)bindings[3];
        this.tvImprovementSuggestions = (TextView)bindings[13];
        this.tvImprovementSuggestionsExplain = (TextView)bindings[14];
        setRootTag(root);
        // Sets the flags to 2, invalidates the title and schedules the first binding pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityCoreDataDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoreDataDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent and attachToRoot false leave the view unattached, and bind() then checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_core_data_detail2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCoreDataDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoreDataDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the given parent and attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.activity_core_data_detail2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCoreDataDetail2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker is accepted; anything else throws a
        // RuntimeException quoting the tag.
        if ("layout/activity_core_data_detail2_0".equals(view.getTag())) {
            return new ActivityCoreDataDetail2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * A fieldId of 0 marks bit 1 dirty and returns true, so the change leads to a rebind; other
     * ids return false and change nothing.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @NonNull
    public static ActivityCoreDataDetail2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, null included, to the title binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // localFieldId 0 is the title binding, the only local field reserved in the
                // constructor.
                return this.onChangeBaseTitle((BaseTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under one lock keeps a change that arrives mid-pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The title's own pending bindings run as part of this pass.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit value 2 differs from the 1 that onChangeBaseTitle ORs in, so both together read
            // 3.
            this.mDirtyFlags = 2L;
        }

        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // When this level's flags are 0, the answer comes from the title binding.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
}
