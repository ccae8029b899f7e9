// Stand-in for the identity-verification vendor's service: its state and rules, written from the SDK's calls. Not the real service.
package com.obvaza.stubs.verificationapi;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.obvaza.stubs.verificationapi.VerificationApiServer.log;

/**
 * The service: clients and their flows (verificationapi/clients.json), access tokens, the
 * verifications with their inputs, the one-time codes sent by SMS and e-mail (printed to the log:
 * there is no gateway), the files received, and the network data the IP check reads. Each input
 * the SDK submits is checked and its result pushed to the verification's socket room as
 * verification.input.processed.
 */
final class Vendor {
    static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern INPUT = Pattern.compile("/verifications/([^/]+)/inputs/([^/]+)(/skip)?/?");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@([^@\\s]+\\.([^@\\s.]+))$");
    /** Top-level domains that never receive mail (RFC 2606, RFC 6761). */
    private static final List<String> RESERVED_DOMAINS = List.of("invalid", "test", "example", "localhost");
    private static final int MIN_PHOTO_SIDE = 600;
    private static final int MAX_SENDS = 3;
    private static final int MAX_CODE_ATTEMPTS = 5;

    private final SocketIONamespace room;
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final ScheduledExecutorService processing = Executors.newSingleThreadScheduledExecutor();
    private final JsonNode data;
    private final Map<String, ObjectNode> clients = new LinkedHashMap<>();
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    private final Map<String, Verification> verifications = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> networks = new ConcurrentHashMap<>();

    private record Session(ObjectNode client, String flowId) { }

    /** One input of a verification: its id, document group, state and what was received for it. */
    private static final class Input {
        final String id;
        final Integer group;
        final boolean optional;
        int status;
        ObjectNode data;
        ObjectNode error;
        final List<String> pages = new ArrayList<>();
        String destination;
        int sends;
        int attempts;

        Input(String id, Integer group, boolean optional) {
            this.id = id;
            this.group = group;
            this.optional = optional;
        }
    }

    private static final class Verification {
        final String id = hex(24);
        final String identity = hex(24);
        final ObjectNode client;
        final String flowId;
        final JsonNode metadata;
        final String address;
        final List<Input> inputs = new ArrayList<>();
        String voiceDigits;

        Verification(ObjectNode client, String flowId, JsonNode metadata, String address) {
            this.client = client;
            this.flowId = flowId;
            this.metadata = metadata;
            this.address = address;
        }
    }

    /** An answer other than success: the status and the error body the SDK reads. */
    private static final class Failure extends RuntimeException {
        final int status;
        final ObjectNode body;

        Failure(int status, String message) {
            super(message);
            this.status = status;
            body = JSON.createObjectNode().put("name", HttpStatus.name(status)).put("message", message).put("code", status);
        }
    }

    Vendor(SocketIONamespace room) {
        this.room = room;
        random.nextBytes(signingKey);
        data = resourceJson("verificationapi/clients.json");
        data.get("clients").forEach(c -> clients.put(c.get("clientId").asText(), (ObjectNode) c.deepCopy()));
        data.get("networks").fields().forEachRemaining(e -> networks.put(e.getKey(), (ObjectNode) e.getValue()));
    }

    void stop() {
        processing.shutdownNow();
    }

    String codeFor(String destination) {
        return codes.get(destination);
    }

    synchronized void setFlow(String flowId, String flowJson) {
        ObjectNode owner = clients.values().stream().filter(c -> c.get("flows").has(flowId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No client has flow " + flowId));
        try {
            ((ObjectNode) owner.get("flows")).set(flowId, JSON.readTree(flowJson));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    void network(String address, String country, boolean vpn) {
        networks.put(address, JSON.createObjectNode().put("country", country).put("vpn", vpn));
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    Reply handle(Request r) {
        try {
            if (r.host.startsWith("api.")) return api(r);
            if (r.host.startsWith("media.")) return media(r);
            if (r.host.startsWith("product")) return product(r);
            throw new Failure(404, "Unknown host " + r.host);
        } catch (Failure f) {
            log(r.method + " " + r.host + r.path + " -> " + f.status + " " + f.getMessage());
            return Reply.json(f.status, f.body.toString());
        } catch (RuntimeException e) {
            log(r.method + " " + r.host + r.path + " -> 500 " + e);
            return Reply.json(500, new Failure(500, String.valueOf(e)).body.toString());
        }
    }

    private Reply api(Request r) {
        if (r.method.equals("POST") && r.path.equals("/oauth/token")) return token(r);
        if (r.method.equals("POST") && r.path.equals("/verifications")) return createVerification(r);
        if (r.method.equals("POST") && r.path.equals("/verification/v1/signals")) {
            session(r);
            return Reply.json(200, "{}");
        }
        if (r.method.equals("GET") && r.path.matches("/file/?")) return download(r);
        Matcher m = INPUT.matcher(r.path);
        if (m.matches()) {
            session(r);
            Verification v = verification(m.group(1));
            String inputId = m.group(2);
            if (r.method.equals("PUT") && m.group(3) != null) return skip(v, inputId, body(r));
            if (r.method.equals("PUT") && inputId.equals("electronic-signature-with-full-name")) return signature(v, body(r));
            if (r.method.equals("POST") && m.group(3) == null) return submit(v, inputId, r);
        }
        throw new Failure(404, "No route " + r.method + " " + r.path);
    }

    /** Client credentials: Basic base64("clientId:") and the same application key in the form. */
    private Reply token(Request r) {
        String key = r.fields.get("application_key");
        ObjectNode client = key == null ? null : clients.get(key);
        String basic = "Basic " + Base64.getEncoder().encodeToString((key + ":").getBytes(StandardCharsets.UTF_8));
        if (client == null || !"application_key".equals(r.fields.get("grant_type")) || !basic.equals(r.authorization)) {
            throw new Failure(401, "Unknown client credentials");
        }
        String flowId = r.fields.get("flow_id");
        if (flowId != null && !client.get("flows").has(flowId)) throw new Failure(404, "The client has no flow " + flowId);
        String access = hex(40);
        tokens.put(access, new Session(client, flowId));
        ObjectNode claims = JSON.createObjectNode().put("_id", client.get("merchantId").asText())
                .put("businessName", client.get("businessName").asText());
        claims.set("tags", client.get("tags"));
        log("token for client " + key + (flowId == null ? "" : ", flow " + flowId));
        return Reply.json(200, JSON.createObjectNode().put("access_token", access).put("id_token", jwt(claims))
                .put("token_type", "Bearer").toString());
    }

    private String jwt(ObjectNode claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The session of the request's access token (sent as Bearer, or as Basic by the verification's creation). */
    private Session session(Request r) {
        String auth = r.authorization == null ? "" : r.authorization;
        Session s = tokens.get(auth.replaceFirst("^(Bearer|Basic) ", ""));
        if (s == null) throw new Failure(401, "Invalid access token");
        return s;
    }

    private Reply createVerification(Request r) {
        Session s = session(r);
        JsonNode body = body(r);
        String flowId = body.path("flowId").asText(s.flowId());
        JsonNode config = s.client().get("flows").get(flowId);
        if (config == null) throw new Failure(404, "The client has no flow " + flowId);
        Verification v = new Verification(s.client(), flowId, body.get("metadata"), r.client);
        createInputs(v, config);
        verifications.put(v.id, v);
        bind(r.authorization, v);
        ArrayNode inputs = JSON.createArrayNode();
        for (Input input : v.inputs) {
            ObjectNode item = inputs.addObject().put("id", input.id);
            if (input.id.equals("voice-video")) item.putObject("data").put("text", v.voiceDigits);
            if (input.id.equals("additional-consents")) item.set("data", input.data);
        }
        ObjectNode reply = JSON.createObjectNode().put("id", v.id).put("identity", v.identity);
        reply.set("inputs", inputs);
        log("verification " + v.id + " created, flow " + flowId + ", metadata " + v.metadata);
        return Reply.json(200, reply.toString());
    }

    /** The token the verification was created with now names it: its socket joins that verification's room. */
    private void bind(String authorization, Verification v) {
        verificationsByToken.put(authorization.replaceFirst("^(Bearer|Basic) ", ""), v);
    }

    private final Map<String, Verification> verificationsByToken = new ConcurrentHashMap<>();

    /** One input per step of the flow (verificationapi/clients.json lists the flows' fields). */
    private void createInputs(Verification v, JsonNode config) {
        JsonNode flow = config.get("flow");
        JsonNode patterns = flow.path("verificationPatterns");
        String ip = patterns.path("ip-validation").asText("none");
        if (!ip.equals("none")) {
            Input connection = new Input("connection-data", null, !ip.equals("restriction-block"));
            v.inputs.add(connection);
            checkConnection(v, connection);
        }
        if (patterns.path("high-accuracy").asBoolean()) v.inputs.add(new Input("geolocation-data", null, false));
        JsonNode blocks = flow.path("verificationSteps");
        for (int group = 0; group < blocks.size(); group++) {
            boolean custom = true;
            for (JsonNode doc : blocks.get(group)) custom &= doc.asText().startsWith("custom-");
            v.inputs.add(new Input(custom ? "custom-document-photo" : "document-photo", group, false));
        }
        switch (patterns.path("biometrics").asText("none")) {
            case "selfie" -> v.inputs.add(new Input("selfie-photo", null, false));
            case "liveness" -> v.inputs.add(new Input("selfie-video", null, false));
            case "voice+liveness" -> {
                v.inputs.add(new Input("voice-video", null, false));
                v.inputs.add(new Input("selfie-video", null, false));
                v.voiceDigits = digits(6);
            }
            default -> { }
        }
        String phone = patterns.path("phone-ownership-validation").asText("none");
        if (!phone.equals("none")) v.inputs.add(new Input("phone-number-with-confirmation-code", null, phone.endsWith("optional")));
        String email = patterns.path("email-ownership-validation").asText("none");
        if (!email.equals("none")) v.inputs.add(new Input("email-address-with-confirmation-code", null, email.equals("optional")));
        if (patterns.path("electronic-signature-document-validation").asBoolean()) {
            v.inputs.add(new Input("electronic-signature-with-full-name", null, false));
        }
        boolean brazil = patterns.path("credit-brazilian-serasa-validation").asBoolean();
        if (brazil || patterns.path("credit-colombian-transunion-validation").asBoolean()) {
            Input consents = new Input("additional-consents", null, false);
            ObjectNode consent = consents.data = JSON.createObjectNode();
            consent.putArray("consents").addObject().put("country", brazil ? "BR" : "CO").put("stepId", "credit-check")
                    .put("isConsentSigned", false).putArray("documents");
            v.inputs.add(consents);
        }
        if (patterns.path("video-agreement-validation").asBoolean()) v.inputs.add(new Input("video-agreement", null, false));
        for (JsonNode web : config.path("webContainerConfig")) v.inputs.add(new Input(web.get("inputId").asText(), null, false));
    }

    /**
     * The IP check: the network data of the address the verification came from gives its country
     * (refused outside the flow's allowed regions) and whether it is a VPN's exit.
     */
    private void checkConnection(Verification v, Input input) {
        ObjectNode net = networkOf(v.address);
        JsonNode allowed = flow(v).path("ipValidation").path("allowedRegions");
        boolean inRegion = allowed.isEmpty();
        for (JsonNode region : allowed) inRegion |= region.path("country").asText().equals(net.path("country").asText());
        input.error = null;
        input.status = 200;
        if (net.path("vpn").asBoolean()) {
            input.attempts++;
            input.error = error("connectionData.vpnDetected", input.optional);
            input.error.putObject("details").put("attemptsLeft", Math.max(0, MAX_SENDS - input.attempts));
        } else if (!inRegion) {
            input.error = error("connectionData.restricted", input.optional);
        }
        if (input.error != null) input.status = 400;
        input.data = JSON.createObjectNode().put("inputId", input.id).put("country", net.path("country").asText(null));
        log("connection of " + v.id + " from " + v.address + ": " + (input.error == null ? "allowed" : input.error.get("code").asText()));
    }

    private ObjectNode networkOf(String address) {
        String best = "";
        for (String prefix : networks.keySet()) {
            if (address.startsWith(prefix) && prefix.length() > best.length()) best = prefix;
        }
        return networks.getOrDefault(best, JSON.createObjectNode());
    }

    private static ObjectNode error(String code, boolean optional) {
        return JSON.createObjectNode().put("code", code).put("severity", optional ? "warning" : "critical").put("optional", optional);
    }

    private JsonNode flow(Verification v) {
        return v.client.get("flows").get(v.flowId).get("flow");
    }

    private Verification verification(String id) {
        Verification v = verifications.get(id);
        if (v == null) throw new Failure(404, "No verification " + id);
        return v;
    }

    private Input find(Verification v, String inputId, Integer group) {
        for (Input input : v.inputs) {
            if (input.id.equals(inputId) && (group == null || group.equals(input.group))) return input;
        }
        throw new Failure(400, "The verification has no input " + inputId);
    }

    private static JsonNode body(Request r) {
        try {
            return r.body.length == 0 ? JSON.createObjectNode() : JSON.readTree(r.body);
        } catch (IOException e) {
            throw new Failure(400, "Body is not JSON");
        }
    }

    /** Phone and e-mail codes, geolocation, connection data and consents. */
    private Reply submit(Verification v, String inputId, Request r) {
        Input input = find(v, inputId, null);
        JsonNode data = body(r).path("data");
        switch (inputId) {
            case "phone-number-with-confirmation-code" -> ownership(input,
                    "+" + data.path("dialingCode").asText() + data.path("phoneNumber").asText(),
                    data.path("phoneNumber").asText().matches("\\d{6,14}"), data.path("confirmationCode"), "phoneOwnership", "SMS");
            case "email-address-with-confirmation-code" -> {
                String address = data.path("emailAddress").asText().trim().toLowerCase();
                Matcher m = EMAIL.matcher(address);
                ownership(input, address, m.matches() && !RESERVED_DOMAINS.contains(m.group(2)),
                        data.path("confirmationCode"), "emailOwnership", "e-mail");
            }
            case "geolocation-data" -> {
                boolean located = data.path("latitude").isNumber() && data.path("longitude").isNumber();
                accept(input, JSON.createObjectNode().put("inputId", inputId).put("located", located));
                log("location of " + v.id + ": " + (located ? data.path("latitude") + ", " + data.path("longitude") : "none given"));
            }
            case "connection-data" -> checkConnection(v, input);
            case "additional-consents" -> {
                boolean signed = data.path("consents").isArray() && data.path("consents").size() > 0;
                for (JsonNode consent : data.path("consents")) signed &= consent.path("isConsentSigned").asBoolean();
                if (!signed) throw new Failure(400, "No signed consent");
                accept(input, JSON.createObjectNode().put("inputId", inputId));
            }
            default -> {
                if (!r.fields.isEmpty() || data.isMissingNode()) throw new Failure(400, "Unexpected input " + inputId);
                accept(input, ((ObjectNode) data.deepCopy()).put("inputId", inputId));
            }
        }
        publish(v, input);
        return Reply.json(200, "{}");
    }

    /**
     * A code is sent to the destination when none is given (at most three times to one
     * destination); a code given is compared with the last one sent (five tries at most).
     */
    private void ownership(Input input, String destination, boolean valid, JsonNode code, String kind, String channel) {
        input.error = null;
        if (code.isMissingNode() || code.isNull()) {
            if (!valid) {
                input.error = error(kind + (kind.startsWith("phone") ? ".invalidPhoneNumber" : ".invalidEmail"), input.optional);
            } else if (destination.equals(input.destination) && input.sends >= MAX_SENDS) {
                input.error = error(kind + ".tooManyResends", input.optional);
            } else {
                input.sends = destination.equals(input.destination) ? input.sends + 1 : 1;
                input.destination = destination;
                input.attempts = 0;
                String sent = digits(4);
                codes.put(destination, sent);
                log(channel + " code for " + destination + ": " + sent);
            }
            input.status = input.error == null ? 100 : 400;
        } else if (!destination.equals(input.destination)) {
            input.error = error(kind + ".notEnoughParams", input.optional);
        } else if (++input.attempts > MAX_CODE_ATTEMPTS) {
            input.error = error(kind + (kind.startsWith("phone") ? ".tooManyAttempts" : ".confirmationCodeTooManyAttempts"), input.optional);
        } else if (!code.asText().equals(codes.get(destination))) {
            input.error = error(kind + ".wrongConfirmationCode", input.optional);
            input.error.putObject("details").put("attemptsLeft", MAX_CODE_ATTEMPTS - input.attempts);
        } else {
            input.status = 200;
            log(destination + " verified");
        }
        if (input.error != null) input.status = 400;
        input.data = JSON.createObjectNode().put("inputId", input.id);
    }

    private static void accept(Input input, ObjectNode data) {
        input.status = 200;
        input.error = null;
        input.data = data;
    }

    private Reply signature(Verification v, JsonNode body) {
        Input input = find(v, "electronic-signature-with-full-name", null);
        JsonNode data = body.path("data");
        List<String> documents = new ArrayList<>();
        flow(v).path("electronicSignature").path("templates").path("order").forEach(d -> documents.add(d.asText()));
        for (JsonNode read : data.path("readDetails")) documents.remove(read.path("documentId").asText());
        if (data.path("fullName").asText("").isBlank() || !documents.isEmpty()) {
            input.error = error("electronicSignature.notAccepted", input.optional);
            input.status = 400;
        } else {
            accept(input, JSON.createObjectNode().put("inputId", input.id).put("fullName", data.path("fullName").asText()));
            log(v.id + " signed by " + data.path("fullName").asText());
        }
        publish(v, input);
        return Reply.json(200, "{}");
    }

    private Reply skip(Verification v, String inputId, JsonNode body) {
        Integer group = body.has("skipReasonOther") ? body.path("skipReasonOther").asInt() : null;
        Input input = find(v, inputId, v.inputs.stream().anyMatch(i -> i.id.equals(inputId) && group != null && group.equals(i.group)) ? group : null);
        if (!input.optional && !inputId.endsWith("document-photo") && !flow(v).path("tags").toString().contains("can-skip")) {
            throw new Failure(409, "The input " + inputId + " can't be skipped");
        }
        input.status = 200;
        input.error = null;
        input.data = JSON.createObjectNode().put("inputId", inputId).put("skipped", true);
        log(v.id + " skipped " + inputId + (body.isEmpty() ? "" : " " + body));
        publish(v, input);
        return Reply.json(200, "{}");
    }

    // ---- media ---------------------------------------------------------------------------------

    private Reply media(Request r) {
        if (r.method.equals("GET") && r.path.matches("/file/?")) return download(r);
        if (!r.method.equals("POST") || !r.path.equals("/file")) throw new Failure(404, "No route " + r.method + " " + r.path);
        session(r);
        Verification v = verification(r.fields.getOrDefault("verificationId", ""));
        String inputId = r.fields.getOrDefault("inputId", "");
        if (r.files.isEmpty()) throw new Failure(400, "No file");
        Request.Upload file = r.files.values().iterator().next();
        String location = v.id + "/" + inputId + "/" + hex(8) + "-" + file.fileName();
        files.put(location, file.bytes());
        log("file " + location + " (" + file.bytes().length + " bytes) for " + v.id);
        Input input;
        if (inputId.endsWith("document-photo")) {
            input = document(v, inputId, r.fields, file.bytes());
        } else {
            input = find(v, inputId, null);
            input.error = null;
            input.status = 200;
            if (file.bytes().length == 0) {
                input.error = error(prefix(inputId) + ".noFace", input.optional);
            } else if (inputId.equals("selfie-photo") && photo(file.bytes()) == null) {
                input.error = error("selfiePhoto.validationError", input.optional);
            }
            if (input.error != null) input.status = 400;
            input.data = JSON.createObjectNode().put("inputId", inputId).put("location", location);
        }
        publish(v, input);
        return Reply.json(200, JSON.createObjectNode().put("location", location).toString());
    }

    private static String prefix(String inputId) {
        return inputId.equals("selfie-photo") ? "selfiePhoto" : "selfieVideo";
    }

    /**
     * A document page: the input of the block that accepts the document type; the page must be a
     * photo of at least 600 px on its short side. A passport or a proof of residency has one page,
     * other documents two; a custom document its configured pages.
     */
    private Input document(Verification v, String inputId, Map<String, String> fields, byte[] bytes) {
        String type = fields.getOrDefault("documentType", "");
        JsonNode blocks = flow(v).path("verificationSteps");
        Input input = null;
        for (Input candidate : v.inputs) {
            if (candidate.id.equals(inputId) && blocks.get(candidate.group).toString().contains("\"" + type + "\"")
                    && (input == null || input.status == 200)) {
                input = candidate;
            }
        }
        if (input == null) throw new Failure(400, "No document step accepts " + type);
        String page = fields.getOrDefault("pageId", "front");
        BufferedImage image = photo(bytes);
        input.error = null;
        if (image == null || Math.min(image.getWidth(), image.getHeight()) < MIN_PHOTO_SIDE) {
            input.error = error("documentPhoto.smallImageSize", input.optional);
            input.status = 400;
        } else {
            if (page.equals("front")) input.pages.clear();
            if (!input.pages.contains(page)) input.pages.add(page);
            int pages = switch (type) {
                case "passport", "proof-of-residency" -> 1;
                case "national-id", "driving-license" -> 2;
                default -> flow(v).path("customDocumentConfig").path(type).path("pages").asInt(1);
            };
            input.status = input.pages.size() >= pages ? 200 : 100;
        }
        input.data = JSON.createObjectNode().put("inputId", inputId).put("documentType", type)
                .put("countryCode", fields.get("country")).put("isCompleted", input.status == 200).put("isBackPageOptional", false);
        input.data.putObject("pages").put("front", input.pages.contains("front"));
        return input;
    }

    private static BufferedImage photo(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** A stored file by its location: a file received, or a document of a flow (verificationapi/documents). */
    private Reply download(Request r) {
        String location = String.valueOf(r.query("location"));
        String name = location.replaceFirst("^https?://[^/]+/", "").replaceFirst("^/", "");
        byte[] bytes = files.get(name);
        if (bytes == null && name.startsWith("documents/") && !name.contains("..")) bytes = resource("verificationapi/" + name);
        if (bytes == null) throw new Failure(404, "No file at " + location);
        return new Reply(200, name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", bytes);
    }

    // ---- product host ----------------------------------------------------------------------------

    /** The web steps' pages, icons and translations (verificationapi/web). */
    private Reply product(Request r) {
        String name = r.path.replaceFirst("^/", "");
        byte[] bytes = name.contains("..") ? null : resource("verificationapi/web/" + name);
        if (!r.method.equals("GET") || bytes == null) throw new Failure(404, "No page " + r.path);
        String type = name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        return new Reply(200, type, bytes);
    }

    // ---- socket --------------------------------------------------------------------------------

    /**
     * The SDK's "connected" on /verification-flow: the socket joins its verification's room and
     * gets the flow with the inputs' states, then the countries of the flow.
     */
    void connected(SocketIOClient client, JsonNode connected) {
        String token = client.getHandshakeData().getHttpHeaders().get("token");
        Verification v = token == null ? null : verificationsByToken.get(token);
        if (v == null) {
            client.sendEvent("joinRoom.failed", JSON.createObjectNode().put("message", "No verification for this token"));
            return;
        }
        client.joinRoom(v.id);
        JsonNode config = v.client.get("flows").get(v.flowId);
        ObjectNode joined = JSON.createObjectNode();
        ArrayNode inputs = joined.putArray("inputs");
        for (Input input : v.inputs) inputs.add(state(input));
        joined.set("flow", config.get("flow"));
        joined.set("webContainerConfig", config.path("webContainerConfig").isArray() ? config.get("webContainerConfig") : JSON.createArrayNode());
        if (config.has("sdkConfig")) joined.set("sdkConfig", config.get("sdkConfig"));
        client.sendEvent("joinRoom.completed", JSON.createObjectNode().set("data", joined));
        ArrayNode countries = JSON.createArrayNode();
        List<String> supported = new ArrayList<>();
        config.get("flow").path("supportedCountries").forEach(c -> supported.add(c.asText()));
        for (JsonNode country : data.get("countries")) {
            if (supported.isEmpty() || supported.contains(country.get("code").asText())) countries.add(country);
        }
        client.sendEvent("countries.list", JSON.createObjectNode().set("data", countries));
        log("socket joined " + v.id + ", reports " + connected.path("inputsData").size() + " inputs");
    }

    void tracked(String event, JsonNode payload) {
        log("sdk-stats " + event + " " + payload.path("eventName").asText(payload.path("verificationId").asText("")));
    }

    private static ObjectNode state(Input input) {
        ObjectNode state = JSON.createObjectNode().put("id", input.id).put("status", input.status).put("optional", input.optional);
        if (input.group != null) state.put("group", input.group);
        if (input.data != null) state.set("data", input.data);
        if (input.error != null) state.set("error", input.error);
        return state;
    }

    /** verification.input.processed to the verification's room, once the request has been answered. */
    private void publish(Verification v, Input input) {
        ObjectNode event = state(input);
        if (event.path("data").isMissingNode()) event.putObject("data").put("inputId", input.id);
        log("processed " + v.id + " " + input.id + (input.group == null ? "" : "#" + input.group) + ": " + input.status
                + (input.error == null ? "" : " " + input.error.get("code").asText()));
        processing.schedule(() -> room.getRoomOperations(v.id).sendEvent("verification.input.processed", event), 200, TimeUnit.MILLISECONDS);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static final SecureRandom IDS = new SecureRandom();

    private static String hex(int length) {
        StringBuilder s = new StringBuilder();
        while (s.length() < length) s.append(Integer.toHexString(IDS.nextInt(16)));
        return s.toString();
    }

    private String digits(int length) {
        StringBuilder s = new StringBuilder();
        while (s.length() < length) s.append(random.nextInt(10));
        return s.toString();
    }

    private static byte[] resource(String name) {
        try (InputStream in = Vendor.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private static JsonNode resourceJson(String name) {
        try {
            return JSON.readTree(resource(name));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reason phrases of the statuses the service answers with. */
    private static final class HttpStatus {
        static String name(int status) {
            return switch (status) {
                case 400 -> "BadRequest";
                case 401 -> "Unauthorized";
                case 404 -> "NotFound";
                case 409 -> "Conflict";
                default -> "InternalServerError";
            };
        }
    }
}
