package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The backend stand-in's state, in memory: named tables of rows (JSON objects as maps), each row
 * with a numeric "id" given on insert. What one call writes, the next call reads.
 */
public final class Store {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Object> tokens = new LinkedHashMap<>();
    /** SMS codes last sent, by phone or e-mail; the stand-in "sends" them by keeping them here. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** When a code was last sent to each phone or e-mail (milliseconds). */
    public final Map<String, Long> codeSent = new LinkedHashMap<>();
    private int nextId = 1;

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
