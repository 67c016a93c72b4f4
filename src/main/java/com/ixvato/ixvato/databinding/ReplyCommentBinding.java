/*
 * Binds the activitiy_reply_comment layout to eight public view fields: the reply EditText, the
 * title, word-count and upload texts, the back arrow and their containers. There are no variables
 * or includes. The static block gives the id'd views slots 1 to 8, the library fills a 9-slot
 * array from the inflated tree with the root in slot 0, and the constructor casts each slot into
 * its field. Instances come from the inflate overloads or from bind, which accepts only a view
 * carrying this layout's tag. The dirty flag just records a requested rebind, which each pass
 * clears.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ReplyCommentBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etReply;
    @NonNull
    public final ImageView ivArrowBack;
    @NonNull
    public final RelativeLayout layoutArrowBack;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout rltReply;
    @NonNull
    public final RelativeLayout rltTop;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUploadReply;
    @NonNull
    public final TextView tvWordCount;
    /**
     * Holds -1, with all bits set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rlt_top, 1);
        sViewsWithIds.put(R.id.layout_arrow_back, 2);
        sViewsWithIds.put(R.id.iv_arrow_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rlt_reply, 5);
        sViewsWithIds.put(R.id.et_reply, 6);
        sViewsWithIds.put(R.id.tv_word_count, 7);
        sViewsWithIds.put(R.id.tv_upload_reply, 8);
    }

    public ReplyCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, since the layout declares nothing to watch.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight ids from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etReply = (EditText) bindings[6];
        this.ivArrowBack = (ImageView) bindings[3];
        this.layoutArrowBack = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked, before setRootTag attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.rltReply = (LinearLayout) bindings[5];
        this.rltTop = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[4];
        this.tvUploadReply = (TextView) bindings[8];
        this.tvWordCount = (TextView) bindings[7];
        setRootTag(root);

        // Sets the flag to 1 and schedules the first rebind pass.
        invalidateAll();
    }

    @NonNull
    public static ReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.activitiy_reply_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ReplyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReplyCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activitiy_reply_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReplyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplyCommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root must carry this exact tag; any other tag, or none, throws with the
        // actual value in the message.
        if ("layout/activitiy_reply_comment_0".equals(view.getTag())) {
            return new ReplyCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock shared with invalidateAll and hasPendingBindings; nothing
        // else is applied.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
