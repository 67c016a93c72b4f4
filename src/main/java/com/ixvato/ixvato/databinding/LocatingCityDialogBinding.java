/*
 * Binds the dialog_locating_city layout to typed fields: the current city text, the full city list
 * with its letter index, the search result list and the no-result text. The layout includes a
 * base_title layout, which gets its own BaseTitleBinding owned by this binding. The title is
 * registered as a contained binding, and pending checks, invalidation, the lifecycle owner and
 * each binding pass are all forwarded to it. onFieldChange routes local field 0 to
 * onChangeBaseTitle, which sets bit 0x1, while invalidateAll sets bit 0x2; the instance lock
 * guards mDirtyFlags.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.LetterListView;

public class LocatingCityDialogBinding extends ViewDataBinding {
    /**
     * Sized for 7 slots; setIncludes below records that the root in slot 0 holds the base_title
     * include in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvNoSearchResult;
    @NonNull
    public final ListView searchCityList;
    @NonNull
    public final LetterListView totalCityLettersList;
    @NonNull
    public final ListView totalCityList;
    @NonNull
    public final TextView tvNowCity;
    private long mDirtyFlags = -1;

    // included title layout and view ids mapped to their binding indexes
    static {
        // Index 0 is the view that contains the include; the included view is placed in slot 1 and
        // built as a BaseTitleBinding from R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // The view ids take slots 2 to 6, after the root and the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_now_city, 2);
        sViewsWithIds.put(R.id.total_city_lv, 3);
        sViewsWithIds.put(R.id.total_city_letters_lv, 4);
        sViewsWithIds.put(R.id.search_city_lv, 5);
        sViewsWithIds.put(R.id.no_search_result_tv, 6);
    }

    public LocatingCityDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, reserves one local field id, which onFieldChange handles as case
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes this binding the container of the title binding, so the title's rebind requests go
        // through this one.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNoSearchResult = (TextView) bindings[6];
        this.searchCityList = (ListView) bindings[5];
        // The letter index uses the app's LetterListView; any other view type at this id would
        // fail the cast.
        this.totalCityLettersList = (LetterListView) bindings[4];
        this.totalCityList = (ListView) bindings[3];
        this.tvNowCity = (TextView) bindings[2];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when none of its own bits are set, pending work in the title keeps this binding
        // pending.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static LocatingCityDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocatingCityDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id and builds it through bind.
        return (LocatingCityDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_locating_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocatingCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocatingCityDialogBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no parent layout params.
        return bind(inflater.inflate(R.layout.dialog_locating_city, null, false), bindingComponent);
    }

    @NonNull
    public static LocatingCityDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocatingCityDialogBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Rejects views that were not inflated from this layout, because the slot layout above
        // would not match them.
        if (!"layout/dialog_locating_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocatingCityDialogBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title observes the same lifecycle as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        // Only field id 0 of the title sets bit 0x1 and returns true; any other id returns false,
        // so nothing is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x2 and also invalidates the title, so both are rebound on
            // the next requested pass.
            mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy is taken under the lock, but the title pass below runs outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the title's pending bindings as part of this pass.
        executeBindingsOn(baseTitle);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
