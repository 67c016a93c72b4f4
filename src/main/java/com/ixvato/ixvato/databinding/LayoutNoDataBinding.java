/*
 * Wires the layout_no_data layout, a RelativeLayout root with an image, a text and a button, to
 * typed fields that callers can reach directly, root included. The id table places the three
 * children in slots 1 to 3. The constructor has mapBindings fill a 4-slot array and casts each
 * slot. The factories either call bind, which runs the constructor, or pass the layout id to
 * DataBindingUtil.inflate. With no variables, executeBindings only clears the pending flag that
 * invalidateAll sets.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class LayoutNoDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnAddMedicalReport;
    @NonNull
    public final ImageView imgMedicalReport;
    /**
     * Public here, so callers can reach the root directly as well as through getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvMedicalReport;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.img_medical_report, 1);
        sViewsWithIds.put(R.id.tv_medical_report, 2);
        sViewsWithIds.put(R.id.btn_add_medical_report, 3);
    }
    public LayoutNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the three children with ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast must match the layout's widget type, or construction throws
        // ClassCastException.
        this.btnAddMedicalReport = (Button) bindings[3];
        this.imgMedicalReport = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker after capture, so a second bind on this view fails the tag check.
        this.rootLayout.setTag(null);
        this.tvMedicalReport = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    
    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against one.
        return bind(inflater.inflate(R.layout.layout_no_data, null, false), bindingComponent);
    }
    
    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutNoDataBinding)DataBindingUtil.inflate(inflater, R.layout.layout_no_data, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static LayoutNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutNoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that lacks this layout's marker tag, such as one inflated from a
        // different layout.
        if(!"layout/layout_no_data_0".equals(view.getTag())) 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new LayoutNoDataBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock; requestRebind then schedules executeBindings, which
            // resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }
}
