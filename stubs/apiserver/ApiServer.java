/*
 * Stand-in for the app's HTTP server: a small working replacement written for this project from
 * the calls in http/ApiHelp and common/UrlManager and the beans they declare. Only the path of a
 * request matters (every host the code names lands here through http/ServerAddressInterceptor).
 * Each answer is HTTP 200 with {"success","code","tip","data"}, the envelope JsonCallback reads.
 * Data lives in memory, seeded from one file, seed.json (system property yykf.seed, default
 * stubs/apiserver/seed.json); SMS codes are printed to stdout.
 * Who is calling: most of the app's requests carry no token. A request that sends a "token"
 * parameter (or header) is the member of that token, and an unknown token answers 400001, the
 * token error. Otherwise the caller is the member of the most recent login on this server: a
 * single-device stand-in.
 * Run: main [port] (default 8480), bound to loopback; start(port)/stop() for tests (start(0) picks
 * a free port and answers it).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int TOKEN_ERROR = 400001;
    static final int FAIL = 400;
    static final Map<String, Route> ROUTES = new HashMap<>();

    private static HttpServer server;
    private static Path filesDir;
    private static int fileSeq;
    static String base;

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A failed answer: success false with this code and tip. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String tip) {
            super(tip);
            this.code = code;
        }
    }

    static ApiError fail(String tip) {
        return new ApiError(FAIL, tip);
    }

    static void on(String path, Route route) {
        ROUTES.put(path, route);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("apiserver: listening on " + base + ", seed " + seedPath().toAbsolutePath());
    }

    /** Starts the server on loopback; port 0 picks a free one. Answers the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started on " + base);
        }
        System.setProperty("java.awt.headless", "true");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        filesDir = Files.createTempDirectory("apiserver-files");
        Db.load(seedPath());
        ROUTES.clear();
        AccountRoutes.init();
        ShopRoutes.init();
        CareRoutes.init();
        ContentRoutes.init();
        server.createContext("/", ApiServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The server's address, e.g. http://127.0.0.1:8480 (null when stopped). */
    public static String address() {
        return server == null ? null : base;
    }

    /** The unused SMS code last sent to a phone, as printed to stdout (null when none). */
    public static String smsCode(String phone) {
        return Db.codes.get(phone);
    }

    /**
     * The caller that the IM server names in a call: the member's memberName and headimgUrl (empty
     * for an unknown id). An IM server running without this one reads the seed, its files on
     * yykf.server (default http://127.0.0.1:8480).
     */
    public static synchronized JsonObject caller(String id) {
        if (Db.T.isEmpty()) {
            base = System.getProperty("yykf.server", "http://127.0.0.1:8480");
            try {
                Db.load(seedPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        JsonObject m = Db.byId("members", id);
        return m == null ? new JsonObject() : pick(m, "memberName", "headimgUrl");
    }

    static Path seedPath() {
        return Paths.get(System.getProperty("yykf.seed", "stubs/apiserver/seed.json"));
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        byte[] out;
        String type = "application/json; charset=utf-8";
        JsonObject answer = new JsonObject();
        try {
            if (path.startsWith("/files/")) {
                String name = URLDecoder.decode(path.substring(7), "UTF-8").replaceAll("[/\\\\]", "_");
                Path file = filesDir.resolve(name);
                boolean stored = !name.isEmpty() && Files.isRegularFile(file);
                String guess = URLConnection.guessContentTypeFromName(name);
                send(ex, stored ? Files.readAllBytes(file) : placeholderPng(name),
                        stored && guess != null ? guess : "image/png");
                return;
            }
            Route route = ROUTES.get(path);
            if (route == null) {
                throw new ApiError(404, "没有这个接口：" + path);
            }
            Object data = route.handle(new Req(ex));
            if (data instanceof byte[]) {
                send(ex, (byte[]) data, "image/png");
                return;
            }
            answer.addProperty("success", true);
            answer.addProperty("code", 200);
            answer.addProperty("tip", "操作成功");
            answer.add("data", j(data));
        } catch (ApiError e) {
            answer.addProperty("success", false);
            answer.addProperty("code", e.code);
            answer.addProperty("tip", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer.addProperty("success", false);
            answer.addProperty("code", 500);
            answer.addProperty("tip", "服务器错误：" + e);
        }
        out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        send(ex, out, type);
    }

    private static void send(HttpExchange ex, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ------------------------------------------------------------------ requests

    /** One request: query, url-encoded form, multipart (files stored) and JSON body (upJson). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        JsonElement json = JsonNull.INSTANCE;
        final String token;

        Req(HttpExchange ex) throws IOException {
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json")) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } else if (type.contains("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
            String header = ex.getRequestHeaders().getFirst("token");
            token = p.containsKey("token") ? p.get("token") : header == null ? "" : header;
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) throws IOException {
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = match(head, "name=\"([^\"]*)\"");
                String fileName = match(head, "filename=\"([^\"]*)\"");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(store(fileName, bytes));
                } else if (name != null) {
                    p.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) {
            return !s(key).isEmpty();
        }

        int i(String key) {
            return (int) d(key);
        }

        long l(String key) {
            return has(key) ? (long) Double.parseDouble(s(key)) : 0;
        }

        double d(String key) {
            try {
                return has(key) ? Double.parseDouble(s(key)) : 0;
            } catch (NumberFormatException e) {
                throw fail("参数格式不对：" + key);
            }
        }

        JsonObject obj() {
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        JsonArray arr() {
            return json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        }

        /** The first stored file of a multipart field, or null. */
        String file(String field) {
            List<String> urls = files.get(field);
            return urls == null || urls.isEmpty() ? null : urls.get(0);
        }

        JsonObject me() {
            return Db.me(this);
        }
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Stores an uploaded file and answers the URL under /files/ that serves it. */
    static synchronized String store(String fileName, byte[] bytes) throws IOException {
        String name = (++fileSeq) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(filesDir.resolve(name), bytes);
        return base + "/files/" + name;
    }

    // ------------------------------------------------------------------ images

    /** A small PNG, w x h, with the colour of each pixel given by pixel(x, y). */
    interface Pixel {
        int rgb(int x, int y);
    }

    static byte[] png(int w, int h, Pixel pixel) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, pixel.rgb(x, y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** For a /files/ name nothing was stored under: a soft gradient in a colour of the name. */
    static byte[] placeholderPng(String name) throws IOException {
        int hash = name.hashCode();
        int r = 120 + (hash & 0x7f), g = 120 + ((hash >> 8) & 0x7f), b = 120 + ((hash >> 16) & 0x7f);
        return png(96, 96, (x, y) -> {
            int shade = (x + y) / 6;
            return (Math.min(255, r + shade) << 16) | (Math.min(255, g + shade) << 8) | Math.min(255, b + shade);
        });
    }

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    /** The digits of code drawn in a 3x5 pixel font, 6 pixels a cell. */
    static byte[] digitsPng(String code) throws IOException {
        int cell = 6;
        return png((code.length() * 4 + 1) * cell, 7 * cell, (x, y) -> {
            int cx = x / cell - 1, cy = y / cell - 1;
            int d = cx / 4, col = cx % 4;
            boolean on = cx >= 0 && cy >= 0 && cy < 5 && col < 3 && d < code.length()
                    && DIGITS[code.charAt(d) - '0'].charAt(cy * 3 + col) == '1';
            return on ? 0x2b5fa8 : 0xeef2f7;
        });
    }

    // ------------------------------------------------------------------ JSON helpers

    /** An object from key, value pairs; values may be JSON, strings, numbers, booleans, lists. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            obj.add((String) kv[k], j(kv[k + 1]));
        }
        return obj;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) {
                a.add(j(item));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** A new object with the named fields of src that it has. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject obj = new JsonObject();
        for (String key : keys) {
            if (src.has(key)) {
                obj.add(key, src.get(key));
            }
        }
        return obj;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static long l(JsonObject o, String key) {
        return (long) d(o, key);
    }

    static boolean b(JsonObject o, String key) {
        return "true".equals(s(o, key)) || "1".equals(s(o, key));
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonPrimitive()) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static boolean contains(String text, String part) {
        return part == null || part.isEmpty() || text.contains(part);
    }

    // ------------------------------------------------------------------ paging

    /** The page of list that the page and rows parameters ask for (all when neither is sent). */
    static <T> List<T> slice(Req r, List<T> list) {
        if (!r.has("page") && !r.has("rows")) {
            return list;
        }
        long rows = r.l("rows") > 0 ? r.l("rows") : 20;
        long from = Math.min(list.size(), (Math.max(1, r.l("page")) - 1) * rows);
        return list.subList((int) from, (int) Math.min(list.size(), from + rows));
    }

    static int totalPage(Req r, int size) {
        long rows = r.l("rows") > 0 ? r.l("rows") : 20;
        return (int) Math.max(1, (size + rows - 1) / rows);
    }

    /** {counts..., pageData}: counts are among "total" and "totalPage", as the bean has them. */
    static JsonObject page(Req r, List<? extends JsonElement> list, String... counts) {
        JsonObject obj = new JsonObject();
        for (String count : counts) {
            obj.addProperty(count, count.equals("total") ? list.size() : totalPage(r, list.size()));
        }
        obj.add("pageData", j(slice(r, list)));
        return obj;
    }

    // ------------------------------------------------------------------ time

    static long now() {
        return System.currentTimeMillis();
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long addDays(long ms, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(ms);
    }

    /** Milliseconds, or a date as yyyy-MM-dd (with or without a time); 0 when empty. */
    static long parseTime(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        if (text.matches("\\d+")) {
            return Long.parseLong(text);
        }
        try {
            String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            throw fail("时间格式不对：" + text);
        }
    }

    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    static int weekday(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    // ------------------------------------------------------------------ data

    /** The in-memory tables, the sessions and the codes. */
    static final class Db {
        static final Map<String, List<JsonObject>> T = new HashMap<>();
        static JsonObject seed = new JsonObject();
        static final Map<String, String> tokens = new HashMap<>();
        static final Map<String, String> codes = new HashMap<>();
        static final Set<String> verified = new HashSet<>();
        static String current;
        private static long seq = 1000;

        static synchronized void load(Path path) throws IOException {
            String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8)
                    .replaceAll("(?<=[\",])/files/", Matcher.quoteReplacement(base + "/files/"));
            seed = JsonParser.parseString(text).getAsJsonObject();
            T.clear();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    T.put(e.getKey(), objects(e.getValue().getAsJsonArray()));
                }
            }
            tokens.clear();
            codes.clear();
            verified.clear();
            current = null;
        }

        static List<JsonObject> t(String table) {
            return T.computeIfAbsent(table, k -> new ArrayList<>());
        }

        static List<JsonObject> where(String table, Predicate<JsonObject> filter) {
            return t(table).stream().filter(filter).collect(Collectors.toList());
        }

        static JsonObject first(String table, Predicate<JsonObject> filter) {
            return t(table).stream().filter(filter).findFirst().orElse(null);
        }

        static JsonObject byId(String table, String id) {
            return id == null || id.isEmpty() ? null : first(table, x -> id.equals(s(x, "id")));
        }

        static JsonObject need(String table, String id, String what) {
            JsonObject x = byId(table, id);
            if (x == null) {
                throw fail(what + "不存在");
            }
            return x;
        }

        static synchronized String newId() {
            return String.valueOf(++seq);
        }

        static JsonObject add(String table, JsonObject x) {
            if (!x.has("id")) {
                x.addProperty("id", newId());
            }
            t(table).add(x);
            return x;
        }

        /** An option list of the seed ("options" object), e.g. searchType. */
        static JsonArray option(String name) {
            JsonObject options = seed.getAsJsonObject("options");
            return options != null && options.has(name) ? options.getAsJsonArray(name) : new JsonArray();
        }

        static JsonObject setting(String name) {
            JsonObject obj = seed.getAsJsonObject(name);
            return obj == null ? new JsonObject() : obj;
        }

        static JsonObject me(Req r) {
            String id = r.token.isEmpty() ? current : tokens.get(r.token);
            if (id == null) {
                throw new ApiError(TOKEN_ERROR, r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            }
            return byId("members", id);
        }

        /** me(r), or null when nobody is logged in (a sent but unknown token still fails). */
        static JsonObject meOrNull(Req r) {
            return r.token.isEmpty() && current == null ? null : me(r);
        }

        /** Starts a session: a fresh token (the member's older one stops working). */
        static JsonObject login(JsonObject m) {
            String id = s(m, "id");
            tokens.values().removeIf(id::equals);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, id);
            m.addProperty("token", token);
            current = id;
            return m;
        }

        static void checkCode(String phone, String code) {
            if (code.isEmpty() || !code.equals(codes.get(phone))) {
                throw fail("验证码错误");
            }
            codes.remove(phone);
        }

        static void notice(String memberId, String theme) {
            add("notices", o("memberId", memberId, "theme", theme, "sendingDate", now()));
        }

        /** Marks (collections, history, subscriptions...) of one kind and member, newest first. */
        static List<JsonObject> marks(String table, String kind, String memberId) {
            List<JsonObject> list = where(table, x -> kind.equals(s(x, "kind")) && memberId.equals(s(x, "memberId")));
            list.sort((x, y) -> Long.compare(l(y, "time"), l(x, "time")));
            return list;
        }

        static boolean marked(String table, String kind, String memberId, String targetId) {
            return marks(table, kind, memberId).stream().anyMatch(x -> targetId.equals(s(x, "targetId")));
        }

        /** Adds the mark, or removes it when it was there; answers whether it is there now. */
        static boolean toggle(String table, String kind, String memberId, String targetId) {
            boolean removed = t(table).removeIf(x -> kind.equals(s(x, "kind"))
                    && memberId.equals(s(x, "memberId")) && targetId.equals(s(x, "targetId")));
            if (!removed) {
                add(table, o("kind", kind, "memberId", memberId, "targetId", targetId, "time", now()));
            }
            return !removed;
        }

        /** Records a visit in the browsing history (one entry a target, the latest time). */
        static void visit(String kind, JsonObject member, String targetId) {
            if (member != null) {
                String memberId = s(member, "id");
                t("history").removeIf(x -> kind.equals(s(x, "kind"))
                        && memberId.equals(s(x, "memberId")) && targetId.equals(s(x, "targetId")));
                add("history", o("kind", kind, "memberId", memberId, "targetId", targetId, "time", now()));
            }
        }
    }
}
