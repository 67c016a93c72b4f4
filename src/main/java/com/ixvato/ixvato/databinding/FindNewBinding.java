/*
 * Binds fragment_find_new's fifteen views to fields. These are a historic-data row, four
 * selectable sections each made of a container, a label and an indicator view, and a frame that
 * hosts other content. The static table fixes slot numbers, and the constructor maps the tree once
 * and fills each field from its slot. All factory methods reach that constructor, through bind
 * after a tag check or through DataBindingUtil. The layout has no variables, so a rebind only
 * clears the dirty flag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FindNewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // binding index of each view that has an id
    static {
        // The four container, label and indicator triples take slots 2 to 4, 5 to 7, 8 to 10 and
        // 11 to 13. llt_historic_data takes 1 and fragment_find takes 14.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llt_historic_data, 1);
        viewsWithIds.put(R.id.rlt_recommend, 2);
        viewsWithIds.put(R.id.tv_recommend, 3);
        viewsWithIds.put(R.id.view_recommend, 4);
        viewsWithIds.put(R.id.rlt_activity, 5);
        viewsWithIds.put(R.id.tv_activity, 6);
        viewsWithIds.put(R.id.view_activity, 7);
        viewsWithIds.put(R.id.rlt_knowledge_base, 8);
        viewsWithIds.put(R.id.tv_knowledge_base, 9);
        viewsWithIds.put(R.id.view_knowledge_base, 10);
        viewsWithIds.put(R.id.rlt_food_bank, 11);
        viewsWithIds.put(R.id.tv_food_bank, 12);
        viewsWithIds.put(R.id.view_food_bank, 13);
        viewsWithIds.put(R.id.fragment_find, 14);
    }
    // views
    @NonNull
    public final FrameLayout fragmentFind;
    @NonNull
    public final LinearLayout lltHistoricData;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rltActivity;
    @NonNull
    public final RelativeLayout rltFoodBank;
    @NonNull
    public final RelativeLayout rltKnowledgeBase;
    @NonNull
    public final RelativeLayout rltRecommend;
    @NonNull
    public final TextView tvActivity;
    @NonNull
    public final TextView tvFoodBank;
    @NonNull
    public final TextView tvKnowledgeBase;
    @NonNull
    public final TextView tvRecommend;
    /**
     * Typed as plain View, so the cast accepts whatever view class the layout uses for
     * view_activity.
     */
    @NonNull
    public final View viewActivity;
    @NonNull
    public final View viewFoodBank;
    @NonNull
    public final View viewKnowledgeBase;
    @NonNull
    public final View viewRecommend;
    // runtime
    private long dirtyFlags = -1;

    public FindNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 15 is the root plus fourteen ids. It must exceed the largest index, 14, or
        // slot 14 has no place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.fragmentFind = (FrameLayout) bindings[14];
        this.lltHistoricData = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag after mapping, so bind on this same root later fails its tag
        // check.
        this.rootLayout.setTag(null);
        this.rltActivity = (RelativeLayout) bindings[5];
        this.rltFoodBank = (RelativeLayout) bindings[11];
        this.rltKnowledgeBase = (RelativeLayout) bindings[8];
        this.rltRecommend = (RelativeLayout) bindings[2];
        this.tvActivity = (TextView) bindings[6];
        this.tvFoodBank = (TextView) bindings[12];
        this.tvKnowledgeBase = (TextView) bindings[9];
        this.tvRecommend = (TextView) bindings[3];
        // These four casts to View cannot fail on type. The typed casts above, such as
        // RelativeLayout and TextView, throw if the layout uses another class.
        this.viewActivity = (View) bindings[7];
        this.viewFoodBank = (View) bindings[13];
        this.viewKnowledgeBase = (View) bindings[10];
        this.viewRecommend = (View) bindings[4];
        // Puts this binding on the root under a keyed tag, which lets DataBindingUtil.getBinding
        // return it for this view.
        setRootTag(root);
        // Sets the single dirty bit and schedules executeBindings, so a binding is pending right
        // after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and dropped, since no variable fields exist to receive a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered through the super call, so no field change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock pairs with invalidateAll. A bit set during a pass
            // survives for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static FindNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated detached, and then bind checks the "layout/fragment_find_new_0"
        // tag before constructing.
        return bind(inflater.inflate(R.layout.fragment_find_new, null, false), bindingComponent);
    }

    @NonNull
    public static FindNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates under the given parent and lets DataBindingUtil pick the binding class for this
        // layout id, which the cast then assumes.
        return (FindNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_find_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FindNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindNewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a null tag, any other layout's tag, or a root whose tag a previous binding
        // already cleared.
        if (!"layout/fragment_find_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindNewBinding(bindingComponent, view);
    }
}
