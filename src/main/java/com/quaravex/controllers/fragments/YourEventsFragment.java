/*
 * Shows the user's events in a list, narrowed by an EventState tab and a search query, in
 * organizer or employee mode set by a fragment argument. onCreateView reads that argument,
 * inflates and binds the layout, and builds the adapter and listeners. It then calls updateEvents,
 * which fetches employee or organizer events through the organizer repository and calls
 * adapter.refreshData; an adapter observer shows the empty-state prompt when no rows remain. Tabs
 * and search share selectedState and the adapter, so setListView must run before their listeners
 * fire. setEventOnClick wires row taps to the details, sub-event or terminal screens, and most
 * paths pass through checkEmployeeStartEvent's organization and key checks.
 */
package com.quaravex.controllers.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.MainActivity;
import com.quaravex.controllers.activities.NotificationActivity;
import com.quaravex.controllers.activities.OrgEventDetailsActivity;
import com.quaravex.controllers.activities.OrganizerSubEventsActivity;
import com.quaravex.controllers.activities.TerminalActivity;
import com.quaravex.controllers.adapters.OrganiserTimelineEventsAdapter;
import com.quaravex.controllers.tools.Callback;
import com.quaravex.controllers.tools.DeepLinkBehavior;
import com.quaravex.controllers.tools.EventState;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.models.v1.Employee;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v2.TimeSlot;
import com.quaravex.network.getstream.GetStreamManager;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.NetworkHelper2;
import com.quaravex.tools.Utils;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class YourEventsFragment extends BaseFragment {

    /**
     * Every view field below is assigned by the ViewBinder during ButterKnife.bind in onCreateView
     * and nulled by its unbind, so they are only usable while the view exists.
     */
    LinearLayout tabBar;

    SearchView searchView;

    ImageView optionsIcon;

    ImageView notificationsIcon;

    TextView notificationsBadge;

    RecyclerView listView;

    View newEventButton;

    MaterialTextView txtMissingEventPrompt;

    MaterialTextView txtLoadingEventsPrompt;

    LottieAnimationView animFetchingEvents;

    /* Parameters */

    public static final String IS_EMPLOYEE = "isEmployee";
    /**
     * Intent extra key for the event's end time in epoch milliseconds, or null when the event has
     * no end date.
     */
    public static final String EVENT_END_DATE = "EVENT_END_DATE";

    /* Model */

    private boolean isEmployee;
    /**
     * Starts as live, matching tab 0, which setBehaviors marks as selected; tab clicks change it,
     * and both tab and search filtering pass it to the adapter.
     */
    private EventState selectedState = EventState.live;
    /**
     * Tab bar child i is labelled and filtered with tabStates[i], so this order must match the tab
     * views in the layout and the bar must not have more children than this array has entries.
     */
    private EventState[] tabStates = new EventState[] {  EventState.live, EventState.draft, EventState.completed, EventState.favourites };

    /* Constructor */

    public static YourEventsFragment newInstance(boolean isEmployee) {
        // The flag travels in the arguments bundle, which onCreateView reads back with
        // getArguments, so the fragment needs to be created through this method.
        YourEventsFragment yourEventsFragment = new YourEventsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_EMPLOYEE, isEmployee);
        yourEventsFragment.setArguments(bundle);
        return yourEventsFragment;
    }

    /* Overrides */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Extract isEmployee param
        isEmployee = getArguments().getBoolean(IS_EMPLOYEE);

        // Log
        Timber.d("%s ACTIVITY", this.getActivity());

        // View Binder
        View view = createCustomerView(inflater, container);
        // Binding must happen before setPrompts and setBehaviors, because both touch the bound
        // fields.
        ButterKnife.bind(this, view);

        this.setPrompts();
        this.setBehaviors();

        // Swipe Refresh
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.activeEventsContainer);
        // Kept in a field so both fetch callbacks can stop the spinner when their request ends.
        this.swipeRefresh = swipeRefresh;
        // Pulling down reruns the same fetch used on creation and on start.
        swipeRefresh.setOnRefreshListener(this::updateEvents);
        if (NetworkHelper2.INSTANCE.isConnected()) {
            // The spinner is only shown up front when a network is available; the call is posted
            // to the view's message queue rather than made directly during creation.
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
        }

        // Update the views
        updateEvents();

        // The title key depends on mode; for example, employees get the "orgEmployee" text.
        setTitleFromKey(isEmployee ? "orgEmployee" : "uiTabYourEvents");
        // Employees get no notifications entry point, though onResume still updates the badge in
        // both modes.
        if (isEmployee) {
            this.notificationsIcon.setVisibility(View.GONE);
        } else {
            this.notificationsIcon.setVisibility(View.VISIBLE);
        }

        blackify(this.notificationsIcon);

        // Extract external deep link
        String externalUrl = this.getActivity().getIntent().getStringExtra("externalUrl");
        // A deep link handed to the host activity as the externalUrl extra is resolved
        // asynchronously, and a failed resolution is ignored.
        if (externalUrl != null) {
            DeepLinkBehavior.getBehavior(externalUrl, new Callback<DeepLinkBehavior>() {
                @Override
                public void onSuccess(DeepLinkBehavior result) {
                    YourEventsFragment.this.actAccordingTo(result);
                }

                @Override
                public void onFailure(Exception exception) {
                }
            });
        }

        this.manageAskToRate();

        return view;
    }

    /**
     * Builds the empty-list prompt by replacing %{DOMAIN} in the configured text with the current
     * organization's domain minus its first character. Any exception on the way falls back to the
     * configured text with the placeholder left in. Such exceptions include no org info for the
     * current id, a null domain, or an empty domain that makes substring throw.
     */
    private void setPrompts() {
        try {
            // Domain Name
            Utils.OrgInfo orgInfo = (Utils.OrgInfo) Utils.getOrgInfoDictionary().get(configRepo.getCurrentOrganizationId());
            String domain = orgInfo.domain.substring(1);

            String key = "orgTimelineMissingEventPrompt";
            String missingPromptStr = configRepo.getValue(key);
            missingPromptStr = missingPromptStr.replace("%{DOMAIN}", domain);
            this.txtMissingEventPrompt.setText(missingPromptStr);
        } catch(Exception e) {
            this.txtMissingEventPrompt.setText(configRepo.getValue("orgTimelineMissingEventPrompt"));
        }

        // The loading prompt has no placeholder and is set as is.
        this.txtLoadingEventsPrompt.setText(configRepo.getValue("orgTimelineFetchingEventsPrompt"));
    }

    @Override
    public void onStart() {
        // Refetches each time the fragment starts, in addition to the fetch in onCreateView, and
        // has the host check for an app update.
        super.onStart();
        updateEvents();
        this.getBTActivity().checkAppUpdate();
    }

    /**
     * Employees are never asked. For organizers this passes 1 to editOrgModeOpen, then lets
     * showIfRules decide whether to show its prompt through the TrustPilot channel, using the
     * OrgEventFinished and OrgModeOpenedOften rules.
     */
    private void manageAskToRate() {
        if (this.isEmployee) {
            return;
        }

        RateRequestManager rateRequestManager = RateRequestManager.getInstance(this.getActivity());
        rateRequestManager.editOrgModeOpen(1);
        RateRequestManager.Rule[] rules = new RateRequestManager.Rule[] { RateRequestManager.Rule.OrgEventFinished, RateRequestManager.Rule.OrgModeOpenedOften };
        rateRequestManager.showIfRules(rules, this.getActivity(), RateRequestManager.RateChannel.TrustPilot);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume recounts unseen notifications: initialize, fetch the event feed, count
        // entries not seen, then update the badge. The badge change goes through Utils.runOnMain
        // because views may only be touched on the UI thread.
        GetStreamManager getStreamManager = GetStreamManager.getInstance(this.userRepo);
        getStreamManager.initialize(v -> {
            GetStreamManager.getInstance().eventFeed(feed -> {
                int unseenNotifications = GetStreamManager.getInstance().countNotSeen(feed);
                Utils.runOnMain(() -> YourEventsFragment.this.updateNotificationsIcon(unseenNotifications));
            });
        });
    }

    private void blackify(ImageView imageView) {
        // MULTIPLY with opaque black multiplies each colour channel by zero and keeps the image's
        // alpha, so the icon keeps its shape but is drawn black.
        imageView.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    private void updateNotificationsIcon(int unseenNotifications) {
        this.notificationsBadge.setText(String.valueOf(unseenNotifications));
        // INVISIBLE rather than GONE keeps the badge's space in the layout; a count of 0 hides it,
        // while 3 shows "3".
        this.notificationsBadge.setVisibility(unseenNotifications > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void actAccordingTo(DeepLinkBehavior behavior) {
        // Only OPEN_CREATE_EVENT is acted on; other actions do nothing.
        if (behavior.action == DeepLinkBehavior.Action.OPEN_CREATE_EVENT) {
            // getActivity returns null once the fragment is detached, which can happen before the
            // asynchronous deep-link callback arrives.
            if (this.getActivity() != null) {
                openNewEventActivity(this.getActivity(), this.userRepo);
            }
        }
    }

    private void setBehaviors() {
        // setListView runs first because the tab and search listeners set below call
        // adapter.setFilter.
        this.setListView();

        optionsIcon.setOnClickListener((View v) -> {
            // The drawer toggle exists only on MainActivity; with any other host the tap does
            // nothing.
            if(this.getBTActivity() instanceof MainActivity) {
                ((MainActivity)this.getBTActivity()).swapDrawer();
            }
        });

        notificationsIcon.setOnClickListener((View v) -> {
            Intent intent = new Intent(this.getBTActivity(), NotificationActivity.class);
            this.getBTActivity().startActivity(intent);
        });

        txtMissingEventPrompt.setOnClickListener((View v) -> {
            MainActivity mainActivity = this.getMainActivity();
            // When getMainActivity returns null the tap does nothing.
            if(mainActivity != null) {
                mainActivity.selectCountry();
            }
        });

        this.setSearchView();
        this.setTabBar();
        // Colours tab 0 as selected to match the initial live state.
        this.setTabAsSelected(0);

        newEventButton.setOnClickListener((View v) -> {
            openNewEventActivity(this.getActivity(), this.userRepo);
        });

        // Runs last so that employee mode hides the tab bar and create button after their
        // listeners are set.
        this.setVisibility();
    }

    private void setVisibility() {
        if (this.isEmployee) {
            this.tabBar.setVisibility(View.GONE);
            this.newEventButton.setVisibility(View.GONE);
        }
    }

    private void setTabBar() {
        // Each child is cast to TextView, unlike setTabAsSelected, which skips other view types.
        int numOfChildren = tabBar.getChildCount();
        for (int i = 0; i < numOfChildren; i++) {
            TextView tabView = (TextView)tabBar.getChildAt(i);
            // Title keys are "orgTabTitle_" followed by the state's key.
            tabView.setText(configRepo.getValue("orgTabTitle_" + tabStates[i].key));
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable.
            final int tabIndex = i;
            tabView.setOnClickListener((View v) -> {
                // Example: tapping child 2 selects completed, refilters with the current search
                // text, then recolours the bar.
                this.selectedState = (tabStates[tabIndex]);
                adapter.setFilter(searchView.getQuery().toString(), selectedState);
                this.setTabAsSelected(tabIndex);
            });
        }
    }

    private void setTabAsSelected(int indexOfTab) {
        int numOfChildren = tabBar.getChildCount();
        for (int i = 0; i < numOfChildren; i++) {
            View currentView = tabBar.getChildAt(i);

            // Children that are not TextViews are left untouched.
            if (!(currentView instanceof TextView)) {
                continue;
            }

            setTabAsSelected((TextView)currentView, i == indexOfTab);
        }
    }

    private void setTabAsSelected(TextView tabView, boolean isSelected) {
        // The selected tab uses blueButtonText and every other tab uses colorBlack.
        tabView.setTextColor(this.getBTActivity().getResources().getColor(isSelected ? R.color.blueButtonText : R.color.colorBlack));
    }

    // region RecyclerView
    private void setListView() {
        // Setup Layout Manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        // A default LinearLayoutManager lays rows out vertically.
        this.listView.setLayoutManager(linearLayoutManager);

        // Setup Adapter
        OrganiserTimelineEventsAdapter adapter = new OrganiserTimelineEventsAdapter(this.getBTActivity(), this);
        // Stored in a field because tab clicks, search, the data observer and both fetch callbacks
        // reach it through this.adapter.
        this.adapter = adapter;
        this.listView.setAdapter(adapter);

        // onChanged is the callback for whole-data changes such as notifyDataSetChanged;
        // item-range notifications do not reach this override, so the empty prompt is only updated
        // on full changes.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int numOfEvents = YourEventsFragment.this.adapter.getItemCount();
                if (numOfEvents < 1) {
                    // The prompt text is rebuilt before it is shown so it reflects the
                    // organization current at that moment.
                    YourEventsFragment.this.setPrompts();
                    YourEventsFragment.this.txtMissingEventPrompt.setVisibility(View.VISIBLE);
                } else {
                    YourEventsFragment.this.txtMissingEventPrompt.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setEventOnClick(OrgEvent event, OrganiserTimelineEventsAdapter.ViewHolder holder) {
        // Scheduled events for organizers open a choice dialog. Scheduled events for employees go
        // straight to the timeslot list through checkStartEventActivity, without the checks in
        // checkEmployeeStartEvent. Unscheduled events go through checkEmployeeStartEvent to the
        // event itself.
        boolean bool_isScheduled = EventUtils.isScheduled(event.getKind());

        if (bool_isScheduled && !isEmployee) {
            setOrganizerDialog(holder, event);
        }
        else if (bool_isScheduled && isEmployee) {
            holder.itemView.setOnClickListener(v -> checkStartEventActivity(event, ViewRecurringEvent.Timeslot));
        }
        else {
            holder.itemView.setOnClickListener(v -> checkEmployeeStartEvent(event, ViewRecurringEvent.Parent));
        }
    }

    private void setOrganizerDialog(OrganiserTimelineEventsAdapter.ViewHolder holder, OrgEvent event) {
        // List of items
        CharSequence[] items = new CharSequence[]{
                configRepo.getValue("uiEventDetails"),
                configRepo.getValue("manage.events.timeslots"),
                configRepo.getValue("utilCancel"),
        };

        // The dialog items are read from config once, when the row is wired, and each tap builds
        // and shows a new dialog.
        holder.itemView.setOnClickListener(v -> new AlertDialog.Builder(getBTActivity())
                .setCancelable(true)
                .setItems(items, (dialog, which) -> {
                    // Index 0 opens the event and index 1 its timeslots, both via
                    // checkEmployeeStartEvent; index 2 only dismisses, as does back or an outside
                    // tap, since the dialog is cancelable.
                    switch (which) {
                        case 0:
                            checkEmployeeStartEvent(event, ViewRecurringEvent.Parent);
                            break;
                        case 1:
                            checkEmployeeStartEvent(event, ViewRecurringEvent.Timeslot);
                            break;
                        case 2:
                            dialog.dismiss();
                            break;
                    }
                }).show());
    }

    /**
     * Which screen a row opens: Parent for the event itself, Timeslot for the list of its
     * sub-events, as mapped in checkStartEventActivity.
     */
    public enum ViewRecurringEvent {
        Parent,
        Timeslot
    }

    public void checkEmployeeStartEvent(OrgEvent chosenEvent, ViewRecurringEvent recEvent) {
        // If no current organization is chosen, let the user select a country
        if (!this.configRepo.hasCurrentOrganization()) {
            if (this.getMainActivity() != null) {
                this.getMainActivity().selectCountry();
            }
            return;
        }
        // Check they are logged in before going any further
        if (isEmployee) {
            // Employees need a valid organizer key, checked asynchronously. On success the screen
            // opens, a 401 failure logs the employee out, and any other failure leaves the tap
            // without effect.
            this.userRepo.isCurrentOrgKeyValid(this.organizerRepo, new AsyncCallback<Employee>() {
                @Override
                public void success(Employee employee) {
                    checkStartEventActivity(chosenEvent, recEvent);
                }

                @Override
                public void failure(Throwable throwable) {
                    if (YourEventsFragment.this.isUnauthorized(throwable)) {
                        logoutEmployee();
                    }
                }
            });
        } else {
            checkStartEventActivity(chosenEvent, recEvent);
        }
    }

    private void checkStartEventActivity(OrgEvent event, ViewRecurringEvent recEvent) {
        switch (recEvent) {
            case Parent:
                startEventActivity(event);
                break;
            case Timeslot:
                startSubEventsActivity(event);
                break;
        }
    }

    private void startEventActivity(OrgEvent event) {
        // Employees get the terminal choice dialog, while organizers get the event details screen.
        if (isEmployee) {
            employeeOnClick(getBTActivity(), (int) event.getEventId(), event.getName(), isEmployee, configRepo);
        } else {
            organiserOnClick(event);
        }
    }

    private void startSubEventsActivity(OrgEvent event) {
        // The extras carry the name, id, end time and mode for the sub-events screen.
        Intent intent = new Intent(getActivity(), OrganizerSubEventsActivity.class);
        intent.putExtra("eventName", event.getName());
        intent.putExtra("eventId", event.getEventId());
        Date eventEndDate = event.getEnd();
        intent.putExtra(EVENT_END_DATE, eventEndDate != null ? eventEndDate.getTime() : null);
        intent.putExtra(IS_EMPLOYEE, isEmployee);
        // Started from the host activity, so the result goes to that activity's onActivityResult
        // under request code 2720, the same code the details screen uses.
        getBTActivity().startActivityForResult(intent, 2720);

    }

    // endregion

    /* ORGANIZER */

    private void organiserOnClick(OrgEvent event) {
        // Unpacks the event for the static variant, with the start date pre-formatted by
        // Formatter.dateToShortDate.
        this.organiserOnClick(event.getEventId(),
                EventUtils.isScheduled(event.getKind()),
                this.isEmployee,
                Formatter.dateToShortDate(event.getStart(), -1),
                event.getName(),
                event.getImageUrl(),
                event.getState(),
                this.getActivity());
    }

    public static void organiserOnClick(Long id, boolean isScheduled, boolean isEmployee, String date, String name, String imageUrl, String state, Activity activity) {
        // This screen gets a single Long under "eventIds", whereas employeeOnClick sends a list of
        // strings under the same key to TerminalActivity.
        Intent intent = new Intent(activity, OrgEventDetailsActivity.class);
        intent.putExtra("eventName", name);
        intent.putExtra("event_date", date);
        intent.putExtra("eventIds", id);
        intent.putExtra("isScheduled", isScheduled);
        intent.putExtra("eventImageUrl", imageUrl);
        intent.putExtra("eventState", state);
        intent.putExtra("isEmployee", isEmployee);
        activity.startActivityForResult(intent, 2720);

    }

    public static void organiserOnClickSubevent(Long id, String date, String name, String imageUrl, String state, Activity activity, TimeSlot timeslot, Boolean isSubevent){
        // Opens the same details screen for one timeslot, adding timeslot and isSubevent and
        // leaving out isScheduled and isEmployee.
        Intent intent = new Intent(activity, OrgEventDetailsActivity.class);
        intent.putExtra("eventName", name);
        intent.putExtra("event_date", date);
        intent.putExtra("eventIds", id);
        intent.putExtra("eventImageUrl", imageUrl);
        intent.putExtra("eventState", state);
        intent.putExtra("timeslot", timeslot);
        intent.putExtra("isSubevent", isSubevent);
        activity.startActivityForResult(intent, 2720);
    }

    private void setSearchView() {
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            // Every change to the text refilters with the current tab state, so clearing the box
            // passes an empty query; returning false leaves the SearchView's default handling in
            // place.
            public boolean onQueryTextChange(String newText) {
                adapter.setFilter(newText, selectedState);
                return false;
            }

            // Submitting adds nothing because filtering already follows each change.
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
    }

    /* EMPLOYEE ACTIVITY */

    private OrganiserTimelineEventsAdapter adapter;
    /**
     * Both adapter and swipeRefresh are set in onCreateView before any fetch starts, and each
     * fetch callback stops the spinner whatever the outcome.
     */
    private SwipeRefreshLayout swipeRefresh;

    public static void employeeOnClick(BaseActivity activity, int id, String title, boolean isEmployee, ConfigRepo configRepo) {
        // The terminal intent is built first and completed inside the dialog, with the event id
        // wrapped as a one-element string list under "eventIds".
        Intent intent = new Intent(activity, TerminalActivity.class);
        intent.putExtra("eventName", title);
        ArrayList<String> eventIds = new ArrayList<>();
        eventIds.add(String.valueOf(id));
        intent.putStringArrayListExtra("eventIds", eventIds);
        intent.putExtra("isEmployee", isEmployee);

        // List of items
        CharSequence[] items = new CharSequence[]{
                configRepo.getValue("orgEventDetailPageScanTicketsBtn"),
                configRepo.getValue("orgEventDetailPageSellTicketsBtn"),
                configRepo.getValue("utilCancel") };

        // Create dialog builder
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setItems(items, ((dialog, which) -> {
                    // Because the dialog is dismissed before the switch, the cancel item at index
                    // 2 needs no case.
                    dialog.dismiss();
                    switch (which) {
                        // Index 0 launches with isTill false and index 1 with isTill true, both
                        // reusing the intent captured above.
                        case 0:
                            intent.putExtra("isTill", false);
                            activity.startActivity(intent);
                            break;
                        case 1:
                            intent.putExtra("isTill", true);
                            activity.startActivity(intent);
                            break;
                    }
                })).show();
    }

    private View createCustomerView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_your_events, container, false);
    }

    private void updateEvents() {
        // Called on creation, on every start and on pull-to-refresh.
        if (this.isEmployee) {
            updateEmployeeEvents();
        } else {
            updateCustomerEvents();
        }
    }

    private void showFetchingTickets() {
        // When rows are already shown, only the swipe spinner signals loading; the animation and
        // loading text appear only for an empty list, and the empty prompt is hidden meanwhile.
        if (this.adapter.getItemCount() > 0) { return; }
        this.animFetchingEvents.setVisibility(View.VISIBLE);
        this.txtLoadingEventsPrompt.setVisibility(View.VISIBLE);
        this.txtMissingEventPrompt.setVisibility(View.GONE);
    }

    private void hideFetchingTickets() {
        // Called from both outcomes of both fetch callbacks.
        this.animFetchingEvents.setVisibility(View.GONE);
        this.txtLoadingEventsPrompt.setVisibility(View.GONE);
    }

    private void updateEmployeeEvents() {
        // Check they are logged in before going any further
        if (!organizerRepo.isEmployeeLoggedIn()) {
            logoutEmployee();
            return;
        }
        
        /**************************************  START REQUEST **************************************/
        this.showFetchingTickets();

        // The returned list is not read here; adapter.refreshData updates the rows, and then the
        // spinner and loading views are cleared.
        this.organizerRepo.getYourEvents(organizerRepo.getEmployee().getOrganizerKey(), true, this.configRepo, new AsyncCallback<List<OrgEvent>>() {
            @Override
            public void success(List<OrgEvent> events) {
                adapter.refreshData();
                swipeRefresh.setRefreshing(false);
                YourEventsFragment.this.hideFetchingTickets();
            }

            @Override
            public void failure(Throwable throwable) {
                Timber.d("Failure organizer");
                swipeRefresh.setRefreshing(false);
                // Only a 401 in the error message logs the employee out; other failures just stop
                // the loading views.
                if (isUnauthorized(throwable)) {
                    logoutEmployee();
                }
                YourEventsFragment.this.hideFetchingTickets();
            }
        });
    }

    private boolean isUnauthorized(Throwable throwable) {
        // Matches the text anywhere in the message, so "HTTP 401 Unauthorized" returns true; a
        // null message counts as not unauthorized.
        return throwable.getMessage() != null && throwable.getMessage().contains("401");
    }

    private void logoutEmployee() {
        // Tell user that they are unauthorized
        Toast.makeText(this.getActivity(), this.configRepo.getValue("orgAPITokenLoginTitle"), Toast.LENGTH_SHORT).show();

        // Log the employee out through the main activity, if present
        if (this.getMainActivity() != null) {
            // The toast above shows on every call, but the logout itself only happens when
            // getMainActivity returns an activity.
            this.getMainActivity().logoutEmployee();
        }
    }

    /* ---------------------- */
    /* CreateEventActivity V2 */
    /* ---------------------- */

    public static void openNewEventActivity(Activity activity, UserRepo userRepo) {
        // The V2 auth token is passed under the extra key "tokenV1", and request code 2715 keeps
        // this result apart from the screens started with 2720.
        Intent intent = new Intent(activity, com.quaravex.controllers.activities.CreateEventActivity.class);
        intent.putExtra("tokenV1", userRepo.getAuthTokenV2Token());
        activity.startActivityForResult(intent, 2715);
    }

    /**************************************** AsyncCallback ****************************************/

    private void updateCustomerEvents() {
        // Organizers who are not logged in get no fetch and no loading views.
        if(!userRepo.isLoggedIn()){
            return;
        }

        /**************************************  START REQUEST **************************************/
        this.showFetchingTickets();

        // Unlike the employee path, a failure here never logs anyone out; it only stops the
        // spinner and hides the loading views.
        this.organizerRepo.getEvents(configRepo, new AsyncCallback<List<OrgEvent>>() {
            @Override
            public void success(List<OrgEvent> events) {
                Timber.d("Success organizer");
                adapter.refreshData();
                swipeRefresh.setRefreshing(false);
                YourEventsFragment.this.hideFetchingTickets();
            }

            @Override
            public void failure(Throwable throwable) {
                Timber.d("Failure organizer");
                swipeRefresh.setRefreshing(false);
                YourEventsFragment.this.hideFetchingTickets();
            }
        });
    }
}
