/* Stands in for the operator's portal: part of a small test-only HTTP stand-in of its API. */
package stub.portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the operator's portal: the mutable state of the stand-in (accounts, service
 * catalogue, numbers with their services, call records, account flows and invoices), loaded from
 * the class path resource /portal.json. Not thread-safe; PortalServer serializes every access.
 */
final class PortalData {

    /**
     * Date and time format of every date the app parses (see DateTimeUtils.ApiDateformat).
     */
    static final DateTimeFormatter API_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Relative date of the data file: "d-3 18:20" is three days ago at 18:20; "m-1/15 10:00" is
     * the 15th of last month at 10:00; "m-2" is the first of the month two months ago.
     */
    private static final Pattern DATE_SPEC =
            Pattern.compile("([dm])([+-]?\\d+)(?:/(\\d{1,2}))?(?: (\\d{1,2}):(\\d{2}))?");

    /**
     * Keys whose relative values are written out as absolute dates in answers.
     */
    private static final Set<String> DATE_KEYS = new HashSet<>(Arrays.asList(
            "setup_time", "date", "activated", "valid_to", "created", "modified"));

    final JsonArray accounts;
    final JsonArray services;
    /** Number records keyed by msisdn, in the order of the data file. */
    final Map<String, JsonObject> numbers = new LinkedHashMap<>();
    private long nextDocumentId = 70001;

    private PortalData(JsonObject root) {
        accounts = root.getAsJsonArray("accounts");
        services = root.getAsJsonArray("services");
        JsonObject defaults = root.getAsJsonObject("subscriber_defaults");
        for (JsonElement element : root.getAsJsonArray("numbers")) {
            JsonObject number = element.getAsJsonObject();
            JsonObject subscriber = number.getAsJsonObject("subscriber");
            for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
                if (!subscriber.has(entry.getKey())) {
                    subscriber.add(entry.getKey(), entry.getValue());
                }
            }
            numbers.put(subscriber.get("number").getAsString(), number);
        }
    }

    /**
     * Reads a fresh copy of /portal.json from the class path.
     */
    static PortalData load() {
        InputStream in = PortalData.class.getResourceAsStream("/portal.json");
        if (in == null) {
            throw new IllegalStateException("/portal.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new PortalData(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the first account whose key has the given value, or null.
     */
    JsonObject account(String key, String value) {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.has(key) && account.get(key).getAsString().equals(value)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Returns the account that owns the number, or null.
     */
    JsonObject owner(String msisdn) {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.getAsJsonArray("numbers").contains(new JsonPrimitive(msisdn))) {
                return account;
            }
        }
        return null;
    }

    /**
     * Returns the catalogue entry with the given name, or null.
     */
    JsonObject service(String name) {
        for (JsonElement element : services) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Activates a catalogue service: adds it with full volumes, charges its cost to the balance
     * and records the charge as an account flow.
     */
    JsonObject activate(String msisdn, String serviceName) {
        JsonObject number = numbers.get(msisdn);
        JsonObject service = service(serviceName);
        if (service == null) {
            throw new Failure("Unknown service: " + serviceName);
        }
        if (!"Active".equalsIgnoreCase(number.getAsJsonObject("subscriber").get("state__name").getAsString())) {
            throw new Failure("The number " + msisdn + " is not active");
        }
        if (findActive(number, serviceName) != null) {
            throw new Failure("The service " + serviceName + " is already active on " + msisdn);
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        boolean periodic = service.get("periodic").getAsBoolean();
        LocalDate validTo = periodic ? now.toLocalDate().plusMonths(1) : now.toLocalDate().plusDays(30);
        JsonObject active = new JsonObject();
        active.add("service_id", service.get("id"));
        active.addProperty("service__name", serviceName);
        active.addProperty("value", 1);
        active.addProperty("activated", API_FORMAT.format(now));
        active.addProperty("valid_to", API_FORMAT.format(validTo.atTime(23, 59)));
        active.addProperty("value_voice", service.get("volume_call").getAsInt() * 60);
        active.addProperty("value_data", service.get("volume_data").getAsLong() * 1024);
        active.addProperty("value_sms", service.get("volume_sms").getAsInt());
        number.getAsJsonArray("active_services").add(active);

        double cost = service.get("cost").getAsDouble();
        number.addProperty("balance", Math.round((number.get("balance").getAsDouble() - cost) * 100) / 100.0);
        JsonObject flow = new JsonObject();
        flow.addProperty("date", API_FORMAT.format(now));
        flow.addProperty("flow_type__name", "Service activation");
        flow.addProperty("item__name", serviceName);
        flow.addProperty("sum", cost);
        flow.addProperty("transaction_type", -1);
        number.getAsJsonArray("flows").add(flow);
        return statusChange(service.get("id").getAsLong(), cost);
    }

    /**
     * Removes an active periodic service from the number.
     */
    JsonObject deactivate(String msisdn, String serviceName) {
        JsonObject number = numbers.get(msisdn);
        JsonObject active = findActive(number, serviceName);
        if (active == null) {
            throw new Failure("The service " + serviceName + " is not active on " + msisdn);
        }
        JsonObject service = service(serviceName);
        if (service != null && !service.get("periodic").getAsBoolean()) {
            throw new Failure("One-time services cannot be deactivated");
        }
        number.getAsJsonArray("active_services").remove(active);
        return statusChange(active.get("service_id").getAsLong(), 0);
    }

    /**
     * Copies the fields sent by update_user into the account's user record and, for a business
     * customer, its customer record.
     */
    void updateUser(JsonObject account, JsonObject request) {
        String[][] fields = {
                {"first_name", "first_name"}, {"first_surname", "first_surname"},
                {"address_country", "address_country__name"}, {"address_city", "address_city__name"},
                {"address_street", "address_street"}, {"address_zip", "address_zip"}};
        JsonObject user = account.getAsJsonObject("user");
        JsonObject customer = account.getAsJsonObject("customer");
        for (String[] field : fields) {
            JsonElement value = request.get(field[0]);
            if (value == null || value.isJsonNull()) {
                continue;
            }
            user.addProperty(field[1], value.getAsString());
            if (customer != null) {
                customer.addProperty(field[1], value.getAsString());
            }
        }
        String fullName = user.get("first_name").getAsString() + " " + user.get("first_surname").getAsString()
                + " " + user.get("second_surname").getAsString();
        user.addProperty("full_name", fullName.trim());
        user.addProperty("modified", API_FORMAT.format(LocalDateTime.now().withNano(0)));
    }

    private JsonObject findActive(JsonObject number, String serviceName) {
        for (JsonElement element : number.getAsJsonArray("active_services")) {
            if (element.getAsJsonObject().get("service__name").getAsString().equals(serviceName)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject statusChange(long serviceId, double sum) {
        JsonObject data = new JsonObject();
        data.addProperty("service_id", serviceId);
        data.addProperty("document_id", nextDocumentId++);
        data.addProperty("sum", sum);
        return data;
    }

    /**
     * Turns a relative date of the data file into a date and time; null if it is not one. A date
     * in this month or earlier never lies in the future: it is moved back to now.
     */
    static LocalDateTime resolve(String spec) {
        Matcher matcher = DATE_SPEC.matcher(spec);
        if (!matcher.matches()) {
            return null;
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDate today = now.toLocalDate();
        int offset = Integer.parseInt(matcher.group(2));
        LocalDate date;
        if ("d".equals(matcher.group(1))) {
            date = today.plusDays(offset);
        } else {
            YearMonth month = YearMonth.from(today).plusMonths(offset);
            int day = matcher.group(3) == null ? 1 : Integer.parseInt(matcher.group(3));
            day = Math.min(day, month.lengthOfMonth());
            if (offset == 0) {
                day = Math.min(day, today.getDayOfMonth());
            }
            date = month.atDay(Math.max(day, 1));
        }
        LocalTime time = matcher.group(4) == null ? LocalTime.MIDNIGHT
                : LocalTime.of(Integer.parseInt(matcher.group(4)), Integer.parseInt(matcher.group(5)));
        LocalDateTime result = date.atTime(time);
        return offset <= 0 && result.isAfter(now) ? now : result;
    }

    /**
     * Date and time of a stored value: relative, or absolute in API_FORMAT.
     */
    static LocalDateTime when(String value) {
        LocalDateTime relative = resolve(value);
        return relative != null ? relative : LocalDateTime.parse(value, API_FORMAT);
    }

    /**
     * Deep copy in which relative dates under DATE_KEYS are written out in API_FORMAT.
     */
    static JsonElement render(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(render(item));
            }
            return copy;
        }
        if (!element.isJsonObject()) {
            return element;
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            boolean isDate = DATE_KEYS.contains(entry.getKey()) && value.isJsonPrimitive()
                    && value.getAsJsonPrimitive().isString();
            copy.add(entry.getKey(), isDate ? new JsonPrimitive(API_FORMAT.format(when(value.getAsString())))
                    : render(value));
        }
        return copy;
    }

    /**
     * A request the portal refuses; answered as status -1 with the message as error_message.
     */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Failure(String message) {
            super(message);
        }
    }
}
