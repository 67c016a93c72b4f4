/*
 * Holds typed references to every identified view of the activity_correct_food layout, plus the
 * child binding of its included base_title header. A static table maps view ids to slots in an
 * array that mapBindings fills during construction, and the constructor casts each slot into a
 * field. The inflate overloads without a parent, and both bind overloads, go through the tag check
 * in bind before constructing. Whether a rebind is pending depends on the dirtyFlags bits and on
 * the header binding. No layout variables are bound, so a rebind only runs the header's bindings.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class CorrectFoodBinding extends ViewDataBinding {
    /**
     * Nine slots: 0 is the root layout, 1 the included header, and 2 to 8 the views registered in
     * the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a header change and bit 2 a full invalidate; starting at -1 sets every bit, so
     * the binding counts as pending before any invalidate.
     */
    private long dirtyFlags = -1L;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final View divider1;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvTip;
    static {
        // The include tagged base_title inside the slot 0 layout is inflated from
        // R.layout.base_title and stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.img_1, 5);
        sViewsWithIds.put(R.id.img_2, 6);
        sViewsWithIds.put(R.id.img_3, 7);
        sViewsWithIds.put(R.id.tv, 8);
    }

    public CorrectFoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding fills with the
        // header below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.divider1 = (View) bindings[2];
        this.etContent = (EditText) bindings[3];
        this.img1 = (ImageView) bindings[5];
        this.img2 = (ImageView) bindings[6];
        this.img3 = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag drops the layout marker that bind checked, after the slots have
        // been mapped.
        this.rootLayout.setTag(null);
        this.tv = (TextView) bindings[8];
        this.tvTip = (TextView) bindings[4];
        setRootTag(root);
        // Sets the full-invalidate bit and requests a rebind, so the header is bound once before
        // any change arrives.
        invalidateAll();
    }

    @NonNull
    public static CorrectFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CorrectFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_correct_food, null, false), bindingComponent);
    }

    @NonNull
    public static CorrectFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CorrectFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CorrectFoodBinding)DataBindingUtil.inflate(inflater, R.layout.activity_correct_food, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CorrectFoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; a null tag or another layout's root
        // throws, and the message includes the tag that was found.
        if(!"layout/activity_correct_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CorrectFoodBinding(bindingComponent, view);
        }
    }

    private boolean onBaseTitleChange(BaseTitleBinding baseTitle, int fieldId) {
        // Only fieldId 0 from the header sets bit 1; any other id returns false and leaves the
        // flags unchanged.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public static CorrectFoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner, so its observers follow this binding's lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onBaseTitleChange((BaseTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the flags under the same lock the writers use, so a change arriving
        // during this pass sets bits again for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: a pending value of 1 becomes 2. Either way it is non-zero,
            // so hasPendingBindings reports true.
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

        // With none of its own bits set, work can still be pending in the header binding.
        if(this.baseTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

}
