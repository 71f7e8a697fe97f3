/*
 * Shows a booking page in a WebView with JavaScript enabled, loading the URL given in the fragment
 * arguments. A nested WebViewClient takes over every navigation: a link with a custom scheme ends
 * the flow by showing a result dialog and popping this fragment off the back stack, while any
 * other URL loads in the same WebView.
 */
package com.quaravex.controllers.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaravex.R;

import timber.log.Timber;

public class EventPurchaseFragment extends BaseFragment {
	public EventPurchaseFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_webview, container, false);

		Bundle b = getArguments();
		// Used only when there are no arguments at all; if a Bundle exists but lacks the key,
		// getString yields null and that is what gets loaded.
		String bookingUrl = "http://tickets.example";

		if (b != null) {
			bookingUrl = b.getString("bookingUrl");
		}

		WebView webView = (WebView) rootView.findViewById(R.id.bookingWebView);
		webView.setWebViewClient(new CustomWebViewClient(getContext()));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(bookingUrl);

		Timber.d("BOOKING URL" + bookingUrl);

		return rootView;
	}

	private class CustomWebViewClient extends WebViewClient {
		private Context mContext;
		private AlertDialog.Builder dialogBuilder;

		public CustomWebViewClient(Context context) {
			mContext = context;

			// The dialog is built once against the hosting activity with its OK label, and only
			// its title changes per result.
			dialogBuilder = new AlertDialog.Builder(getActivity());
			dialogBuilder.setPositiveButton(configRepo.getValue("utilOk"), (dialog, which) -> dialog.dismiss());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("billetto://")) {
				// The substring skips the 11-character scheme prefix, so a remainder beginning
				// with "s" gives the success title and any other remainder gives the error title.
				if (url.substring(11, url.length()).startsWith("s")) {
					dialogBuilder.setTitle("Ticket(s) bought!");
				} else {
					dialogBuilder.setTitle("An error occurred");
				}

				dialogBuilder.show();

				getActivity().getSupportFragmentManager().popBackStack();
			} else {
				view.loadUrl(url);
			}
			// Returning true tells the WebView the app handled the navigation itself.
			return true;
		}
	}
}
