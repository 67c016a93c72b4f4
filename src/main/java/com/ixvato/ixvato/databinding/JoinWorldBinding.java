package com.ixvato.ixvato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvato.ixvato.R;

public class JoinWorldBinding extends android.databinding.ViewDataBinding  {

    /**
     * Six slots: root at 0, the base_title include at 1 inside the root, and four id'd views at 2
     * to 5.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_join_world_line, 2);
        sViewsWithIds.put(R.id.tv_input_activitys_code, 3);
        sViewsWithIds.put(R.id.tv_to_obtain_code, 4);
        sViewsWithIds.put(R.id.tv_join_activitys, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.view.View layoutJoinWorldLine;
    @Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.EditText etInputActivitysCode;
    @NonNull
    public final android.widget.TextView tvJoinActivitys;
    @NonNull
    public final android.widget.TextView tvToObtainCode;

    // Dirty flag value
    private long dirtyFlags = -1L;

    public JoinWorldBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title, which becomes local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot 2 comes from layout_join_world_line and is held as a plain View.
        this.layoutJoinWorldLine = (android.view.View) bindings[2];
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is mapped from tv_input_activitys_code and cast to EditText, so the view with
        // that id must be an EditText in the layout.
        this.etInputActivitysCode = (android.widget.EditText) bindings[3];
        this.tvJoinActivitys = (android.widget.TextView) bindings[5];
        this.tvToObtainCode = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    // field id 0 marks a change of any property
    private boolean onChangeBaseTitle(com.ixvato.ixvato.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        // Any change on field 0 ORs in 0x1 (e.g. 0x0 becomes 0x1) and returns true to request a
        // rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; unknown ids report no change.
                return onChangeBaseTitle((com.ixvato.ixvato.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swap under lock: the pass works on a snapshot while later invalidations set new
            // bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title's pending bindings; nothing else here is bound to data.
        executeBindingsOn(baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation per the mapping below; it replaces any pending
                // 0x1.
                dirtyFlags = 0x2L;
        }
        // The title is invalidated too, so hasPendingBindings sees it as pending as well.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything.
        return true;
    }

    @NonNull
    public static JoinWorldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JoinWorldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (JoinWorldBinding)android.databinding.DataBindingUtil.inflate(inflater, com.ixvato.ixvato.R.layout.activity_join_world, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static JoinWorldBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JoinWorldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, which checks the root tag.
        return bind(inflater.inflate(com.ixvato.ixvato.R.layout.activity_join_world, null, false), bindingComponent);
    }
    @NonNull
    public static JoinWorldBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JoinWorldBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the tag is null or differs from the layout tag, quoting the tag found.
        if (!"layout/activity_join_world_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JoinWorldBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
