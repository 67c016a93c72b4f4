package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's state, in memory: named tables of rows (JSON objects as maps), each row
 * with a numeric "id" given on insert. What one call writes, the next call reads.
 */
public final class Store {
    /** The server's own address ("http://127.0.0.1:8866/"), which the URLs it answers start with. */
    public final String url;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Object> tokens = new LinkedHashMap<>();
    /** SMS codes last sent, by phone or e-mail; the stand-in "sends" them by keeping them here. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** When a code was last sent to each phone or e-mail (milliseconds). */
    public final Map<String, Long> codeSent = new LinkedHashMap<>();
    private int nextId = 1;

    public Store(String url) {
        this.url = url;
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", nextId++);
        table(table).add(row);
        return row;
    }

    /** Rows of the table whose field equals the value (compared as text). */
    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) found.add(row);
        }
        return found;
    }

    public synchronized Map<String, Object> first(String table, String field, Object value) {
        List<Map<String, Object>> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized boolean delete(String table, String field, Object value) {
        return table(table).removeIf(row -> Objects.equals(String.valueOf(row.get(field)), String.valueOf(value)));
    }

    /** Keeps a file (table "uploads") and answers its URL on this server, where the "upload" route serves it. */
    public synchronized String file(String name, byte[] bytes) {
        return url + "upload/" + insert("uploads", row("name", name, "bytes", bytes)).get("id") + "/" + name;
    }

    /** Keeps a picture of width x height pixels, each of the colour (0xRRGGBB) given for it, as a PNG file: its URL. */
    public String picture(String name, int width, int height, IntBinaryOperator colour) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, colour.applyAsInt(x, y));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file(name, png.toByteArray());
    }

    /** A new token for the user row. */
    public synchronized String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id"));
        return token;
    }

    public synchronized Map<String, Object> userByToken(String token) {
        Object id = tokens.get(token);
        return id == null ? null : first("users", "id", id);
    }

    /** A new row of the given field names and values: row("title", "...", "price", 10). */
    public static Map<String, Object> row(Object... fieldsAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) row.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        return row;
    }

    /** A row as a new map holding only the given fields (what a bean reads). */
    public static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) out.put(f, row.get(f));
        return out;
    }
}
