// Stand-in for the shop backend: serves the app's endpoints from data.json on localhost.
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.stream.*;

public class BackendServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static JsonObject D;
    static final Set<String> AUTHED = ConcurrentHashMap.newKeySet();
    static HttpServer server;
    static final String JS = "application/json; charset=utf-8";
    static int seq = 100;

    @SuppressWarnings("serial")
    static class Err extends RuntimeException {
        final int code;
        Err(int code, String msg) { super(msg); this.code = code; }
    }

    public static void main(String[] a) throws Exception {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 18080;
        serve(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
    }

    /** Starts the server once in-process; returns silently when the port is already served. */
    public static synchronized void start(int port) {
        if (server != null) return;
        try { serve(port); } catch (BindException e) { /* another instance serves it */ }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static synchronized void serve(int port) throws IOException {
        if (D == null) D = JsonParser.parseString(new String(BackendServer.class.getResourceAsStream("/stub/data.json").readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", BackendServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; }));
        s.start();
        server = s;
    }

    static void parse(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void handle(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        try {
            parse(x.getRequestURI().getRawQuery(), p);
            String ct = x.getRequestHeaders().getFirst("Content-Type"), body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (ct == null || ct.contains("x-www-form-urlencoded")) parse(body.trim(), p);
            String host = x.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + x.getLocalAddress().getPort();
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                InputStream in = BackendServer.class.getResourceAsStream("/stub/img/" + path.substring(5).replace("/", ""));
                if (in == null) { send(x, JS, err(404, "no image " + path)); return; }
                try (in) { send(x, "image/png", in.readAllBytes()); }
                return;
            }
            if (path.matches("/(s|h5)/.*|/auth/pdd.*")) {
                send(x, "text/html; charset=utf-8", utf(html(path, p)));
                return;
            }
            send(x, JS, utf(G.toJson(obj("code", 200, "msg", "ok", "data", abs(api(path, p, host), "http://" + host)))));
        } catch (Err e) {
            send(x, JS, err(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            send(x, JS, err(400, "bad request: " + e));
        }
    }

    static byte[] utf(String s) { return s.getBytes(StandardCharsets.UTF_8); }
    static byte[] err(int code, String msg) { return utf(G.toJson(obj("code", code, "msg", msg))); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    static void send(HttpExchange x, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    /** Deep copy turning server-relative "/img/..", "/auth/.." strings into absolute URLs. */
    static JsonElement abs(JsonElement e, String base) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(v -> a.add(abs(v, base))); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); e.getAsJsonObject().entrySet().forEach(v -> o.add(v.getKey(), abs(v.getValue(), base))); return o; }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.matches("/(img|auth|s|h5)/.*")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static double num(JsonObject o, String k) { try { return o.get(k).getAsDouble(); } catch (RuntimeException e) { return 0; } }
    static String arg(Map<String, String> p, String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    static int intArg(Map<String, String> p, String k, int def) {
        String v = arg(p, k);
        if (v.isEmpty()) return def;
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new Err(400, "bad " + k + ": " + v); }
    }
    static Stream<JsonObject> all(String k) { return StreamSupport.stream(D.getAsJsonArray(k).spliterator(), false).map(JsonElement::getAsJsonObject); }
    static JsonArray arr(Stream<JsonObject> s) { JsonArray a = new JsonArray(); s.forEach(a::add); return a; }

    static JsonObject page(List<JsonObject> l, Map<String, String> p, int defSize, boolean next) {
        int page = Math.max(1, intArg(p, "page", 1)), size = Math.max(1, intArg(p, "pageSize", defSize));
        JsonObject o = obj("page", page, "pageSize", size, "total", l.size());
        if (next) o.addProperty("next_page", (long) page * size < l.size() ? page + 1 : page);
        o.add("list", arr(l.stream().skip((long) (page - 1) * size).limit(size)));
        return o;
    }

    static JsonObject taokeItem(String type, String id) {
        return all("taoke_goods").filter(g -> str(g, "goodsid").equals(id) && (type.isEmpty() || str(g, "type").equals(type)))
                .findFirst().orElseThrow(() -> new Err(404, "goods not found: " + type + "/" + id));
    }

    static JsonObject taokeList(Map<String, String> p, String type, String cat) {
        String kw = arg(p, "keyword");
        Predicate<JsonObject> f = g -> (type.isEmpty() || str(g, "type").equals(type)) && (cat.isEmpty() || str(g, "category_id").equals(cat))
                && (kw.isEmpty() || str(g, "title").contains(kw));
        int so = intArg(p, "sort", 0);
        String k = new String[]{"sort", "sale_num", "price", "price", "coupon_price"}[so < 0 || so > 4 ? 0 : so];
        Comparator<JsonObject> c = Comparator.comparingDouble(g -> num(g, k));
        return page(all("taoke_goods").filter(f).sorted(so == 2 ? c : c.reversed()).collect(Collectors.toList()), p, 10, true);
    }

    static JsonObject user(Predicate<JsonObject> f) { return all("users").filter(f).findFirst().orElse(null); }

    static synchronized JsonElement api(String path, Map<String, String> p, String host) {
        switch (path.replaceAll("/+$", "")) {
            case "/api/config/default": return D.get("config");
            case "/api/mall/store/tabs": {
                String spid = arg(p, "spid");
                return arr(all("tabs").filter(t -> str(t, "parent").equals(spid)).map(t -> {
                    JsonObject o = t.deepCopy(); o.remove("parent"); return o; }));
            }
            case "/api/mall/store/goods": {
                String kw = arg(p, "keyword"), spid = arg(p, "spid"), cid = arg(p, "cid");
                String field = arg(p, "field").isEmpty() ? "sort" : arg(p, "field");
                if (!Set.of("sort", "sale_num", "price", "score").contains(field)) throw new Err(400, "bad field: " + field);
                boolean asc = arg(p, "type").equalsIgnoreCase("asc");
                Set<String> spids = new HashSet<>();
                if (!spid.isEmpty()) { spids.add(spid); all("tabs").filter(t -> str(t, "parent").equals(spid)).forEach(t -> spids.add(str(t, "spid"))); }
                Comparator<JsonObject> c = Comparator.comparingDouble(g -> num(g, field));
                return page(all("goods").filter(g -> (kw.isEmpty() || str(g, "title").contains(kw))
                        && (spids.isEmpty() || spids.contains(str(g, "spid"))) && (cid.isEmpty() || str(g, "cid").equals(cid)))
                        .sorted(asc ? c : c.reversed()).collect(Collectors.toList()), p, 10, false);
            }
            case "/api/taoke/goods/list": return taokeList(p, arg(p, "bytype"), arg(p, "category_id"));
            case "/api/taoke/goods/source": return taokeList(p, arg(p, "key"), arg(p, "category"));
            case "/api/taoke/goods/detail": return taokeItem(arg(p, "bytype"), arg(p, "goodsid"));
            case "/api/taoke/goods/link": {
                JsonObject g = taokeItem(arg(p, "bytype"), arg(p, "goodsid"));
                return obj("short_url", "http://" + host + "/s/" + str(g, "type") + "/" + str(g, "goodsid"),
                        "long_url", str(g, "goods_link"), "extras", obj("js", ""));
            }
            case "/api/taoke/classify": {
                String level = arg(p, "level"), pid = arg(p, "pid").isEmpty() ? "0" : arg(p, "pid");
                return arr(all("categories").filter(c -> (level.isEmpty() || str(c, "level").equals(level)) && str(c, "pid").equals(pid)));
            }
            case "/api/taoke/skycat": {
                List<JsonObject> t1 = all("taoke_goods").filter(g -> str(g, "type").equals("1")).collect(Collectors.toList());
                List<JsonObject> tm = t1.stream().filter(g -> str(g, "shop_name").contains("天猫")).collect(Collectors.toList());
                JsonObject o = page(tm.isEmpty() ? t1 : tm, p, 10, false);
                o.remove("pageSize");
                return o;
            }
            case "/api/login/phone": {
                String phone = arg(p, "phone").replaceAll("[^0-9+]", "");
                if (phone.isEmpty()) throw new Err(400, "phone is empty");
                JsonObject u = user(x -> str(x, "phone").equals(phone));
                if (u == null) {
                    int id = ++seq;
                    u = JsonParser.parseString(String.format("{\"id\":\"%d\",\"no\":\"YX%d\",\"phone\":\"%s\",\"nickname\":\"用户%s\","
                            + "\"avatar\":\"/img/goods.png\",\"token\":\"tok_%s\",\"is_skip\":1,\"invite_code\":\"\",\"push_tags\":[\"vip\",\"city_sz\"]}",
                            id, 100000 + id, phone, phone.substring(Math.max(0, phone.length() - 4)), phone)).getAsJsonObject();
                    D.getAsJsonArray("users").add(u);
                }
                return u;
            }
            case "/api/login/bindcode": {
                String token = arg(p, "token"), code = arg(p, "code");
                if (code.isEmpty()) throw new Err(400, "invite code is empty");
                JsonObject u = user(x -> !token.isEmpty() && str(x, "token").equals(token));
                if (u == null) throw new Err(404, "unknown token");
                u.addProperty("invite_code", code);
                u.addProperty("is_skip", 0);
                return u;
            }
            case "/platform/message/list": {
                JsonObject o = page(all("messages").collect(Collectors.toList()), p, 20, false);
                o.remove("pageSize");
                return o;
            }
            case "/platform/message/del": {
                String id = arg(p, "id");
                JsonArray m = D.getAsJsonArray("messages");
                for (int i = 0; i < m.size(); i++) {
                    if (str(m.get(i).getAsJsonObject(), "id").equals(id)) { m.remove(i); return obj("id", id); }
                }
                throw new Err(404, "no message " + id);
            }
            case "/api/component/auth": {
                String type = arg(p, "type");
                if (!type.equals("1") && !type.equals("3")) throw new Err(400, "bad type: " + type);
                return obj("auth", AUTHED.contains(type + ":" + arg(p, "token")) || AUTHED.contains(type + ":") ? 1 : 0, "auth_url", "/auth/pdd");
            }
            default: throw new Err(404, "no endpoint " + path);
        }
    }

    static synchronized String html(String path, Map<String, String> p) {
        String title = "页面";
        if (path.startsWith("/s/")) {
            String[] s = path.split("/");
            if (s.length < 4) throw new Err(404, "bad link " + path);
            title = str(taokeItem(s[2], s[3]), "title");
        } else if (path.startsWith("/auth/pdd")) {
            String t = arg(p, "type").isEmpty() ? "3" : arg(p, "type");
            AUTHED.add(t + ":" + arg(p, "token"));
            title = "拼多多授权成功";
        } else if (!arg(p, "goodsid").isEmpty()) {
            title = str(taokeItem(arg(p, "bytype"), arg(p, "goodsid")), "title");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
    }
}
