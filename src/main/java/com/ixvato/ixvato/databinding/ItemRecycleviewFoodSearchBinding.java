/*
 * Wires the item_recycleview_food_search layout to typed fields: two images and three texts under
 * a private LinearLayout root. The static table gives those five views slots 1 to 5. The
 * constructor has mapBindings fill a 6-slot array from the tree, casts each slot into its field,
 * and as its last step schedules a rebind. No variables are declared, so dirtyFlags only tracks
 * whether that pass is still pending.
 */
package com.ixvato.ixvato.databinding;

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
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ItemRecycleviewFoodSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivFoodPic;
    @NonNull
    public final ImageView ivPoint;
    /**
     * Kept private; callers reach the root through getRoot from the base class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvFoodName;
    @NonNull
    public final TextView tvFoodPower;
    @NonNull
    public final TextView tvJoinCompare;
    private long dirtyFlags = -1;

    static {
        // The table order need not follow the field order: ivPoint, declared second, takes slot 5
        // here, and the constructor reads it from bindings[5].
        sViewsWithIds.put(R.id.iv_food_pic, 1);
        sViewsWithIds.put(R.id.tv_food_name, 2);
        sViewsWithIds.put(R.id.tv_food_power, 3);
        sViewsWithIds.put(R.id.tv_join_compare, 4);
        sViewsWithIds.put(R.id.iv_point, 5);
    }
    public ItemRecycleviewFoodSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 covers slot 0 for the root and slots 1 to 5 for the children; adding a view means
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivFoodPic = (ImageView) bindings[1];
        this.ivPoint = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Because the marker tag is cleared, the same root cannot pass the check in bind a second
        // time.
        this.rootLayout.setTag(null);
        this.tvFoodName = (TextView) bindings[2];
        this.tvFoodPower = (TextView) bindings[3];
        this.tvJoinCompare = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    
    
    @NonNull
    public static ItemRecycleviewFoodSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemRecycleviewFoodSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not resolved; the ViewGroup
        // overloads accept a parent.
        return bind(inflater.inflate(R.layout.item_recycleview_food_search, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemRecycleviewFoodSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemRecycleviewFoodSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout id to this class.
        return (ItemRecycleviewFoodSearchBinding)DataBindingUtil.inflate(inflater, R.layout.item_recycleview_food_search, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemRecycleviewFoodSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemRecycleviewFoodSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that quotes the tag it found, for any view not carrying this
        // layout's marker.
        if(!"layout/item_recycleview_food_search_0".equals(view.getTag())) 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemRecycleviewFoodSearchBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Resets the flags under the lock so that concurrent invalidateAll calls see a consistent
        // value; no view changes.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the starting -1, counts as pending.
        synchronized(this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }
}
