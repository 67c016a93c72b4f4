/*
 * Builds LoginComponent from a builder that holds no state. build() returns a new component, and
 * inject hands the activity to a no-op members injector, so nothing on the activity is set.
 */
package com.ixvato.ixvato.login.component;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.ixvato.ixvato.login.module.LoginModule;
import com.ixvato.ixvato.view.activity.LoginActivity;

public final class DaggerLoginComponent implements LoginComponent {
  private DaggerLoginComponent(Builder builder) {  
    assert builder != null;
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  public static LoginComponent create() {  
    return builder().build();
  }
  
  @Override
  public void inject(LoginActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }
  
  public static final class Builder {
    private Builder() {
    }
    
    public LoginComponent build() {
      return new DaggerLoginComponent(this);
    }
    
    @Deprecated
    public Builder loginModule(LoginModule module) {
      // A null module throws; any other module is dropped without being stored.
      Preconditions.checkNotNull(module);
      return this;
    }
  }
}
