/*
 * Holds typed references to every identified view of the activity_ease_world layout: a user header
 * row, two parallel blocks of activity views (official and free), two dividers and a service phone
 * text, plus the included base_title header binding. A static id-to-slot table drives mapBindings,
 * which fills a 28-slot array; the constructor casts each slot into a field. The parentless
 * inflate overloads and both bind overloads go through bind, which checks the root's tag before
 * constructing. The dirtyFlags bits and the header binding together decide whether a rebind is
 * pending. Since no variables are bound, a rebind only runs the header's bindings.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class EaseWorldBinding extends ViewDataBinding {
    /**
     * 28 slots: 0 is the root, 1 the included header, and 2 to 27 the views registered in the
     * static block; the highest index, 27, fixes the size.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a header change and bit 2 a full invalidate; -1 sets every bit, so a fresh
     * binding reports pending work.
     */
    private long dirtyFlags = -1L;
    /**
     * Filled from slot 1 and registered as contained binding 0 in the constructor; the methods
     * below dereference it without a null check.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final ImageView ivUserHead;
    /**
     * Slot 0; kept private, so callers reach the root through the base class instead.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rltFreeActivityBg;

    @NonNull
    public final RelativeLayout rltOfficialActivityBg;

    @NonNull
    public final RelativeLayout rltUserHead;

    @NonNull
    public final TextView tvActivityCountDetail;

    @NonNull
    public final TextView tvActivityCountDetailFree;

    @NonNull
    public final TextView tvActivityKgDetail;

    @NonNull
    public final TextView tvActivityKgDetailFree;

    /**
     * The official and free blocks mirror each other field for field: name, flag, count, count
     * detail, kg, kg detail and unit each exist in both, with Free or 1 marking the second copy.
     */
    @NonNull
    public final TextView tvFreeActivity;

    @NonNull
    public final TextView tvFreeActivityCount;

    @NonNull
    public final TextView tvFreeActivityFlag;

    @NonNull
    public final TextView tvFreeActivityKg;

    @NonNull
    public final TextView tvFreeActivityName;

    @NonNull
    public final TextView tvOfficialActivity;

    @NonNull
    public final TextView tvOfficialActivityCount;

    @NonNull
    public final TextView tvOfficialActivityFlag;

    @NonNull
    public final TextView tvOfficialActivityKg;

    @NonNull
    public final TextView tvOfficialActivityName;

    @NonNull
    public final TextView tvServicePhone;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUnit1;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewFreeActivity;

    @NonNull
    public final View viewOfficialActivity;
    static {

        // The include tagged base_title inside the slot 0 layout comes from R.layout.base_title
        // and goes to slot 1, so the view ids start at 2.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order in which these views are registered. For example,
        // rlt_user_head gets 2 and becomes rltUserHead, and tv_user_name gets 4 and becomes
        // tvUserName.
        sViewsWithIds.put(R.id.rlt_user_head, 2);
        sViewsWithIds.put(R.id.iv_user_head, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tv_official_activity, 6);
        sViewsWithIds.put(R.id.rlt_official_activity_bg, 7);
        sViewsWithIds.put(R.id.tv_official_activity_name, 8);
        sViewsWithIds.put(R.id.view_official_activity, 9);
        sViewsWithIds.put(R.id.tv_official_activity_flag, 10);
        sViewsWithIds.put(R.id.tv_official_activity_count, 11);
        sViewsWithIds.put(R.id.tv_activity_count_detail, 12);
        sViewsWithIds.put(R.id.tv_official_activity_kg, 13);
        sViewsWithIds.put(R.id.tv_activity_kg_detail, 14);
        sViewsWithIds.put(R.id.tv_unit, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.tv_free_activity, 17);
        sViewsWithIds.put(R.id.rlt_free_activity_bg, 18);
        sViewsWithIds.put(R.id.tv_free_activity_name, 19);
        sViewsWithIds.put(R.id.view_free_activity, 20);
        sViewsWithIds.put(R.id.tv_free_activity_flag, 21);
        sViewsWithIds.put(R.id.tv_free_activity_count, 22);
        sViewsWithIds.put(R.id.tv_activity_count_detail_free, 23);
        sViewsWithIds.put(R.id.tv_free_activity_kg, 24);
        sViewsWithIds.put(R.id.tv_activity_kg_detail_free, 25);
        sViewsWithIds.put(R.id.tv_unit1, 26);
        // The last id takes slot 27, which is why both IncludedLayouts and mapBindings use 28.
        sViewsWithIds.put(R.id.tv_service_phone, 27);
    }

    public EaseWorldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, is reserved for the header; onFieldChange dispatches on
        // that id.
        super(bindingComponent, root, 1);
        // The 28 must match the slot count; a view registered at a higher index would not fit in
        // the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.divider = (View) bindings[5];
        this.divider1 = (View) bindings[16];
        this.ivUserHead = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root tag removes the layout marker checked by bind once mapping is done;
        // setRootTag below then links the root to this binding.
        this.rootLayout.setTag(null);
        this.rltFreeActivityBg = (RelativeLayout) bindings[18];
        this.rltOfficialActivityBg = (RelativeLayout) bindings[7];
        this.rltUserHead = (RelativeLayout) bindings[2];
        this.tvActivityCountDetail = (TextView) bindings[12];
        this.tvActivityCountDetailFree = (TextView) bindings[23];
        this.tvActivityKgDetail = (TextView) bindings[14];
        this.tvActivityKgDetailFree = (TextView) bindings[25];
        this.tvFreeActivity = (TextView) bindings[17];
        this.tvFreeActivityCount = (TextView) bindings[22];
        this.tvFreeActivityFlag = (TextView) bindings[21];
        this.tvFreeActivityKg = (TextView) bindings[24];
        this.tvFreeActivityName = (TextView) bindings[19];
        this.tvOfficialActivity = (TextView) bindings[6];
        this.tvOfficialActivityCount = (TextView) bindings[11];
        this.tvOfficialActivityFlag = (TextView) bindings[10];
        this.tvOfficialActivityKg = (TextView) bindings[13];
        this.tvOfficialActivityName = (TextView) bindings[8];
        this.tvServicePhone = (TextView) bindings[27];
        this.tvUnit = (TextView) bindings[15];
        this.tvUnit1 = (TextView) bindings[26];
        this.tvUserName = (TextView) bindings[4];
        this.viewFreeActivity = (View) bindings[20];
        this.viewOfficialActivity = (View) bindings[9];
        setRootTag(root);
        // Requests the first binding pass, which also invalidates the header.
        invalidateAll();
    }

    @NonNull
    public static EaseWorldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the tag and constructs the
        // binding.
        return bind(inflater.inflate(R.layout.activity_ease_world, null, false), bindingComponent);
    }

    @NonNull
    public static EaseWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; the cast relies on it
        // returning this class for activity_ease_world.
        return (EaseWorldBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ease_world, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EaseWorldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this marker, including a null tag, throws; the found tag
        // is appended to the message. For example, passing the root of activity_ease_world_datail
        // fails here.
        if(!"layout/activity_ease_world_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new EaseWorldBinding(bindingComponent, view);
        }
    }

    private boolean onBaseTitleChange(BaseTitleBinding baseTitle, int fieldId) {
        // Only fieldId 0 from the header sets bit 1 and is reported as a change; other ids return
        // false and leave the flags as they were.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public static EaseWorldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps any lifecycle-aware observers in the header tied to the same
        // owner as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the header registered in the constructor; any other id is
                // reported as no change.
                return this.onBaseTitleChange((BaseTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and reset happen in one locked step, so a header change raised during the pass
        // sets bit 1 again rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The only work in a pass is running the header's pending bindings.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 2 instead of OR-ing, so an earlier header bit is replaced
            // by the full-invalidate bit; the result is non-zero either way.
            this.dirtyFlags = 2L;
        }

        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // If this binding's own flags are zero, the header binding can still report work left over
        // from its own changes.
        if(this.baseTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

}
