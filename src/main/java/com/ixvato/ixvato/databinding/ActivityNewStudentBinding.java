/*
 * Binds the new-student layout to typed view fields. The constructor asks mapBindings to fill a
 * five-slot array: slot 0 is the root, slot 1 the included title binding, and slots 2 to 4 the
 * views with ids. It then copies the slots into fields. The layout has no variables, so rebinding
 * only clears the dirty flag and rebinds the included title. Bindings are pending when this
 * binding's flag is set or the title's are.
 */
package com.ixvato.ixvato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvato.ixvato.R;

/**
 * Binds the new-student screen: the included base_title, the refresh layout holding the list,
 * and the view shown when the list is empty.
 */
public class ActivityNewStudentBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized 5 to match the binding array; the include entry puts base_title into slot 1 under the
     * root at index 0.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns; these numbers must match
        // the casts in the constructor.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv_new_stu, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNewStu;
    @NonNull
    public final android.widget.RelativeLayout tvNoData;

    /**
     * Starts with every bit set, so bindings count as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityNewStudentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        // Registers the title binding as a child of this one.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.rvNewStu = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvNoData = (android.widget.RelativeLayout) bindings[4];
        // Tags the root with this binding, so a later lookup from the view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Invalidates the title too, because executeBindings rebinds it alongside this binding.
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
        return baseTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityNewStudentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (ActivityNewStudentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_new_student, root, attachToRoot);
    }

    @NonNull
    public static ActivityNewStudentBinding bind(@NonNull View view) {
        // Only the root inflated from activity_new_student carries this tag; any other view makes
        // bind throw.
        if (!"layout/activity_new_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewStudentBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
