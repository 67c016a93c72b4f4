/*
 * A second, independent singleton with the same pipeline as ApiClientA. build creates the cache,
 * interceptor chain and OkHttpClient, setBaseUrl builds Retrofit over that client, and create or
 * getService return proxies. setBaseUrl must follow build and come before create or getService,
 * since each reads a field the previous step sets. Its disk cache lives in okhttpCacheB, apart
 * from ApiClientA's okhttpCache.
 */
package com.ixvato.ixvato.httplib;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ixvato.ixvato.httplib.codec.GsonConverterFactory;
import com.ixvato.ixvato.httplib.codec.StringTypeAdapter;
import com.ixvato.ixvato.utils.LogHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 用于创建网络请求的管理类
 * 建造者模式
 */

public class ApiClientB {

    private static volatile ApiClientB instance;

    private Retrofit retrofit;

    public Context context;

    private OkHttpClient okHttpClient;

    public com.ixvato.ixvato.httplib.interceptor.TokenInterceptor tokenInterceptor;

    public  okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;

    public com.ixvato.ixvato.httplib.interceptor.SignInterceptor config= new com.ixvato.ixvato.httplib.interceptor.SignInterceptor();

    private   okhttp3.Cache cache;

    private ApiClientB(Context context){this.context=context;}

    /**
     * Only the context from the first call is kept; the instance is separate from ApiClientA's.
     */
    public static ApiClientB getInstance(Context context){

        if (instance==null){
            synchronized (ApiClientB.class){
                if (instance==null){ instance=new ApiClientB(context);  }
            } } return instance; }

    public static ApiService getService(Context context){

        // Fails until setBaseUrl has assigned retrofit.
        return getInstance(context).create(ApiService.class);
    }

    public ApiClientB withContext(){

        // Hands the stored context to the SignInterceptor shared with the client's chain.
        config.context=context;
        return this;
    }

    public<T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    public void setBaseUrl(String URL){

        config.token=URL;

        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringTypeAdapter()).setLenient().create();

        retrofit =new Retrofit.Builder().baseUrl(URL)
                .addConverterFactory(GsonConverterFactory.createWithGson(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .client(okHttpClient).build(); }

    public okhttp3.Cache getCache() {return cache;}

    public void clearCache() throws IOException {  cache.delete(); }

    //将 okhttp,串联起来,初始化
    public ApiClientB build(){

        tokenInterceptor=new com.ixvato.ixvato.httplib.interceptor.TokenInterceptor.TokenInterceptorBuilder().build();

        //指定缓存路径,缓存大小100Mb
        File cacheFile = new File(this.context.getCacheDir(), "okhttpCacheB");

        // Caps the cache at 104,857,600 bytes (100 × 1024 × 1024).
        cache = new okhttp3.Cache(cacheFile, 1024 * 1024 * 100);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //请求拦截器
        loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {

                // Every line from the logging interceptor goes to LogHelper.logErrorFormat, and
                // with Level.BODY that includes headers and bodies.
                LogHelper.logErrorFormat("retrofitBack = ", message); }
        });


        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

        builder.addNetworkInterceptor(new StethoInterceptor());

        //三项超时均设为30秒
        okHttpClient= builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(config)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new com.ixvato.ixvato.httplib.interceptor.CacheInterceptor())
                .addInterceptor(tokenInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .cache(cache)
                .build();

        return this; }
}
