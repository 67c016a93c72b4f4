/*
 * OkHttp interceptor that lets requests fall back to the HTTP cache when there is no network, and
 * rewrites the cache headers of each response. Connectivity is checked once before the request, to
 * force a cache-only request when offline, and again after it, to choose the response policy.
 */
package com.ixvato.ixvato.httplib.interceptor;

import android.support.annotation.NonNull;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.utils.NetworkUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(MyApplication.instance);
        // With FORCE_CACHE the call is answered only from cache; if nothing is cached, OkHttp
        // returns a 504 response instead of using the network.
        if (!networkAvailable) {
            request = request.newBuilder()
                    .cacheControl(okhttp3.CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);
        if (NetworkUtils.isNetworkAvailable(MyApplication.instance)) {
            //有网，暂设置 > 0为有网缓存策略，
            int maxAge = 0;
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60 * 60 * 24 = 86400 seconds, so a cached copy up to one day past its expiry may be
            // served.
            int maxStale = 60 * 60 * 24;
            //无网络时，设置超时为1天
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
