/*
 * Holds typed references to every identified view of the activity_ease_world_datail layout: a
 * title area with a background image, rank and code-list controls, date, amount and count texts, a
 * WebView and a join button, plus the included base_title header binding. mapBindings fills a
 * 23-slot array from the static id table, and the constructor casts each slot into a field. The
 * parentless inflate overloads and both bind overloads pass through bind's root-tag check before
 * constructing. dirtyFlags and the header binding together signal pending work. Since no variables
 * are bound, a rebind only runs the header's bindings.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class EaseWorldDetailBinding extends ViewDataBinding {
    /**
     * 23 slots: 0 is the root, 1 the included header, and 2 to 22 the views in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a header change and bit 2 a full invalidate; -1 sets every bit until the first
     * invalidate.
     */
    private long dirtyFlags = -1L;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final Button btnCheckCodeList;
    /**
     * Typed as TextView, not Button, so only TextView members are available through this field.
     */
    @NonNull
    public final TextView btnCheckRank;
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final ImageView ivActivityBg;
    @NonNull
    public final View lineH;
    /**
     * The root here is a LinearLayout cast from slot 0; a layout whose root is a different class
     * would fail the cast in the constructor.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvActivityAmount;
    @NonNull
    public final TextView tvActivityDate;
    @NonNull
    public final TextView tvActivityDateRemain;
    @NonNull
    public final TextView tvActivityNameFlag;
    @NonNull
    public final TextView tvFat;
    @NonNull
    public final TextView tvFatCount;
    @NonNull
    public final TextView tvOfficialActivityName;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvPeopleCount;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewOfficialActivity;
    /**
     * Slot 21; this class only holds the reference and configures nothing on it.
     */
    @NonNull
    public final WebView webView;
    static {

        // The include tagged base_title inside the slot 0 layout is inflated from
        // R.layout.base_title into slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_activity_bg, 3);
        sViewsWithIds.put(R.id.tv_official_activity_name, 4);
        sViewsWithIds.put(R.id.view_official_activity, 5);
        sViewsWithIds.put(R.id.tv_activity_name_flag, 6);
        sViewsWithIds.put(R.id.btn_check_rank, 7);
        sViewsWithIds.put(R.id.btn_check_code_list, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.tv_activity_date, 10);
        sViewsWithIds.put(R.id.tv_activity_date_remain, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.tv_activity_amount, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.tv_people_count, 15);
        sViewsWithIds.put(R.id.tv_people, 16);
        sViewsWithIds.put(R.id.tv_fat_count, 17);
        sViewsWithIds.put(R.id.tv_fat, 18);
        sViewsWithIds.put(R.id.line_h, 19);
        sViewsWithIds.put(R.id.divider3, 20);
        sViewsWithIds.put(R.id.webView, 21);
        // btn_join takes the last slot, 22, which is why the array size is 23.
        sViewsWithIds.put(R.id.btn_join, 22);
    }

    public EaseWorldDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, reserved for the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.btnCheckCodeList = (Button) bindings[8];
        this.btnCheckRank = (TextView) bindings[7];
        this.btnJoin = (Button) bindings[22];
        this.divider1 = (View) bindings[9];
        this.divider2 = (View) bindings[14];
        this.divider3 = (View) bindings[20];
        this.ivActivityBg = (ImageView) bindings[3];
        this.lineH = (View) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker once mapping is done; setRootTag then ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[2];
        this.tvActivityAmount = (TextView) bindings[13];
        this.tvActivityDate = (TextView) bindings[10];
        this.tvActivityDateRemain = (TextView) bindings[11];
        this.tvActivityNameFlag = (TextView) bindings[6];
        this.tvFat = (TextView) bindings[18];
        this.tvFatCount = (TextView) bindings[17];
        this.tvOfficialActivityName = (TextView) bindings[4];
        this.tvPeople = (TextView) bindings[16];
        this.tvPeopleCount = (TextView) bindings[15];
        this.viewLine = (View) bindings[12];
        this.viewOfficialActivity = (View) bindings[5];
        this.webView = (WebView) bindings[21];
        setRootTag(root);
        // Schedules a first binding pass, which also invalidates the header.
        invalidateAll();
    }

    @NonNull
    public static EaseWorldDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is spelled activity_ease_world_datail, and the tag check in bind expects
        // the same spelling.
        return bind(inflater.inflate(R.layout.activity_ease_world_datail, null, false), bindingComponent);
    }

    @NonNull
    public static EaseWorldDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping this layout id to this class.
        return (EaseWorldDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ease_world_datail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EaseWorldDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this marker exactly; a null tag or the root of another layout
        // throws, and the message includes the tag that was found.
        if(!"layout/activity_ease_world_datail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new EaseWorldDetailBinding(bindingComponent, view);
        }
    }

    private boolean onBaseTitleChange(BaseTitleBinding baseTitle, int fieldId) {
        // Only fieldId 0 from the header sets bit 1; other ids return false and cause no rebind.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public static EaseWorldDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header uses the same lifecycle owner as this binding.
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the header; any other id reports no change.
                return this.onBaseTitleChange((BaseTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are read and cleared inside one lock, so a change arriving during the pass
            // sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The header's pending bindings are the only work in a pass.
        executeBindingsOn(this.baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites with 2: a pending 1 becomes 2, and hasPendingBindings still reports true.
            this.dirtyFlags = 2L;
        }

        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // With no own bits set, pending work may still sit in the header binding.
        if(this.baseTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

}
