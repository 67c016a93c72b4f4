/*
 * Gives typed access to the views of the activity_exercise_course_detail layout and to the
 * included base_title binding: the video area with its picture, the introduction texts, the
 * watch-now row and the download progress row. Instances come from the static inflate or bind
 * methods. The constructor resolves every view once through mapBindings and then requests a first
 * rebind. Rebinding only clears the dirty mask and runs the title binding's own bindings, because
 * no variables are bound here. The title binding is the one child this class watches and forwards
 * lifecycle, invalidation and pending checks to.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ExerciseCourseDetailBinding
        extends ViewDataBinding {
    /**
     * One include, base_title, lives inside the root (slot 0), and its binding is stored in slot
     * 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids for slots 2 to 13; the constructor casts each slot to the type of its field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Contained binding for the title bar, registered in the constructor so that changes in it
     * reach onFieldChange as local field 0.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView btnWatchNow;
    @NonNull
    public final ImageView imgVeidoPicture;
    @NonNull
    public final View ivVideo;
    @NonNull
    public final LinearLayout layoutDownProgress;
    @NonNull
    public final RelativeLayout layoutIntroduce;
    @NonNull
    public final RelativeLayout layoutWatchNow;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rltVideo;
    @NonNull
    public final TextView tvDownProgress;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvIntroduceDetail;
    /**
     * Bit 0 (1) marks a title field change and bit 1 (2) a full invalidation; -1 keeps every bit
     * set until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public ExerciseCourseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observed local fields: one, the title binding.
        super(bindingComponent, root, 1);
        // 14 slots: root at 0, title binding at 1, then for example layout_introduce at 2 and
        // progressBar at 13, as set in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.bottomLine = (View) bindings[6];
        this.btnWatchNow = (TextView) bindings[10];
        this.imgVeidoPicture = (ImageView) bindings[5];
        this.ivVideo = (View) bindings[4];
        this.layoutDownProgress = (LinearLayout) bindings[11];
        this.layoutIntroduce = (RelativeLayout) bindings[2];
        this.layoutWatchNow = (RelativeLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag after mapping, so this root no longer passes the tag check in
        // bind.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[13];
        this.rltVideo = (RelativeLayout) bindings[3];
        this.tvDownProgress = (TextView) bindings[12];
        this.tvIntroduce = (TextView) bindings[7];
        this.tvIntroduceDetail = (TextView) bindings[8];
        this.setRootTag(root);
        // Runs last, once every field is assigned, because the rebind it schedules reaches
        // baseTitle.
        this.invalidateAll();
    }

    @NonNull
    public static ExerciseCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ExerciseCourseDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind, so a layout whose root lacks the expected tag throws instead of
        // returning a half-mapped binding.
        return ExerciseCourseDetailBinding.bind(inflater.inflate(R.layout.activity_exercise_course_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ExerciseCourseDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout and attaches to root when asked;
        // the result is cast to this type.
        return (ExerciseCourseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exercise_course_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a root that belongs to another layout or has already been bound;
        // the message includes the tag that was found.
        if (!"layout/activity_exercise_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseCourseDetailBinding(bindingComponent, view);
    }

    @NonNull
    public static ExerciseCourseDetailBinding bind(@NonNull View view) {
        return ExerciseCourseDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts;
        sIncludes = includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.layout_introduce, 2);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.rlt_video, 3);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.iv_video, 4);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.img_veido_picture, 5);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.bottom_line, 6);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.tv_introduce, 7);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.tv_introduce_detail, 8);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.layout_watch_now, 9);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.btn_watch_now, 10);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.layout_down_progress, 11);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.tv_down_progress, 12);
        ExerciseCourseDetailBinding.sViewsWithIds.put(R.id.progressBar, 13);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 1 alone, then invalidates the title binding and schedules
            // a rebind, in that order.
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
        // A child with pending bindings makes this binding report pending too, even when its own
        // mask is 0.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout; every id returns true without storing anything.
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
        // Field 0 of the title binding sets bit 0 and returns true; any other field id is ignored
        // and returns false.
        switch (fieldId) {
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
        // Taking and zeroing the mask under the same lock that writers use keeps a concurrent
        // change from being erased by this pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The only work done is running the included title binding's pending bindings.
        this.executeBindingsOn(this.baseTitle);
    }
}
