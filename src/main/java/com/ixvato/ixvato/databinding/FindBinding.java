/*
 * Binds fragment_find's six views to fields: a tab strip, a pager and a no-data panel with a
 * message and a refresh button. A static table assigns each id a slot, the constructor maps the
 * inflated tree in one pass, and the inflate and bind factories all create the binding through
 * that constructor. Because there are no variables, the dirty flag only tracks whether a rebind is
 * scheduled, and executeBindings resets it without touching any view.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FindBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // binding index of each view that has an id
    static {
        // Slots run from tablayout at 1 to btn_refresh at 5, with the root at 0, giving six slots
        // in all.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tablayout, 1);
        viewsWithIds.put(R.id.vp_find, 2);
        viewsWithIds.put(R.id.rlt_no_data, 3);
        viewsWithIds.put(R.id.tv_no_datas, 4);
        viewsWithIds.put(R.id.btn_refresh, 5);
    }
    // views
    @NonNull
    public final Button btnRefresh;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Holds the view with id rlt_no_data, slot 3. The field name does not follow the id.
     */
    @NonNull
    public final RelativeLayout noDataLayout;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final TextView tvNoDatas;
    @NonNull
    public final ViewPager vpFind;
    // runtime
    private long dirtyFlags = -1;

    public FindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 must be one more than the largest slot index, 5, or mapBindings has no room
        // for the refresh button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.btnRefresh = (Button) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker tag after mapping. A later bind call on this root then throws
        // rather than mapping the tree twice.
        this.rootLayout.setTag(null);
        this.noDataLayout = (RelativeLayout) bindings[3];
        this.tablayout = (TabLayout) bindings[1];
        this.tvNoDatas = (TextView) bindings[4];
        this.vpFind = (ViewPager) bindings[2];
        // Attaches this binding to the root through a keyed tag, which is separate from the plain
        // tag cleared above.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which the library runs later instead of
        // inside this constructor.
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
        // Any variable id is reported as handled and then ignored, because there is nothing to
        // assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can reach here with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flag and zeroing it under the lock makes hasPendingBindings return false
            // from this point on.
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
    public static FindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout params unapplied. bind then
        // validates the "layout/fragment_find_0" tag.
        return bind(inflater.inflate(R.layout.fragment_find, null, false), bindingComponent);
    }

    @NonNull
    public static FindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FindBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_find, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or mismatched tag throws a RuntimeException that carries the actual tag value.
        if (!"layout/fragment_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindBinding(bindingComponent, view);
    }
}
