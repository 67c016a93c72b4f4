/*
 * Wraps the inflated add-address screen as typed view fields plus the nested binding of its
 * included title bar. The static tables tell mapBindings which slot of a bindings array each view
 * goes into, and the constructor casts those slots into the fields. The title bar is the only
 * watched object. A change to it, or a call to invalidateAll, sets a bit in mDirtyFlags and asks
 * for a rebind, and executeBindings then clears the bits and flushes the title bar. Callers get an
 * instance through inflate or bind, and bind throws unless the view carries this layout's tag.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

public class AddAddressActivityBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final IncludedLayouts INCLUDES;
    @android.support.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @android.support.annotation.NonNull
    public final Button btnAdd;
    @android.support.annotation.NonNull
    public final EditText etAddressDetail;
    @android.support.annotation.NonNull
    public final EditText etName;
    @android.support.annotation.NonNull
    public final EditText etPhone;
    /**
     * Dirty bits: 0x1 marks a change in titleBar and 0x2 is set by invalidateAll. The value
     * starts with all bits set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final RelativeLayout root;
    @android.support.annotation.NonNull
    public final SlideSwitch slideSwitch;
    @android.support.annotation.NonNull
    public final TextView tvArea;
    @android.support.annotation.NonNull
    public final TextView tvAreaSnap;
    @android.support.annotation.NonNull
    public final TextView tvNameSnap;
    @android.support.annotation.NonNull
    public final TextView tvPhoneSnap;
    @android.support.annotation.NonNull
    public final TextView tvTypeSnap;
    // include
    @android.support.annotation.Nullable
    public final BaseTitleBinding titleBar;

    static {
        // The size 12 matches the array mapBindings fills: the root at index 0, the included
        // base_title binding at 1, and the ten id views at 2 through 11.
        INCLUDES = new IncludedLayouts(12);
        // The view at index 0 holds one base_title include, and its binding goes into slot 1,
        // which the constructor reads back as titleBar.
        INCLUDES.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_name_snap, 2);
        VIEWS_WITH_IDS.put(R.id.et_name, 3);
        VIEWS_WITH_IDS.put(R.id.tv_phone_snap, 4);
        VIEWS_WITH_IDS.put(R.id.et_phone, 5);
        VIEWS_WITH_IDS.put(R.id.tv_type_snap, 6);
        // The slide_type id fills slot 7, which the constructor casts to SlideSwitch and stores as
        // slideSwitch.
        VIEWS_WITH_IDS.put(R.id.slide_type, 7);
        VIEWS_WITH_IDS.put(R.id.tv_area_snap, 8);
        VIEWS_WITH_IDS.put(R.id.tv_area, 9);
        VIEWS_WITH_IDS.put(R.id.et_address_detail, 10);
        VIEWS_WITH_IDS.put(R.id.btn_add, 11);
    }

    public AddAddressActivityBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // There is one observed local field, titleBar, which onFieldChange sees as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and returns an array indexed by the numbers in the
        // static tables, so each cast below depends on those numbers staying in step with the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS);
        this.titleBar = (BaseTitleBinding) bindings[1];
        // Registers titleBar as a child, so its rebind requests are routed through this binding.
        setContainedBinding(this.titleBar);
        this.btnAdd = (Button) bindings[11];
        this.etAddressDetail = (EditText) bindings[10];
        this.etName = (EditText) bindings[3];
        this.etPhone = (EditText) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then ties the root
        // view to this binding.
        this.root.setTag(null);
        this.slideSwitch = (SlideSwitch) bindings[7];
        this.tvArea = (TextView) bindings[9];
        this.tvAreaSnap = (TextView) bindings[8];
        this.tvNameSnap = (TextView) bindings[2];
        this.tvPhoneSnap = (TextView) bindings[4];
        this.tvTypeSnap = (TextView) bindings[6];
        setRootTag(root);
        // This must stay last, because invalidateAll dereferences titleBar and schedules the first
        // bind, so every field has to be assigned first.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static AddAddressActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AddAddressActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // there applies here too.
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AddAddressActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AddAddressActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (AddAddressActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AddAddressActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_add_address_0. A view from another layout,
        // or one with no tag, makes bind throw instead of casting the wrong slots.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddAddressActivityBinding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public static AddAddressActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included title bar, so both bindings follow the same
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The value is not stored anywhere, and the method answers true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 (titleBar) is observed, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reading and clearing the flags under the lock means a bit set after this point
            // survives for the next pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the title bar's pending bindings in the same pass, so both layouts are current
        // when this returns.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing into them, so an earlier 0x1 is dropped,
            // and 2 alone keeps hasPendingBindings true.
            mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        // The title bar was invalidated just before this, so the scheduled executeBindings
        // refreshes it as well.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, for example 0x1 after a title bar change or 2
            // after invalidateAll. Otherwise the title bar's own state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // fieldId 0 stands for a change to the whole title bar object. Any other field id leaves
        // the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
}
