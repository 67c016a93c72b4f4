/*
 * Binds the visitor entry screen layout to typed view references and keeps its one included title
 * binding in step with it. A View reaches the constructor through the inflate overloads, or
 * through bind, which accepts it only when its tag names this layout. The constructor then reads
 * every view out of a flat array that mapBindings fills, using the index table built in the static
 * block. No expressions are bound here, so rebinding only tracks dirty bits. Invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to the included title binding.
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

public class AddVisitorsBinding extends ViewDataBinding {

    /**
     * Describes the one include: the root at index 0 contains a base_title layout, and its binding
     * lands at array index 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapBindings array. Slots 2 to 23 come from this table,
     * slot 0 is the root and slot 1 is the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout addVisitorMaxLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final EditText editVisiAge;
    @NonNull
    public final EditText editVisiHeight;
    @NonNull
    public final EditText editVisiName;
    @NonNull
    public final EditText editVisiPhone;
    @NonNull
    public final ImageView imgAddVisiMan;
    @NonNull
    public final ImageView imgAddVisiWoman;
    @NonNull
    public final RelativeLayout layoutEditAge;
    @NonNull
    public final RelativeLayout layoutEditHeight;
    @NonNull
    public final RelativeLayout layoutEditName;
    @NonNull
    public final RelativeLayout layoutEditPhone;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rltAddNan;
    @NonNull
    public final RelativeLayout rltAddNv;
    @NonNull
    public final TextView tvAddVisiMan;
    @NonNull
    public final TextView tvAddVisiWoman;
    @NonNull
    public final TextView tvAddVisitorsOk;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvVisiAge;
    @NonNull
    public final TextView tvVisiHeight;
    @NonNull
    public final TextView tvVisiName;
    @NonNull
    public final TextView tvVisiPhone;
    // bit 0: included title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observed local field, the title binding, which
     * onFieldChange receives as localFieldId 0.
     */
    public AddVisitorsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 24 must exceed the highest slot used, 23. For example, the view with id
        // edit_visi_age sits in slot 14 and is cast to EditText for editVisiAge below. The table
        // and the casts must change together.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the title a child of this binding, so a rebind the title requests is routed
        // through this one.
        setContainedBinding(this.baseTitle);
        this.addVisitorMaxLayout = (RelativeLayout) bindings[2];
        this.editVisiAge = (EditText) bindings[14];
        this.editVisiHeight = (EditText) bindings[18];
        this.editVisiName = (EditText) bindings[11];
        this.editVisiPhone = (EditText) bindings[22];
        this.imgAddVisiMan = (ImageView) bindings[7];
        this.imgAddVisiWoman = (ImageView) bindings[4];
        this.layoutEditAge = (RelativeLayout) bindings[12];
        this.layoutEditHeight = (RelativeLayout) bindings[16];
        this.layoutEditName = (RelativeLayout) bindings[9];
        this.layoutEditPhone = (RelativeLayout) bindings[20];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer carries the
        // unbound-layout marker. setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.rltAddNan = (RelativeLayout) bindings[6];
        this.rltAddNv = (RelativeLayout) bindings[3];
        this.tvAddVisiMan = (TextView) bindings[8];
        this.tvAddVisiWoman = (TextView) bindings[5];
        this.tvAddVisitorsOk = (TextView) bindings[23];
        this.tvAge = (TextView) bindings[15];
        this.tvHeight = (TextView) bindings[19];
        this.tvVisiAge = (TextView) bindings[13];
        this.tvVisiHeight = (TextView) bindings[17];
        this.tvVisiName = (TextView) bindings[10];
        this.tvVisiPhone = (TextView) bindings[21];
        setRootTag(root);
        // Runs after the field initializers, so the -1 starting value is replaced here by the
        // full-rebind bit, and the first rebind is scheduled.
        invalidateAll();
    }

    static {
        // The size 24 matches the count given to mapBindings, and the first argument 0 places the
        // include inside the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_visitor_max_layout, 2);
        sViewsWithIds.put(R.id.rlt_add_nv, 3);
        sViewsWithIds.put(R.id.img_add_visi_woman, 4);
        sViewsWithIds.put(R.id.tv_add_visi_woman, 5);
        sViewsWithIds.put(R.id.rlt_add_nan, 6);
        sViewsWithIds.put(R.id.img_add_visi_man, 7);
        sViewsWithIds.put(R.id.tv_add_visi_man, 8);
        sViewsWithIds.put(R.id.layout_edit_name, 9);
        sViewsWithIds.put(R.id.tv_visi_name, 10);
        sViewsWithIds.put(R.id.edit_visi_name, 11);
        sViewsWithIds.put(R.id.layout_edit_age, 12);
        sViewsWithIds.put(R.id.tv_visi_age, 13);
        sViewsWithIds.put(R.id.edit_visi_age, 14);
        sViewsWithIds.put(R.id.tv_age, 15);
        sViewsWithIds.put(R.id.layout_edit_height, 16);
        sViewsWithIds.put(R.id.tv_visi_height, 17);
        sViewsWithIds.put(R.id.edit_visi_height, 18);
        sViewsWithIds.put(R.id.tv_height, 19);
        sViewsWithIds.put(R.id.layout_edit_phone, 20);
        sViewsWithIds.put(R.id.tv_visi_phone, 21);
        sViewsWithIds.put(R.id.edit_visi_phone, 22);
        sViewsWithIds.put(R.id.tv_add_visitors_ok, 23);
    }

    /**
     * Handles change reports from the title binding. Only field id 0, the catch-all property id,
     * sets bit 0 and returns true, which lets the caller schedule a rebind. Any other id returns
     * false and leaves the flags alone.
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
     * Reports outstanding work when any local dirty bit is set or when the title still has its
     * own. The flag check holds the lock, but the child check runs outside it.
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
     * Overwrites the flags with the full-rebind bit instead of OR-ing it in, invalidates the title
     * as well, and then requests one rebind that covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0, the title, is the only local field, so every other slot returns false.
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
     * The layout declares no variables, so every id returns true and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to the title binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static AddVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, and then sends the view through
     * the tag check in bind.
     */
    @NonNull
    public static AddVisitorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_visitors, null, false), bindingComponent);
    }

    @NonNull
    public static AddVisitorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates and binds in one call and may attach the view to root. The cast
     * holds because the resource is this class's layout.
     */
    @NonNull
    public static AddVisitorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddVisitorsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_visitors, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddVisitorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag equals this layout's marker is accepted. Any other tag, null included,
     * throws with the tag in the message. Each call builds a new binding.
     */
    @NonNull
    public static AddVisitorsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_add_visitors_0".equals(view.getTag())) {
            return new AddVisitorsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive during execution set
     * fresh bits for the next pass. It then lets the title run its pending bindings. No view of
     * this layout is set from data.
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
