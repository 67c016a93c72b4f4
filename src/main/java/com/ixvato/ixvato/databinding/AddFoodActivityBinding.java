/*
 * Wraps the inflated add-food screen as a set of typed view fields with no data bound to them.
 * mapBindings fills a 16-slot array from the id table, and the constructor casts each slot to its
 * field. There are no includes and no observed fields, so the only state is mDirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears. Instances come from the inflate overloads or
 * from bind, which rejects views that lack this layout's tag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.lsp.RulerView;

public class AddFoodActivityBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final IncludedLayouts INCLUDES;
    @android.support.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    // views
    @android.support.annotation.NonNull
    private final RelativeLayout root;
    @android.support.annotation.NonNull
    public final FrameLayout flContainer;
    @android.support.annotation.NonNull
    public final RecyclerView rvChoseDate;
    @android.support.annotation.NonNull
    public final RecyclerView rvChoseMeal;
    @android.support.annotation.NonNull
    public final RecyclerView rvKeyboardUnit;
    @android.support.annotation.NonNull
    public final RulerView ruler;
    @android.support.annotation.NonNull
    public final TextView tvCancel;
    @android.support.annotation.NonNull
    public final TextView tvChoseDate;
    @android.support.annotation.NonNull
    public final TextView tvChoseMeal;
    @android.support.annotation.NonNull
    public final TextView tvChoseNum;
    @android.support.annotation.NonNull
    public final TextView tvFoodPower;
    @android.support.annotation.NonNull
    public final TextView tvFoodUnit;
    @android.support.annotation.NonNull
    public final TextView tvFoodUnitCount;
    @android.support.annotation.NonNull
    public final TextView tvNoDateData;
    @android.support.annotation.NonNull
    public final TextView tvNoMealData;
    @android.support.annotation.NonNull
    public final TextView tvSure;
    private long mDirtyFlags = -1L;

    static {
        // No include tags, so mapBindings receives null and no nested binding is created.
        INCLUDES = null;
        // Slots 1 to 15 are the id views and slot 0 is the root, which gives the array size of 16
        // used in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_cancel, 1);
        VIEWS_WITH_IDS.put(R.id.tv_sure, 2);
        VIEWS_WITH_IDS.put(R.id.tv_chose_date, 3);
        VIEWS_WITH_IDS.put(R.id.rv_chose_date, 4);
        VIEWS_WITH_IDS.put(R.id.tv_no_date_data, 5);
        VIEWS_WITH_IDS.put(R.id.tv_chose_meal, 6);
        // The view with id fl fills slot 7, which is read back as flContainer.
        VIEWS_WITH_IDS.put(R.id.fl, 7);
        VIEWS_WITH_IDS.put(R.id.rv_chose_meal, 8);
        VIEWS_WITH_IDS.put(R.id.tv_no_meal_data, 9);
        VIEWS_WITH_IDS.put(R.id.tv_chose_num, 10);
        // Slot 11 is registered under rv_make_plan but is cast to RulerView and stored as ruler,
        // so that id must belong to a RulerView in the layout or the constructor throws
        // ClassCastException.
        VIEWS_WITH_IDS.put(R.id.rv_make_plan, 11);
        VIEWS_WITH_IDS.put(R.id.tv_food_power, 12);
        VIEWS_WITH_IDS.put(R.id.tv_food_unit_count, 13);
        VIEWS_WITH_IDS.put(R.id.tv_food_unit, 14);
        VIEWS_WITH_IDS.put(R.id.rv_keyboard_unit, 15);
    }

    public AddFoodActivityBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed fields, which is why onFieldChange below handles no ids.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS);
        this.flContainer = (FrameLayout) bindings[7];
        // Slot 0 is the root view itself. Its layout tag is cleared after mapping, and setRootTag
        // then links it to this binding.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rvChoseDate = (RecyclerView) bindings[4];
        this.rvChoseMeal = (RecyclerView) bindings[8];
        this.rvKeyboardUnit = (RecyclerView) bindings[15];
        this.ruler = (RulerView) bindings[11];
        this.tvCancel = (TextView) bindings[1];
        this.tvChoseDate = (TextView) bindings[3];
        this.tvChoseMeal = (TextView) bindings[6];
        this.tvChoseNum = (TextView) bindings[10];
        this.tvFoodPower = (TextView) bindings[12];
        this.tvFoodUnit = (TextView) bindings[14];
        this.tvFoodUnitCount = (TextView) bindings[13];
        this.tvNoDateData = (TextView) bindings[5];
        this.tvNoMealData = (TextView) bindings[9];
        this.tvSure = (TextView) bindings[2];
        setRootTag(root);
        // Runs after every field is set, marking the binding dirty so the first pass gets
        // scheduled.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static AddFoodActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AddFoodActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_add_food, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AddFoodActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AddFoodActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (AddFoodActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_food, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AddFoodActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one with no tag, fails this check, and bind throws
        // rather than casting the wrong views.
        if (!"layout/activity_add_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddFoodActivityBinding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public static AddFoodActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The value is dropped, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so every change notice is answered with false and never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 under the lock is what makes hasPendingBindings return
            // false after a pass. There are no expressions to apply.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because invalidation is the only way this binding becomes
            // dirty. The initial -1 is overwritten here during construction.
            mDirtyFlags = 1;
        }
        // Asks the base class to run executeBindings, which clears the bit again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and the next executeBindings. There is no child
            // binding to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
