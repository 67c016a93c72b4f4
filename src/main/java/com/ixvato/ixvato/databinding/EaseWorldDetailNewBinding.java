/*
 * Gives typed access to every view of the activity_ease_world_detail_new layout, so callers skip
 * findViewById lookups. A static inflate or bind method checks the root view's tag, then builds an
 * instance. The constructor has mapBindings walk the view tree once, filling a 32-slot array at
 * the indices given in viewsIdMap, with the root at slot 0. It then casts each slot into a final
 * field. The class holds no bound variables, so dirtyFlags only records whether a rebind is
 * pending, and no view content is written here.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class EaseWorldDetailNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from the moment it exists.
     * The constructor's invalidateAll call then replaces this with 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView ivArrowBack;
    @NonNull
    public final ImageView ivArrowBacks;
    @NonNull
    public final RelativeLayout layoutArrowBack;
    @NonNull
    public final RelativeLayout layoutArrowBacks;
    @NonNull
    public final LinearLayout layoutLinear;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rltRules;
    @NonNull
    public final RelativeLayout rltTop;
    @NonNull
    public final RelativeLayout rltTopBack;
    @NonNull
    public final RelativeLayout rltTopBacks;
    @NonNull
    public final RelativeLayout rltWebview;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvActivityExplain;
    @NonNull
    public final TextView tvActivityExplainDetail;
    @NonNull
    public final TextView tvActivityPeople;
    @NonNull
    public final TextView tvActivityPeopleDetail;
    @NonNull
    public final TextView tvActivityPrice;
    @NonNull
    public final TextView tvActivityPriceDetail;
    @NonNull
    public final TextView tvActivityRule;
    @NonNull
    public final TextView tvActivityRuleDetail;
    @NonNull
    public final TextView tvActivityTime;
    @NonNull
    public final TextView tvActivityTimeDetail;
    @NonNull
    public final TextView tvApplyTime;
    @NonNull
    public final TextView tvApplyTimeDetail;
    @NonNull
    public final TextView tvCheckRank;
    @NonNull
    public final TextView tvDateRemain;
    @NonNull
    public final TextView tvJoinActivity;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final WebView webView;

    static {
        // Filled once when the class loads and shared by every instance. The slot numbers here
        // must match the indices the constructor reads, for example tv_name at 5 ends up in
        // tvName.
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.scrollView, 1);
        viewsIdMap.put(R.id.rlt_top, 2);
        viewsIdMap.put(R.id.tv_status, 3);
        viewsIdMap.put(R.id.view1, 4);
        viewsIdMap.put(R.id.tv_name, 5);
        viewsIdMap.put(R.id.view2, 6);
        viewsIdMap.put(R.id.tv_date_remain, 7);
        viewsIdMap.put(R.id.tv_check_rank, 8);
        viewsIdMap.put(R.id.llt, 9);
        viewsIdMap.put(R.id.tv_apply_time, 10);
        viewsIdMap.put(R.id.tv_apply_time_detail, 11);
        viewsIdMap.put(R.id.tv_activity_time, 12);
        viewsIdMap.put(R.id.tv_activity_time_detail, 13);
        viewsIdMap.put(R.id.tv_activity_people, 14);
        viewsIdMap.put(R.id.tv_activity_people_detail, 15);
        viewsIdMap.put(R.id.tv_activity_price, 16);
        viewsIdMap.put(R.id.tv_activity_price_detail, 17);
        viewsIdMap.put(R.id.rlt_webview, 18);
        viewsIdMap.put(R.id.webView, 19);
        viewsIdMap.put(R.id.rlt_rules, 20);
        viewsIdMap.put(R.id.tv_activity_explain, 21);
        viewsIdMap.put(R.id.tv_activity_explain_detail, 22);
        viewsIdMap.put(R.id.tv_activity_rule, 23);
        viewsIdMap.put(R.id.tv_activity_rule_detail, 24);
        viewsIdMap.put(R.id.rlt_top_back, 25);
        viewsIdMap.put(R.id.layout_arrow_back, 26);
        viewsIdMap.put(R.id.iv_arrow_back, 27);
        viewsIdMap.put(R.id.rlt_top_backs, 28);
        viewsIdMap.put(R.id.layout_arrow_backs, 29);
        viewsIdMap.put(R.id.iv_arrow_backs, 30);
        viewsIdMap.put(R.id.tv_join_activity, 31);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
        return true;
    }

    /**
     * The 0 passed to the base class means no observable local fields are registered, which is why
     * onFieldChange has nothing to dispatch.
     */
    public EaseWorldDetailNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 32, includes, viewsIdMap);
        this.ivArrowBack = (ImageView) bindings[27];
        this.ivArrowBacks = (ImageView) bindings[30];
        this.layoutArrowBack = (RelativeLayout) bindings[26];
        this.layoutArrowBacks = (RelativeLayout) bindings[29];
        this.layoutLinear = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root still carries the layout tag that bind checked. Clearing it frees the tag so
        // setRootTag can later store this binding there.
        this.rootLayout.setTag(null);
        this.rltRules = (RelativeLayout) bindings[20];
        this.rltTop = (RelativeLayout) bindings[2];
        this.rltTopBack = (RelativeLayout) bindings[25];
        this.rltTopBacks = (RelativeLayout) bindings[28];
        this.rltWebview = (RelativeLayout) bindings[18];
        this.scrollView = (NestedScrollView) bindings[1];
        this.tvActivityExplain = (TextView) bindings[21];
        this.tvActivityExplainDetail = (TextView) bindings[22];
        this.tvActivityPeople = (TextView) bindings[14];
        this.tvActivityPeopleDetail = (TextView) bindings[15];
        this.tvActivityPrice = (TextView) bindings[16];
        this.tvActivityPriceDetail = (TextView) bindings[17];
        this.tvActivityRule = (TextView) bindings[23];
        this.tvActivityRuleDetail = (TextView) bindings[24];
        this.tvActivityTime = (TextView) bindings[12];
        this.tvActivityTimeDetail = (TextView) bindings[13];
        this.tvApplyTime = (TextView) bindings[10];
        this.tvApplyTimeDetail = (TextView) bindings[11];
        this.tvCheckRank = (TextView) bindings[8];
        this.tvDateRemain = (TextView) bindings[7];
        this.tvJoinActivity = (TextView) bindings[31];
        this.tvName = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[3];
        this.view1 = (View) bindings[4];
        this.view2 = (View) bindings[6];
        this.webView = (WebView) bindings[19];
        // Attaches this binding to the root view so it can be looked up from the view.
        // invalidateAll comes last so the first rebind request happens only after every field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EaseWorldDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind, so a layout variant with a different
        // root tag is rejected there.
        return bind(inflater.inflate(R.layout.activity_ease_world_detail_new, null, false), bindingComponent);
    }

    @NonNull
    public static EaseWorldDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EaseWorldDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation to DataBindingUtil, which places the layout in root when attachToRoot is
        // true and returns the binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_ease_world_detail_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EaseWorldDetailNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side also covers a null tag, which fails the check instead of
        // throwing NullPointerException. Any mismatch throws with the tag actually found.
        if (!"layout/activity_ease_world_detail_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EaseWorldDetailNewBinding(bindingComponent, view);
    }

    @NonNull
    public static EaseWorldDetailNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
