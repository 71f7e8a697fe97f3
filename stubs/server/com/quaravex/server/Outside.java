// Stands in for the outside servers the app calls, answering from State's events, orders and
// follows: Clerk recommendations and search (/clerk/, product_data[]), Algolia search over the
// "events" index (/1/indexes/...), location by IP (/ip/json), the checkout pages BookingActivity
// shows (/authenticate, /checkout/{eventId}: unpaid unless TestServer.setPaymentPaid(true)), the create-event
// page (/{lang}/e/new -> /{lang}/e/{id}/setup), share
// links (/s/{id} -> /e/{name}-{id}, the event's page), Google's sign-in token endpoint (/oauth2/v3/token,
// codes in seed google_codes), and
// the getstream notification feed (the contract of the stand-in client in stubs/java/io/getstream):
//   GET  /stream/feed/notification/user-{id}        -> [{"id","verb","activity_count","actor_count","is_read","is_seen",
//        "created_at","updated_at","activities":[{"id","verb","time","actor":{"id":"user:5","data":{..}},
//        "object":{"id":"event:101","data":{..}},"extra":{..}}]}]   made from orders on the member's events and follows
//   POST /stream/feed/notification/user-{id}/mark  {"read":[group or activity ids],"all_seen":bool}
//   both with the header Authorization: <the member's stream_token from api/me>
package com.quaravex.server;

import com.quaravex.server.TestServer.Req;
import com.quaravex.server.TestServer.Res;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

class Outside {
    private static final Pattern CLAUSE = Pattern.compile("(\\w+)\\s*(!=|>=|<=|=|>|<|:)\\s*(.*)");
    private static final Pattern TOKEN = Pattern.compile("\\s*(\\(|\\)|(?i:and|or)(?=[\\s(])|\\w+\\s*(?:!=|>=|<=|=|>|<|:)\\s*(?:'[^']*'|\"[^\"]*\"|[^\\s()]+)|)\\s*");
    private final State s;
    private final Backend b;

    Outside(State state) {
        s = state;
        b = new Backend(state);
    }

    Res handle(Req r) throws Exception {
        if (r.is("GET", "clerk/(.+)")) return Res.json(clerk(r, r.groups[1]));
        if (r.is("POST", "1/indexes/\\*/queries")) {
            JSONArray requests = r.json().getJSONArray("requests"), results = new JSONArray();
            for (JSONObject q : State.list(requests)) results.put(algolia(q.optString("indexName"), q.optString("params")));
            return Res.json(new JSONObject().put("results", results));
        }
        if (r.is("POST", "1/indexes/([^/]+)/query")) return Res.json(algolia(r.groups[1], r.json().optString("params")));
        if (r.is("GET", "1/indexes/([^/]+)")) return Res.json(algolia(r.groups[1], r.ex.getRequestURI().getRawQuery()));
        if (r.is("GET", "images/([\\w-]+)")) { // photos by name: a plain tile in a colour of the name
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(400, 225, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new java.awt.Color(r.groups[1].hashCode() & 0x7f7f7f));
            g.fillRect(0, 0, 400, 225);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return new Res(200, png.toString(java.nio.charset.StandardCharsets.ISO_8859_1), "image/png");
        }
        if (r.is("GET", "ip/json")) {
            String ip = r.ex.getRemoteAddress().getAddress().getHostAddress();
            JSONObject loc = s.seed.getJSONObject("ip_locations").optJSONObject(ip);
            if (loc == null) return Res.json(new JSONObject().put("status", "fail").put("message", "reserved range").put("query", ip));
            return Res.json(new JSONObject(loc.toString()).put("status", "success").put("query", ip));
        }
        if (r.is("GET", "stream/feed/notification/user-(\\d+)") || r.is("POST", "stream/feed/notification/user-(\\d+)/mark"))
            return Res.json(feed(r, r.id(1)));
        if (r.is("GET", "authenticate")) {
            String to = r.query.getOrDefault("redirect_url", s.baseUrl);
            return Res.redirect(to + (to.contains("?") ? "&" : "?") + "access_token=" + r.query.getOrDefault("access_token", ""));
        }
        if (r.is("GET", "\\w+/e/new")) // the organiser's create-event page
            return new Res(200, "<html><body><form method=\"post\"><input name=\"name\"><input type=\"submit\"></form></body></html>", "text/html; charset=utf-8");
        if (r.is("POST", "(\\w+)/e/new")) { // creates the signed-in organiser's draft event, then its setup page
            Map<String, String> form = new LinkedHashMap<>();
            Req.parseForm(r.body, form);
            long id = ++s.nextId, start = System.currentTimeMillis() + 30 * 86400000L;
            s.events.put(id, new JSONObject().put("id", id).put("organizer_id", b.auth(r, false).getLong("id")).put("organization_id", 1)
                    .put("venue_id", 1).put("name", form.getOrDefault("name", "")).put("kind", "regular").put("state", "draft")
                    .put("currency", "DKK").put("starts_at", start).put("ends_at", start + 3 * 3600000L).put("sharing_url", s.baseUrl + "s/" + id));
            return Res.redirect("/" + r.groups[1] + "/e/" + id + "/setup");
        }
        if (r.is("GET", "checkout/(\\d+)")) return checkout(r, s.event(r.id(1)));
        // Only the form's code is read; client_id, client_secret, redirect_uri and grant_type are
        // ignored, though Google checks all of them. The answer holds just the token, its type and
        // a fixed 3599-second lifetime.
        if (r.is("POST", "oauth2/v3/token")) { // Google's token endpoint: a sign-in's auth code for the account's token
            Map<String, String> form = new LinkedHashMap<>();
            Req.parseForm(r.body, form);
            JSONObject account = s.seed.getJSONObject("google_codes").optJSONObject(String.valueOf(form.get("code")));
            if (account == null) return new Res(400, new JSONObject().put("error", "invalid_grant").toString(), "application/json");
            return Res.json(new JSONObject().put("access_token", account.getString("access_token")).put("token_type", "Bearer").put("expires_in", 3599));
        }
        if (r.is("GET", "s/(\\d+)")) { // share links lead to the event's page
            JSONObject e = s.event(r.id(1));
            return Res.redirect(s.baseUrl + "e/" + e.getString("name").toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + e.getLong("id"));
        }
        if (r.is("GET", "e/(?:[^/]*-)?(\\d+)")) {
            JSONObject e = s.event(r.id(1));
            return new Res(200, "<html><body><h1>" + e.getString("name") + "</h1><p>" + State.iso(e.getLong("starts_at")) + ", "
                    + b.venue(e).optString("venue") + "</p><a href=\"" + e.getString("booking_url") + "\">Tickets</a></body></html>", "text/html; charset=utf-8");
        }
        throw Res.error(404, "not_found", "No route " + r.method + " " + r.path);
    }

    // ---- Clerk

    JSONObject product(JSONObject e) throws Exception {
        JSONObject a = b.eventAttributes(e);
        return new JSONObject().put("id", e.getLong("id")).put("name", a.getString("name")).put("description", a.getString("description"))
                .put("price_range", a.getString("min_price")).put("image", a.getString("image_url"))
                .put("location", b.venue(e).optString("venue")).put("start_time", e.getLong("starts_at") / 1000)
                .put("end_time", e.getLong("ends_at") / 1000).put("currency", a.getString("currency")).put("category", a.getString("category"))
                .put("subcategory", a.getString("subcategory")).put("type", a.getString("type")).put("organization_id", a.getInt("organization_id"))
                .put("brand", s.users.containsKey(e.getLong("organizer_id")) ? s.users.get(e.getLong("organizer_id")).getString("name") : "")
                .put("tags", a.getJSONArray("tags")).put("state", a.getString("state")).put("price", minPrice(e));
    }

    double minPrice(JSONObject e) throws Exception {
        return b.minPrice(e);
    }

    /** Whether a record meets a filter such as "category = a or id=3", "brand='X' and id!=5", "a:1 AND (b:x OR b:y)". */
    static boolean matches(JSONObject rec, String filter) throws Exception {
        // In this stub, "=" and ":" mean the same thing, and any operator also compares strings
        // without regard to case. Algolia itself keeps "=", "!=", "<", ">" and the like for
        // numeric attributes and uses "attr:value" for facets, with NOT for negation. For an array
        // attribute, this stub checks only whether the array contains the value, and flips the
        // answer for "!=".
        filter = filter == null ? "" : filter.trim().replaceAll("^\"|\"$", "");
        if (filter.isEmpty()) return true;
        List<String> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(filter);
        for (int at = 0; at < filter.length(); at = m.end()) {
            if (!m.find(at) || m.start() != at || m.end() == at) throw Res.error(400, "bad_filter", "Cannot read filter " + filter);
            if (!m.group(1).isEmpty()) tokens.add(m.group(1));
        }
        int[] pos = {0};
        boolean result = or(rec, tokens, pos);
        if (pos[0] != tokens.size()) throw Res.error(400, "bad_filter", "Cannot read filter " + filter);
        return result;
    }

    private static boolean or(JSONObject rec, List<String> t, int[] pos) throws Exception {
        boolean any = and(rec, t, pos);
        while (pos[0] < t.size() && t.get(pos[0]).equalsIgnoreCase("or")) {
            pos[0]++;
            any |= and(rec, t, pos);
        }
        return any;
    }

    private static boolean and(JSONObject rec, List<String> t, int[] pos) throws Exception {
        boolean all = clause(rec, t, pos);
        while (pos[0] < t.size() && t.get(pos[0]).equalsIgnoreCase("and")) {
            pos[0]++;
            all &= clause(rec, t, pos);
        }
        return all;
    }

    private static boolean clause(JSONObject rec, List<String> t, int[] pos) throws Exception {
        if (pos[0] >= t.size()) throw Res.error(400, "bad_filter", "Filter ends too early");
        String token = t.get(pos[0]++);
        if (token.equals("(")) {
            boolean inner = or(rec, t, pos);
            pos[0]++;
            return inner;
        }
        Matcher m = CLAUSE.matcher(token);
        if (!m.matches()) throw Res.error(400, "bad_filter", "Cannot read filter part " + token);
        String field = m.group(1).equals("objectID") ? "id" : m.group(1), op = m.group(2), want = m.group(3).replaceAll("^['\"]|['\"]$", "");
        Object have = rec.opt(field);
        if (have instanceof JSONArray) return op.equals("!=") != ((JSONArray) have).toString().toLowerCase().contains("\"" + want.toLowerCase() + "\"");
        String h = have == null ? "" : String.valueOf(have);
        int cmp;
        try {
            cmp = Double.compare(Double.parseDouble(h), Double.parseDouble(want));
        } catch (NumberFormatException ex) {
            cmp = h.compareToIgnoreCase(want);
        }
        return op.equals("=") || op.equals(":") ? cmp == 0 : op.equals("!=") ? cmp != 0 : op.equals(">") ? cmp > 0
                : op.equals("<") ? cmp < 0 : op.equals(">=") ? cmp >= 0 : cmp <= 0;
    }

    static boolean matchesText(JSONObject rec, String query) {
        // Each query word only has to appear as a plain substring of the record's joined text.
        // Hits keep the event store's order, so there is none of Algolia's typo tolerance or
        // relevance ranking.
        if (query == null || query.isEmpty() || query.equals("[all-results]")) return true;
        String text = (rec.optString("name") + " " + rec.optString("description") + " " + rec.optString("category") + " "
                + rec.optString("subcategory") + " " + rec.optString("tags") + " " + rec.optString("location")).toLowerCase();
        for (String word : query.toLowerCase().split("\\s+")) if (!text.contains(word)) return false;
        return true;
    }

    List<Long> bought(long userId) throws Exception {
        return b.boughtEventIds(userId);
    }

    JSONObject clerk(Req r, String path) throws Exception {
        Map<String, String> q = r.query;
        String visitor = q.getOrDefault("visitor", "anonymous");
        if (path.startsWith("log/")) {
            if (path.equals("log/product")) s.views.computeIfAbsent(visitor, k -> new ArrayList<>()).add(Long.parseLong(q.get("product")));
            return new JSONObject().put("status", "ok");
        }
        long now = System.currentTimeMillis();
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject e : s.events.values()) if (e.getLong("ends_at") > now && !e.has("parent_id")) events.add(e);
        List<Long> ids = new ArrayList<>();
        for (String id : q.getOrDefault("products", "").replaceAll("[\\[\\]\\s]", "").split(",")) if (!id.isEmpty()) ids.add(Long.parseLong(id));
        List<String> categories = new ArrayList<>();
        if (path.equals("recommendations/popular")) {
            events.sort(Comparator.comparingInt((JSONObject e) -> -sold(e)));
        } else if (path.equals("recommendations/visitor/history")) {
            List<Long> viewed = s.views.getOrDefault(visitor, new ArrayList<>());
            events.removeIf(e -> !viewed.contains(e.optLong("id")));
        } else if (path.matches("recommendations/(customer/|visitor/)?complementary")) {
            if (path.contains("visitor")) ids.addAll(s.views.getOrDefault(visitor, new ArrayList<>()));
            if (path.contains("customer")) {
                ids.addAll(bought(Long.parseLong(q.getOrDefault("customer", "0"))));
                ids.addAll(s.likes.getOrDefault(Long.parseLong(q.getOrDefault("customer", "0")), new ArrayList<>()));
            }
            for (long id : ids) if (s.events.containsKey(id)) categories.add(s.events.get(id).optString("category"));
            events.removeIf(e -> ids.contains(e.optLong("id")) || !categories.contains(e.optString("category")));
        } else if (path.equals("recommendations/keywords")) {
            List<String> words = Arrays.asList(q.getOrDefault("keywords", "").replace("\"", "").toLowerCase().split(","));
            events.removeIf(e -> {
                for (String w : words) if (!w.isEmpty() && matchesText(e, w)) return false;
                return true;
            });
        } else if (!path.equals("search/search") && !path.startsWith("recommendations/visitor/")) {
            throw Res.error(404, "not_found", "No endpoint " + path);
        }
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject e : events) {
            JSONObject p = product(e);
            if (matches(p, q.get("filter")) && matchesText(p, q.get("query"))) hits.add(p);
        }
        JSONObject facets = new JSONObject();
        if (q.containsKey("facets")) {
            JSONArray names = new JSONArray(q.get("facets"));
            for (int i = 0; i < names.length(); i++) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JSONObject p : hits) if (!p.optString(names.getString(i)).isEmpty()) counts.merge(p.optString(names.getString(i)), 1, Integer::sum);
                JSONArray list = new JSONArray();
                for (Map.Entry<String, Integer> c : counts.entrySet())
                    list.put(new JSONObject().put("name", c.getKey()).put("value", c.getKey()).put("count", c.getValue()));
                facets.put(names.getString(i), list);
            }
        }
        int offset = Integer.parseInt(q.getOrDefault("offset", "0")), limit = Integer.parseInt(q.getOrDefault("limit", "30"));
        JSONArray data = new JSONArray(), result = new JSONArray();
        for (int i = offset; i < Math.min(hits.size(), offset + limit); i++) {
            data.put(hits.get(i));
            result.put(hits.get(i).getLong("id"));
        }
        return new JSONObject().put("status", "ok").put("result", result).put("count", hits.size()).put("product_data", data).put("facets", facets);
    }

    int sold(JSONObject e) {
        int n = 0;
        for (JSONObject t : s.tickets.values()) if (t.optLong("event_id") == e.optLong("id") && !t.optBoolean("revoked")) n++;
        return n;
    }

    // ---- Algolia

    JSONObject algolia(String index, String params) throws Exception {
        if (!index.equals("events")) throw Res.error(404, "not_found", "Index does not exist");
        Map<String, String> q = new LinkedHashMap<>();
        Req.parseForm(params, q);
        String around = q.get("aroundLatLng");
        // When aroundRadius is absent, this stub uses a fixed 50 km. Algolia instead picks a
        // radius from how dense the hits are around the point. This stub also only drops far
        // events: it does not rank the rest by distance the way Algolia's geo ranking does.
        double radius = Double.parseDouble(q.getOrDefault("aroundRadius", "50000"));
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject e : s.events.values()) {
            JSONObject p = product(e), loc = b.location(e);
            p.put("objectID", String.valueOf(e.getLong("id"))).put("image_url", p.get("image")).put("min_price", p.get("price_range"))
                    .put("starts_at", State.iso(e.getLong("starts_at"))).put("ends_at", State.iso(e.getLong("ends_at")))
                    .put("kind", e.optString("kind")).put("start_epoch", e.getLong("starts_at") / 1000).put("online", false).put("booking_url", e.optString("booking_url")).put("sharing_url", e.optString("sharing_url"))
                    .put("venue", loc).put("_geoloc", new JSONObject().put("lat", loc.getDouble("latitude")).put("lng", loc.getDouble("longitude")));
            if (!matches(p, q.get("filters")) || !matchesText(p, q.get("query"))) continue;
            if (around != null) {
                String[] ll = around.split(",");
                // This runs only when aroundLatLng is set. Events are compared by great-circle
                // distance in metres between the given point and the venue's coordinates.
                if (distance(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]), loc.getDouble("latitude"), loc.getDouble("longitude")) > radius) continue;
            }
            hits.add(p);
        }
        int page = Integer.parseInt(q.getOrDefault("page", "0")), per = Integer.parseInt(q.getOrDefault("hitsPerPage", "20"));
        JSONArray out = new JSONArray();
        for (int i = page * per; i < Math.min(hits.size(), (page + 1) * per); i++) out.put(hits.get(i));
        // processingTimeMS is always 1 here, unlike Algolia, which reports the time it really
        // took.
        return new JSONObject().put("hits", out).put("nbHits", hits.size()).put("page", page).put("hitsPerPage", per)
                .put("nbPages", (hits.size() + per - 1) / per).put("query", q.getOrDefault("query", "")).put("params", params == null ? "" : params)
                .put("index", index).put("processingTimeMS", 1);
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- notification feed

    JSONObject activity(String id, String verb, JSONObject actor, String object, JSONObject objectData, long time) throws Exception {
        return new JSONObject().put("id", id).put("verb", verb).put("time", State.iso(time)).put("foreign_id", id)
                .put("actor", new JSONObject().put("id", "user:" + actor.getLong("id")).put("data", new JSONObject()
                        .put("name", actor.optString("name")).put("profile_picture_url", actor.optString("profile_picture_url"))))
                .put("object", new JSONObject().put("id", object).put("data", objectData));
    }

    /** The member's notification groups (GET), or marks them read / seen (POST). */
    Object feed(Req r, long userId) throws Exception {
        JSONObject me = s.user(userId);
        String auth = String.valueOf(r.header("Authorization")).replace("Bearer ", "");
        if (!auth.equals("stream-" + me.getLong("id"))) throw Res.error(401, "unauthorized", "Wrong stream token");
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject o : s.orders.values()) {
            JSONObject e = s.events.get(o.getLong("event_id")), buyer = s.users.get(o.optLong("user_id"));
            if (e.getLong("organizer_id") != userId || buyer == null || o.getBoolean("refunded")) continue;
            JSONObject a = activity("order-" + o.getLong("id"), "book", buyer, "event:" + e.getLong("id"),
                    new JSONObject().put("name", e.getString("name")).put("event_id", String.valueOf(e.getLong("id"))), o.getLong("bought_at"));
            a.put("extra", new JSONObject().put("ticket_type", s.ticketTypes.get(s.ticketsOf(o).get(0).getLong("ticket_type_id")).getString("name")));
            groups.computeIfAbsent("book-" + e.getLong("id"), k -> new ArrayList<>()).add(a);
        }
        for (Map.Entry<Long, Map<Long, Long>> f : s.follows.entrySet()) {
            JSONObject follower = s.users.get(f.getKey());
            if (follower != null && f.getValue().containsKey(userId))
                groups.computeIfAbsent("follow", k -> new ArrayList<>()).add(activity("follow-" + f.getKey(), "follow", follower,
                        "user:" + userId, new JSONObject().put("name", me.optString("name")), f.getValue().get(userId)));
        }
        JSONArray results = new JSONArray();
        JSONObject marks = r.method.equals("POST") ? r.json() : new JSONObject();
        String read = marks.optJSONArray("read") == null ? "[]" : marks.getJSONArray("read").toString();
        List<Map.Entry<String, List<JSONObject>>> sorted = new ArrayList<>(groups.entrySet());
        sorted.sort(Comparator.comparing((Map.Entry<String, List<JSONObject>> g) -> latest(g.getValue())).reversed());
        for (Map.Entry<String, List<JSONObject>> g : sorted) {
            List<JSONObject> acts = g.getValue();
            acts.sort(Comparator.comparing(Outside::time).reversed());
            String id = userId + "-" + g.getKey();
            boolean readNow = read.contains("\"" + id + "\"");
            List<String> actors = new ArrayList<>();
            for (JSONObject a : acts) {
                readNow |= read.contains("\"" + a.getString("id") + "\"");
                if (!actors.contains(a.getJSONObject("actor").getString("id"))) actors.add(a.getJSONObject("actor").getString("id"));
            }
            if (readNow) s.read.put(id, acts.size());
            if (marks.optBoolean("all_seen")) s.seen.put(id, acts.size());
            results.put(new JSONObject().put("id", id).put("verb", acts.get(0).getString("verb")).put("activity_count", acts.size())
                    .put("actor_count", actors.size()).put("is_read", s.read.getOrDefault(id, 0) >= acts.size())
                    .put("is_seen", s.seen.getOrDefault(id, 0) >= acts.size()).put("created_at", acts.get(acts.size() - 1).getString("time"))
                    .put("updated_at", acts.get(0).getString("time")).put("activities", new JSONArray(acts)));
        }
        return r.method.equals("POST") ? new JSONObject() : results;
    }

    static String time(JSONObject a) {
        return a.optString("time");
    }

    static String latest(List<JSONObject> acts) {
        String t = "";
        for (JSONObject a : acts) if (time(a).compareTo(t) > 0) t = time(a);
        return t;
    }

    // ---- checkout pages

    Res checkout(Req r, JSONObject e) throws Exception {
        Long userId = s.tokens.get(r.query.getOrDefault("access_token", "").split(",")[0]); // the app may add the token twice
        if (s.paymentPaid) {
            if (userId == null || !s.users.containsKey(userId)) throw Res.error(401, "unauthorized", "Sign in to buy tickets");
            List<Long> lines = new ArrayList<>();
            long type = Long.parseLong(r.query.getOrDefault("ticket_type_id", String.valueOf(s.ticketTypesOf(e.getLong("id")).get(0).getLong("id"))));
            for (int i = 0; i < Integer.parseInt(r.query.getOrDefault("quantity", "1")); i++) lines.add(type);
            JSONObject o = s.placeOrder(s.users.get(userId), null, e.getLong("id"), lines, null, "card");
            s.paymentPaid = false;
            return Res.redirect("billetto://s:" + o.getLong("id"));
        }
        StringBuilder html = new StringBuilder("<html><body><h1>").append(e.getString("name")).append("</h1><ul>");
        for (JSONObject t : s.ticketTypesOf(e.getLong("id")))
            html.append("<li>").append(t.getString("name")).append(" ").append(t.getString("price")).append(" ").append(e.optString("currency"))
                    .append(" (").append(s.available(t)).append(" left)</li>");
        return new Res(200, html.append("</ul><p>Awaiting payment</p></body></html>").toString(), "text/html; charset=utf-8");
    }
}
