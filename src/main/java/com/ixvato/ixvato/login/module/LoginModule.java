package com.ixvato.ixvato.login.module;

import a.f_2;
import a.h_2;

import com.ixvato.ixvato.presenter.LoginPresenter;
import com.ixvato.ixvato.view.activity.LoginActivity;

@f_2
public class LoginModule {

    /**
     * Every presenter built here is tied to this one activity.
     */
    LoginActivity activity;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    @h_2
    LoginPresenter providePresenter() {
        // Builds a new presenter on each call; nothing is kept.
        return new LoginPresenter(activity);
    }

}
