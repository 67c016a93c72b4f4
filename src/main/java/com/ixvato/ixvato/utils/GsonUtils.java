/*
 * Holds one Gson instance, created when the class loads, and parses JSON text into a given class
 * with it.
 */
package com.ixvato.ixvato.utils;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
