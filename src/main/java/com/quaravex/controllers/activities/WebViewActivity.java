/*
 * Shows a web page in a WebView under a themed top bar, optionally routed through a sign-in
 * redirect. The page address comes from the urlToLoad extra, read in onCreate. On the first
 * onResume only, session cookies are cleared and the WebView gets JavaScript, an extended user
 * agent and a custom client. It then loads the address from localizedUrlToLoad, which adds a
 * locale parameter and, for a logged-in user, nests the encoded address inside the authenticate
 * URL with the access token. The inner client shows a dialog for links with its custom scheme and
 * loads every other link in the same WebView. fadeInLoading and fadeOutLoading cross-fade the
 * WebView with the loading overlay.
 */
package com.quaravex.controllers.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quaravex.R;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.Utils;
import com.google.android.material.appbar.MaterialToolbar;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WebViewActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance in the process. It is built once from the first
     * WebView's default agent plus the app version suffix and reused afterwards.
     */
    private static String userAgentString = null;
    WebView webView;
    MaterialToolbar topNavBar;
    ActionMenuItemView topNavBarHamMenu;
    ConstraintLayout loadingSpinner;
    LottieAnimationView loadingAnimation;

    protected String urlToLoad;
    /**
     * Durations in milliseconds. In both fades, fadeInDuration applies to the view becoming
     * visible and fadeOutDuration to the one disappearing.
     */
    int fadeInDuration = 200;
    int fadeOutDuration = 250;
    /**
     * Languages in order of preference. Only the first entry is used, by localizedUrlToLoad.
     */
    protected String[] languageCascade = new String[]{Utils.getLanguage(), "en", ""};
    /**
     * Guards the one-time setup in onResume, so coming back to the activity does not reload the
     * page or clear cookies again.
     */
    private boolean resumedOnce = false;

    @Override
    protected int contentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras before delegating to the base onCreate, so urlToLoad is already set for
        // anything that runs during it.
        handleExtras(getIntent());
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate returns, since loadingSpinner and topNavBar are
        // dereferenced here.
        setupLoadingAnimation();
        setupTopNavBar();
    }

    private void setupLoadingAnimation() {
        loadingSpinner.setBackgroundColor(theme().mainBackground().resolved);
    }

    protected void setupTopNavBar() {
        topNavBar.setNavigationIcon(R.drawable.quantum_ic_arrow_back_grey600_24);
        topNavBar.setBackgroundColor(theme().mainBackground().resolved);
        topNavBar.setNavigationIconTint(theme().contrast().resolved);
        topNavBar.setNavigationOnClickListener(v -> onBackPressed());

        Drawable newIcon = this.getResources().getDrawable(R.drawable.ic_menu, this.getTheme());
        newIcon.setTint(theme().contrast().resolved);
        // Assumes the menu has at least one item. The first item gets the tinted menu icon but
        // stays hidden.
        topNavBar.getMenu().getItem(0).setIcon(newIcon).setVisible(false); //hide this top bar menu dots.
    }

    protected void fadeInLoading() {

        // An overlay that is already visible means a fade-in has been started, so a second call
        // does nothing.
        if (loadingSpinner.getVisibility() == View.VISIBLE) return;

        //transparent
        loadingSpinner.setAlpha(0f);

        //start animation
        if (loadingAnimation != null) loadingAnimation.playAnimation();

        // Shown only after its alpha is set to 0, so the overlay fades in from fully transparent
        // instead of appearing opaque for a frame.
        loadingSpinner.setVisibility(View.VISIBLE);

        //fade out webview
        webView.animate().alpha(0f).setDuration(fadeOutDuration); //invisible via alpha (not .gone!)

        //fade in loading spinner
        loadingSpinner.animate()
                .alpha(1f)
                .setDuration(fadeInDuration)
                .setListener(null);
    }

    /**
     * Reverses fadeInLoading after timeoutMilliSeconds. The Integer is unboxed for postDelayed, so
     * null throws. Nothing is scheduled if the overlay is already invisible or gone at the time of
     * the call.
     */
    protected void fadeOutLoading(Integer timeoutMilliSeconds) {

        //only 1 fade-out...
        if (loadingSpinner.getVisibility() == View.INVISIBLE || loadingSpinner.getVisibility() == View.GONE) return;

        // The no-argument Handler uses the calling thread's looper, so this must be called from a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(() -> {

            //Fade back in Webview (it's already present from the beginning)
            webView.animate()
                    .alpha(1f)
                    .setDuration(fadeInDuration)
                    .setListener(null);

            //fadeout loading
            loadingSpinner.animate()
                    .alpha(0f)
                    .setDuration(fadeOutDuration)
                    .setListener(null);

            loadingSpinner.setVisibility(View.GONE);
        }, timeoutMilliSeconds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!resumedOnce) {
            resumedOnce = true; //Limit to once

            //clear session cookies
            CookieManager.getInstance().removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                }
            });

            // The client and settings must be set before loadUrl so the first navigation already
            // goes through them.
            webView.setWebViewClient(new BillettoWebViewClient(this));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(false);

            //User Agent - created once
            if (WebViewActivity.userAgentString == null) {
                WebViewActivity.userAgentString = webView.getSettings().getUserAgentString();
                // The result is the WebView's default agent followed by "/Android Native App v"
                // and the app's version string.
                WebViewActivity.userAgentString = WebViewActivity.userAgentString + "/Android Native App v" + Utils.versionString(this);
            }
            webView.getSettings().setUserAgentString(WebViewActivity.userAgentString);
            // The address is built at load time, so the login state and token are read when
            // onResume first runs.
            webView.loadUrl(localizedUrlToLoad());
        }
    }

    /** The site's sign-in page in front of web pages; %s is the organisation's domain ending. */
    public static String AUTHENTICATE_URL = "https://tickets%s/authenticate";

    /**
     * Example: a page address P with locale L becomes P&locale=L. When the user is logged in, that
     * string is URL-encoded (':' to %3A, '/' to %2F, '&' to %26), so it stays one redirect_url
     * value. It is then placed after the authenticate URL for the current organisation's domain,
     * following the access token.
     */
    protected String localizedUrlToLoad() {

        String wrappedUrlToLoad = urlToLoad;

        //Append Locale
        if (languageCascade.length > 0) {
            // The locale is appended with '&', so urlToLoad is expected to already carry a query
            // string.
            wrappedUrlToLoad = wrappedUrlToLoad + "&locale=" + languageCascade[0];
        }

        //Append Authentication
        if (userRepo.isLoggedIn()) {
            try {
                wrappedUrlToLoad = URLEncoder.encode(wrappedUrlToLoad, StandardCharsets.UTF_8.toString());
            } catch (Throwable e) {
                // If encoding fails, the failure is logged and the unencoded address is used as
                // the redirect value.
                AnalyticsLog.logUnsupportedEncodingException(this, wrappedUrlToLoad, e.toString());
            }
            wrappedUrlToLoad = String.format(AUTHENTICATE_URL, configRepo.getCurrentOrganizationInfo().domain) + "?access_token=" + userRepo.getAuthTokenV2Token() + "&redirect_url=" + wrappedUrlToLoad;
        }

        return wrappedUrlToLoad;
    }

    /**
     * Returns null for urlToLoad when the intent has no "urlToLoad" extra.
     */
    protected void handleExtras(Intent intent) {
        this.urlToLoad = intent.getStringExtra("urlToLoad");
    }

    /**
     * Handles every navigation in this activity's WebView. Links with the custom scheme open a
     * result dialog; any other link is loaded in place.
     */
    private class BillettoWebViewClient extends WebViewClient
    {
        /**
         * One builder serves every custom-scheme link. Its OK button is set once in the
         * constructor, and the title is replaced before each show.
         */
        private AlertDialog.Builder result = new AlertDialog.Builder(WebViewActivity.this);
        private WebViewActivity webView;
        private String html;

        public BillettoWebViewClient(WebViewActivity webView) {
            this.webView = webView;
            // Confirming the dialog opens MemberActivity.
            result.setPositiveButton(WebViewActivity.this.configRepo.getValue("utilOk"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent i = new Intent(WebViewActivity.this, MemberActivity.class);
                    startActivity(i);
                }
            });
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // substring(11) drops the 11-character scheme prefix. A remainder starting with "s",
            // such as "success", gets the order-placed title; any other remainder, including an
            // empty one, gets the error title.
            if (url.startsWith("billetto://")) {
                String stateString = url.substring(11);
                if (stateString.startsWith("s")) {
                    result.setTitle(WebViewActivity.this.configRepo.getValue("orgTillOrderPlacedHeader"));
                } else {
                    result.setTitle(WebViewActivity.this.configRepo.getValue("uiErrorText"));
                }
                result.show();
            } else {
                // Every other link is loaded in the same view. Returning true on both paths stops
                // the WebView's default handling of the link.
                view.loadUrl(url);
            }
            return true;
        }
    }
}
