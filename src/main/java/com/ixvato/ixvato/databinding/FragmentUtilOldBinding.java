/*
 * Wires the fragment_util_old layout to typed view fields, with its LinearLayout root held as
 * rootLayout. The static id table gives 18 views slots 1 to 18. The constructor has mapBindings
 * fill a 19-slot array from the inflated tree and casts each slot into its field. The factories
 * either call bind, which runs the constructor, or pass the layout id to DataBindingUtil.inflate.
 * With no binding variables, the flag methods only record whether a rebind pass is pending.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FragmentUtilOldBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnLoggingWeight;
    @NonNull
    public final Button btnWeight;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivConnected;
    @NonNull
    public final TextView ivRightArrow;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlWeight;
    @NonNull
    public final RelativeLayout rltContent;
    @NonNull
    public final RecyclerView rvUtil;
    @NonNull
    public final TextView tvFatLevel;
    @NonNull
    public final TextView tvFatLevelCount;
    @NonNull
    public final TextView tvIsConnected;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvUtilShare;
    @NonNull
    public final TextView tvUtilVisitors;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final TextView tvWeightCompany;
    /**
     * Begins at -1, so a new instance reports pending bindings until executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1;

    static {
        // Slot numbers here must line up with the indexes read in the constructor. Changing one
        // without the other puts the wrong view in a field or makes its cast fail.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_util_visitors, 3);
        sViewsWithIds.put(R.id.tv_util_share, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_user_id, 6);
        // The id rlt fills slot 7, which the constructor stores in the field rltContent, so a
        // search by the id name will not find the field.
        sViewsWithIds.put(R.id.rlt, 7);
        sViewsWithIds.put(R.id.tv_weight, 8);
        sViewsWithIds.put(R.id.tv_weight_company, 9);
        sViewsWithIds.put(R.id.rl_weight, 10);
        sViewsWithIds.put(R.id.tv_fat_level, 11);
        sViewsWithIds.put(R.id.tv_fat_level_count, 12);
        sViewsWithIds.put(R.id.iv_connected, 13);
        sViewsWithIds.put(R.id.tv_is_connected, 14);
        sViewsWithIds.put(R.id.iv_right_arrow, 15);
        sViewsWithIds.put(R.id.btn_weight, 16);
        sViewsWithIds.put(R.id.btn_logging_weight, 17);
        sViewsWithIds.put(R.id.rv_util, 18);
    }
    public FragmentUtilOldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed local fields to the base class, so onFieldChange below has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // 19 is the 18 views with ids plus the root in slot 0; a slot index at or above this count
        // would be out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnLoggingWeight = (Button) bindings[17];
        this.btnWeight = (Button) bindings[16];
        this.ivBg = (ImageView) bindings[1];
        this.ivConnected = (ImageView) bindings[13];
        // Cast to TextView, so the layout view with id iv_right_arrow must be a TextView or a
        // subclass.
        this.ivRightArrow = (TextView) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout marker once bind has checked it; setRootTag
        // then records this binding on the root.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[2];
        this.rlWeight = (RelativeLayout) bindings[10];
        this.rltContent = (RelativeLayout) bindings[7];
        this.rvUtil = (RecyclerView) bindings[18];
        this.tvFatLevel = (TextView) bindings[11];
        this.tvFatLevelCount = (TextView) bindings[12];
        this.tvIsConnected = (TextView) bindings[14];
        this.tvUserId = (TextView) bindings[6];
        this.tvUserName = (TextView) bindings[5];
        this.tvUtilShare = (TextView) bindings[4];
        this.tvUtilVisitors = (TextView) bindings[3];
        this.tvWeight = (TextView) bindings[8];
        this.tvWeightCompany = (TextView) bindings[9];
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, leaving one pending pass on every new
        // instance.
        invalidateAll();
    }
    
    
    @NonNull
    public static FragmentUtilOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentUtilOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes have nothing to resolve against; the
        // ViewGroup overloads let the caller supply one.
        return bind(inflater.inflate(R.layout.fragment_util_old, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentUtilOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentUtilOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUtilOldBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_util_old, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentUtilOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentUtilOldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's marker tag. It fails, for example, on a
        // view from another layout or on a root this class has already bound.
        if(!"layout/fragment_util_old_0".equals(view.getTag())) 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentUtilOldBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, since there are no variable fields.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Resets the flags under the lock so hasPendingBindings turns false. No view is written,
        // because nothing is bound.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // requestRebind is called only after the lock is released.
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
