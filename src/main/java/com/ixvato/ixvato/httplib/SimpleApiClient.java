/*
 * Builds a separate singleton Retrofit client over a plain OkHttpClient with only 30-second
 * timeouts and connection retry, and no interceptors or cache. buildClient must run before
 * setBaseUrl, and setBaseUrl before create, because each reads the field the previous step sets.
 */
package com.ixvato.ixvato.httplib;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvato.ixvato.httplib.codec.StringTypeAdapter;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

/**
 * 用于创建网络请求的管理类
 * 建造者模式
 * 不带任何拦截器的apiClient
 */

public class SimpleApiClient {

    private static volatile SimpleApiClient instance;

    private Retrofit retrofit;

    public Context context;

    private   OkHttpClient okHttpClient;

    private SimpleApiClient(Context context){
        //单例模式
        this.context=context;
    }

    /**
     * Double-checked locking on the volatile field; only the first call's context is stored.
     */
    public static SimpleApiClient getInstance(Context context){
        if (instance==null){
            synchronized (SimpleApiClient.class){
                if (instance==null){
                    instance=new SimpleApiClient(context);
                }
            }
        }
        return instance;
    }

    //将 okhttp,串联起来,初始化
    public SimpleApiClient buildClient(){

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //三项超时均设为30秒
        okHttpClient= builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        return this;
    }

    public<T> T create(final Class<T> service){
        // retrofit stays null until setBaseUrl has run.
        return retrofit.create(service);
    }

    /**
     * Reads okHttpClient, so buildClient() must run first. Here gson goes to retrofit2.converter.gson.GsonConverterFactory rather than
     * to the project's GsonConverterFactory.
     */
    public void setBaseUrl(String URL){
        // The same Gson setup as the other clients: StringTypeAdapter for String fields and
        // lenient parsing.
        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringTypeAdapter()).setLenient().create();

        retrofit = new Retrofit.Builder().baseUrl(URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .client(okHttpClient).build(); }
}
