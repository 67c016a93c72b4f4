/*
 * Binds the fragment_stu_coach layout, which holds a search bar, two refresh lists, animation
 * TextViews and an included activity_have_coach_layout2 that has its own nested binding. The
 * constructor fills 20 slots in one mapBindings walk: slot 0 is the root, slot 1 is the include
 * and slots 2 to 19 are id-mapped views. The nested binding is registered as observed field 0, so
 * its changes arrive through onFieldChange and set bit 0x1, while invalidateAll sets bit 0x2.
 * hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings each pass the call on
 * to the nested binding, so both stay in step.
 */
package com.ixvato.ixvato.databinding;

import android.view.View;

import com.ixvato.ixvato.R;

public class FragmentStuCoachBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The count 20 matches the size passed to mapBindings. setIncludes(0, ...) says that the
        // view in slot 0, the root, contains one include of activity_have_coach_layout2, whose
        // binding goes into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
                0,
                new String[]{"activity_have_coach_layout2"},
                new int[]{1},
                new int[]{R.layout.activity_have_coach_layout2});
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the include. For example,
        // R.id.rv_search takes slot 13, which becomes the RecyclerView rvSearch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_coach_list_title, 2);
        sViewsWithIds.put(R.id.rlt_location, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.tv_cancel_search, 7);
        sViewsWithIds.put(R.id.layout_no_have_coach, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.srl_coach_frag, 10);
        sViewsWithIds.put(R.id.rlv_coach_frag, 11);
        sViewsWithIds.put(R.id.srl, 12);
        sViewsWithIds.put(R.id.rv_search, 13);
        sViewsWithIds.put(R.id.tv_no_data, 14);
        sViewsWithIds.put(R.id.layput_consulting_coach, 15);
        sViewsWithIds.put(R.id.tv_zixun_coach, 16);
        sViewsWithIds.put(R.id.framelayout_consulting, 17);
        sViewsWithIds.put(R.id.tv_coach_animation1, 18);
        sViewsWithIds.put(R.id.tv_coach_animation2, 19);
    }

    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @android.support.annotation.NonNull
    public final com.ixvato.ixvato.widget.custom.TextEditTextView etSearch;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout framelayoutConsulting;
    @android.support.annotation.Nullable
    public final com.ixvato.ixvato.databinding.ActivityHaveCoachLayout2Binding activityHaveCoachLayout2;
    @android.support.annotation.NonNull
    public final android.support.design.widget.CoordinatorLayout layoutNoHaveCoach;
    @android.support.annotation.NonNull
    public final android.view.View layputConsultingCoach;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSearch;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rltLocation;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rlvCoachFrag;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvSearch;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlCoachFrag;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCancelSearch;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCoachAnimation1;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCoachAnimation2;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCoachListTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLocation;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNoData;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvZixunCoach;

    public FragmentStuCoachBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observed local field, which setContainedBinding fills with the nested
        // binding as local field 0.
        super(bindingComponent, root, 1);
        // Twenty slots: the root, the include and the eighteen id-mapped views from slot 2 to slot
        // 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[9];
        this.etSearch = (com.ixvato.ixvato.widget.custom.TextEditTextView) bindings[6];
        this.framelayoutConsulting = (android.widget.FrameLayout) bindings[17];
        // Slot 1 holds the nested binding object built for the include, not a plain view.
        this.activityHaveCoachLayout2 = (com.ixvato.ixvato.databinding.ActivityHaveCoachLayout2Binding) bindings[1];
        // Registers the nested binding as local field 0, which makes its change notifications call
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.activityHaveCoachLayout2);
        this.layoutNoHaveCoach = (android.support.design.widget.CoordinatorLayout) bindings[8];
        this.layputConsultingCoach = (android.view.View) bindings[15];
        this.llSearch = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker, so bind on this view again fails its tag check.
        this.rootLayout.setTag(null);
        this.rltLocation = (android.widget.RelativeLayout) bindings[3];
        this.rlvCoachFrag = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvSearch = (android.support.v7.widget.RecyclerView) bindings[13];
        this.srl = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12];
        this.srlCoachFrag = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10];
        this.tvCancelSearch = (android.widget.TextView) bindings[7];
        this.tvCoachAnimation1 = (android.widget.TextView) bindings[18];
        this.tvCoachAnimation2 = (android.widget.TextView) bindings[19];
        this.tvCoachListTitle = (android.widget.TextView) bindings[2];
        this.tvLocation = (android.widget.TextView) bindings[4];
        this.tvNoData = (android.widget.TextView) bindings[14];
        this.tvZixunCoach = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags goes from -1 to 2 here, and the nested
        // binding is invalidated as well.
        invalidateAll();
    }

    /**
     * Bit 0x1 records a change in the nested binding and bit 0x2 records a full invalidation. Both
     * set together give 3, and executeBindings resets the value to 0.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the nested binding alone is enough to report pending, even when this
        // binding's flags are 0.
        if (activityHaveCoachLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activityHaveCoachLayout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2, which replaces any pending 0x1 bit, because a full pass also covers the
            // nested binding.
            mDirtyFlags = 2;
        }
        // Invalidates the nested binding before this binding's own rebind is requested, so both
        // have pending work when the pass runs.
        activityHaveCoachLayout2.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLayout(
                        (com.ixvato.ixvato.databinding.ActivityHaveCoachLayout2Binding) object,
                        fieldId);
        }
        return false;
    }

    // Marks this binding dirty when the included layout reports a change to all of its fields.
    private boolean onChangeIncludeLayout(
            com.ixvato.ixvato.databinding.ActivityHaveCoachLayout2Binding IncludeLayout,
            int fieldId) {
        // Only field id 0, a change to all of the nested binding's fields, sets 0x1. For example,
        // 2 becomes 3. Other field ids return false and leave the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset are done under the lock, so a change from the nested binding
        // after this point sets 0x1 again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's own pending work as part of this pass. No view of this layout
        // is set from the flags.
        executeBindingsOn(this.activityHaveCoachLayout2);
    }

    @android.support.annotation.NonNull
    public static FragmentStuCoachBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentStuCoachBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then sends the root through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_stu_coach, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentStuCoachBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentStuCoachBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent is used for layout params, and attachToRoot decides whether the root is added
        // to it.
        return (FragmentStuCoachBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_stu_coach, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentStuCoachBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentStuCoachBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. A missing or different tag
        // throws with the value that was found.
        if (!"layout/fragment_stu_coach_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStuCoachBinding(bindingComponent, view);
    }
}
