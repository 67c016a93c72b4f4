/*
 * Gives typed access to the activity_message_remind layout: a LinearLayout root, two
 * RelativeLayouts, two SlideSwitch views from the app's widget.custom package, and a nested
 * base_title binding. The constructor maps six slots once and invalidates, and the include is the
 * only source of change reports. executeBindings clears the dirty bits and runs the include's
 * pending bindings, setting nothing on the views here.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

public class ActivityMessageRemindBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutSettingMessageNotice;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutSettingNewMessage;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final SlideSwitch slideSettingMessageNotice;
    @android.support.annotation.NonNull
    public final SlideSwitch slideSettingNewMessage;
    /**
     * Guarded by this: 0x1 base_title changed, 0x2 full invalidation; the constructor replaces the
     * -1 start value with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots: 0 root, 1 base_title placed directly inside the root, 2 to 5 the id-bearing
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        // The new_message pair fills slots 2 and 3 and the message_notice pair fills slots 4 and
        // 5, with the layout_ view before the slide_ view in each pair.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_setting_new_message, 2);
        sViewsWithIds.put(R.id.slide_setting_new_message, 3);
        sViewsWithIds.put(R.id.layout_setting_message_notice, 4);
        sViewsWithIds.put(R.id.slide_setting_message_notice, 5);
    }

    public ActivityMessageRemindBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field: base_title at localFieldId 0.
        super(bindingComponent, root, 1);
        // Slot 0 must be a LinearLayout and slots 3 and 5 SlideSwitch, or the casts below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.baseTitle);
        this.layoutSettingMessageNotice = (RelativeLayout) bindings[4];
        this.layoutSettingNewMessage = (RelativeLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding marker tag, which was only needed for mapping.
        this.rootLayout.setTag(null);
        this.slideSettingMessageNotice = (SlideSwitch) bindings[5];
        this.slideSettingNewMessage = (SlideSwitch) bindings[3];
        setRootTag(root);
        // Runs after baseTitle is assigned because it calls baseTitle.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 ORs in 0x1, so a pending 0x2 becomes 0x3; other field ids return false and mark
     * nothing.
     */
    private boolean onBaseTitleChanged(BaseTitleBinding baseTitle, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole included binding changed
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static ActivityMessageRemindBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMessageRemindBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are ignored; the tag check is left
        // to bind.
        return bind(inflater.inflate(R.layout.activity_message_remind, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMessageRemindBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMessageRemindBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_message_remind, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMessageRemindBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMessageRemindBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the activity_message_remind root marker passes; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/activity_message_remind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageRemindBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
