/*
 * Shows a static employee screen; the fragment only inflates its layout and has no state,
 * callbacks or data loading.
 */
package com.quaravex.controllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaravex.R;

public class EmployeeFragment extends BaseFragment {

    public EmployeeFragment() {
    }

    public static EmployeeFragment newInstance() {
        EmployeeFragment fragment = new EmployeeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_employee, container, false);
    }
}
