/*
 * Handles the reply to a verification-code request: a nonzero result code shows the server's
 * message as an immediate toast, and a zero code does nothing. The single shared INSTANCE is
 * passed as the success consumer.
 */
package com.ixvato.ixvato.view.activity;

import com.ixvato.ixvato.bean.AuthCodeInfo;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class AuthCodeCallback<T> implements Consumer<AuthCodeInfo> {
    public static final AuthCodeCallback INSTANCE = new AuthCodeCallback();

    AuthCodeCallback() {
    }

    @Override
    public final void accept(AuthCodeInfo authCodeInfo) {
        Intrinsics.checkExpressionValueIsNotNull(authCodeInfo, "authCodeInfo");
        if (authCodeInfo.getCode() != 0) {
            AppUtils.showToastNow(AppContext.context, authCodeInfo.getMessage());
        }

    }
}
