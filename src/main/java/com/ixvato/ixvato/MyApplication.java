package com.ixvato.ixvato;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvato.ixvato.db.BodyFatDatabaseHelper;
import com.ixvato.ixvato.db.DatabaseHelper;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.SimpleApiClient;
import com.ixvato.ixvato.rongyun.ContactCardClickListener;
import com.ixvato.ixvato.rongyun.ContactMessage;
import com.ixvato.ixvato.rongyun.ContactMessageProvider;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.view.activity.CoachDetailsActivity;

import io.rong.imkit.RongIM;

/**
 * The application: keeps the process-wide context and starts the HTTP clients, the ORMLite
 * helpers and the IM client with the app's contact-card messages.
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
        // contact cards in chats; a tap opens the coach's page (a card is its sender's own, see ContactDetailActivity)
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageTemplate(new ContactMessageProvider(new ContactCardClickListener() {
            @Override
            public void onContactClick(View view, ContactMessage message) {
                view.getContext().startActivity(new Intent(view.getContext(), CoachDetailsActivity.class)
                        .putExtra("coach_id", message.getSendUserId()));
            }
        }));
    }

    public Context getContext() {
        return context;
    }
}
