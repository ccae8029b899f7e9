// Stand-in for the loan API server, written from the app's calls (obvaza/domain/api). Not the real server.
package com.obvaza.stubs.loanapi;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.obvaza.stubs.loanapi.LoanApiServer.ApiException;
import static com.obvaza.stubs.loanapi.LoanApiServer.obj;

/** All state, in memory. Callers hold the store's monitor (the server synchronizes every request on it). */
final class Store {
    // ---- configuration -------------------------------------------------------------------------
    static final String CURRENT_APK = "2.0.11-HPROD";
    static final int MIN_AMOUNT = 1000;
    static final int MAX_AMOUNT = 10000;
    static final int PAYMENTS = 6;                 // biweekly instalments
    static final int DAYS_BETWEEN_PAYMENTS = 15;
    static final BigDecimal COMMISSION_RATE = new BigDecimal("0.20");
    static final BigDecimal IVA_RATE = new BigDecimal("0.16");
    static final long CODE_TTL_SECONDS = 600;
    boolean maintenance = false;
    boolean referralCodeRequired = false;
    int timeSms = 120;
    int timeWarning = 30;

    final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();        // phone -> current one-time code
    final Map<String, Referral> referrals = new LinkedHashMap<>();  // upper-case code -> referral
    private int nextUserId = 1, nextPersonId = 1, nextCreditId = 1, nextId = 1;

    Store() {
        addReferral("HOLA24", "Campaña de bienvenida", "Código de la campaña de lanzamiento", true);
        addReferral("AMIGO3", "Campaña amigos 2023", "Campaña terminada", false);
    }

    int nextId() {
        return nextId++;
    }

    // ---- users, tokens, one-time codes ------------------------------------------------------------

    static final class User {
        int id;
        String registryUuid = UUID.randomUUID().toString();
        String phone;
        String deviceId;
        Person person;
        final Map<String, String> process = new LinkedHashMap<>();  // process -> step, last updated last
        String verification = "NOT_VERIFIED";
        String nuovoStatus = "not_registered";
        String enrollmentKey;
        String simState;
        JsonElement device;
        final List<Credit> credits = new ArrayList<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        final List<Map<String, Object>> bankAccounts = new ArrayList<>();
        final Map<Integer, Map<Integer, JsonElement>> surveyAnswers = new LinkedHashMap<>(); // survey -> question -> answer
        Map<String, Object> terms;
        Map<String, Object> satisfaction;
    }

    record Code(String value, Instant expires) { }

    record Referral(int id, String code, String name, String description, boolean active, String createdAt) { }

    User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    User userByEmail(String email) {
        return usersByPhone.values().stream()
                .filter(u -> u.person != null && email.equalsIgnoreCase(u.person.email)).findFirst().orElse(null);
    }

    User userWithEmailKey(String key) {
        return usersByPhone.values().stream()
                .filter(u -> u.person != null && key.equals(u.person.emailToken)).findFirst().orElse(null);
    }

    User newUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        usersByPhone.put(phone, u);
        return u;
    }

    /** Moves a user to a new phone number; a never-registered record holding that number is dropped. */
    void changePhone(User user, String newPhone) {
        User stray = usersByPhone.remove(newPhone);
        if (stray != null) usersByToken.values().removeIf(u -> u == stray);
        usersByPhone.remove(user.phone);
        user.phone = newPhone;
        usersByPhone.put(newPhone, user);
    }

    String issueBearer(User user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        usersByToken.put(sb.toString(), user);
        return sb.toString();
    }

    /** Issues a fresh one-time 4-digit code for the phone (replacing any earlier one) and logs it. */
    void issueCode(String phone, String channel) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, new Code(code, Instant.now().plusSeconds(CODE_TTL_SECONDS)));
        LoanApiServer.log("one-time code for " + phone + " via " + channel + ": " + code);
    }

    synchronized String codeFor(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.value();
    }

    /** Checks and consumes the code; a wrong or expired code is a 400. */
    void checkCode(String phone, String given) {
        Code code = codes.get(phone);
        if (code == null || Instant.now().isAfter(code.expires())) {
            codes.remove(phone);
            throw ApiException.badRequest("CODE_EXPIRED", "No valid code for this phone",
                    "El código ha expirado. Solicita uno nuevo.");
        }
        if (!code.value().equals(given)) {
            throw ApiException.badRequest("INVALID_CODE", "Wrong verification code",
                    "El código que ingresaste es incorrecto. Verifícalo e intenta de nuevo.");
        }
        codes.remove(phone);
    }

    // ---- persons and referrals ------------------------------------------------------------------

    /** Serialized as the app's Person; transient fields are server-side only. */
    static final class Person {
        int id;
        String firstName, secondName, firstSurname, secondSurname, birthDate, curp, email;
        Map<String, Object> address;
        String rfc, facebook, instagram, civilStatus;
        @SerializedName("dependenciesNumber") String economicDependents;
        String socialMedia, religion;
        String referralCode;          // the person's own code, for others to use
        String referredBy;
        transient String emailStatus = "NOT_SENT";
        transient String emailToken;
        transient int emailEdits;
    }

    Person newPerson(User user) {
        Person p = new Person();
        p.id = nextPersonId++;
        p.referralCode = user.registryUuid.replace("-", "").substring(0, 6).toUpperCase();
        user.person = p;
        return p;
    }

    void addReferral(String code, String name, String description, boolean active) {
        referrals.put(code.toUpperCase(), new Referral(referrals.size() + 1, code.toUpperCase(), name, description,
                active, LocalDate.now().minusDays(90).toString()));
    }

    /** A campaign code or another person's own code. */
    Referral findReferral(String code) {
        Referral r = referrals.get(code.toUpperCase());
        if (r != null) return r;
        for (User u : usersByPhone.values()) {
            if (u.person != null && code.equalsIgnoreCase(u.person.referralCode)) {
                return new Referral(1000 + u.person.id, u.person.referralCode, "Referido de " + u.person.firstName,
                        "Código personal de referido", true, LocalDate.now().toString());
            }
        }
        return null;
    }

    // ---- notifications --------------------------------------------------------------------------

    /** The app parses a notification's createdAt as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC). */
    static final DateTimeFormatter NOTIFICATION_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** The app parses a payment's date as MM-dd-yyyy (credit detail's formatDate). */
    static final DateTimeFormatter PAYMENT_DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy");

    void notify(User user, String title, String body) {
        user.notifications.add(0, obj("id", String.valueOf(nextId()), "title", title, "body", body,
                "createdAt", NOTIFICATION_TIME.format(Instant.now()), "read", false));
    }

    // ---- credits ----------------------------------------------------------------------------------

    static final class Credit {
        int id;
        int amount;
        String status;
        LocalDate requested = LocalDate.now();
        String createdAt = Instant.now().toString();
        LocalDate activated;
        BigDecimal paid = BigDecimal.ZERO;
        String description;
        boolean offerAccepted;        // PUT credit/accept, or the device-lock enrolment started

        BigDecimal commission() { return money(BigDecimal.valueOf(amount).multiply(COMMISSION_RATE)); }
        BigDecimal iva() { return money(commission().multiply(IVA_RATE)); }
        BigDecimal total() { return BigDecimal.valueOf(amount).add(commission()).add(iva()); }
        LocalDate start() { return activated != null ? activated : LocalDate.now(); }
        LocalDate dueDate() { return start().plusDays((long) PAYMENTS * DAYS_BETWEEN_PAYMENTS); }
        boolean open() { return !List.of("REJECTED_BY_CUSTOMER", "REJECTED_BY_OBVAZA", "PAID").contains(status); }
    }

    static final Map<String, String> STATUS_TEXT = Map.of(
            "IN_REVIEW", "Tu solicitud está en revisión.",
            "PRE_APPROVED_BY_OBVAZA", "¡Tu crédito fue preaprobado! Revisa la oferta.",
            "ACCEPTED_BY_CUSTOMER", "Aceptaste la oferta de crédito.",
            "APPROVED_BY_OBVAZA", "Tu crédito fue aprobado. Firma tu contrato.",
            "REJECTED_BY_OBVAZA", "Lo sentimos, tu solicitud no fue aprobada.",
            "REJECTED_BY_CUSTOMER", "Cancelaste tu solicitud de crédito.",
            "ACTIVE", "Tu crédito está activo.",
            "PAID", "¡Liquidaste tu crédito!");

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Instalment amounts: total / PAYMENTS, the last one takes the rounding remainder. */
    static List<BigDecimal> instalments(BigDecimal total) {
        BigDecimal each = total.divide(BigDecimal.valueOf(PAYMENTS), 2, RoundingMode.HALF_UP);
        List<BigDecimal> list = new ArrayList<>();
        for (int i = 0; i < PAYMENTS - 1; i++) list.add(each);
        list.add(total.subtract(each.multiply(BigDecimal.valueOf(PAYMENTS - 1))));
        return list;
    }

    static Map<String, Object> preTotal(int amount) {
        Credit c = new Credit();
        c.amount = amount;
        return obj("biweeklyPayments", instalments(c.total()).get(0).toPlainString(),
                "total", c.total().toPlainString(),
                "monthlyPayments", money(c.total().divide(BigDecimal.valueOf(PAYMENTS / 2.0), 2, RoundingMode.HALF_UP)).toPlainString());
    }

    Credit createCredit(User user, int amount) {
        Credit c = new Credit();
        c.id = nextCreditId++;
        c.amount = amount;
        c.status = "IN_REVIEW";
        c.description = "Crédito de $" + amount + " MXN";
        user.credits.add(c);
        notify(user, "Solicitud recibida", STATUS_TEXT.get("IN_REVIEW"));
        // Review right away: within limits it is pre-approved, unless the identity check was rejected.
        // Asked for after the customer accepted the terms (the accept-terms screen, then the SMS PIN),
        // it counts as accepted by the customer at once; else it waits for PUT credit/accept.
        boolean ok = amount >= MIN_AMOUNT && amount <= MAX_AMOUNT && !"REJECTED".equals(user.verification);
        setStatus(user, c, !ok ? "REJECTED_BY_OBVAZA" : user.terms != null ? "ACCEPTED_BY_CUSTOMER" : "PRE_APPROVED_BY_OBVAZA");
        return c;
    }

    void setStatus(User user, Credit c, String status) {
        c.status = status;
        if (status.equals("ACTIVE")) c.activated = LocalDate.now();
        LoanApiServer.log("credit " + c.id + " of user " + user.id + " -> " + status);
        notify(user, "Actualización de tu crédito", STATUS_TEXT.get(status));
    }

    /** The credit the app works on: the newest one that is still open, else null. */
    static Credit current(User user) {
        for (int i = user.credits.size() - 1; i >= 0; i--) {
            if (user.credits.get(i).open()) return user.credits.get(i);
        }
        return null;
    }

    /** Applies a payment to the active credit, in instalment order; pays it off when nothing is left. */
    void pay(User user, Credit c, BigDecimal amount) {
        c.paid = c.paid.add(amount).min(c.total());
        notify(user, "Pago recibido", "Recibimos tu pago de $" + money(amount).toPlainString() + ".");
        if (c.paid.compareTo(c.total()) >= 0) setStatus(user, c, "PAID");
    }

    /** The app's Credit JSON (obvaza/domain/api/response/Credit.kt). */
    static Map<String, Object> creditJson(Credit c) {
        LocalDate today = LocalDate.now();
        List<BigDecimal> parts = instalments(c.total());
        List<Map<String, Object>> payments = new ArrayList<>();
        List<Map<String, Object>> pending = new ArrayList<>();
        BigDecimal left = c.paid, debt = c.total();
        int paidCount = 0;
        for (int i = 0; i < parts.size(); i++) {
            BigDecimal part = parts.get(i);
            BigDecimal covered = left.min(part);
            left = left.subtract(covered);
            debt = debt.subtract(part);
            LocalDate date = c.start().plusDays((long) (i + 1) * DAYS_BETWEEN_PAYMENTS);
            boolean paid = covered.compareTo(part) >= 0;
            String status = paid ? "PAID" : c.activated != null && date.isBefore(today) ? "LATE_PAYMENT" : "TO_PAY";
            Map<String, Object> p = obj("amount", part.toPlainString(), "date", PAYMENT_DATE.format(date),
                    "days", String.valueOf(ChronoUnit.DAYS.between(today, date)),
                    "amountPaid", money(covered).toPlainString(), "toPay", part.subtract(covered).toPlainString(),
                    "totaldebt", debt.toPlainString(), "status", status, "no", String.valueOf(i + 1));
            payments.add(p);
            if (paid) paidCount++; else pending.add(p);
        }
        Map<String, Object> next = pending.isEmpty() ? null : obj("date", pending.get(0).get("date"),
                "amount", pending.get(0).get("toPay"), "days", pending.get(0).get("days"));
        return obj("id", c.id, "dueDate", c.dueDate().toString(),
                "days", String.valueOf(PAYMENTS * DAYS_BETWEEN_PAYMENTS),
                "percentage", COMMISSION_RATE.movePointRight(2).setScale(2).toPlainString(),
                "amount", money(BigDecimal.valueOf(c.amount)).toPlainString(),
                "iva", c.iva().toPlainString(),
                "amountPaid", money(c.paid).toPlainString(),
                "toPay", c.total().subtract(c.paid).toPlainString(),
                "numberOfPayments", PAYMENTS,
                "payments", payments,
                "percentageIva", IVA_RATE.movePointRight(2).setScale(2).toPlainString(),
                "status", c.status,
                "subTotal", BigDecimal.valueOf(c.amount).add(c.commission()).setScale(2).toPlainString(),
                "total", c.total().toPlainString(),
                "totalComission", c.commission().toPlainString(),
                "totalComissionIva", c.commission().add(c.iva()).toPlainString(),
                "nextPayment", next,
                "dateRequest", c.requested.toString(),
                "amountPay", parts.get(0).toPlainString(),
                "createdAt", c.createdAt.substring(0, 10),          // the day it was asked for, shown as is
                "pay", paidCount,
                "nexPay", pending);
    }

    /** The app's CreditHistory JSON. */
    static Map<String, Object> historyJson(Credit c) {
        return obj("id", c.id, "amount", c.amount, "status", c.status, "dueDate", c.dueDate().toString(),
                "description", c.description + " · " + STATUS_TEXT.get(c.status),
                "startDate", c.activated == null ? null : c.activated.toString(), "numberPayment", creditJson(c).get("pay"));
    }

    /** {data, pagination{page, perPage, total, totalPages}}; pages start at 1, a page past the end is empty. */
    static Map<String, Object> page(List<?> all, int page, int perPage) {
        if (page < 1 || perPage < 1 || perPage > 100) {
            throw ApiException.badRequest("INVALID_PAGINATION", "page must be >= 1 and perPage within 1..100",
                    "La solicitud no es válida.");
        }
        long from = (long) (page - 1) * perPage;
        List<?> data = from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + perPage));
        int totalPages = (all.size() + perPage - 1) / perPage;
        return obj("data", data, "pagination", obj("page", page, "perPage", perPage, "total", all.size(), "totalPages", totalPages));
    }
}
