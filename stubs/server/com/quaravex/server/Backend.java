// Stands in for the app's backend REST API (JSON:API documents, OAuth tokens, organiser keys), the
// part of TestServer under HttpHelper.BASE_URL_V2. Works on State.
package com.quaravex.server;

import com.quaravex.server.TestServer.Req;
import com.quaravex.server.TestServer.Res;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class Backend {
    private final State s;

    Backend(State state) {
        s = state;
    }

    Res handle(Req r) throws Exception {
        if (r.is("GET", "locales/(\\w+)\\.json")) {
            if (!new java.io.File(s.seedDir, "locales/" + r.groups[1] + ".json").exists()) throw Res.error(404, "not_found", "No locale");
            return Res.json(new JSONObject(s.read("locales/" + r.groups[1] + ".json")));
        }
        if (r.is("GET", "api/mobile_configuration")) return Res.json(mobileConfiguration(r));
        if (r.is("POST", "oauth/token")) return Res.json(login(r));
        if (r.is("GET", "oauth/token/info")) {
            JSONObject u = auth(r, false);
            return Res.json(new JSONObject().put("resource_owner_id", u.getLong("id")).put("expires_in", 7776000).put("scope", r.query.get("scope")));
        }
        if (r.is("POST", "api/users/password")) {
            if (s.userByEmail(String.valueOf(r.query.get("email"))) == null) throw Res.error(404, "not_found", "Unknown email");
            s.passwordResets.add(r.query.get("email"));
            return Res.json(new JSONObject());
        }
        if (r.is("POST", "api/users/email")) {
            if (s.userByEmail(r.json().optString("email")) != null) throw Res.error(409, "taken", "Email is already taken");
            return Res.json(new JSONObject().put("available", true));
        }
        if (r.is("POST", "api/users")) return Res.json(createUser(r.form()));
        if (r.is("POST", "api/facebook")) {
            auth(r, false).put("facebook_token", r.json().optString("access_token"));
            return Res.json(new JSONObject());
        }
        if (r.is("POST", "api/providers")) {
            JSONObject b = r.json();
            auth(r, false).put(b.optString("id") + "_token", b.optString("access_token"));
            return Res.json(new JSONObject());
        }
        if (r.is("GET", "api/me")) return Res.json(userDoc(auth(r, false), 0));
        if (r.is("DELETE", "api/me")) {
            JSONObject u = auth(r, false);
            String pw = r.json().optJSONObject("data") == null ? "" : r.json().getJSONObject("data").getJSONObject("attributes").optString("password");
            if (u.has("password") && !u.getString("password").equals(pw)) throw Res.error(401, "invalid_password", "Wrong password");
            s.users.remove(u.getLong("id"));
            long uid = u.getLong("id");
            s.tokens.values().removeIf(id -> id == uid);
            return Res.json(new JSONObject());
        }
        if (r.is("PATCH", "api/account/profile")) {
            JSONObject u = auth(r, false), a = r.json().getJSONObject("data").getJSONObject("attributes");
            for (String k : new String[]{"name", "email", "phone_number"}) if (a.has(k)) u.put(k, a.getString(k));
            return Res.json(userDoc(u, 0));
        }
        if (r.is("POST", "api/users/mark_as_organizer")) {
            auth(r, false).put("is_organizer", true);
            return Res.json(new JSONObject());
        }
        if (r.is("GET", "api/users/(\\d+)")) return Res.json(userDoc(s.user(r.id(1)), viewer(r)));
        if (r.is("PUT", "api/users/(\\d+)")) return Res.json(editUser(r));
        if (r.is("GET", "api/users/(\\d+)/(followers|following)")) return Res.json(follows(r));
        if (r.is("POST", "api/users/(\\d+)/follow") || r.is("DELETE", "api/users/(\\d+)/unfollow")) {
            JSONObject u = auth(r, false);
            s.user(r.id(1));
            Map<Long, Long> mine = s.follows.computeIfAbsent(u.getLong("id"), k -> new LinkedHashMap<>());
            if (r.method.equals("POST")) mine.put(r.id(1), System.currentTimeMillis()); else mine.remove(r.id(1));
            return Res.json(new JSONObject());
        }
        if (r.is("GET", "api/users/(\\d+)/events/calendar")) {
            auth(r, false);
            JSONArray data = new JSONArray();
            for (long id : boughtEventIds(s.user(r.id(1)).getLong("id"))) {
                JSONObject e = s.events.get(id), a = eventAttributes(e);
                a.put("location", venue(e).optString("venue"));
                data.put(res(e.getLong("id"), "events", a));
            }
            return Res.json(new JSONObject().put("data", data));
        }
        if (r.is("GET", "api/events/(\\d+)\\.json")) return Res.json(eventDoc(s.event(r.id(1))));
        if (r.is("GET", "api/events/(\\d+)/sales_status")) {
            JSONObject e = s.event(r.id(1)), types = new JSONObject();
            for (JSONObject t : s.ticketTypesOf(e.getLong("id"))) types.put(t.getString("id"), ticketTypeRes(t).getJSONObject("attributes"));
            return Res.json(new JSONObject().put("data", salesStatus(e)).put("ticket_types", types));
        }
        if (r.is("GET", "events/(\\d+)/participants")) return Res.json(participants(s.event(r.id(1))));
        if (r.is("POST", "api/events/(\\d+)/favorite") || r.is("DELETE", "api/events/(\\d+)/favorite")) {
            JSONObject u = auth(r, false);
            List<Long> liked = s.likes.computeIfAbsent(u.getLong("id"), k -> new ArrayList<>());
            liked.remove(s.event(r.id(1)).getLong("id"));
            if (r.method.equals("POST")) liked.add(r.id(1));
            return Res.json(new JSONObject());
        }
        if (r.is("GET", "api/widgets")) return Res.json(widgets(auth(r, false)));
        if (r.is("GET", "api/events/(\\d+)/sub_events")) {
            auth(r, false);
            return Res.json(subEvents(r, s.event(r.id(1)).getLong("id")));
        }
        if (r.is("GET", "api/organizer/overview/events")) {
            auth(r, true);
            return Res.json(subEvents(r, Long.parseLong(r.query.get("filter[parent_id]"))));
        }
        if (r.is("GET", "api/tickets")) return Res.json(tickets(r, auth(r, false)));
        if (r.is("GET", "api/my_tickets")) {
            JSONArray data = new JSONArray();
            boolean past = "past".equals(r.query.get("filter"));
            for (long id : boughtEventIds(auth(r, false).getLong("id")))
                if (s.events.get(id).getLong("ends_at") < System.currentTimeMillis() == past) data.put(new JSONObject().put("id", String.valueOf(id)).put("type", "events"));
            return Res.json(new JSONObject().put("data", data));
        }
        if (r.is("POST", "api/transfers")) return Res.json(transfer(r, auth(r, false)));
        if (r.is("GET", "api/waitlists/(\\d+)(/me)?")) {
            JSONObject u = auth(r, false), e = s.event(r.id(1));
            boolean joined = s.waitlists.getOrDefault(e.getLong("id"), new ArrayList<>()).contains(u.getString("email").toLowerCase());
            return Res.json(new JSONObject().put("data", res(e.getLong("id"), "waitlists", new JSONObject()
                    .put("enabled", e.optBoolean("waitlist_enabled") && s.available(e.getLong("id")) == 0).put("joined", joined))));
        }
        if (r.is("POST", "api/waitlists/(\\d+)/join") || r.is("DELETE", "api/waitlists/(\\d+)/leave")) {
            JSONObject u = auth(r, false), e = s.event(r.id(1)), b = r.json();
            b = b.has("data") ? b.getJSONObject("data").optJSONObject("attributes") : b;
            String email = (b != null && b.has("email") ? b.getString("email") : u.getString("email")).toLowerCase();
            List<String> list = s.waitlists.computeIfAbsent(e.getLong("id"), k -> new ArrayList<>());
            if (r.method.equals("POST") && !e.optBoolean("waitlist_enabled")) throw Res.error(422, "waitlist_disabled", "No waiting list");
            list.remove(email);
            if (r.method.equals("POST")) list.add(email);
            return Res.json(new JSONObject());
        }
        if (r.is("GET", "api/organizer/events")) return Res.json(organiserEvents(r, auth(r, true)));
        if (r.is("GET", "api/organizer/events/(\\d+)")) return Res.json(till(ownEvent(r, r.id(1))));
        if (r.is("GET", "api/events/(\\d+)/sales_overview")) return Res.json(salesOverview(ownEvent(r, r.id(1))));
        if (r.is("GET", "api/events/(\\d+)/ticket_type_sales_overviews")) return Res.json(ticketTypeOverviews(ownEvent(r, r.id(1))));
        if (r.is("GET", "api/events/(\\d+)/sales_overview/sales_over_time")) return Res.json(salesOverTime(r, ownEvent(r, r.id(1))));
        if (r.is("GET", "api/reporting/events/(\\d+)/(impressions|balance|orders)")) return Res.json(report(r.groups[2], ownEvent(r, r.id(1))));
        if (r.is("GET", "api/organizer/stripe_connect_credentials")) {
            JSONObject u = auth(r, true);
            return Res.json(new JSONObject().put("data", u.optJSONArray("stripe_accounts") == null ? new JSONArray() : u.getJSONArray("stripe_accounts")));
        }
        if (r.is("GET", "api/events/(\\d+)/billetto_advertising") || r.is("PATCH", "api/events/(\\d+)/billetto_advertising"))
            return Res.json(advertising(r, ownEvent(r, r.id(1))));
        if (r.is("GET", "api/organizer/questions") || r.is("POST", "api/organizer/questions")) {
            JSONObject u = auth(r, false);
            if (r.method.equals("POST")) s.questionnaires.put(u.getLong("id"), r.json().getJSONObject("data"));
            return Res.json(new JSONObject().put("data", s.questionnaires.containsKey(u.getLong("id")) ? s.questionnaires.get(u.getLong("id")) : JSONObject.NULL));
        }
        if (r.is("GET", "api/barcodes")) return Res.json(barcodes(r, ownEvent(r, Long.parseLong(String.valueOf(r.query.get("event_id"))))));
        if (r.is("PATCH", "api/barcodes")) return Res.json(scan(r, auth(r, true)));
        if (r.is("POST", "api/organizer/till")) return Res.json(tillSale(r));
        if (r.is("GET", "api/organizer/events/(\\d+)/orders")) return Res.json(boxOfficeOrders(r, ownEvent(r, r.id(1))));
        if (r.is("POST", "api/organizer/orders/(\\d+)/refunds")) {
            JSONObject o = s.orders.get(r.id(1));
            if (o == null) throw Res.error(404, "not_found", "No order " + r.id(1));
            ownEvent(r, o.getLong("event_id"));
            if (o.getBoolean("refunded")) throw Res.error(422, "already_refunded", "The order is already refunded");
            o.put("refunded", true);
            for (JSONObject t : s.ticketsOf(o)) t.put("revoked", true).put("version", ++s.version);
            return Res.json(new JSONObject().put("data", orderRes(o)));
        }
        if (r.is("GET", "api/playlists\\.json")) return Res.json(playlists(auth(r, false)));
        if (r.is("POST", "api/playlists")) return Res.json(createPlaylist(r, auth(r, false)));
        if (r.is("POST", "api/playlists/(\\d+)/(subscribe|unsubscribe)")) {
            JSONObject u = auth(r, false), p = playlist(r.id(1));
            JSONArray subs = p.optJSONArray("subscribers") == null ? new JSONArray() : p.getJSONArray("subscribers");
            JSONArray next = new JSONArray();
            for (int i = 0; i < subs.length(); i++) if (subs.getLong(i) != u.getLong("id")) next.put(subs.getLong(i));
            if (r.groups[2].equals("subscribe")) next.put(u.getLong("id"));
            p.put("subscribers", next);
            return Res.json(new JSONObject());
        }
        if (r.is("DELETE", "api/playlists/(\\d+)")) {
            ownPlaylist(r, playlist(r.id(1)));
            s.playlists.remove(r.id(1));
            return Res.json(new JSONObject());
        }
        if (r.is("POST", "api/playlists/(\\d+)/events") || r.is("DELETE", "api/playlists/(\\d+)/events/(\\d+)")) {
            JSONObject p = ownPlaylist(r, playlist(r.id(1)));
            long eventId = s.event(r.method.equals("POST") ? Long.parseLong(r.query.get("id")) : r.id(2)).getLong("id");
            JSONArray ids = new JSONArray();
            for (int i = 0; i < p.getJSONArray("event_ids").length(); i++)
                if (p.getJSONArray("event_ids").getLong(i) != eventId) ids.put(p.getJSONArray("event_ids").getLong(i));
            if (r.method.equals("POST")) ids.put(eventId);
            p.put("event_ids", ids).put("updated_at", System.currentTimeMillis());
            return Res.json(new JSONObject());
        }
        throw Res.error(404, "not_found", "No route " + r.method + " " + r.path);
    }

    // ---- authentication

    /** The caller: a member's token (access_token, Bearer) or, where allowed, an organiser key. 401 otherwise. */
    JSONObject auth(Req r, boolean orgKey) throws Exception {
        String token = r.query.get("access_token"), header = r.header("Authorization");
        if (token == null && header != null && header.startsWith("Bearer ")) token = header.substring(7);
        Long id = token == null ? null : s.tokens.get(token);
        if (id != null && s.users.containsKey(id)) return s.users.get(id);
        String key = r.query.get("organizer_api_key");
        if (orgKey && key != null)
            for (JSONObject u : s.users.values()) if (key.equals(u.optString("organizer_key", null))) return u;
        throw Res.error(401, "unauthorized", "Not authorised");
    }

    /** The signed-in member's id, or 0 for a visitor. */
    long viewer(Req r) throws Exception {
        try {
            return auth(r, false).getLong("id");
        } catch (Res anonymous) {
            return 0;
        }
    }

    /** An event the caller organises (404 unknown, 403 someone else's). */
    JSONObject ownEvent(Req r, long eventId) throws Exception {
        JSONObject u = auth(r, true), e = s.event(eventId);
        if (e.getLong("organizer_id") != u.getLong("id")) throw Res.error(403, "forbidden", "Not your event");
        return e;
    }

    JSONObject login(Req r) throws Exception {
        JSONObject u = null;
        String fb = r.query.get("fb_access_token"), provider = r.query.get("provider");
        if (fb != null || provider != null) {
            String field = fb != null ? "facebook_token" : provider + "_token", token = fb != null ? fb : r.query.get("token");
            for (JSONObject c : s.users.values()) if (token != null && token.equals(c.optString(field, null))) u = c;
            if (u == null) throw Res.error(401, fb != null ? "unknown_facebook_uid" : "unknown_external_provider_uid", "No member with this account");
        } else {
            JSONObject b = r.json();
            u = s.userByEmail(b.optString("email"));
            if (u == null || !b.optString("password").equals(u.optString("password", null)))
                throw new Res(401, new JSONObject().put("error", "invalid_grant").put("error_description", "Wrong email or password").toString(), "application/json");
        }
        return new JSONObject().put("access_token", s.issueToken(u.getLong("id"))).put("token_type", "bearer")
                .put("expires_in", 7776000).put("created_at", System.currentTimeMillis() / 1000);
    }

    JSONObject createUser(Map<String, String> f) throws Exception {
        String email = f.getOrDefault("data[attributes][email]", "");
        if (!email.contains("@")) throw Res.error(422, "invalid_email", "Email is invalid");
        if (s.userByEmail(email) != null) throw Res.error(422, "taken", "Email is already taken");
        JSONObject u = new JSONObject().put("id", ++s.nextId).put("email", email)
                .put("name", f.getOrDefault("data[attributes][name]", "")).put("phone_number", "").put("is_organizer", false);
        for (Map.Entry<String, String> e : f.entrySet()) {
            String k = e.getKey().replaceAll("^data\\[attributes\\]\\[(.*)\\]$", "$1");
            if (k.equals("password")) u.put(k, e.getValue());
            if (k.equals("fb_access_token")) u.put("facebook_token", e.getValue());
            if (k.equals("google_access_token")) u.put("google_oauth2_token", e.getValue());
        }
        if (u.length() < 6) throw Res.error(422, "password_missing", "A password or a sign-in provider is needed");
        if (u.has("password") && u.getString("password").length() < 6) throw Res.error(422, "password_too_short", "Password is too short");
        s.users.put(u.getLong("id"), u);
        return userDoc(u, 0);
    }

    JSONObject editUser(Req r) throws Exception {
        JSONObject u = auth(r, false);
        if (u.getLong("id") != r.id(1)) throw Res.error(403, "forbidden", "Not your profile");
        Map<String, String> f = r.form();
        JSONObject a = f.isEmpty() ? r.json().getJSONObject("data").getJSONObject("attributes") : new JSONObject()
                .put("name", f.get("data[attributes][name]")).put("email", f.get("data[attributes][email]"));
        JSONObject other = s.userByEmail(a.optString("email"));
        if (other != null && other != u) throw Res.error(422, "taken", "Email is already taken");
        if (a.optString("name").trim().isEmpty()) throw Res.error(422, "name_missing", "A name is needed");
        u.put("name", a.getString("name")).put("email", a.getString("email"));
        if (f.containsKey("data[attributes][profile_picture]")) u.put("profile_picture_url", s.baseUrl + "pictures/" + u.getLong("id") + ".png");
        return userDoc(u, 0);
    }

    // ---- documents

    static JSONObject res(long id, String type, JSONObject attributes) throws Exception {
        return new JSONObject().put("id", String.valueOf(id)).put("type", type).put("attributes", attributes);
    }

    static JSONObject rel(long id, String type) throws Exception {
        return new JSONObject().put("data", new JSONObject().put("id", String.valueOf(id)).put("type", type));
    }

    JSONObject userRes(JSONObject u, long viewer) throws Exception {
        long id = u.getLong("id");
        return res(id, "users", new JSONObject().put("name", u.optString("name")).put("email", u.optString("email"))
                .put("phone_number", u.optString("phone_number")).put("is_organizer", u.optBoolean("is_organizer"))
                .put("profile_picture_url", u.optString("profile_picture_url")).put("cover_image_url", u.optString("cover_image_url"))
                .put("profile_description", u.optString("profile_description")).put("facebook_uid", u.has("facebook_token") ? "fb" + id : "")
                .put("sharing_url", s.baseUrl + "users/" + id).put("stream_token", "stream-" + id)
                .put("following", s.follows.getOrDefault(viewer, new LinkedHashMap<>()).containsKey(id)));
    }

    JSONObject userDoc(JSONObject u, long viewer) throws Exception {
        return new JSONObject().put("data", userRes(u, viewer));
    }

    JSONObject venue(JSONObject e) throws Exception {
        JSONObject v = s.venues.get(e.optLong("venue_id"));
        return v == null ? new JSONObject() : v;
    }

    JSONObject location(JSONObject e) throws Exception {
        JSONObject v = venue(e);
        return new JSONObject().put("venue", v.optString("venue")).put("address", v.optString("address")).put("city", v.optString("city"))
                .put("postal_code", v.optString("postal_code")).put("latitude", v.optDouble("latitude", 0)).put("longitude", v.optDouble("longitude", 0));
    }

    double minPrice(JSONObject e) throws Exception {
        double min = Double.MAX_VALUE;
        for (JSONObject t : s.ticketTypesOf(e.getLong("id"))) min = Math.min(min, Double.parseDouble(t.getString("price")));
        return min == Double.MAX_VALUE ? 0 : min;
    }

    JSONObject eventAttributes(JSONObject e) throws Exception {
        boolean soldOut = s.available(e.getLong("id")) == 0 && !s.ticketTypesOf(e.getLong("id")).isEmpty();
        JSONObject a = new JSONObject();
        for (String k : new String[]{"name", "description", "category", "subcategory", "type", "kind", "currency", "booking_url", "sharing_url", "image_url"})
            a.put(k, e.optString(k));
        return a.put("state", e.optString("state", e.getLong("ends_at") < System.currentTimeMillis() ? "completed" : "published")).put("starts_at", State.iso(e.getLong("starts_at")))
                .put("ends_at", State.iso(e.getLong("ends_at"))).put("tags", e.optJSONArray("tags") == null ? new JSONArray() : e.getJSONArray("tags"))
                .put("organization_id", e.getInt("organization_id")).put("min_price", State.money(minPrice(e)))
                .put("is_sold_out", soldOut).put("waitlist_enabled", e.optBoolean("waitlist_enabled"))
                .put("hide_dates", false).put("live_features_enabled", false).put("location", location(e))
                .put("parent_id", e.has("parent_id") ? e.get("parent_id") : JSONObject.NULL).put("organizer_id", e.getLong("organizer_id"));
    }

    JSONObject ticketTypeRes(JSONObject t) throws Exception {
        JSONObject e = s.events.get(t.getLong("event_id"));
        double price = Double.parseDouble(t.getString("price"));
        return res(t.getLong("id"), "api_v2_ticket_types", new JSONObject().put("name", t.getString("name"))
                .put("price", t.getString("price")).put("price_with_fee", State.money(price * 1.05)).put("currency", e.optString("currency"))
                .put("sells_from", State.iso(t.getLong("sells_from"))).put("sells_to", State.iso(t.getLong("sells_to")))
                .put("type", t.optString("type", price > 0 ? "pay" : "free")).put("kind", t.optString("type", price > 0 ? "pay" : "free"))
                .put("quantity", s.available(t)).put("vip", t.optBoolean("vip")));
    }

    JSONObject eventDoc(JSONObject e) throws Exception {
        long id = e.getLong("id");
        JSONArray included = new JSONArray(), typeRefs = new JSONArray(), attendeeRefs = new JSONArray();
        for (JSONObject t : s.ticketTypesOf(id)) {
            included.put(ticketTypeRes(t));
            typeRefs.put(new JSONObject().put("id", t.getString("id")).put("type", "api_v2_ticket_types"));
        }
        JSONObject organizer = s.users.get(e.getLong("organizer_id"));
        if (organizer != null) included.put(res(organizer.getLong("id"), "organizers", new JSONObject().put("kind", "organizer")
                .put("name", organizer.optString("name")).put("profile_picture_url", organizer.optString("profile_picture_url"))
                .put("cover_picture_url", organizer.optString("cover_image_url")).put("sharing_url", s.baseUrl + "users/" + organizer.getLong("id"))
                .put("website", organizer.optString("website")).put("host", organizer.optString("name"))));
        for (JSONObject a : attendees(id)) {
            included.put(userRes(a, 0));
            attendeeRefs.put(new JSONObject().put("id", a.getString("id")).put("type", "users"));
        }
        included.put(res(e.optLong("venue_id"), "venues", location(e)));
        JSONObject data = res(id, "api_v2_events", eventAttributes(e)).put("relationships", new JSONObject()
                .put("ticket_types", new JSONObject().put("data", typeRefs)).put("organizer", rel(e.getLong("organizer_id"), "organizers"))
                .put("venue", rel(e.optLong("venue_id"), "venues")).put("attendees", new JSONObject().put("data", attendeeRefs)));
        return new JSONObject().put("data", data).put("included", included);
    }

    JSONObject salesStatus(JSONObject e) throws Exception {
        long id = e.getLong("id");
        int left = s.available(id);
        boolean ended = e.getLong("ends_at") < System.currentTimeMillis();
        String state = ended ? "ended" : left == 0 ? (e.optBoolean("waitlist_enabled") ? "waitlist" : "sold_out") : "enabled";
        return res(id, "sales_statuses", new JSONObject().put("state", state).put("ticket_state", state)
                .put("is_sold_out", left == 0).put("available", left).put("min_price", State.money(minPrice(e))).put("currency", e.optString("currency")));
    }

    List<JSONObject> attendees(long eventId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.tickets.values()) {
            JSONObject u = s.users.get(t.optLong("holder_id"));
            if (t.getLong("event_id") == eventId && !t.getBoolean("revoked") && u != null && !out.contains(u)) out.add(u);
        }
        return out;
    }

    JSONObject participants(JSONObject e) throws Exception {
        JSONArray users = new JSONArray();
        for (JSONObject u : attendees(e.getLong("id")))
            users.put(new JSONObject().put("kind", "user").put("id", u.getLong("id")).put("name", u.optString("name"))
                    .put("profile_picture_url", u.optString("profile_picture_url")).put("cover_picture_url", u.optString("cover_image_url"))
                    .put("sharing_url", s.baseUrl + "users/" + u.getLong("id")).put("auto_follow", false).put("attendance_status", "going"));
        return new JSONObject().put("data", new JSONObject().put("Users", users));
    }

    List<Long> boughtEventIds(long userId) throws Exception {
        List<Long> out = new ArrayList<>();
        for (JSONObject t : s.tickets.values())
            if (t.optLong("holder_id") == userId && !t.getBoolean("revoked") && !out.contains(t.getLong("event_id"))) out.add(t.getLong("event_id"));
        return out;
    }

    JSONObject follows(Req r) throws Exception {
        long viewer = viewer(r), id = s.user(r.id(1)).getLong("id");
        JSONArray data = new JSONArray();
        for (JSONObject u : s.users.values()) {
            Map<Long, Long> theirs = s.follows.getOrDefault(u.getLong("id"), new LinkedHashMap<>());
            boolean match = r.groups[2].equals("followers") ? theirs.containsKey(id)
                    : s.follows.getOrDefault(id, new LinkedHashMap<>()).containsKey(u.getLong("id"));
            if (match) data.put(userRes(u, viewer));
        }
        return new JSONObject().put("data", data).put("meta", new JSONObject().put("total_entries", data.length()));
    }

    JSONObject widgets(JSONObject u) throws Exception {
        JSONArray data = new JSONArray(), liked = new JSONArray();
        for (JSONObject w : State.list(s.seed.getJSONArray("widgets")))
            data.put(res(w.getLong("id"), "widgets", new JSONObject().put("widget_type", w.getString("widget_type"))
                    .put("index", w.getInt("index")).put("widget_params", new JSONObject(w.getJSONObject("widget_params").toString()))));
        for (long id : s.likes.getOrDefault(u.getLong("id"), new ArrayList<>())) liked.put(id);
        return new JSONObject().put("data", data).put("meta", new JSONObject().put("liked_event_ids", liked));
    }

    JSONObject page(Req r, List<JSONObject> all, JSONArray out) throws Exception {
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page[number]", "1")));
        int size = Integer.parseInt(r.query.getOrDefault("page[size]", "100"));
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.put(all.get(i));
        return new JSONObject().put("data", out).put("meta", new JSONObject().put("total", all.size()).put("page", page).put("page_size", size));
    }

    JSONObject subEvents(Req r, long parentId) throws Exception {
        JSONObject parent = s.event(parentId);
        List<JSONObject> all = new ArrayList<>();
        String future = r.query.get("filter[future]");
        for (JSONObject e : s.events.values()) {
            if (e.optLong("parent_id") != parentId) continue;
            if ("1".equals(future) && e.getLong("ends_at") < System.currentTimeMillis()) continue;
            int total = 0;
            for (JSONObject t : s.ticketTypesOf(e.getLong("id"))) total += t.getInt("quantity");
            int left = s.available(e.getLong("id"));
            JSONObject a = eventAttributes(e).put("location", venue(e).optString("venue")).put("total_capacity", total)
                    .put("booked_capacity", total - left).put("availability", left == 0 ? "no" : left * 4 < total ? "low" : left * 2 < total ? "medium" : "high")
                    .put("public", true).put("hidden", false).put("slug", "e-" + e.getLong("id")).put("user_id", String.valueOf(parent.getLong("organizer_id")));
            all.add(res(e.getLong("id"), "events", a));
        }
        return page(r, all, new JSONArray());
    }

    // ---- tickets

    JSONObject tickets(Req r, JSONObject u) throws Exception {
        String include = r.query.getOrDefault("include", "");
        boolean upcoming = "upcoming".equals(r.query.get("filter[tickets]"));
        JSONArray data = new JSONArray(), included = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject t : s.tickets.values()) {
            JSONObject e = s.events.get(t.getLong("event_id")), o = s.orders.get(t.getLong("order_id"));
            if (t.optLong("holder_id") != u.getLong("id") || t.getBoolean("revoked")) continue;
            if (upcoming && e.getLong("ends_at") < System.currentTimeMillis()) continue;
            data.put(res(t.getLong("id"), "tickets", new JSONObject().put("barcode", t.getString("barcode")).put("price", t.getString("price"))
                    .put("scanned", t.getBoolean("scanned"))).put("relationships", new JSONObject().put("event", rel(e.getLong("id"), "api_v2_events"))
                    .put("order", rel(o.getLong("id"), "api_v2_orders")).put("ticket_type", rel(t.getLong("ticket_type_id"), "api_v2_ticket_types"))));
            if (include.contains("event") && seen.add("e" + e.getLong("id"))) {
                included.put(res(e.getLong("id"), "api_v2_events", eventAttributes(e)));
            }
            if (include.contains("ticket_types") && seen.add("t" + t.getLong("ticket_type_id"))) {
                included.put(ticketTypeRes(s.ticketTypes.get(t.getLong("ticket_type_id"))));
            }
            if (include.contains("order") && seen.add("o" + o.getLong("id"))) {
                included.put(orderRes(o));
            }
        }
        return new JSONObject().put("data", data).put("included", included);
    }

    JSONObject transfer(Req r, JSONObject u) throws Exception {
        JSONObject a = r.json().getJSONObject("data").getJSONObject("attributes");
        String email = a.optString("email").trim();
        if (!email.contains("@")) throw Res.error(422, "invalid_email", "Email is invalid");
        JSONObject to = s.userByEmail(email);
        JSONArray ids = a.getJSONArray("ticket_ids");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject t = s.tickets.get(ids.getLong(i));
            if (t == null) throw Res.error(404, "not_found", "No ticket " + ids.getLong(i));
            if (t.optLong("holder_id") != u.getLong("id") || t.getBoolean("revoked")) throw Res.error(403, "forbidden", "Not your ticket");
        }
        for (int i = 0; i < ids.length(); i++)
            s.tickets.get(ids.getLong(i)).put("holder_id", to == null ? 0 : to.getLong("id")).put("holder_email", email)
                    .put("holder_name", a.optString("name")).put("version", ++s.version);
        return new JSONObject().put("data", res(++s.nextId, "api_v2_tickets_transfer", a));
    }

    JSONObject orderRes(JSONObject o) throws Exception {
        return res(o.getLong("id"), "api_v2_orders", new JSONObject().put("bought_at", State.iso(o.getLong("bought_at")))
                .put("buyer_name", o.optString("buyer_name")).put("booking_id", o.getString("booking_id")).put("email", o.optString("email"))
                .put("terminal_name", o.optString("terminal_name")).put("payment", o.optString("payment"))
                .put("refundable", !o.getBoolean("refunded")).put("refunded", o.getBoolean("refunded")));
    }

    // ---- organiser

    JSONObject organiserEvents(Req r, JSONObject u) throws Exception {
        String kinds = r.query.getOrDefault("filter[kind][]", "");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject e : s.events.values()) {
            if (e.getLong("organizer_id") != u.getLong("id") || (!kinds.isEmpty() && !java.util.Arrays.asList(kinds.split(",")).contains(e.optString("kind")))) continue;
            int capacity = 0;
            for (JSONObject t : s.ticketTypesOf(e.getLong("id"))) capacity += t.getInt("quantity");
            all.add(res(e.getLong("id"), "events", eventAttributes(e).put("capacity", capacity).put("venue_type", 0)
                    .put("selling_active_tickets", s.available(e.getLong("id")) > 0).put("override_capacity", false)));
        }
        return page(r, all, new JSONArray());
    }

    JSONObject till(JSONObject e) throws Exception {
        JSONArray included = new JSONArray();
        for (JSONObject t : s.ticketTypesOf(e.getLong("id"))) included.put(ticketTypeRes(t));
        for (JSONObject t : s.ticketTypesOf(e.getLong("id"))) {
            JSONArray range = new JSONArray();
            for (int i = 0; i <= s.available(t); i++) range.put(i);
            included.put(res(t.getLong("id"), "till_ticket_type_informations", new JSONObject().put("range", range)
                    .put("price_with_fee", ticketTypeRes(t).getJSONObject("attributes").getString("price_with_fee"))));
        }
        return new JSONObject().put("data", res(e.getLong("id"), "till_settings", new JSONObject().put("event_id", e.getLong("id"))))
                .put("included", included);
    }

    JSONObject tillSale(Req r) throws Exception {
        JSONObject a = r.json().getJSONObject("data").getJSONObject("attributes");
        JSONObject e = ownEvent(r, Long.parseLong(a.getString("event_id")));
        JSONArray lines = a.getJSONObject("order").getJSONArray("order_lines");
        List<Long> typeIds = new ArrayList<>();
        for (int i = 0; i < lines.length(); i++) typeIds.add(Long.parseLong(lines.getJSONObject(i).getString("product_type_id")));
        String email = a.optString("buyer_mail", "");
        JSONObject o = s.placeOrder(null, email.isEmpty() ? "box-office" : email, e.getLong("id"), typeIds, a.optString("terminal_name", "till"), a.optString("payment", "cash"));
        JSONArray included = new JSONArray();
        for (JSONObject t : s.ticketsOf(o)) included.put(boxOfficeTicket(t));
        return new JSONObject().put("data", orderRes(o)).put("included", included);
    }

    JSONObject boxOfficeTicket(JSONObject t) throws Exception {
        return res(t.getLong("id"), "tickets", new JSONObject().put("barcode", t.getString("barcode")).put("price", t.getString("price")))
                .put("relationships", new JSONObject().put("order", rel(t.getLong("order_id"), "api_v2_orders"))
                        .put("ticket_type", rel(t.getLong("ticket_type_id"), "api_v2_ticket_types")));
    }

    JSONObject boxOfficeOrders(Req r, JSONObject e) throws Exception {
        String terminal = r.query.get("filter[terminal]");
        JSONArray data = new JSONArray(), included = new JSONArray();
        for (JSONObject o : s.orders.values()) {
            if (o.getLong("event_id") != e.getLong("id") || !o.has("terminal_name") || (terminal != null && !terminal.equals(o.getString("terminal_name")))) continue;
            data.put(orderRes(o));
            for (JSONObject t : s.ticketsOf(o)) included.put(boxOfficeTicket(t));
        }
        return new JSONObject().put("data", data).put("included", included);
    }

    JSONObject salesOverview(JSONObject e) throws Exception {
        int sold = 0, generated = 0, total = 0;
        double revenue = 0;
        for (JSONObject t : s.ticketTypesOf(e.getLong("id"))) total += t.getInt("quantity");
        for (JSONObject t : s.tickets.values()) {
            if (t.getLong("event_id") != e.getLong("id") || t.getBoolean("revoked")) continue;
            if (s.orders.get(t.getLong("order_id")).has("terminal_name")) generated++; else sold++;
            revenue += Double.parseDouble(t.getString("price"));
        }
        return new JSONObject().put("data", res(e.getLong("id"), "sales_overviews", new JSONObject().put("total_tickets_sold", sold + generated)
                .put("total_tickets_count", total).put("total_tickets_generated", generated).put("event_revenue_amount", revenue)
                .put("total_payout_amount", revenue * 0.95).put("transaction_costs_amount", revenue * 0.05)
                .put("organic_tickets_sold", sold + generated).put("organic_event_revenue_amount", revenue)));
    }

    JSONObject ticketTypeOverviews(JSONObject e) throws Exception {
        JSONArray data = new JSONArray();
        for (JSONObject type : s.ticketTypesOf(e.getLong("id"))) {
            int delivered = 0, manual = 0;
            for (JSONObject t : s.tickets.values()) {
                if (t.getLong("ticket_type_id") != type.getLong("id") || t.getBoolean("revoked")) continue;
                if (s.orders.get(t.getLong("order_id")).has("terminal_name")) manual++; else delivered++;
            }
            data.put(res(type.getLong("id"), "ticket_type_sales_overviews", new JSONObject().put("name", type.getString("name"))
                    .put("display_name", type.getString("name")).put("available", s.available(type)).put("total", type.getInt("quantity"))
                    .put("reserved", 0).put("delivered", delivered).put("manually_generated", manual)
                    .put("price", Double.parseDouble(type.getString("price"))).put("sells_from", State.iso(type.getLong("sells_from")))
                    .put("sells_to", State.iso(type.getLong("sells_to"))).put("created_at", State.iso(type.getLong("sells_from")))));
        }
        return new JSONObject().put("data", data);
    }

    JSONObject salesOverTime(Req r, JSONObject e) throws Exception {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        day.setTime(f.parse(r.query.get("start_date")));
        java.util.Date end = f.parse(r.query.get("end_date"));
        JSONArray data = new JSONArray();
        for (; !day.getTime().after(end); day.add(Calendar.DAY_OF_YEAR, 1)) {
            String date = f.format(day.getTime());
            int sold = 0;
            for (JSONObject t : s.tickets.values())
                if (t.getLong("event_id") == e.getLong("id") && !t.getBoolean("revoked")
                        && f.format(new java.util.Date(s.orders.get(t.getLong("order_id")).getLong("bought_at"))).equals(date)) sold++;
            data.put(new JSONObject().put("date", date).put("occurrences", new JSONObject().put("sold", sold)));
        }
        return new JSONObject().put("data", data);
    }

    JSONObject report(String kind, JSONObject e) throws Exception {
        int total = 0;
        if (kind.equals("impressions")) {
            for (List<Long> v : s.views.values()) for (long id : v) if (id == e.getLong("id")) total++;
        } else {
            for (JSONObject o : s.orders.values()) {
                if (o.getLong("event_id") != e.getLong("id") || o.getBoolean("refunded")) continue;
                if (kind.equals("orders")) total++;
                else for (JSONObject t : s.ticketsOf(o)) total += (int) Double.parseDouble(t.getString("price"));
            }
        }
        return new JSONObject().put("total", total).put("promoted", 0).put("other", total).put("uplift", 0.0);
    }

    JSONObject advertising(Req r, JSONObject e) throws Exception {
        JSONObject current = s.advertising.computeIfAbsent(e.getLong("id"), k -> new JSONObject());
        if (r.method.equals("PATCH")) {
            JSONObject a = r.json().getJSONObject("data").getJSONObject("attributes");
            if (a.has("enabled")) current.put("enabled", a.getBoolean("enabled"));
            if (a.has("limit")) current.put("limit", a.getJSONObject("limit"));
        }
        JSONObject limit = current.optJSONObject("limit") == null ? new JSONObject().put("enabled", false).put("proportional", false)
                .put("limit", 0).put("percentage", 0.0) : current.getJSONObject("limit");
        boolean on = current.optBoolean("enabled");
        return new JSONObject().put("data", res(e.getLong("id"), "billetto_advertising", new JSONObject().put("enabled", on).put("limit", limit)
                .put("config", new JSONObject().put("enabled", on).put("percentage", e.optDouble("advertising_cost", 0.1)))));
    }

    // ---- scanner

    JSONObject barcodes(Req r, JSONObject e) throws Exception {
        long since = Long.parseLong(r.query.getOrDefault("filter", "0").replaceAll("\\D", "0"));
        JSONArray data = new JSONArray(), included = new JSONArray();
        for (JSONObject t : s.tickets.values()) {
            if (t.getLong("event_id") != e.getLong("id") || t.getLong("version") <= since) continue;
            JSONObject type = s.ticketTypes.get(t.getLong("ticket_type_id")), o = s.orders.get(t.getLong("order_id"));
            JSONObject a = new JSONObject().put("uuid", t.getString("uuid")).put("event_id", t.getLong("event_id"))
                    .put("revoked", t.getBoolean("revoked")).put("scanned", t.getBoolean("scanned")).put("ticket_holder", t.optString("holder_name"))
                    .put("ticket_type_id", type.getLong("id")).put("ticket_type_name", type.getString("name")).put("ticket", t.getString("id"))
                    .put("access_rules", type.optJSONObject("access_rules") == null ? new JSONObject() : type.getJSONObject("access_rules"));
            if (t.has("scanned_at")) a.put("scanned_at", State.isoMillis(t.getLong("scanned_at"))).put("mode", t.optString("mode"))
                    .put("scanned_on_terminal", t.optString("scanned_on_terminal"));
            data.put(new JSONObject().put("id", t.getString("barcode")).put("type", "api_v2_scanner_barcodes").put("attributes", a));
            long holder = t.optLong("holder_id") != 0 ? t.getLong("holder_id") : 100000000L + o.getLong("id");
            included.put(res(t.getLong("id"), "tickets", new JSONObject().put("order", String.valueOf(o.getLong("id"))).put("holder", String.valueOf(holder))));
            included.put(res(holder, "api_v2_ticket_holders", new JSONObject().put("email", t.optString("holder_email")).put("name", t.optString("holder_name"))));
        }
        return new JSONObject().put("data", data).put("included", included).put("meta", new JSONObject().put("version", s.version).put("sync_again", false));
    }

    JSONObject scan(Req r, JSONObject u) throws Exception {
        JSONArray in = r.json().getJSONArray("data"), out = new JSONArray();
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < in.length(); i++) {
            String barcode = in.getJSONObject(i).getString("id");
            JSONObject hit = null;
            for (JSONObject t : s.tickets.values()) if (t.getString("barcode").equals(barcode)) hit = t;
            if (hit == null) throw Res.error(404, "not_found", "No barcode " + barcode);
            if (s.organiserOf(hit.getLong("event_id")) != u.getLong("id")) throw Res.error(403, "forbidden", "Not your event");
            found.add(hit);
        }
        for (int i = 0; i < in.length(); i++) {
            JSONObject a = in.getJSONObject(i).getJSONObject("attributes"), t = found.get(i);
            t.put("scanned", a.optBoolean("scanned", true)).put("mode", a.optString("mode")).put("scanned_on_terminal", a.optString("scanned_on_terminal"))
                    .put("scanned_at", System.currentTimeMillis()).put("version", ++s.version);
            out.put(new JSONObject().put("id", t.getString("barcode")).put("type", "api_v2_scanner_barcodes")
                    .put("attributes", new JSONObject().put("scanned", t.getBoolean("scanned"))));
        }
        return new JSONObject().put("data", out);
    }

    // ---- playlists

    JSONObject playlist(long id) throws Exception {
        JSONObject p = s.playlists.get(id);
        if (p == null) throw Res.error(404, "not_found", "No playlist " + id);
        return p;
    }

    JSONObject ownPlaylist(Req r, JSONObject p) throws Exception {
        if (p.getLong("owner_id") != auth(r, false).getLong("id")) throw Res.error(403, "forbidden", "Not your playlist");
        return p;
    }

    JSONObject playlistRes(JSONObject p, long viewer) throws Exception {
        JSONArray subs = p.optJSONArray("subscribers") == null ? new JSONArray() : p.getJSONArray("subscribers"), refs = new JSONArray();
        boolean followed = false;
        for (int i = 0; i < subs.length(); i++) followed |= subs.getLong(i) == viewer;
        for (int i = 0; i < p.getJSONArray("event_ids").length(); i++)
            refs.put(new JSONObject().put("id", p.getJSONArray("event_ids").getString(i)).put("type", "api_v2_events"));
        return res(p.getLong("id"), "playlists", new JSONObject().put("name", p.getString("name")).put("subscribers", subs.length())
                .put("event_count", refs.length()).put("created_at", State.iso(p.getLong("created_at"))).put("updated_at", State.iso(p.getLong("updated_at")))
                .put("followed", followed).put("managed", p.getLong("owner_id") == viewer).put("suggested", p.optBoolean("suggested")))
                .put("relationships", new JSONObject().put("events", new JSONObject().put("data", refs)).put("owner", rel(p.getLong("owner_id"), "users")));
    }

    JSONObject playlists(JSONObject u) throws Exception {
        JSONArray data = new JSONArray(), included = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject p : s.playlists.values()) {
            JSONObject res = playlistRes(p, u.getLong("id")), a = res.getJSONObject("attributes");
            if (!a.getBoolean("followed") && !a.getBoolean("managed") && !a.getBoolean("suggested")) continue;
            data.put(res);
            for (int i = 0; i < p.getJSONArray("event_ids").length(); i++) {
                JSONObject e = s.events.get(p.getJSONArray("event_ids").getLong(i));
                if (e != null && seen.add("e" + e.getLong("id"))) {
                    included.put(res(e.getLong("id"), "api_v2_events", eventAttributes(e)));
                }
            }
            if (s.users.containsKey(p.getLong("owner_id")) && seen.add("u" + p.getLong("owner_id"))) {
                included.put(userRes(s.users.get(p.getLong("owner_id")), u.getLong("id")));
            }
        }
        return new JSONObject().put("data", data).put("included", included);
    }

    JSONObject createPlaylist(Req r, JSONObject u) throws Exception {
        String name = r.query.getOrDefault("name", "").trim();
        if (name.isEmpty()) throw Res.error(422, "name_missing", "A name is needed");
        JSONArray ids = new JSONArray();
        for (String id : r.query.getOrDefault("event_ids", "").split(","))
            if (!id.isEmpty()) ids.put(s.event(Long.parseLong(id)).getLong("id"));
        long now = System.currentTimeMillis();
        JSONObject p = new JSONObject().put("id", ++s.nextId).put("name", name).put("owner_id", u.getLong("id")).put("event_ids", ids)
                .put("subscribers", new JSONArray()).put("created_at", now).put("updated_at", now);
        s.playlists.put(p.getLong("id"), p);
        return new JSONObject().put("data", playlistRes(p, u.getLong("id")));
    }

    // ---- configuration

    JSONObject mobileConfiguration(Req r) throws Exception {
        JSONObject c = s.seed.getJSONObject("mobile_configuration");
        JSONArray orgs = new JSONArray();
        if (r.query.getOrDefault("include", "").contains("organizations"))
            for (JSONObject o : State.list(s.seed.getJSONArray("organizations"))) {
                JSONObject a = new JSONObject(o.toString());
                a.remove("id");
                orgs.put(res(o.getLong("id"), "organizations", a));
            }
        JSONObject attributes = new JSONObject().put("locales", c.getJSONArray("locales")).put("search", c.getJSONObject("search"));
        return new JSONObject().put("data", res(1, "mobile_configurations", attributes)).put("included", orgs);
    }
}
