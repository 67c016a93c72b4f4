/*
 * Binds the views of the activity_individua_center layout to typed fields, so callers reach each
 * view without a lookup by id. A caller gets an instance from one of the inflate methods or from
 * bind on a view that is already inflated. Each of these paths ends in the constructor, which asks
 * the library's mapBindings to walk the view tree once and fills every field from the array it
 * returns. The class holds no binding variables or expressions, so its dirty-flag methods only
 * record whether a rebind was requested, and executeBindings changes no views.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.ixvato.ixvato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityIndividuaCenterBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0
     * holds the root, which is why the numbers start at 1.
     */
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 38 with no gaps, so the constructor asks for 39 entries. Adding a
        // view means a new slot here, a larger count in mapBindings and a matching field
        // assignment.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_talk, 3);
        sViewsWithIds.put(R.id.tv_attention, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.img_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_sex, 8);
        sViewsWithIds.put(R.id.llt_remark, 9);
        sViewsWithIds.put(R.id.et_remark, 10);
        sViewsWithIds.put(R.id.v_text_bg, 11);
        sViewsWithIds.put(R.id.tv_age, 12);
        sViewsWithIds.put(R.id.current_age, 13);
        sViewsWithIds.put(R.id.tv_height, 14);
        sViewsWithIds.put(R.id.current_height, 15);
        sViewsWithIds.put(R.id.tv_weight, 16);
        sViewsWithIds.put(R.id.current_weight, 17);
        sViewsWithIds.put(R.id.tv_register_time, 18);
        sViewsWithIds.put(R.id.register_time, 19);
        sViewsWithIds.put(R.id.rlv_individua_centre, 20);
        sViewsWithIds.put(R.id.sv_test, 21);
        sViewsWithIds.put(R.id.rl_test, 22);
        sViewsWithIds.put(R.id.tv_test, 23);
        sViewsWithIds.put(R.id.space, 24);
        sViewsWithIds.put(R.id.iv_small, 25);
        sViewsWithIds.put(R.id.tv_small_reduce_fat, 26);
        sViewsWithIds.put(R.id.tv_small, 27);
        sViewsWithIds.put(R.id.iv_big, 28);
        sViewsWithIds.put(R.id.tv_big_reduce_fat, 29);
        sViewsWithIds.put(R.id.tv_big, 30);
        sViewsWithIds.put(R.id.tv_health_test, 31);
        sViewsWithIds.put(R.id.rlv_test, 32);
        sViewsWithIds.put(R.id.tv_no_data, 33);
        sViewsWithIds.put(R.id.divider, 34);
        sViewsWithIds.put(R.id.rlt_details, 35);
        sViewsWithIds.put(R.id.tv_days, 36);
        sViewsWithIds.put(R.id.tv_reduced_fat_detail, 37);
        sViewsWithIds.put(R.id.btn_talk, 38);
    }

    /**
     * Held as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View btnTalk;
    /**
     * The root of the layout, taken from slot 0. Unlike the other fields, it has no id in the
     * table above.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView currentAge;
    @NonNull
    public final TextView currentHeight;
    @NonNull
    public final TextView currentWeight;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final CircleImageView imgHead;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivBig;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivSmall;
    @NonNull
    public final LinearLayout lltRemark;
    @NonNull
    public final TextView registerTime;
    @NonNull
    public final RelativeLayout rlTest;
    @NonNull
    public final RelativeLayout rltDetails;
    @NonNull
    public final RecyclerView rlvIndividuaCentre;
    @NonNull
    public final RecyclerView rlvTest;
    @NonNull
    public final Space space;
    @NonNull
    public final ScrollView svTest;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvBig;
    @NonNull
    public final TextView tvBigReduceFat;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvHealthTest;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvReducedFatDetail;
    @NonNull
    public final TextView tvRegisterTime;
    @NonNull
    public final TextView tvSmall;
    @NonNull
    public final TextView tvSmallReduceFat;
    @NonNull
    public final TextView tvTalk;
    @NonNull
    public final TextView tvTest;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final View vTextBg;
    /**
     * Bit set of pending rebind work. It starts at -1, which marks everything dirty, until the
     * constructor's invalidateAll narrows it to bit 0x1. After construction, every read and write
     * of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * Runs only after bind has checked the root tag. The superclass call passes 0 because this
     * binding observes no fields.
     */
    public ActivityIndividuaCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns 39 slots: the root at index 0, and each view
        // whose id is in sViewsWithIds at its listed index. Each cast below has to match the view
        // type in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.btnTalk = (View) bindings[38];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the slot-0 view once mapping has used it.
        this.rootLayout.setTag(null);
        this.currentAge = (TextView) bindings[13];
        this.currentHeight = (TextView) bindings[15];
        this.currentWeight = (TextView) bindings[17];
        this.divider = (View) bindings[34];
        this.etRemark = (EditText) bindings[10];
        this.imgHead = (CircleImageView) bindings[6];
        this.ivBack = (ImageView) bindings[2];
        this.ivBg = (ImageView) bindings[1];
        this.ivBig = (ImageView) bindings[28];
        this.ivSex = (ImageView) bindings[8];
        this.ivShare = (ImageView) bindings[5];
        this.ivSmall = (ImageView) bindings[25];
        this.lltRemark = (LinearLayout) bindings[9];
        this.registerTime = (TextView) bindings[19];
        this.rlTest = (RelativeLayout) bindings[22];
        this.rltDetails = (RelativeLayout) bindings[35];
        this.rlvIndividuaCentre = (RecyclerView) bindings[20];
        this.rlvTest = (RecyclerView) bindings[32];
        this.space = (Space) bindings[24];
        this.svTest = (ScrollView) bindings[21];
        this.tvAge = (TextView) bindings[12];
        this.tvAttention = (TextView) bindings[4];
        this.tvBig = (TextView) bindings[30];
        this.tvBigReduceFat = (TextView) bindings[29];
        this.tvDays = (TextView) bindings[36];
        this.tvHealthTest = (TextView) bindings[31];
        this.tvHeight = (TextView) bindings[14];
        this.tvName = (TextView) bindings[7];
        this.tvNoData = (TextView) bindings[33];
        this.tvReducedFatDetail = (TextView) bindings[37];
        this.tvRegisterTime = (TextView) bindings[18];
        this.tvSmall = (TextView) bindings[27];
        this.tvSmallReduceFat = (TextView) bindings[26];
        this.tvTalk = (TextView) bindings[3];
        this.tvTest = (TextView) bindings[23];
        this.tvWeight = (TextView) bindings[16];
        this.vTextBg = (View) bindings[11];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static ActivityIndividuaCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default component, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndividuaCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container. bind then checks the root tag before it builds the binding.
        return bind(inflater.inflate(R.layout.activity_individua_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIndividuaCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndividuaCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the result as a ViewDataBinding, hence the cast. When
        // attachToRoot is true, the inflated view is added to root.
        return (ActivityIndividuaCenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_individua_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIndividuaCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndividuaCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, including a view with a
        // null tag. The exception message names the tag that was actually found.
        if (!"layout/activity_individua_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIndividuaCenterBinding(bindingComponent, view);
    }

    /**
     * Returns true for any variable id and stores nothing; no field of this class holds a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a rebind requested while this method runs
        // sets fresh bits instead of being lost. No view updates follow.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them, which leaves exactly bit 0x1 set.
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings resets the flags
        // to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
