// Stand-in for the device-lock SDK's server (the vendor's server that commands the devices), written
// from the SDK's calls (com/fenvelia/mobilock/nuovo/sdk/internal/http/RestApi.java). Not the real
// server: HTTPS with a given PKCS12 key, state in memory, open back-office routes for the lender.
package com.obvaza.stubs.devicelock;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The SDK's calls carry no auth header, so the server keeps one device: the one that signed in last
 * with a code that the back office issued. Its lock state is the lender's, set through the back
 * office (a pending system message tells the device to sync); the device's own reports are kept.
 */
public final class DeviceLockServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Reasons with which the device reports that it unlocked itself (a code from the lender). */
    private static final Set<String> UNLOCK_REASONS = Set.of("unlock_by_code", "sms_unlock");

    private final HttpsServer https;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    private final Set<String> enrollmentCodes = new HashSet<>();
    private Device device;
    private int nextDeviceId = 1;

    /** The device as the server knows it; the reports are kept as the device sent them. */
    public static final class Device {
        public final String token = UUID.randomUUID().toString();
        public final int id;
        public String uuid;
        public boolean enrolled;
        /** The lender's state: 0 unlocked, 1 locked. */
        public int state;
        public String reason;
        public final JsonObject settings = new JsonObject();
        public final List<String> unlockCodes = new ArrayList<>();
        public final Map<Long, Object> pendingMessages = new LinkedHashMap<>();
        public final List<JsonObject> reports = new ArrayList<>();
        public final List<JsonObject> pings = new ArrayList<>();
        public final List<String> licenceKeys = new ArrayList<>();
        public final List<JsonElement> locations = new ArrayList<>();
        public JsonObject info;
        public int logBytes;
        private long nextJob = 1;

        Device(int id, JsonObject info) {
            this.id = id;
            this.info = info;
            settings.addProperty("is_sms_lock_enabled", false);
            settings.addProperty("is_sms_unlock_enabled", false);
            settings.add("whitelisted_sms_senders", GSON.toJsonTree(List.of()));
            settings.add("unlock_validation_pattern", null);
            settings.add("lock_validation_pattern", null);
            settings.add("lock_schedule", null);
            settings.add("sync_location", GSON.toJsonTree(Map.of("sync", false, "duration", -1)));
            settings.addProperty("allow_factory_reset", false);
            settings.addProperty("allow_usb_debugging", false);
            settings.addProperty("allow_outgoing_calls", true);
            settings.addProperty("allow_messaging_app", true);
            settings.addProperty("disable_safe_mode", true);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: DeviceLockServer KEYSTORE.p12 PASSWORD [ADDRESS [PORT]]");
            System.exit(2);
        }
        InetAddress address = InetAddress.getByName(args.length > 2 ? args[2] : "127.0.0.2");
        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        start(new InetSocketAddress(address, port), Path.of(args[0]), args[1].toCharArray());
        log("listening on https://" + address.getHostAddress() + ":" + port + "/");
    }

    /** Starts the server on the address with the keystore's key; tests call {@link #stop()} when done. */
    public static DeviceLockServer start(InetSocketAddress address, Path keystore, char[] password) throws IOException {
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            return new DeviceLockServer(address, tls);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot use the keystore " + keystore, e);
        }
    }

    private DeviceLockServer(InetSocketAddress address, SSLContext tls) throws IOException {
        https = HttpsServer.create(address, 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(pool);
        register();
        https.createContext("/", this::handle);
        https.start();
    }

    public void stop() {
        https.stop(0);
        pool.shutdownNow();
    }

    static void log(String line) {
        System.out.println("[devicelock-api] " + line);
        System.out.flush();
    }

    // ---- the back office (the lender's side) -------------------------------------------------

    /** A new enrolment code, as the lender hands it to the customer (the enrolment link carries it). */
    public synchronized String issueEnrollmentCode() {
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        enrollmentCodes.add(code);
        return code;
    }

    /** Locks (1) or unlocks (0) the device; a pending system message tells it to sync. */
    public synchronized void setState(int state) {
        Device d = need();
        d.state = state;
        d.reason = "back_office";
        d.pendingMessages.put(d.nextJob++, obj("command", "sync"));
    }

    /** A one-time code that unlocks the locked device offline; its lock page checks it. */
    public synchronized String issueUnlockCode() {
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        need().unlockCodes.add(code);
        return code;
    }

    /** Changes device settings (allow flags, location sync, SMS lock and unlock) as the lender sets them. */
    public synchronized void changeSettings(JsonObject changes) {
        changes.entrySet().forEach(e -> need().settings.add(e.getKey(), e.getValue()));
    }

    public synchronized Device device() {
        return device;
    }

    // ---- routes --------------------------------------------------------------------------------

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(String method, Pattern path, Handler handler) { }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void register() {
        route("POST", "/api/v2/users/sign_in", c -> {
            JsonObject body = c.body();
            String code = str(body, "code");
            String key = str(body, "key");
            String used = code != null && enrollmentCodes.contains(code) ? code : key != null && enrollmentCodes.contains(key) ? key : null;
            if (used == null) return new Reply(422, "application/json", bytes(obj("error", "Unknown enrolment code")));
            enrollmentCodes.remove(used);
            JsonElement info = body.get("device");
            device = new Device(nextDeviceId++, info != null && info.isJsonObject() ? info.getAsJsonObject() : null);
            return obj("token", device.token, "eula_url", page(c, "eula.html"), "lock_setup_screens", false);
        });
        route("POST", "/api/v1/devices/([^/]+)/confirm_checkin\\.json", c -> {
            Device d = need();
            d.uuid = c.path(1);
            d.enrolled = true;
            return obj("eula_url", page(c, "eula.html"), "device_id", d.uuid);
        });
        route("GET", "/api/v1/devices/settings\\.json", this::settings);
        route("POST", "/api/v2/devices/settings\\.json", c -> {
            report(c.body());
            return settings(c);
        });
        route("PUT", "/api/v1/devices/([^/]+)/device_state\\.json", c -> {
            byUuid(c.path(1));
            report(c.body());
            return Map.of();
        });
        route("PUT", "/api/v1/devices/ping\\.json", c -> {
            need().pings.add(c.body());
            return Map.of();
        });
        route("PUT", "/api/v1/devices/update\\.json", c -> {
            JsonElement info = c.body().get("device");
            need().info = info != null && info.isJsonObject() ? info.getAsJsonObject() : null;
            return Map.of();
        });
        route("GET", "/api/v1/devices/device_properties\\.json", c -> {
            Device d = need();
            return obj("device_id", d.id, "uuid", d.uuid, "meta_data", null, "custom_fields", null);
        });
        route("GET", "/api/v1/devices/home_page_settings\\.json", c -> obj("unlock_codes", need().unlockCodes));
        route("GET", "/api/v1/system_messages/pending\\.json", c -> {
            List<Object> pending = new ArrayList<>();
            need().pendingMessages.forEach((job, data) -> pending.add(obj("job_id", String.valueOf(job),
                    "body", obj("gcm_body", data, "collapse_key", "do_not_collapse"))));
            return pending;
        });
        route("PUT", "/api/v1/system_messages/(\\d+)", c -> {
            if (need().pendingMessages.remove(Long.parseLong(c.path(1))) == null) return notFound("Unknown job");
            return settings(c);
        });
        route("POST", "/api/v1/enterprise/sdk_licence_key\\.json", c -> {
            String key = "KLM-" + UUID.randomUUID().toString().toUpperCase();
            need().licenceKeys.add(key);
            return obj("key", key, "backward_compatible_key", key);
        });
        route("POST", "/api/v1/devices/(\\d+)/logs\\.json", c -> {
            Device d = need();
            if (d.id != Integer.parseInt(c.path(1))) return notFound("Unknown device " + c.path(1));
            d.logBytes += c.bytes().length;
            return Map.of();
        });
        route("POST", "/api/v1/locations\\.json", c -> {
            JsonElement locations = c.body().get("locations");
            if (locations != null && locations.isJsonArray()) locations.getAsJsonArray().forEach(need().locations::add);
            return Map.of();
        });
        route("GET", "/pages/(eula|lock)\\.html", c -> {
            try (InputStream in = DeviceLockServer.class.getResourceAsStream("/devicelock/" + c.path(1) + ".html")) {
                return new Reply(200, "text/html; charset=utf-8", in.readAllBytes());
            }
        });
        // The lender's back office: open routes that move what only the lender can.
        route("POST", "/backoffice/enrollment_codes", c -> obj("code", issueEnrollmentCode()));
        route("POST", "/backoffice/device/(lock|unlock)", c -> {
            setState(c.path(1).equals("lock") ? 1 : 0);
            return device;
        });
        route("POST", "/backoffice/device/unlock_codes", c -> obj("code", issueUnlockCode()));
        route("POST", "/backoffice/device/settings", c -> {
            changeSettings(c.body());
            return device;
        });
        route("GET", "/backoffice/device", c -> need());
    }

    /** The settings that the SDK syncs: the lender's lock state, its pages and the device's settings. */
    private Object settings(Call c) {
        Device d = need();
        JsonObject settings = d.settings.deepCopy();
        settings.addProperty("device_state", d.state);
        settings.addProperty("device_state_reason", d.reason);
        settings.addProperty("new_phone_url", page(c, "lock.html"));
        settings.addProperty("eula_url", page(c, "eula.html"));
        return settings;
    }

    /**
     * The device's own lock state, {device: {client_state, device_state_reason}}: it locked itself
     * (SIM swap, SMS, inactivity), or unlocked itself with a code, which it reports with its reason.
     */
    private void report(JsonObject body) {
        Device d = need();
        JsonElement state = body.get("device");
        if (state == null || !state.isJsonObject()) throw new IllegalArgumentException("No device state");
        JsonObject report = state.getAsJsonObject();
        d.reports.add(report);
        String reason = str(report, "device_state_reason");
        d.state = UNLOCK_REASONS.contains(reason) ? 0 : report.get("client_state").getAsInt();
        d.reason = reason;
    }

    private Device need() {
        if (device == null) throw new NoDevice();
        return device;
    }

    private Device byUuid(String uuid) {
        Device d = need();
        if (!uuid.equals(d.uuid)) throw new NoDevice();
        return d;
    }

    private static String page(Call c, String name) {
        return "https://" + c.ex.getRequestHeaders().getFirst("Host") + "/pages/" + name;
    }

    private static final class NoDevice extends RuntimeException { }

    private void handle(HttpExchange ex) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Reply reply = null;
        try {
            boolean known = false;
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (!m.matches()) continue;
                known = true;
                if (r.method.equals(method)) {
                    synchronized (this) {
                        Object result = r.handler.handle(new Call(ex, m));
                        reply = result instanceof Reply given ? given : new Reply(200, "application/json", bytes(result));
                    }
                    break;
                }
            }
            if (reply == null) reply = known ? new Reply(405, "application/json", bytes(obj("error", "Method not allowed"))) : notFound("No route");
        } catch (NoDevice e) {
            reply = notFound("No enrolled device");
        } catch (Exception e) {
            reply = new Reply(400, "application/json", bytes(obj("error", String.valueOf(e))));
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

    record Reply(int status, String contentType, byte[] body) { }

    private static Reply notFound(String error) {
        return new Reply(404, "application/json", bytes(obj("error", error)));
    }

    /** One request: its path parameters and its body. */
    static final class Call {
        final HttpExchange ex;
        private final Matcher matcher;
        private byte[] bytes;

        Call(HttpExchange ex, Matcher matcher) {
            this.ex = ex;
            this.matcher = matcher;
        }

        String path(int group) {
            return matcher.group(group);
        }

        byte[] bytes() throws IOException {
            if (bytes == null) bytes = ex.getRequestBody().readAllBytes();
            return bytes;
        }

        JsonObject body() throws IOException {
            String text = new String(bytes(), StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static byte[] bytes(Object value) {
        return GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON object written in place: obj("a", 1, "b", "x"). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
