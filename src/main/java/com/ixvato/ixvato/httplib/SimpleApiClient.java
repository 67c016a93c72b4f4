package com.ixvato.ixvato.httplib;

import android.content.Context;

import com.b.b.f_2;
import com.b.b.g_2;
import com.ixvato.ixvato.httplib.converter.StringTypeAdapter;

import f.z;

import i.n;

import java.util.concurrent.TimeUnit;

/**
 * 用于创建网络请求的管理类
 * 建造者模式
 * 不带任何拦截器的apiClient
 */

public class SimpleApiClient {

    /**
     * One instance per process. The context from the first getInstance call is the one kept.
     */
    private static SimpleApiClient instance;

    private n retrofit;

    public Context context;

    private   z okHttpClient;

    private SimpleApiClient(Context context){
        //单例模式
        this.context=context;
    }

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

        z.a_2 builder = new z.a_2();

        //三项超时均设为30秒
        okHttpClient= builder
                .a(30, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .c(true)
                .c();

        return this;
    }

    /**
     * retrofit stays null until setBaseUrl runs.
     */
    public<T> T create(final Class<T> service){
        return retrofit.a(service);
    }

    /**
     * Reads okHttpClient, so buildClient() must run first. Here gson goes to i.b.a.a_2 rather than
     * to the project's GsonConverterFactory.
     */
    public void setBaseUrl(String URL){
        f_2 gson = new g_2().a(String.class, new StringTypeAdapter()).g().j();

        retrofit = new n.a_2().a(URL)
                .a(i.b.a.a_2.a(gson))
                .a(i.a.a.h_2.a())
                .a(okHttpClient).a(); }
}
