/*
 * Gives typed access to the views of the activity_feed_back layout, namely the feedback text box,
 * its container, a label and the submit button, together with the included base_title binding. The
 * static inflate and bind methods create an instance, and bind rejects any root that lacks this
 * layout's tag. The constructor resolves every view once and schedules a first rebind. The only
 * state is a dirty mask that changes in the title binding set. A rebind clears the mask and runs
 * the title binding.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FeedBackBinding extends ViewDataBinding {
    /**
     * One include: the base_title layout sits inside the root at slot 0, and its binding is stored
     * in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids for slots 2 to 5 of the mapped array, for example edit_feed_back in slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnFeedBack;
    @NonNull
    public final EditText editFeedBack;
    @NonNull
    public final LinearLayout layoutEditFeedBack;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final TextView tvFeedBackNow;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Guarded by this; bit 0 (1) is set on a title change and bit 1 (2) by invalidateAll, and -1
     * means everything is pending before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public FeedBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: root, title binding, then the four views with ids; the count must match the
        // size given to IncludedLayouts below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnFeedBack = (Button) bindings[5];
        this.editFeedBack = (EditText) bindings[3];
        this.layoutEditFeedBack = (LinearLayout) bindings[2];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so calling bind again on this root
        // throws.
        this.mboundView0.setTag(null);
        this.tvFeedBackNow = (TextView) bindings[4];
        this.setRootTag(root);
        // Marks everything dirty and invalidates the title binding, so the first pass binds both.
        this.invalidateAll();
    }

    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return FeedBackBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the caller attaches the root itself; bind still checks
        // the tag.
        return FeedBackBinding.bind(inflater.inflate(R.layout.activity_feed_back, null, false), bindingComponent);
    }

    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FeedBackBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeedBackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeedBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag of this layout causes a RuntimeException that reports the tag it
        // found.
        if (!"layout/activity_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedBackBinding(bindingComponent, view);
    }

    @NonNull
    public static FeedBackBinding bind(@NonNull View view) {
        return FeedBackBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts;
        sIncludes = includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        FeedBackBinding.sViewsWithIds.put(R.id.layout_edit_feed_back, 2);
        FeedBackBinding.sViewsWithIds.put(R.id.edit_feed_back, 3);
        FeedBackBinding.sViewsWithIds.put(R.id.tv_feed_back_now, 4);
        FeedBackBinding.sViewsWithIds.put(R.id.btn_feed_back, 5);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with bit 1 alone before the title binding is invalidated and a
            // rebind is requested.
            this.mDirtyFlags = 2L;
        }
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks the title binding as well, so changes waiting in the include keep this binding
        // pending.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the title binding sets bit 0 and returns true; other field ids
            // return false.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reads and clears the mask under the lock, so a bit set during this pass is kept for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.baseTitle);
    }
}
