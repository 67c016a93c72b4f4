/*
 * Builds a query string from a map. Entries are sorted by key, empty keys are skipped, values are
 * URL-encoded when encode is set, and pairs are joined with &.
 */
package com.ixvato.ixvato.httplib.codec;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class UrlParamsBuilder {

    public static String buildQuery(Map<String, String> params, boolean encode) {
        try {
            List<Map.Entry<String, String>> infoIds = new ArrayList<>(params.entrySet());
            //排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    // Uses natural String order; for example, "B" sorts before "a".
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });

            // 构建URL 键值对的格式
            StringBuffer buf = new StringBuffer(); //可变字符串

            for (int i = 0; i < infoIds.size(); i++) {
                Map.Entry<String, String> item = infoIds.get(i);

                if (item.getKey() == null || "".equals(item.getKey())) {
                    continue;
                }

                String key = item.getKey();
                Object val = item.getValue();
                //字符串拼接 gson  java对象转字符串数据
                String strVal = new com.google.gson.GsonBuilder().create().toJson(val);
                //value属性是否需要进行编码
                if (encode) {
                    //变成UTF-8 字符串
                    val = URLEncoder.encode(val.toString(), "UTF-8");
                    //编码会有+问题，我们要调用replace方法来处理问题 %20
                    val = val.toString().replace("+", "%20");
                }
                //                  key的字符串形式 value的json格式的字符串持续拼接
                if (!strVal.startsWith("\"")) {
                    // A String value serializes to a quoted JSON string and only null gives
                    // "null", so this step drops null values. Encoding runs earlier, so with
                    // encode set a null value fails at val.toString() and is rethrown as
                    // RuntimeException.
                    continue;
                }
                //动态的拼接字符串
                buf.append(key).append("=").append(val);
                buf.append("&");

            }
            //拼接完的字符串
            String buff = buf.toString();
            // Trims the trailing &. For example, {b="x y", a="1"} with encode true gives
            // a=1&b=x%20y. An empty map returns the empty string.
            if (buff != null && !"".equals(buff)) {
                //讲后面的& 给他干掉
                buff = buff.substring(0, buff.length() - 1);
            }

            return buff;

        } catch (Exception e) {
            // Any failure is rethrown unchecked with only its message; the original cause is not
            // attached.
            throw new RuntimeException(e.getMessage());
        }
    }
}
