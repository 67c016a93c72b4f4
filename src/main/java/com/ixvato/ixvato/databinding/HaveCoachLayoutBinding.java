/*
 * Wraps the view tree of the activity_have_coach_layout layout so callers can reach its 21
 * id-mapped views through typed final fields. A caller gets an instance through inflate or bind.
 * Both check the root view's layout tag and then run the constructor. The constructor fills each
 * field from the slot array that mapBindings builds, using the index table set up in the static
 * block. The layout binds no variables. The dirty-flag methods therefore only track whether a
 * rebind is pending, under a lock on the instance.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;

public class HaveCoachLayoutBinding extends ViewDataBinding {
    /**
     * Stays null because this layout has no included binding layouts, so mapBindings gets no
     * include table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a rebind is pending. The field starts at -1 (all bits set), and the
     * constructor's invalidateAll narrows it to 0x1. Every read and write happens inside
     * synchronized(this), because rebinds may be requested from other threads.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imgCoachHead;
    @NonNull
    public final View viewBg;
    @NonNull
    public final RelativeLayout layoutCoachCenterBg;
    @NonNull
    public final FrameLayout layoutFrameBotto;
    @NonNull
    public final RelativeLayout layoutHelpStu;
    @NonNull
    public final LinearLayout layoutRcRate;
    @NonNull
    public final LinearLayout layoutUserContent;
    @NonNull
    public final RelativeLayout layoutUserEvaluation;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Holds the view with id nsv from slot 1, which must be a NestedScrollView or the
     * constructor's cast fails.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RatingBar rcRate;
    @NonNull
    public final TextView tvAllEvaluation;
    @NonNull
    public final TextView tvCoachIntroduction;
    @NonNull
    public final TextView tvCoachName;
    @NonNull
    public final TextView tvHelpPeoNum;
    @NonNull
    public final TextView tvHelpStu;
    @NonNull
    public final TextView tvHelpStuLine;
    @NonNull
    public final TextView tvRcRate;
    @NonNull
    public final TextView tvSnap;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserEvaluation;
    @NonNull
    public final TextView tvUserEvaluationLine;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so ids take 1 to 21, and with the root the array size is 22. Changing an
        // index here means changing the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.layout_coach_center_bg, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.tv_snap, 4);
        sViewsWithIds.put(R.id.img_coach_head, 5);
        sViewsWithIds.put(R.id.tv_coach_name, 6);
        sViewsWithIds.put(R.id.layout_rc_rate, 7);
        sViewsWithIds.put(R.id.rc_rate, 8);
        sViewsWithIds.put(R.id.tv_rc_rate, 9);
        sViewsWithIds.put(R.id.tv_help_peo_num, 10);
        sViewsWithIds.put(R.id.tv_coach_introduction, 11);
        sViewsWithIds.put(R.id.tv_all_evaluation, 12);
        sViewsWithIds.put(R.id.layout_user_content, 13);
        sViewsWithIds.put(R.id.layout_help_stu, 14);
        sViewsWithIds.put(R.id.tv_help_stu, 15);
        sViewsWithIds.put(R.id.tv_help_stu_line, 16);
        sViewsWithIds.put(R.id.layout_user_evaluation, 17);
        sViewsWithIds.put(R.id.tv_user_evaluation, 18);
        sViewsWithIds.put(R.id.tv_user_evaluation_line, 19);
        sViewsWithIds.put(R.id.layout_frame_botto, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
    }

    public HaveCoachLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 is the number of observable local fields; this layout watches none.
        super(bindingComponent, root, 0);
        // Walks the tree under root and stores the root in slot 0 and each mapped view in its
        // slot. For example, the view with id tv_coach_name lands in bindings[6]. A slot whose id
        // is not found in the tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.imgCoachHead = (ImageView) bindings[5];
        this.viewBg = (View) bindings[3];
        this.layoutCoachCenterBg = (RelativeLayout) bindings[2];
        this.layoutFrameBotto = (FrameLayout) bindings[20];
        this.layoutHelpStu = (RelativeLayout) bindings[14];
        this.layoutRcRate = (LinearLayout) bindings[7];
        this.layoutUserContent = (LinearLayout) bindings[13];
        this.layoutUserEvaluation = (RelativeLayout) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag was only there to identify the layout for bind, so it is cleared once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.rcRate = (RatingBar) bindings[8];
        this.tvAllEvaluation = (TextView) bindings[12];
        this.tvCoachIntroduction = (TextView) bindings[11];
        this.tvCoachName = (TextView) bindings[6];
        this.tvHelpPeoNum = (TextView) bindings[10];
        this.tvHelpStu = (TextView) bindings[15];
        this.tvHelpStuLine = (TextView) bindings[16];
        this.tvRcRate = (TextView) bindings[9];
        this.tvSnap = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[21];
        this.tvUserEvaluation = (TextView) bindings[18];
        this.tvUserEvaluationLine = (TextView) bindings[19];
        // Records this binding on the root view, so the binding can later be looked up from the
        // view alone.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HaveCoachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HaveCoachLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container. It then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_have_coach_layout, null, false), bindingComponent);
    }
    @NonNull
    public static HaveCoachLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HaveCoachLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for this layout id; the cast assumes the
        // layout still maps to this class.
        return (HaveCoachLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_have_coach_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HaveCoachLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HaveCoachLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_have_coach_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HaveCoachLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
