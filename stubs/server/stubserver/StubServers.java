/*
 * Stand-in servers for the tests and the start: one JDK HttpServer on 127.0.0.1 (a free port) that serves
 * the shop API (mobileapi2/index.php?act=..&op=..), the library API (/api/Home, /api/Library) and the files
 * their replies point at (images, H5 pages, EPUB books). State lives in memory, seeded from the data files
 * beside this class. Test-side only: nothing here is part of the app.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServers {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Base for IOConstant.DOMAIN (ends in a slash). */
    public final String shopBase;
    /** Base for the library's server_url (no trailing slash; the app adds "/api/"). */
    public final String libraryBase;
    public volatile Shop shop;
    public volatile Library library;
    private final HttpServer server;
    private final File dataDir;
    private final StubFiles files;

    private StubServers(HttpServer server, File dataDir) throws IOException {
        this.server = server;
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        shopBase = base + "/";
        libraryBase = base;
        this.dataDir = dataDir;
        files = new StubFiles(base, dataDir);
        reset();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts both servers on 127.0.0.1 on a free port, seeded from stubs/server/stubserver/data. */
    public static StubServers start() throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        return new StubServers(s, dataDir());
    }

    /** Test-side: both servers back to their seed state (same address), so one test class's data is not another's. */
    public synchronized void reset() throws IOException {
        Shop s = new Shop(files, readJson(new File(dataDir, "shop.json")));
        library = new Library(files, readJson(new File(dataDir, "library.json")), s);
        shop = s;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test-side: logs in as the shop does for login/index and gives the token (null on a wrong password). */
    public String login(String username, String password) {
        return shop.login(username, password);
    }

    /** Test-side: the SMS code the shop last sent to this mobile (what its phone receives), or null. */
    public String smsCode(String mobile) {
        return shop.smsCode(mobile);
    }

    /** Test-side only: the shop publishes app version code (update type "0" optional, "1" forced) with these notes. */
    public void publishVersion(String code, String updateType, String content) {
        shop.publishVersion(code, updateType, content);
    }

    /** Test-side only: the server's notice (index/interdict) leads to this page (interdict_page); reset() puts the seed back. */
    @SuppressWarnings("unchecked")
    public void setNoticeTarget(String page) {
        synchronized (shop) {
            ((Map<String, Object>) shop.db.seed.get("interdict")).put("interdict_page", page);
        }
    }

    /** Test-side only (no HTTP route reaches it): marks the order with this order_sn or pay_sn paid. */
    public boolean setOrderPaid(String orderSn) {
        return shop.setPaid(orderSn);
    }

    /** Test-side only (no HTTP route reaches it): the seller ships the paid order with this order_sn. */
    public boolean setOrderShipped(String orderSn) {
        return shop.setShipped(orderSn);
    }

    /** Test-side only: the seller agrees to the return applied for on this order_sn (the buyer may then ship it back). */
    public boolean agreeReturn(String orderSn) {
        return shop.agreeReturn(orderSn);
    }

    /** Test-side: the reports (SubmitBookBug, SubmitLog, ...) the library received under this Method. */
    public java.util.List<java.util.Map<String, Object>> reports(String method) {
        synchronized (library) {
            return library.db.where("reports", x -> method.equals(x.get("Method")));
        }
    }

    static File dataDir() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return new File(p);
        return new File(System.getProperty("user.dir"), "stubs/server/stubserver/data");
    }

    static JsonObject readJson(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (type != null && type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                    params.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("/lessons/")) { // the lessons host (IOConstant.YDTK): its path names the act and op
                params.put("act", path.substring(1, path.lastIndexOf('/')));
                params.put("op", path.substring(path.lastIndexOf('/') + 1));
            }
            if (path.endsWith("/index.php") || path.startsWith("/lessons/")) {
                Object reply = shop.handle(params);
                if (reply instanceof String) send(ex, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/Home") || path.equals("/api/Library")) {
                Object reply = library.handle(params);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                StubFiles.Content c = shop.files.get(URLDecoder.decode(path, "UTF-8"), params, library);
                if (c == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, c.type, c.bytes);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Text parts only (the app sends its uploads as Base64 text fields). */
    static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, h));
            if (!m.find()) continue;
            String v = part.substring(h + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            into.put(m.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
