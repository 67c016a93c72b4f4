/*
 * Binds the views of activity_core_data_com to typed fields and nests the binding of an included
 * base_title layout. mapBindings fills a 29-slot array: slot 0 is the root, slot 1 the title
 * binding, and slots 2 to 28 the views listed by id in the static block, which the constructor
 * casts to the fields. This binding contains the title binding and passes lifecycle owner,
 * invalidation, pending checks and execution on to it. A change reported by the title sets bit 1
 * of the dirty flags; invalidateAll sets bit 2.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.ShadowLayout;

/**
 * describe:核心数据
 */
public class ActivityCoreDataBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit 2 means a full rebind and bit 1 a change in the title binding; the initial -1 leaves
     * everything pending until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final RecyclerView reducedFatAgoList;
    @android.support.annotation.NonNull
    public final RecyclerView reducedFatLaterList;
    @android.support.annotation.NonNull
    public final ImageView headImage;
    @android.support.annotation.NonNull
    public final RelativeLayout reducedFatAgoLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout shareDataLayout;
    /**
     * Taken from slot 20 (R.id.shadowlayout), a different view from leftShadowLayout in slot 9.
     */
    @android.support.annotation.NonNull
    public final ShadowLayout shadowLayout;
    @android.support.annotation.NonNull
    public final TextView titleText;
    @android.support.annotation.NonNull
    public final TextView noDataAgoText;
    @android.support.annotation.NonNull
    public final TextView noDataLaterText;
    @android.support.annotation.NonNull
    public final RelativeLayout noDataLayout;
    @android.support.annotation.NonNull
    public final TextView reducedFatLaterText;
    @android.support.annotation.NonNull
    public final TextView shareReducedFatAgoText;
    @android.support.annotation.NonNull
    public final RelativeLayout reducedFatLaterLayout;
    @android.support.annotation.NonNull
    public final TextView shareReducedFatLaterText;
    @android.support.annotation.NonNull
    public final Space spaceView;
    @android.support.annotation.NonNull
    public final TextView reducedFatDayText;
    @android.support.annotation.NonNull
    public final LinearLayout userInfoLayout;
    /**
     * Holds slot 0, the root, which mapBindings places there by the _0 suffix of its layout tag.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView userIdText;
    @android.support.annotation.NonNull
    public final TextView reducedWeightPromptNumText;
    @android.support.annotation.NonNull
    public final ImageView reducedFatDayImage;
    @android.support.annotation.NonNull
    public final TextView fatUnitText;
    @android.support.annotation.NonNull
    public final ShadowLayout leftShadowLayout;
    @android.support.annotation.NonNull
    public final TextView weightUnitText;
    @android.support.annotation.NonNull
    public final ImageView backgroundImage;
    @android.support.annotation.NonNull
    public final TextView nicknameText;
    @android.support.annotation.NonNull
    public final TextView reducedFatPromptNumText;
    @android.support.annotation.NonNull
    public final TextView reducedFatAgoText;
    /**
     * Holds slot 1, filled with a BaseTitleBinding because the include declared in the static
     * block takes that slot.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    static {
        // The root in slot 0 holds one include tagged base_title, inflated from
        // R.layout.base_title into slot 1; the views found by id then take slots 2 to 28.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Each entry maps an id to a slot read in the constructor; for example
        // R.id.rlv_reduced_fat_ago goes to 10, which becomes reducedFatAgoList. Root, include and
        // these 27 ids give the 29 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.llt_user_info, 3);
        sViewsWithIds.put(R.id.civ_headview, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_userid, 6);
        sViewsWithIds.put(R.id.layout_share_core_data, 7);
        sViewsWithIds.put(R.id.space_h, 8);
        sViewsWithIds.put(R.id.shadowlayout_left, 9);
        sViewsWithIds.put(R.id.rlv_reduced_fat_ago, 10);
        sViewsWithIds.put(R.id.tv_no_data_ago, 11);
        sViewsWithIds.put(R.id.tv_share_reduced_fat_ago, 12);
        sViewsWithIds.put(R.id.rlt_reduced_fat_ago, 13);
        sViewsWithIds.put(R.id.tv_reduced_fat_ago, 14);
        sViewsWithIds.put(R.id.rlv_reduced_fat_later, 15);
        sViewsWithIds.put(R.id.tv_no_data_later, 16);
        sViewsWithIds.put(R.id.tv_share_reduced_fat_later, 17);
        sViewsWithIds.put(R.id.rlt_reduced_fat_later, 18);
        sViewsWithIds.put(R.id.tv_reduced_fat_later, 19);
        sViewsWithIds.put(R.id.shadowlayout, 20);
        sViewsWithIds.put(R.id.iv_bg, 21);
        sViewsWithIds.put(R.id.iv_reduced_fat_day, 22);
        sViewsWithIds.put(R.id.tv_reduced_fat_day, 23);
        sViewsWithIds.put(R.id.tv_reduced_fat_prompt_num, 24);
        sViewsWithIds.put(R.id.tv_fat_unit, 25);
        sViewsWithIds.put(R.id.tv_reduced_weight_prompt_num, 26);
        sViewsWithIds.put(R.id.tv_weight_unit, 27);
        sViewsWithIds.put(R.id.rlt_no_data, 28);
    }

    public ActivityCoreDataBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, index 0, stands for the included title binding and matches the
        // case in onFieldChange.
        super(bindingComponent, root, 1);
        // Returns the filled slot array; a view added to or removed from the layout needs matching
        // changes here, in the static block and in the array size.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.reducedFatAgoList = (RecyclerView) bindings[10];
        this.reducedFatLaterList = (RecyclerView) bindings[15];
        this.headImage = (ImageView) bindings[4];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes this binding the container of the title binding, so a rebind the title requests
        // goes through this parent.
        setContainedBinding(this.baseTitle);
        this.reducedFatAgoLayout = (RelativeLayout) bindings[13];
        this.shareDataLayout = (RelativeLayout) bindings[7];
        this.shadowLayout = (ShadowLayout) bindings[20];
        this.titleText = (TextView) bindings[2];
        this.noDataAgoText = (TextView) bindings[11];
        this.noDataLaterText = (TextView) bindings[16];
        this.noDataLayout = (RelativeLayout) bindings[28];
        this.reducedFatLaterText = (TextView) bindings[19];
        this.shareReducedFatAgoText = (TextView) bindings[12];
        this.reducedFatLaterLayout = (RelativeLayout) bindings[18];
        this.shareReducedFatLaterText = (TextView) bindings[17];
        this.spaceView = (Space) bindings[8];
        this.reducedFatDayText = (TextView) bindings[23];
        this.userInfoLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind already matched; setRootTag below attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.userIdText = (TextView) bindings[6];
        this.reducedWeightPromptNumText = (TextView) bindings[26];
        this.reducedFatDayImage = (ImageView) bindings[22];
        this.fatUnitText = (TextView) bindings[25];
        this.leftShadowLayout = (ShadowLayout) bindings[9];
        this.weightUnitText = (TextView) bindings[27];
        this.backgroundImage = (ImageView) bindings[21];
        this.nicknameText = (TextView) bindings[5];
        this.reducedFatPromptNumText = (TextView) bindings[24];
        this.reducedFatAgoText = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityCoreDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCoreDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked before the constructor runs.
        return bind(inflater.inflate(R.layout.activity_core_data_com, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCoreDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCoreDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class registered for the layout; the cast expects it
        // to be this class.
        return (ActivityCoreDataBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_core_data_com, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCoreDataBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, including one with no tag, because
        // equals on a null tag returns false.
        if(!"layout/activity_core_data_com_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        else {
            return new ActivityCoreDataBinding(bindingComponent, view);
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // Only fieldId 0, the id for a change of the whole observed object, sets bit 1 and returns
        // true so a rebind is scheduled; any other id leaves the flags alone and returns false.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
        else {
            return false;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityCoreDataBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so what it observes follows the same lifecycle as
        // this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any variable id is accepted without being stored, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; every other index has nothing registered and reports
        // no change.
        switch(localFieldId) {
        case 0:
            return this.onChangeBaseTitle((BaseTitleBinding)object, fieldId);
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized(this) {
            // The flags are read and reset under the lock so a change reported during the pass is
            // kept for the next one.
            dataDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // This binding has no expressions of its own, so the pass only runs whatever the title
        // binding has pending.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit and then invalidates the title too; for example the flags
            // go from -1 to 2 here, to 0 after executeBindings, and to 1 when the title reports a
            // change.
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

        // Work pending in the title binding counts as well, even when this binding's own flags are
        // already zero.
        if(this.baseTitle.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }
}
