package com.ixvato.ixvato.login.module;

import a.a.e_2;
import a.a.k;

import com.ixvato.ixvato.presenter.LoginPresenter;

public final class LoginModule_ProvidePresenterFactory implements e_2<LoginPresenter> {
    private final LoginModule module;

    public LoginModule_ProvidePresenterFactory(LoginModule module) {  
    // With assertions off, a null module only fails at the first presenter request.
    assert module != null;
    this.module = module;
  }
  
  @Override
  public LoginPresenter b() {  
    return providePresenter();
  }
  
  public static e_2<LoginPresenter> create(LoginModule module) {  
    return new LoginModule_ProvidePresenterFactory(module);
  }
  
  public LoginPresenter providePresenter() {  
    // The module's result passes through k.a with a message rejecting null returns.
    return k.a(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
