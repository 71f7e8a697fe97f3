package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.ReceiptActivity;
import com.quaravex.server.TestServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class J11BuyTicketsTest {
    /** Plays the browser: asks the server for the page the web view loads (the buyer picking a quantity on
     *  the checkout page), follows its redirects and hands the web view's client the address it lands on. */
    static String browse(Activity booking, int quantity) throws Exception {
        WebView web = Screens.find(booking.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        while (true) {
            HttpURLConnection c = (HttpURLConnection) new URL(url + (url.contains("/checkout/") ? "&quantity=" + quantity : "")).openConnection();
            c.setInstanceFollowRedirects(false);
            if (c.getResponseCode() / 100 != 3) return url;
            url = c.getHeaderField("Location");
            if (!url.startsWith("http")) break;
        }
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        Screens.settle();
        return url;
    }

    @Test
    public void buyTwoTicketsUnpaidThenPaid() throws Exception {
        TestServer server = TestServer.start();
        Activity main = Screens.signInAsMember(Screens.launch());
        J10EventInfoTest.tap(main, "Harbour Jazz Night");
        Activity info = Screens.next();
        J10EventInfoTest.tap(info, "Buy tickets");
        Activity booking = Screens.next();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the main screen's earlier requests
        int orders = server.state.orders.size(), tickets = server.state.tickets.size();

        browse(booking, 2); // unpaid: the page waits for payment
        assertEquals(orders, server.state.orders.size());
        assertEquals(tickets, server.state.tickets.size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The buyer pays a moment later: the server tells the order's time to the second, and the checkout counts
        // only orders bought after it opened, so a payment within that same second would never be found.
        Thread.sleep(1000);
        server.setPaymentPaid(true);
        String landed = browse(booking, 2);
        JSONObject order = server.state.orders.get(Long.parseLong(landed.substring(landed.lastIndexOf(':') + 1)));
        assertEquals(1L, order.getLong("user_id"));
        assertEquals(tickets + 2, server.state.tickets.size());
        Activity receipt = Screens.next();
        assertEquals(ReceiptActivity.class, receipt.getClass());
        J10EventInfoTest.shows(receipt, List.of("Order completed", "Order no. " + order.getLong("id"), "Harbour Jazz Night"));

        J10EventInfoTest.tap(receipt, "Open tickets");
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnResume(booking); // back on the checkout, which now finds the order
        Screens.settle();
        Screens.returnResult(booking, info);
        instrumentation.callActivityOnPause(main); // the main screen is back: its result first, then it resumes
        Screens.returnResult(info, main);
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition()); // the tickets tab
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume", // with its fragments: the tickets tab reloads
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        Screens.pass(1);
        J10EventInfoTest.shows(main, List.of("Harbour Jazz Night", "Standard", "4 x")); // the tickets tab
    }
}
