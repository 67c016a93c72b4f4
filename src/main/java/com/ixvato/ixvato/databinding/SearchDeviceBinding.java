package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;

/**
 * Binds the views of activity_search_device plus the included base_title header. Only the header
 * is observed, so all dirty tracking concerns it.
 */
public class SearchDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.Button btnSearchDevice;
    @NonNull
    public final android.widget.ImageView ivAppLogo;
    @NonNull
    public final android.widget.ListView lvDeviceShow;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvTextView2;
    @NonNull
    public final android.widget.TextView tvLogo;
    @NonNull
    public final android.widget.TextView tvSearchDeviceNull;
    @NonNull
    public final android.view.View viewList;
    // state
    private long mDirtyFlags = -1L;
    static {
        // Nine binding slots: slot 0 is the root, slot 1 the included header, and slots 2 to 8 the
        // ids below. The count must equal the 9 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits directly under the root (index 0) and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {1},
            new int[] {R.layout.base_title});
        // Each id maps to a fixed slot that the constructor reads back, so a change here must be
        // mirrored there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_logo, 2);
        sViewsWithIds.put(R.id.tv_logo, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.view_list, 5);
        sViewsWithIds.put(R.id.lv_device_show, 6);
        sViewsWithIds.put(R.id.tv_search_device_null, 7);
        sViewsWithIds.put(R.id.btn_search_device, 8);
    }

    public SearchDeviceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, index 0, is reserved for the included header.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        // Registers the header so its changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.baseTitle);
        this.btnSearchDevice = (android.widget.Button) bindings[8];
        this.ivAppLogo = (android.widget.ImageView) bindings[2];
        this.lvDeviceShow = (android.widget.ListView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind() checks, so passing this same root to bind() again
        // throws.
        this.rootLayout.setTag(null);
        this.tvTextView2 = (android.widget.TextView) bindings[4];
        this.tvLogo = (android.widget.TextView) bindings[3];
        this.tvSearchDeviceNull = (android.widget.TextView) bindings[7];
        this.viewList = (android.view.View) bindings[5];
        setRootTag(root);
        // Replaces the initial all-bits -1 flags with the full-refresh bit and invalidates the
        // header as well.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own flag is set or the header still has bindings to run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the full-refresh flag; bit 0x1 only records a header change (see the
                // flag mapping at the end).
                mDirtyFlags = 0x2L;
        }
        // The header gets its own full refresh. Flags are set before requestRebind so the
        // scheduled pass sees them.
        baseTitle.invalidateAll();
        requestRebind();
    }

    private boolean onChangeBaseTitle(com.ixvato.ixvato.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        // Field id 0 means the whole header object changed; any other field id is reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((com.ixvato.ixvato.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock so a change arriving during this pass sets bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(baseTitle);
    }
    /** Inflates and binds the layout and sets up its variables.
     *  @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** Inflates and binds the layout and sets up its variables.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param bindingComponent The bindingComponent to bind expressions.
     */
    @NonNull
    public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root receives no layout params from one.
        return bind(inflater.inflate(R.layout.activity_search_device, null, false), bindingComponent);
    }
    /** Inflates, binds and attaches the layout into the specified parent view.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param root The root view that the inflated bindings view will be attached to as a child.
     *  @param attachToRoot Whether the inflated view will be attached to the root.
     */
    @NonNull
    public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** Inflates, binds and attaches the layout into the specified parent view.
     *  @param inflater The LayoutInflater used to inflate the view.
     *  @param root The root view that the inflated bindings view will be attached to as a child.
     *  @param attachToRoot Whether the inflated view will be attached to the root.
     *  @param bindingComponent The bindingComponent to bind expressions.
     */
     @NonNull
    public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchDeviceBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_search_device, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchDeviceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchDeviceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check, so only a root inflated from this layout can be
        // bound.
        if (!"layout/activity_search_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchDeviceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
