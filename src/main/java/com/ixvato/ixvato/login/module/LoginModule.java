/*
 * Keeps the LoginActivity passed at construction, and each providePresenter call builds a new
 * LoginPresenter around that same activity.
 */
package com.ixvato.ixvato.login.module;

import dagger.Module;
import dagger.Provides;

import com.ixvato.ixvato.presenter.LoginPresenter;
import com.ixvato.ixvato.view.activity.LoginActivity;

@Module
public class LoginModule {

    LoginActivity activity;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    @Provides
    LoginPresenter providePresenter() {
        return new LoginPresenter(activity);
    }

}
