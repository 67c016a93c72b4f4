package com.ixvato.ixvato;

import android.app.Application;
import android.content.Context;

import com.ixvato.ixvato.db.BodyFatDatabaseHelper;
import com.ixvato.ixvato.db.DatabaseHelper;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.SimpleApiClient;
import com.ixvato.ixvato.utils.AppContext;

import io.rong.imkit.RongIM;

/**
 * The application: keeps the process-wide context and starts the HTTP clients, the ORMLite
 * helpers and the IM client.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static Context context;
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        context = getApplicationContext();
        AppContext.application = this;
        AppContext.instance = this;
        AppContext.context = context;
        AppContext.appContext = context;
        AppContext.current = context;

        // The base URL is the string resource base_url unless the system property ixvato.base_url is set.
        String baseUrl = System.getProperty("ixvato.base_url", getString(R.string.base_url));
        ApiClientA.getInstance(this).build().setBaseUrl(baseUrl);
        ApiClientB.getInstance(this).build().setBaseUrl(baseUrl);
        SimpleApiClient.getInstance(this).buildClient().setBaseUrl(baseUrl);

        DatabaseHelper.getInstance(this);
        BodyFatDatabaseHelper.getInstance(this);

        RongIM.init(this);
    }

    public Context getContext() {
        return context;
    }
}
