/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Amenities and local services (1256-1258, 1263, 1271, 1277, 1283 with a booking body).
 * Table amenities: items of a category (facilities, classes, events) with their packages
 * (field_slot_detail: slot_id, slot_name, price, slot_capacity and the hours of slot_schedule) and
 * the weekdays they are closed (days_in_week, the days the app's calendar disables). A package's
 * hour on a date is offered while the unit bookings of it (table bookings, not cancelled) leave
 * room in slot_capacity; "available" is that room. A booking is paid from the deposit (saldo) and
 * refunded when cancelled. Tables local_service_categories and local_services serve 1258 and 1263.
 */
public final class AmenityCalls {

    private static final String[] CATEGORIES = {"facilities", "classes", "events"};

    private AmenityCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1256", AmenityCalls::amenities);
        calls.put("1257", AmenityCalls::book);
        calls.put("1271", AmenityCalls::bookings);
        calls.put("1277", AmenityCalls::cancel);
        calls.put("1258", AmenityCalls::serviceCategories);
        calls.put("1263", AmenityCalls::services);
    }

    /** 1256: category (lower-cased title): its items, each with the packages still free today (none when closed today). */
    static JsonObject amenities(JsonObject req, List<Multipart.Part> files, State state) {
        if (state.caller(req) == null) return expired();
        String category = str(req, "category");
        if (blank(category)) return invalid("The category is missing.");
        String today = day().format(new Date());
        JsonArray items = new JsonArray();
        for (JsonElement e : state.table("amenities")) {
            JsonObject a = e.getAsJsonObject();
            if (!category.trim().equalsIgnoreCase(str(a, "category"))) continue;
            JsonObject item = a.deepCopy();
            item.remove("category");
            item.add("field_slot_detail", dateRefusal(a, today) == null ? packages(state, a, today) : new JsonArray());
            items.add(item);
        }
        if (items.size() == 0) return list(items, "No " + category.trim().toLowerCase() + " yet.");
        JsonObject datum = new JsonObject();
        datum.add("items", items);
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Success", data);
    }

    /**
     * 1283 with a booking body: id, booking_date (yyyy-MM-dd), category: the packages of that day
     * with their free hours at the top level; none (no field_slot_detail) on a closed day or when
     * every hour is taken. UnitCalls hands these bodies on here.
     */
    public static JsonObject slots(JsonObject req, List<Multipart.Part> files, State state) {
        if (state.caller(req) == null) return expired();
        JsonObject amenity = state.find("amenities", "id", str(req, "id"));
        if (amenity == null) return invalid("Unknown amenity.");
        String date = str(req, "booking_date");
        String refusal = dateRefusal(amenity, date);
        JsonObject reply = ok("Slots of " + date);
        if (refusal != null && !refusal.startsWith("Closed")) return refused(refusal);
        JsonArray packages = refusal == null ? packages(state, amenity, date) : new JsonArray();
        if (packages.size() > 0) reply.add("field_slot_detail", packages);
        return reply;
    }

    /** 1257: category, order_data [{id, slot_id, booking_date, qty, hour}]: books and pays from the deposit. */
    static JsonObject book(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonElement orders = req.get("order_data");
        if (orders == null || !orders.isJsonArray() || orders.getAsJsonArray().size() != 1
                || !orders.getAsJsonArray().get(0).isJsonObject()) {
            return invalid("order_data must hold one order.");
        }
        JsonObject order = orders.getAsJsonArray().get(0).getAsJsonObject();
        JsonObject amenity = state.find("amenities", "id", str(order, "id"));
        if (amenity == null || !text(amenity, "category").equalsIgnoreCase(text(req, "category").trim())) {
            return invalid("Unknown amenity.");
        }
        String date = str(order, "booking_date");
        if (blank(date)) return refused("Please pick the booking date first.");
        String refusal = dateRefusal(amenity, date);
        if (refusal != null) return refused(refusal);
        JsonObject slot = null;
        for (JsonElement p : packages(state, amenity, date)) {
            if (text(p.getAsJsonObject(), "slot_id").equals(str(order, "slot_id"))) slot = p.getAsJsonObject();
        }
        JsonObject hour = null;
        for (JsonElement h : slot == null ? new JsonArray() : slot.getAsJsonArray("slot_schedule")) {
            if (text(h.getAsJsonObject(), "hour").equals(str(order, "hour"))) hour = h.getAsJsonObject();
        }
        if (hour == null) return refused("This time is no longer available on " + date + ".");
        int qty;
        try {
            qty = Integer.parseInt(text(order, "qty").trim());
        } catch (NumberFormatException e) {
            return invalid("qty must be a number.");
        }
        if (qty < 1) return invalid("qty must be at least 1.");
        if (qty > hour.get("available").getAsInt()) {
            return refused("Only " + hour.get("available").getAsInt() + " left at " + str(hour, "hour") + ".");
        }
        double total = slot.get("price").getAsDouble() * qty;
        if (!WalletCalls.debit(user, total)) return refused("Your deposit balance is not enough for this booking.");

        JsonObject booking = new JsonObject();
        booking.addProperty("booking_id", state.nextId("bookings", "booking_id"));
        booking.addProperty("user_id", str(user, "id"));
        booking.addProperty("residential_id", HomeCalls.unit(req));
        booking.addProperty("category", str(amenity, "category"));
        booking.addProperty("amenity_id", str(amenity, "id"));
        booking.addProperty("slot_id", str(slot, "slot_id"));
        booking.addProperty("hour", str(hour, "hour"));
        booking.addProperty("booking_date", date);
        booking.addProperty("booking_qty", qty);
        booking.addProperty("total_payment", total);
        booking.addProperty("sender_nama", str(user, "nama"));
        booking.addProperty("status", "booked");
        state.table("bookings").add(booking);
        return ok("Your booking is confirmed.");
    }

    /** 1271: the caller's bookings in the unit, not cancelled, one group a category. */
    static JsonObject bookings(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String unit = HomeCalls.unit(req);
        JsonArray data = new JsonArray();
        for (String category : CATEGORIES) {
            JsonArray items = new JsonArray();
            for (JsonElement e : state.table("bookings")) {
                JsonObject b = e.getAsJsonObject();
                if (!text(b, "user_id").equals(str(user, "id")) || "cancelled".equals(str(b, "status"))
                        || !category.equals(str(b, "category")) || (unit != null && !unit.equals(str(b, "residential_id")))) {
                    continue;
                }
                JsonObject amenity = state.find("amenities", "id", str(b, "amenity_id"));
                JsonObject item = new JsonObject();
                item.addProperty("booking_id", str(b, "booking_id"));
                item.addProperty("name", str(amenity, "name"));
                item.addProperty("location", str(amenity, "location"));
                item.addProperty("picture", str(amenity, "picture"));
                item.addProperty("description", str(amenity, "description"));
                item.addProperty("facilities_schedule", str(b, "hour") + " · " + slotName(amenity, str(b, "slot_id")));
                item.addProperty("booking_qty", str(b, "booking_qty"));
                item.add("total_payment", b.get("total_payment"));
                item.addProperty("booking_date", str(b, "booking_date"));
                item.addProperty("sender_nama", str(b, "sender_nama"));
                items.add(item);
            }
            if (items.size() == 0) continue;
            JsonObject datum = new JsonObject();
            datum.addProperty("category", category);
            datum.add("items", items);
            data.add(datum);
        }
        return list(data, "You have no bookings.");
    }

    /** 1277: category, booking_id: cancels the caller's booking, frees its slot and refunds it. */
    static JsonObject cancel(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject booking = state.find("bookings", "booking_id", str(req, "booking_id"));
        if (booking == null || !text(booking, "user_id").equals(str(user, "id"))
                || !text(booking, "category").equalsIgnoreCase(text(req, "category").trim())) {
            return invalid("Unknown booking.");
        }
        if ("cancelled".equals(str(booking, "status"))) return refused("This booking was already cancelled.");
        booking.addProperty("status", "cancelled");
        WalletCalls.credit(user, booking.get("total_payment").getAsDouble());
        return ok("Your booking is cancelled.");
    }

    /** 1258: the local service categories. */
    static JsonObject serviceCategories(JsonObject req, List<Multipart.Part> files, State state) {
        if (state.caller(req) == null) return expired();
        return list(state.table("local_service_categories").deepCopy(), "No local services yet.");
    }

    /** 1263: local_service_category_id: the services of that category. */
    static JsonObject services(JsonObject req, List<Multipart.Part> files, State state) {
        if (state.caller(req) == null) return expired();
        String id = str(req, "local_service_category_id");
        if (state.find("local_service_categories", "local_service_category_id", id) == null) {
            return invalid("Unknown local service category.");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("local_services")) {
            JsonObject s = e.getAsJsonObject();
            if (!id.equals(str(s, "local_service_category_id"))) continue;
            JsonObject item = s.deepCopy();
            item.remove("local_service_category_id");
            data.add(item);
        }
        return list(data, "No services in this category yet.");
    }

    /** Null when the amenity can be booked on date; "Closed ..." on a closed weekday; else why not. */
    private static String dateRefusal(JsonObject amenity, String date) {
        Date day;
        try {
            day = blank(date) ? null : day().parse(date.trim());
        } catch (ParseException e) {
            day = null;
        }
        if (day == null || !day().format(day).equals(date.trim())) return "The date must be yyyy-MM-dd.";
        if (date.trim().compareTo(day().format(new Date())) < 0) return "The date " + date + " has passed.";
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        String weekday = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
        for (JsonElement d : amenity.getAsJsonArray("days_in_week")) {
            if (weekday.equalsIgnoreCase(str(d.getAsJsonObject(), "day"))) return "Closed on " + weekday + "s.";
        }
        return null;
    }

    /** The amenity's packages on date, each with its hours that still have room; packages with none are left out. */
    private static JsonArray packages(State state, JsonObject amenity, String date) {
        JsonArray result = new JsonArray();
        for (JsonElement p : amenity.getAsJsonArray("field_slot_detail")) {
            JsonObject slot = p.getAsJsonObject().deepCopy();
            int capacity = slot.get("slot_capacity").getAsInt();
            JsonArray hours = new JsonArray();
            for (JsonElement h : slot.getAsJsonArray("slot_schedule")) {
                int taken = 0;
                for (JsonElement e : state.table("bookings")) {
                    JsonObject b = e.getAsJsonObject();
                    if (text(b, "amenity_id").equals(str(amenity, "id")) && text(b, "slot_id").equals(str(slot, "slot_id"))
                            && text(b, "booking_date").equals(date) && text(b, "hour").equals(str(h.getAsJsonObject(), "hour"))
                            && !"cancelled".equals(str(b, "status"))) {
                        taken += b.get("booking_qty").getAsInt();
                    }
                }
                if (taken >= capacity) continue;
                JsonObject hour = h.getAsJsonObject().deepCopy();
                hour.addProperty("available", capacity - taken);
                hours.add(hour);
            }
            if (hours.size() == 0) continue;
            slot.add("slot_schedule", hours);
            result.add(slot);
        }
        return result;
    }

    private static String slotName(JsonObject amenity, String slotId) {
        for (JsonElement p : amenity == null ? new JsonArray() : amenity.getAsJsonArray("field_slot_detail")) {
            if (text(p.getAsJsonObject(), "slot_id").equals(slotId)) return str(p.getAsJsonObject(), "slot_name");
        }
        return "";
    }

    private static SimpleDateFormat day() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setLenient(false);
        return f;
    }
}
