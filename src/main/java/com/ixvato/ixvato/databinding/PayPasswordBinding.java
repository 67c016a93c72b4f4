/*
 * Holds the views of the pay-password form: phone and code inputs, the get-code label, the two
 * password inputs, the confirm button and the included title bar. The constructor fills a
 * nine-slot array through mapBindings and casts each slot to its field. Slot 0 is the root, slot 1
 * is the include, and slots 2 to 8 come from the id table. mDirtyFlags gets bit 0x1 when local
 * field 0 reports field 0 changed and bit 0x2 from invalidateAll. executeBindings clears it and
 * rebinds only the include.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

/**
 * Binding for activity_pay_password, which includes base_title.
 */
public class PayPasswordBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root, the include and the seven views put in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor reads; for example, btn_sure
        // at 8 is cast to the Button.
        sViewsWithIds.put(R.id.tv_phone_snap, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_get_code, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.et_sure_password, 7);
        sViewsWithIds.put(R.id.btn_sure, 8);
    }

    /**
     * Starting at -1 sets every bit, so a rebind counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    public final TextView phoneSnapLabel;
    @android.support.annotation.NonNull
    public final EditText phoneInput;
    @android.support.annotation.NonNull
    public final EditText codeInput;
    @android.support.annotation.NonNull
    public final TextView getCodeButton;
    @android.support.annotation.NonNull
    public final EditText passwordInput;
    @android.support.annotation.NonNull
    public final EditText surePasswordInput;
    @android.support.annotation.NonNull
    public final Button confirmButton;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    public PayPasswordBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observed local field, the one onFieldChange checks as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the include a child of this binding so it is rebound along with it.
        setContainedBinding(this.baseTitle);
        this.phoneSnapLabel = (TextView) bindings[2];
        this.phoneInput = (EditText) bindings[3];
        this.codeInput = (EditText) bindings[4];
        this.getCodeButton = (TextView) bindings[5];
        this.passwordInput = (EditText) bindings[6];
        this.surePasswordInput = (EditText) bindings[7];
        this.confirmButton = (Button) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root layout before setRootTag stores this binding on the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has nothing pending, the answer comes from the include.
        return baseTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // No variable is stored, yet every id is reported as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so its bindings follow the same lifecycle.
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local field 0 counts as a change. It sets bit 0x1 and returns true,
        // which makes the base class schedule a rebind; every other change is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Either way the
            // flags end up non-zero, so a rebind is pending.
            mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because only the include is rebound,
            // whichever bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static PayPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component explicitly; the type argument gives the return type, so no
        // cast is needed.
        return DataBindingUtil.<PayPasswordBinding>inflate(inflater, R.layout.activity_pay_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PayPasswordBinding bind(@android.support.annotation.NonNull View view) {
        // Only a view carrying activity_pay_password's layout tag is accepted. Any other tag,
        // including none, throws.
        if (!"layout/activity_pay_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayPasswordBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
