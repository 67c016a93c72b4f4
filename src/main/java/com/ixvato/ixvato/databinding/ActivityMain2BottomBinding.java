/*
 * Holds typed references to the twenty views with ids in the activity_main2_bottom layout, plus
 * its root, so callers can reach them without lookups. A static table maps each view id to an
 * array slot, mapBindings fills that array by walking the inflated tree, and the constructor casts
 * each slot into its public field. Every inflate overload ends in bind or DataBindingUtil.inflate,
 * and bind refuses any root whose tag does not name this layout. The layout has no variables, so
 * mDirtyFlags only records whether a rebind pass is still due.
 */
package com.ixvato.ixvato.databinding;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityMain2BottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivMainBottom;
    @NonNull
    public final RelativeLayout layoutTabImgFind;
    @NonNull
    public final RelativeLayout llContainer;
    @NonNull
    public final LinearLayout mainBottom;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout sealChat;
    @NonNull
    public final RelativeLayout sealContactList;
    @NonNull
    public final RelativeLayout sealFind;
    @NonNull
    public final RelativeLayout sealMe;
    @NonNull
    public final RelativeLayout sealMessage;
    @NonNull
    public final ImageView tabImgChats;
    @NonNull
    public final ImageView tabImgContact;
    @NonNull
    public final ImageView tabImgFind;
    @NonNull
    public final ImageView tabImgMe;
    @NonNull
    public final ImageView tabImgMessage;
    @NonNull
    public final TextView tabTextChats;
    @NonNull
    public final TextView tabTextContact;
    @NonNull
    public final TextView tabTextFind;
    @NonNull
    public final TextView tabTextMe;
    @NonNull
    public final TextView tabTextMessage;
    @NonNull
    public final View vNewMessageNumber;
    /**
     * Set to 1 by invalidateAll and cleared by executeBindings, and guarded by this object's
     * monitor. Any nonzero value means a binding pass is pending.
     */
    private long mDirtyFlags;

    /**
     * Every view field is final, so each must be assigned here exactly once from the slot array.
     */
    public ActivityMain2BottomBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The final argument 0 says no local fields are observed, which is why onFieldChange has
        // nothing to dispatch.
        super(component, view, 0);
        this.mDirtyFlags = -1L;
        // 21 slots are needed: slot 0 for the root and slots 1 to 20 for the ids in sViewsWithIds.
        // A smaller count would leave the highest ids without a slot.
        Object[] bindings = mapBindings(component, view, 21, sIncludes, sViewsWithIds);
        // If the view in a slot is not of the cast type, this throws ClassCastException, so these
        // types must match the layout.
        this.ivMainBottom = (ImageView) bindings[1];
        this.layoutTabImgFind = (RelativeLayout) bindings[14];
        // llContainer comes from slot 10, which the table assigns to the id ll.
        this.llContainer = (RelativeLayout) bindings[10];
        this.mainBottom = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked. Afterwards bind on this same root throws,
        // because getTag returns null.
        this.rootLayout.setTag(null);
        this.sealChat = (RelativeLayout) bindings[9];
        this.sealContactList = (RelativeLayout) bindings[6];
        this.sealFind = (RelativeLayout) bindings[3];
        this.sealMe = (RelativeLayout) bindings[18];
        this.sealMessage = (RelativeLayout) bindings[13];
        this.tabImgChats = (ImageView) bindings[11];
        this.tabImgContact = (ImageView) bindings[7];
        this.tabImgFind = (ImageView) bindings[4];
        this.tabImgMe = (ImageView) bindings[19];
        this.tabImgMessage = (ImageView) bindings[15];
        this.tabTextChats = (TextView) bindings[12];
        this.tabTextContact = (TextView) bindings[8];
        this.tabTextFind = (TextView) bindings[5];
        this.tabTextMe = (TextView) bindings[20];
        this.tabTextMessage = (TextView) bindings[17];
        this.vNewMessageNumber = (View) bindings[16];
        // Links the root view back to this binding so it can later be looked up from the view.
        this.setRootTag(view);
        // Overwrites the -1 set above with 1 and requests a rebind. hasPendingBindings is
        // therefore true until the first executeBindings.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMain2BottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain2BottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container. The result then goes through the same tag check as a
        // caller-supplied view.
        return bind(inflater.inflate(R.layout.activity_main2_bottom, null, false), component);
    }

    @NonNull
    public static ActivityMain2BottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain2BottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Delegates to DataBindingUtil, which picks the binding class for this layout id. The cast
        // fails if that mapping yields another type.
        return (ActivityMain2BottomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main2_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMain2BottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain2BottomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry the tag layout/activity_main2_bottom_0. A null tag or another
        // layout's tag throws, and the message shows the tag actually found.
        if (!"layout/activity_main2_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMain2BottomBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int sdk) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bindings depend on the flags, so reading and clearing them is all this pass does.
            long ignored = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock, so the monitor is not held while the rebind is scheduled.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        sIncludes = null;
        // For example, a view with id seal_find lands in slot 3, and the constructor exposes it as
        // sealFind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_bottom, 1);
        sViewsWithIds.put(R.id.main_bottom, 2);
        sViewsWithIds.put(R.id.seal_find, 3);
        sViewsWithIds.put(R.id.tab_img_find, 4);
        sViewsWithIds.put(R.id.tab_text_find, 5);
        sViewsWithIds.put(R.id.seal_contact_list, 6);
        sViewsWithIds.put(R.id.tab_img_contact, 7);
        sViewsWithIds.put(R.id.tab_text_contact, 8);
        sViewsWithIds.put(R.id.seal_chat, 9);
        sViewsWithIds.put(R.id.ll, 10);
        sViewsWithIds.put(R.id.tab_img_chats, 11);
        sViewsWithIds.put(R.id.tab_text_chats, 12);
        sViewsWithIds.put(R.id.seal_message, 13);
        sViewsWithIds.put(R.id.layout_tab_img_find, 14);
        sViewsWithIds.put(R.id.tab_img_message, 15);
        sViewsWithIds.put(R.id.v_new_message_number, 16);
        sViewsWithIds.put(R.id.tab_text_message, 17);
        sViewsWithIds.put(R.id.seal_me, 18);
        sViewsWithIds.put(R.id.tab_img_me, 19);
        sViewsWithIds.put(R.id.tab_text_me, 20);
    }

}
