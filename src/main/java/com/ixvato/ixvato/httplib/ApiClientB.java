package com.ixvato.ixvato.httplib;

import android.content.Context;
import android.support.annotation.NonNull;

import com.b.b.f_2;
import com.b.b.g_2;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ixvato.ixvato.httplib.converter.GsonConverterFactory;
import com.ixvato.ixvato.httplib.converter.StringTypeAdapter;
import com.ixvato.ixvato.utils.LogHelper;

import f.z;

import i.n;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 用于创建网络请求的管理类
 * 建造者模式
 */

public class ApiClientB {

    /**
     * One instance per process. The context from the first getInstance call is the one kept.
     */
    private static ApiClientB instance;

    private n retrofit;

    public Context context;

    private z okHttpClient;

    public com.ixvato.ixvato.httplib.interceptor.TokenInterceptor tokenInterceptor;

    public  f.b.a_2 loggingInterceptor;

    public com.ixvato.ixvato.httplib.interceptor.SignInterceptor config= new com.ixvato.ixvato.httplib.interceptor.SignInterceptor();

    private   f.c_2 cache;

    private ApiClientB(Context context){this.context=context;}

    public static ApiClientB getInstance(Context context){

        if (instance==null){
            synchronized (ApiClientB.class){
                if (instance==null){ instance=new ApiClientB(context);  }
            } } return instance; }

    /**
     * build() and then setBaseUrl() must have run on this instance first, otherwise retrofit is
     * still null.
     */
    public static ApiService getService(Context context){

        return getInstance(context).create(ApiService.class);
    }

    public ApiClientB withContext(){

        // The sign interceptor receives the context only through this call.
        config.context=context;
        return this;
    }

    public<T> T create(final Class<T> service) {
        return retrofit.a(service);
    }

    /**
     * Reads okHttpClient, so build() must run first. Each call replaces retrofit.
     */
    public void setBaseUrl(String URL){

        // config.token receives the base URL.
        config.token=URL;

        f_2 gson = new g_2().a(String.class, new StringTypeAdapter()).g().j();

        retrofit =new n.a_2().a(URL)
                .a(GsonConverterFactory.create(gson))
                .a(i.a.a.h_2.a())
                .a(okHttpClient).a(); }

    public f.c_2 getCache() {return cache;}

    /**
     * cache stays null until build() runs.
     */
    public void clearCache() throws IOException {  cache.b(); }

    //将 okhttp,串联起来,初始化
    public ApiClientB build(){

        tokenInterceptor=new com.ixvato.ixvato.httplib.interceptor.TokenInterceptor.TokenInterceptorBuilder().build();

        //指定缓存路径,缓存大小100Mb
        File cacheFile = new File(this.context.getCacheDir(), "okhttpCache");

        // 1024 * 1024 * 100 = 104,857,600 bytes.
        cache = new f.c_2(cacheFile, 1024 * 1024 * 100);

        z.a_2 builder = new z.a_2();

        //请求拦截器
        loggingInterceptor = new f.b.a_2(new f.b.a_2.b_2() {
            @Override
            public void a(@NonNull String message) {

                LogHelper.logErrorFormat("retrofitBack = ", message); }
        });


        loggingInterceptor.a(f.b.a_2.a_3.BODY);

        builder.b(new StethoInterceptor());

        //三项超时均设为30秒
        okHttpClient= builder
                .a(30, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .c(true)
                .a(config)
                .a(loggingInterceptor)
                .a(new com.ixvato.ixvato.httplib.interceptor.CacheInterceptor())
                .a(tokenInterceptor)
                .b(new StethoInterceptor())
                .a(cache)
                .c();

        return this; }
}
