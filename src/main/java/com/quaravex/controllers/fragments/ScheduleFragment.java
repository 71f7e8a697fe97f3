/*
 * Inflates the schedule layout and returns it as it is, with no views bound and no data loaded;
 * the factory only calls the no-argument constructor.
 */
package com.quaravex.controllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaravex.R;

public class ScheduleFragment extends BaseFragment {

  public static ScheduleFragment newInstance() {
    return new ScheduleFragment();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_schedule, container, false);


    return view;
  }
}
