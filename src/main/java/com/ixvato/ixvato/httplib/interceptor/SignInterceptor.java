package com.ixvato.ixvato.httplib.interceptor;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.ixvato.ixvato.httplib.codec.UrlParamsBuilder;
import com.ixvato.ixvato.utils.UserPrefs;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SignInterceptor implements Interceptor {
    private static String encodeBody(Request request) {
        Map<String, String> parameterMap = new HashMap<>();
        if (request.d() instanceof FormBody) {
            //如果有表单
            FormBody formBody = (FormBody) request.d();
            for (int i = 0; i < formBody.a(); i++) {
                parameterMap.put(formBody.b(i), formBody.d(i));
            }
        } else {
            //如果只有JSON
            g.c_2 buffer = new g.c_2();
            try {
                request.d().writeTo(buffer);
                Log.e("-------->", request.d() + "---");
                String body = buffer.s();
                parameterMap = new GsonBuilder().j().a(body, HashMap.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String encodeParams = "";
        if (parameterMap != null && !parameterMap.isEmpty()) {
            encodeParams = UrlParamsBuilder.buildParams(parameterMap, false);
        }
        return encodeParams;
    }

    private static String encodeFormParams(HttpUrl url) {
        int size = url.q();
        Map<String, String> formMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            formMap.put(url.a(i), url.b(i));
        }

        String formParams = UrlParamsBuilder.buildParams(formMap, false);
        return formParams;
    }

    private static Request.a_2 addHeaders(Request request, String encodeParams, String accessToken) {
        Request.a_2 builder = request.f();

        if (TextUtils.isEmpty(accessToken)) {
            accessToken = "";
        }
        builder.b("Authorization", accessToken);
        builder.b("version", "1.1.55");
        if (Build.VERSION.SDK != null) {
            builder.b("Connection", "close");
        }
        return builder;
    }

    public String token = "";
    public Context context;


    @Override
    public Response intercept(@NonNull Interceptor.a_2 chain) throws IOException {
        Request request = chain.a();
        HttpUrl url = request.a();

        String encodeParams = null;
        if ("POST".equals(request.b())) {
            //POST 需要获得 Form 内的参数（可能有文件？）
            RequestBody body = request.d();
            if (body != null && body.contentType() != null && body.contentType().a() != null && body.contentType().a().contains("multipart")) {
                encodeParams = encodeFormParams(url);
            } else {
                encodeParams = encodeBody(request);
            }
        } else if ("PUT".equals(request.b())) {
            encodeParams = encodeBody(request);
        } else {
            encodeParams = encodeFormParams(url);
        }
        /* 从本地存储获取前面业务获取下来的 token */
        String accessToken = UserPrefs.getToken();

        Log.e("url------->", request.a().toString());
        Log.e("params------->", encodeParams);

        request = addHeaders(request, encodeParams, accessToken).d();
        return chain.a(request);
    }


}
