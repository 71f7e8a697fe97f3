/*
 * Fragment with no logic of its own: onCreateView just inflates and returns the live-browse
 * layout, and newInstance creates an instance with no arguments.
 */
package com.quaravex.controllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaravex.R;

public class LiveBrowseFragment extends BaseFragment {
	public LiveBrowseFragment() {
	}

	public static LiveBrowseFragment newInstance() {
		return new LiveBrowseFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_live_browse, container, false);
		return rootView;
	}
}
