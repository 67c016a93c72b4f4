/*
 * OkHttp interceptor that lets the request go through and then replaces the response body with a
 * ProgressResponseBody, so reading the body reports progress to the listener.
 */
package com.ixvato.ixvato.downfile.interceptor;

import com.ixvato.ixvato.downfile.body.ProgressResponseBody;
import com.ixvato.ixvato.downfile.listener.ProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Only the body is swapped. Status and headers come from the original response.
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
