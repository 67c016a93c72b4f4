/*
 * Binds the activity_set_password layout: the root at slot 0, an included base_title layout whose
 * own BaseTitleBinding sits at slot 1, and seven views at slots 2 to 8. It registers that child
 * binding as an observed field, so a whole-object change reported by the child sets a dirty bit
 * here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also pass
 * through to the child. Construction runs mapBindings, links the child with setContainedBinding,
 * then invalidates both bindings so a first pass is scheduled.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class SetPasswordBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 9 is the slot count. setIncludes says that under slot 0 (the root) a view
        // tagged base_title is inflated from R.layout.base_title and its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        // Numbering starts at 2 because slot 0 belongs to the root and slot 1 to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pass, 2);
        sViewsWithIds.put(R.id.et_pass, 3);
        sViewsWithIds.put(R.id.iv_show_pass, 4);
        sViewsWithIds.put(R.id.tv_sure_pass, 5);
        sViewsWithIds.put(R.id.et_sure_pass, 6);
        sViewsWithIds.put(R.id.iv_show_sure_pass, 7);
        sViewsWithIds.put(R.id.btn_sure, 8);
    }

    /**
     * Bit 0 (0x1) marks a change in baseTitle and bit 1 (0x2) a full invalidation; the -1 here is
     * replaced by invalidateAll during construction.
     */
    private long mDirtyFlags = -1;
    // views
    @android.support.annotation.NonNull
    public final Button btnSure;
    @android.support.annotation.NonNull
    public final EditText etPass;
    @android.support.annotation.NonNull
    public final EditText etSurePass;
    @android.support.annotation.NonNull
    public final ImageView ivShowPass;
    @android.support.annotation.NonNull
    public final ImageView ivShowSurePass;
    @android.support.annotation.NonNull
    public final TextView tvPass;
    @android.support.annotation.NonNull
    public final TextView tvSurePass;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;


    public SetPasswordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observed field, local id 0, which onFieldChange routes to baseTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Links the child to this binding so that its changes and rebinds are driven from here.
        setContainedBinding(this.baseTitle);
        this.btnSure = (Button) bindings[8];
        this.etPass = (EditText) bindings[3];
        this.etSurePass = (EditText) bindings[6];
        this.ivShowPass = (ImageView) bindings[4];
        this.ivShowSurePass = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPass = (TextView) bindings[2];
        this.tvSurePass = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts too, so this is true while either binding has work
        // left.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Acts only when fieldId is 0 and ORs in 0x1, so after construction the flags go from 0x2 to
     * 0x3. Any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

        return true;
    }

    /**
     * Forwards the owner to the child so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only one registered; any other id falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 and invalidates the child before requesting a rebind, so both bindings
            // are marked before the pass is scheduled.
            mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared; this layout
        // has no bound expressions of its own to apply.
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static SetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_set_password, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static SetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SetPasswordBinding>inflate(inflater, R.layout.activity_set_password, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static SetPasswordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static SetPasswordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Any tag other than layout/activity_set_password_0, including null, throws, since the
        // slots would not line up with this layout.
        if (!"layout/activity_set_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
