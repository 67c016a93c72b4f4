/*
 * Wraps the dialog_fast_blur layout and gives callers typed access to a dismiss ImageView, three
 * LinearLayouts and the RelativeLayout root, without bound variables. The static table maps four
 * ids to slots 1 to 4. The constructor has the base class fill a 5-slot array and casts each slot
 * into a public field. Unlike a private root field, the root is exposed here as rootLayout. bind
 * checks the root tag before construction, and the dirty-flag word only tracks whether a rebind is
 * pending.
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

import com.ixvato.ixvato.R;

public class DialogFastBlurBinding extends ViewDataBinding {
    /**
     * No layouts are included, so the include table is null.
     */
    @android.support.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Mapped from the layout id btn_dismiss at slot 4; the cast requires an ImageView there.
     */
    @android.support.annotation.NonNull
    public final ImageView dismissBtn;
    /**
     * openTextLayout, openPictureLayout and openCameraLayout come from btn_open_text,
     * btn_open_picture and btn_open_camera at slots 1, 2 and 3.
     */
    @android.support.annotation.NonNull
    public final LinearLayout openCameraLayout;
    @android.support.annotation.NonNull
    public final LinearLayout openPictureLayout;
    @android.support.annotation.NonNull
    public final LinearLayout openTextLayout;
    /**
     * Slot 0, the root itself, kept public so callers get it typed as a RelativeLayout instead of
     * the plain View from getRoot().
     */
    @android.support.annotation.NonNull
    public final RelativeLayout rootLayout;
    /**
     * -1 means all bits are set, so the binding is pending as soon as it exists.
     */
    private long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.btn_open_text, 1);
        sViewsWithIds.put(R.id.btn_open_picture, 2);
        sViewsWithIds.put(R.id.btn_open_camera, 3);
        sViewsWithIds.put(R.id.btn_dismiss, 4);
    }

    /**
     * bind calls this after confirming the root tag.
     */
    public DialogFastBlurBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the four table ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dismissBtn = (ImageView) bindings[4];
        this.openCameraLayout = (LinearLayout) bindings[3];
        this.openPictureLayout = (LinearLayout) bindings[2];
        this.openTextLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root after mapping.
        this.rootLayout.setTag(null);
        // Registers the binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag word is nonzero.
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
     * The layout has no variables, so the method ignores its arguments and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so it returns false without rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags in one locked step; no view has a bound value to refresh.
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
    @android.support.annotation.NonNull
    public static DialogFastBlurBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then hands the root to bind.
     */
    @android.support.annotation.NonNull
    public static DialogFastBlurBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_fast_blur, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogFastBlurBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Relies on DataBindingUtil.inflate producing this class for this layout id, which the cast
     * requires.
     */
    @android.support.annotation.NonNull
    public static DialogFastBlurBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (DialogFastBlurBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_fast_blur, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogFastBlurBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException reporting the found tag unless the root is tagged
     * "layout/dialog_fast_blur_0".
     */
    @android.support.annotation.NonNull
    public static DialogFastBlurBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_fast_blur_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFastBlurBinding(bindingComponent, view);
    }
}
