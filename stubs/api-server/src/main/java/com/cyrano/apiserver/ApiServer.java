// Stand-in for the two newspapers' servers (somnambulist: /zgjsb_api/v1/, zgjsb: /open_api/rest6.php), uploads, files and the meeting chat socket.
package com.cyrano.apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Store store = new Store();
    final Actions actions = new Actions(store);
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ChatRelay chat;

    private ApiServer(int port, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(executor);
        http.createContext("/zgjsb_api/v1/", ex -> answer(ex, actions.somnambulist));
        http.createContext("/open_api/rest6.php", ex -> answer(ex, actions.zgjsb));
        http.createContext("/uploadheadpic/", ex -> answer(ex, actions.uploads));
        http.createContext("/files/", this::file);
        chat = new ChatRelay(socketPort, store);
        http.start();
        store.selfBase = "http://127.0.0.1:" + getPort();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port, int socketPort) throws IOException {
        return new ApiServer(port, socketPort);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getSocketPort() {
        return chat.getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        chat.close();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 9000);
        System.out.println("api-server http 127.0.0.1:" + server.getPort() + " socket 127.0.0.1:" + server.getSocketPort());
    }

    private void answer(HttpExchange ex, Map<String, Actions.Action> table) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Req r = read(ex);
            String act = ex.getRequestURI().getPath().startsWith("/uploadheadpic/")
                    ? ex.getRequestURI().getPath().substring("/uploadheadpic/".length()) : r.p.get("act");
            Actions.Action a = act == null ? null : table.get(act);
            JsonObject result;
            if (a == null) {
                result = Actions.status(404, "未知接口 " + act);
            } else {
                try {
                    result = a.run(r);
                    if (!result.has("status_info")) result.add("status_info", Actions.status(100, "成功").get("status_info"));
                } catch (Actions.Refused e) {
                    result = Actions.status(e.code, e.getMessage());
                }
            }
            System.out.println(ex.getRequestMethod() + " " + act + " -> " + result.getAsJsonObject("status_info").get("status_code"));
            JsonElement top = result.remove(Actions.TOP);
            if (top != null) for (Map.Entry<String, JsonElement> e : top.getAsJsonObject().entrySet()) reply.add(e.getKey(), e.getValue());
            reply.add("result", result);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.add("result", Actions.status(500, String.valueOf(e)));
        }
        String json = GSON.toJson(reply).replace(Store.BASE, "http://" + host(ex));
        if (table == actions.zgjsb) json = json.replaceAll("(\"pub_date\":\")(\\d{4})-(\\d{2})-(\\d{2})\"", "$1$2年$3月$4日\"");
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data = store.file(name);
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, Store.contentType(name), data);
    }

    static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A request: query, form and multipart text fields, with the JSON of a "param" field merged in; files by part name. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String k) {
            String v = get(k);
            if (v == null) throw new Actions.Refused(201, "缺少参数 " + k);
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        fields(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Multipart.parse(body, type, r);
        } else if (body.length > 0) {
            fields(r, new String(body, StandardCharsets.UTF_8));
        }
        String param = r.p.get("param");
        if (param != null && param.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(param).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                r.p.putIfAbsent(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return r;
    }

    private static void fields(Req r, String s) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            String k = URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8);
            String v = URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            if (k.equals("act")) r.p.putIfAbsent(k, v);
            else r.p.put(k, v);
        }
    }
}
