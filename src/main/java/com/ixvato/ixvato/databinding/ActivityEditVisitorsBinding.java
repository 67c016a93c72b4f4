/*
 * Inflates or binds one layout whose root is a RelativeLayout and hands back its views as typed
 * fields, plus a nested binding for an included title. Two static tables fix where mapBindings
 * puts each view in an 18-slot array, and the constructor reads those slots into fields. Its own
 * state is only dirtyFlags, set when the title reports a change or on full invalidation. Each
 * rebind, invalidation and lifecycle call is forwarded to the title.
 */
package com.ixvato.ixvato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityEditVisitorsBinding extends ViewDataBinding {
   /**
    * Shared by all instances; it records the single include within the 18 slots of the view array.
    */
   @android.support.annotation.Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * Fixed id-to-slot table. For example, R.id.edit_visi_phone goes to slot 16, so the constructor
    * reads editVisiPhone from bindings[16].
    */
   @android.support.annotation.Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Binding for the included title, taken from slot 1; it is the one field whose changes this
    * class observes.
    */
   @android.support.annotation.Nullable
   public final BaseTitleBinding baseTitle;
   @android.support.annotation.NonNull
   public final RelativeLayout addVisitorMaxLayout;
   @android.support.annotation.NonNull
   public final View divider;
   @android.support.annotation.NonNull
   public final View divider1;
   @android.support.annotation.NonNull
   public final EditText editVisiName;
   @android.support.annotation.NonNull
   public final EditText editVisiPhone;
   @android.support.annotation.NonNull
   public final ImageView imgMan;
   @android.support.annotation.NonNull
   public final ImageView imgWoman;
   // bit 0: included title changed, bit 1: everything invalidated
   private long dirtyFlags;
   /**
    * Same view as the root passed to the constructor, found at slot 0; used only to clear its tag.
    */
   @android.support.annotation.NonNull
   private final RelativeLayout rootLayout;
   @android.support.annotation.NonNull
   public final TextView tvAddVisitorsOk;
   @android.support.annotation.NonNull
   public final TextView tvUnit;
   @android.support.annotation.NonNull
   public final TextView tvUnitAge;
   @android.support.annotation.NonNull
   public final TextView tvVisiAge;
   @android.support.annotation.NonNull
   public final TextView tvVisiBirth;
   @android.support.annotation.NonNull
   public final TextView tvVisiHeight;
   @android.support.annotation.NonNull
   public final TextView tvVisiHeightDetail;
   @android.support.annotation.NonNull
   public final TextView tvVisiName;
   @android.support.annotation.NonNull
   public final TextView tvVisiPhone;

   static {
      // Slots 0 to 17: the root, the include at 1 and sixteen id'd views from 2 to 17. A new slot
      // past 17 needs this count and the mapBindings count raised together.
      includedLayouts = new ViewDataBinding.IncludedLayouts(18);
      ViewDataBinding.IncludedLayouts includes = includedLayouts;
      String[] layouts = new String[]{"base_title"};
      int[] indexes = new int[]{1};
      int[] layoutIds = new int[]{R.layout.base_title};
      // Tells mapBindings that the root at slot 0 holds a base_title include, to be bound with
      // R.layout.base_title and placed in slot 1.
      includes.setIncludes(0, layouts, indexes, layoutIds);
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.add_visitor_max_layout, 2);
      sViewsWithIds.put(R.id.img_woman, 3);
      sViewsWithIds.put(R.id.img_man, 4);
      sViewsWithIds.put(R.id.divider1, 5);
      sViewsWithIds.put(R.id.tv_visi_name, 6);
      sViewsWithIds.put(R.id.edit_visi_name, 7);
      sViewsWithIds.put(R.id.tv_visi_age, 8);
      sViewsWithIds.put(R.id.tv_visi_birth, 9);
      sViewsWithIds.put(R.id.tv_unit_age, 10);
      sViewsWithIds.put(R.id.tv_visi_height, 11);
      sViewsWithIds.put(R.id.tv_visi_height_detail, 12);
      sViewsWithIds.put(R.id.tv_unit, 13);
      sViewsWithIds.put(R.id.divider, 14);
      sViewsWithIds.put(R.id.tv_visi_phone, 15);
      sViewsWithIds.put(R.id.edit_visi_phone, 16);
      sViewsWithIds.put(R.id.tv_add_visitors_ok, 17);
   }

   public ActivityEditVisitorsBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
      // One observed local field is reserved here; setContainedBinding fills it with the title as
      // local field 0.
      super(bindingComponent, root, 1);
      // Every bit set, briefly, until invalidateAll replaces it with 2 at the end of the
      // constructor.
      this.dirtyFlags = -1L;
      // Fills 18 slots by walking the tree under root, using the include and id tables above.
      Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, sViewsWithIds);
      this.baseTitle = (BaseTitleBinding)bindings[1];
      // Registers the title so its change events come back through onFieldChange with local id 0.
      // This must precede invalidateAll, which calls baseTitle.
      this.setContainedBinding(this.baseTitle);
      this.addVisitorMaxLayout = (RelativeLayout)bindings[2];
      this.divider = (View)bindings[14];
      this.divider1 = (View)bindings[5];
      this.editVisiName = (EditText)bindings[7];
      this.editVisiPhone = (EditText)bindings[16];
      this.imgMan = (ImageView)bindings[4];
      this.imgWoman = (ImageView)bindings[3];
      this.rootLayout = (RelativeLayout)bindings[0];
      // Dropping the plain tag means a later bind() on this root fails the tag comparison and
      // throws.
      this.rootLayout.setTag(null);
      this.tvAddVisitorsOk = (TextView)bindings[17];
      this.tvUnit = (TextView)bindings[13];
      this.tvUnitAge = (TextView)bindings[10];
      this.tvVisiAge = (TextView)bindings[8];
      this.tvVisiBirth = (TextView)bindings[9];
      this.tvVisiHeight = (TextView)bindings[11];
      this.tvVisiHeightDetail = (TextView)bindings[12];
      this.tvVisiName = (TextView)bindings[6];
      this.tvVisiPhone = (TextView)bindings[15];
      // Links the binding to its root view so it can be looked up from the view.
      this.setRootTag(root);
      // Sets the flags to 2, invalidates the title and schedules the first pass.
      this.invalidateAll();
   }

   @NonNull
   public static ActivityEditVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityEditVisitorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // The view is inflated detached, with no parent, and must still carry this layout's tag for
      // bind to accept it.
      return bind(inflater.inflate(R.layout.activity_edit_visitors, null, false), bindingComponent);
   }

   @NonNull
   public static ActivityEditVisitorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityEditVisitorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // Inflation goes through DataBindingUtil, which picks the binding by layout id and can
      // attach the result to root.
      return (ActivityEditVisitorsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_visitors, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ActivityEditVisitorsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      ActivityEditVisitorsBinding binding;
      // The comparison works even for an untagged view, because equals on the literal returns
      // false for null.
      if("layout/activity_edit_visitors_0".equals(view.getTag())) {
         binding = new ActivityEditVisitorsBinding(bindingComponent, view);
      } else {
         // The message ends with the actual tag, or null, which shows which layout the view came
         // from.
         RuntimeException error = new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
         throw error;
      }

      return binding;
   }

   @NonNull
   public static ActivityEditVisitorsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Keeps the title on the same lifecycle owner as this binding.
      this.baseTitle.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Field id 0 from the title ORs in bit 0 and returns true so a rebind follows. Any other field
    * id is ignored and returns false.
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
      // Returns true for every id and value while keeping none of them, so no view reacts to a
      // variable.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Local id 0 is the title; every other id returns false, since only one field was reserved
      // in the constructor.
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
      // Taking and zeroing the flags inside the lock keeps a concurrent change from being wiped
      // after this point.
      synchronized(this) {
         long flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Nothing local is set from data; only the title's pending work runs.
      executeBindingsOn(this.baseTitle);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces rather than ORs, so a pending bit 0 turns into 2, which is still nonzero.
         this.dirtyFlags = 2L;
      }

      // Resets the title too, because its views fall outside these flags.
      this.baseTitle.invalidateAll();
      // Queues executeBindings instead of calling it directly.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero value, 1 or 2, means work is pending.
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Checked only when the local flags are 0 and outside the lock; a title with pending work
      // still makes this return true.
      if(this.baseTitle.hasPendingBindings()) {
         return true;
      }

      return false;
   }
}
