/*
 * Wires the item_recycleview_food_class layout, a LinearLayout root holding one image and one
 * text, to typed fields. The id table gives the image slot 1 and the text slot 2, and the
 * constructor has mapBindings fill a 3-slot array before casting each slot. The root field is
 * private, so only the two children are exposed as fields. With no variables, the flag methods
 * only track whether a rebind is pending.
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

public class ItemRecycleviewFoodClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivItemFoodClass;
    /**
     * Private, unlike the child views; outside code can still reach the root through getRoot from
     * the base class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvItemFoodClass;
    /**
     * -1 means pending from construction. executeBindings sets it to 0, and invalidateAll sets it
     * back to 1.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_item_food_class, 1);
        sViewsWithIds.put(R.id.tv_item_food_class, 2);
    }
    public ItemRecycleviewFoodClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root in slot 0 plus the two children with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivItemFoodClass = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is cleared after capture, so calling bind again on this same view
        // fails its tag check.
        this.rootLayout.setTag(null);
        this.tvItemFoodClass = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    
    @NonNull
    public static ItemRecycleviewFoodClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemRecycleviewFoodClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not resolved against
        // one. To have them resolved against a parent without attaching, use the ViewGroup
        // overload with attachToRoot false.
        return bind(inflater.inflate(R.layout.item_recycleview_food_class, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemRecycleviewFoodClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemRecycleviewFoodClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRecycleviewFoodClassBinding)DataBindingUtil.inflate(inflater, R.layout.item_recycleview_food_class, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemRecycleviewFoodClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemRecycleviewFoodClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker, including one with a null tag, makes bind
        // throw a RuntimeException that quotes the tag it found.
        if(!"layout/item_recycleview_food_class_0".equals(view.getTag())) 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemRecycleviewFoodClassBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, since there are no variable fields.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Clears the pending state under the lock; nothing is written to the views.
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
        synchronized(this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }
}
