package com.ixvato.ixvato.presenter;

import com.ixvato.ixvato.view.activity.LoginActivity;

/**
 * Presenter of the login screen, provided by LoginModule for the activity it is made for.
 */
public class LoginPresenter {

    private final LoginActivity activity;

    public LoginPresenter(LoginActivity activity) {
        this.activity = activity;
    }
}
