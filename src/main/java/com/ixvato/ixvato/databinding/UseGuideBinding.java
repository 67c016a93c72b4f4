/*
 * Binds the use guide screen: the included base_title plus a tutorial section, article title and
 * description, line and video headers, a video list and an empty-state view. The constructor maps
 * 14 slots into final fields (0 the root, 1 the title's binding, 2 to 13 from sViewsWithIds) and
 * registers the title as observed local field 0. Rebind requests, the lifecycle owner and binding
 * passes travel from this binding to the title. A change reported by the title sets bit 0 of the
 * dirty flags, which are read and written only while holding this object's lock.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class UseGuideBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 matches the slot count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The base_title include inside the root (slot 0) gets its binding in slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the bindings[] indices the constructor reads; for
        // example, layout_use_tutorial at 2 becomes useTutorialLayout.
        sViewsWithIds.put(R.id.layout_use_tutorial, 2);
        sViewsWithIds.put(R.id.layout_img_tv_title, 3);
        sViewsWithIds.put(R.id.tv_article_titiles, 4);
        sViewsWithIds.put(R.id.tv_article_description, 5);
        // view_line1 (6) and view_line2 (7) become lineView1 and lineView2; view_line (11) below
        // becomes lineView.
        sViewsWithIds.put(R.id.view_line1, 6);
        sViewsWithIds.put(R.id.view_line2, 7);
        // rlv_line is read as a LinearLayout (lineLayout). If the view with that id changes type
        // in the layout, the constructor's cast throws ClassCastException.
        sViewsWithIds.put(R.id.rlv_line, 8);
        sViewsWithIds.put(R.id.tv_line, 9);
        sViewsWithIds.put(R.id.tv_video_titles, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.rlv_video_list, 12);
        // tv_no_data is read as a RelativeLayout (noDataLayout), so the view with that id must be
        // a RelativeLayout.
        sViewsWithIds.put(R.id.tv_no_data, 13);
    }
    // views
    @android.support.annotation.NonNull
    public final LinearLayout imgTitleLayout;
    @android.support.annotation.NonNull
    public final LinearLayout useTutorialLayout;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final LinearLayout lineLayout;
    /**
     * videoListRecycler is slot 12, id rlv_video_list.
     */
    @android.support.annotation.NonNull
    public final RecyclerView videoListRecycler;
    @android.support.annotation.NonNull
    public final TextView articleDescriptionText;
    @android.support.annotation.NonNull
    public final TextView articleTitleText;
    @android.support.annotation.NonNull
    public final TextView lineText;
    @android.support.annotation.NonNull
    public final RelativeLayout noDataLayout;
    @android.support.annotation.NonNull
    public final TextView videoTitleText;
    @android.support.annotation.NonNull
    public final View lineView;
    @android.support.annotation.NonNull
    public final View lineView1;
    @android.support.annotation.NonNull
    public final View lineView2;

    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;

    // Bit 0: the included title changed; bit 1: a full rebind is pending.
    private long dirtyFlags = -1;
    public UseGuideBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field: the title, at local id 0.
        super(bindingComponent, root, 1);
        // Fourteen slots: the root, the title, and the twelve ids at 2 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Routes the title's change notifications to onFieldChange.
        setContainedBinding(this.baseTitle);
        this.imgTitleLayout = (LinearLayout) bindings[3];
        this.useTutorialLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string now that mapping is done; setRootTag then puts this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.lineLayout = (LinearLayout) bindings[8];
        this.videoListRecycler = (RecyclerView) bindings[12];
        this.articleDescriptionText = (TextView) bindings[5];
        this.articleTitleText = (TextView) bindings[4];
        this.lineText = (TextView) bindings[9];
        this.noDataLayout = (RelativeLayout) bindings[13];
        this.videoTitleText = (TextView) bindings[10];
        this.lineView = (View) bindings[11];
        this.lineView1 = (View) bindings[6];
        this.lineView2 = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; returns true if the title still has work even when this
        // binding's flags are clear.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner, so both observe under one lifecycle.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind and replaces any earlier bits.
                dirtyFlags = 0x2L;
        }
        // The title rebinds fully too on the next pass.
        baseTitle.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the title registered by setContainedBinding.
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseTitleChanged(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0 and returns true so the base class schedules a rebind;
            // other ids change nothing.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock, so changes made after this point are seen as pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title's pending bindings within this pass.
        executeBindingsOn(baseTitle);
    }

    @android.support.annotation.NonNull
    public static UseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static UseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed; bind checks the tag before building.
        return bind(inflater.inflate(R.layout.activity_use_guide, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static UseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static UseGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UseGuideBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_use_guide, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static UseGuideBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static UseGuideBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root from activity_use_guide carries this tag; anything else, including a null tag,
        // throws.
        if (!"layout/activity_use_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UseGuideBinding(bindingComponent, view);
    }
}
