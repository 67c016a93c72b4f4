/*
 * Keeps the user's TokenBean in memory and persists it as a serialized string under KEY_TOKEN in
 * the "SharedPreferences" file. Every access method is synchronized on the instance, so reads,
 * writes and clears do not interleave.
 */
package com.ixvato.ixvato.httplib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixvato.ixvato.httplib.codec.JsonSerializer;
import com.ixvato.ixvato.httplib.model.TokenBean;

import java.io.IOException;

/**
 * 用户的token辅助工具类
 */

public class TokenHelper {

    public   static final String KEY_TOKEN="KEY_TOKEN";
    private TokenBean token=null;
    private static volatile TokenHelper instance;
    private SharedPreferences preferences;

    public static TokenHelper getInstance(Context context){

        if (instance==null){

            synchronized (TokenHelper.class){

                if (instance==null){ instance=new TokenHelper(context);  }
            }
        }

        return instance;
    }

    @SuppressLint("WrongConstant")
    public TokenHelper(Context context) {

        this.preferences =context.getSharedPreferences("SharedPreferences",32768);
    }

    public synchronized  TokenBean getToken(){

        // Loads from preferences only while nothing is cached in memory.
        if (token==null){

            token=new TokenBean();

            String object=preferences.getString(KEY_TOKEN,"");

            Object tokenTemp= null;

            try {

                tokenTemp = JsonSerializer.deserialize(object);

            } catch (IOException e) {  e.printStackTrace();   }

            // If deserialize throws or returns null, the fresh empty TokenBean stays cached and is
            // returned.
            if (tokenTemp!=null){

                token=(TokenBean) tokenTemp;
            }
         }

        return token;
    }

    public synchronized void setToken(TokenBean token){

        SharedPreferences.Editor editor = preferences.edit();

        String object="";

        // If serialize throws, the empty string is stored, but the in-memory token is still
        // replaced.
        try { object = JsonSerializer.serialize(token);

        } catch (IOException e)  {  e.printStackTrace();    }

        editor.putString(KEY_TOKEN,object);

        // commit writes synchronously, so the value is on disk before the method returns.
        editor.commit();

        this.token=token;
    }

    public synchronized  void clearToken(){

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(KEY_TOKEN, "");

        editor.commit();

        // Clearing the memory copy makes the next getToken read from preferences again.
        token=null;
    }

}
