/*
 * Opens a separate activity that renders an HTML fragment, passed as a string, inside a WebView
 * sized to 85% of the screen in each direction. pop puts the fragment into the intent under
 * HTML_CONTENT. onCreate reads it back, wraps it in a page with fixed styles and loads it with a
 * null base URL.
 */
package com.quaravex.controllers.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaravex.R;

// Shows HTML content in a popup-sized WebView
public class WebviewPopupActivity extends AppCompatActivity {
    private static final String HTML_CONTENT = "HTML_CONTENT";
    WebView webView;

    public static void pop(String htmlContent, Activity parentActivity) {
        Intent intent = new Intent(parentActivity, WebviewPopupActivity.class);
        intent.putExtra(HTML_CONTENT, htmlContent);
        parentActivity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_popup);
        webView = findViewById(R.id.webView);
        String htmlContent = getIntent().getStringExtra(HTML_CONTENT);
        htmlContent = enrichHTML(htmlContent);
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float widthPercentage = 0.85f;
        float heightPercentage = 0.85f;
        //setting dimensions
        getWindow().setLayout((int)(widthPercentage*width),(int)(heightPercentage*height));
    }

    private String enrichHTML(String htmlContent) {
        // A missing extra gives an empty string, so the WebView loads an empty page.
        if (htmlContent == null) {
            return "";
        }
        String CSS =
                "<style> " +
                        "body { font-family:HelveticaNeue !important; " +
                        " color:#211; background-color:#efeeee; font-size:14px !important; padding:20px; } " +
                        "a { color:#dc447e !important; } " +
                        " img { width:285px; height:auto; } " +
                        "</style>";
        // The fragment is placed between the body tags unchanged, so it is read as markup, not as
        // plain text.
        String enrichedHTML = "<html>" + CSS + "<body>" + htmlContent + "</body></html>";
        return enrichedHTML;
    }

}
