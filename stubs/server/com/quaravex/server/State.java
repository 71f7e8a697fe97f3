// State of the stand-in for the app's backend and outside servers (see TestServer): members,
// organisers, events, ticket types, orders, tickets and their barcodes, playlists, follows, likes,
// waitlists, in memory, seeded from seed/state.json (event times are days from now).
package com.quaravex.server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the server's data in insertion-ordered maps keyed by id, filled once by the constructor
 * from the seed file. The constructor turns relative day offsets into absolute millisecond times
 * and replays each seeded order through placeOrder, so seeded tickets get ids, barcodes and
 * versions the same way as orders placed later. Orders and tickets draw ids from one counter that
 * starts after 10000, and each ticket raises version. Availability is counted from unrevoked
 * tickets on every call rather than stored, so placeOrder checks every requested type before
 * creating anything, and an unknown or sold-out type leaves no partial order. TestServer locks on
 * this object around each request.
 */
public class State {
    public final File seedDir;
    public final String baseUrl;
    public final JSONObject seed;
    public final Map<Long, JSONObject> users = new LinkedHashMap<>(), events = new LinkedHashMap<>(),
            ticketTypes = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), tickets = new LinkedHashMap<>(),
            playlists = new LinkedHashMap<>(), venues = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    /** follower id -> followed id -> when. */
    public final Map<Long, Map<Long, Long>> follows = new HashMap<>();
    /** user id -> liked event ids. */
    public final Map<Long, List<Long>> likes = new HashMap<>();
    /** event id -> emails on its waiting list. */
    public final Map<Long, List<String>> waitlists = new HashMap<>();
    /** product ids viewed (Clerk log) by visitor, in order. */
    public final Map<String, List<Long>> views = new HashMap<>();
    /** notification group id -> activity count when marked read / seen. */
    public final Map<String, Integer> read = new HashMap<>(), seen = new HashMap<>();
    public final Map<Long, JSONObject> questionnaires = new HashMap<>(), advertising = new HashMap<>();
    public final List<String> passwordResets = new ArrayList<>();
    long nextId = 10000, version = 1;
    boolean paymentPaid;

    State(File seedDir, String baseUrl) throws Exception {
        this.seedDir = seedDir;
        this.baseUrl = baseUrl;
        seed = new JSONObject(read("state.json"));
        for (JSONObject u : list(seed.getJSONArray("users"))) {
            if (u.optBoolean("has_picture")) u.put("profile_picture_url", baseUrl + "pictures/" + u.getLong("id") + ".png");
            users.put(u.getLong("id"), u);
        }
        for (JSONObject v : list(seed.getJSONArray("venues"))) venues.put(v.getLong("id"), v);
        long day = 86400000L, now = System.currentTimeMillis();
        for (JSONObject e : list(seed.getJSONArray("events"))) {
            long start = now + (long) (e.getDouble("starts_in_days") * day);
            e.put("starts_at", start).put("ends_at", start + (long) (e.optDouble("hours", 3) * 3600000L));
            e.put("booking_url", "/checkout/" + e.getLong("id") + "?source=app");
            e.put("sharing_url", baseUrl + "s/" + e.getLong("id"));
            events.put(e.getLong("id"), e);
            for (JSONObject t : list(e.optJSONArray("ticket_types"))) {
                t.put("event_id", e.getLong("id")).put("sells_from", now - 30 * day).put("sells_to", start);
                ticketTypes.put(t.getLong("id"), t);
            }
        }
        for (JSONObject p : list(seed.getJSONArray("playlists"))) {
            p.put("created_at", now - 10 * day).put("updated_at", now - day);
            playlists.put(p.getLong("id"), p);
        }
        for (JSONObject f : list(seed.getJSONArray("follows")))
            follows.computeIfAbsent(f.getLong("follower"), k -> new LinkedHashMap<>()).put(f.getLong("followed"), now - 3 * day);
        for (JSONObject l : list(seed.getJSONArray("likes")))
            likes.computeIfAbsent(l.getLong("user"), k -> new ArrayList<>()).add(l.getLong("event"));
        for (JSONObject o : list(seed.getJSONArray("orders"))) {
            List<Long> lines = new ArrayList<>();
            for (int i = 0; i < o.getJSONArray("ticket_type_ids").length(); i++) lines.add(o.getJSONArray("ticket_type_ids").getLong(i));
            JSONObject order = placeOrder(users.get(o.optLong("user_id")), o.optString("email", null), o.getLong("event_id"), lines, o.optString("terminal_name", null), "card");
            order.put("bought_at", now - (long) (o.getDouble("days_ago") * day));
        }
    }

    String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(seedDir, name).toPath()), StandardCharsets.UTF_8);
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String isoMillis(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    JSONObject user(long id) throws Exception {
        JSONObject u = users.get(id);
        if (u == null) throw TestServer.Res.error(404, "not_found", "No user " + id);
        return u;
    }

    public JSONObject userByEmail(String email) throws Exception {
        for (JSONObject u : users.values()) if (u.optString("email").equalsIgnoreCase(email)) return u;
        return null;
    }

    JSONObject event(long id) throws Exception {
        JSONObject e = events.get(id);
        if (e == null) throw TestServer.Res.error(404, "not_found", "No event " + id);
        return e;
    }

    String issueToken(long userId) throws Exception {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Tickets left of a ticket type. */
    int available(JSONObject type) throws Exception {
        int sold = 0;
        for (JSONObject t : tickets.values())
            if (t.getLong("ticket_type_id") == type.getLong("id") && !t.optBoolean("revoked")) sold++;
        return Math.max(0, type.getInt("quantity") - sold);
    }

    int available(long eventId) throws Exception {
        int n = 0;
        for (JSONObject t : ticketTypes.values()) if (t.getLong("event_id") == eventId) n += available(t);
        return n;
    }

    List<JSONObject> ticketTypesOf(long eventId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : ticketTypes.values()) if (t.getLong("event_id") == eventId) out.add(t);
        return out;
    }

    List<JSONObject> ticketsOf(JSONObject order) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : tickets.values()) if (t.getLong("order_id") == order.getLong("id")) out.add(t);
        return out;
    }

    /** Creates an order with one ticket (and barcode) a ticket type id; 422 when one is sold out. */
    JSONObject placeOrder(JSONObject buyer, String email, long eventId, List<Long> typeIds, String terminal, String payment) throws Exception {
        JSONObject event = event(eventId);
        Map<Long, Integer> wanted = new HashMap<>();
        for (long id : typeIds) wanted.merge(id, 1, Integer::sum);
        for (Map.Entry<Long, Integer> w : wanted.entrySet()) {
            JSONObject type = ticketTypes.get(w.getKey());
            if (type == null || type.getLong("event_id") != eventId) throw TestServer.Res.error(404, "not_found", "No ticket type " + w.getKey());
            if (available(type) < w.getValue()) throw TestServer.Res.error(422, "sold_out", type.getString("name") + " is sold out");
        }
        if (typeIds.isEmpty()) throw TestServer.Res.error(422, "empty_order", "No tickets in the order");
        long orderId = ++nextId;
        JSONObject order = new JSONObject().put("id", orderId).put("event_id", eventId).put("bought_at", System.currentTimeMillis())
                .put("booking_id", UUID.randomUUID().toString()).put("payment", payment).put("refunded", false)
                .put("email", buyer != null ? buyer.getString("email") : email)
                .put("buyer_name", buyer != null ? buyer.getString("name") : email);
        if (buyer != null) order.put("user_id", buyer.getLong("id"));
        if (terminal != null) order.put("terminal_name", terminal);
        orders.put(orderId, order);
        for (long typeId : typeIds) {
            long id = ++nextId;
            JSONObject type = ticketTypes.get(typeId);
            tickets.put(id, new JSONObject().put("id", id).put("order_id", orderId).put("event_id", eventId)
                    .put("ticket_type_id", typeId).put("price", type.getString("price"))
                    .put("barcode", String.valueOf(700000000L + id))
                    .put("uuid", UUID.randomUUID().toString()).put("scanned", false).put("revoked", false)
                    .put("holder_id", buyer != null ? buyer.getLong("id") : 0).put("holder_email", order.getString("email"))
                    .put("holder_name", order.getString("buyer_name")).put("version", ++version));
        }
        return order;
    }

    /** The user who organises an event. */
    long organiserOf(long eventId) throws Exception {
        return event(eventId).getLong("organizer_id");
    }
}
