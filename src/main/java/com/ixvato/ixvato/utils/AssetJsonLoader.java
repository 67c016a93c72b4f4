package com.ixvato.ixvato.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads JSON assets and parses them into typed Java objects.
 */
public class AssetJsonLoader {

    /**
     * Read a raw asset file as a String.
     */
    public static String readAsset(Context context, String fileName) {
        // Lines are joined without separators, so line breaks are dropped. On an IOException,
        // whatever was read so far (possibly nothing) is returned instead of failing.
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (InputStream is = am.open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Parse a JSON array asset into a List of objects of type T.
     */
    public static <T> List<T> readAssetList(Context context, String fileName, Class<T> clazz) {
        // There is no catch here, unlike parseJsonList, so any exception while building the list
        // reaches the caller.
        String json = readAsset(context, fileName);
        List<T> result = new ArrayList<>();
        com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
        com.google.gson.JsonElement root = parser.parse(json);
        for (com.google.gson.JsonElement element : root.getAsJsonArray()) {
            result.add(new com.google.gson.Gson().fromJson(element, clazz));
        }
        return result;
    }

    /**
     * Parse a raw JSON string that is an array of objects.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        // Any exception is printed and swallowed. The list then holds only the elements added
        // before the failure, and callers cannot tell it from a complete one.
        try {
            com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
            com.google.gson.JsonElement root = parser.parse(json);
            for (com.google.gson.JsonElement element : root.getAsJsonArray()) {
                result.add(new com.google.gson.Gson().fromJson(element, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
