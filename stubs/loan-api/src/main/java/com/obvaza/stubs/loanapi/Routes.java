// Stand-in for the loan API server, written from the app's calls (obvaza/domain/api). Not the real server.
package com.obvaza.stubs.loanapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.obvaza.stubs.loanapi.LoanApiServer.ApiException;
import static com.obvaza.stubs.loanapi.LoanApiServer.Call;
import static com.obvaza.stubs.loanapi.LoanApiServer.Reply;
import static com.obvaza.stubs.loanapi.LoanApiServer.obj;
import static com.obvaza.stubs.loanapi.Store.Credit;
import static com.obvaza.stubs.loanapi.Store.Person;
import static com.obvaza.stubs.loanapi.Store.User;

/** The app's 63 endpoints (12 Retrofit interfaces) plus a few open hooks standing in for outside services. */
final class Routes {
    static final Set<String> STEPS = Set.of("personal-information", "mobile-configuration", "address-information",
            "form-3", "form-4", "form-4.1", "form-5", "form-6", "credit-circle", "mati-configuration-information-start",
            "mati-configuration-information-done", "pre-aproved-information", "nuovopay-information-start",
            "nuovopay-information-done", "bank-account-information", "transfer-in-process", "contract-information",
            "cancelled-by-customer");
    static final Set<String> PROCESSES = Set.of("credit", "register");
    static final Set<String> VERIFICATION = Set.of("VERIFIED", "NOT_VERIFIED", "REJECTED", "REVIEW_NEEDED", "CANCELLED");
    static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    private final Store s;
    private final JsonObject zipCodes;
    private final String startSurvey;
    private final Map<String, JsonObject> surveysByCode = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> surveysById = new LinkedHashMap<>();

    Routes(Store store) {
        this.s = store;
        zipCodes = resource("loanapi/sepomex.json");
        JsonObject surveys = resource("loanapi/surveys.json");
        startSurvey = surveys.get("start").getAsString();
        for (JsonElement e : surveys.getAsJsonArray("surveys")) {
            JsonObject survey = e.getAsJsonObject();
            for (JsonElement q : survey.getAsJsonArray("questions")) {
                for (JsonElement a : q.getAsJsonObject().getAsJsonArray("answers")) {   // Answer.kt defaults
                    JsonObject ans = a.getAsJsonObject();
                    if (!ans.has("nextSurvey")) ans.add("nextSurvey", null);
                    if (!ans.has("default")) ans.addProperty("default", false);
                    ans.addProperty("active", true);
                    ans.addProperty("isSelected", false);
                    ans.addProperty("questionId", q.getAsJsonObject().get("id").getAsInt());
                }
            }
            surveysByCode.put(survey.get("code").getAsString(), survey);
            surveysById.put(survey.get("id").getAsInt(), survey);
        }
    }

    /** The calls that the app declares as Response<Unit> are answered 204 No Content, as it expects. */
    private static LoanApiServer.Handler noContent(LoanApiServer.Handler handler) {
        return c -> {
            handler.handle(c);
            return new Reply(204, "application/json; charset=utf-8", new byte[0]);
        };
    }

    private static JsonObject resource(String name) {
        try (InputStream in = Routes.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing resource " + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(LoanApiServer srv) {
        // ObvazaApi (user, codes, device, referral)
        srv.route("POST", "user/validate", true, this::requestSmsCode);
        srv.route("GET", "user/validate", true, this::checkCode);
        srv.route("POST", "user/whatsapp", true, noContent(this::requestWhatsAppCode));
        srv.route("POST", "user/send-email-code", true, noContent(this::requestEmailCode));
        srv.route("PUT", "user/phone-number", false, noContent(this::changePhone));
        srv.route("PUT", "user/device", false, noContent(this::userDevice));
        srv.route("POST", "device", false, noContent(c -> { c.body(); c.user.device = c.body(); return obj(); }));
        srv.route("POST", "device/sim-card-status", false, noContent(c -> { c.user.simState = c.need("state", "Falta el estado de la SIM."); return obj(); }));
        srv.route("POST", "auth/checkVersion", true, this::checkVersion);
        srv.route("GET", "config/maintenance", true, c -> obj("status", s.maintenance));
        srv.route("GET", "config/reference-code-required", false, c -> obj("status", s.referralCodeRequired));
        srv.route("GET", "referral", false, this::referral);
        srv.route("PUT", "person/referral-code", false, noContent(this::useReferral));
        // ConfigApi
        srv.route("GET", "config/credit-limits", false, c -> obj("minAmount", Store.MIN_AMOUNT, "maxAmount", Store.MAX_AMOUNT));
        srv.route("GET", "config/parameters-config", true, c -> obj("config", obj("timeSms", s.timeSms, "timeWarning", s.timeWarning)));
        srv.route("GET", "config/banks", false, c -> new ArrayList<>(new java.util.TreeSet<>(Banking.CLABE_BANKS.values())));
        srv.route("GET", "credit/pre-total/payments", false, this::preTotal);
        // PersonApi
        srv.route("POST", "person", false, this::createPerson);
        // A user who has not registered yet gets an empty person: the app reads it right after the
        // SMS code and goes home, where registration starts.
        srv.route("GET", "person", false, c -> c.user.person != null ? c.user.person : obj());
        srv.route("PUT", "person", false, this::updatePerson);
        srv.route("GET", "person/email-confirmation-status", false, c -> obj("verifiedEmail", person(c.user).emailStatus));
        srv.route("GET", "person/send-email", false, noContent(this::sendConfirmationEmail));
        srv.route("GET", "person/email-confirmation", true, this::confirmEmail);          // link in the e-mail
        srv.route("PUT", "person/email", false, this::updateEmail);
        srv.route("GET", "person/email-edit", false, c -> obj("isValid", person(c.user).emailEdits < 3 && !"CONFIRMED".equals(person(c.user).emailStatus)));
        srv.route("POST", "person/in-process", false, this::setProcess);
        srv.route("GET", "person/in-process", false, this::getProcess);
        srv.route("DELETE", "person/in-process/([^/]+)", false, noContent(this::deleteProcess));
        srv.route("POST", "person/address", false, this::address);
        srv.route("GET", "sepomex/search", false, this::zipCode);
        srv.route("GET", "nuovopay/show-button", false, c -> {
            Credit cr = Store.current(c.user);
            return obj("show", cr != null && cr.status.equals("ACCEPTED_BY_CUSTOMER") && !"enrolled".equals(c.user.nuovoStatus));
        });
        // SurveyApi
        srv.route("GET", "survey/start/form", false, c -> obj("survey", startSurvey));
        srv.route("GET", "survey/([^/]+)", false, c -> survey(c.path(1)));
        srv.route("GET", "survey", false, this::surveyReview);
        srv.route("POST", "survey/submission", false, this::submitSurvey);
        // CreditApi
        srv.route("POST", "credit", false, this::createCredit);
        srv.route("GET", "credit", false, c -> obj("credit", creditOrNull(Store.current(c.user))));
        srv.route("GET", "credit/fetch-history", false, c -> Store.page(history(c.user), c.queryInt("page", 1), c.queryInt("perPage", 10)));
        srv.route("GET", "credit/history", false, c -> history(c.user));
        srv.route("GET", "credit/(\\d{1,9})", false, c -> Store.creditJson(ownCredit(c.user, Integer.parseInt(c.path(1)))));
        srv.route("PUT", "credit/accept", false, this::acceptOffer);
        srv.route("PUT", "credit/cancellation", false, c -> move(c.user, Set.of("IN_REVIEW", "PRE_APPROVED_BY_OBVAZA",
                "ACCEPTED_BY_CUSTOMER", "APPROVED_BY_OBVAZA"), "REJECTED_BY_CUSTOMER"));
        srv.route("PUT", "credit/rejected-by-device-tool", false, c -> move(c.user, Set.of("ACCEPTED_BY_CUSTOMER"), "REJECTED_BY_OBVAZA"));
        srv.route("PUT", "credit/approved-by-obvaza", false, c -> { c.body(); return move(c.user, Set.of("ACCEPTED_BY_CUSTOMER"), "APPROVED_BY_OBVAZA"); });
        srv.route("POST", "terms", false, noContent(this::terms));
        srv.route("POST", "contract", false, this::signContract);
        // ContractApi
        srv.route("GET", "contract/obvaza-contract", false, c -> document(c.user, "Contrato de crédito"));
        srv.route("GET", "contract/cover-and-payment-schedule", false, c -> document(c.user, "Carátula y calendario de pagos"));
        srv.route("GET", "contract/bank-note", false, c -> document(c.user, "Pagaré"));
        // PaymentApi, BankApi
        srv.route("GET", "payment/reference", false, this::paymentReference);
        srv.route("GET", "bank-account/number-validation", false, c -> obj("bank", Banking.bankOf(c.needQuery("type"), c.needQuery("number"))));
        srv.route("GET", "bank-account", false, this::bankAccount);
        srv.route("POST", "bank-account", false, this::addBankAccount);
        // NotificationApi
        srv.route("GET", "notification/count", false, c -> obj("count", c.user.notifications.stream().filter(n -> !(Boolean) n.get("read")).count()));
        srv.route("GET", "notification", false, c -> Store.page(c.user.notifications, c.queryInt("page", 1), c.queryInt("perPage", 10)));
        srv.route("PUT", "notification/(\\d+)/read", false, noContent(c -> { notification(c.user, c.path(1)).put("read", true); return obj(); }));
        srv.route("DELETE", "notification/(\\d+)", false, noContent(c -> { c.user.notifications.remove(notification(c.user, c.path(1))); return obj(); }));
        // NetPromoterScoreApi, VerificationApi, NuovoRestApi
        srv.route("GET", "satisfaction-survey", false, c -> obj("survey", c.user.satisfaction == null
                && c.user.credits.stream().anyMatch(cr -> cr.status.equals("ACTIVE") || cr.status.equals("PAID"))));
        srv.route("POST", "satisfaction-survey", false, this::satisfaction);
        srv.route("GET", "verifications/status", false, c -> obj("status", c.user.verification));
        srv.route("GET", "nuovopay/register", false, this::nuovoRegister);
        srv.route("GET", "verifications/nuovopay", false, c -> obj("status", c.user.nuovoStatus));
        // Open hooks standing in for outside services (identity check, device lock, payments, operations)
        srv.route("POST", "hooks/verification", true, this::hookVerification);
        srv.route("POST", "hooks/nuovopay", true, this::hookNuovo);
        srv.route("POST", "hooks/payment", true, this::hookPayment);
        srv.route("POST", "hooks/maintenance", true, c -> { s.maintenance = Boolean.TRUE.equals(c.bool("status")); return obj("status", s.maintenance); });
    }

    // ---- users and one-time codes -----------------------------------------------------------------

    private static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{10}")) {
            throw ApiException.badRequest("INVALID_PHONE", "phoneNumber must have 10 digits", "El número de teléfono debe tener 10 dígitos.");
        }
        return digits;
    }

    private Map<String, Object> userJson(User u, String token) {
        return obj("id", u.id, "registryUuid", u.registryUuid, "token", token, "isVerified", u.person != null, "phoneNumber", u.phone);
    }

    private User knownUser(String phone) {
        User u = s.userByPhone(phone);
        if (u == null) {
            throw ApiException.notFound("USER_NOT_FOUND", "No user with this phone", "No encontramos una cuenta con ese número. Solicita un código por SMS.");
        }
        return u;
    }

    private Object requestSmsCode(Call c) throws IOException {
        String phone = phone(c.str("phoneNumber"));
        User u = s.userByPhone(phone);
        if (u == null) u = s.newUser(phone);
        s.issueCode(phone, "SMS");
        return userJson(u, null);
    }

    private Object checkCode(Call c) {
        String phone = phone(c.needQuery("phoneNumber"));
        User u = knownUser(phone);
        s.checkCode(phone, c.needQuery("token"));
        return userJson(u, s.issueBearer(u));
    }

    private Object requestWhatsAppCode(Call c) throws IOException {
        String phone = phone(c.str("phoneNumber"));
        knownUser(phone);
        s.issueCode(phone, "WhatsApp");
        return obj();
    }

    private Object requestEmailCode(Call c) throws IOException {
        String email = c.need("email", "Ingresa tu correo electrónico.");
        if (!email.matches(EMAIL)) throw ApiException.badRequest("INVALID_EMAIL", "Bad e-mail", "El correo electrónico no es válido.");
        String rawPhone = c.str("phoneNumber");
        User u = rawPhone != null ? knownUser(phone(rawPhone)) : s.userByEmail(email);
        if (u == null) throw ApiException.notFound("USER_NOT_FOUND", "No user with this e-mail", "No encontramos una cuenta con ese correo.");
        s.issueCode(u.phone, "e-mail to " + email);   // a client-sent "code" field is ignored: the server makes the code
        return obj();
    }

    private Object changePhone(Call c) throws IOException {
        String phone = phone(c.str("phoneNumber"));
        String code = c.need("token", "Ingresa el código que te enviamos.");
        if (phone.equals(c.user.phone)) throw ApiException.badRequest("SAME_PHONE", "Same phone number", "Ese ya es tu número actual.");
        User other = s.userByPhone(phone);
        if (other != null && other.person != null) {
            throw ApiException.conflict("PHONE_TAKEN", "Phone belongs to another user", "Ese número ya está registrado en otra cuenta.");
        }
        s.checkCode(phone, code);
        s.changePhone(c.user, phone);
        s.notify(c.user, "Número actualizado", "Tu número de teléfono ahora es " + phone + ".");
        return obj();
    }

    private Object userDevice(Call c) throws IOException {
        if (!c.body().has("deviceId") || c.body().get("deviceId").isJsonNull()) {
            throw ApiException.badRequest("MISSING_FIELD", "Missing field deviceId", "Falta el identificador del dispositivo.");
        }
        c.user.deviceId = c.body().get("deviceId").getAsString();
        return obj();
    }

    private Object checkVersion(Call c) throws IOException {
        String apk = c.need("apk", "Falta la versión de la aplicación.");
        int[] have = version(apk), current = version(Store.CURRENT_APK);
        int cmp = 0;
        for (int i = 0; i < 3 && cmp == 0; i++) cmp = Integer.compare(have[i], current[i]);
        boolean ok = cmp >= 0;
        return obj("data", ok, "isCurrentVersion", ok);   // the app reads "data" (CheckVersionResponse.kt)
    }

    private static int[] version(String v) {
        String[] parts = v.split("-")[0].split("\\.");
        int[] out = new int[3];
        try {
            for (int i = 0; i < Math.min(3, parts.length); i++) out[i] = Integer.parseInt(parts[i]);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("INVALID_VERSION", "apk must look like 2.0.11-HPROD", "Versión de la aplicación no válida.");
        }
        return out;
    }

    // ---- referral -------------------------------------------------------------------------------------

    private Object referral(Call c) {
        Store.Referral r = s.findReferral(c.needQuery("referralCode"));
        if (r == null) throw ApiException.notFound("REFERRAL_NOT_FOUND", "Unknown referral code", "El código de referido no existe.");
        return obj("id", r.id(), "code", r.code(), "name", r.name(), "description", r.description(), "active", r.active(),
                "createdAt", r.createdAt(), "updatedAt", r.createdAt());
    }

    private Object useReferral(Call c) throws IOException {
        Person p = person(c.user);
        String code = c.need("referralCode", "Ingresa un código de referido.");
        Store.Referral r = s.findReferral(code);
        if (r == null) throw ApiException.notFound("REFERRAL_NOT_FOUND", "Unknown referral code", "El código de referido no existe.");
        if (!r.active()) throw ApiException.badRequest("REFERRAL_INACTIVE", "Referral code is inactive", "El código de referido ya no está vigente.");
        if (r.code().equalsIgnoreCase(p.referralCode)) throw ApiException.badRequest("REFERRAL_OWN", "Own code", "No puedes usar tu propio código.");
        if (p.referredBy != null && !p.referredBy.equals(r.code())) {
            throw ApiException.conflict("REFERRAL_ALREADY_SET", "Referral already set", "Ya registraste un código de referido.");
        }
        p.referredBy = r.code();
        return obj();
    }

    private Object preTotal(Call c) {
        int amount = c.queryInt("amount", -1);
        checkAmount(amount);
        return Store.preTotal(amount);
    }

    private static void checkAmount(int amount) {
        if (amount < Store.MIN_AMOUNT || amount > Store.MAX_AMOUNT) {
            throw ApiException.badRequest("AMOUNT_OUT_OF_LIMITS", "amount must be within " + Store.MIN_AMOUNT + ".." + Store.MAX_AMOUNT,
                    "El monto debe estar entre $" + Store.MIN_AMOUNT + " y $" + Store.MAX_AMOUNT + ".");
        }
    }

    // ---- person -----------------------------------------------------------------------------------

    private static Person person(User u) {
        if (u.person == null) {
            throw ApiException.notFound("PERSON_NOT_FOUND", "No person for this user", "Aún no has registrado tus datos personales.");
        }
        return u.person;
    }

    private Object createPerson(Call c) throws IOException {
        if (c.user.person != null) throw ApiException.conflict("PERSON_EXISTS", "Person already registered", "Persona ya registrada.");
        c.need("firstName", "Ingresa tu nombre.");
        c.need("firstSurname", "Ingresa tu apellido paterno.");
        c.need("email", "Ingresa tu correo electrónico.");
        Person draft = new Person();
        applyPerson(c, draft);            // validates everything before the person is stored
        Person p = s.newPerson(c.user);
        applyPerson(c, p);
        return p;
    }

    private Object updatePerson(Call c) throws IOException {
        Person p = person(c.user);
        String oldEmail = p.email;
        applyPerson(c, p);
        if (p.email != null && !p.email.equalsIgnoreCase(oldEmail == null ? "" : oldEmail)) p.emailStatus = "NOT_SENT";
        return p;
    }

    /** Copies the fields that are present; checks e-mail, CURP, RFC (10 characters, or 13 with the homoclave), birth date (adult) and dependents. */
    private static void applyPerson(Call c, Person p) throws IOException {
        String email = c.str("email"), curp = c.str("curp"), rfc = c.str("rfc"), birth = c.str("birthDate");
        if (email != null && !email.matches(EMAIL)) throw ApiException.badRequest("INVALID_EMAIL", "Bad e-mail", "El correo electrónico no es válido.");
        if (curp != null && !curp.toUpperCase().matches("[A-Z][AEIOUX][A-Z]{2}\\d{6}[HMX][A-Z]{5}[A-Z0-9]\\d")) {
            throw ApiException.badRequest("INVALID_CURP", "Bad CURP", "La CURP no es válida.");
        }
        if (rfc != null && !rfc.toUpperCase().matches("[A-ZÑ&]{3,4}\\d{6}([A-Z0-9]{3})?")) {
            throw ApiException.badRequest("INVALID_RFC", "Bad RFC", "El RFC no es válido.");
        }
        if (birth != null) {
            try {
                if (LocalDate.parse(birth).plusYears(18).isAfter(LocalDate.now())) {
                    throw ApiException.badRequest("UNDERAGE", "Person is under 18", "Debes ser mayor de edad para solicitar un crédito.");
                }
            } catch (DateTimeParseException e) {
                throw ApiException.badRequest("INVALID_BIRTHDATE", "birthDate must be yyyy-MM-dd", "La fecha de nacimiento no es válida.");
            }
        }
        String deps = c.str("dependenciesNumber") != null ? c.str("dependenciesNumber") : c.str("economicDependents");
        if (deps != null && !deps.matches("\\d{1,2}")) {
            throw ApiException.badRequest("INVALID_DEPENDENTS", "dependenciesNumber must be a number", "El número de dependientes no es válido.");
        }
        if (c.str("firstName") != null) p.firstName = c.str("firstName");
        if (c.body().has("secondName")) p.secondName = c.str("secondName");
        if (c.str("firstSurname") != null) p.firstSurname = c.str("firstSurname");
        if (c.body().has("secondSurname")) p.secondSurname = c.str("secondSurname");
        if (birth != null) p.birthDate = birth;
        if (curp != null) p.curp = curp.toUpperCase();
        if (email != null) p.email = email;
        if (rfc != null) p.rfc = rfc.toUpperCase();
        if (c.str("facebook") != null) p.facebook = c.str("facebook");
        if (c.str("instagram") != null) p.instagram = c.str("instagram");
        if (c.str("civilStatus") != null) p.civilStatus = c.str("civilStatus");
        if (deps != null) p.economicDependents = deps;
        if (c.str("socialMedia") != null) p.socialMedia = c.str("socialMedia");
        if (c.str("religion") != null) p.religion = c.str("religion");
    }

    private Object sendConfirmationEmail(Call c) {
        Person p = person(c.user);
        if (p.email == null) throw ApiException.badRequest("NO_EMAIL", "Person has no e-mail", "Registra un correo electrónico primero.");
        if ("CONFIRMED".equals(p.emailStatus)) throw ApiException.conflict("EMAIL_CONFIRMED", "Already confirmed", "Tu correo ya está confirmado.");
        p.emailToken = Long.toHexString(s.random.nextLong() & Long.MAX_VALUE);
        p.emailStatus = "SENT";
        LoanApiServer.log("confirmation e-mail to " + p.email + ": " + LoanApiServer.BASE + "person/email-confirmation?key=" + p.emailToken);
        return obj();
    }

    private Object confirmEmail(Call c) {
        String key = c.needQuery("key");
        User u = s.userWithEmailKey(key);
        if (u == null) throw ApiException.notFound("EMAIL_KEY_NOT_FOUND", "Unknown or used key", "El enlace no es válido o ya fue usado.");
        u.person.emailStatus = "CONFIRMED";
        u.person.emailToken = null;
        return obj("verifiedEmail", "CONFIRMED");
    }

    private Object updateEmail(Call c) throws IOException {
        Person p = person(c.user);
        String email = c.need("email", "Ingresa tu correo electrónico.");
        if (!email.matches(EMAIL)) throw ApiException.badRequest("INVALID_EMAIL", "Bad e-mail", "El correo electrónico no es válido.");
        if (p.emailEdits >= 3 || "CONFIRMED".equals(p.emailStatus)) {
            throw ApiException.conflict("EMAIL_EDIT_LIMIT", "E-mail can no longer be changed", "Ya no es posible cambiar tu correo electrónico.");
        }
        p.email = email;
        p.emailEdits++;
        p.emailStatus = "NOT_SENT";
        p.emailToken = null;
        return obj("email", email, "verifiedEmail", p.emailStatus);
    }

    // ---- process step, address ------------------------------------------------------------------------

    private Object setProcess(Call c) throws IOException {
        String step = c.need("step", "Falta el paso del proceso."), process = c.need("process", "Falta el proceso.");
        if (!STEPS.contains(step)) throw ApiException.badRequest("INVALID_STEP", "Unknown step " + step, "Paso del proceso no válido.");
        if (!PROCESSES.contains(process)) throw ApiException.badRequest("INVALID_PROCESS", "Unknown process " + process, "Proceso no válido.");
        c.user.process.remove(process);
        c.user.process.put(process, step);
        advance(c.user);
        return obj("step", step, "process", process);
    }

    private Object getProcess(Call c) {
        Map.Entry<String, String> last = null;
        for (Map.Entry<String, String> e : c.user.process.entrySet()) last = e;
        // A user who has not registered is at the registration's first step, which the personal
        // data screen sets and, once the person is saved, deletes itself.
        if (last == null && c.user.person == null) return obj("inProgress", obj("step", "personal-information", "process", "register"));
        return obj("inProgress", last == null ? null : obj("step", last.getValue(), "process", last.getKey()));
    }

    private Object deleteProcess(Call c) {
        String process = c.path(1);
        if (!PROCESSES.contains(process)) throw ApiException.badRequest("INVALID_PROCESS", "Unknown process " + process, "Proceso no válido.");
        if (c.user.process.remove(process) == null) {
            throw ApiException.notFound("PROCESS_NOT_FOUND", "No " + process + " process in progress", "No hay un proceso en curso.");
        }
        // A new customer's registration done, the credit process starts at accepting the terms,
        // whose screen sends a customer with no amount chosen to the credit request.
        if (process.equals("register") && c.user.person != null && c.user.credits.isEmpty() && !c.user.process.containsKey("credit")) {
            c.user.process.put("credit", "credit-circle");
        }
        return obj();
    }

    private Object address(Call c) throws IOException {
        Person p = person(c.user);
        Map<String, Object> a = new LinkedHashMap<>();
        String zip = c.need("zipCode", "Ingresa tu código postal.");
        if (!zip.matches("\\d{5}")) throw ApiException.badRequest("INVALID_ZIP", "zipCode must have 5 digits", "El código postal debe tener 5 dígitos.");
        String now = Instant.now().toString();
        a.put("city", c.need("city", "Ingresa tu ciudad."));
        a.put("createdAt", p.address == null ? now : p.address.get("createdAt"));
        a.put("id", p.address == null ? s.nextId() : p.address.get("id"));
        a.put("municipality", c.need("municipality", "Ingresa tu municipio o alcaldía."));
        a.put("numExt", c.need("numExt", "Ingresa el número exterior."));
        a.put("numInt", c.str("numInt"));
        a.put("personId", p.id);
        a.put("state", c.need("state", "Ingresa tu estado."));
        a.put("street", c.need("street", "Ingresa tu calle."));
        a.put("suburb", c.need("suburb", "Ingresa tu colonia."));
        a.put("updatedAt", now);
        a.put("zipCode", zip);
        a.put("livingPlace", c.need("livingPlace", "Indica el tipo de vivienda."));
        a.put("voucher", c.need("voucher", "Adjunta tu comprobante de domicilio."));
        p.address = a;
        return a;
    }

    private Object zipCode(Call c) {
        String zip = c.needQuery("zipCode");
        if (!zip.matches("\\d{5}")) throw ApiException.badRequest("INVALID_ZIP", "zipCode must have 5 digits", "El código postal debe tener 5 dígitos.");
        JsonElement found = zipCodes.get(zip);
        if (found == null) throw ApiException.notFound("ZIP_NOT_FOUND", "Unknown zip code " + zip, "No encontramos ese código postal.");
        return found;
    }

    // ---- surveys ------------------------------------------------------------------------------------

    private JsonObject survey(String code) {
        JsonObject survey = surveysByCode.get(code);
        if (survey == null) throw ApiException.notFound("SURVEY_NOT_FOUND", "Unknown survey " + code, "El formulario no existe.");
        return survey;
    }

    /** An open FIELD answer that is sent must not be empty; a TEXT_AREA one may be. */
    private static boolean required(JsonObject q) {
        return !q.get("style").getAsString().equals("TEXT_AREA");
    }

    /** Takes {surveyId, answers[{questionId, answerId, value}]} or {surveyId, answers[{questionId, answerId[]}]}. */
    private Object submitSurvey(Call c) throws IOException {
        Integer surveyId = c.integer("surveyId");
        JsonObject survey = surveyId == null ? null : surveysById.get(surveyId);
        if (survey == null) throw ApiException.notFound("SURVEY_NOT_FOUND", "Unknown surveyId " + surveyId, "El formulario no existe.");
        JsonElement answersEl = c.body().get("answers");
        if (answersEl == null || !answersEl.isJsonArray()) {
            throw ApiException.badRequest("MISSING_FIELD", "answers must be an array", "Responde el formulario.");
        }
        Map<Integer, JsonObject> questions = new LinkedHashMap<>();
        for (JsonElement q : survey.getAsJsonArray("questions")) questions.put(q.getAsJsonObject().get("id").getAsInt(), q.getAsJsonObject());
        Map<Integer, JsonElement> given = new LinkedHashMap<>();
        String next = null;
        for (JsonElement el : answersEl.getAsJsonArray()) {
            JsonObject a = el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
            JsonObject q = a.has("questionId") && a.get("questionId").isJsonPrimitive()
                    && a.get("questionId").getAsJsonPrimitive().isNumber() ? questions.get(a.get("questionId").getAsInt()) : null;
            if (q == null) throw ApiException.badRequest("INVALID_QUESTION", "Unknown questionId in " + a, "Respuesta no válida.");
            int qid = q.get("id").getAsInt();
            String type = q.get("type").getAsString();
            if (type.equals("OPEN_ANSWER")) {
                String value = a.has("value") && !a.get("value").isJsonNull() ? a.get("value").getAsString().trim() : "";
                if (value.isEmpty() && required(q)) throw ApiException.badRequest("MISSING_ANSWER", "Empty answer for " + qid, "Completa: " + q.get("value").getAsString());
                given.put(qid, new com.google.gson.JsonPrimitive(value));
                continue;
            }
            List<Integer> ids = new ArrayList<>();
            JsonElement ans = a.get("answerId");
            try {
                if (ans != null && ans.isJsonArray()) ans.getAsJsonArray().forEach(x -> ids.add(x.getAsInt()));
                else if (ans != null && ans.isJsonPrimitive()) ids.add(ans.getAsInt());
            } catch (RuntimeException e) {
                throw ApiException.badRequest("INVALID_ANSWER", "answerId must be an integer or a list of integers", "Respuesta no válida.");
            }
            if (ids.isEmpty() || (type.equals("SINGLE_ANSWER") && ids.size() > 1) || new HashSet<>(ids).size() != ids.size()) {
                throw ApiException.badRequest("INVALID_ANSWER", "Wrong answer count for " + qid, "Elige una opción válida en: " + q.get("value").getAsString());
            }
            JsonArray chosen = new JsonArray();
            for (int id : ids) {
                JsonObject option = null;
                for (JsonElement o : q.getAsJsonArray("answers")) if (o.getAsJsonObject().get("id").getAsInt() == id) option = o.getAsJsonObject();
                if (option == null) throw ApiException.badRequest("INVALID_ANSWER", "answerId " + id + " not in question " + qid, "Elige una opción válida en: " + q.get("value").getAsString());
                if (!option.get("nextSurvey").isJsonNull()) next = option.get("nextSurvey").getAsString();
                chosen.add(id);
            }
            given.put(qid, chosen);
        }
        // The app sends only the questions answered (one left untouched or emptied is not sent);
        // at least one answer is needed.
        if (given.isEmpty()) throw ApiException.badRequest("MISSING_ANSWER", "No answers", "Responde el formulario.");
        c.user.surveyAnswers.put(surveyId, given);
        String following = next != null ? next : survey.get("nextSurvey").getAsString();
        if (surveysByCode.containsKey(following)) return obj("nextSurvey", following);
        // After the last survey the server moves the credit on to its next step itself and names no
        // next survey: the app then ends the surveys and the home screen opens that step.
        c.user.process.remove("credit");
        c.user.process.put("credit", following);
        return obj("nextSurvey", null);
    }

    /** SurveyReview: the answered surveys, each question with the customer's own answers in "answers" and "answer". */
    private Object surveyReview(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, JsonElement>> e : c.user.surveyAnswers.entrySet()) {
            JsonObject copy = surveysById.get(e.getKey()).deepCopy();
            for (JsonElement qe : copy.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                JsonElement given = e.getValue().get(q.get("id").getAsInt());
                JsonArray options = q.getAsJsonArray("answers"), own = new JsonArray();
                q.add("answers", own);
                if (given == null) continue;
                if (given.isJsonPrimitive()) {
                    q.addProperty("answer", given.getAsString());
                    JsonObject typed = new JsonObject();
                    typed.add("value", given);
                    own.add(typed);
                    continue;
                }
                List<String> texts = new ArrayList<>();
                for (JsonElement o : options) {
                    JsonObject option = o.getAsJsonObject();
                    if (!given.getAsJsonArray().contains(option.get("id"))) continue;
                    option.addProperty("isSelected", true);
                    texts.add(option.get("value").getAsString());
                    own.add(option);
                }
                q.addProperty("answer", String.join(", ", texts));
            }
            out.add(copy);
        }
        return out;
    }

    // ---- credits --------------------------------------------------------------------------------------

    private static Map<String, Object> creditOrNull(Credit c) {
        return c == null ? null : Store.creditJson(c);
    }

    /** The credits that were disbursed (active or paid), newest first: the credits screen lists those. */
    private static List<Map<String, Object>> history(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = u.credits.size() - 1; i >= 0; i--) {
            if (Set.of("ACTIVE", "PAID").contains(u.credits.get(i).status)) out.add(Store.historyJson(u.credits.get(i)));
        }
        return out;
    }

    private static Credit ownCredit(User u, int id) {
        for (Credit c : u.credits) if (c.id == id) return c;
        throw ApiException.notFound("CREDIT_NOT_FOUND", "No credit " + id + " for this user", "No encontramos ese crédito.");
    }

    private static Credit currentCredit(User u) {
        Credit c = Store.current(u);
        if (c == null) throw ApiException.notFound("CREDIT_NOT_FOUND", "No open credit", "No tienes un crédito en curso.");
        return c;
    }

    private Object createCredit(Call c) throws IOException {
        person(c.user);
        Integer amount = c.integer("amount");
        if (amount == null) throw ApiException.badRequest("MISSING_FIELD", "Missing field amount", "Indica el monto que necesitas.");
        checkAmount(amount);
        Credit open = Store.current(c.user);
        if (open != null) throw ApiException.conflict("CREDIT_IN_PROGRESS", "Credit " + open.id + " is " + open.status, "Ya tienes un crédito en curso.");
        Credit created = s.createCredit(c.user, amount);
        if (created.status.equals("ACCEPTED_BY_CUSTOMER")) {
            c.user.process.remove("credit");
            c.user.process.put("credit", "mati-configuration-information-start");
            advance(c.user);
        }
        return new Reply(201, "application/json; charset=utf-8", LoanApiServer.GSON.toJson(Store.creditJson(created)).getBytes(StandardCharsets.UTF_8));
    }

    /** Moves the caller's open credit to {@code to} when it is in one of the {@code from} states; else 409. */
    private Object move(User u, Set<String> from, String to) {
        Credit c = currentCredit(u);
        if (!from.contains(c.status)) {
            throw ApiException.conflict("INVALID_CREDIT_STATUS", "Credit " + c.id + " is " + c.status + ", expected one of " + from,
                    "Tu crédito no permite esta operación en su estado actual.");
        }
        s.setStatus(u, c, to);
        return Store.creditJson(c);
    }

    /** The pre-approved offer accepted: a pre-approved credit becomes the customer's; an accepted one stays so. */
    private Object acceptOffer(Call c) {
        Object credit = move(c.user, Set.of("PRE_APPROVED_BY_OBVAZA", "ACCEPTED_BY_CUSTOMER"), "ACCEPTED_BY_CUSTOMER");
        currentCredit(c.user).offerAccepted = true;
        advance(c.user);
        return credit;
    }

    /**
     * The server moves an accepted credit's process on by itself once what its step waits for is
     * done, in the order that the home screen reads the steps: identity checked, offer accepted,
     * device enrolled, bank account added; then the contract (whose signature ends the process).
     */
    private static void advance(User u) {
        Credit credit = Store.current(u);
        String step = u.process.get("credit");
        if (credit == null || step == null || !credit.status.equals("ACCEPTED_BY_CUSTOMER")) return;
        String next = switch (step) {
            case "mati-configuration-information-start", "mati-configuration-information-done" ->
                    "VERIFIED".equals(u.verification) ? "pre-aproved-information" : null;
            case "pre-aproved-information" -> credit.offerAccepted ? "nuovopay-information-start" : null;
            case "nuovopay-information-start", "nuovopay-information-done" ->
                    "enrolled".equals(u.nuovoStatus) ? "bank-account-information" : null;
            case "bank-account-information", "transfer-in-process" -> u.bankAccounts.isEmpty() ? null : "contract-information";
            default -> null;
        };
        if (next == null) return;
        u.process.remove("credit");
        u.process.put("credit", next);
        advance(u);
    }

    private Object terms(Call c) throws IOException {
        if (!Boolean.TRUE.equals(c.bool("isAgree"))) throw ApiException.badRequest("TERMS_NOT_ACCEPTED", "isAgree must be true", "Debes aceptar los términos para continuar.");
        Integer userId = c.integer("userId");
        if (userId != null && userId != c.user.id) throw new ApiException(403, "FORBIDDEN", "userId is not the caller", "Operación no permitida.");
        c.user.terms = obj("isAgree", true, "userId", c.user.id, "userAuthorizationType", c.str("userAuthorizationType"), "acceptedAt", Instant.now().toString());
        return obj();
    }

    private Object signContract(Call c) throws IOException {
        if (!Boolean.TRUE.equals(c.bool("isAgree"))) throw ApiException.badRequest("CONTRACT_NOT_ACCEPTED", "isAgree must be true", "Debes aceptar el contrato para continuar.");
        Integer id = c.integer("creditId");
        if (id == null) throw ApiException.badRequest("MISSING_FIELD", "Missing field creditId", "Falta el crédito.");
        Credit credit = ownCredit(c.user, id);
        // The server approves an accepted credit on its own once the identity is verified (the app
        // never asks for credit/approved-by-obvaza); the offer's accept link comes here with no device set-up.
        boolean ready = "VERIFIED".equals(c.user.verification);
        if (!credit.status.equals("APPROVED_BY_OBVAZA") && !(credit.status.equals("ACCEPTED_BY_CUSTOMER") && ready)) {
            throw ApiException.conflict("INVALID_CREDIT_STATUS", "Credit " + id + " is " + credit.status, "Tu crédito aún no puede firmarse.");
        }
        if (c.user.bankAccounts.isEmpty()) throw ApiException.conflict("NO_BANK_ACCOUNT", "No bank account", "Registra una cuenta bancaria antes de firmar.");
        if (!credit.status.equals("APPROVED_BY_OBVAZA")) s.setStatus(c.user, credit, "APPROVED_BY_OBVAZA");
        s.setStatus(c.user, credit, "ACTIVE");
        c.user.process.remove("credit");                 // the disbursement: the transfer is in process
        c.user.process.put("credit", "transfer-in-process");
        return Store.creditJson(credit);
    }

    private Object document(User u, String title) {
        Person p = person(u);
        Credit c = null;
        for (int i = u.credits.size() - 1; i >= 0 && c == null; i--) if (!u.credits.get(i).status.startsWith("REJECTED")) c = u.credits.get(i);
        if (c == null) throw ApiException.notFound("CREDIT_NOT_FOUND", "No credit for a document", "No tienes un crédito con documentos.");
        Map<String, Object> json = Store.creditJson(c);
        List<String> lines = new ArrayList<>(List.of(
                "Acreditado: " + String.join(" ", nonNull(p.firstName, p.secondName, p.firstSurname, p.secondSurname)),
                "CURP: " + (p.curp == null ? "-" : p.curp),
                "Crédito núm. " + c.id + " - estado " + c.status,
                "Monto: $" + json.get("amount") + " MXN   Comisión: $" + json.get("totalComission") + "   IVA: $" + json.get("iva"),
                "Total a pagar: $" + json.get("total") + " MXN en " + Store.PAYMENTS + " pagos quincenales",
                "Fecha: " + LocalDate.now()));
        for (Object o : (List<?>) json.get("payments")) {
            Map<?, ?> pay = (Map<?, ?>) o;
            lines.add("Pago " + pay.get("no") + ": " + pay.get("date") + "  $" + pay.get("amount"));
        }
        return new Reply(200, "application/pdf", Banking.pdf(title, lines));
    }

    private static List<String> nonNull(String... parts) {
        List<String> out = new ArrayList<>();
        for (String part : parts) if (part != null) out.add(part);
        return out;
    }

    // ---- payments and bank accounts ----------------------------------------------------------------

    private Object paymentReference(Call c) {
        Credit credit = currentCredit(c.user);
        if (!credit.status.equals("ACTIVE")) throw ApiException.conflict("CREDIT_NOT_ACTIVE", "Credit is " + credit.status, "Tu crédito aún no está activo.");
        @SuppressWarnings("unchecked") Map<String, Object> next = (Map<String, Object>) Store.creditJson(credit).get("nextPayment");
        String base = String.format("%010d", credit.id * 1000L + c.user.id % 1000);
        String reference = base + Banking.clabeCheckDigit(String.format("%017d", Long.parseLong(base)));
        String stp = "6461800" + base;                                 // a per-customer CLABE at STP
        stp += Banking.clabeCheckDigit(stp);
        return obj("date", LocalDate.now().toString(), "nextPayment", next.get("date"), "toPay", next.get("amount"), "banks", List.of(
                obj("reference", reference, "account", "0123456789", "bankName", "Pago en bbva", "cie", "1234567", "holder", "OBVAZA SA DE CV", "img", Banking.barcode(reference)),
                obj("reference", reference, "account", stp, "bankName", "Pago en transferencia electronica", "cie", null, "holder", "OBVAZA SA DE CV", "img", null)));
    }

    private Object bankAccount(Call c) {
        if (c.user.bankAccounts.isEmpty()) throw ApiException.notFound("BANK_ACCOUNT_NOT_FOUND", "No bank account", "Aún no registras una cuenta bancaria.");
        Map<String, Object> a = c.user.bankAccounts.get(c.user.bankAccounts.size() - 1);
        Credit credit = Store.current(c.user);
        return obj("id", a.get("id"), "bankName", a.get("bankName"), "cardNumber", a.get("cardNumber"), "clabe", a.get("clabe"),
                "userId", c.user.id, "type", a.get("type"), "amount", credit == null ? "0.00" : Store.money(BigDecimal.valueOf(credit.amount)).toPlainString(),
                "date", a.get("createdAt"));
    }

    private Object addBankAccount(Call c) throws IOException {
        String type = c.need("type", "Indica el tipo de cuenta.");
        String number = "clabe".equals(type) ? c.need("clabe", "Ingresa tu CLABE.") : c.need("cardNumber", "Ingresa el número de tarjeta.");
        String bank = Banking.bankOf(type, number);
        String now = Instant.now().toString();
        Map<String, Object> a = obj("id", s.nextId(), "bankName", bank, "cardNumber", "card".equals(type) ? number : null,
                "clabe", "clabe".equals(type) ? number : null, "type", type, "createdAt", now);
        c.user.bankAccounts.add(a);
        advance(c.user);
        return obj("id", a.get("id"), "bankName", bank, "cardNumber", number, "createdAt", now, "updatedAt", now, "deletedAt", null, "userId", c.user.id);
    }

    // ---- notifications, satisfaction, device lock ---------------------------------------------------

    private static Map<String, Object> notification(User u, String id) {
        for (Map<String, Object> n : u.notifications) if (n.get("id").equals(id)) return n;
        throw ApiException.notFound("NOTIFICATION_NOT_FOUND", "No notification " + id, "La notificación no existe.");
    }

    private Object satisfaction(Call c) throws IOException {
        Integer value = c.integer("value");
        if (value == null || value < 0 || value > 10) throw ApiException.badRequest("INVALID_SCORE", "value must be 0..10", "Elige una calificación del 0 al 10.");
        if (c.user.satisfaction != null) throw ApiException.conflict("ALREADY_ANSWERED", "Survey already answered", "Ya respondiste esta encuesta. ¡Gracias!");
        c.user.satisfaction = obj("value", value, "comment", c.str("comment"), "createdAt", Instant.now().toString());
        return obj();
    }

    private Object nuovoRegister(Call c) {
        if (c.user.enrollmentKey == null) {
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 8; i++) key.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(s.random.nextInt(32)));
            c.user.enrollmentKey = key.toString();
            c.user.nuovoStatus = "pending";
            LoanApiServer.log("device-lock enrollment key for user " + c.user.id + ": " + key);
        }
        Credit credit = Store.current(c.user);    // starting the enrolment accepts the offer
        if (credit != null) credit.offerAccepted = true;
        advance(c.user);
        return obj("enrollment_code", c.user.enrollmentKey, "enrollmentKey", c.user.enrollmentKey);   // the app reads "enrollment_code"
    }

    // ---- hooks for outside services (open; not called by the app) ------------------------------------

    private User hookUser(Call c) throws IOException {
        return knownUser(phone(c.str("phoneNumber")));
    }

    /** {phoneNumber, status}: identity check result (VERIFIED, NOT_VERIFIED, REJECTED, REVIEW_NEEDED, CANCELLED). */
    private Object hookVerification(Call c) throws IOException {
        User u = hookUser(c);
        String status = c.need("status", "Falta el estado.");
        if (!VERIFICATION.contains(status)) throw ApiException.badRequest("INVALID_STATUS", "Unknown status " + status, "Estado no válido.");
        u.verification = status;
        advance(u);
        return obj("status", status);
    }

    /** {phoneNumber, enrollmentKey}: the device-lock vendor reports the device enrolled. */
    private Object hookNuovo(Call c) throws IOException {
        User u = hookUser(c);
        if (u.enrollmentKey == null || !u.enrollmentKey.equals(c.str("enrollmentKey"))) {
            throw ApiException.badRequest("INVALID_ENROLLMENT_KEY", "Wrong enrollment key", "Clave de inscripción no válida.");
        }
        u.nuovoStatus = "enrolled";
        advance(u);
        return obj("status", u.nuovoStatus);
    }

    /** {phoneNumber, amount}: a payment received for the active credit. */
    private Object hookPayment(Call c) throws IOException {
        User u = hookUser(c);
        Credit credit = currentCredit(u);
        if (!credit.status.equals("ACTIVE")) throw ApiException.conflict("CREDIT_NOT_ACTIVE", "Credit is " + credit.status, "El crédito no está activo.");
        JsonElement amount = c.body().get("amount");
        BigDecimal value;
        try {
            value = amount.getAsBigDecimal();
        } catch (RuntimeException e) {
            throw ApiException.badRequest("INVALID_AMOUNT", "amount must be a number", "Monto no válido.");
        }
        if (value.signum() <= 0) throw ApiException.badRequest("INVALID_AMOUNT", "amount must be positive", "Monto no válido.");
        s.pay(u, credit, value);
        return Store.creditJson(credit);
    }
}
