/*
 * Static helpers used across the app: text and JSON checks, flattening of JSON:API objects, date
 * arithmetic in the device time zone, a fixed organisation table, link parsing, follow and
 * unfollow, view and dialog handling, Realm transactions, image loading, barcode drawing and login
 * flows. Shared state is held in static fields: applicationContext, the lazily built Glide request
 * manager, the ORG_INFO table and ImageUtils.currentPhotoPath. Results from repository callbacks
 * are moved onto the main looper through runOnMain before they touch views or reach callers.
 * applicationContext must be set before isTablet, addOrgFilter or getPackageNameTrimmed(null) run.
 */
package com.quaravex.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.controllers.activities.WebViewActivity;
import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.controllers.fragments.GetStartedParentFragment;
import com.quaravex.controllers.fragments.WelcomeFragment;
import com.quaravex.controllers.tools.SureCallback;
import com.quaravex.helpers.UTM;
import com.quaravex.models.dataclasses.LoginSource;
import com.quaravex.models.v1.Attendee;
import com.quaravex.models.v1.EventInterface;
import com.quaravex.models.v1.User;
import com.quaravex.models.v2.MobileConfiguration;
import com.quaravex.models.v1.Translations;
import com.quaravex.models.v2.Organisation;
import com.quaravex.network.helpers.loginproviders.ILoginProvider;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.Realm;
import io.realm.RealmObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by the whole app. The Application sets applicationContext.
 */
public class Utils {

    /**
     * Read by helpers that take no context. While it is null, isTablet gives false and
     * getPackageNameTrimmed(null) throws NullPointerException.
     */
    public static Context applicationContext;

    public static Context getApplicationContext() { return applicationContext; }

    // ---- Text, collections, JSON

    public static boolean isSomething(String s) { return s != null && !s.trim().isEmpty(); }

    /**
     * A byte array counts as something when it is non-null and at least one byte long. Its content
     * is not inspected, unlike the trimming done by the String overload.
     */
    public static boolean isSomething(byte[] b) { return b != null && b.length > 0; }

    /**
     * Whitespace is not trimmed here, so " " is not empty by this test even though isSomething
     * calls it nothing.
     */
    public static boolean nullOrEmpty(String s) { return s == null || s.isEmpty(); }

    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }

    /** Blank counts as missing. */
    public static String strCoalesce(String s, String fallback) { return isSomething(s) ? s : fallback; }

    /**
     * Null or blank input gives "", so callers can append the result without checking for null.
     */
    public static String strCoalesce(String s) { return strCoalesce(s, ""); }

    public static <T> T coalesce(T value, T fallback) { return value != null ? value : fallback; }

    /**
     * Null gives false before the matcher runs. The whole text must match the platform pattern, so
     * surrounding spaces make an address invalid.
     */
    public static boolean isValidEmail(String email) { return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches(); }

    /** The API writes absent values as the text "null". */
    public static boolean isJSONRespSomething(String s) { return isSomething(s) && !s.trim().equalsIgnoreCase("null"); }

    /**
     * True only when the key is present and its value is not JSON null. A key mapped to
     * JSONObject.NULL counts as absent.
     */
    public static boolean isOkJson(String key, JSONObject json) { return json != null && json.has(key) && !json.isNull(key); }

    /**
     * Flattens a JSON:API object: a "data" object is unwrapped, "attributes" are lifted beside
     * id and type, and each to-one relationship also gives its id under the relationship's name.
     */
    public static JSONObject simplifyJson(JSONObject json) {
        // Keys are copied into a new object and removed only from that copy, so the caller's
        // top-level object keeps its data, attributes and relationships.
        JSONObject out = new JSONObject();
        try {
            // Top-level keys go in first. The later putAll calls overwrite them, so an attribute
            // with the same name as a top-level key wins.
            putAll(out, json);
            // A nested data object is flattened recursively before it is merged, so
            // {"data":{"id":"7","attributes":{"name":"x"}}} yields {"id":"7","name":"x"}. A data
            // value that is an array or null stays under "data".
            if (out.opt("data") instanceof JSONObject) putAll(out, simplifyJson((JSONObject) out.remove("data")));
            // Runs after data is merged, so attributes found at the top level are lifted too.
            // Attributes inside data were already lifted by the recursive call.
            if (out.opt("attributes") instanceof JSONObject) putAll(out, (JSONObject) out.remove("attributes"));
            // relationships itself is not removed, so the result still carries it beside the
            // lifted ids.
            JSONObject relationships = out.optJSONObject("relationships");
            if (relationships != null) for (Iterator<String> it = relationships.keys(); it.hasNext(); ) {
                String k = it.next();
                // Only to-one relationships give an id: when data is an array or missing,
                // optJSONObject returns null and the entry is skipped. For example,
                // "venue":{"data":{"type":"venues","id":"12"}} adds venue = "12".
                JSONObject related = relationships.optJSONObject(k) == null ? null : relationships.optJSONObject(k).optJSONObject("data");
                // A key that already exists, such as an attribute of the same name, is kept and
                // not replaced by the relationship id.
                if (related != null && !out.has(k)) out.put(k, related.opt("id"));
            }
        } catch (JSONException ignored) { }
        // If a JSONException occurs, the partly filled object is returned as it stands.
        return out;
    }

    private static void putAll(JSONObject to, JSONObject from) throws JSONException {
        // Iterates over from's own keys, so get always finds a value. Values already in to under
        // the same key are replaced.
        for (Iterator<String> it = from.keys(); it.hasNext(); ) { String k = it.next(); to.put(k, from.get(k)); }
    }

    /**
     * Parsing, and the handling of missing or malformed values, is left entirely to
     * Formatter.optDate.
     */
    public static Date parseISODate(JSONObject json, String key) { return Formatter.optDate(json, key); }

    /**
     * Walks the keys in order. Once a step is not a JSONObject (a missing key, an array or a
     * primitive), every later step gives null, so navigate(json, "a", "b") on {"a":[1]} returns
     * null. An empty path returns json itself.
     */
    public static Object navigate(JSONObject json, String... path) {
        Object at = json;
        for (String key : path) at = at instanceof JSONObject ? ((JSONObject) at).opt(key) : null;
        return at;
    }

    /** Numbers and numeric texts; anything else gives null. */
    public static Double anyToDouble(Object o) {
        // Number instances convert directly, so Integer 3 gives 3.0.
        if (o instanceof Number) return ((Number) o).doubleValue();
        // Other objects go through toString, so "2.5" gives 2.5 and "abc" gives null.
        // Double.valueOf also accepts texts such as "NaN" and "1e3".
        try { return o == null ? null : Double.valueOf(o.toString()); } catch (NumberFormatException e) { return null; }
    }

    /**
     * optLong gives 0 when the key is missing or not numeric, so a stored 0 cannot be told apart
     * from absence.
     */
    public static long getLong(JSONObject json, String key) { return json.optLong(key); }

    /**
     * Only the first character is upper-cased, using the default locale, and the rest is kept as
     * it is. Null and "" are returned unchanged.
     */
    public static String capitalize(String s) { return nullOrEmpty(s) ? s : s.substring(0, 1).toUpperCase() + s.substring(1); }

    public static int TryParseInt(String s, int fallback) {
        // Catching RuntimeException covers a null string (NullPointerException from trim) as well
        // as NumberFormatException. Surrounding spaces are tolerated, so " 42 " gives 42 and "4x"
        // gives the fallback.
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return fallback; }
    }

    public static long TryParseLong(String s, long fallback) {
        // Same rules as TryParseInt for long values: null, non-numeric or out-of-range text gives
        // the fallback.
        try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return fallback; }
    }

    /**
     * NaN never equals its own floor and infinities are excluded explicitly, so only finite whole
     * values such as 3.0 or -2.0 give true.
     */
    public static boolean isInt(double d) { return !Double.isInfinite(d) && d == Math.floor(d); }

    public static String join(Iterable<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        // The separator is written only before the second and later items: [a, b, c] joined with
        // ", " gives "a, b, c", and an empty iterable gives "". Null items appear as "null".
        String between = "";
        for (Object item : items) {
            sb.append(between).append(item);
            between = separator;
        }
        return sb.toString();
    }

    /** Adds up the weights of keys found in several maps. */
    @SafeVarargs
    public static HashMap<String, Integer> concat(HashMap<String, Integer>... maps) {
        HashMap<String, Integer> all = new HashMap<>();
        // Weights for a key present in several maps are summed, so {x:1} and {x:2, y:5} give {x:3,
        // y:5}. No input map is modified.
        for (HashMap<String, Integer> map : maps) for (Map.Entry<String, Integer> e : map.entrySet()) all.merge(e.getKey(), e.getValue(), Integer::sum);
        return all;
    }

    /**
     * Adapts the project's Predicates.Boolean to java.util.function.Predicate through a method
     * reference and reuses the other overload.
     */
    public static <T> List<T> filter(List<T> list, Predicates.Boolean<T> keep) { return filter(list, (Predicate<T>) keep::test); }

    /**
     * Returns a new list in the original order and leaves the input list unchanged.
     */
    public static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        List<T> kept = new ArrayList<>();
        for (T t : list) if (keep.test(t)) kept.add(t);
        return kept;
    }

    public static <A, B> boolean contains(Collection<A> items, B b, BiPredicate<A, B> matches) {
        // Linear scan that stops at the first match. An empty collection gives false.
        for (A a : items) if (matches.test(a, b)) return true;
        return false;
    }

    public static <K, V> HashMap<K, V> Hashmapify(Collection<V> items, Function<V, K> key) {
        HashMap<K, V> map = new HashMap<>();
        // When two items produce the same key, the item that comes later in iteration order
        // replaces the earlier one.
        for (V v : items) map.put(key.apply(v), v);
        return map;
    }

    /** The view itself and all its descendants. */
    public static List<View> findEvery(View view) {
        // Depth-first and pre-order: the view comes before its children, and each child's whole
        // subtree comes before the next child.
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) for (View child : getChildren((ViewGroup) view)) all.addAll(findEvery(child));
        return all;
    }

    /**
     * Snapshot of the direct children in index order. Children added or removed afterwards do not
     * change the returned list.
     */
    public static List<View> getChildren(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        return children;
    }

    /** Escapes a text for use inside a JSON string literal. */
    public static String escapeQuote(String s) {
        String quoted = JSONObject.quote(s);
        // JSONObject.quote wraps the escaped text in double quotes. Dropping the first and last
        // characters leaves only the escaped body, so a"b becomes a\"b.
        return quoted.substring(1, quoted.length() - 1);
    }

    public static String addUrlParameter(String url, String key, String value) {
        // Adds & when the url already has a query and ? otherwise. Only the value is
        // percent-encoded, so the key must already be URL-safe: ("x.com/a?b=1", "q", "a b") gives
        // "x.com/a?b=1&q=a%20b".
        return url + (url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(value);
    }

    // ---- Dates

    public static Date addSecondsToDate(Date date, int seconds) { return new Date(date.getTime() + seconds * 1000L); }

    /** Whole days from b to a, negative when a is earlier. */
    public static int daysBetween(Date a, Date b) { return (int) ((a.getTime() - b.getTime()) / DateUtils.DAY_IN_MILLIS); }

    /**
     * Truncates to 00:00:00.000 in the device's default time zone, so which timestamps count as
     * the same day depends on that zone.
     */
    public static long midnight(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // HOUR_OF_DAY rather than HOUR, so afternoon times are also reset to midnight and not to
        // noon.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static Date midnightOf(Date date) { return new Date(midnight(date.getTime())); }

    /**
     * A null on either side gives false instead of throwing.
     */
    public static boolean sameDay(Date a, Date b) { return a != null && b != null && midnight(a.getTime()) == midnight(b.getTime()); }

    /**
     * Compares the calendar year in the default time zone. A null on either side gives false.
     */
    public static boolean sameYear(Date a, Date b) {
        if (a == null || b == null) return false;
        Calendar ca = Calendar.getInstance(), cb = Calendar.getInstance();
        ca.setTime(a);
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
    }

    /**
     * Compared with the current moment at call time. A null date throws NullPointerException.
     */
    public static boolean isPast(Date date) { return date.before(new Date()); }

    /** Milliseconds until the date, negative once it is past. */
    public static long timeSinceNow(Date date) { return date.getTime() - System.currentTimeMillis(); }

    /**
     * Null gives "". Otherwise the platform formats the span relative to now, in forms like "5
     * minutes ago" or "in 2 hours".
     */
    public static CharSequence timeAgo(Date date) { return date == null ? "" : DateUtils.getRelativeTimeSpanString(date.getTime()); }

    // ---- Locale and organisations

    public static String getLanguage() { return Locale.getDefault().getLanguage(); }

    /** The web site's host, ending in the current organisation's domain, else in its country's. */
    public static String getDomain(ConfigRepo configRepo) {
        // Uses the organisation's own domain when it is non-blank. Otherwise it falls back to the
        // ending from getCurrentOrganizationInfo, which must then be non-null.
        Organisation org = configRepo.getCurrentOrganization();
        // Prefix and ending are joined with no separator, so the ending must start with a dot, as
        // the ORG_INFO entries do.
        return "billetto" + (org != null && isSomething(org.getDomain()) ? org.getDomain() : configRepo.getCurrentOrganizationInfo().domain);
    }

    /** The domain ending (".xx") of the organisation speaking the phone's language, else organisation 1's. */
    public static String getDomainFromPhoneLanguage() {
        // Iterates in insertion order, so for a language shared by several entries the first one
        // inserted wins. A phone set to Danish gives ".dk".
        for (OrgInfo info : ORG_INFO.values()) if (info.locale.getLanguage().equals(getLanguage())) return info.domain;
        // Any other language falls back to organisation 1's ending, ".co.uk".
        return getOrgInfo(1).domain;
    }

    public static class OrgInfo {
        public final String domain;
        public final Locale locale;
        public final TimeZone timeZone;
        /**
         * Unlike the other fields it is not final, and the constructor leaves it null.
         */
        public String clerkKey;

        OrgInfo(String domain, Locale locale, String timeZone) {
            this.domain = domain;
            this.locale = locale;
            // TimeZone.getTimeZone returns GMT for an unknown id instead of failing, so a mistyped
            // zone name silently becomes GMT.
            this.timeZone = TimeZone.getTimeZone(timeZone);
        }

        /**
         * The two-letter country of the locale, for example "GB" for Locale.UK and "DK" for da-DK.
         */
        public String getCountryCode() { return locale.getCountry(); }
    }

    /**
     * A LinkedHashMap keeps insertion order 1, 2, 3, and that order settles ties in
     * getDomainFromPhoneLanguage and getOrganisationIdFromCountryCode.
     */
    private static final Map<Integer, OrgInfo> ORG_INFO = new LinkedHashMap<>();
    static {
        ORG_INFO.put(1, new OrgInfo(".co.uk", Locale.UK, "Europe/London"));
        ORG_INFO.put(2, new OrgInfo(".dk", new Locale("da", "DK"), "Europe/Copenhagen"));
        ORG_INFO.put(3, new OrgInfo(".se", new Locale("sv", "SE"), "Europe/Stockholm"));
    }

    /**
     * Unknown ids give null, so callers must check before reading the fields.
     */
    public static OrgInfo getOrgInfo(int orgId) { return ORG_INFO.get(orgId); }

    /**
     * Returns the live map itself, so any change made by a caller affects every lookup here.
     */
    public static Map<Integer, OrgInfo> getOrgInfoDictionary() { return ORG_INFO; }

    /** Unknown countries get organisation 1. */
    public static int getOrganisationIdFromCountryCode(String countryCode) {
        // Matches each locale's country ignoring case: "dk" gives 2 and "SE" gives 3. A null code
        // matches nothing, because equalsIgnoreCase(null) is false, and so gives 1.
        for (Map.Entry<Integer, OrgInfo> e : ORG_INFO.entrySet()) if (e.getValue().getCountryCode().equalsIgnoreCase(countryCode)) return e.getKey();
        return 1;
    }

    public static String addOrgFilter(SearchEngine engine) {
        // Reads the stored organisation through applicationContext, so that field must be set
        // first.
        int orgId = Settings.getInstance(applicationContext).getOrganizationId();
        // SearchEngine.Algolia takes the form "organization_id:2", and other engines take
        // "organization_id = 2". A stored id of 0 or below is replaced by 1.
        return "organization_id" + (engine == SearchEngine.Algolia ? ":" : " = ") + (orgId > 0 ? orgId : 1);
    }

    // ---- Links

    /** Follows the link's redirects (blocking) and returns where it lands. */
    public static String getOriginalURL(String url) throws IOException {
        // Blocking network call, so it must not run on the main thread. OkHttp follows redirects
        // by default, and response.request() is the last request made, so its URL is the final
        // address. The response is closed by try-with-resources.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.request().url().toString();
        }
    }

    /**
     * Matches an /e/ or /orders/ segment whose last dash-separated part is digits, followed by /,
     * ?, # or the end of the text. "/e/a-b-123/" captures 123 and "/orders/456?x" captures 456,
     * while "/e/name-12x" does not match.
     */
    private static final Pattern LINK_ID = Pattern.compile("/(?:e|orders)/(?:[^/?#]*-)?(\\d+)(?:[/?#]|$)");

    /** The id in a link such as ".../e/some-name-123/..." (the event's) or ".../orders/456/payment" (the order's), else null. */
    public static Integer scrapeIdFromOriginalURL(String url) {
        // A null url is matched as the empty text, which cannot match, so null gives null.
        Matcher m = LINK_ID.matcher(url == null ? "" : url);
        // find uses the first matching segment in the url. TryParseInt gives -1 when the digits
        // overflow an int, so a very long number gives -1 rather than null.
        return m.find() ? TryParseInt(m.group(1), -1) : null;
    }

    // ---- Users

    private static final List<String> NAMELESS = Arrays.asList("", "null", "Nameless user", "Navnløs bruger", "Namnlös användare");

    /**
     * Each placeholder returned here also appears in NAMELESS, so isNameless recognises it in any
     * of the three languages.
     */
    public static String getNamelessUserString() {
        switch (getLanguage()) {
            case "da": return "Navnløs bruger";
            case "sv": return "Namnlös användare";
            default: return "Nameless user";
        }
    }

    /**
     * The name is trimmed before the comparison, so " null " and a blank name both count as
     * nameless. The comparison is case-sensitive.
     */
    public static boolean isNameless(Attendee a) { return a.getName() == null || NAMELESS.contains(a.getName().trim()); }

    /**
     * A missing URL, the text "null", or a URL containing the no_photo marker all count as having
     * no picture.
     */
    public static boolean isPictureless(Attendee a) { return !isJSONRespSomething(a.getProfilePictureUrl()) || a.getProfilePictureUrl().contains("no_photo"); }

    /**
     * Same rule for the cover picture, using the no-cover marker.
     */
    public static boolean isCoverless(Attendee a) { return !isJSONRespSomething(a.getCoverPictureUrl()) || a.getCoverPictureUrl().contains("no-cover"); }

    public static boolean isInsignificantUser(Attendee a) { return !Attendee.isNiceToShow(a); }

    public static void followOrUnfollow(User user, UserRepo userRepo, ConfigRepo configRepo, View button, Activity activity) {
        // Asks for the opposite of the current state, so a user who is not yet followed gets
        // followed. The model changes only after the server call succeeds.
        follow(user.getUserId(), !user.isFollowedByCurrentUser(), user::setFollowedByCurrentUser, userRepo, configRepo, button, activity);
    }

    public static void followOrUnfollow(Attendee attendee, UserRepo userRepo, ConfigRepo configRepo, View button, Activity activity) {
        follow(attendee.getAttendeeId(), !attendee.isFollowedByCurrentUser(), attendee::setFollowedByCurrentUser, userRepo, configRepo, button, activity);
    }

    /**
     * Shared body of both overloads. follow chooses the repository call, and it is also the state
     * written back on success and the key of the new button label.
     */
    private static void follow(long id, boolean follow, SureCallback<Boolean> setFollowed, UserRepo userRepo, ConfigRepo configRepo, View button, Activity activity) {
        AsyncCallback<Boolean> callback = new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean done) {
                // Model and button changes are posted to the main thread, because views may only
                // be touched there.
                runOnMain(() -> {
                    setFollowed.onResult(follow);
                    // After following, the button offers the opposite action and shows the
                    // unfollow text; after unfollowing, it shows the follow text. Views that are
                    // not TextViews keep their content.
                    if (button instanceof TextView) ((TextView) button).setText(configRepo.getValue(follow ? "utilUnfollow" : "utilFollow"));
                });
            }

            // On failure the model and the button stay as they were, and only an error toast
            // appears. showToast moves to the main thread itself and ignores a null activity.
            @Override
            public void failure(Throwable t) { showToast(activity, configRepo.getValue("uiErrorHeader"), false); }
        };
        if (follow) userRepo.follow(id, callback); else userRepo.unfollow(id, callback);
    }

    /**
     * For long names only the first space becomes a line break, so "First Second Third" becomes
     * "First\nSecond Third". A name without spaces comes back unchanged.
     */
    public static String modernEditableFromName(String name, boolean isLong) { return isLong ? name.replaceFirst(" ", "\n") : name; }

    // ---- Android

    public static void runOnMain(Runnable r) {
        // On the main looper the runnable runs at once, synchronously. From any other thread it is
        // posted and runs later, so callers must not assume it has run when this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else new Handler(Looper.getMainLooper()).post(r);
    }

    public static void showToast(Context context, String text, boolean isLong) {
        // A null context drops the toast silently. Otherwise the toast is shown on the main
        // thread, whatever thread called this.
        if (context != null) runOnMain(() -> Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    public static ProgressDialog startProgressDialog(Activity activity, String text) {
        // A null or finishing activity gets no dialog and null is returned. dismissProgressDialog
        // accepts that null. The dialog is indeterminate.
        return activity == null || activity.isFinishing() ? null : ProgressDialog.show(activity, null, text, true);
    }

    public static void dismissProgressDialog(Activity activity, ProgressDialog dialog) {
        if (dialog != null) runOnMain(() -> {
            // Dismissal is skipped once the activity is destroyed, because the dialog's window
            // belongs to it. A null activity does not block dismissal.
            if (dialog.isShowing() && (activity == null || !activity.isDestroyed())) dialog.dismiss();
        });
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view a fresh, unattached View is created, so hideKeyboardFrom still
        // receives a non-null view.
        hideKeyboardFrom(activity, view != null ? view : new View(activity));
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A null field or null text gives "". Otherwise the text is trimmed, so callers can test it
     * without null checks.
     */
    public static String safeText(EditText field) { return field == null || field.getText() == null ? "" : field.getText().toString().trim(); }

    public static void CrashlyticsLog(String message) {
        Timber.d(message);
        // Also recorded as a Crashlytics breadcrumb, which is attached to the next crash report.
        FirebaseCrashlytics.getInstance().log(message);
    }

    /** The package name without a build-type suffix, e.g. "com.quaravex.debug" gives "com.quaravex". */
    public static String getPackageNameTrimmed(Context context) {
        // Falls back to applicationContext when context is null.
        String[] parts = (context != null ? context : applicationContext).getPackageName().split("\\.");
        // Names with more than two parts keep only the first two, so "a.b.c.d" gives "a.b". Names
        // with one or two parts are joined back unchanged.
        return parts.length > 2 ? parts[0] + "." + parts[1] : TextUtils.join(".", parts);
    }

    public static String versionString(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceType() { return isTablet() ? "Tablet" : "Phone"; }

    public static boolean isTablet() {
        // Smallest width of 600dp or more counts as a tablet. A null applicationContext gives
        // false, so getDeviceType then reports "Phone".
        return applicationContext != null && applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isEmulator() {
        // Any one of these build-string matches is enough to report an emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") || Build.PRODUCT.contains("sdk");
    }

    public static boolean isOnlineOrConnecting(Context context) { return NetworkHelper2.INSTANCE.isConnected(); }

    public static int getColor(Context context, int colorRes) { return ContextCompat.getColor(context, colorRes); }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when it does not exist, and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params support margins are changed; all others are left alone.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            // Needed because changing the params object in place does not trigger a new layout
            // pass.
            view.requestLayout();
        }
    }

    /**
     * No rounding is done: 16dp at density 2.0 gives 32f pixels.
     */
    public static float convertDpToPixel(float dp, Context context) { return dp * context.getResources().getDisplayMetrics().density; }

    /**
     * Clips the view's drawing to its outline, for example a rounded background. Null views are
     * ignored.
     */
    public static void clipToBounds(View view, boolean enabled) { if (view != null) view.setClipToOutline(enabled); }

    public static void colorizeToolbar(Toolbar toolbar, int color) {
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
        // mutate gives each icon its own state, so the filter does not tint other users of the
        // same drawable. SRC_ATOP keeps each icon's shape and replaces its colour. Missing icons
        // are skipped.
        for (Drawable icon : new Drawable[]{toolbar.getNavigationIcon(), toolbar.getOverflowIcon()})
            if (icon != null) icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static void setParentVisibility(View view, int visibility) {
        // Acts only on the direct parent, and only when that parent is a View rather than the view
        // root.
        if (view.getParent() instanceof View) ((View) view.getParent()).setVisibility(visibility);
    }

    public static void setWebviewHTML(WebView webView, String html, Theme theme) {
        // Sets the WebView's own background as well, so no other colour shows around the page.
        webView.setBackgroundColor(theme.mainBackground().resolved);
        // The html is placed inside body without escaping, and the theme colours are applied as
        // inline CSS. A null base URL means relative links have nothing to resolve against.
        webView.loadDataWithBaseURL(null, "<html><body style=\"background-color:" + theme.mainBackground().hex() + ";color:" + theme.contrast().hex()
                + "\">" + html + "</body></html>", "text/html", "utf-8", null);
    }

    /** Opens the address outside the app. */
    public static void openUrl(Activity activity, String url) {
        try {
            // ACTION_VIEW lets the system choose a handler for the address, such as a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the address, the failure is only logged and the user sees
            // nothing.
            Timber.d(e);
        }
    }

    /** Opens the page in the app's own web view. */
    public static void open(String url, Activity activity) {
        // The address is passed under the "urlToLoad" extra key.
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("urlToLoad", url));
    }

    public static Intent clearStackFor(Intent intent) {
        // NEW_TASK together with CLEAR_TASK starts the target as the root of a fresh task and
        // removes every activity below it. The same intent is returned for chaining.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * A null context gives a null intent instead of throwing.
     */
    public static Intent getIntent(Context context, Class<?> target) { return context == null ? null : new Intent(context, target); }

    public static void startShare(EventInterface event, Activity activity, ConfigRepo configRepo, UTM.SocialUTMCampaign campaign,
                                  UTM.SocialUTMContent content, String widgetName) {
        // A null event shares nothing and logs nothing.
        if (event == null) return;
        // The UTM object takes "social" and "share" followed by the campaign and content values.
        String url = EventUtils.getSharingUrlWithUTM(event, new UTM("social", "share", campaign.getValue(), content.getValue()), configRepo);
        // Plain text made of the event name, a space and the link, offered through the system
        // chooser titled with the event name.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.getName() + " " + url);
        activity.startActivity(Intent.createChooser(send, event.getName()));
        // Logged as soon as the chooser opens, so a share is recorded even if the user cancels it.
        AnalyticsLog.logShare(activity, AnalyticsLog.ShareMethod.other, String.valueOf(event.getEventId()), widgetName);
    }

    public static boolean isValid(android.location.Location location) { return location != null && isValid(location.getLatitude(), location.getLongitude()); }

    public static boolean isValid(LatLng latLng) { return latLng != null && isValid(latLng.latitude, latLng.longitude); }

    /**
     * (0, 0) is rejected. Any other pair must lie within ±90 latitude and ±180 longitude, so (91,
     * 10) fails.
     */
    private static boolean isValid(double lat, double lng) { return !(lat == 0 && lng == 0) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180; }

    /** Runs inside the open transaction, or in a new one. */
    public static void doLazyRealmTransaction(Realm.Transaction transaction) {
        // The instance is closed by try-with-resources on every path. Realm counts instances per
        // thread, so closing this one leaves an outer caller's instance open.
        try (Realm db = Realm.getDefaultInstance()) {
            if (db.isInTransaction()) {
                // Nested call: runs inside the caller's open transaction without committing, so
                // the outer transaction decides whether to commit or cancel.
                transaction.execute(db);
                return;
            }
            // Opens a write transaction here. A RuntimeException from the body cancels it and is
            // rethrown, so partial writes are discarded.
            db.beginTransaction();
            try {
                transaction.execute(db);
                db.commitTransaction();
            } catch (RuntimeException e) {
                db.cancelTransaction();
                throw e;
            }
        }
    }

    /** A list that stays as it is while the stored objects change. */
    public static <T extends RealmObject> List<T> detachAll(Iterable<T> items) {
        // Copies only the references into a new ArrayList, so the list's size and order no longer
        // follow the Realm results. The elements are the same objects, not unmanaged copies.
        List<T> list = new ArrayList<>();
        for (T item : items) list.add(item);
        return list;
    }

    // ---- Images

    private static RequestManager glide;

    /** The application's request manager, built directly: Glide.with's overloads need the pre-androidx support library. */
    private static RequestManager glide(Context context) {
        // Created on first use and then reused, built from the application context so it holds no
        // activity.
        if (glide == null) glide = new RequestManager(context.getApplicationContext(), LifecycleListener::onStart, Collections::emptySet);
        return glide;
    }

    /** Null when there is nothing to load or the activity is gone. */
    public static DrawableTypeRequest<String> getGlide(Context context, String url) {
        // Loading needs a live context and a url that is neither blank nor the text "null".
        // Callers must check for null before chaining.
        return canLoad(context) && isJSONRespSomething(url) ? glide(context).load(url) : null;
    }

    public static DrawableTypeRequest<Integer> getGlide(Context context, Integer resource) {
        // Same checks for a resource id. Only null is rejected, not 0.
        return canLoad(context) && resource != null ? glide(context).load(resource) : null;
    }

    private static boolean canLoad(Context context) {
        // A finishing or destroyed activity cannot load. Any other context only has to be
        // non-null.
        return context != null && !(context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
    }

    public static void glideUrlInImageView(Context context, String url, ImageView view) { glideUrlInImageView(context, url, view, null); }

    /** Shows the picture and then hands it to the target, or tells the target that it failed. */
    public static void glideUrlInImageView(Context context, String url, ImageView view, SimpleTarget<Bitmap> target) {
        DrawableTypeRequest<String> glide = getGlide(context, url);
        // The request is loaded as a Bitmap into an anonymous target, so the view is filled
        // directly rather than through Glide's view binding. When getGlide gives null nothing
        // loads, and neither the view nor the target hears anything.
        if (glide != null) glide.asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                // The image view is filled first, and then the optional target receives the same
                // bitmap.
                view.setImageBitmap(bitmap);
                if (target != null) target.onResourceReady(bitmap, animation);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The image view keeps whatever it showed before; only the target learns of the
                // failure.
                if (target != null) target.onLoadFailed(e, errorDrawable);
            }
        });
    }

    /** Downloads in the background and answers on the main thread, with the fallback on failure. */
    public static void drawableFromUrl(String url, SureCallback<Drawable> callback, Drawable fallback) {
        // Each call starts its own thread, keeping the blocking download off the main thread.
        new Thread(() -> {
            Drawable drawable = null;
            // The stream is closed once decoding ends. createFromStream uses url as the source
            // name and returns null when the bytes are not an image.
            try (InputStream in = new URL(url).openStream()) {
                drawable = Drawable.createFromStream(in, url);
            } catch (IOException | RuntimeException e) {
                Timber.d(e);
            }
            // A failed download, undecodable data or an error all lead to the fallback, which may
            // itself be null.
            Drawable result = drawable != null ? drawable : fallback;
            // The callback runs on the main thread with either the picture or the fallback.
            runOnMain(() -> callback.onResult(result));
        }).start();
    }

    /** kind 0 draws a QR code, 1 a linear barcode, in the theme's contrast colour on its background. */
    public static Bitmap generateCode(String text, int kind, Theme theme) throws WriterException {
        // Any kind other than 0 produces a barcode.
        boolean qr = kind == 0;
        // A QR code is requested at 400x400 pixels and a CODE_128 barcode at 800x200. The real
        // width and height are then read from the matrix rather than assumed.
        BitMatrix matrix = new MultiFormatWriter().encode(text, qr ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, qr ? 400 : 800, qr ? 400 : 200);
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        int bars = theme.contrast().resolved, background = theme.mainBackground().resolved;
        // Pixels are stored row by row at index y*width+x. Set bits take the contrast colour and
        // unset bits the background colour.
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) pixels[y * width + x] = matrix.get(x, y) ? bars : background;
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static boolean existsBarcodeImages(Context context, String name) {
        // Both files must exist. name is only a prefix, so "order7" looks for order7barcode.png
        // and order7qr.png in internal storage.
        return context != null && new File(context.getFilesDir(), name + "barcode.png").exists() && new File(context.getFilesDir(), name + "qr.png").exists();
    }

    public static void saveBarcodeImagesOnDevice(Context context, String name, Bitmap barcode, Bitmap qr) throws IOException {
        // A null context writes nothing and returns normally. Otherwise both pictures replace
        // earlier files of the same names.
        if (context == null) return;
        writePng(context, name + "barcode.png", barcode);
        writePng(context, name + "qr.png", qr);
    }

    private static void writePng(Context context, String file, Bitmap bitmap) throws IOException {
        // MODE_PRIVATE replaces any existing file and keeps it readable by this app only. The
        // stream is closed even when compress fails. PNG is lossless, so the quality value 100 is
        // ignored.
        try (FileOutputStream out = context.openFileOutput(file, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static class BitmapProcessing {
        /**
         * extractThumbnail scales the bitmap to cover width by height and crops the overflow
         * around the centre.
         */
        public static Bitmap centerCrop(Bitmap bitmap, int width, int height) { return ThumbnailUtils.extractThumbnail(bitmap, width, height); }
    }

    public static class ImageUtils {
        /**
         * Request codes that tell camera results and gallery results apart in onActivityResult.
         */
        public static final int REQUEST_IMAGE_CAPTURE = 1;
        public static final int SELECT_PHOTO = 2;
        /**
         * Static, and set only by dispatchTakePictureIntent, so it holds the path of the latest
         * capture.
         */
        public static String currentPhotoPath;

        /** True when granted; otherwise asks for it under the request code. */
        public static boolean checkPermissions(Activity activity, int requestCode) {
            // The request code picks the permission: the camera code means CAMERA, and any other
            // code means reading external storage.
            boolean camera = requestCode == PermissionHelper.CAMERA_PERMISSION_REQUEST_CODE;
            if (camera ? PermissionHelper.canTakePicture(activity) : PermissionHelper.canReadFiles(activity)) return true;
            // The request is asynchronous: false is returned at once, and the answer arrives later
            // under requestCode.
            PermissionHelper.requestPermissions(activity, new String[]{camera ? android.Manifest.permission.CAMERA
                    : android.Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            return false;
        }

        /** The camera writes the picture to currentPhotoPath. */
        public static void dispatchTakePictureIntent(Activity activity) {
            try {
                // Creates an empty, uniquely named file in the app's external pictures folder for
                // the camera to fill.
                File file = File.createTempFile("photo_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                // Saved before the camera starts, so the result handler knows which file to read.
                currentPhotoPath = file.getAbsolutePath();
                // A FileProvider content URI with the authority package name plus ".fileprovider"
                // lets the camera app write to the file. The manifest must declare that authority.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_IMAGE_CAPTURE);
            } catch (IOException | RuntimeException e) {
                Timber.d(e);
            }
        }

        public static void chooseExistingPhoto(Activity activity) {
            // The URI of the picked image comes back in the result data under SELECT_PHOTO.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PHOTO);
        }

        public static void galleryAddPic(Activity activity, String path) {
            // Asks the media scanner to index the file so it appears in gallery apps.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }

        public static void performCrop(Activity activity, Uri picture) {
            // The user crops to a square. The output always goes to cropped.jpg in the cache
            // folder, replacing the previous crop.
            UCrop.of(picture, Uri.fromFile(new File(activity.getCacheDir(), "cropped.jpg"))).withAspectRatio(1, 1).start(activity);
        }
    }

    public static class GoogleApis {
        /** The picture of the signed-in Google account with this id. */
        public static void getUserImageUrl(String id, Activity activity, AsyncCallback<String> callback) {
            // Reads only the locally cached last signed-in account; no network request is made
            // here.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
            // Succeeds only when the account id equals id and the account has a photo. Every other
            // case, including a null id, goes to failure. The callback runs synchronously on the
            // caller's thread.
            if (account != null && account.getPhotoUrl() != null && id != null && id.equals(account.getId())) callback.success(account.getPhotoUrl().toString());
            else callback.failure(new Throwable("No Google picture for " + id));
        }
    }

    public static class Hacks {
        /** Meizu's system crashes on hints set on the text field inside a TextInputLayout: keep them on the layout. */
        public static void fixMEIZU(ViewGroup container) {
            // Acts only when Build.MANUFACTURER equals that maker's name, ignoring case. On other
            // devices, and for a null container, nothing changes.
            if (container == null || !"meizu".equalsIgnoreCase(Build.MANUFACTURER)) return;
            // The grandparent is checked because TextInputLayout wraps its EditText in an
            // intermediate layout. Only fields inside a TextInputLayout lose their own hint.
            for (View view : findEvery(container))
                if (view instanceof EditText && view.getParent() != null && view.getParent().getParent() instanceof com.google.android.material.textfield.TextInputLayout)
                    ((EditText) view).setHint(null);
        }

        /** Fits the number of lines to the view's height, so the text ends with an ellipsis. */
        public static void setMaxLinesForEllipsizing(TextView textView) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The height is known only after layout, so the calculation is posted to the view's
            // queue.
            textView.post(() -> {
                // A height of 100px with a line height of 24px gives 4 lines. At least one line is
                // kept, and a zero size leaves the line count unchanged.
                if (textView.getLineHeight() > 0 && textView.getHeight() > 0) textView.setMaxLines(Math.max(1, textView.getHeight() / textView.getLineHeight()));
            });
        }
    }

    /** A phone number from the picker's country code ("45" or "+45") and the typed local number. */
    public static class PhoneNumber {
        public final boolean isNumberValid;
        public final String fullPhoneNumber;

        public PhoneNumber(String countryCode, String localNumber) {
            String code = countryCode == null ? "" : countryCode.replace("+", "").trim();
            // Spaces, parentheses and dashes are removed, then leading zeros. Other characters,
            // such as dots, stay in and make the number invalid.
            String digits = localNumber == null ? "" : localNumber.replaceAll("[\\s()-]", "").replaceFirst("^0+", "");
            // The code must be 1 to 4 digits and the cleaned local part 6 to 12 digits. "+45" with
            // "(012) 34-56-78" gives code 45 and digits 12345678, which is valid.
            isNumberValid = code.matches("\\d{1,4}") && digits.matches("\\d{6,12}");
            // Built even when invalid, so callers must check isNumberValid before using it. With
            // an empty code the number is just "+" followed by the digits.
            fullPhoneNumber = "+" + code + digits;
        }
    }

    public static class LoginUtils {

        public enum LoginProviderAuthAttempt { successful, notRegisteredTokenCorrect, failed }

        /** Saves the world mode (MainActivity reads it back) and opens the main screen in it. */
        public static void enterApp(Activity activity, UserRepo userRepo, String externalUrl, int oldWorldMode, int worldMode, boolean clearStack) {
            // The mode is stored before the activity starts, so it can be read from settings as
            // well as from the extras.
            Settings.getInstance(activity).setWorldMode(worldMode, activity);
            Intent intent = new Intent(activity, MemberActivity.class)
                    .putExtra(WorldMode.WORLD_MODE_OLD, oldWorldMode)
                    .putExtra(WorldMode.WORLD_MODE_NEW, worldMode);
            // The external link is passed only when present, under WelcomeFragment.EXTERNAL_URL.
            if (externalUrl != null) intent.putExtra(WelcomeFragment.EXTERNAL_URL, externalUrl);
            if (clearStack) clearStackFor(intent);
            activity.startActivity(intent);
            // The current activity finishes in every case, so Back does not return to it. With
            // clearStack the member screen also becomes the root of a new task.
            activity.finish();
        }

        /**
         * Enters the app when a session is saved: a member in the saved mode (organiser, or
         * employee while an organiser key is stored), else an employee, else an anonymous member.
         * Without an externalUrl, a link that opened the activity is passed on.
         */
        public static void checkLoggedInState(Activity activity, OrganizerRepo organizerRepo, UserRepo userRepo, String externalUrl) {
            // Takes the data URI of the launching intent, which is null when the activity was
            // opened without a link.
            if (externalUrl == null) externalUrl = activity.getIntent().getDataString();
            int saved = Settings.getInstance(activity).getWorldMode();
            boolean employee = organizerRepo.isEmployeeLoggedIn();
            if (userRepo.isLoggedIn()) {
                AnalyticsLog.logSavedLogin(activity, userRepo, isOrganiser(userRepo));
                // Organiser mode is restored as saved, and employee mode only while an employee is
                // still signed in; anything else becomes member mode. For example, a saved
                // EMPLOYEE with no employee session gives MEMBER.
                int mode = saved == WorldMode.ORGANIZER || (saved == WorldMode.EMPLOYEE && employee) ? saved : WorldMode.MEMBER;
                enterApp(activity, userRepo, externalUrl, 0, mode, true);
            } else if (employee) {
                // An employee session without a user login goes straight to employee mode.
                enterApp(activity, userRepo, externalUrl, 0, WorldMode.EMPLOYEE, true);
            } else if (userRepo.isAnonymousLoggedIn()) {
                // With no session at all nothing happens, and the caller's screen stays.
                enterApp(activity, userRepo, externalUrl, 0, WorldMode.MEMBER, true);
            }
        }

        public static boolean isOrganiser(UserRepo userRepo) {
            User user = userRepo.getLoggedInUser();
            // No logged-in user counts as not an organiser.
            return user != null && user.isOrganiser();
        }

        /** Marks the signed-in user as organiser when the organiser role was chosen during onboarding. */
        public static void markAsOrganiserIfSelected(UserRepo userRepo, OrganizerRepo organizerRepo) {
            User user = userRepo.getLoggedInUser();
            // Stops when nobody is signed in, when the user already is an organiser, or when the
            // onboarding profile did not choose the organiser role.
            if (user == null || user.isOrganiser() || !GetStartedParentFragment.Companion.getAnonymousUser().isOrganiser()) return;
            // Uses the V2 auth token to flag the account on the server. The local model changes
            // only after success.
            organizerRepo.markAsOrganizer(userRepo.getAuthTokenV2Token(), new AsyncCallback<Void>() {
                @Override
                public void success(Void v) {
                    // The write moves to the main thread through doLazyRealmTransaction, so it
                    // joins a transaction already open there or opens its own. copyToRealmOrUpdate
                    // then stores the changed user.
                    runOnMain(() -> doLazyRealmTransaction(db -> {
                        user.setOrganiser(true);
                        db.copyToRealmOrUpdate(user);
                    }));
                }

                // A failure leaves the local user unchanged and is only logged.
                @Override
                public void failure(Throwable t) { Timber.d(t); }
            });
        }

        /** Loads the configuration and then the translations; answers true on the main thread when both arrived. */
        public static void tryLoadConfigurations(ConfigRepo configRepo, SureCallback<Boolean> callback) {
            // Runs in two steps: translations are requested only after a non-null configuration
            // arrives, because getTranslations takes that configuration as input.
            configRepo.getMobileConfiguration(new AsyncCallback<MobileConfiguration>() {
                @Override
                public void success(MobileConfiguration configuration) {
                    // A null configuration is treated as a failed request and reports false.
                    if (configuration == null) failure(null);
                    else configRepo.getTranslations(configuration, new AsyncCallback<Translations>() {
                        // True only when the translations arrived non-null.
                        @Override
                        public void success(Translations translations) { runOnMain(() -> callback.onResult(translations != null)); }

                        @Override
                        public void failure(Throwable t) { runOnMain(() -> callback.onResult(false)); }
                    });
                }

                // A failure at either step reports false on the main thread.
                @Override
                public void failure(Throwable t) { runOnMain(() -> callback.onResult(false)); }
            });
        }

        public static void loginWithExternalProvider(ILoginProvider provider, AsyncCallback<ILoginProvider.User> callback) {
            // A null provider does nothing, and the callback is never called.
            if (provider != null) provider.login(callback);
        }

        public static boolean confirmEmailFormatting(String email, EditText field, ConfigRepo configRepo) {
            if (isValidEmail(email)) return true;
            // A missing email and a badly formatted one get different messages. The field shows
            // the message and takes focus.
            field.setError(configRepo.getValue(nullOrEmpty(email) ? "alertValidationNoEmailText" : "alertValidationNoValidEmailHeader"));
            field.requestFocus();
            return false;
        }

        public static boolean confirmPassFormat(String password, EditText field, ConfigRepo configRepo) {
            // Only emptiness is checked, so any non-empty password passes, even one made only of
            // spaces.
            if (!nullOrEmpty(password)) return true;
            field.setError(configRepo.getValue("alertValidationNoPasswordText"));
            field.requestFocus();
            return false;
        }

        /**
         * Signs in with the provider's token. A refusal by the server means the token is good but
         * belongs to no account yet; a network error is a failed attempt. Answers on the main thread.
         */
        public static void handleSuccessfulProviderLogin(Activity activity, ConfigRepo configRepo, UserRepo userRepo, String token, String extId,
                                                         String name, String email, LoginProviderType provider, LoginSource source,
                                                         SureCallback<LoginProviderAuthAttempt> callback) {
            // The result array is not inspected; any success maps to successful.
            userRepo.loginUserWithProviderAccessToken(activity, token, provider, new AsyncCallback<Object[]>() {
                @Override
                public void success(Object[] results) { runOnMain(() -> callback.onResult(LoginProviderAuthAttempt.successful)); }

                @Override
                public void failure(Throwable t) {
                    // An IOException, such as a network error, counts as a failed attempt. Any
                    // other error means the server refused the token and is reported as
                    // notRegisteredTokenCorrect.
                    runOnMain(() -> callback.onResult(t instanceof IOException ? LoginProviderAuthAttempt.failed : LoginProviderAuthAttempt.notRegisteredTokenCorrect));
                }
            });
        }

        public static void handleSuccessfulProviderLogin(Activity activity, ConfigRepo configRepo, UserRepo userRepo, String token, String extId,
                                                         String name, String email, LoginProviderType provider, LoginSource source,
                                                         Function1<LoginProviderAuthAttempt, Unit> callback) {
            // Wraps the Kotlin Function1 as a SureCallback through its invoke method, so Kotlin
            // lambdas can be passed directly. The Unit result is discarded.
            handleSuccessfulProviderLogin(activity, configRepo, userRepo, token, extId, name, email, provider, source,
                    (SureCallback<LoginProviderAuthAttempt>) callback::invoke);
        }
    }
}
