/*
 * ReplacementBackend: a stand-in for the app's own backend server, which cannot be had here.
 *
 * It answers the requests that the app sends to AppUrls.BASE_URL the way the app reads them:
 * HTTP 200 always, a JSON object {"status": ..., "data": ...} in utf-8 (10100 ok, 10200 none or
 * failed, 10800 when the Authorization-Basic key is missing or unknown). Students, sessions,
 * profiles, payments and application requests live in memory (Students); the catalogue comes from
 * catalogue.json in this folder (Catalogue); flags/ and uploads/ are served as static files.
 * OTPs and mails are written to the log (standard output), where a user or a test reads them.
 *
 * The tests and the start runner start it in-process on a free port of 127.0.0.1.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReplacementBackend {

    /** One endpoint: the answer to a request. */
    interface Handler {
        JSONObject answer(Request request) throws Exception;
    }

    /** A request: the decoded path segments after the endpoint name, and the body's fields. */
    static class Request {
        final String[] path;
        final Map<String, String> body;
        String key;
        Students.Student student;

        Request(String[] path, Map<String, String> body) {
            this.path = path;
            this.body = body;
        }

        String seg(int i) {
            return i < path.length ? path[i] : "";
        }

        String field(String name) {
            String value = body.get(name);
            return value == null ? "" : value.trim();
        }
    }

    private final HttpServer server;
    private final Path dir;
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> secured = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    final Students students;

    private ReplacementBackend(Path dir) throws IOException, JSONException {
        this.dir = dir;
        Catalogue catalogue = new Catalogue(dir.resolve("catalogue.json"));
        catalogue.routes(this);
        students = new Students(this, catalogue);
        students.routes(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1, serving the data files of dir (stubs/backend). */
    public static ReplacementBackend start(Path dir) throws IOException, JSONException {
        return new ReplacementBackend(dir);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last OTP that the log shows for this email, or null. */
    public String lastOtp(String email) {
        String prefix = "OTP for " + email + ": ";
        String otp = null;
        synchronized (log) {
            for (String line : log) {
                if (line.startsWith(prefix)) {
                    otp = line.substring(prefix.length());
                }
            }
        }
        return otp;
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** Registers an endpoint; with auth, a missing or unknown Authorization-Basic key answers 10800. */
    void on(String name, boolean auth, Handler handler) {
        (auth ? secured : open).put(name, handler);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String[] raw = exchange.getRequestURI().getRawPath().substring(1).split("/", -1);
            if (raw[0].equals("flags") || raw[0].equals("uploads")) {
                file(exchange, dir.resolve(raw[0]).normalize());
                return;
            }
            byte[] answer = answer(raw, exchange).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
            send(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    private String answer(String[] raw, HttpExchange exchange) {
        try {
            String[] path = new String[raw.length - 1];
            for (int i = 1; i < raw.length; i++) {
                path[i - 1] = URLDecoder.decode(raw[i].replace("+", "%2B"), "UTF-8");
            }
            Request request = new Request(path, body(read(exchange.getRequestBody())));
            if (open.containsKey(raw[0])) {
                return open.get(raw[0]).answer(request).toString();
            }
            if (!secured.containsKey(raw[0])) {
                return msg("10200", "Unknown request " + raw[0]).toString();
            }
            request.key = exchange.getRequestHeaders().getFirst("Authorization-Basic");
            request.student = students.session(request.key);
            if (request.student == null) {
                return msg("10800", "Session expired").toString();
            }
            return secured.get(raw[0]).answer(request).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "{\"status\":\"10200\",\"data\":{\"msg\":\"Request failed\"}}";
        }
    }

    private void file(HttpExchange exchange, Path folder) throws IOException {
        Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String name = file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/pdf");
        send(exchange, 200, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A body that starts with "{" is read as JSON (JSON null as ""), anything else as form fields. */
    private static Map<String, String> body(String text) throws Exception {
        Map<String, String> fields = new HashMap<>();
        if (text.trim().startsWith("{")) {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, json.isNull(key) ? "" : json.getString(key));
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return fields;
    }

    // ---- answers ----

    static JSONObject answer(String status, Object data) throws JSONException {
        return obj("status", status, "data", data);
    }

    static JSONObject ok(Object data) throws JSONException {
        return answer("10100", data);
    }

    static JSONObject msg(String status, String msg) throws JSONException {
        return answer(status, obj("msg", msg));
    }

    /** A JSON object from key, value pairs; a null value is JSON null. */
    static JSONObject obj(Object... pairs) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1] == null ? JSONObject.NULL : pairs[i + 1]);
        }
        return o;
    }

    static JSONArray arr(List<JSONObject> rows) {
        return new JSONArray(rows);
    }

    /** The page of rows that the path asks for: page size in segment 0, page number (from 1) in segment 1. */
    static JSONArray page(List<JSONObject> rows, Request request) {
        int size = number(request.seg(0), 10);
        int from = Math.max(0, (number(request.seg(1), 1) - 1) * size);
        return arr(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static int number(String text, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
