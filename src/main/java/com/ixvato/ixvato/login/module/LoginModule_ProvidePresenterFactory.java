/*
 * Wraps a LoginModule as a Factory of LoginPresenter. create() builds the wrapper, and get()
 * delegates to providePresenter, which asks the module for a new presenter on each call.
 */
package com.ixvato.ixvato.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixvato.ixvato.presenter.LoginPresenter;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
    private final LoginModule module;

    public LoginModule_ProvidePresenterFactory(LoginModule module) {  
    // Assertions are checked only when enabled, so otherwise a null module is stored and fails
    // only when get() calls into it.
    assert module != null;
    this.module = module;
  }
  
  @Override
  public LoginPresenter get() {  
    return providePresenter();
  }
  
  public static Factory<LoginPresenter> create(LoginModule module) {  
    return new LoginModule_ProvidePresenterFactory(module);
  }
  
  public LoginPresenter providePresenter() {  
    // The module's result passes through Preconditions.checkNotNull with a message rejecting null returns.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
