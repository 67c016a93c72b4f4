/*
 * OkHttp interceptor that gathers a request's parameters into one query-style string and adds auth
 * and client headers before passing the request on. intercept picks the source by method. A
 * multipart POST, and any method other than POST or PUT, uses the URL query through
 * encodeFormParams. Other POST and PUT requests read the body through encodeBody. The string is
 * logged with its values stripped, then addHeaders sets Authorization from the token stored in
 * UserPrefs, plus the version and connection headers.
 */
package com.ixvato.ixvato.httplib.interceptor;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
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
    /**
     * Form bodies give their still-encoded names and values. Any other body is copied into a
     * buffer, read as UTF-8 and parsed by Gson into a map. A read or syntax error leaves the map
     * empty, and an empty or null map skips buildQuery.
     */
    private static String encodeBody(Request request) {
        Map<String, String> parameterMap = new HashMap<>();
        if (request.body() instanceof FormBody) {
            //如果有表单
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                parameterMap.put(formBody.encodedName(i), formBody.encodedValue(i));
            }
        } else {
            //如果只有JSON
            okio.Buffer buffer = new okio.Buffer();
            try {
                request.body().writeTo(buffer);
                Log.e("-------->", request.body() + "---");
                String body = buffer.readUtf8();
                // Gson returns null for an empty body string, which the null check below handles.
                parameterMap = new GsonBuilder().create().fromJson(body, HashMap.class);
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        String encodeParams = "";
        if (parameterMap != null && !parameterMap.isEmpty()) {
            encodeParams = UrlParamsBuilder.buildQuery(parameterMap, false);
        }
        return encodeParams;
    }

    /**
     * Duplicate names keep only the last value, so ?a=1&a=2 puts a=2 in the map. Values are the
     * decoded forms from queryParameterValue.
     */
    private static String encodeFormParams(HttpUrl url) {
        int size = url.querySize();
        Map<String, String> formMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            formMap.put(url.queryParameterName(i), url.queryParameterValue(i));
        }

        String formParams = UrlParamsBuilder.buildQuery(formMap, false);
        return formParams;
    }

    /**
     * header() replaces any existing value with the same name rather than adding a second one.
     */
    private static Request.Builder addHeaders(Request request, String encodeParams, String accessToken) {
        Request.Builder builder = request.newBuilder();

        // TextUtils.isEmpty also covers null, so header() below never receives a null token.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = "";
        }
        builder.header("Authorization", accessToken);
        builder.header("version", "1.1.55");
        if (Build.VERSION.SDK != null) {
            builder.header("Connection", "close");
        }
        return builder;
    }

    public String token = "";
    public Context context;


    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        String encodeParams = null;
        if ("POST".equals(request.method())) {
            //POST 需要获得 Form 内的参数（可能有文件？）
            RequestBody body = request.body();
            // Every step of the contentType chain is null-checked. The parts of a multipart upload
            // are not read here, so only its URL query is used.
            if (body != null && body.contentType() != null && body.contentType().type() != null && body.contentType().type().contains("multipart")) {
                encodeParams = encodeFormParams(url);
            } else {
                encodeParams = encodeBody(request);
            }
        } else if ("PUT".equals(request.method())) {
            encodeParams = encodeBody(request);
        } else {
            // Other methods use the URL query alone.
            encodeParams = encodeFormParams(url);
        }
        /* 从本地存储获取前面业务获取下来的 token */
        String accessToken = UserPrefs.getToken();

        // Only the address and the parameter names are logged: the values (passwords, personal
        // data) never are.
        Log.e("url------->", request.url().newBuilder().query(null).build().toString());
        // Example: a=1&b=2 is logged as a&b.
        Log.e("params------->", encodeParams.replaceAll("=[^&]*", ""));

        // Builds a new request carrying the headers; the original request object is left
        // unchanged.
        request = addHeaders(request, encodeParams, accessToken).build();
        return chain.proceed(request);
    }


}
