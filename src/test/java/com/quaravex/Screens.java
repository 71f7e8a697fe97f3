package com.quaravex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaravex.server.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Test helpers: the host's part of running the app (server, network, starting screens) and reading what a screen shows. */
public final class Screens {
    private Screens() {}

    /** Starts the replacement server, gives the device a network with internet, and starts the LAUNCHER activity. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        TestServer.start();
        connectNetwork();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // The launcher activity's class is loaded by the name in the package's launch intent.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The device's network is up with internet, and the app's network callbacks hear of it. */
    public static void connectNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(cm);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadow.setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        // Callbacks the app registered earlier are told the network is available.
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) callback.onAvailable(cm.getActiveNetwork());
    }

    /** Starts the activity the app asked for last (as the system would) and lets it settle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Hands a finished activity's result back to the activity that started it for a result. */
    public static void returnResult(Activity finished, Activity caller) throws InterruptedException {
        // Uses, and consumes, the intent the caller started for a result; if there is none, the
        // finished activity's own intent stands in.
        Intent started = shadowOf(caller).peekNextStartedActivityForResult() != null
                ? shadowOf(caller).getNextStartedActivityForResult().intent : finished.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Clicks a view and lets the app settle. */
    public static void click(View view) throws InterruptedException {
        // Falls back to callOnClick when performClick reports that no listener ran.
        if (!view.performClick()) view.callOnClick();
        settle();
    }

    /** The shown view whose text is exactly the given one. */
    public static <T extends View> T withText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, found);
        if (found.isEmpty()) throw new AssertionError("no view shows \"" + text + "\" in " + visibleTexts(activity));
        // The first match in depth-first order.
        @SuppressWarnings("unchecked") T view = (T) found.get(0);
        return view;
    }

    private static void find(View v, String text, List<View> out) {
        // A hidden view is skipped together with its whole subtree.
        if (!v.isShown()) return;
        // contentEquals compares characters, so styled or spanned text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), text, out);
        }
    }

    /** Lets the main looper and the app's network calls settle: idles until quiet for half a second (20 s at most). */
    public static void settle() throws InterruptedException {
        // Quiet rounds must run back to back. Five rounds of 100 ms give half a second. The cap of
        // 200 rounds gives about 20 s, after which it returns without error.
        for (int quiet = 0, round = 0; quiet < 5 && round < 200; round++) {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            boolean idle = main.isIdle();
            main.idle();
            Thread.sleep(100);
            // Any round in which the looper had work resets the quiet count.
            quiet = idle && main.isIdle() ? quiet + 1 : 0;
        }
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText();
            if (s != null && s.length() > 0) out.add(s.toString());
            else if (t.getHint() != null) out.add("(hint) " + t.getHint());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static Bitmap capture(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return bitmap;
    }

    /** From the launcher's first screen: "Sign in" with the seeded member; returns the main screen it leads to. */
    public static Activity signInAsMember(Activity welcome) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drains activities started earlier, so next() gets the one this sign-in
        // starts.
        click(withText(welcome, "Sign in"));
        ((TextView) welcome.findViewById(com.quaravex.R.id.txtedit_frag_signin_email)).setText("mia@example.com");
        ((TextView) welcome.findViewById(com.quaravex.R.id.txtedit_frag_signin_password)).setText("secret12");
        click(welcome.findViewById(com.quaravex.R.id.btn_frag_signin_authemail));
        Activity next = next();
        // If sign-in leads to the country picker, its first row is chosen and the result is handed
        // back to the welcome screen.
        if (next instanceof com.quaravex.controllers.activities.SelectCountryActivity) {
            android.widget.ListView countries = next.findViewById(com.quaravex.R.id.listViewCountries);
            countries.performItemClick(countries.getChildAt(0), 0, 0);
            returnResult(next, welcome);
            // Sign-in is pressed again only when handing back the result started no activity.
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null)
                click(welcome.findViewById(com.quaravex.R.id.btn_frag_signin_authemail));
            next();
        }
        pass(2); // the main screen's splash hands over to a fresh main screen after 1.3 s
        return next();
    }

    /** A finger's tap (down, then up) on a list row, as touch listeners on its parent see it. */
    public static void tap(View child) throws InterruptedException {
        ViewGroup parent = (ViewGroup) child.getParent();
        // The tap lands at the child's centre in the parent's coordinates; the finger lifts 50 ms
        // after touching down, at the same point.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Clicks the list row (ListView or RecyclerView) that holds the given view. */
    public static void clickRow(View inside) throws InterruptedException {
        View row = inside;
        // Climbs until the parent is a list; a view not inside any list ends in an exception.
        while (!(row.getParent() instanceof android.widget.AdapterView || row.getParent() instanceof androidx.recyclerview.widget.RecyclerView))
            row = (View) row.getParent();
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            settle();
        } else click(row);
    }

    /** Lets the app's clock run on (delayed tasks fire) and settles. */
    public static void pass(int seconds) throws InterruptedException {
        // Moves the main looper's clock forward, so tasks delayed by up to that many seconds run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        settle();
    }

    /** Settles until a shown view has the given text: work the app does off the main thread may take a while (40 rounds at most). */
    public static <T extends View> T waitForText(Activity activity, String text) throws InterruptedException {
        // Each round moves the clock on by 100 ms and settles. If the text never shows, withText
        // throws and lists the texts that are visible.
        for (int round = 0; round < 40; round++) {
            List<View> found = new ArrayList<>();
            find(activity.getWindow().getDecorView(), text, found);
            if (!found.isEmpty()) break;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // lets layout passes run
            settle();
        }
        return withText(activity, text);
    }

    /** The first view of the given type in the tree under v. */
    public static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search with v itself checked first; the result is null when no view matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
