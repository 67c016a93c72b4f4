/*
 * Binds a layout with an image, a text input, an image list, three RatingBar views of the app's
 * own class with their labels, a button and an included title. Static tables place each view in a
 * 16-slot array from mapBindings, and the constructor casts every slot into its field. Nothing is
 * bound from data: dirtyFlags only marks title changes or full invalidation. executeBindings
 * clears those flags and passes control to the title binding. Lifecycle and invalidation calls are
 * forwarded to the title too.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.RatingBar;

public class ActivityEvaluateSingleOrderBinding extends ViewDataBinding {
   /**
    * Include record for the 16-slot array, built once and shared.
    */
   @android.support.annotation.Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * Id-to-slot table. For example, R.id.rc_logistic_rate is slot 10, read by the constructor as
    * logisticRateBar, and R.id.btn_sure is slot 15, read as btnSure.
    */
   @android.support.annotation.Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Nested title binding held in slot 1; it is the single observed local field.
    */
   @android.support.annotation.Nullable
   public final BaseTitleBinding baseTitle;
   @android.support.annotation.NonNull
   public final Button btnSure;
   @android.support.annotation.NonNull
   public final View divider;
   @android.support.annotation.NonNull
   public final EditText etEvaluate;
   @android.support.annotation.NonNull
   public final ImageView goodsImage;
   @android.support.annotation.NonNull
   public final RatingBar descriptionRateBar;
   @android.support.annotation.NonNull
   public final RatingBar logisticRateBar;
   @android.support.annotation.NonNull
   public final RatingBar serviceRateBar;
   @android.support.annotation.NonNull
   public final RecyclerView evaluateImageList;
   // bit 0: included title changed, bit 1: everything invalidated
   private long dirtyFlags;
   /**
    * The root at slot 0; its only use is having its tag cleared.
    */
   @android.support.annotation.NonNull
   private final RelativeLayout rootLayout;
   @android.support.annotation.NonNull
   public final TextView tvDescriptionLevel;
   @android.support.annotation.NonNull
   public final TextView tvDescriptionSnap;
   @android.support.annotation.NonNull
   public final TextView tvLogisticLevel;
   @android.support.annotation.NonNull
   public final TextView tvLogisticSnap;
   @android.support.annotation.NonNull
   public final TextView tvServiceLevel;
   @android.support.annotation.NonNull
   public final TextView tvServiceSnap;

   static {
      // Sixteen slots: root 0, include 1 and id'd views 2 to 15. This count must agree with the
      // one given to mapBindings.
      includedLayouts = new ViewDataBinding.IncludedLayouts(16);
      ViewDataBinding.IncludedLayouts includes = includedLayouts;
      String[] layouts = new String[]{"base_title"};
      int[] indexes = new int[]{1};
      int[] layoutIds = new int[]{R.layout.base_title};
      // Marks the root at slot 0 as holding a base_title include, bound with R.layout.base_title
      // into slot 1.
      includes.setIncludes(0, layouts, indexes, layoutIds);
      sViewsWithIds = new SparseIntArray();
      // Several fields are named apart from their ids: iv_goods feeds goodsImage and
      // rv_evaluate_img feeds evaluateImageList. The rc_*_rate views cast
      // to the app's RatingBar class, not the platform one.
      sViewsWithIds.put(R.id.iv_goods, 2);
      sViewsWithIds.put(R.id.tv_description_snap, 3);
      sViewsWithIds.put(R.id.rc_description_rate, 4);
      sViewsWithIds.put(R.id.tv_description_level, 5);
      sViewsWithIds.put(R.id.et_evaluate, 6);
      sViewsWithIds.put(R.id.rv_evaluate_img, 7);
      sViewsWithIds.put(R.id.divider, 8);
      sViewsWithIds.put(R.id.tv_logistic_snap, 9);
      sViewsWithIds.put(R.id.rc_logistic_rate, 10);
      sViewsWithIds.put(R.id.tv_logistic_level, 11);
      sViewsWithIds.put(R.id.tv_service_snap, 12);
      sViewsWithIds.put(R.id.rc_service_rate, 13);
      sViewsWithIds.put(R.id.tv_service_level, 14);
      sViewsWithIds.put(R.id.btn_sure, 15);
   }

   public ActivityEvaluateSingleOrderBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
      // One observed local field is reserved, and it becomes the title as id 0.
      super(bindingComponent, root, 1);
      // Holds every bit until invalidateAll sets 2 at the end.
      this.dirtyFlags = -1L;
      // Produces the 16 slots that the casts below read.
      Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds);
      this.baseTitle = (BaseTitleBinding)bindings[1];
      // Registers the title so its events reach onFieldChange; this must come before invalidateAll
      // uses baseTitle.
      this.setContainedBinding(this.baseTitle);
      this.btnSure = (Button)bindings[15];
      this.divider = (View)bindings[8];
      this.etEvaluate = (EditText)bindings[6];
      this.goodsImage = (ImageView)bindings[2];
      this.rootLayout = (RelativeLayout)bindings[0];
      // Clearing the plain tag makes any later bind() on this root fail and throw.
      this.rootLayout.setTag(null);
      this.descriptionRateBar = (RatingBar)bindings[4];
      this.logisticRateBar = (RatingBar)bindings[10];
      this.serviceRateBar = (RatingBar)bindings[13];
      this.evaluateImageList = (RecyclerView)bindings[7];
      this.tvDescriptionLevel = (TextView)bindings[5];
      this.tvDescriptionSnap = (TextView)bindings[3];
      this.tvLogisticLevel = (TextView)bindings[11];
      this.tvLogisticSnap = (TextView)bindings[9];
      this.tvServiceLevel = (TextView)bindings[14];
      this.tvServiceSnap = (TextView)bindings[12];
      // Attaches the binding to its root view for lookup from the view.
      this.setRootTag(root);
      // Sets the flags to 2, invalidates the title and requests the first pass.
      this.invalidateAll();
   }

   @NonNull
   public static ActivityEvaluateSingleOrderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityEvaluateSingleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Detached inflation with no parent; bind then requires this layout's exact tag.
      return bind(inflater.inflate(R.layout.activity_evaluate_single_order, null, false), bindingComponent);
   }

   @NonNull
   public static ActivityEvaluateSingleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityEvaluateSingleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // DataBindingUtil chooses the binding by layout id and can add the view to root when
      // attachToRoot is true.
      return (ActivityEvaluateSingleOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_evaluate_single_order, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ActivityEvaluateSingleOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      ActivityEvaluateSingleOrderBinding binding;
      // Any other tag, or none, falls through to the exception.
      if("layout/activity_evaluate_single_order_0".equals(view.getTag())) {
         binding = new ActivityEvaluateSingleOrderBinding(bindingComponent, view);
      } else {
         // Reports the actual tag, which is null when the view has none.
         RuntimeException error = new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
         throw error;
      }

      return binding;
   }

   @NonNull
   public static ActivityEvaluateSingleOrderBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passes the same owner on to the title.
      this.baseTitle.setLifecycleOwner(lifecycleOwner);
   }

   private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
      // Field id 0 ORs in bit 0 and returns true, which prompts a rebind; other ids return false.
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
      // Returns true for any id while storing nothing, so no view changes.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Only local id 0, the title, is handled; all others return false.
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
      // Swapping the flags to 0 inside the lock keeps a change that arrives later from being lost.
      synchronized(this) {
         long flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only the title's pending bindings run; no local view is set.
      executeBindingsOn(this.baseTitle);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // An assignment, not an OR: 1 becomes 2, which still reads as pending.
         this.dirtyFlags = 2L;
      }

      // The title is reset separately, since these flags do not cover its views.
      this.baseTitle.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Nonzero local flags answer first; the title is asked only when they are 0.
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // This runs outside the lock. A title with pending work makes the result true even when the
      // local flags are 0.
      if(this.baseTitle.hasPendingBindings()) {
         return true;
      }

      return false;
   }
}
