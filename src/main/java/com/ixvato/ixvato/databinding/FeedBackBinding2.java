/*
 * Binds the seven views of fragment_feed_back, the root plus six views with ids, to typed fields
 * for a screen with a title, a tip, a list and a text entry row with a send control. The static id
 * table fixes each view's slot. The constructor maps the tree once and casts the slots, and every
 * factory method funnels into that constructor. No variables are declared, so a rebind only swaps
 * the dirty flag to zero and touches no view.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FeedBackBinding2 extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // binding index of each view that has an id
    static {
        // Ids map to slots 1 to 6 in this order, and slot 0 belongs to the root. For example,
        // et_feed_back lands in slot 5 and tv_send in slot 6.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_tip, 2);
        viewsWithIds.put(R.id.rlv_feedback_list, 3);
        viewsWithIds.put(R.id.llt_feed_back, 4);
        viewsWithIds.put(R.id.et_feed_back, 5);
        viewsWithIds.put(R.id.tv_send, 6);
    }
    // views
    @NonNull
    public final EditText etFeedBack;
    @NonNull
    public final LinearLayout lltFeedBack;
    /**
     * The root field is public in this binding, so callers may use it as well as getRoot().
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rlvFeedbackList;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;
    // runtime
    private long dirtyFlags = -1;

    public FeedBackBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root plus six ids. A smaller count would leave no slot for the
        // highest index, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.etFeedBack = (EditText) bindings[5];
        this.lltFeedBack = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the "layout/fragment_feed_back_0" marker once it has been used, leaving the
        // plain tag free for other use.
        this.rootLayout.setTag(null);
        this.rlvFeedbackList = (RecyclerView) bindings[3];
        this.tvSend = (TextView) bindings[6];
        this.tvTip = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // The field starts at -1, and this replaces it with 1 before scheduling. Either value is
        // non-zero, so a binding is pending from construction on.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that executeBindings and invalidateAll take, so
            // this sees a consistent value across threads.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flag atomically. An invalidateAll that runs during a rebind
        // therefore sets a fresh bit rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static FeedBackBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedBackBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With parent null and attachToRoot false, the returned root is detached. The caller must
        // add it to a hierarchy itself.
        return bind(inflater.inflate(R.layout.fragment_feed_back, null, false), bindingComponent);
    }

    @NonNull
    public static FeedBackBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedBackBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class for the layout id and calls the constructor. The
        // cast holds only while this layout id maps to FeedBackBinding2.
        return (FeedBackBinding2)DataBindingUtil.inflate(inflater, R.layout.fragment_feed_back, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeedBackBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedBackBinding2 bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws instead of building a binding whose casts would not
        // match.
        if (!"layout/fragment_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedBackBinding2(bindingComponent, view);
    }
}
