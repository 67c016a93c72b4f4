package com.ixvato.ixvato.httplib.interceptor;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Token step of the client's interceptor chain, made through TokenInterceptorBuilder. The
 * Authorization header itself is set by SignInterceptor, so the request is handed on as it is.
 */
public class TokenInterceptor implements Interceptor {

    private TokenInterceptor() {
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static class TokenInterceptorBuilder {

        public TokenInterceptor build() {
            return new TokenInterceptor();
        }
    }
}
