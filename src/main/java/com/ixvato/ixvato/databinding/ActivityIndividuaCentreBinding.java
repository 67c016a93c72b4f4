/*
 * Binds the views of the activity_individua_centre layout to typed fields, almost all public,
 * while the root LinearLayout stays private. Instances come from inflate or bind: bind checks the
 * root's tag, then the constructor maps the view tree once through mapBindings. The class holds no
 * binding variables, so its flag methods only record that a rebind was requested and
 * executeBindings updates no views.
 */
package com.ixvato.ixvato.databinding;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityIndividuaCentreBinding extends ViewDataBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a slot from 1 to 11. Slot 0 is the root, so the constructor asks mapBindings
     * for 12 slots.
     */
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.layout_arrow_backs, 2);
        sViewsWithIds.put(R.id.layout_share, 3);
        sViewsWithIds.put(R.id.img_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.et_edit, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.tv_height, 8);
        sViewsWithIds.put(R.id.tv_weight, 9);
        sViewsWithIds.put(R.id.tv_register_time, 10);
        sViewsWithIds.put(R.id.rlv_individua_centre, 11);
    }

    @NonNull
    public final EditText etEdit;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final RelativeLayout layoutArrowBacks;
    @NonNull
    public final RelativeLayout layoutShare;
    @NonNull
    public final RelativeLayout layoutTop;
    /**
     * Private, unlike the other views, so only this class uses it, here to clear the tag on the
     * slot-0 view.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rlvIndividuaCentre;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRegisterTime;
    @NonNull
    public final TextView tvWeight;
    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 0x1. Every later read and write
     * holds the lock on this.
     */
    private long mDirtyFlags = -1;

    public ActivityIndividuaCentreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 12 slots: the root at 0 and each listed id at its index. Each cast below has to
        // match the view type in the layout, or construction throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etEdit = (EditText) bindings[6];
        // img_head is cast to ImageView, so any ImageView subclass in the layout also fits.
        this.imgHead = (ImageView) bindings[4];
        this.layoutArrowBacks = (RelativeLayout) bindings[2];
        this.layoutShare = (RelativeLayout) bindings[3];
        this.layoutTop = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag on the slot-0 view once mapping has used it.
        this.rootLayout.setTag(null);
        this.rlvIndividuaCentre = (RecyclerView) bindings[11];
        this.tvAge = (TextView) bindings[7];
        this.tvHeight = (TextView) bindings[8];
        this.tvName = (TextView) bindings[5];
        this.tvRegisterTime = (TextView) bindings[10];
        this.tvWeight = (TextView) bindings[9];
        setRootTag(root);
        // Leaves bit 0x1 set and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityIndividuaCentreBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndividuaCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the tag check applies here
        // as well.
        return bind(inflater.inflate(R.layout.activity_individua_centre, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIndividuaCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndividuaCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns a ViewDataBinding, so the result is cast to this class.
        return (ActivityIndividuaCentreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_individua_centre, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIndividuaCentreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndividuaCentreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here, and the message shows the
        // tag that was found.
        if (!"layout/activity_individua_centre_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIndividuaCentreBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, because the class has no variable fields.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0 under the lock; nothing follows, because no view depends on a
            // variable.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
