/*
 * Binds the activity_individua_center2 layout to an object exposing 23 of its views as public
 * typed fields: image and text views, an EditText, two RecyclerViews, a SmartRefreshLayout and
 * several RelativeLayouts. The constructor runs mapBindings over the 23 listed ids plus the root
 * and casts each array slot to its field's type. A slot number and the matching cast must
 * therefore change together. There are no bound variables, so the dirty flags only record that a
 * pass is pending, and executeBindings clears them without touching any view.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndividuaCenter2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlt_head, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.rlt_student_info, 5);
        sViewsWithIds.put(R.id.img_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_sex, 8);
        sViewsWithIds.put(R.id.et_remark, 9);
        sViewsWithIds.put(R.id.tv_age, 10);
        sViewsWithIds.put(R.id.tv_height, 11);
        sViewsWithIds.put(R.id.tv_weight, 12);
        sViewsWithIds.put(R.id.tv_register_time, 13);
        sViewsWithIds.put(R.id.rlt_guide, 14);
        // R.id.view sits at slot 15, which the constructor assigns to viewDivider2.
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.rlv_individua_centre, 16);
        // Slot 17 (v_divide1) feeds viewDivider1, and slot 19 (view3) feeds viewDivider3 in the
        // constructor.
        sViewsWithIds.put(R.id.v_divide1, 17);
        sViewsWithIds.put(R.id.rlt_data, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.tv_no_data, 20);
        sViewsWithIds.put(R.id.refreshLayout, 21);
        sViewsWithIds.put(R.id.rlv_weight, 22);
        sViewsWithIds.put(R.id.btn_talk, 23);
    }

    /**
     * All bits are set at creation, so hasPendingBindings reports true until the first pass clears
     * them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout btnTalk;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgHead;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rltData;
    @NonNull
    public final RelativeLayout rltGuide;
    @NonNull
    public final RelativeLayout rltHead;
    @NonNull
    public final RelativeLayout rltStudentInfo;
    @NonNull
    public final RecyclerView rlvIndividuaCentre;
    @NonNull
    public final RecyclerView rlvWeight;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvRegisterTime;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;
    @NonNull
    public final View viewDivider3;

    public IndividuaCenter2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 slots: index 0 for the root and 1 to 23 for the ids above; a slot with no matching
        // view in the tree stays null, against the non-null contract of its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnTalk = (RelativeLayout) bindings[23];
        this.etRemark = (EditText) bindings[9];
        // The cast needs the view at slot 6 to be a CircleImageView; a plain ImageView there would
        // throw ClassCastException.
        this.imgHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
        this.ivBack = (ImageView) bindings[3];
        this.ivBg = (ImageView) bindings[2];
        this.ivSex = (ImageView) bindings[8];
        this.ivShare = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 21 must hold a SmartRefreshLayout for this cast to succeed.
        this.refreshLayout = (SmartRefreshLayout) bindings[21];
        this.rltData = (RelativeLayout) bindings[18];
        this.rltGuide = (RelativeLayout) bindings[14];
        this.rltHead = (RelativeLayout) bindings[1];
        this.rltStudentInfo = (RelativeLayout) bindings[5];
        this.rlvIndividuaCentre = (RecyclerView) bindings[16];
        this.rlvWeight = (RecyclerView) bindings[22];
        this.tvAge = (TextView) bindings[10];
        this.tvHeight = (TextView) bindings[11];
        this.tvName = (TextView) bindings[7];
        this.tvNoData = (TextView) bindings[20];
        this.tvRegisterTime = (TextView) bindings[13];
        this.tvWeight = (TextView) bindings[12];
        // The three divider fields are typed as plain View, so any view type at slots 17, 15 and
        // 19 passes the cast.
        this.viewDivider1 = (View) bindings[17];
        this.viewDivider2 = (View) bindings[15];
        this.viewDivider3 = (View) bindings[19];
        // Attaches this binding to the root only after all fields are set; invalidateAll then
        // queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending; executeBindings is the only place that resets
            // it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a concurrent invalidateAll is not
            // lost between them; no view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IndividuaCenter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndividuaCenter2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndividuaCenter2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndividuaCenter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root view is returned unattached, and its layout parameters are
        // left for the caller's container.
        return bind(inflater.inflate(R.layout.activity_individua_center2, null, false), bindingComponent);
    }

    @NonNull
    public static IndividuaCenter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching when attachToRoot is true; the cast relies
        // on that layout id resolving to this class.
        return (IndividuaCenter2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_individua_center2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IndividuaCenter2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_individua_center2 carries this tag; any other view
        // throws, with its actual tag in the message.
        if (!"layout/activity_individua_center2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndividuaCenter2Binding(bindingComponent, view);
    }
}
