/* Stands in for the operator's portal: part of a small test-only HTTP stand-in of its API. */
package stub.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import stub.portal.PortalData.Failure;

/**
 * Stands in for the operator's portal: a small working HTTP server that answers the app's 14
 * endpoints under /api/rest and /api/macro from the state in PortalData. Failures are HTTP 200
 * with {"status": -1, "error_message": ...}; successes carry "status": 0 and "data" (the two
 * /api/rest endpoints wrap their list in "response" instead, as the app's classes expect).
 * Sessions are kept in memory and survive reset().
 */
public final class PortalServer {

    private static final String URL_PROPERTY = "portal.url";
    /** Non-API path through which reset() reaches a server started by another class loader. */
    private static final String RESET_PATH = "/stub/reset";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<String> VOICE = Arrays.asList("Call", "Call-in");
    private static final List<String> SMS = Arrays.asList("SMS", "SMS-in");
    private static final List<String> DATA = Arrays.asList("Data");

    private static HttpServer server;
    private static PortalData data;
    /** Login of the signed-in account and CSRF token, by session id. */
    private static final Map<String, String[]> sessions = new HashMap<>();

    private PortalServer() {
    }

    /**
     * Starts the stand-in once per JVM and returns its base URL, also set as System property
     * "portal.url". If that property is already set, nothing is started and its value is returned.
     */
    public static synchronized String start() {
        String url = System.getProperty(URL_PROPERTY);
        if (url != null) {
            return url;
        }
        data = PortalData.load();
        final HttpServer created;
        try {
            created = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        created.createContext("/", PortalServer::handle);
        created.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "portal-stub");
            thread.setDaemon(true);
            return thread;
        }));
        // Started from a daemon thread, so the dispatcher thread it creates is a daemon as well.
        Thread starter = new Thread(created::start, "portal-stub-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = created;
        url = "http://127.0.0.1:" + created.getAddress().getPort();
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    /**
     * Restores numbers, services, balances, flows and users from the data file. Sessions are kept,
     * so a signed-in app stays signed in. A server started by another class loader is reset
     * through its reset path.
     */
    public static synchronized void reset() {
        if (server != null) {
            data = PortalData.load();
            return;
        }
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + RESET_PATH).openConnection();
            connection.setRequestMethod("POST");
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts the stand-in, prints its URL and serves until the process is stopped.
     */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        new CountDownLatch(1).await();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement answer;
        try {
            synchronized (PortalServer.class) {
                answer = dispatch(exchange);
            }
            if (answer == null) {
                code = 404;
                answer = failure("Unknown endpoint: " + exchange.getRequestURI().getPath());
            }
        } catch (Failure e) {
            answer = failure(e.getMessage());
        } catch (RuntimeException e) {
            answer = failure("Internal error: " + e);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Answers one request; null for an unknown path.
     */
    private static JsonElement dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        String method = exchange.getRequestMethod();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.equals(RESET_PATH)) {
            data = PortalData.load();
            return success(null);
        }
        if (path.equals("/api/macro/login")) {
            requireMethod(method, "POST");
            return login(exchange, readBody(exchange));
        }
        String[] session = sessions.get(cookies(exchange).get("sessionid"));
        switch (path) {
            case "/api/macro/get_services":
                requireGet(method, session);
                return success(PortalData.render(data.services));
            case "/api/macro/get_subscriber_data": {
                JsonObject number = ownNumber(requireGet(method, session), query.get("msisdn"));
                JsonObject info = new JsonObject();
                info.add("subscriber", PortalData.render(number.get("subscriber")));
                info.add("active_services", PortalData.render(number.get("active_services")));
                return success(info);
            }
            case "/api/macro/get_subscriber_balance": {
                JsonObject number = ownNumber(requireGet(method, session), query.get("msisdn"));
                JsonObject balance = new JsonObject();
                balance.add("sum", number.get("balance"));
                return success(balance);
            }
            case "/api/macro/get_cdr":
                return success(cdr(ownNumber(requireGet(method, session), query.get("msisdn")), query));
            case "/api/macro/get_subscriber_account_flows": {
                JsonObject number = ownNumber(requireGet(method, session), query.get("msisdn"));
                JsonObject grid = new JsonObject();
                grid.add("rows", flows(number, query));
                JsonObject flows = new JsonObject();
                flows.add("grid", grid);
                return success(flows);
            }
            case "/api/macro/customer_invoice_rows_data":
                return success(invoices(ownNumber(requireGet(method, session), query.get("msisdn"))));
            case "/api/macro/get_customer_subscribers":
                return success(customerNumbers(requireGet(method, session), query.get("fiscal_id")));
            case "/api/rest/data/user_data":
                return restList(ownAccount(requireGet(method, session), "user_id", query.get("user_id")), "user");
            case "/api/rest/data/customer":
                return restList(ownAccount(requireGet(method, session), "customer_id", query.get("id")), "customer");
            case "/api/macro/activate_service":
            case "/api/macro/deactivate_service": {
                requireWrite(exchange, "POST", session);
                JsonObject request = readBody(exchange);
                ownNumber(session, field(request, "msisdn"));
                String service = field(request, "service");
                return success(path.endsWith("/activate_service")
                        ? data.activate(field(request, "msisdn"), service)
                        : data.deactivate(field(request, "msisdn"), service));
            }
            case "/api/macro/update_user": {
                requireWrite(exchange, "PUT", session);
                JsonObject request = readBody(exchange);
                JsonObject account = data.account("login", session[0]);
                if (request.has("username") && !request.get("username").getAsString().equals(session[0])) {
                    throw new Failure("The user name does not match the signed-in user");
                }
                data.updateUser(account, request);
                return success(null);
            }
            default:
                return null;
        }
    }

    /**
     * Checks the password and opens a session; its id and CSRF token go out as cookies and in data.
     */
    private static JsonElement login(HttpExchange exchange, JsonObject request) {
        String login = request.has("username") ? request.get("username").getAsString().trim() : "";
        JsonObject account = data.account("login", login);
        if (account == null || !request.has("password")
                || !account.get("password").getAsString().equals(request.get("password").getAsString())) {
            throw new Failure("Invalid login or password");
        }
        String sessionId = token();
        String csrfToken = token();
        sessions.put(sessionId, new String[] {login, csrfToken});
        exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + sessionId + "; Path=/; HttpOnly");
        exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=" + csrfToken + "; Path=/");
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionid", sessionId);
        answer.addProperty("csrftoken", csrfToken);
        for (String key : new String[] {"user_id", "customer_id", "subscriber_id", "user_groups"}) {
            answer.add(key, account.get(key));
        }
        if (account.has("fiscal_id")) {
            answer.add("customer__fiscal_id", account.get("fiscal_id"));
        }
        return success(answer);
    }

    /**
     * Call records of the number between start_date and finish_date (inclusive days), optionally
     * of one type (voice, sms or data), newest first.
     */
    private static JsonObject cdr(JsonObject number, Map<String, String> query) {
        String type = query.get("type");
        List<String> types = type == null || type.equals("all") ? null
                : type.equals("voice") ? VOICE : type.equals("sms") ? SMS : type.equals("data") ? DATA : null;
        if (type != null && !type.equals("all") && types == null) {
            throw new Failure("Unknown type: " + type);
        }
        JsonObject subscriber = number.getAsJsonObject("subscriber");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : inPeriod(number.getAsJsonArray("cdr"), "setup_time", query)) {
            String recordType = record.get("analytics_service_type__name").getAsString();
            if (types != null && !types.contains(recordType)) {
                continue;
            }
            boolean call = VOICE.contains(recordType);
            boolean answered = record.get("usage").getAsInt() > 0;
            JsonObject row = new JsonObject();
            row.add("customer__full_name", subscriber.get("customer__full_name"));
            row.add("destination__name", record.get("destination__name"));
            row.add("number_a", subscriber.get("number"));
            row.add("number_b", record.get("number_b"));
            row.addProperty("analytics_service_type__name", recordType);
            row.add("revenue", record.get("revenue"));
            row.add("setup_time", record.get("setup_time"));
            row.addProperty("softswitch__name", "FLX-SSW-01");
            row.add("usage", record.get("usage"));
            row.addProperty("pdd", call ? 1.2 : 0);
            row.addProperty("disconnect_cause__name", !call ? "Normal" : answered ? "Normal call clearing" : "No answer");
            row.addProperty("count_answered_calls", call && answered ? 1 : 0);
            row.addProperty("count_no_answer", call && !answered ? 1 : 0);
            row.addProperty("count_terminal_reject", 0);
            row.addProperty("count_user_busy", 0);
            row.addProperty("supplier__name", recordType.equals("Data") ? "Flexi Data" : "Flexi Voice");
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_rows", rows.size());
        answer.add("rows", newestFirst(rows, "setup_time"));
        return answer;
    }

    /**
     * Payments, charges and corrections of the number between start_date and finish_date.
     */
    private static JsonArray flows(JsonObject number, Map<String, String> query) {
        JsonObject subscriber = number.getAsJsonObject("subscriber");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : inPeriod(number.getAsJsonArray("flows"), "date", query)) {
            JsonObject row = new JsonObject();
            row.add("subscriber__number", subscriber.get("number"));
            row.add("flow_type__name", record.get("flow_type__name"));
            row.add("customer__full_name", subscriber.get("customer__full_name"));
            row.add("item__name", record.get("item__name"));
            row.addProperty("pos__name", "Flexi Online");
            row.addProperty("sales_channel__name", "Online");
            row.add("sum", record.get("sum"));
            row.add("transaction_type", record.get("transaction_type"));
            row.add("date", record.get("date"));
            rows.add(row);
        }
        return newestFirst(rows, "date");
    }

    /**
     * Invoice rows of the number, newest month first; each month is billed on the 1st of the next.
     */
    private static JsonArray invoices(JsonObject number) {
        JsonObject subscriber = number.getAsJsonObject("subscriber");
        String msisdn = subscriber.get("number").getAsString();
        JsonObject owner = data.owner(msisdn);
        String document = owner.has("fiscal_id") ? owner.get("fiscal_id").getAsString()
                : owner.getAsJsonObject("user").get("document").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : number.getAsJsonArray("invoices")) {
            JsonObject record = element.getAsJsonObject();
            LocalDate month = PortalData.when(record.get("month").getAsString()).toLocalDate().withDayOfMonth(1);
            JsonObject row = new JsonObject();
            row.addProperty("year", month.getYear());
            row.addProperty("customer__document", document);
            row.addProperty("month", month.getMonthValue());
            row.addProperty("date", PortalData.API_FORMAT.format(month.plusMonths(1).atTime(9, 0)));
            row.add("item_name", record.get("item_name"));
            row.add("sum", record.get("sum"));
            row.add("distributor__full_name", subscriber.get("distributor__full_name"));
            row.add("customer__full_name", subscriber.get("customer__full_name"));
            row.addProperty("subscriber__number", msisdn);
            row.add("paid", record.get("paid"));
            row.addProperty("number", String.format("FM%d%02d-%s", month.getYear(), month.getMonthValue(),
                    msisdn.substring(msisdn.length() - 4)));
            row.addProperty("month_iso", String.format("%d-%02d", month.getYear(), month.getMonthValue()));
            rows.add(row);
        }
        return newestFirst(rows, "date");
    }

    /**
     * Subscriber records of the customer with the fiscal id, without the payment type.
     */
    private static JsonArray customerNumbers(String[] session, String fiscalId) {
        JsonObject account = data.account("fiscal_id", required("fiscal_id", fiscalId));
        if (account == null) {
            throw new Failure("Unknown fiscal id: " + fiscalId);
        }
        if (!account.get("login").getAsString().equals(session[0])) {
            throw new Failure("The fiscal id " + fiscalId + " does not belong to the signed-in customer");
        }
        JsonArray answer = new JsonArray();
        for (JsonElement msisdn : account.getAsJsonArray("numbers")) {
            JsonObject subscriber = PortalData.render(data.numbers.get(msisdn.getAsString())
                    .get("subscriber")).getAsJsonObject();
            subscriber.remove("payment_type__name");
            answer.add(subscriber);
        }
        return answer;
    }

    /**
     * The /api/rest answer: {"response": {"data": [record]}}, plus status and counters for users.
     */
    private static JsonObject restList(JsonObject account, String key) {
        if (!account.has(key)) {
            throw new Failure("The signed-in account has no " + key + " data");
        }
        JsonArray list = new JsonArray();
        list.add(PortalData.render(account.get(key)));
        JsonObject response = new JsonObject();
        if (key.equals("user")) {
            response.addProperty("totalRows", 1);
            response.addProperty("status", 0);
            response.addProperty("queueStatus", 0);
        }
        response.add("data", list);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return answer;
    }

    /**
     * The record of a number that exists and belongs to the signed-in account.
     */
    private static JsonObject ownNumber(String[] session, String msisdn) {
        JsonObject number = data.numbers.get(required("msisdn", msisdn));
        if (number == null) {
            throw new Failure("Unknown subscriber number: " + msisdn);
        }
        if (!data.owner(msisdn).get("login").getAsString().equals(session[0])) {
            throw new Failure("The number " + msisdn + " does not belong to the signed-in account");
        }
        return number;
    }

    /**
     * The signed-in account, if its id under key equals value.
     */
    private static JsonObject ownAccount(String[] session, String key, String value) {
        JsonObject account = data.account(key, required(key, value));
        if (account == null || value.equals("0")) {
            throw new Failure("Unknown " + key + ": " + value);
        }
        if (!account.get("login").getAsString().equals(session[0])) {
            throw new Failure("The " + key + " " + value + " does not belong to the signed-in account");
        }
        return account;
    }

    /**
     * Records whose date key falls between start_date and finish_date, both inclusive.
     */
    private static List<JsonObject> inPeriod(JsonArray records, String key, Map<String, String> query) {
        LocalDate start = date(query, "start_date");
        LocalDate finish = date(query, "finish_date");
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = PortalData.render(element).getAsJsonObject();
            LocalDate day = PortalData.when(record.get(key).getAsString()).toLocalDate();
            if (!day.isBefore(start) && !day.isAfter(finish)) {
                result.add(record);
            }
        }
        return result;
    }

    private static JsonArray newestFirst(List<JsonObject> rows, String key) {
        rows.sort((a, b) -> LocalDateTime.parse(b.get(key).getAsString(), PortalData.API_FORMAT)
                .compareTo(LocalDateTime.parse(a.get(key).getAsString(), PortalData.API_FORMAT)));
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static LocalDate date(Map<String, String> query, String name) {
        String value = required(name, query.get(name));
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw new Failure("Invalid " + name + ": " + value + " (expected yyyy-MM-dd)");
        }
    }

    private static String required(String name, String value) {
        if (value == null || value.isEmpty()) {
            throw new Failure("Missing parameter: " + name);
        }
        return value;
    }

    private static String field(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return required(name, value == null || value.isJsonNull() ? null : value.getAsString());
    }

    private static void requireMethod(String method, String expected) {
        if (!method.equals(expected)) {
            throw new Failure("Method " + method + " is not allowed here; use " + expected);
        }
    }

    private static String[] requireGet(String method, String[] session) {
        requireMethod(method, "GET");
        return requireSession(session);
    }

    private static String[] requireSession(String[] session) {
        if (session == null) {
            throw new Failure("Authentication required");
        }
        return session;
    }

    /**
     * A changing call needs the method, a session and an X-CSRFToken header equal to its token.
     */
    private static void requireWrite(HttpExchange exchange, String method, String[] session) {
        requireMethod(exchange.getRequestMethod(), method);
        requireSession(session);
        if (!session[1].equals(exchange.getRequestHeaders().getFirst("X-CSRFToken"))) {
            throw new Failure("CSRF token missing or incorrect");
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, read);
            }
        }
        try {
            JsonElement body = new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                return body.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new Failure("The request body must be a JSON object");
    }

    private static Map<String, String> cookies(HttpExchange exchange) {
        Map<String, String> cookies = new HashMap<>();
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        for (String header : headers == null ? new ArrayList<String>() : headers) {
            for (String pair : header.split(";")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    cookies.put(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim());
                }
            }
        }
        return cookies;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static JsonObject success(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        if (payload != null) {
            answer.add("data", payload);
        }
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", -1);
        answer.addProperty("error_message", message);
        return answer;
    }
}
