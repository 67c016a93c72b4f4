package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the backend stand-in: its path, its form/query/multipart fields and its caller. */
public final class Call {
    public final String path;
    /** Form, query and multipart text fields, by name (a repeated field's values comma-separated). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts, in order: each its file's name and bytes. */
    public final List<Map<String, Object>> files = new ArrayList<>();
    /** The Authorization header the app sends (the token from login), or "". */
    public final String token;
    public final Store store;
    /** The message answered with a success; handlers may change it. */
    public String message = "成功";

    private Call(String path, String token, Store store) {
        this.path = path;
        this.token = token == null ? "" : token;
        this.store = store;
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    static Call read(HttpExchange exchange, Store store) throws IOException {
        Call call = new Call(normalize(exchange.getRequestURI().getRawPath()),
                exchange.getRequestHeaders().getFirst("Authorization"), store);
        call.form(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("multipart/")) {
            call.multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            call.form(new String(body, StandardCharsets.UTF_8));
        }
        return call;
    }

    private void form(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.merge(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), Call::join);
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceAll("\r\n\\z", "");  // the line break before the boundary; a file's own last bytes stay
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (name == null) continue;
            if (file != null) {
                files.add(Store.row("name", file, "bytes", value.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                params.merge(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), Call::join);
            }
        }
    }

    /** A field sent more than once (img[]=a&img[]=b) keeps its values, comma-separated. */
    private static String join(String first, String next) {
        return first + "," + next;
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) at = head.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The field, or a refusal with the given message when it is missing or empty. */
    public String need(String name, String message) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) throw new Backend.Fail(message);
        return value;
    }

    public String get(String name, String otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    /** The user the token belongs to; a call without a valid token is refused. */
    public Map<String, Object> user() {
        Map<String, Object> user = store.userByToken(token);
        if (user == null) throw new Backend.Fail(401, "请先登录");
        return user;
    }
}
