package com.aliyun.vodplayer.request;

import android.util.Base64;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Aliyun player SDK's ParamsUtil (SDK not served): signs an Aliyun RPC (POP)
 * request as that API documents it (sorted, percent-encoded query; HMAC-SHA1 with
 * "secret&" over "METHOD&%2F&query") and gives the final url. Null values are left out.
 */
public class ParamsUtil {

    private final String accessKeySecret;

    public ParamsUtil(String accessKeyId, String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getFinalUrl(String host, String method, Map<String, String> publicParams,
                              Map<String, String> params) {
        TreeMap<String, String> all = new TreeMap<>();
        putAll(all, publicParams);
        putAll(all, params);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        String stringToSign = method + "&" + encode("/") + "&" + encode(query.toString());
        return host + "?" + query + "&Signature=" + encode(sign(stringToSign));
    }

    private static void putAll(TreeMap<String, String> to, Map<String, String> from) {
        if (from == null) {
            return;
        }
        for (Map.Entry<String, String> entry : from.entrySet()) {
            if (entry.getValue() != null) {
                to.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private String sign(String stringToSign) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            String key = (accessKeySecret == null ? "" : accessKeySecret) + "&";
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            byte[] signature = mac.doFinal(stringToSign.getBytes("UTF-8"));
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A")
                    .replace("%7E", "~");
        } catch (Exception e) {
            return value;
        }
    }
}
