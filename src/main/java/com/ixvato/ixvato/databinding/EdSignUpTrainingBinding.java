/*
 * Binds the views of fragment_ed_sign_up_training_layout to typed fields. A static table gives
 * each view with an id a fixed slot, and the constructor walks the inflated tree once through
 * mapBindings, then casts each slot into its field. Every inflate overload ends in that
 * constructor, either through bind, which first checks the root's layout tag, or through
 * DataBindingUtil. The class keeps no variables or observed fields, so its dirty flag only records
 * that a rebind is pending, and executeBindings just clears it.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;

public class EdSignUpTrainingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // binding index of each view that has an id
    static {
        // Slot 0 is kept for the root view. The three ids take slots 1 to 3, so the array
        // mapBindings builds needs length 4.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.iv_sign_up_tra_course, 1);
        viewsWithIds.put(R.id.rlv_sign_up_training, 2);
        viewsWithIds.put(R.id.tv_buy_course, 3);
    }
    // views
    @NonNull
    public final ImageView ivSignUpTraCourse;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rlvSignUpTraining;
    @NonNull
    public final Button tvBuyCourse;
    // runtime
    private long dirtyFlags = -1;

    public EdSignUpTrainingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree fills slot 0 with the tagged root and slots 1 to 3 by id. Each
        // cast below must match the view type declared in the layout, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.ivSignUpTraCourse = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain layout tag after mapping. Passing this same root to bind a second time
        // then fails the tag check there.
        this.rootLayout.setTag(null);
        this.rlvSignUpTraining = (RecyclerView) bindings[2];
        this.tvBuyCourse = (Button) bindings[3];
        // Stores this binding on the root under a keyed tag, so DataBindingUtil.getBinding can
        // find it again from the view.
        setRootTag(root);
        // Sets the dirty bit to 1 and schedules a rebind. Until executeBindings runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id and stores nothing, since the class has no variable fields to
        // set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the super call passes 0), so a change never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static EdSignUpTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EdSignUpTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the layout root's own layout params are not
        // applied. The call then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_ed_sign_up_training_layout, null, false), bindingComponent);
    }

    @NonNull
    public static EdSignUpTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EdSignUpTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (EdSignUpTrainingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_ed_sign_up_training_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EdSignUpTrainingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EdSignUpTrainingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or a different string fails equals here. That includes a root already bound
        // once, whose tag the constructor cleared.
        if (!"layout/fragment_ed_sign_up_training_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EdSignUpTrainingBinding(bindingComponent, view);
    }
}
