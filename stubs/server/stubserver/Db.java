/*
 * The in-memory state shared by the stand-in servers: named tables of records (field name -> value, named as
 * the servers' JSON names them), seeded from a JSON data file, with the small helpers both APIs use
 * (find, filter, page, new ids, the time).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Db {
    final Map<String, Object> seed = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private long ids = 1000;

    @SuppressWarnings("unchecked")
    Db(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            Object v = norm(StubServers.GSON.fromJson(e.getValue(), Object.class));
            if (v instanceof List && (((List<?>) v).isEmpty() || ((List<?>) v).get(0) instanceof Map))
                tables.put(e.getKey(), (List<Map<String, Object>>) v);
            else seed.put(e.getKey(), v);
        }
    }

    /** Gson reads every number as a double: whole ones become longs again. */
    @SuppressWarnings("unchecked")
    static Object norm(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && !((Double) o).isInfinite()) return ((Double) o).longValue();
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) l.add(norm(x));
            return l;
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) m.put(e.getKey(), norm(e.getValue()));
            return m;
        }
        return o;
    }

    synchronized List<Map<String, Object>> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized long nextId() {
        return ++ids;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A copy of a record with more fields put over it. */
    static Map<String, Object> with(Map<String, Object> r, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        m.putAll(m(kv));
        return m;
    }

    static String s(Object o) {
        return o == null ? "" : o instanceof Double ? String.valueOf(o) : String.valueOf(o);
    }

    Map<String, Object> find(String table, String key, Object value) {
        String v = s(value);
        for (Map<String, Object> r : t(table)) if (s(r.get(key)).equals(v)) return r;
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        synchronized (this) {
            return t(table).stream().filter(p).collect(Collectors.toList());
        }
    }

    List<Map<String, Object>> where(String table, String key, Object value) {
        String v = s(value);
        return where(table, r -> s(r.get(key)).equals(v));
    }

    static <T> List<T> page(List<T> all, int index, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, (Math.max(index, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static final TypeToken<List<Map<String, Object>>> LIST = new TypeToken<List<Map<String, Object>>>() {};
}
