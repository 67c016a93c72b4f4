/*
 * Holds typed references to the views of the activity_exercise_course_detail2 layout and to the
 * included base_title binding, so callers can reach the video frame, the rate texts, the
 * introduction texts and the watch button directly. The static inflate and bind methods create an
 * instance. The constructor maps the view tree once into slots set up by the static block, records
 * the binding on the root and marks everything dirty. Later rebinds only clear a dirty mask and
 * pass the work on to the title binding, because this layout binds no variables.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

import io.vov.vitamio.widget.VideoView;

public class ExerciseCourseDetail2Binding extends ViewDataBinding {
    /**
     * Describes the single include: the root view at slot 0 contains the base_title layout, and
     * its binding lands in slot 1 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 10 of the array returned by mapBindings; each public view field
     * below is read from its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final Button btnWatchNow;
    @NonNull
    public final TextView downloadRate;
    @NonNull
    public final RelativeLayout layoutIntroduce;
    @NonNull
    public final TextView loadRate;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout progressbarPlay;
    @NonNull
    public final FrameLayout rltVideo;
    @NonNull
    public final VideoView surfaceView;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvIntroduceDetail;
    /**
     * Bit mask of pending work, guarded by this: bit 0 (1) means field 0 of the title binding
     * changed, bit 1 (2) comes from invalidateAll. Trace: -1 at creation, 2 after the
     * constructor's invalidateAll, 0 after executeBindings, 1 after a title change.
     */
    private long mDirtyFlags = -1L;

    public ExerciseCourseDetail2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field id, 0, which onFieldChange routes to the title
        // binding.
        super(bindingComponent, root, 1);
        // Walks the tree under root once into an 11-slot array: slot 0 is the root, slot 1 is the
        // included title binding, and slots 2 to 10 are the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.btnWatchNow = (Button) bindings[10];
        this.downloadRate = (TextView) bindings[6];
        this.layoutIntroduce = (RelativeLayout) bindings[7];
        this.loadRate = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked, so a later bind on the same root fails that
        // check.
        this.mboundView0.setTag(null);
        this.progressbarPlay = (LinearLayout) bindings[4];
        this.rltVideo = (FrameLayout) bindings[2];
        this.surfaceView = (VideoView) bindings[3];
        this.tvIntroduce = (TextView) bindings[8];
        this.tvIntroduceDetail = (TextView) bindings[9];
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ExerciseCourseDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return ExerciseCourseDetail2Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseCourseDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies on
        // this path.
        return ExerciseCourseDetail2Binding.bind(inflater.inflate(R.layout.activity_exercise_course_detail2, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseCourseDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ExerciseCourseDetail2Binding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseCourseDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExerciseCourseDetail2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_exercise_course_detail2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseCourseDetail2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound, fails here with a RuntimeException
        // that names the tag it found.
        if (!"layout/activity_exercise_course_detail2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseCourseDetail2Binding(bindingComponent, view);
    }

    @NonNull
    public static ExerciseCourseDetail2Binding bind(@NonNull View view) {
        return ExerciseCourseDetail2Binding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts;
        sIncludes = includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.rlt_video, 2);
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.surface_view, 3);
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.progressbar_play, 4);
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.load_rate, 5);
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.download_rate, 6);
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.layout_introduce, 7);
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.tv_introduce, 8);
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.tv_introduce_detail, 9);
        ExerciseCourseDetail2Binding.sViewsWithIds.put(R.id.btn_watch_now, 10);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 and replaces any bits already pending; the title binding is
            // invalidated on its own just below.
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
        // Pending work in the included title counts as pending here, so flags of 0 with a dirty
        // title still return true.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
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
        switch (fieldId) {
            // Only field 0 of the title binding marks this binding dirty; any other field id
            // returns false and leaves the mask as it is.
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
        // The mask is read and cleared under the lock, so a bit set by a change during this pass
        // stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.baseTitle);
    }
}
