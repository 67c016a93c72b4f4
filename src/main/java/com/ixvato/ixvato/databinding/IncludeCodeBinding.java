/*
 * Binds the activity_include_code layout to typed fields: an EditText, an ImageView and a TextView
 * under a private RelativeLayout root. bind checks the root tag, then the constructor reads the
 * mapBindings slot array into fields and calls invalidateAll to schedule the first pass. With no
 * includes, variables or observed fields, the only state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class IncludeCodeBinding extends ViewDataBinding {
    /**
     * No include tags exist in this layout, hence null.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three id'd views occupy slots 1 to 3 and the root slot 0, so mapBindings gets 4.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final EditText editInputCode;
    @android.support.annotation.NonNull
    public final ImageView imgSendCode;
    /**
     * Slot 0, the root view.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView tvSendCode;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number here must match the index cast in the constructor, for example tv_send_code
        // at 3 read back from bindings[3].
        sViewsWithIds.put(R.id.img_send_code, 1);
        sViewsWithIds.put(R.id.edit_input_code, 2);
        sViewsWithIds.put(R.id.tv_send_code, 3);
    }

    public IncludeCodeBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // One walk of the view tree fills a 4-element array indexed by slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editInputCode = (EditText) bindings[2];
        this.imgSendCode = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag only after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.tvSendCode = (TextView) bindings[3];
        setRootTag(root);
        // Replaces -1L with 1 and queues the first pass, which has nothing to bind.
        invalidateAll();
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @android.support.annotation.NonNull
    public static IncludeCodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so no parent layout params apply, then checks the tag via bind.
     */
    @android.support.annotation.NonNull
    public static IncludeCodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_include_code, null, false), bindingComponent);
    }

    /**
     * Same, with the default component.
     */
    @android.support.annotation.NonNull
    public static IncludeCodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil resolves the class from the layout id; the cast assumes that id belongs to
     * this class.
     */
    @android.support.annotation.NonNull
    public static IncludeCodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (IncludeCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_include_code, root, attachToRoot, bindingComponent);
    }

    /**
     * Rejects any view whose tag differs from this layout's marker, or that has no tag, and names
     * that tag in the exception.
     */
    @android.support.annotation.NonNull
    public static IncludeCodeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_include_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeCodeBinding(bindingComponent, view);
    }

    /**
     * Binds with the default component.
     */
    @android.support.annotation.NonNull
    public static IncludeCodeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no variables declared, every id gets true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * With nothing observed, no field change is reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Just clears flags under the lock; no view values depend on data.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Sets flag 1 and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True whenever the flags are nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
