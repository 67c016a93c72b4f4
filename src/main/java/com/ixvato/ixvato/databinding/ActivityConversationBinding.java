/*
 * Exposes the views of activity_conversation_layout as typed fields. Either bind or an inflate
 * factory checks the root's layout tag, then the constructor has mapBindings fill a 7-slot array,
 * with the root in slot 0 and six views found by id in slots 1 to 6, casts each slot to its field,
 * attaches the binding to the root and invalidates it. With no variables, includes or observed
 * fields, a rebind pass only clears the pending flag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

/**
 * describe: 聊天页面
 */
public class ActivityConversationBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Starts all ones so the binding is pending from creation; invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final ImageView arrowBackImage;
    @android.support.annotation.NonNull
    public final RelativeLayout arrowBackLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout baseTitleLayout;
    /**
     * Holds slot 0, the root, which mapBindings places there by the _0 suffix of its layout tag.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView groupSettingText;
    @android.support.annotation.NonNull
    public final View baseTitleLine;
    @android.support.annotation.NonNull
    public final TextView titleText;

    static {
        // Slots 1 to 6 are listed here; together with slot 0 for the root they give the count of 7
        // passed to mapBindings, and each number must match the index cast in the constructor.
        sViewsWithIds.put(R.id.layout_base_title, 1);
        sViewsWithIds.put(R.id.layout_arrow_back, 2);
        sViewsWithIds.put(R.id.iv_arrow_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_group_setting, 5);
        sViewsWithIds.put(R.id.view_base_title_line, 6);
    }

    public ActivityConversationBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.arrowBackImage = (ImageView) bindings[3];
        this.arrowBackLayout = (RelativeLayout) bindings[2];
        this.baseTitleLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind already matched; setRootTag below attaches the
        // binding to the root instead.
        this.rootLayout.setTag(null);
        this.groupSettingText = (TextView) bindings[5];
        this.baseTitleLine = (View) bindings[6];
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityConversationBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityConversationBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(R.layout.activity_conversation_layout, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityConversationBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityConversationBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for the layout; the cast expects it
        // to be this class.
        return (ActivityConversationBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_conversation_layout, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityConversationBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, fails the check and raises a
        // RuntimeException naming the tag it found.
        if(!"layout/activity_conversation_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        else {
            return new ActivityConversationBinding(bindingComponent, view);
        }
    }

    @android.support.annotation.NonNull
    public static ActivityConversationBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any variable id is accepted without being stored, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized(this) {
            // Swapping the flags to zero under the lock keeps a concurrent invalidateAll from
            // being lost between the read and the reset.
            dataDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single rebind bit; requestRebind schedules the pass rather than running it
            // now.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }
}
