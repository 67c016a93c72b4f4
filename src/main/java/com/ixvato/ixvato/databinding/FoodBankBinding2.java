/*
 * Binds fragment_food_bank's nine views to fields. These are a search row, two lists, one of them
 * inside a pull-to-refresh container, and two no-data elements plus a refresh button. A static id
 * table gives the slot numbers, and the constructor fills every field from a single mapBindings
 * pass. The factory methods all reach that constructor. No variables exist, so executeBindings
 * only resets the dirty flag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodBankBinding2 extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // binding index of each view that has an id
    static {
        // Slots 1 to 8 follow the order here, and the root keeps slot 0. tv_no_data (5) and
        // tv_no_datas (7) are separate ids and separate fields.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rlt_search_food, 1);
        viewsWithIds.put(R.id.rlv_home_food_type, 2);
        viewsWithIds.put(R.id.smartRefreshLayout, 3);
        viewsWithIds.put(R.id.rlv_food_detail, 4);
        viewsWithIds.put(R.id.tv_no_data, 5);
        viewsWithIds.put(R.id.rlt_no_data, 6);
        viewsWithIds.put(R.id.tv_no_datas, 7);
        viewsWithIds.put(R.id.btn_refresh, 8);
    }
    // views
    @NonNull
    public final Button btnRefresh;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Holds the rlt_no_data view from slot 6 under a name that does not follow the id.
     */
    @NonNull
    public final RelativeLayout noDataLayout;
    @NonNull
    public final RelativeLayout rltSearchFood;
    @NonNull
    public final RecyclerView rlvFoodDetail;
    @NonNull
    public final RecyclerView rlvHomeFoodType;
    /**
     * The refresh container comes from the SmartRefreshLayout library, and the list in slot 4 sits
     * inside it in the table's order.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvNoDatas;
    // runtime
    private long dirtyFlags = -1;

    public FoodBankBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 covers the root plus eight ids, so the largest index, 8, for btn_refresh,
        // fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.btnRefresh = (Button) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The marker tag is cleared once the slots are mapped. A repeat bind on this root then
        // throws.
        this.rootLayout.setTag(null);
        this.noDataLayout = (RelativeLayout) bindings[6];
        this.rltSearchFood = (RelativeLayout) bindings[1];
        this.rlvFoodDetail = (RecyclerView) bindings[4];
        this.rlvHomeFoodType = (RecyclerView) bindings[2];
        // The cast requires the view with id smartRefreshLayout to be that library class, or the
        // constructor throws ClassCastException.
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[3];
        this.tvNoData = (TextView) bindings[5];
        this.tvNoDatas = (TextView) bindings[7];
        // Stores the binding on the root through a keyed tag, apart from the plain tag cleared
        // above.
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules a rebind. Both values are non-zero, so a
        // binding is pending.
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
        // Returns true for every id without storing anything, because the binding holds no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so this always returns false and triggers
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy is unused apart from the swap. Zeroing under the lock is what ends
            // the pending state.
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
    public static FoodBankBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FoodBankBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so root layout params are not applied before bind
        // checks the "layout/fragment_food_bank_0" tag.
        return bind(inflater.inflate(R.layout.fragment_food_bank, null, false), bindingComponent);
    }

    @NonNull
    public static FoodBankBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FoodBankBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class registered for fragment_food_bank, and the
        // cast relies on that being FoodBankBinding2.
        return (FoodBankBinding2)DataBindingUtil.inflate(inflater, R.layout.fragment_food_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FoodBankBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FoodBankBinding2 bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than the expected string, including null, throws with the tag it found.
        if (!"layout/fragment_food_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FoodBankBinding2(bindingComponent, view);
    }
}
