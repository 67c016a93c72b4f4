/*
 * Wires the fragment_util_new layout to typed view fields so callers can reach each widget without
 * looking it up by id. A static table gives each view with an id a slot number. The constructor
 * has mapBindings walk the inflated tree once, fill a 28-slot array and cast each slot into its
 * final field. The factories either call bind, which runs the constructor, or pass the layout id
 * to DataBindingUtil.inflate. The class holds no binding variables, so the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings writes nothing to the views.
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
import com.ixvato.ixvato.widget.custom.ArcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentUtilNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ArcView arcView;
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
    public final ImageView ivUtilBgCircle;
    @NonNull
    public final ImageView ivZhizhen;
    @NonNull
    public final LinearLayout lltIsConnect;
    @NonNull
    public final LinearLayout lltUtil;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlWeight;
    @NonNull
    public final RelativeLayout rltData;
    @NonNull
    public final RelativeLayout rltWeightInfo;
    @NonNull
    public final RelativeLayout rltWeightNow;
    @NonNull
    public final RecyclerView rvUtil;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvCheckDetail;
    @NonNull
    public final TextView tvFatLevel;
    @NonNull
    public final TextView tvFatLevelCount;
    @NonNull
    public final TextView tvIsConnected;
    @NonNull
    public final TextView tvLogWeight;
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
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    static {
        // Adding a view with an id to the layout needs a new entry here, a matching field and
        // cast, and a higher slot count in the constructor. Slots 1 to 27 plus the root give the
        // 28 used there.
        sViewsWithIds.put(R.id.llt_util, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_util_visitors, 4);
        sViewsWithIds.put(R.id.tv_util_share, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_user_id, 7);
        sViewsWithIds.put(R.id.rlt_weight_info, 8);
        sViewsWithIds.put(R.id.rlt_data, 9);
        sViewsWithIds.put(R.id.tv_weight, 10);
        sViewsWithIds.put(R.id.tv_weight_company, 11);
        sViewsWithIds.put(R.id.rl_weight, 12);
        sViewsWithIds.put(R.id.tv_fat_level, 13);
        sViewsWithIds.put(R.id.tv_fat_level_count, 14);
        sViewsWithIds.put(R.id.llt_is_connect, 15);
        sViewsWithIds.put(R.id.iv_connected, 16);
        sViewsWithIds.put(R.id.tv_is_connected, 17);
        sViewsWithIds.put(R.id.iv_util_bg_circle, 18);
        sViewsWithIds.put(R.id.arc_view, 19);
        sViewsWithIds.put(R.id.iv_zhizhen, 20);
        sViewsWithIds.put(R.id.iv_right_arrow, 21);
        sViewsWithIds.put(R.id.tv_log_weight, 22);
        sViewsWithIds.put(R.id.tv_check_detail, 23);
        sViewsWithIds.put(R.id.rlt_weight_now, 24);
        sViewsWithIds.put(R.id.btn_weight, 25);
        sViewsWithIds.put(R.id.btn_logging_weight, 26);
        sViewsWithIds.put(R.id.rv_util, 27);
    }
    public FragmentUtilNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no local fields, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // Walks the view tree under root once. Each view whose id is in sViewsWithIds lands in its
        // slot, and the tagged root lands in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout; a mismatch throws ClassCastException
        // here while the binding is built.
        this.arcView = (ArcView) bindings[19];
        this.btnLoggingWeight = (Button) bindings[26];
        this.btnWeight = (Button) bindings[25];
        this.ivBg = (ImageView) bindings[2];
        this.ivConnected = (ImageView) bindings[16];
        // Held as a TextView, so the layout view with this id must be a TextView or a subclass for
        // the cast to succeed.
        this.ivRightArrow = (TextView) bindings[21];
        this.ivUtilBgCircle = (ImageView) bindings[18];
        this.ivZhizhen = (ImageView) bindings[20];
        this.lltIsConnect = (LinearLayout) bindings[15];
        this.lltUtil = (LinearLayout) bindings[1];
        this.rlTitle = (RelativeLayout) bindings[3];
        this.rlWeight = (RelativeLayout) bindings[12];
        this.rltData = (RelativeLayout) bindings[9];
        this.rltWeightInfo = (RelativeLayout) bindings[8];
        this.rltWeightNow = (RelativeLayout) bindings[24];
        this.rvUtil = (RecyclerView) bindings[27];
        // The root view sits in slot 0. Clearing its tag afterwards removes the layout marker
        // string that bind checks.
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[0];
        this.smartRefreshLayout.setTag(null);
        this.tvCheckDetail = (TextView) bindings[23];
        this.tvFatLevel = (TextView) bindings[13];
        this.tvFatLevelCount = (TextView) bindings[14];
        this.tvIsConnected = (TextView) bindings[17];
        this.tvLogWeight = (TextView) bindings[22];
        this.tvUserId = (TextView) bindings[7];
        this.tvUserName = (TextView) bindings[6];
        this.tvUtilShare = (TextView) bindings[5];
        this.tvUtilVisitors = (TextView) bindings[4];
        this.tvWeight = (TextView) bindings[10];
        this.tvWeightCompany = (TextView) bindings[11];
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so a fresh binding always starts with one
        // pending pass.
        invalidateAll();
    }
    
    
    @NonNull
    public static FragmentUtilNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentUtilNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root element have no parent to
        // resolve against. Use the overload that takes a ViewGroup when those attributes matter.
        return bind(inflater.inflate(R.layout.fragment_util_new, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentUtilNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentUtilNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by layout id, so this cast holds only while
        // fragment_util_new maps to this class.
        return (FragmentUtilNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_util_new, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentUtilNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentUtilNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is exactly this layout's marker. A view from another
        // layout, or a root already bound once (the constructor cleared its tag), fails the check
        // and throws.
        if(!"layout/fragment_util_new_0".equals(view.getTag())) 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentUtilNewBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted and stores nothing, since the class has no variable
        // fields.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Takes the lock so that clearing the flags cannot interleave with invalidateAll setting
        // them from another thread. After this, hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        // Sets the flag under the lock; requestRebind runs only after the lock is released.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }
}
