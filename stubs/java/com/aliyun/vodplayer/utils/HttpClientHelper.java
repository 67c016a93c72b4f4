package com.aliyun.vodplayer.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Aliyun player SDK's HttpClientHelper (SDK not served): a GET over
 * HttpURLConnection. A 2xx answer gives its body; any other status gives a JSON object with
 * StatusCode and ResponseStr (the error body), the shape the requests check for. Aliyun's OpenAPI
 * (https://*.aliyuncs.com/) is an outside service: when the setting ixvato.vod_url names a local
 * stand-in of it (the backend stand-in's "vod" calls), its requests are sent there instead.
 */
public class HttpClientHelper {

    private static final int TIMEOUT_MS = 10000;

    private final String url;
    private volatile HttpURLConnection connection;

    public HttpClientHelper(String url) {
        this.url = url;
    }

    public static String doGet(String url) throws IOException {
        return new HttpClientHelper(url).doGet();
    }

    public String doGet() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(target(url)).openConnection();
        connection = conn;
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("GET");
            int status = conn.getResponseCode();
            if (status >= 200 && status < 300) {
                return read(conn.getInputStream());
            }
            String errorBody = conn.getErrorStream() == null ? "" : read(conn.getErrorStream());
            JSONObject error = new JSONObject();
            try {
                error.put("StatusCode", status);
                error.put("ResponseStr", errorBody);
            } catch (JSONException e) {
                // an int and a string are always accepted
            }
            return error.toString();
        } finally {
            conn.disconnect();
            connection = null;
        }
    }

    static String target(String url) {
        String local = System.getProperty("ixvato.vod_url");
        int host = url.indexOf(".aliyuncs.com/");
        return local == null || !url.startsWith("https://") || host < 0 ? url : local + url.substring(host + 14);
    }

    public void stop() {
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
