/*
 * Binds the views of the fragment_ed_course_details_layout layout. A static table gives 12 view
 * ids the slots 1 to 12. The constructor has mapBindings fill a 13-slot array from the inflated
 * tree, with the root in slot 0, and casts each slot into its field. Instances come from inflate,
 * which inflates the layout, or from bind, which first checks the root tag of an existing view.
 * With no variables or observed fields, the dirty flags only record a pending rebind and
 * executeBindings leaves the views untouched.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class FragmentEdCourseDetailsLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot number for each id. For example, tv1 and tv2 land in slots 9 and 10 and are read back
     * from the same indices in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_course, 1);
        sViewsWithIds.put(R.id.tv_course_title, 2);
        sViewsWithIds.put(R.id.rlv_course_detail, 3);
        sViewsWithIds.put(R.id.tv_course_introduction, 4);
        sViewsWithIds.put(R.id.webView_course_content, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.llt_buy, 7);
        sViewsWithIds.put(R.id.rlt_price, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_buy_course, 12);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from the start. It is only read and written
     * under this object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivCourse;
    @NonNull
    public final LinearLayout lltBuy;
    /**
     * Root view from slot 0, typed as RelativeLayout and reached through getRoot().
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RelativeLayout rltPrice;
    @NonNull
    public final RecyclerView rlvCourseDetail;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvBuyCourse;
    @NonNull
    public final TextView tvCourseIntroduction;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final View viewLine;
    @NonNull
    public final WebView webViewCourseContent;

    public FragmentEdCourseDetailsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots are the 12 mapped ids plus the root; a higher slot number in the table would
        // need a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[1];
        this.lltBuy = (LinearLayout) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        // Clears the root tag that bind() checks, so the same view cannot be bound a second time.
        this.root.setTag(null);
        this.rltPrice = (RelativeLayout) bindings[8];
        this.rlvCourseDetail = (RecyclerView) bindings[3];
        this.tv1 = (TextView) bindings[9];
        this.tv2 = (TextView) bindings[10];
        this.tvBuyCourse = (TextView) bindings[12];
        this.tvCourseIntroduction = (TextView) bindings[4];
        this.tvCourseTitle = (TextView) bindings[2];
        this.tvPrice = (TextView) bindings[11];
        this.viewLine = (View) bindings[6];
        // Cast to WebView, so the view carrying this id in the layout must be a WebView or
        // construction throws ClassCastException.
        this.webViewCourseContent = (WebView) bindings[5];
        setRootTag(root);
        // Sets the flags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted, its value is ignored and true is
        // returned.
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentEdCourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdCourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEdCourseDetailsLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ed_course_details_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEdCourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdCourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes through bind() and its tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_ed_course_details_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEdCourseDetailsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEdCourseDetailsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one already bound, carries a different or null
        // tag and makes this throw.
        if (!"layout/fragment_ed_course_details_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEdCourseDetailsLayoutBinding(bindingComponent, view);
    }
}
