package com.ixvato.ixvato.httplib.interceptor;

import android.support.annotation.NonNull;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.httplib.rx.NetworkUtil;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Interceptor.a_2 chain) throws IOException {
        Request request = chain.a();
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(MyApplication.instance);
        if (!networkAvailable) {
            request = request.f()
                    .a(f.d_2.b)
                    .d();
        }

        Response response = chain.a(request);
        if (NetworkUtil.isNetworkAvailable(MyApplication.instance)) {
            //有网，暂设置 > 0为有网缓存策略，
            int maxAge = 0;
            response = response.i()
                    .a("Cache-Control", "public, max-age=" + maxAge)
                    .b("Pragma")
                    .a();
        } else {
            int maxStale = 60 * 60 * 24;
            //无网络时，设置超时为1天
            response = response.i()
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .b("Pragma")
                    .a();
        }
        return response;
    }
}
