/*
 * Inflates or binds one layout and exposes its views as typed final fields, with an included title
 * layout held as a nested BaseTitleBinding. The static tables tell mapBindings which array slot
 * each view lands in, and the constructor casts each slot to its field. No view of its own is ever
 * set from data: dirtyFlags only records that the nested title changed or that everything was
 * invalidated. executeBindings clears those flags and hands the work to the title. The lifecycle
 * owner, invalidation and pending-binding checks are passed on to the title as well.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityEditPerlInfoBinding extends ViewDataBinding {
   /**
    * Describes the one include inside the 31-slot view array; it is built once in the static block
    * and shared by every instance.
    */
   @android.support.annotation.Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * Maps each view id to its fixed slot in the array from mapBindings. For example,
    * R.id.tv_weight goes to slot 21, which the constructor then reads as tvWeight.
    */
   @android.support.annotation.Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Nested binding for the included title layout. It is read from slot 1 and registered as the
    * single observed field.
    */
   @android.support.annotation.Nullable
   public final BaseTitleBinding baseTitle;
   @android.support.annotation.NonNull
   public final Button btnEditInfoOk;
   @android.support.annotation.NonNull
   public final View divider1;
   @android.support.annotation.NonNull
   public final View divider2;
   @android.support.annotation.NonNull
   public final View divider3;
   @android.support.annotation.NonNull
   public final EditText etCoachMobile;
   @android.support.annotation.NonNull
   public final EditText etMobile;
   @android.support.annotation.NonNull
   public final EditText etNick;
   @android.support.annotation.NonNull
   public final ImageView ivArrowRight;
   @android.support.annotation.NonNull
   public final ImageView ivImg;
   @android.support.annotation.NonNull
   public final RelativeLayout layoutUpdataImg;
   // bit 0: included title changed, bit 1: everything invalidated
   private long dirtyFlags;
   /**
    * The root view itself, held in slot 0 of the mapped array; it is kept private and is used only
    * to clear its tag.
    */
   @android.support.annotation.NonNull
   private final LinearLayout rootLayout;
   @android.support.annotation.NonNull
   public final ScrollView scrollView;
   @android.support.annotation.NonNull
   public final TextView tvBirth;
   @android.support.annotation.NonNull
   public final TextView tvCoach;
   @android.support.annotation.NonNull
   public final TextView tvEditInfoBottom;
   @android.support.annotation.NonNull
   public final TextView tvHUnit;
   @android.support.annotation.NonNull
   public final TextView tvHeight;
   @android.support.annotation.NonNull
   public final TextView tvHeightDetail;
   @android.support.annotation.NonNull
   public final TextView tvId;
   @android.support.annotation.NonNull
   public final TextView tvImg;
   @android.support.annotation.NonNull
   public final TextView tvMan;
   @android.support.annotation.NonNull
   public final TextView tvMobile;
   @android.support.annotation.NonNull
   public final TextView tvNick;
   @android.support.annotation.NonNull
   public final TextView tvPick;
   @android.support.annotation.NonNull
   public final TextView tvSex;
   @android.support.annotation.NonNull
   public final TextView tvUserId;
   @android.support.annotation.NonNull
   public final TextView tvWUnit;
   @android.support.annotation.NonNull
   public final TextView tvWeight;
   @android.support.annotation.NonNull
   public final TextView tvWeightDetail;
   @android.support.annotation.NonNull
   public final TextView tvWoman;

   static {
      // A size of 31 covers the root at slot 0, the include at slot 1 and the id'd views at slots
      // 2 to 30. A slot above 30 would need this count and the mapBindings count raised together.
      includedLayouts = new ViewDataBinding.IncludedLayouts(31);
      ViewDataBinding.IncludedLayouts includes = includedLayouts;
      String[] layouts = new String[]{"base_title"};
      int[] indexes = new int[]{1};
      int[] layoutIds = new int[]{R.layout.base_title};
      // For the view at slot 0, registers the include named base_title, so mapBindings binds it
      // with R.layout.base_title and stores that binding in slot 1.
      includes.setIncludes(0, layouts, indexes, layoutIds);
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.sv, 2);
      sViewsWithIds.put(R.id.layout_updata_img, 3);
      sViewsWithIds.put(R.id.tv_img, 4);
      sViewsWithIds.put(R.id.iv_img, 5);
      sViewsWithIds.put(R.id.iv_arrow_right, 6);
      sViewsWithIds.put(R.id.divider_1, 7);
      sViewsWithIds.put(R.id.tv_mobile, 8);
      sViewsWithIds.put(R.id.et_mobile, 9);
      sViewsWithIds.put(R.id.tv_id, 10);
      sViewsWithIds.put(R.id.tv_user_id, 11);
      sViewsWithIds.put(R.id.divider_2, 12);
      sViewsWithIds.put(R.id.tv_sex, 13);
      sViewsWithIds.put(R.id.tv_woman, 14);
      sViewsWithIds.put(R.id.tv_man, 15);
      sViewsWithIds.put(R.id.tv_nick, 16);
      sViewsWithIds.put(R.id.et_nick, 17);
      sViewsWithIds.put(R.id.tv_height, 18);
      sViewsWithIds.put(R.id.tv_height_detail, 19);
      sViewsWithIds.put(R.id.tv_h_unit, 20);
      sViewsWithIds.put(R.id.tv_weight, 21);
      sViewsWithIds.put(R.id.tv_weight_detail, 22);
      sViewsWithIds.put(R.id.tv_w_unit, 23);
      sViewsWithIds.put(R.id.tv_birth, 24);
      sViewsWithIds.put(R.id.tv_pick, 25);
      sViewsWithIds.put(R.id.divider_3, 26);
      sViewsWithIds.put(R.id.tv_coach, 27);
      sViewsWithIds.put(R.id.et_coach_mobile, 28);
      sViewsWithIds.put(R.id.tv_edit_info_bottom, 29);
      sViewsWithIds.put(R.id.btn_edit_info_ok, 30);
   }

   public ActivityEditPerlInfoBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
      // The last argument, 1, reserves one observed local field, id 0, which setContainedBinding
      // later fills with the title so its changes reach onFieldChange.
      super(bindingComponent, root, 1);
      // All bits stay set only until invalidateAll at the end of the constructor overwrites the
      // value with 2.
      this.dirtyFlags = -1L;
      // Walks the view tree once and returns 31 slots filled according to the two static tables.
      Object[] bindings = mapBindings(bindingComponent, root, 31, includedLayouts, sViewsWithIds);
      this.baseTitle = (BaseTitleBinding)bindings[1];
      // Makes the title local field 0 with this binding as its parent. It must follow the slot
      // read and come before invalidateAll, which calls into baseTitle.
      this.setContainedBinding(this.baseTitle);
      this.btnEditInfoOk = (Button)bindings[30];
      this.divider1 = (View)bindings[7];
      this.divider2 = (View)bindings[12];
      this.divider3 = (View)bindings[26];
      this.etCoachMobile = (EditText)bindings[28];
      this.etMobile = (EditText)bindings[9];
      this.etNick = (EditText)bindings[17];
      this.ivArrowRight = (ImageView)bindings[6];
      this.ivImg = (ImageView)bindings[5];
      this.layoutUpdataImg = (RelativeLayout)bindings[3];
      this.rootLayout = (LinearLayout)bindings[0];
      // Clears the plain tag that bind() checked. Passing this root to bind() again therefore
      // fails the tag test and throws instead of building a second binding.
      this.rootLayout.setTag(null);
      this.scrollView = (ScrollView)bindings[2];
      this.tvBirth = (TextView)bindings[24];
      this.tvCoach = (TextView)bindings[27];
      this.tvEditInfoBottom = (TextView)bindings[29];
      this.tvHUnit = (TextView)bindings[20];
      this.tvHeight = (TextView)bindings[18];
      this.tvHeightDetail = (TextView)bindings[19];
      this.tvId = (TextView)bindings[10];
      this.tvImg = (TextView)bindings[4];
      this.tvMan = (TextView)bindings[15];
      this.tvMobile = (TextView)bindings[8];
      this.tvNick = (TextView)bindings[16];
      this.tvPick = (TextView)bindings[25];
      this.tvSex = (TextView)bindings[13];
      this.tvUserId = (TextView)bindings[11];
      this.tvWUnit = (TextView)bindings[23];
      this.tvWeight = (TextView)bindings[21];
      this.tvWeightDetail = (TextView)bindings[22];
      this.tvWoman = (TextView)bindings[14];
      // Attaches this binding to the root view so the data binding library can find it from the
      // view later.
      this.setRootTag(root);
      // Marks everything dirty, invalidates the title and requests the first rebind.
      this.invalidateAll();
   }

   @NonNull
   public static ActivityEditPerlInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the two-argument form, using whatever default component is set on DataBindingUtil.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityEditPerlInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent and no attach, then goes through the tag check in bind, so no
      // parent layout params are applied.
      return bind(inflater.inflate(R.layout.activity_edit_perl_info, null, false), bindingComponent);
   }

   @NonNull
   public static ActivityEditPerlInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityEditPerlInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // Lets DataBindingUtil choose the binding class by layout id. The parent can then supply
      // layout params, and attachToRoot can add the view at once.
      return (ActivityEditPerlInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_perl_info, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ActivityEditPerlInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      ActivityEditPerlInfoBinding binding;
      // Putting the literal first makes an untagged view give false rather than a
      // NullPointerException. The tag must name this layout exactly.
      if("layout/activity_edit_perl_info_0".equals(view.getTag())) {
         binding = new ActivityEditPerlInfoBinding(bindingComponent, view);
      } else {
         // A view tagged for another layout gives the message followed by that tag; a view with no
         // tag gives the message followed by null.
         RuntimeException error = new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
         throw error;
      }

      return binding;
   }

   @NonNull
   public static ActivityEditPerlInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // The owner is also handed to the included title, so both bindings follow the same
      // lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.baseTitle.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Reached through onFieldChange for the title. Field id 0 sets bit 0 and returns true, which
    * requests a rebind; any other field id returns false and leaves the flags alone.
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
      // Accepts any variable id and reports success but stores nothing, so setting a variable
      // leaves every view unchanged.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Only local field 0, the title registered in the constructor, is observed; any other id
      // returns false and triggers no rebind.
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
      // Reads and clears the flags under the same lock the change handler uses. A change that
      // arrives after this block stays set for the next pass.
      synchronized(this) {
         long flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // No view here is bound from data, so the pass only runs the title's pending bindings.
      executeBindingsOn(this.baseTitle);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This is an assignment rather than an OR, so bit 0 is dropped. For example, flags of 1
         // become 2, which hasPendingBindings still counts as pending.
         this.dirtyFlags = 2L;
      }

      // The title's own views are not covered by this binding's flags, so it is invalidated
      // separately.
      this.baseTitle.invalidateAll();
      // Schedules executeBindings rather than running it at once.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // The lock covers only the flag read; the title is checked after it is released.
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Only reached when the local flags are 0. For example, flags of 0 with a title that still
      // has work returns true.
      if(this.baseTitle.hasPendingBindings()) {
         return true;
      }

      return false;
   }
}
