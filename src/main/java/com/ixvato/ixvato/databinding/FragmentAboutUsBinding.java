/*
 * Binds the fragment_about_us layout to typed views and to a nested BaseTitleBinding for its
 * base_title include. The static block fills sIncludes and sViewsWithIds, which the constructor
 * passes to mapBindings to get a 9-slot array. The constructor casts each slot into a field and
 * registers the nested binding with setContainedBinding. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each also act on baseTitle, so the parent and the
 * included title rebind and report pending work together. onFieldChange passes local field 0, cast
 * to BaseTitleBinding, to onChangeBaseTitle, which sets a dirty bit here.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FragmentAboutUsBinding extends ViewDataBinding {
    /**
     * Filled in the static block with the single base_title include.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Marked Nullable, yet invalidateAll (run from the constructor), hasPendingBindings and
     * setLifecycleOwner use it without a check, so slot 1 must hold the included binding.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final ImageView ivRight;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout rltAttention;
    @android.support.annotation.NonNull
    public final RelativeLayout rltWeb;
    @android.support.annotation.NonNull
    public final TextView tvNewVersion;
    @android.support.annotation.NonNull
    public final TextView tvUpdate;
    @android.support.annotation.NonNull
    public final TextView tvUpdateTip;
    @android.support.annotation.NonNull
    public final TextView tvVersionCode;
    /**
     * Starts at -1, with every bit set, so the binding is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentAboutUsBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the count of local observable fields; onFieldChange handles that field as id 0.
        super(bindingComponent, root, 1);
        // 9 slots cover the root (0), the include (1) and view ids 2 to 8. Each cast below uses
        // the index given in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the included binding as a child before invalidateAll, which invalidates it
        // too.
        this.setContainedBinding(this.baseTitle);
        this.ivRight = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind checked, so setRootTag can store this binding on the root.
        this.rootLayout.setTag((Object) null);
        this.rltAttention = (RelativeLayout) bindings[3];
        this.rltWeb = (RelativeLayout) bindings[8];
        this.tvNewVersion = (TextView) bindings[6];
        this.tvUpdate = (TextView) bindings[4];
        this.tvUpdateTip = (TextView) bindings[5];
        this.tvVersionCode = (TextView) bindings[2];
        this.setRootTag(root);
        // Sets the flags to 2, invalidates baseTitle and schedules a rebind, so both start
        // pending.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentAboutUsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAboutUsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then calls bind, which requires the
        // layout/fragment_about_us_0 tag.
        return bind(inflater.inflate(R.layout.fragment_about_us, (ViewGroup) null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentAboutUsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAboutUsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds R.layout.fragment_about_us; the cast assumes the
        // result is this class.
        return (FragmentAboutUsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentAboutUsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentAboutUsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag fails this check instead of throwing an NPE; a mismatch throws
        // RuntimeException that includes the tag.
        if (!"layout/fragment_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAboutUsBinding(bindingComponent, view);
        }
    }

    /**
     * Field id 0 is the data binding library's id for a change to every property, so only that
     * case sets bit value 1 and returns true. Any other field id returns false.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Runs after super so the included title uses the same lifecycle owner as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Local field 0 is the only one registered, and its object is cast to
            // BaseTitleBinding.
            return this.onChangeBaseTitle((BaseTitleBinding)object, fieldId);
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears this binding's flags under the lock; it has no expressions of its own.
            this.mDirtyFlags = 0L;
        }

        // Runs any pending work of the included binding.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is distinct from the bit 1 set by onChangeBaseTitle. For example, a
            // title change after a full invalidation leaves 2 | 1 = 3.
            this.mDirtyFlags = 2L;
        }

        // Invalidates the nested binding as well, so it rebinds along with this one.
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns at once if this binding is dirty.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Even with this binding's flags at 0, the result is true while the included title still
        // has pending work.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        // Sized 9 to match the slot count the constructor gives mapBindings.
        sIncludes = new IncludedLayouts(9);
        // Inside slot 0, the include tagged base_title becomes slot 1, inflated from
        // R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.tv_version_code maps to 2, which the constructor reads as
        // tvVersionCode = bindings[2].
        sViewsWithIds.put(R.id.tv_version_code, 2);
        sViewsWithIds.put(R.id.rlt_attention, 3);
        sViewsWithIds.put(R.id.tv_update, 4);
        sViewsWithIds.put(R.id.tv_update_tip, 5);
        sViewsWithIds.put(R.id.tv_new_version, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        sViewsWithIds.put(R.id.rlt_web, 8);
    }
}
