/*
 * Gives typed access to every view of the reduced-fat course layout. The static table assigns each
 * view id a slot in the array that mapBindings fills from the inflated tree. The constructor casts
 * those slots into the public fields, clears the root's marker tag and requests a first rebind.
 * The superclass is given zero observed fields and setVariable stores nothing, so the dirty flags
 * only move between the invalidate bit and zero. An instance comes from an inflate overload, or
 * from bind on a view that still carries the layout's marker tag.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvato.ixvato.R;

public class ActivityReducedFatCourseBinding extends ViewDataBinding {

  /**
   * A null includes table means no nested bound layouts are expected, so mapBindings creates no
   * child bindings for this tree.
   */
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view's resource id to its slot in the bindings array. Slot 0 is reserved for the
   * root, so the ids fill slots 1 to 34.
   */
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run from 0 (root) to 34, which is why the constructor asks mapBindings for 35 entries;
    // adding a view means taking slot 35 and raising that count.
    sViewsWithIds = new SparseIntArray();
    // Each number here must match the index the constructor reads. For example, base_share is put
    // at 7 and bindings[7] becomes the ImageView baseShare.
    sViewsWithIds.put(R.id.layout_reduced_fat_course, 1);
    sViewsWithIds.put(R.id.layout_reduced_fat_course_top, 2);
    sViewsWithIds.put(R.id.layout_arrow_back, 3);
    sViewsWithIds.put(R.id.iv_arrow_back, 4);
    sViewsWithIds.put(R.id.tv_titles, 5);
    sViewsWithIds.put(R.id.layout_share_top, 6);
    sViewsWithIds.put(R.id.base_share, 7);
    sViewsWithIds.put(R.id.user_head_img, 8);
    sViewsWithIds.put(R.id.red_fat_num_tv, 9);
    sViewsWithIds.put(R.id.red_fat_tv, 10);
    sViewsWithIds.put(R.id.user_name_tv, 11);
    sViewsWithIds.put(R.id.user_date_tv, 12);
    sViewsWithIds.put(R.id.red_weight_num_tv, 13);
    sViewsWithIds.put(R.id.red_weight_tv, 14);
    sViewsWithIds.put(R.id.layout_line_chart, 15);
    sViewsWithIds.put(R.id.tv_start_date, 16);
    sViewsWithIds.put(R.id.tv_end_date, 17);
    sViewsWithIds.put(R.id.line_chart_view, 18);
    sViewsWithIds.put(R.id.layout_line_top, 19);
    sViewsWithIds.put(R.id.layout_reduced_fat_data, 20);
    sViewsWithIds.put(R.id.layout_reduced_fat_course_title, 21);
    // textView3 sits in slot 22, which the constructor exposes as courseTitleText.
    sViewsWithIds.put(R.id.textView3, 22);
    sViewsWithIds.put(R.id.layout_reduced_fat_course_date, 23);
    sViewsWithIds.put(R.id.tv_initial_day, 24);
    sViewsWithIds.put(R.id.tv_now_day, 25);
    sViewsWithIds.put(R.id.layout_reduced_fat_course_line, 26);
    sViewsWithIds.put(R.id.layout_reduced_fat_course_weight, 27);
    sViewsWithIds.put(R.id.tv_weight, 28);
    sViewsWithIds.put(R.id.red_weight_start_tv, 29);
    sViewsWithIds.put(R.id.red_weight_now_tv, 30);
    sViewsWithIds.put(R.id.layout_reduced_fat_course_line_bottom, 31);
    sViewsWithIds.put(R.id.red_fat_start_tv, 32);
    sViewsWithIds.put(R.id.red_fat_now_tv, 33);
    sViewsWithIds.put(R.id.layout_line_bottom, 34);
  }
  // views
  @android.support.annotation.NonNull
  private final android.widget.RelativeLayout rootLayout;
  /**
   * Slot 8; the view must be this circular image view class or the constructor's cast fails.
   */
  @android.support.annotation.NonNull
  public final de.hdodenhof.circleimageview.CircleImageView userHeadImage;
  @android.support.annotation.NonNull
  public final android.widget.ImageView baseShare;
  @android.support.annotation.NonNull
  public final android.widget.ImageView arrowBackIcon;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout arrowBackLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout lineBottomLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout lineChartLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout lineTopLayout;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout reducedFatCourseLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout reducedFatCourseDateLayout;
  /**
   * Read from slot 26 as a plain View, so only View methods apply to it without a further cast.
   */
  @android.support.annotation.NonNull
  public final android.view.View reducedFatCourseLine;
  @android.support.annotation.NonNull
  public final android.view.View reducedFatCourseLineBottom;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout reducedFatCourseTitleLayout;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout reducedFatCourseTopLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout reducedFatCourseWeightLayout;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout reducedFatDataLayout;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout shareTopLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView redFatNowText;
  @android.support.annotation.NonNull
  public final android.widget.TextView redFatNumText;
  @android.support.annotation.NonNull
  public final android.widget.TextView redFatStartText;
  @android.support.annotation.NonNull
  public final android.widget.TextView redFatText;
  @android.support.annotation.NonNull
  public final android.widget.TextView redWeightNowText;
  @android.support.annotation.NonNull
  public final android.widget.TextView redWeightNumText;
  @android.support.annotation.NonNull
  public final android.widget.TextView redWeightStartText;
  @android.support.annotation.NonNull
  public final android.widget.TextView redWeightText;
  @android.support.annotation.NonNull
  public final android.widget.TextView courseTitleText;
  @android.support.annotation.NonNull
  public final android.widget.TextView endDateText;
  @android.support.annotation.NonNull
  public final android.widget.TextView initialDayText;
  @android.support.annotation.NonNull
  public final android.widget.TextView nowDayText;
  @android.support.annotation.NonNull
  public final android.widget.TextView startDateText;
  @android.support.annotation.NonNull
  public final android.widget.TextView titleText;
  @android.support.annotation.NonNull
  public final android.widget.TextView weightText;
  @android.support.annotation.NonNull
  public final android.widget.TextView userDateText;
  /**
   * Slot 18, held as the chart library's LineChartView; this class only exposes it and never feeds
   * it data.
   */
  @android.support.annotation.NonNull
  public final lecho.lib.hellocharts.view.LineChartView lineChartView;
  @android.support.annotation.NonNull
  public final android.widget.TextView userNameText;

  /**
   * Order matters: views are mapped and cast first, then the root is tagged with this binding, and
   * only then is a rebind requested.
   */
  public ActivityReducedFatCourseBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
      // The third argument is the number of observed local fields; zero means onFieldChange is
      // never handed a slot.
      super(bindingComponent, root, 0);
      // mapBindings walks the tree under root once and returns 35 slots keyed by sViewsWithIds.
      // Each cast below assumes the view at that id has the stated class, otherwise it throws
      // ClassCastException.
      final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
      this.baseShare = (android.widget.ImageView) bindings[7];
      this.arrowBackIcon = (android.widget.ImageView) bindings[4];
      this.arrowBackLayout = (android.widget.RelativeLayout) bindings[3];
      this.lineBottomLayout = (android.widget.LinearLayout) bindings[34];
      this.lineChartLayout = (android.widget.LinearLayout) bindings[15];
      this.lineTopLayout = (android.widget.LinearLayout) bindings[19];
      this.reducedFatCourseLayout = (android.widget.RelativeLayout) bindings[1];
      this.reducedFatCourseDateLayout = (android.widget.LinearLayout) bindings[23];
      this.reducedFatCourseLine = (android.view.View) bindings[26];
      this.reducedFatCourseLineBottom = (android.view.View) bindings[31];
      this.reducedFatCourseTitleLayout = (android.widget.LinearLayout) bindings[21];
      this.reducedFatCourseTopLayout = (android.widget.RelativeLayout) bindings[2];
      this.reducedFatCourseWeightLayout = (android.widget.LinearLayout) bindings[27];
      this.reducedFatDataLayout = (android.widget.RelativeLayout) bindings[20];
      this.shareTopLayout = (android.widget.RelativeLayout) bindings[6];
      this.lineChartView = (lecho.lib.hellocharts.view.LineChartView) bindings[18];
      this.rootLayout = (android.widget.RelativeLayout) bindings[0];
      // Clears the "layout/activity_reduced_fat_course_0" marker that bind checks. Calling bind
      // again on this same root view therefore fails its tag check.
      this.rootLayout.setTag(null);
      this.redFatNowText = (android.widget.TextView) bindings[33];
      this.redFatNumText = (android.widget.TextView) bindings[9];
      this.redFatStartText = (android.widget.TextView) bindings[32];
      this.redFatText = (android.widget.TextView) bindings[10];
      this.redWeightNowText = (android.widget.TextView) bindings[30];
      this.redWeightNumText = (android.widget.TextView) bindings[13];
      this.redWeightStartText = (android.widget.TextView) bindings[29];
      this.redWeightText = (android.widget.TextView) bindings[14];
      this.courseTitleText = (android.widget.TextView) bindings[22];
      this.endDateText = (android.widget.TextView) bindings[17];
      this.initialDayText = (android.widget.TextView) bindings[24];
      this.nowDayText = (android.widget.TextView) bindings[25];
      this.startDateText = (android.widget.TextView) bindings[16];
      this.titleText = (android.widget.TextView) bindings[5];
      this.weightText = (android.widget.TextView) bindings[28];
      this.userDateText = (android.widget.TextView) bindings[12];
      this.userHeadImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[8];
      this.userNameText = (android.widget.TextView) bindings[11];
      // Records this binding on the root view so the data binding library can find it from the
      // view later.
      setRootTag(root);
      invalidateAll();
  }

  // Pending-binding bits; all set until invalidateAll resets them
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Replaces all pending bits with the single invalidate bit 0x1 under the lock, then asks the
   * superclass to schedule executeBindings.
   */
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  /**
   * Reports true while any bit is set. Right after construction that is 0x1, and it stays so until
   * executeBindings clears it.
   */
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
   * Ignores both arguments and reports success for every variable id, so nothing set here reaches
   * any view.
   */
  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
      return true;
  }

  /**
   * With zero observed slots, no id can match, and every call returns false without marking
   * anything dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        default: 
            return false;
        }
  }

  /**
   * Takes the flags and zeroes them in one locked step, so a bit set by invalidateAll after the
   * swap survives to the next pass. The clearing is what makes hasPendingBindings turn false; no
   * view is written.
   */
  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
  }
/**
 * Same as the two-argument overload, using the process-wide default binding component.
 */
@android.support.annotation.NonNull
  public static ActivityReducedFatCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
/**
 * Inflates with no parent and no attachment, then routes through bind, so the layout's root must
 * carry the expected marker tag.
 */
@android.support.annotation.NonNull
  public static ActivityReducedFatCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(R.layout.activity_reduced_fat_course, null, false), bindingComponent);
  }
/**
 * Defers to the four-argument overload with the default binding component.
 */
@android.support.annotation.NonNull
  public static ActivityReducedFatCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
/**
 * Lets the data binding library inflate and pick the binding for the layout id. The cast assumes
 * that layout maps to this class.
 */
@android.support.annotation.NonNull
  public static ActivityReducedFatCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      return (ActivityReducedFatCourseBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reduced_fat_course, root, attachToRoot, bindingComponent);
  }
/**
 * Uses the default binding component.
 */
@android.support.annotation.NonNull
  public static ActivityReducedFatCourseBinding bind(@android.support.annotation.NonNull View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivityReducedFatCourseBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Only a view whose tag equals the layout's marker string is accepted. Any other tag,
      // including null or a view already bound, throws with the tag in the message.
      if (!"layout/activity_reduced_fat_course_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityReducedFatCourseBinding(bindingComponent, view);
  }
}
