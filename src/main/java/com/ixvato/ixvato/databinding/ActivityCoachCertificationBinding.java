/*
 * Binds the coach certification screen to typed view fields and keeps the included title bar
 * binding in step with it. A static table gives each view id a slot in an 18-slot array, which is
 * filled when the view tree is walked, and the constructor casts those slots into the public
 * fields. Dirty bits are kept in one word guarded by this object's monitor. invalidateAll or a
 * title change sets bits and asks for a rebind, and executeBindings clears the word and forwards
 * the pass to the title binding. Instances come from bind or inflate, which check the root view's
 * layout tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityCoachCertificationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, slot 1 is the base_title include, and slots 2 to 17
        // come from the id table below, so the size 18 must stay one more than the highest slot
        // used.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its array slot; for example et_name goes to slot 5, which
        // the constructor reads back as etName. Adding a view needs a new slot here, a matching
        // cast below and a larger array size.
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.ll_phone, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.ll_code, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.tv_upload, 11);
        sViewsWithIds.put(R.id.rl, 12);
        sViewsWithIds.put(R.id.iv_certification, 13);
        sViewsWithIds.put(R.id.iv_delete, 14);
        sViewsWithIds.put(R.id.tv_certification, 15);
        sViewsWithIds.put(R.id.btn_ok, 16);
        sViewsWithIds.put(R.id.ll_is_coach, 17);
    }

    @NonNull
    public final Button btnOk;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivCertification;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout llCode;
    @NonNull
    public final LinearLayout llIsCoach;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tvCertification;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvUpload;
    /**
     * Starts with all bits set. Bit value 1 marks a title change and 2 marks a full invalidation,
     * and every access goes through synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityCoachCertificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[16];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the title binding as a child of this one so it is driven along with the
        // parent.
        setContainedBinding(this.baseTitle);
        this.divider = (View) bindings[10];
        this.etCode = (EditText) bindings[9];
        this.etName = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[7];
        this.ivCertification = (ImageView) bindings[13];
        this.ivDelete = (ImageView) bindings[14];
        this.llCode = (LinearLayout) bindings[8];
        this.llIsCoach = (LinearLayout) bindings[17];
        this.llName = (LinearLayout) bindings[4];
        this.llPhone = (LinearLayout) bindings[6];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked, so calling bind again on this same root
        // view fails that check.
        this.mRootLayout.setTag(null);
        this.rl = (RelativeLayout) bindings[12];
        this.sv = (ScrollView) bindings[2];
        this.tvCertification = (TextView) bindings[15];
        this.tvTip = (TextView) bindings[3];
        this.tvUpload = (TextView) bindings[11];
        // Stores this binding on the root view; invalidateAll then schedules the first binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityCoachCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCoachCertificationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_coach_certification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCoachCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_coach_certification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCoachCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this exact layout. A view from another layout, or one
        // already bound, has a different or null tag and ends in a RuntimeException.
        if (!"layout/activity_coach_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachCertificationBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 sets the title bit and returns true; any other id returns false, so no
     * rebind is asked for.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed local field that is handled; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 2 rather than OR-ing it in, so a title bit already set is replaced by
                // the full invalidation. A later title change then turns 2 into 3.
                mDirtyFlags = 2;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change arriving during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is bound directly; the pass only runs the title binding's pending
        // work.
        executeBindingsOn(this.baseTitle);
    }
}
