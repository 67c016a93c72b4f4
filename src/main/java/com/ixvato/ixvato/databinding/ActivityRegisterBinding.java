/*
 * Binds the registration screen, which embeds six bound layouts: a title bar, phone, email, code,
 * password and coach-phone sections. Each embedded layout becomes a child binding that this one
 * observes through its own local field slot. A change reported by a child sets that child's dirty
 * bit here, and executeBindings then runs every child's pending bindings in a fixed order.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to all six children, so a child
 * added to the layout needs a line in each of them.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class ActivityRegisterBinding extends ViewDataBinding {

  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fifteen slots: the root at 0, the six included bindings at 1 to 6, and the plain views at 7
    // to 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The includes live directly under the root (slot 0). Each name is paired by position with its
    // slot and layout, so base_title goes to slot 1 with R.layout.base_title and
    // activity_include_coach_phone to slot 6.
    sIncludes.setIncludes(0, new String[]{"base_title", "activity_include_phone", "activity_include_email", "activity_include_code", "activity_include_password", "activity_include_coach_phone"},
        new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.base_title, R.layout.activity_include_phone, R.layout.activity_include_email, R.layout.activity_include_code, R.layout.activity_include_password, R.layout.activity_include_coach_phone});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_register_type, 7);
    sViewsWithIds.put(R.id.tv_register_phone, 8);
    sViewsWithIds.put(R.id.tv_register_email, 9);
    sViewsWithIds.put(R.id.view_line, 10);
    sViewsWithIds.put(R.id.tv_register_ok, 11);
    sViewsWithIds.put(R.id.layout_terms, 12);
    sViewsWithIds.put(R.id.cb_terms, 13);
    sViewsWithIds.put(R.id.tv_terms, 14);
  }
  // views
  @android.support.annotation.Nullable
  public final IncludeCoachPhoneBinding coachPhoneInclude;
  @android.support.annotation.Nullable
  public final IncludeCodeBinding codeInclude;
  @android.support.annotation.Nullable
  public final IncludeEmailBinding emailInclude;
  /**
   * Taken from the cb_terms id at slot 13, but typed as ImageView, so only ImageView methods are
   * available on it.
   */
  @android.support.annotation.NonNull
  public final ImageView termsCheckBox;
  @android.support.annotation.Nullable
  public final IncludePasswordBinding passwordInclude;
  @android.support.annotation.Nullable
  public final IncludePhoneBinding phoneInclude;
  @android.support.annotation.NonNull
  public final LinearLayout registerTypeLayout;
  @android.support.annotation.NonNull
  public final LinearLayout termsLayout;
  @android.support.annotation.NonNull
  private final LinearLayout rootLayout;
  @android.support.annotation.NonNull
  public final TextView registerEmailText;
  @android.support.annotation.NonNull
  public final TextView registerOkText;
  @android.support.annotation.NonNull
  public final TextView registerPhoneText;
  @android.support.annotation.NonNull
  public final TextView termsText;
  @android.support.annotation.Nullable
  public final BaseTitleBinding baseTitleInclude;
  @android.support.annotation.NonNull
  public final View lineView;

  /**
   * Included bindings are cast and registered with setContainedBinding before the root is tagged,
   * so each child knows this binding as its container when invalidateAll first runs.
   */
  public ActivityRegisterBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
      // Six observed local fields, one per included binding, numbered 0 to 5 in the order
      // onFieldChange switches on, which differs from the slot order in the bindings array.
      super(bindingComponent, root, 6);
      final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
      this.coachPhoneInclude = (IncludeCoachPhoneBinding) bindings[6];
      // Marks the child as contained by this binding, so the child's rebinds are driven through
      // this binding's executeBindings.
      setContainedBinding(this.coachPhoneInclude);
      this.codeInclude = (IncludeCodeBinding) bindings[4];
      setContainedBinding(this.codeInclude);
      this.emailInclude = (IncludeEmailBinding) bindings[3];
      setContainedBinding(this.emailInclude);
      this.passwordInclude = (IncludePasswordBinding) bindings[5];
      setContainedBinding(this.passwordInclude);
      this.phoneInclude = (IncludePhoneBinding) bindings[2];
      setContainedBinding(this.phoneInclude);
      this.registerTypeLayout = (android.widget.LinearLayout) bindings[7];
      this.termsCheckBox = (android.widget.ImageView) bindings[13];
      this.termsLayout = (android.widget.LinearLayout) bindings[12];
      this.baseTitleInclude = (BaseTitleBinding) bindings[1];
      setContainedBinding(this.baseTitleInclude);
      this.rootLayout = (android.widget.LinearLayout) bindings[0];
      // Clearing the marker tag means bind on this same root view fails afterwards.
      this.rootLayout.setTag(null);
      this.registerEmailText = (android.widget.TextView) bindings[9];
      this.registerOkText = (android.widget.TextView) bindings[11];
      this.registerPhoneText = (android.widget.TextView) bindings[8];
      this.termsText = (android.widget.TextView) bindings[14];
      this.lineView = (android.view.View) bindings[10];
      setRootTag(root);
      invalidateAll();
  }

  // Pending-binding bits; all set until invalidateAll resets them
  private long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Bit 0x40 sits above the six per-include bits 0x1 to 0x20, so it marks a full rebind
          // without claiming any one child changed.
          mDirtyFlags = 0x40L;
      }
      // Each child is invalidated as well; without this, a full rebind here would leave the
      // children's own views stale.
      this.baseTitleInclude.invalidateAll();
      this.phoneInclude.invalidateAll();
      this.emailInclude.invalidateAll();
      this.codeInclude.invalidateAll();
      this.passwordInclude.invalidateAll();
      this.coachPhoneInclude.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // The children are checked in order and the first one with pending work ends the scan with
      // true.
      if (baseTitleInclude.hasPendingBindings()) {
          return true;
      }
      if (phoneInclude.hasPendingBindings()) {
          return true;
      }
      if (emailInclude.hasPendingBindings()) {
          return true;
      }
      if (codeInclude.hasPendingBindings()) {
          return true;
      }
      if (passwordInclude.hasPendingBindings()) {
          return true;
      }
      if (coachPhoneInclude.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  /**
   * Accepts any variable id and value, stores nothing, and reports success.
   */
  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
      return true;
  }

  /**
   * Passes the owner to the superclass and then to each of the six includes, so all observed data
   * in the children follows the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.baseTitleInclude.setLifecycleOwner(lifecycleOwner);
      this.phoneInclude.setLifecycleOwner(lifecycleOwner);
      this.emailInclude.setLifecycleOwner(lifecycleOwner);
      this.codeInclude.setLifecycleOwner(lifecycleOwner);
      this.passwordInclude.setLifecycleOwner(lifecycleOwner);
      this.coachPhoneInclude.setLifecycleOwner(lifecycleOwner);
  }
  /**
   * localFieldId picks the child: 0 email, 1 code, 2 phone, 3 password, 4 coach phone, 5 title.
   * For example, id 3 with fieldId 0 goes to onChangePasswordInclude, which sets 0x8. Any other
   * localFieldId returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeEmailInclude((IncludeEmailBinding) object, fieldId);
        case 1 :
            return onChangeCodeInclude((IncludeCodeBinding) object, fieldId);
        case 2 :
            return onChangePhoneInclude((IncludePhoneBinding) object, fieldId);
        case 3 :
            return onChangePasswordInclude((IncludePasswordBinding) object, fieldId);
        case 4 :
            return onChangeCoachPhoneInclude((IncludeCoachPhoneBinding) object, fieldId);
        case 5 :
            return onChangeBaseTitleInclude((BaseTitleBinding) object, fieldId);
        }
        return false;
  }
  /**
   * Only fieldId 0 marks the email bit 0x1 and returns true. Every other field id is ignored and
   * returns false, so nothing is marked dirty.
   */
  private boolean onChangeEmailInclude(IncludeEmailBinding EmailInclude, int fieldId) {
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
   * Same pattern as the email handler, using bit 0x2 for the code include.
   */
  private boolean onChangeCodeInclude(IncludeCodeBinding CodeInclude, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
              }
              return true;
          }
      }
      return false;
  }
  /**
   * Bit 0x4 for the phone include.
   */
  private boolean onChangePhoneInclude(IncludePhoneBinding PhoneInclude, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x4L;
              }
              return true;
          }
      }
      return false;
  }
  /**
   * Bit 0x8 for the password include.
   */
  private boolean onChangePasswordInclude(IncludePasswordBinding PasswordInclude, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x8L;
              }
              return true;
          }
      }
      return false;
  }
  /**
   * Bit 0x10 for the coach-phone include.
   */
  private boolean onChangeCoachPhoneInclude(IncludeCoachPhoneBinding CoachPhoneInclude, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x10L;
              }
              return true;
          }
      }
      return false;
  }
  /**
   * Bit 0x20 for the title include, the highest per-child bit below the full-rebind bit 0x40.
   */
  private boolean onChangeBaseTitleInclude(BaseTitleBinding BaseTitleInclude, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x20L;
              }
              return true;
          }
      }
      return false;
  }

  /**
   * Clears this binding's own flags under the lock, then runs each child's pending bindings in a
   * fixed order: title, phone, email, code, password, coach phone.
   */
  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      executeBindingsOn(baseTitleInclude);
      executeBindingsOn(phoneInclude);
      executeBindingsOn(emailInclude);
      executeBindingsOn(codeInclude);
      executeBindingsOn(passwordInclude);
      executeBindingsOn(coachPhoneInclude);
  }
@android.support.annotation.NonNull
  public static ActivityRegisterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivityRegisterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates detached from any parent, then routes through bind and its tag check.
      return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
  }
@android.support.annotation.NonNull
  public static ActivityRegisterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivityRegisterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      return (ActivityRegisterBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }
@android.support.annotation.NonNull
  public static ActivityRegisterBinding bind(@android.support.annotation.NonNull View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
@android.support.annotation.NonNull
  public static ActivityRegisterBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Only a root tagged "layout/activity_register_0" is accepted; anything else throws with the
      // tag it found.
      if (!"layout/activity_register_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityRegisterBinding(bindingComponent, view);
  }
}
