// Stand-in for the loan API server, written from the app's calls (obvaza/domain/api). Not the real server.
package com.obvaza.stubs.loanapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP server under /v1/api/: routing, bearer-token check, JSON bodies and the error body
 * {codeApi, message, stack, statusCode, userMessage}. The endpoints themselves are in {@link Routes}.
 */
public final class LoanApiServer {
    static final String BASE = "/v1/api/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final List<Route> routes = new ArrayList<>();
    final Store store = new Store();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2095;
        LoanApiServer server = start(port);
        log("listening on http://0.0.0.0:" + server.port() + BASE);
    }

    /** Starts a server on the given port (0 picks a free one); tests call {@link #stop()} when done. */
    public static LoanApiServer start(int port) throws IOException {
        return new LoanApiServer(port);
    }

    private LoanApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(pool);
        new Routes(store).register(this);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The code last issued for the phone, as the log shows it: tests read it as the user reads the SMS. */
    public String codeFor(String phone) {
        return store.codeFor(phone);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static void log(String line) {
        System.out.println("[loan-api] " + line);
        System.out.flush();
    }

    // ---- routing ----------------------------------------------------------------------------

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(String method, Pattern path, boolean open, Handler handler) { }

    /** Registers a route; {@code path} is a regex relative to /v1/api/, groups become path parameters. */
    void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), open, handler));
    }

    private void handle(HttpExchange ex) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            if (!path.startsWith(BASE)) {
                throw new ApiException(404, "NOT_FOUND", "No route " + path, "El recurso solicitado no existe.");
            }
            String sub = path.substring(BASE.length()).replaceAll("/+$", "");
            Route found = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.path.matcher(sub);
                if (m.matches()) {
                    pathKnown = true;
                    if (r.method.equals(method)) {
                        found = r;
                        matcher = m;
                        break;
                    }
                }
            }
            if (found == null) {
                throw pathKnown
                        ? new ApiException(405, "METHOD_NOT_ALLOWED", method + " not allowed on " + sub, "Operación no permitida.")
                        : new ApiException(404, "NOT_FOUND", "No route " + sub, "El recurso solicitado no existe.");
            }
            Call call = new Call(ex, matcher);
            synchronized (store) {
                if (!found.open) {
                    call.user = authenticate(ex);
                }
                Object result = found.handler.handle(call);
                reply = result instanceof Reply r ? r : Reply.json(200, result == null ? Map.of() : result);
            }
        } catch (ApiException e) {
            reply = Reply.json(e.status, e.body());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, new ApiException(500, "INTERNAL_ERROR", String.valueOf(e),
                    "Algo anduvo mal, intenta más tarde.").body());
        }
        log(method + " " + path + " -> " + reply.status);
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (IOException e) {
            log("could not answer: " + e);
        }
    }

    private Store.User authenticate(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
        Store.User user = store.userByToken(token);
        if (user == null) {
            throw new ApiException(401, "UNAUTHORIZED", token.isEmpty() ? "Missing bearer token" : "Unknown bearer token",
                    "Tu sesión ha expirado, inicia sesión de nuevo.");
        }
        return user;
    }

    // ---- request / reply ----------------------------------------------------------------------

    record Reply(int status, String contentType, byte[] body) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: path parameters, query, JSON body and (on protected routes) the caller. */
    static final class Call {
        private final HttpExchange ex;
        private final Matcher matcher;
        private final Map<String, String> query = new HashMap<>();
        private JsonObject body;
        Store.User user;

        Call(HttpExchange ex, Matcher matcher) {
            this.ex = ex;
            this.matcher = matcher;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }

        String path(int group) {
            return matcher.group(group);
        }

        String query(String name) {
            String v = query.get(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String needQuery(String name) {
            String v = query(name);
            if (v == null) throw ApiException.badRequest("MISSING_PARAMETER", "Missing query parameter " + name, "Faltan datos en la solicitud.");
            return v;
        }

        int queryInt(String name, int fallback) {
            String v = query(name);
            if (v == null) return fallback;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw ApiException.badRequest("INVALID_PARAMETER", name + " must be an integer", "Faltan datos en la solicitud.");
            }
        }

        JsonObject body() throws IOException {
            if (body == null) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                try {
                    JsonElement e = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                    if (!e.isJsonObject()) throw new IllegalStateException("not an object");
                    body = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw ApiException.badRequest("INVALID_JSON", "Body must be a JSON object", "La solicitud no es válida.");
                }
            }
            return body;
        }

        /** A string field, trimmed; null when absent, null or blank. Numbers are accepted as text. */
        String str(String key) throws IOException {
            JsonElement e = body().get(key);
            if (e == null || e.isJsonNull()) return null;
            if (!e.isJsonPrimitive()) {
                throw ApiException.badRequest("INVALID_FIELD", key + " must be a string", "La solicitud no es válida.");
            }
            String v = e.getAsString().trim();
            return v.isEmpty() ? null : v;
        }

        String need(String key, String userMessage) throws IOException {
            String v = str(key);
            if (v == null) throw ApiException.badRequest("MISSING_FIELD", "Missing field " + key, userMessage);
            return v;
        }

        Integer integer(String key) throws IOException {
            JsonElement e = body().get(key);
            if (e == null || e.isJsonNull()) return null;
            try {
                JsonPrimitive p = e.getAsJsonPrimitive();
                double d = p.getAsDouble();
                if (d != Math.rint(d)) throw new NumberFormatException();
                return (int) d;
            } catch (RuntimeException ex) {
                throw ApiException.badRequest("INVALID_FIELD", key + " must be an integer", "La solicitud no es válida.");
            }
        }

        Boolean bool(String key) throws IOException {
            JsonElement e = body().get(key);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
            throw ApiException.badRequest("INVALID_FIELD", key + " must be a boolean", "La solicitud no es válida.");
        }
    }

    /** An error answered as {codeApi, message, stack, statusCode, userMessage}. */
    static final class ApiException extends RuntimeException {
        final int status;
        final String codeApi;
        final String userMessage;

        ApiException(int status, String codeApi, String message, String userMessage) {
            super(message);
            this.status = status;
            this.codeApi = codeApi;
            this.userMessage = userMessage;
        }

        static ApiException badRequest(String code, String message, String userMessage) {
            return new ApiException(400, code, message, userMessage);
        }

        static ApiException notFound(String code, String message, String userMessage) {
            return new ApiException(404, code, message, userMessage);
        }

        static ApiException conflict(String code, String message, String userMessage) {
            return new ApiException(409, code, message, userMessage);
        }

        Map<String, Object> body() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("codeApi", codeApi);
            m.put("message", getMessage());
            m.put("stack", "");
            m.put("statusCode", status);
            m.put("userMessage", userMessage);
            return m;
        }
    }

    /** Small helper for JSON objects written in place: obj("a", 1, "b", "x"). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
