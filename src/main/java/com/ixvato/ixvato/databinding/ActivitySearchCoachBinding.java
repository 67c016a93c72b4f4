/*
 * Binds the coach search layout: a search box, a search text, a refresh container holding a
 * recycler list, a no-data text, and an included title bar. The title bar is a child binding
 * observed through the single local field slot. A change it reports sets bit 0x1 here, and
 * executeBindings runs its pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to that child as well.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvato.ixvato.R;

public class ActivitySearchCoachBinding extends ViewDataBinding {

  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: root at 0, the included title at 1, and five mapped views at 2 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The title layout is included directly under the root (slot 0) and is bound into slot 1.
    sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tv_search, 3);
    sViewsWithIds.put(R.id.srl, 4);
    sViewsWithIds.put(R.id.rv_coach, 5);
    sViewsWithIds.put(R.id.tv_no_data, 6);
  }
  // views
  @android.support.annotation.NonNull
  private final android.widget.RelativeLayout rootLayout;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView coachRecyclerView;
  /**
   * Taken from the et_search id at slot 2, but cast to the app's own SearchView class, so the
   * layout must use that class at this id.
   */
  @android.support.annotation.NonNull
  public final com.ixvato.ixvato.widget.custom.SearchView searchView;
  /**
   * Slot 4; the list in slot 5 is held separately, and this binding does not wire the two
   * together.
   */
  @android.support.annotation.NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  @android.support.annotation.Nullable
  public final BaseTitleBinding baseTitleInclude;
  @android.support.annotation.NonNull
  public final android.widget.TextView noDataText;
  @android.support.annotation.NonNull
  public final android.widget.TextView searchText;

  public ActivitySearchCoachBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
      // One observed local field, numbered 0, for the included title binding.
      super(bindingComponent, root, 1);
      final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.baseTitleInclude = (BaseTitleBinding) bindings[1];
      // Registers the title as a child, so its rebinds run from this binding's executeBindings.
      setContainedBinding(this.baseTitleInclude);
      this.searchView = (com.ixvato.ixvato.widget.custom.SearchView) bindings[2];
      this.rootLayout = (android.widget.RelativeLayout) bindings[0];
      // Clearing the marker tag means bind on this same root view fails afterwards.
      this.rootLayout.setTag(null);
      this.coachRecyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
      this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
      this.noDataText = (android.widget.TextView) bindings[6];
      this.searchText = (android.widget.TextView) bindings[3];
      setRootTag(root);
      invalidateAll();
  }

  // Pending-binding bits; all set until invalidateAll resets them
  private long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Bit 0x2 is the full-rebind bit, above the title's change bit 0x1.
          mDirtyFlags = 0x2L;
      }
      // Invalidates the child too, so its views refresh along with this binding.
      this.baseTitleInclude.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // After the own flags, the child's pending work also counts.
      if (baseTitleInclude.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  /**
   * Any id is accepted, nothing is stored, and the result is always true.
   */
  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
      return true;
  }

  @Override
  public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
      // The owner is passed on to the included title so its observed data follows the same
      // lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.baseTitleInclude.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeBaseTitleInclude((BaseTitleBinding) object, fieldId);
        }
        return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored and returns false.
   */
  private boolean onChangeBaseTitleInclude(BaseTitleBinding BaseTitleInclude, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
          }
      }
      return false;
  }

  /**
   * Zeroes the own flags under the lock, then runs the title's pending bindings.
   */
  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      executeBindingsOn(baseTitleInclude);
  }
@android.support.annotation.NonNull
  public static ActivitySearchCoachBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivitySearchCoachBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(R.layout.activity_search_coach, null, false), bindingComponent);
  }
@android.support.annotation.NonNull
  public static ActivitySearchCoachBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivitySearchCoachBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      return (ActivitySearchCoachBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_search_coach, root, attachToRoot, bindingComponent);
  }
@android.support.annotation.NonNull
  public static ActivitySearchCoachBinding bind(@android.support.annotation.NonNull View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivitySearchCoachBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Only a root tagged "layout/activity_search_coach_0" is accepted; any other tag, including
      // null, throws.
      if (!"layout/activity_search_coach_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivitySearchCoachBinding(bindingComponent, view);
  }
}
