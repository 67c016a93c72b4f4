/*
 * Gives typed access to the views of the official reduced-fat layout: a top image, back arrow,
 * title, two count texts, a tab strip and a pager. mapBindings fills nine slots from the inflated
 * tree, and the constructor casts them into the fields and schedules a first rebind. No fields are
 * observed and setVariable stores nothing, so executeBindings only clears the dirty flags.
 * Instances come from an inflate overload, or from bind on a view carrying the layout's marker
 * tag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvato.ixvato.R;

public class ActivityReducedFatOfficialNewBinding extends ViewDataBinding {

  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 hold the mapped views and slot 0 the root, matching the count of 9 given to
    // mapBindings.
    sViewsWithIds.put(R.id.iv_top_bg, 1);
    sViewsWithIds.put(R.id.layout_arrow_back, 2);
    sViewsWithIds.put(R.id.iv_arrow_back, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_activity_amount, 5);
    sViewsWithIds.put(R.id.tv_people_count, 6);
    sViewsWithIds.put(R.id.tablayout, 7);
    sViewsWithIds.put(R.id.vp_reduce_fat, 8);
  }
  // views
  @android.support.annotation.NonNull
  private final android.widget.RelativeLayout rootLayout;
  @android.support.annotation.NonNull
  public final android.widget.ImageView arrowBackIcon;
  @android.support.annotation.NonNull
  public final android.widget.ImageView topBgImage;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout arrowBackLayout;
  /**
   * Slot 7; the tab strip and the pager in slot 8 are only exposed here, and any linking between
   * them is left to the caller.
   */
  @android.support.annotation.NonNull
  public final android.support.design.widget.TabLayout tabLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView activityAmountText;
  @android.support.annotation.NonNull
  public final android.widget.TextView peopleCountText;
  @android.support.annotation.NonNull
  public final android.widget.TextView titleText;
  @android.support.annotation.NonNull
  public final android.support.v4.view.ViewPager reduceFatViewPager;

  /**
   * Views are cast before setRootTag and invalidateAll, so the fields are set before the first
   * rebind is requested.
   */
  public ActivityReducedFatOfficialNewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
      super(bindingComponent, root, 0);
      // Each cast below assumes the view at that id has the stated class; a mismatch throws
      // ClassCastException.
      final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.arrowBackIcon = (android.widget.ImageView) bindings[3];
      this.topBgImage = (android.widget.ImageView) bindings[1];
      this.arrowBackLayout = (android.widget.RelativeLayout) bindings[2];
      this.rootLayout = (android.widget.RelativeLayout) bindings[0];
      // Removing the marker tag means a later bind call on this same root fails its tag check.
      this.rootLayout.setTag(null);
      this.tabLayout = (android.support.design.widget.TabLayout) bindings[7];
      this.activityAmountText = (android.widget.TextView) bindings[5];
      this.peopleCountText = (android.widget.TextView) bindings[6];
      this.titleText = (android.widget.TextView) bindings[4];
      this.reduceFatViewPager = (android.support.v4.view.ViewPager) bindings[8];
      setRootTag(root);
      invalidateAll();
  }

  // Pending-binding bits; all set until invalidateAll resets them
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Sets the single invalidate bit 0x1 and schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  /**
   * Reports success for any id while storing nothing.
   */
  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        default: 
            return false;
        }
  }

  /**
   * Swapping the flags to zero under the lock is what ends hasPendingBindings; no view is written.
   */
  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
  }
@android.support.annotation.NonNull
  public static ActivityReducedFatOfficialNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivityReducedFatOfficialNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates detached from any parent, then applies the same tag check as bind.
      return bind(inflater.inflate(R.layout.activity_reduced_fat_official_new, null, false), bindingComponent);
  }
@android.support.annotation.NonNull
  public static ActivityReducedFatOfficialNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivityReducedFatOfficialNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      return (ActivityReducedFatOfficialNewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reduced_fat_official_new, root, attachToRoot, bindingComponent);
  }
@android.support.annotation.NonNull
  public static ActivityReducedFatOfficialNewBinding bind(@android.support.annotation.NonNull View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivityReducedFatOfficialNewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Rejects any view whose tag is not this layout's marker string, including one already
      // bound.
      if (!"layout/activity_reduced_fat_official_new_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityReducedFatOfficialNewBinding(bindingComponent, view);
  }
}
