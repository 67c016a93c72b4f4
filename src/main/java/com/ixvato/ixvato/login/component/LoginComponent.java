/*
 * Declares a component over LoginModule whose only method takes a LoginActivity for injection.
 */
package com.ixvato.ixvato.login.component;

import dagger.Component;

import com.ixvato.ixvato.login.module.LoginModule;
import com.ixvato.ixvato.view.activity.LoginActivity;

@Component(modules = {LoginModule.class})
public interface LoginComponent {
    void inject(LoginActivity activity);
}
