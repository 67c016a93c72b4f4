/*
 * Wraps the dialog_common_alert layout so callers get typed references to fourteen of its views
 * and the root, with no data variables or expressions. A static table gives each view id a slot.
 * The constructor has the base class walk the inflated tree into an array of that size, then casts
 * each slot into a public field. The static inflate and bind methods are the entry points: inflate
 * builds the view tree, and bind checks the root tag before constructing. Binding state is one
 * dirty-flag word that invalidateAll sets and executeBindings clears, since nothing is copied into
 * the views.
 */
package com.ixvato.ixvato.databinding;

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
import com.ixvato.ixvato.widget.custom.CenterTextView;

public class DialogCommonAlertBinding extends ViewDataBinding {
    /**
     * No other layouts are included, so mapBindings receives null for its include table.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final TextView resetPlanTv;
    @android.support.annotation.NonNull
    public final TextView commonTitleTv;
    @android.support.annotation.NonNull
    public final TextView updatePlanTv;
    @android.support.annotation.NonNull
    public final RelativeLayout type1Layout;
    @android.support.annotation.NonNull
    public final RelativeLayout type2Layout;
    @android.support.annotation.NonNull
    public final ImageView imgClose;
    @android.support.annotation.NonNull
    public final LinearLayout layoutBottom;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutClose;
    @android.support.annotation.NonNull
    public final RelativeLayout layoutCloseTwo;
    @android.support.annotation.NonNull
    public final TextView cancelTv;
    /**
     * The content view is the app's own CenterTextView type; if the layout changes the element
     * type at this id, the cast in the constructor throws ClassCastException.
     */
    @android.support.annotation.NonNull
    public final CenterTextView contentTv;
    @android.support.annotation.NonNull
    public final TextView okTv;
    @android.support.annotation.NonNull
    public final TextView dialogTitleTv;
    @android.support.annotation.NonNull
    public final View viewLines;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 0 of the bindings array; callers reach the root through the base class's getRoot().
     */
    @android.support.annotation.NonNull
    private final RelativeLayout mboundView0;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.dialog_common_type2_layout, 1);
        sViewsWithIds.put(R.id.layout_close_two, 2);
        sViewsWithIds.put(R.id.common_title_tv, 3);
        sViewsWithIds.put(R.id.common_update_plan_tv, 4);
        sViewsWithIds.put(R.id.common_reset_plan_tv, 5);
        sViewsWithIds.put(R.id.dialog_common_type1_layout, 6);
        sViewsWithIds.put(R.id.layout_close, 7);
        sViewsWithIds.put(R.id.img_close, 8);
        sViewsWithIds.put(R.id.tv_dialog_common_title, 9);
        sViewsWithIds.put(R.id.tv_dialog_common_content, 10);
        sViewsWithIds.put(R.id.view_lines, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.tv_dialog_common_cancel, 13);
        sViewsWithIds.put(R.id.tv_dialog_common_ok, 14);
    }

    /**
     * Builds the binding around a root that is already inflated; bind is the usual caller and
     * checks the root tag before calling this.
     */
    public DialogCommonAlertBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 is the number of observable local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        // 15 slots: slot 0 is the root and the fourteen table ids take slots 1 to 14, so the size
        // must stay one more than the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.resetPlanTv = (TextView) bindings[5];
        this.commonTitleTv = (TextView) bindings[3];
        this.updatePlanTv = (TextView) bindings[4];
        this.type1Layout = (RelativeLayout) bindings[6];
        this.type2Layout = (RelativeLayout) bindings[1];
        this.imgClose = (ImageView) bindings[8];
        this.layoutBottom = (LinearLayout) bindings[12];
        this.layoutClose = (RelativeLayout) bindings[7];
        this.layoutCloseTwo = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root once mapping has used it, so getTag() on the
        // root returns null afterwards.
        this.mboundView0.setTag(null);
        this.cancelTv = (TextView) bindings[13];
        this.contentTv = (CenterTextView) bindings[10];
        this.okTv = (TextView) bindings[14];
        this.dialogTitleTv = (TextView) bindings[9];
        this.viewLines = (View) bindings[11];
        // Attaches this binding to the root view, which lets DataBindingUtil.getBinding find it
        // from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this class tracks, under the same lock that executeBindings
     * takes, then asks the base class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, which is from construction until executeBindings runs; there
     * are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and true comes back for
     * any input.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields the switch has no cases, so no change notification ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and clears the flags inside one lock so that an invalidateAll running at the same time
     * is not lost; the copied flags then go unused because no view takes a bound value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Delegates with the process-wide default component from DataBindingUtil.
     */
    @android.support.annotation.NonNull
    public static DialogCommonAlertBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the view comes back detached and with no
     * parent-derived layout params, then passes through bind for the tag check.
     */
    @android.support.annotation.NonNull
    public static DialogCommonAlertBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_common_alert, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogCommonAlertBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil.inflate, which creates the binding for this layout id; the cast
     * relies on that layout resolving to this class.
     */
    @android.support.annotation.NonNull
    public static DialogCommonAlertBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (DialogCommonAlertBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_common_alert, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogCommonAlertBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/dialog_common_alert_0". Any other view throws
     * RuntimeException naming the tag found. That includes a root already bound here, because the
     * constructor cleared its tag to null.
     */
    @android.support.annotation.NonNull
    public static DialogCommonAlertBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_common_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCommonAlertBinding(bindingComponent, view);
    }
}
