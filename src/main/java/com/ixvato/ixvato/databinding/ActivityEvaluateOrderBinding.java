/*
 * Binds a layout holding a list, two RatingBar views of the app's own class and their text labels,
 * plus an included title. A static include table and an id table place each view in an 11-slot
 * array that the constructor casts into fields. No field is filled from data. dirtyFlags just
 * records title changes or full invalidation until executeBindings clears it and runs the title's
 * bindings. Lifecycle and invalidation calls are passed through to the title.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;

public class ActivityEvaluateOrderBinding extends ViewDataBinding {
   /**
    * Single include record for the 11-slot array, shared across instances.
    */
   @android.support.annotation.Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * For example, R.id.rc_service_rate sits in slot 8, which the constructor casts to RatingBar as
    * serviceRateBar.
    */
   @android.support.annotation.Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Nested title binding from slot 1, observed as local field 0.
    */
   @android.support.annotation.Nullable
   public final BaseTitleBinding baseTitle;
   @android.support.annotation.NonNull
   public final View divider;
   @android.support.annotation.NonNull
   public final RatingBar logisticRateBar;
   @android.support.annotation.NonNull
   public final RecyclerView rvEvaluation;
   // bit 0: included title changed, bit 1: everything invalidated
   private long dirtyFlags;
   /**
    * The root view at slot 0, used only to clear its tag.
    */
   @android.support.annotation.NonNull
   private final RelativeLayout rootLayout;
   @android.support.annotation.NonNull
   public final RatingBar serviceRateBar;
   @android.support.annotation.NonNull
   public final TextView tvLogisticLevel;
   @android.support.annotation.NonNull
   public final TextView tvLogisticSnap;
   @android.support.annotation.NonNull
   public final TextView tvServiceLevel;
   @android.support.annotation.NonNull
   public final TextView tvServiceSnap;
   @android.support.annotation.NonNull
   public final View viewLine;

   static {
      // Eleven slots: root 0, include 1 and ids 2 to 10. This count must match the one passed to
      // mapBindings.
      includedLayouts = new ViewDataBinding.IncludedLayouts(11);
      ViewDataBinding.IncludedLayouts includes = includedLayouts;
      String[] layouts = new String[]{"base_title"};
      int[] indexes = new int[]{1};
      int[] layoutIds = new int[]{R.layout.base_title};
      // The view at slot 0 contains a base_title include, bound with R.layout.base_title into slot
      // 1.
      includes.setIncludes(0, layouts, indexes, layoutIds);
      sViewsWithIds = new SparseIntArray();
      // Field names differ from the ids: rc_logistic_rate and rc_service_rate feed the two
      // rating bar fields. Those cast to the app's own RatingBar
      // class, so the layout must use that class.
      sViewsWithIds.put(R.id.rv_evaluation, 2);
      sViewsWithIds.put(R.id.tv_logistic_snap, 3);
      sViewsWithIds.put(R.id.rc_logistic_rate, 4);
      sViewsWithIds.put(R.id.tv_logistic_level, 5);
      sViewsWithIds.put(R.id.view_line, 6);
      sViewsWithIds.put(R.id.tv_service_snap, 7);
      sViewsWithIds.put(R.id.rc_service_rate, 8);
      sViewsWithIds.put(R.id.tv_service_level, 9);
      sViewsWithIds.put(R.id.divider, 10);
   }

   public ActivityEvaluateOrderBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
      // Reserves one observed field, which is filled with the title as local id 0.
      super(bindingComponent, root, 1);
      // Replaced with 2 when invalidateAll runs at the end of the constructor.
      this.dirtyFlags = -1L;
      // Returns the 11 slots laid out by the two static tables.
      Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds);
      this.baseTitle = (BaseTitleBinding)bindings[1];
      // Links the title to this binding so title changes arrive at onFieldChange; this is done
      // before invalidateAll touches baseTitle.
      this.setContainedBinding(this.baseTitle);
      this.divider = (View)bindings[10];
      this.rootLayout = (RelativeLayout)bindings[0];
      // With the plain tag cleared, a second bind() on this root fails the tag check and throws.
      this.rootLayout.setTag(null);
      this.logisticRateBar = (RatingBar)bindings[4];
      this.serviceRateBar = (RatingBar)bindings[8];
      this.rvEvaluation = (RecyclerView)bindings[2];
      this.tvLogisticLevel = (TextView)bindings[5];
      this.tvLogisticSnap = (TextView)bindings[3];
      this.tvServiceLevel = (TextView)bindings[9];
      this.tvServiceSnap = (TextView)bindings[7];
      this.viewLine = (View)bindings[6];
      // Stores this binding on the root view for later lookup.
      this.setRootTag(root);
      // Flags become 2, the title is invalidated and a first pass is requested.
      this.invalidateAll();
   }

   @NonNull
   public static ActivityEvaluateOrderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityEvaluateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflated with no parent, so the layout tag check in bind decides whether a binding is
      // built.
      return bind(inflater.inflate(R.layout.activity_evaluate_order, null, false), bindingComponent);
   }

   @NonNull
   public static ActivityEvaluateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityEvaluateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // DataBindingUtil creates the binding from the layout id and may attach the view to root.
      return (ActivityEvaluateOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_evaluate_order, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ActivityEvaluateOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      ActivityEvaluateOrderBinding binding;
      // A missing tag yields false here and ends in the exception below, not a
      // NullPointerException.
      if("layout/activity_evaluate_order_0".equals(view.getTag())) {
         binding = new ActivityEvaluateOrderBinding(bindingComponent, view);
      } else {
         RuntimeException error = new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
         throw error;
      }

      return binding;
   }

   @NonNull
   public static ActivityEvaluateOrderBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // The title gets the same lifecycle owner.
      super.setLifecycleOwner(lifecycleOwner);
      this.baseTitle.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Only field id 0 counts: it sets bit 0 and returns true to ask for a rebind, while other ids
    * return false.
    */
   private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Always reports the variable as set, yet stores nothing.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Local id 0 is the only observed field; any other id yields false.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeBaseTitle((BaseTitleBinding)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   protected void executeBindings() {
      // The flags are swapped to 0 under the lock, so a change made afterwards survives until the
      // next pass.
      synchronized(this) {
         long flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // The only work done is the title's pending bindings.
      executeBindingsOn(this.baseTitle);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites the flags with 2; for example, a pending 1 becomes 2 and is still pending.
         this.dirtyFlags = 2L;
      }

      this.baseTitle.invalidateAll();
      // Schedules a pass rather than binding synchronously.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Reached only with local flags at 0; the title alone then decides the result.
      if(this.baseTitle.hasPendingBindings()) {
         return true;
      }

      return false;
   }
}
