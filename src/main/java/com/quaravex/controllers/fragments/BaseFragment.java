/*
 * Common base for the app's fragments: it gets a logger and repositories injected from the
 * application component, and on each resume it logs a screen view and recolors the toolbar from
 * the current theme. The toolbar field is set by the generated view binder and may stay null, so
 * every use checks it first. logOnResume depends on the injection done in onCreate. Helpers reach
 * the host activity through getContext, so they assume the fragment is attached.
 */
package com.quaravex.controllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.quaravex.BillettoApplication;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.MainActivity;
import com.quaravex.di.ApplicationComponent;
import com.quaravex.logging.EventLogger;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Theme;
import com.quaravex.tools.Utils;

import javax.inject.Inject;

/**
 * Base fragment
 * Contains all main bits of functionality
 */
public abstract class BaseFragment extends Fragment {

    @Inject
    EventLogger eventLogger;
    @Inject
    UserRepo userRepo;
    @Inject
    ConfigRepo configRepo;
    @Inject
    OrganizerRepo organizerRepo;

    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getApp().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Utils.Hacks.fixMEIZU(container);

        return view;
    }

    /**
     * Uses the host BaseActivity's theme when there is one; otherwise a new White theme is built
     * on every call.
     */
    public Theme theme() {
        if (getContext() instanceof BaseActivity)
            return ((BaseActivity)getContext()).theme();
        return new Theme.White(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        logOnResume();

        applyTheme();
    }

    protected void applyTheme() {
        // theme() is called twice here, so without a BaseActivity host two separate White themes
        // are built.
        int backgroundColor = theme().mainBackground().resolved;
        int contrastColor = theme().contrast().resolved;

        if (toolbar != null) {
            toolbar.setBackgroundColor(backgroundColor);
            toolbar.setTitleTextColor(contrastColor);
            Utils.colorizeToolbar(toolbar, contrastColor);
        }
    }

    protected void logOnResume() {
        String name = this.getClass().getSimpleName();
        // Logs the concrete subclass's simple name, so a subclass named TicketsFragment is logged
        // as "TicketsFragment".
        eventLogger.logScreenView(name);
        Utils.CrashlyticsLog(name);
    }

    // if there is a toolbar -> set title from config
    public void setTitleFromKey(String key) {
        // The title is the config value looked up by key, not the key itself; with no toolbar the
        // call does nothing.
        if (toolbar != null)
            toolbar.setTitle(configRepo.getValue(key));
    }

    /* -------------------------------------------------- */
    /* 				override when main action				  */
    /* -------------------------------------------------- */

    // hook for subclasses, does nothing by default
    public void onSelected() {
    }

    /* -------------------------------------------------- */
    /* 							Getters 					  */
    /* -------------------------------------------------- */

    protected MainActivity getMainActivity() {
        // Returns null when the host is another activity type or the fragment is detached, so
        // callers must check for null.
        if (getContext() instanceof MainActivity) {
            return (MainActivity) getContext();
        }
        return null;
    }

    protected BaseActivity getBTActivity() {
        // Unchecked cast: a host that is not a BaseActivity throws ClassCastException, and a
        // detached fragment yields null.
        return (BaseActivity) getContext();
    }

    protected ApplicationComponent getApp() {
        return BillettoApplication.getApplicationComponent(getContext());
    }

    /* -------------------------------------------------- */
    /* 						UI tools 						 */
    /* -------------------------------------------------- */
    protected void runOnUI(Runnable runnable) {

        // Drops the runnable when the fragment is detached instead of throwing.
        if (getBTActivity() == null)
            return;

        getBTActivity().runOnUiThread(runnable);
    }

    // hook for subclasses, does nothing by default
    protected void showFragment() {
    }
}
