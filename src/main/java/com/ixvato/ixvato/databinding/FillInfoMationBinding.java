/*
 * Gives typed access to the views of the activity_fill_info_mation layout and to the included
 * base_title binding. This covers the two image views at the top, the birth, height, weight and
 * phone text views, the name box and the confirm text. The static inflate and bind methods build
 * an instance, and bind first checks that the root carries this layout's tag. The constructor maps
 * all 15 slots once, records the binding on the root and schedules a rebind. Rebinding only clears
 * a dirty mask and runs the title binding, since no variables are bound.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FillInfoMationBinding extends ViewDataBinding {
    /**
     * The root at slot 0 holds one include, base_title, whose binding fills slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids for slots 2 to 14; the slot order differs from the order of the fields, so each
     * field must be read from the slot given here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout addFillMaxLayout;
    @NonNull
    public final TextView editFillHeight;
    @NonNull
    public final EditText editFillName;
    @NonNull
    public final TextView editFillWeight;
    @NonNull
    public final ImageView imgAddFillMan;
    @NonNull
    public final ImageView imgAddFillWoman;
    @NonNull
    public final LinearLayout layoutEditFillHeight;
    /**
     * Title bar binding held as a contained child; lifecycle owner, invalidation and pending
     * checks are all passed on to it.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final TextView tvFillHeight;
    @NonNull
    public final TextView tvFillInfoOk;
    @NonNull
    public final TextView tvFillPhone;
    @NonNull
    public final TextView tvKg;
    @NonNull
    public final TextView tvSelectBirth;
    @NonNull
    public final View viewFillInfoLine;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0 (1) marks a change in title field 0 and bit 1 (2) a full invalidation; the value goes
     * from -1 at creation to 2 after invalidateAll and to 0 after a rebind.
     */
    private long mDirtyFlags = -1L;

    public FillInfoMationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the tree once; slot 0 is the root, slot 1 the title binding, and the
        // rest follow sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addFillMaxLayout = (RelativeLayout) bindings[2];
        this.editFillHeight = (TextView) bindings[8];
        this.editFillName = (EditText) bindings[13];
        this.editFillWeight = (TextView) bindings[10];
        this.imgAddFillMan = (ImageView) bindings[4];
        // The woman image comes from slot 3 and the man image from slot 4, matching the static
        // block, not the order in which the fields are declared.
        this.imgAddFillWoman = (ImageView) bindings[3];
        this.layoutEditFillHeight = (LinearLayout) bindings[7];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag once it is no longer needed, so a second bind on this root throws.
        this.mboundView0.setTag(null);
        this.tvFillHeight = (TextView) bindings[9];
        this.tvFillInfoOk = (TextView) bindings[14];
        this.tvFillPhone = (TextView) bindings[12];
        this.tvKg = (TextView) bindings[11];
        this.tvSelectBirth = (TextView) bindings[6];
        this.viewFillInfoLine = (View) bindings[5];
        this.setRootTag(root);
        // Sets the mask, invalidates the title binding and requests the first rebind; every field
        // is assigned before this point.
        this.invalidateAll();
    }

    @NonNull
    public static FillInfoMationBinding inflate(@NonNull LayoutInflater inflater) {
        return FillInfoMationBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FillInfoMationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so the tag check guards this path
        // too.
        return FillInfoMationBinding.bind(inflater.inflate(R.layout.activity_fill_info_mation, null, false), bindingComponent);
    }

    @NonNull
    public static FillInfoMationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FillInfoMationBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FillInfoMationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FillInfoMationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fill_info_mation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FillInfoMationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the root belongs to another layout
        // or has already been bound.
        if (!"layout/activity_fill_info_mation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FillInfoMationBinding(bindingComponent, view);
    }

    @NonNull
    public static FillInfoMationBinding bind(@NonNull View view) {
        return FillInfoMationBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts;
        sIncludes = includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // Include index 0 is the root view; new int[]{1} is the slot for the title binding and
        // R.layout.base_title is the layout it comes from.
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        FillInfoMationBinding.sViewsWithIds.put(R.id.add_fill_max_layout, 2);
        FillInfoMationBinding.sViewsWithIds.put(R.id.img_add_fill_woman, 3);
        FillInfoMationBinding.sViewsWithIds.put(R.id.img_add_fill_man, 4);
        FillInfoMationBinding.sViewsWithIds.put(R.id.view_fill_info_line, 5);
        FillInfoMationBinding.sViewsWithIds.put(R.id.tv_select_birth, 6);
        FillInfoMationBinding.sViewsWithIds.put(R.id.layout_edit_fill_height, 7);
        FillInfoMationBinding.sViewsWithIds.put(R.id.edit_fill_height, 8);
        FillInfoMationBinding.sViewsWithIds.put(R.id.tv_fill_height, 9);
        FillInfoMationBinding.sViewsWithIds.put(R.id.edit_fill_weight, 10);
        FillInfoMationBinding.sViewsWithIds.put(R.id.tv_kg, 11);
        FillInfoMationBinding.sViewsWithIds.put(R.id.tv_fill_phone, 12);
        FillInfoMationBinding.sViewsWithIds.put(R.id.edit_fill_name, 13);
        FillInfoMationBinding.sViewsWithIds.put(R.id.tv_fill_info_ok, 14);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title binding follows the same lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1 alone; the title binding is invalidated
            // separately below.
            this.mDirtyFlags = 2L;
        }
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work waiting in the title binding also counts, so a mask of 0 with a dirty title still
        // returns true.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in this layout, every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 was reserved in the constructor for the title binding; any other
                // id returns false.
                return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the title binding sets bit 0 and returns true; other field ids
            // return false and leave the mask unchanged.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Takes and zeroes the mask under the lock, so bits set during this pass remain for
            // the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.baseTitle);
    }
}
